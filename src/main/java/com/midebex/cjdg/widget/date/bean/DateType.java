package com.midebex.cjdg.widget.date.bean;

/**
 * What a DatePickDialog lets the user pick: year, month and day, or those and the time of day.
 */
public enum DateType {
    TYPE_ALL,
    TYPE_YMD
}
