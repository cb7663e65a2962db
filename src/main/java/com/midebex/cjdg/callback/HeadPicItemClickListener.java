package com.midebex.cjdg.callback;

public interface HeadPicItemClickListener {
    void onHeadItemclick(int position);
}
