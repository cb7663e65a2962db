/*
 * Runs HttpCountly's flag query off the main thread and passes the resulting Integer, which may be
 * null, to the fragment in onPostExecute. Only FragmentMy, FragmentNewMy and FragmentNewV6Mine
 * receive it through queryIsorNoTurnONTestCountly; any other BaseFragment gets nothing.
 */
package com.midebex.cjdg.countly;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.main.FragmentMy;
import com.midebex.cjdg.main.FragmentNewMy;
import com.midebex.cjdg.main.FragmentNewV6Mine;

public class TaskRequestIsCountlyTest extends BaseAsycTask<Void, Void, Integer> {
    /**
     * The fragment is held for the whole request, and its runtime type selects the callback.
     */
    private BaseFragment bf;

    public TaskRequestIsCountlyTest(BaseFragment bf) {
        this.bf = bf;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return HttpCountly.queryWherorTurnOnCountlyTest();
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        if (bf instanceof FragmentMy) {
            ((FragmentMy) bf).queryIsorNoTurnONTestCountly(integer);
        } else if (bf instanceof FragmentNewMy) {
            ((FragmentNewMy) bf).queryIsorNoTurnONTestCountly(integer);
        } else if (bf instanceof FragmentNewV6Mine) {
            ((FragmentNewV6Mine) bf).queryIsorNoTurnONTestCountly(integer);
        }
    }
}
