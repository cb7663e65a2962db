package com.midebex.cjdg.callback;

/**
 * @描述: 左侧按钮点击回调接口
 */
public interface ILeftBtnListener {
    void onLeftClick();
}
