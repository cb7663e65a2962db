package com.midebex.cjdg.callback;

public interface IKeyboardStateChangedListener {
    void onKeyboardShow();
    void onKeyboardHide();
}
