/*
 * Response wrapper pairing a status code with one UserInfoResponseBean.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class UserInfoResponse implements Serializable {
    private int code; //0:失败；1:成功
    private UserInfoResponseBean dataObject;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The accessors are named DateObject while the field is dataObject; both of them read and
     * write that one field.
     */
    public UserInfoResponseBean getDateObject() {
        return dataObject;
    }

    public void setDateObject(UserInfoResponseBean dataObject) {
        this.dataObject = dataObject;
    }
}
