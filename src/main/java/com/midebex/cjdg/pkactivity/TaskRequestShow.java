/*
 * Loads ranking data for a PK and hands it, with the needClear flag, to one of many activities or
 * fragments. The constructors differ in which fields they set, and fields they skip keep their
 * defaults. doInBackground uses page and rows to choose between a short request (PK id and date
 * type only) and a full paged one. onPostExecute then walks one else-if chain and calls the first
 * receiver whose type matches.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

public class TaskRequestShow extends BaseAsycTask<Void, Void, PkBaseData> {
    private BaseActivity bc;
    private BaseFragment ps;
    private String pkId;
    /**
     * -1 in both page and rows selects the short, unpaged request. Only the constructors that take
     * page and rows change them.
     */
    private int page = -1;
    private int rows = -1;
    private boolean needClear;
    /**
     * Defaults for constructors that do not set them: indexType "0", dateType "1", indexId empty,
     * playerId null.
     */
    private String indexType = "0";
    private String dateType = "1";
    private String playerId;
    private String indexId = "";

    public TaskRequestShow(BaseActivity bc, int page, int rows, String pkId,
                           boolean needClear, String indexType, String dateType) {
        super();
        this.bc = bc;
        this.pkId = pkId;
        this.page = page;
        this.rows = rows;
        this.needClear = needClear;
        this.indexType = indexType;
        this.dateType = dateType;
    }

    public TaskRequestShow(BaseActivity bc, int page, int rows, String pkId,
                           boolean needClear) {
        super();
        this.bc = bc;
        this.pkId = pkId;
        this.page = page;
        this.rows = rows;
        this.needClear = needClear;
    }

    /**
     * No page or rows here, so both stay -1 and doInBackground takes the short request. indexType
     * and indexId keep their defaults but are not sent on that path.
     */
    public TaskRequestShow(BaseActivity bc, String pkId, String dateType, boolean needClear) {
        super();
        this.bc = bc;
        this.pkId = pkId;
        this.needClear = needClear;
        this.dateType = dateType;
    }

    public TaskRequestShow(BaseFragment ps, String pkId, String dateType, boolean needClear) {
        super();
        this.ps = ps;
        this.pkId = pkId;
        this.needClear = needClear;
        this.dateType = dateType;
    }

    public TaskRequestShow(BaseFragment ps, int page, int rows, String pkId,
                           boolean needClear, String indexType, String dateType, String indexId) {
        super();
        this.ps = ps;
        this.pkId = pkId;
        this.page = page;
        this.rows = rows;
        this.needClear = needClear;
        this.indexType = indexType;
        this.dateType = dateType;
        this.indexId = indexId;
    }

    public TaskRequestShow(BaseActivity bc, int page, int rows, String pkId, String playerId, boolean needClear, String indexType, String dateType) {
        super();
        this.bc = bc;
        this.pkId = pkId;
        this.page = page;
        this.rows = rows;
        this.needClear = needClear;
        this.indexType = indexType;
        this.dateType = dateType;
        this.playerId = playerId;
    }

    @Override
    protected PkBaseData doInBackground(Void... params) {
        // Example: the (activity, pkId, dateType, needClear) constructor leaves page and rows at
        // -1, so only pkId and dateType are sent. A caller passing page 1 and rows 20 gets the
        // full request with playerId, indexType, dateType and indexId. Passing -1 for both also
        // falls back to the short request.
        return page == -1 && rows == -1 ? HttpPkRequest1.getRankingData(pkId, dateType)
                : HttpPkRequest1.getRankingData(page, rows, pkId, playerId, indexType, dateType, indexId);
    }

    @Override
    protected void onPostExecute(PkBaseData result) {
        super.onPostExecute(result);
        // The first match wins, so the order decides which callback an object of several listed
        // types gets. ActivityShowRanking is the one receiver called without needClear.
        if (ps != null && ps instanceof PkShowFragment) {
            ((PkShowFragment) ps).onresultBack(result, needClear);
        } else if (bc != null && bc instanceof ActivityShowRankingWatch) {
            ((ActivityShowRankingWatch) bc).onresultBack(result, needClear);
        } else if (bc != null && bc instanceof ActivityShow1V1) {
            ((ActivityShow1V1) bc).onresultBack(result, needClear);
        } else if (bc != null && bc instanceof ActivityRanking) {
            ((ActivityRanking) bc).onresultBack(result, needClear);
        } else if (bc != null && bc instanceof ActivityCreate1V1Pk) {
            ((ActivityCreate1V1Pk) bc).onresultBack(result, needClear);
        } else if (bc != null && bc instanceof ActivityMyTerm1v1Details) {
            ((ActivityMyTerm1v1Details) bc).onresultBack(result, needClear);
        } else if (bc != null && bc instanceof ActivityMyTermRankingDetails) {
            ((ActivityMyTermRankingDetails) bc).onresultBack(result, needClear);
        } else if (bc != null && bc instanceof ActivityShowRanking) {
            ((ActivityShowRanking) bc).onresultBack(result);
        } else if (ps != null && ps instanceof PkShow1v1Fragment) {
            ((PkShow1v1Fragment) ps).onresultBack(result, needClear);
        } else if (ps != null && ps instanceof PkShowFragmentWatch) {
            ((PkShowFragmentWatch) ps).onresultBack(result, needClear);
        } else if (bc != null && bc instanceof ActivityPkChallengeRanking) {
            ((ActivityPkChallengeRanking) bc).onresultBack(result, needClear);
        } else if (bc != null && bc instanceof ActivityTargetChallengeMy) {
            ((ActivityTargetChallengeMy) bc).onresultBack(result, needClear);
        }

    }

}
