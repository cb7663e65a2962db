/*
 * Business categories that CountlyConfig.setBusinessType turns into strings.
 */
package com.midebex.cjdg.countly;

public enum BussinessType {
        ARTICLE, COURSE, ACTIVITY, HOTVIDEO, OHHER
    }
