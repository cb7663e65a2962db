/*
 * Callback interface for picture uploads, reporting each single success with its server URL,
 * overall success, or failure.
 */
package com.midebex.cjdg.util.tencentUtile;

public interface CallBackUploadPic {
    public void onSingleSuccess(int i, String serverUrl);

    public void onAllSuccess();

    public void onFail();
}
