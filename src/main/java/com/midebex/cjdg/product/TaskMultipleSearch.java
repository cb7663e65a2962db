/*
 * Task that collects a JSON filter map, an attribute JSON string, a page number and a status
 * through setters, then passes all four to HttpProduct.getMultipleSearch as its result.
 */
package com.midebex.cjdg.product;

import com.midebex.cjdg.BaseTask;

import org.json.JSONObject;

public class TaskMultipleSearch extends BaseTask {

    private JSONObject map;
    private String attrJson;
    /**
     * Stays 0 if setPage is never called.
     */
    private int page;
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAttrJson(String attrJson) {
        this.attrJson = attrJson;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setMap(JSONObject map) {
        this.map = map;
    }

    @Override
    public Object getResult() {
        return HttpProduct.getMultipleSearch(map, attrJson, page, status);
    }

}
