package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable product record. It holds images as a list of InfoHeadPic, a name, price, code, two
 * ids, a picture and a list of GoodsAttrs attributes. Only goodsAttrs can be replaced through a
 * setter, and the other fields can only be read here.
 */
public class InfoCommodity implements Serializable {
    private List<InfoHeadPic> goodsImg;
    private String prodName;
    /**
     * price is text, so it must be parsed before any arithmetic. Its format is not fixed by this
     * class.
     */
    private String price;
    private String prodCode;
    private List<GoodsAttrs> goodsAttrs;
    private String prodId;
    private String fabId;
    private String pic;

    public List<InfoHeadPic> getGoodsImg() {
        return goodsImg;
    }

    public String getProdName() {
        return prodName;
    }

    public String getPrice() {
        return price;
    }

    public String getProdCode() {
        return prodCode;
    }

    /**
     * This returns the stored list itself, which may be null, so callers that change it change
     * this record.
     */
    public List<GoodsAttrs> getGoodsAttrs() {
        return goodsAttrs;
    }

    public void setGoodsAttrs(List<GoodsAttrs> goodsAttrs) {
        this.goodsAttrs = goodsAttrs;
    }

    public String getProdId() {
        return prodId;
    }

    public String getFabId() {
        return fabId;
    }

    public String getPic() {
        return pic;
    }

    /**
     * Nested serializable attribute with an int type, a name and values, all read-only. values is
     * a single String, so several values have to share that one text.
     */
    public static class GoodsAttrs implements Serializable {
        private int type;
        private String name;
        private String values;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getValues() {
            return values;
        }
    }
}
