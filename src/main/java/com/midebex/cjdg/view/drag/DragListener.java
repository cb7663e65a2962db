package com.midebex.cjdg.view.drag;

/**
 * Callbacks for moving items between positions. NO_ID is the value for an id that does not exist.
 */
public interface DragListener {
    /**
     * id不存在
     */
    public static final int NO_ID = -1;

    /**
     * 移动item
     * @param index1 原来的位置
     * @param index2 移动后的位置
     */
    public boolean onMoveItem(int index1, int index2);

    /**
     * 根据tag获取position的位置
     * @param tag
     * @return
     */
    public int getPosition(Object tag);

    /**
     * 通知其他页面拖拽结束
     * @param identify
     */
    public void onDragEnd(int identify);

    /**
     * 通知其他页面item发生变化
     * @param identify
     * @param current
     */
    public void notifyItemChange(int identify, int current);
}
