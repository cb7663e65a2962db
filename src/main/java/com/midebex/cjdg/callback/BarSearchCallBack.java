package com.midebex.cjdg.callback;

public interface BarSearchCallBack {
    public void onSearch(String keyWord);

    public void onDelKey();

}
