package com.midebex.cjdg.exhibit;

import com.midebex.cjdg.BaseEventEntity;

/**
 * Event carrying one success flag, readable through the public field or the accessors.
 */
public class ExhibitPreviewEvent extends BaseEventEntity {
    public boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
