/*
 * Submits a new question in the background through HttpQa.addQuestion. It then reports the Boolean
 * outcome, together with the same InfoQustion, to the activity that started it.
 */
package com.midebex.cjdg.qa;

import android.annotation.SuppressLint;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.main.deppon.qa.ActivityQaAskDeppon;

public class TaskAddQuestion extends BaseAsycTask<Void, Void, Boolean> {
    @SuppressLint("StaticFieldLeak")
    private BaseActivity act;
    private InfoQustion q;

    public TaskAddQuestion(BaseActivity act, InfoQustion q) {
        this.act = act;
        this.q = q;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return HttpQa.addQuestion(q);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Only ActivityAsk and ActivityQaAskDeppon get the callback; any other activity is
        // ignored. The activity is held strongly here, not through a weak reference.
        if (act instanceof ActivityAsk) {
            ((ActivityAsk) act).onSubmitBack(result, q);
        } else if (act instanceof ActivityQaAskDeppon) {
            ((ActivityQaAskDeppon) act).onSubmitBack(result, q);
        }
    }
}
