/*
 * Gathers the query values for one video list request: page, sort order, a hot id, keyword, tag
 * ids and a like filter. Every String field is null until set.
 */
package com.midebex.cjdg.info;

public class NewVideoListRequestEntity {

    /**
     * A primitive int, so an unset page reads 0 rather than being absent.
     */
    private int page;//页码
    private String ordertype;//热点排序字段：0-最新热点 1-最热热点
    private String hotid;
    private String kw;//查询关键字
    /**
     * Held as a single String rather than a list, so several ids must be joined by the caller
     * before being set.
     */
    private String tagids;//标签Id
    private String like;//我喜欢的：1 是

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getHotid() {
        return hotid;
    }

    public void setHotid(String hotid) {
        this.hotid = hotid;
    }

    public String getKw() {
        return kw;
    }

    public void setKw(String kw) {
        this.kw = kw;
    }

    public String getTagids() {
        return tagids;
    }

    public void setTagids(String tagids) {
        this.tagids = tagids;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }
}
