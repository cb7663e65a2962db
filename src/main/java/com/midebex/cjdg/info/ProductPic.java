/*
 * One product picture record with app, picture and product ids plus two path strings. All five
 * fields have setters, but only prodPic has a getter, so it is the one value readable through a
 * method.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProductPic implements Serializable {
    private String appId;
    private String picId;
    private String prodId;
    private String prodPic;
    private String picPath;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getProdPic() {
        return prodPic;
    }

    public void setProdPic(String prodPic) {
        this.prodPic = prodPic;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
