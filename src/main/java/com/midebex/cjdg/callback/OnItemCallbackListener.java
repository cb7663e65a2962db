package com.midebex.cjdg.callback;

/**
 * 描述:条目移动的监听
 */
public interface OnItemCallbackListener {
    /**
     * 移动回调
     *
     * @param fromPosition 从哪个位置开始移动的
     * @param toPosition   要移动去的位置
     */
    void onMove(int fromPosition, int toPosition);

    /**
     * 滑动回调
     *
     * @param pos 要滑去删除的条目位置
     */
    void onSwipe(int pos);
}
