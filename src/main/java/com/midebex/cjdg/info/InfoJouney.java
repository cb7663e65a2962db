/*
 * Holds one learning path: its name and picture, progress totals, a gold amount, a finish time,
 * and the user and app it belongs to. Totals such as finishUser, userTotal, finishCheckpointTotal
 * and checkpointTotal are kept as Strings, so they pass through as given and any arithmetic needs
 * parsing first. The finish time and gold amount are longs that start at 0.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoJouney implements Serializable {
    private String pathName;
    private long finishTime;
    /**
     * An int that starts at 0; the setter accepts any value.
     */
    private int start;
    private String pathId;
    private String finishUser;
    private String userTotal;
    /**
     * A long, unlike the int gold fields in InfoTask and InfoSign, so it can hold values beyond
     * the int range.
     */
    private long pathGold;
    /**
     * Both checkpoint totals are Strings. To get a ratio such as "3" of "10", a caller must parse
     * each with Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    private String finishCheckpointTotal;
    private String checkpointTotal;
    private String pathPicture;
    private String appId;
    private String userId;
    private String pathFlag;
    private String diploma;

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getPathId() {
        return pathId;
    }

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }

    public String getFinishUser() {
        return finishUser;
    }

    public void setFinishUser(String finishUser) {
        this.finishUser = finishUser;
    }

    public String getUserTotal() {
        return userTotal;
    }

    public void setUserTotal(String userTotal) {
        this.userTotal = userTotal;
    }

    public long getPathGold() {
        return pathGold;
    }

    public void setPathGold(long pathGold) {
        this.pathGold = pathGold;
    }

    public String getFinishCheckpointTotal() {
        return finishCheckpointTotal;
    }

    public void setFinishCheckpointTotal(String finishCheckpointTotal) {
        this.finishCheckpointTotal = finishCheckpointTotal;
    }

    public String getCheckpointTotal() {
        return checkpointTotal;
    }

    public void setCheckpointTotal(String checkpointTotal) {
        this.checkpointTotal = checkpointTotal;
    }

    public String getPathPicture() {
        return pathPicture;
    }

    public void setPathPicture(String pathPicture) {
        this.pathPicture = pathPicture;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPathFlag(String pathFlag) {
        this.pathFlag = pathFlag;
    }

    public void setDiploma(String diploma) {
        this.diploma = diploma;
    }
}
