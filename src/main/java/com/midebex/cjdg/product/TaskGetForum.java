/*
 * Task that fetches forum entries for a product tab through HttpProduct.getTabForum; the page,
 * fabId, goodsId and columnId setters must be called before the task runs, because getResult reads
 * the fields then.
 */
package com.midebex.cjdg.product;

import com.midebex.cjdg.BaseTask;

public class TaskGetForum extends BaseTask {
    /**
     * Left at 0 when setPage is never called.
     */
    private int page;
    private String fabId;
    private String goodsId;
    private String columnId;

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setFabId(String fabId) {
        this.fabId = fabId;
    }

    @Override
    public Object getResult() {
        return HttpProduct.getTabForum(fabId,page,goodsId,columnId);
    }
}
