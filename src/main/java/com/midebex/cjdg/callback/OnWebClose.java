package com.midebex.cjdg.callback;

public interface OnWebClose {
    public void onClose();
}
