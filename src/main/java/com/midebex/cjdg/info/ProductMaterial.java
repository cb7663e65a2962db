/*
 * Read-only pair of a material name and its URL string, with no setters.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProductMaterial implements Serializable {
    private String materialName;
    private String materialUrl;

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }
}
