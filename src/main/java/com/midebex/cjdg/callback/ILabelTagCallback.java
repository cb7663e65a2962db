package com.midebex.cjdg.callback;

public interface ILabelTagCallback {
    void LabelModelAddCallback(Object object);
}
