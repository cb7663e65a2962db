package com.midebex.cjdg.info;

import java.io.Serializable;

public class PhotoModel extends com.photoselector.model.PhotoModel implements Serializable {
    private boolean checked;
    private int qrCodeType;
    private boolean video;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getQrCodeType() {
        return qrCodeType;
    }

    public void setQrCodeType(int qrCodeType) {
        this.qrCodeType = qrCodeType;
    }

    public boolean isVideo() {
        return video;
    }
}
