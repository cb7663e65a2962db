package com.midebex.cjdg.callback;

public interface IActivityScrollBack {

    void executeActivityBack();


}
