/*
 * Read-only serializable tag placed on a picture. It holds the tag's name, type and id, a product
 * id and image, an association code and id, and a position in coordX and coordY.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ForumSquareHotTagBean implements Serializable {
    private String tagName;
    private String tagType;
    private String tagId;
    private String prodId;
    /**
     * Both coordinates are held as text, so they must be parsed before any arithmetic. How they
     * map to pixels of the picture is not fixed by this class.
     */
    private String coordX;
    private String coordY;
    private String assoCode;
    private String productImg;
    private String assoId;

    public String getTagName() {
        return tagName;
    }

    public String getTagType() {
        return tagType;
    }

    public String getTagId() {
        return tagId;
    }

    public String getProdId() {
        return prodId;
    }

    public String getCoordX() {
        return coordX;
    }

    public String getCoordY() {
        return coordY;
    }

    public String getAssoCode() {
        return assoCode;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getAssoId() {
        return assoId;
    }
}
