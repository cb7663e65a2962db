/*
 * Holds the details of one product: its name, creation time and main picture, a list of
 * InfoAttribute entries, and a list of InfoHeadPic pictures.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class InfoScanCommodityDetail implements Serializable {
    private String productName;
    /**
     * A String, not a long as in several other beans here, so it is returned exactly as set.
     */
    private String createTime;
    private String productPic;
    private List<InfoAttribute> attributeBeans;
    /**
     * Each InfoHeadPic carries a picPath. The list starts null, and the getter returns it without
     * a copy.
     */
    private List<InfoHeadPic> productPics;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public List<InfoAttribute> getAttributeBeans() {
        return attributeBeans;
    }

    public void setAttributeBeans(List<InfoAttribute> attributeBeans) {
        this.attributeBeans = attributeBeans;
    }

    public List<InfoHeadPic> getProductPics() {
        return productPics;
    }

    public void setProductPics(List<InfoHeadPic> productPics) {
        this.productPics = productPics;
    }
}
