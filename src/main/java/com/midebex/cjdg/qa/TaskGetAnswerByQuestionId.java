/*
 * Loads one page of answers for a question in the background through HttpQa.getAnswerByQuestionId
 * and passes the list to the answer-list screen that asked for it. The activity is held only
 * through a WeakReference, so a screen that has already been collected gets nothing.
 */
package com.midebex.cjdg.qa;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoAnswer;
import com.midebex.cjdg.main.deppon.qa.ActivityAnserListDeppon;

import java.lang.ref.WeakReference;
import java.util.List;

public class TaskGetAnswerByQuestionId extends BaseAsycTask<Void, Void, List<InfoAnswer>> {

    private String QId;
    private String page;
    private String rows;
    private boolean needClear;
    private WeakReference<BaseActivity> weakAct;

    /**
     * page and rows are sent as strings, exactly as given; needClear is returned to the screen
     * untouched.
     */
    public TaskGetAnswerByQuestionId(String QId, String page, String rows, BaseActivity act, boolean needClear) {
        this.QId = QId;
        this.page = page;
        this.rows = rows;
        this.weakAct = new WeakReference<>(act);
        this.needClear = needClear;
    }

    @Override
    protected List<InfoAnswer> doInBackground(Void... params) {
        return HttpQa.getAnswerByQuestionId(QId, page, rows);
    }

    @Override
    protected void onPostExecute(List<InfoAnswer> result) {
        super.onPostExecute(result);
        // The reference is read again on each use. Only ActivityAnserList and
        // ActivityAnserListDeppon receive onListBack; any other activity is ignored.
        if (weakAct != null && weakAct.get() != null) {
            if (weakAct.get() instanceof ActivityAnserList) {
                ((ActivityAnserList) weakAct.get()).onListBack(result, needClear);
            } else if (weakAct.get() instanceof ActivityAnserListDeppon) {
                ((ActivityAnserListDeppon) weakAct.get()).onListBack(result, needClear);
            }
        }
    }
}
