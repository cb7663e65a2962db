// Stand-in for the QQ sign-in SDK (com.tencent.tauth / com.tencent.connect): the sign-in service
// can't be had; there is never a session and a sign-in ends with an error.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
