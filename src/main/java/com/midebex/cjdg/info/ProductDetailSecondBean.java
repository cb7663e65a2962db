/*
 * Read model for a product detail page: video and cover URLs, name, code, goods id, price text and
 * tag price as strings, and a ProductPic list. The picture list is the only field a caller can
 * replace.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ProductDetailSecondBean implements Serializable {
    private String videoUrl;
    private String name;
    private String priceDes;
    private String code;
    private String goodsId;
    /**
     * The tag price stays a string here, as it does in ProductBean.
     */
    private String tagPrice;
    private List<ProductPic> pics;
    private String coverUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getName() {
        return name;
    }

    public String getPriceDes() {
        return priceDes;
    }

    public String getCode() {
        return code;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public List<ProductPic> getPics() {
        return pics;
    }

    public void setPics(List<ProductPic> pics) {
        this.pics = pics;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
