package com.midebex.cjdg.callback;

/**
 * @描述: 右侧按钮点击回调接口
 */
public interface IRightBtnListener {
    void onRightClick();
}
