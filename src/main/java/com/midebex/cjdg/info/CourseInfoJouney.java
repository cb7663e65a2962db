/*
 * Records a checkpoint's place in a path: checkpoint, level, path, user and course ids, a status
 * string and a long end time. The shown class sets these only through setters and has no getters.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class CourseInfoJouney implements Serializable {
    private String checkpointId;
    private String levelId;
    private String status;
    private String pathId;
    private String userId;
    private String courseId;
    /**
     * A long that starts at 0 when setEndTime is never called; no unit is fixed here.
     */
    private long endTime;

    public void setCheckpointId(String checkpointId) {
        this.checkpointId = checkpointId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
