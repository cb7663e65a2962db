/*
 * Holds a date-time split into year, month, day, hour, minute and second, each stored as a String.
 * They are exposed only through getters, and no code in this class assigns them.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class CreateTime2 implements Serializable {
    private String year;
    /**
     * Numeric parts are kept as text, so callers must parse them before comparing or doing
     * arithmetic.
     */
    private String monthValue;
    private String dayOfMonth;
    private String hour;
    private String minute;
    private String second;

    public String getYear() {
        return year;
    }

    public String getMonthValue() {
        return monthValue;
    }

    public String getDayOfMonth() {
        return dayOfMonth;
    }

    public String getHour() {
        return hour;
    }

    public String getMinute() {
        return minute;
    }

    public String getSecond() {
        return second;
    }
}
