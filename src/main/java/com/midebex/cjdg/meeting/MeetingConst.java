/*
 * Holds the string keys used by the meeting code. Most are request parameter names that
 * HttpMeeting sends to the server. Others are intent extra names, such as MeetingBean, under which
 * AdapterMeetingManagerList passes a meeting to ActivityMeetingDetail. Fields of an interface are
 * implicitly public, static and final, so these values cannot be reassigned.
 */
package com.midebex.cjdg.meeting;

public interface MeetingConst {
    public static String accessToken = "accessToken";
    public static String meetingId = "meetingId";
    public static String page = "page";
    public static String rows = "rows";
    public static String signed = "signed";
    public static String history = "history";
    public static String MeetingPeoples = "MeetingPeoples";
    public static String className = "className";


    public static String endDate = "endDate";
    public static String beginDate = "beginDate";
    public static String type = "type";
    public static String meetingCode = "meetingCode";
    public static String meetingTitle = "meetingTitle";
    public static String flag = "flag";
    public static String description = "description";
    public static String estimatedNumber = "estimatedNumber";
    public static String meetingTheme = "meetingTheme";
    public static String meetingPlace = "meetingPlace";



    /**
     * The extra's value is the whole MeetingBean object, read back by the detail screen under this
     * key.
     */
    public static String MeetingBean = "MeetingBean";
    public static String CaptureActivity = "CaptureActivity";
    public static String dt = "dt";
    public static String for_add_groupids = "for_add_groupids";
    public static String for_add_userids = "for_add_userids";

}
