package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Holds one answer for submission: the answer id, the question id, and begin and end times. Only
 * user_answerid has a getter.
 */
public class ExamSubmitInfo implements Serializable {
    private String user_answerid;
    /**
     * begintime and endtime are longs that default to 0 and carry no unit in this class.
     */
    private long begintime;
    private long endtime;
    private String question_id;

    public String getUser_answerid() {
        return user_answerid;
    }

    public void setUser_answerid(String user_answerid) {
        this.user_answerid = user_answerid;
    }

    public void setBegintime(long begintime) {
        this.begintime = begintime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
