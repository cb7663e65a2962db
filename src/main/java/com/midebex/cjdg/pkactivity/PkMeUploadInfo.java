/*
 * Request body for a paged PK upload query, adding access token, PK id, query flag, page index and
 * page size to BaseRetrofitRequestData; it has only setters.
 */
package com.midebex.cjdg.pkactivity;

public class PkMeUploadInfo extends BaseRetrofitRequestData {
    private String accessToken;
    private String pkId;
    private boolean queryFlag;
    /**
     * Boxed, so the paging values stay null until set, while queryFlag defaults to false.
     */
    private Integer pageIndex;
    private Integer pageSize;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public void setQueryFlag(boolean queryFlag) {
        this.queryFlag = queryFlag;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
