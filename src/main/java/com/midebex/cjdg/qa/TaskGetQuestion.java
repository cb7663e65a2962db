/*
 * Requests questions through HttpQa.getAllQuestion using the request entity given to setEntity;
 * this setter must be called before getResult.
 */
package com.midebex.cjdg.qa;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.QaQuestionTypeRequestEntity;

public class TaskGetQuestion extends BaseTask {

    private QaQuestionTypeRequestEntity entity;


    public void setEntity(QaQuestionTypeRequestEntity entity) {
        this.entity = entity;
    }

    @Override
    public Object getResult() {
        return HttpQa.getAllQuestion(entity);
    }

}
