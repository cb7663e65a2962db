package com.midebex.cjdg.callback;

/**
 * @描述: 对话框回调接口
 */
public interface DialogClickImp {

    void onBtClick(int btn);
}
