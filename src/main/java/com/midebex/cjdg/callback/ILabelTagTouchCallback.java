package com.midebex.cjdg.callback;

public interface ILabelTagTouchCallback {
    void LabelTouch(Object object);
}
