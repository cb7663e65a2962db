/*
 * Holds one feedback detail record and turns its comma-separated image string into a list of
 * InfoHeadPic objects on demand. The plain getters and setters store and return fields as given;
 * only getImag_list derives anything. That list is built from imag on its first call and then
 * cached in imag_list, so calls to setImag after the first getImag_list call no longer change what
 * the list holds.
 */
package com.midebex.cjdg.info;

import com.midebex.cjdg.util.UtileUse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedbackDetail implements Serializable {

    private String sysDetailId;
    private int usFlag;
    private String paramName;
    private String amendMents;
    private String sysFeedbackId;
    private String sTel;
    private String uTel;
    private String taskName;
    private String sysUserId;

    private String userName;
    private String loginName;
    private String imag;
    private String pic_path;
    private String orgName;
    private String taskId;
    private long feedbackDate;

    /**
     * Cache filled by getImag_list; it has no setter, and as a field of a serializable class it is
     * written out with the object once built, so InfoHeadPic must then be serializable.
     */
    private List<InfoHeadPic> imag_list;

    public List<InfoHeadPic> getImag_list() {
        // The null check makes the split run once: the list built here is returned on every later
        // call, even if imag changes afterwards or was empty at the time.
        if (imag_list == null) {
            imag_list = new ArrayList<>();
            // When UtileUse.notEmpty rejects imag, the list stays empty but non-null and is still
            // cached.
            if (UtileUse.notEmpty(imag)) {
                // Example: "a.jpg,b.jpg" gives two entries with paths a.jpg and b.jpg.
                // String.split drops trailing empty pieces, so "a.jpg," gives one entry, but an
                // inner empty piece, as in "a.jpg,,b.jpg", gives an entry with an empty path.
                String[] ss = imag.split(",");
                for (int i = 0; i < ss.length; i++) {
                    InfoHeadPic pic = new InfoHeadPic();
                    pic.setPicPath(ss[i]);
                    imag_list.add(pic);
                }
            }
        }
        return imag_list;
    }

    public String getPic_path() {
        return pic_path;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }

    public String getuTel() {
        return uTel;
    }

    public void setuTel(String uTel) {
        this.uTel = uTel;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getSysFeedbackId() {
        return sysFeedbackId;
    }

    public void setSysFeedbackId(String sysFeedbackId) {
        this.sysFeedbackId = sysFeedbackId;
    }


    public int getUsFlag() {
        return usFlag;
    }

    public void setUsFlag(int usFlag) {
        this.usFlag = usFlag;
    }

    public String getAmendMents() {
        return amendMents;
    }

    public void setAmendMents(String amendMents) {
        this.amendMents = amendMents;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getImag() {
        return imag;
    }

    public void setImag(String imag) {
        this.imag = imag;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getSysDetailId() {
        return sysDetailId;
    }

    public void setSysDetailId(String sysDetailId) {
        this.sysDetailId = sysDetailId;
    }


    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public String getsTel() {
        return sTel;
    }

    public void setsTel(String sTel) {
        this.sTel = sTel;
    }

    public long getFeedbackDate() {
        return feedbackDate;
    }

    public void setFeedbackDate(long feedbackDate) {
        this.feedbackDate = feedbackDate;
    }
}
