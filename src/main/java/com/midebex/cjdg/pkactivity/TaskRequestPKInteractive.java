/*
 * Fetches one page of PK interactive entries for a PK id, a provider and an order type. The list
 * goes, with needClear, to the screen that started the task. One constructor takes a fragment and
 * the other an activity, and only that reference is set. onPostExecute picks the receiver by its
 * concrete type.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

import java.util.List;

public class TaskRequestPKInteractive extends
        BaseAsycTask<Void, Void, List<InteractiveInfo>> {
    private BaseFragment pf;
    private BaseActivity bc;
    private String pkId;
    private int page;
    private int rows;
    private String providerId;
    /**
     * Not used by the request; it is returned to the receiver with the list.
     */
    private boolean needClear;
    private String orderType;

    public TaskRequestPKInteractive(BaseFragment pf, int page, int rows,
                                    String pkId, String providerId, String orderType, boolean needClear) {
        this.pkId = pkId;
        this.pf = pf;
        this.page = page;
        this.rows = rows;
        this.providerId = providerId;
        this.needClear = needClear;
        this.orderType = orderType;
    }

    public TaskRequestPKInteractive(BaseActivity bc, int page, int rows,
                                    String pkId, String providerId, String orderType, boolean needClear) {
        this.pkId = pkId;
        this.bc = bc;
        this.page = page;
        this.rows = rows;
        this.providerId = providerId;
        this.needClear = needClear;
        this.orderType = orderType;
    }

    @Override
    protected List<InteractiveInfo> doInBackground(Void... params) {
        return HttpPkRequest1.getRankingInteractive(page, rows, pkId,
                providerId, orderType);
    }

    @Override
    protected void onPostExecute(List<InteractiveInfo> result) {
        super.onPostExecute(result);
        // Each branch is an else-if, so the first match wins and later types are not tried.
        // Receivers use different method names: PkInteractiveFragment and ActivityPkInteractive
        // get onresultBack, ActivityShow1V1 gets onDanmuMessage, and PkShow1v1Fragment and
        // ActivityTargetChallengeAnimator get onDamunuResult.
        if (pf != null && pf instanceof PkInteractiveFragment) {
            ((PkInteractiveFragment) pf).onresultBack(result, needClear);
        } else if (bc != null && bc instanceof ActivityShow1V1) {
            ((ActivityShow1V1) bc).onDanmuMessage(result, needClear);
        } else if (pf != null && pf instanceof PkShow1v1Fragment) {
            ((PkShow1v1Fragment) pf).onDamunuResult(result, needClear);
        } else if (bc != null && bc instanceof ActivityTargetChallengeAnimator) {
            ((ActivityTargetChallengeAnimator) bc)
                    .onDamunuResult(result, needClear);
        } else if (bc != null && bc instanceof ActivityPkInteractive) {
            ((ActivityPkInteractive) bc).onresultBack(result, needClear);
        }

    }

}
