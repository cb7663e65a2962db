/*
 * Describes one teaching task for a student: user name and id, icon, shop, task text, level, path
 * and checkpoint ids, checkpoint order, path name, object and task-detail ids and a status.
 * Besides plain accessors, getLevelInfo turns the ids into an InfoLevel, so the same task can be
 * handed to code that works with level records.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class TeachingTaskInfo implements Serializable {

    private String userName;
    private String icon;
    private String shopName;
    private String task;
    private String levelId;
    private String pathId;
    private String checkpointId;
    private String checkpointOrder;
    private String pathName;
    private String objId;
    private String taskDetailId;
    private String userId;
    private String taskStatus;

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getTaskDetailId() {
        return taskDetailId;
    }

    public void setTaskDetailId(String taskDetailId) {
        this.taskDetailId = taskDetailId;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }


    public String getCheckpointOrder() {
        return checkpointOrder;
    }

    public void setCheckpointOrder(String checkpointOrder) {
        this.checkpointOrder = checkpointOrder;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCheckpointId() {
        return checkpointId;
    }

    public void setCheckpointId(String checkpointId) {
        this.checkpointId = checkpointId;
    }

    public String getPathId() {
        return pathId;
    }

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds a new InfoLevel on every call, copying pathId and checkpointId straight across,
     * levelId into growupLevelId and userId into studentId; no other InfoLevel setter is called.
     * Since a fresh object is returned, changing it does not alter this task, and later setter
     * calls on the task are not seen by an InfoLevel built earlier. Null ids are passed on as
     * null.
     */
    public InfoLevel getLevelInfo()
    {
        InfoLevel level=new InfoLevel();
        level.setPathId(pathId);
        level.setCheckpointId(checkpointId);
        level.setGrowupLevelId(levelId);
        level.setStudentId(userId);
        return level;
    }
}
