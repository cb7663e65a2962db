package com.midebex.cjdg.platformchange;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

public class TaskGetCanGetScoreList extends BaseAsycTask<Void, Void, PlatFormCanGetScoreList> {
    private BaseActivity activity;
    private String acmtType;
    private BaseFragment fragment;

    public TaskGetCanGetScoreList(BaseActivity activity,String acmtType) {
        super();
        this.activity = activity;
        this.acmtType = acmtType;
       }

    public TaskGetCanGetScoreList(BaseFragment fragment,String acmtType) {
        super();
        this.fragment = fragment;
        this.acmtType = acmtType;
       }
    @Override
    protected PlatFormCanGetScoreList doInBackground(Void... params) {
        // Runs on a background thread; the result is null on a failed code or a parse error.
        return HttpPlatform.queryCanGetScore(acmtType);
    }

    @Override
    protected void onPostExecute(PlatFormCanGetScoreList result) {
        super.onPostExecute(result);
        // The result, which may be null, reaches only an ActivityPlatformChange: the one given, or
        // the one holding the given fragment; any other caller receives nothing.
        Object host = activity != null ? activity : fragment.getActivity();
        if (host instanceof ActivityPlatformChange) {
            ((ActivityPlatformChange)host).queryCanGetScoreList(result);
        }
    }
}
