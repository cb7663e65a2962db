/*
 * Asks HttpDeppon.isShowBigV for a map from string keys to BigVInfo for a list of ids, then hands
 * the map to the screen that started the task. One constructor stores an activity and the other a
 * fragment, so only one of ba and bf is set. onPostExecute dispatches the map by the owner's type
 * and, for activities, by vflag.
 */
package com.midebex.cjdg.main.deppon.tasknet;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.main.FragmentNewV6Mine;
import com.midebex.cjdg.main.deppon.MainActivityDeppon;
import com.midebex.cjdg.main.deppon.bean.BigVInfo;
import com.midebex.cjdg.main.deppon.httputil.HttpDeppon;

import java.util.List;
import java.util.Map;

public class TaskIsWhellBigV extends BaseAsycTask<Void, Void, Map<String, BigVInfo>> {

    private BaseActivity ba;
    private BaseFragment bf;
    private List<String> Ids;
    private int vflag;

    public TaskIsWhellBigV(BaseActivity ba, List<String> Ids, int vflag) {
        super();
        this.ba = ba;
        this.Ids = Ids;
        this.vflag = vflag;
    }

    public TaskIsWhellBigV(BaseFragment bf, List<String> Ids, int vflag) {
        super();
        this.bf = bf;
        this.Ids = Ids;
        this.vflag = vflag;
    }

    @Override
    protected Map<String, BigVInfo> doInBackground(Void... params) {
        return HttpDeppon.isShowBigV(Ids, vflag);
    }

    @Override
    protected void onPostExecute(Map<String, BigVInfo> result) {
        super.onPostExecute(result);
        if (ba != null) {
            if (ba instanceof MainActivityDeppon) {
                // vflag picks the activity method: DO_TUHOA goes to userIsWhellBIgV, SEE_RENAO
                // goes to userIsWhellBIgVSeeReNao, and any other value drops the result.
                if (vflag == BigVInfo.DO_TUHOA) {
                    ((MainActivityDeppon) ba).userIsWhellBIgV(result);
                } else if (vflag == BigVInfo.SEE_RENAO) {
                    ((MainActivityDeppon) ba).userIsWhellBIgVSeeReNao(result);
                }
            }
        } else if (bf != null) {
            // The fragment path ignores vflag and only reacts when the fragment is a
            // FragmentNewV6Mine.
            if (bf instanceof FragmentNewV6Mine) {
                ((FragmentNewV6Mine)bf).userIsWhellBIgV(result);
            }
        }

    }
}
