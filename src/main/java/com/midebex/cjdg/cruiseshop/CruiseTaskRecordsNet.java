/*
 * getResult returns what HttpCruiseShop.getCruiseShopCount gives for the records type and page set
 * beforehand; if they are unset, page is 0 and recordsType is null.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;

public class CruiseTaskRecordsNet extends BaseTask {
    private String recordsType;
    private int page;

    public void setPage(int page) {
        this.page = page;
    }

    public void setRecordsType(String recordsType) {
        this.recordsType = recordsType;
    }

    @Override
    public Object getResult() {
        return HttpCruiseShop.getCruiseShopCount(recordsType, page);
    }
}
