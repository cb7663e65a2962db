/*
 * Shared string constants for keys such as the access token, paging, search filters, organisation
 * id and leave details; implementing classes can use them unqualified.
 */
package com.midebex.cjdg.usermanager;

public interface UserManagerCode {
    String ACCESSTOKEN = "accessToken";
    String ROWS = "rows";
    String PAGE = "page";
    String SEARCHORGCODENAME = "searchOrgCodeName";
    String SEARCHNAME = "searchName";
    String SEARCHTEL = "searchTel";
    String SYSORGID = "sysOrgId";
    String LEAVEUSER = "leaveUser";
    String LEAVETIME = "leaveTime";
    String LEAVEREASON = "leaveReason";
    String USERMANAGERBEAN = "UserManagerBEAN";
    String USERMANAGERLEAVE = "usermanagerleave";
    String PWD = "pwd";// 修改密码
}
