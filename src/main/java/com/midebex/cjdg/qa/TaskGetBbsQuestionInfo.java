/*
 * Fetches the details of one question in the background through HttpQa.getBbsQuestionInfo and
 * delivers the InfoQustion to the answer-list screen that requested it. The activity is held
 * weakly, so a collected screen gets no callback.
 */
package com.midebex.cjdg.qa;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.main.deppon.qa.ActivityAnserListDeppon;

import java.lang.ref.WeakReference;

public class TaskGetBbsQuestionInfo extends BaseAsycTask<Void, Void, InfoQustion> {
    private WeakReference<BaseActivity> weakAct;
    private String questionId;

    public TaskGetBbsQuestionInfo(BaseActivity act, String questionId) {
        weakAct = new WeakReference<>(act);
        this.questionId = questionId;
    }

    @Override
    protected InfoQustion doInBackground(Void... params) {
        return HttpQa.getBbsQuestionInfo(questionId);
    }

    @Override
    protected void onPostExecute(InfoQustion result) {
        super.onPostExecute(result);
        // Only ActivityAnserList and ActivityAnserListDeppon receive onQuersionBack, and the
        // result is passed to them without a check.
        if (weakAct != null && weakAct.get() != null) {
            if (weakAct.get() instanceof ActivityAnserList) {
                ((ActivityAnserList) weakAct.get()).onQuersionBack(result);
            } else if (weakAct.get() instanceof ActivityAnserListDeppon) {
                ((ActivityAnserListDeppon) weakAct.get()).onQuersionBack(result);
            }
        }
    }
}
