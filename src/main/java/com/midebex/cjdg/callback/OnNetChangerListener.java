package com.midebex.cjdg.callback;

/**
 * @描述: 网络状态变化回调
 */
public interface OnNetChangerListener {

    /** 网络不可用 */
    void onNoNet();

    /** Mobile网络 */
    void onMobileNet();

    /** WIFI网络 */
    void onWifi();
}
