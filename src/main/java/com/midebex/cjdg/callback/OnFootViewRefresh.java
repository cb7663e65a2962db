package com.midebex.cjdg.callback;

public interface OnFootViewRefresh {
    void onFootViewRefresh();
}
