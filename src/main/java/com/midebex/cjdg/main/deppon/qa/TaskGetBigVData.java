package com.midebex.cjdg.main.deppon.qa;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.main.deppon.bean.BigVInfo;
import com.midebex.cjdg.main.deppon.httputil.HttpDeppon;

import java.util.List;
import java.util.Map;

public class TaskGetBigVData extends BaseAsycTask<Void, Void, Map<String, BigVInfo>> {
    private BaseFragment baseFragment;
    List<String> ids = null;
    int vflag = 0;

    public TaskGetBigVData(BaseFragment baseFragment, List<String> ids, int vflag) {
        this.baseFragment = baseFragment;
        this.ids = ids;
        this.vflag = vflag;
    }

    @Override
    protected Map<String, BigVInfo> doInBackground(Void... voids) {
        return HttpDeppon.isShowBigV(ids, BigVInfo.SEE_RENAO);
    }

    @Override
    protected void onPostExecute(Map<String, BigVInfo> bigVInfoNetInfo) {
        super.onPostExecute(bigVInfoNetInfo);
        if (baseFragment instanceof FragmentQaListDeppon) {
            ((FragmentQaListDeppon) baseFragment).bigVDataReturn(bigVInfoNetInfo);
        }
    }

}
