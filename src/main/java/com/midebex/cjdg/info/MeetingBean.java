/*
 * Holds one meeting's series, title, place, theme, description, date strings, counts, codes and
 * questionnaire links. It exposes getters only, so every field stays null unless assigned
 * directly, and no value is parsed or checked.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class MeetingBean implements Serializable {
    private String seriesId;
    private String seriesName;
    /**
     * All dates here, including signDate, beginDate, endDate and endsignDate, are Strings. No
     * format is enforced, so comparing them as dates needs parsing by the caller.
     */
    private String signDate;
    /**
     * estimatedNumber and signCount are Strings. A ratio such as "12" of "40" needs both parsed,
     * and a null or blank value must be handled before dividing.
     */
    private String estimatedNumber;
    private String signCount;
    private String meetingFlag;
    private String meetingTitle;
    private String meetingPlace;
    /**
     * dateDesc and meetingSpan are stored apart from beginDate and endDate, so nothing here keeps
     * them consistent.
     */
    private String dateDesc;
    private String meetingSpan;
    private String meetingId;
    private String meetingTheme;
    private String description;
    private String beginDate;
    private String endDate;
    private String endsignDate;
    private String meetingCode;
    /**
     * meetingQrcode and questionnaireUrl are passed through unchanged, with no check on their
     * content.
     */
    private String meetingQrcode;
    private String questionnaireId;
    private String questionnaireUrl;
    private String meetingDist;

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getSignDate() {
        return signDate;
    }

    public String getEstimatedNumber() {
        return estimatedNumber;
    }

    public String getSignCount() {
        return signCount;
    }

    public String getMeetingFlag() {
        return meetingFlag;
    }

    public String getMeetingTitle() {
        return meetingTitle;
    }

    public String getMeetingPlace() {
        return meetingPlace;
    }

    public String getDateDesc() {
        return dateDesc;
    }

    public String getMeetingSpan() {
        return meetingSpan;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getMeetingTheme() {
        return meetingTheme;
    }

    public String getDescription() {
        return description;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndsignDate() {
        return endsignDate;
    }

    public String getMeetingCode() {
        return meetingCode;
    }

    public String getMeetingQrcode() {
        return meetingQrcode;
    }

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public String getQuestionnaireUrl() {
        return questionnaireUrl;
    }

    public String getMeetingDist() {
        return meetingDist;
    }
}
