package com.photoselector.model;

import java.io.Serializable;

/**
 * A picked picture, handed back by the photo selector in the "photos" list of its result.
 */
public class PhotoModel implements Serializable {

    private String originalPath;

    public PhotoModel() {
    }

    public PhotoModel(String originalPath) {
        this.originalPath = originalPath;
    }

    /** Absolute path of the picture file. */
    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
