// Stand-in for the QQ sign-in SDK (com.tencent.tauth / com.tencent.connect): the sign-in service
// can't be had; there is never a session and a sign-in ends with an error.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
