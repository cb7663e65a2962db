/*
 * Extends the photo selector's model with checked, qrCodeType and video flags, and defines
 * equality and hashing by the original path alone.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class PhotoModel extends com.photoselector.model.PhotoModel implements Serializable {
    private boolean checked;
    private int qrCodeType;
    private boolean video;

    public PhotoModel() {
    }

    /**
     * Passes the path to the base model, which getOriginalPath later returns and which equals and
     * hashCode compare.
     */
    public PhotoModel(String originalPath) {
        super(originalPath);
    }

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

    public void setVideo(boolean video) {
        this.video = video;
    }

    /**
     * Two models of the same file are equal, so a choice is found again after the album is reloaded.
     */
    @Override
    public boolean equals(Object o) {
        // An identity match returns early and skips the path comparison.
        if (this == o) {
            return true;
        }
        // The check is on the base type, so a plain base-class model with the same path also
        // compares equal; any other type is unequal.
        if (!(o instanceof com.photoselector.model.PhotoModel)) {
            return false;
        }
        // Only the path is compared. checked, qrCodeType and video are ignored, so two models of
        // one file with different flags are still equal, and two null paths count as equal.
        return java.util.Objects.equals(getOriginalPath(), ((com.photoselector.model.PhotoModel) o).getOriginalPath());
    }

    @Override
    public int hashCode() {
        // Uses the same path as equals, so equal models always hash alike; a null path hashes to
        // 0.
        return java.util.Objects.hashCode(getOriginalPath());
    }
}
