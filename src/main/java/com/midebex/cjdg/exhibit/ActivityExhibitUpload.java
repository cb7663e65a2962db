package com.midebex.cjdg.exhibit;

/**
 * The display task's upload screen (opened with "displayTaskId", "shopId", "isFirstLoad"): the same
 * screen as ActivityExhibitDetail, which takes the task, its pictures and feedback and keeps hasEdit.
 */
public class ActivityExhibitUpload extends ActivityExhibitDetail {
}
