/*
 * Fetches a list of DeppMainDataBean articles: getResult is the override BaseAppTask declares, and
 * it returns whatever HttpMain.getArticles gives without changing it.
 */
package com.midebex.cjdg.main.deppon.tasknet;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.DeppMainDataBean;
import com.midebex.cjdg.main.HttpMain;

import java.util.List;

public class TaskGetArticles extends BaseAppTask<Void, Void, List<DeppMainDataBean>> {


    @Override
    public List<DeppMainDataBean> getResult() {
        return HttpMain.getArticles();
    }
}
