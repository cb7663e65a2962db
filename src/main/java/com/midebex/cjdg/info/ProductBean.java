/*
 * Serializable record of one product with ids, name, code, image, tag price and a list of
 * ProductPic entries. The identity and display fields have both getters and setters, while
 * category id, pictures and tag price have only setters.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ProductBean implements Serializable {
    private String goodsId;
    private String goodsName;
    private String goodsCode;
    private String goodsImg;
    private String fabId;
    private String cateId;
    private List<ProductPic> pics;
    /**
     * The price is kept as text, so no numeric parsing or rounding happens in this class.
     */
    private String tagPrice;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getFabId() {
        return fabId;
    }

    public void setFabId(String fabId) {
        this.fabId = fabId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    /**
     * Stores the list reference as given, so later changes the caller makes to that list show
     * through this bean.
     */
    public void setPics(List<ProductPic> pics) {
        this.pics = pics;
    }

    public void setTagPrice(String tagPrice) {
        this.tagPrice = tagPrice;
    }
}
