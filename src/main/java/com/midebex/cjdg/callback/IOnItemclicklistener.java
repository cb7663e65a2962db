package com.midebex.cjdg.callback;

public interface IOnItemclicklistener {
    void onItemclick(int dataPosition, int position, boolean isLongClick);
}
