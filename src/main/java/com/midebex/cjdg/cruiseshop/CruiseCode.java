/*
 * Shared string keys for request parameters and intent extras on the shop-inspection screens, plus
 * the address of the report page. The fields are static and, apart from feedbackDeadline, not
 * final.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.MyConst;

public class CruiseCode {
    public static String ACCESSTOKEN = "accessToken";
    public static String DATATYPE = "ratel_return_value_formatter";
    public static String PAGE = "page";
    public static String LIMIT = "limit";
    public static String FILTER = "filter";
    public static String SHOPID = "shopId";
    public static String TASKID = "taskId";
    public static String KEYWORD = "keyword";
    public static String USERIDS = "userIds";
    public static String ROWS = "rows";
    public static final String feedbackDeadline = "feedbackDeadline";
    /**
     * Built once by concatenation when CruiseCode is initialized, using the report domain held in
     * MyConst at that moment.
     */
    public static String REPORTSERVER = MyConst.DOMAIN_CRUISE_REPORT_API+"/xundianWebViewReport/searchShopReportDetail.html";
    public static String reportPage = "pageIndex";
    public static String reportPageSize = "pageSize";
    public static String className = "className";
    public static String userId = "userId";
    public static String alreadySelect = "alreadySelect";
    public static String outSider = "outSider";
}
