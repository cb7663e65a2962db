/*
 * Serializable request body with an int exam id and a list of Questionids, both written through
 * setters only; the list is kept by reference, so later changes to it by the caller show through.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class UpdataInfo implements Serializable {
    private int examId;
    private List<Questionids> questionids;

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setQuestionids(List<Questionids> questionids) {
        this.questionids = questionids;
    }
}
