package com.midebex.cjdg.callback;

public interface LikeClick {
    public void onClickListener(int position);
}
