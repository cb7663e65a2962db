/*
 * Form field names that HttpProfessional sends with each list request.
 */
package com.midebex.cjdg.professionals;

public interface ProfessionCode {
    /**
     * accessToken
     */
    String ACCESSTOKEN = "accessToken";
    /**
     * page
     */
    String PAGE = "page";
    /**
     * rows
     */
    String ROWS = "rows";
    /**
     * keyword
     */
    String KEYWORD = "keyword";
    /**
     * filter
     */
    String FLITER = "filter";

    /***
     * 当前是否是已完成的标志位
     */
     String ISCOMPLATE = "isComplate";


}
