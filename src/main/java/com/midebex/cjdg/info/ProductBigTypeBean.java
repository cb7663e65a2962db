/*
 * Holds one product filter group: an association code and id, a condition name, a config id and
 * two lists of ProductAttrsDetailBean options, predefineds and tags. Only the two lists can be
 * replaced through setters; every other field is read-only from outside.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ProductBigTypeBean implements Serializable {
    private String assoCode;
    private String conditionName;
    private List<ProductAttrsDetailBean> predefineds;
    private String configId;
    private List<ProductAttrsDetailBean> tags;
    private String assoId;

    public String getAssoCode() {
        return assoCode;
    }

    public String getConditionName() {
        return conditionName;
    }

    public List<ProductAttrsDetailBean> getPredefineds() {
        return predefineds;
    }

    public void setPredefineds(List<ProductAttrsDetailBean> predefineds) {
        this.predefineds = predefineds;
    }

    public String getConfigId() {
        return configId;
    }

    public List<ProductAttrsDetailBean> getTags() {
        return tags;
    }

    public void setTags(List<ProductAttrsDetailBean> tags) {
        this.tags = tags;
    }

    public String getAssoId() {
        return assoId;
    }
}
