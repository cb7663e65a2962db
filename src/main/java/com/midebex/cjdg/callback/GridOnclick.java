package com.midebex.cjdg.callback;

public interface GridOnclick {
    public void onclick(int position);
}
