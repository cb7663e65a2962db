/*
 * Loads the news message list off the main thread: doInBackground returns the
 * BaseDepponInfo-wrapped DepponMessageBean list from HttpDeppon.getApiNewsList2, and the
 * constructor hands the callback to BaseDepponAsycTask with null as the second argument.
 */
package com.midebex.cjdg.main.deppon.tasknet;

import com.midebex.cjdg.main.deppon.bean.DepponMessageBean;
import com.midebex.cjdg.main.deppon.httputil.BaseDepponAsycTask;
import com.midebex.cjdg.main.deppon.httputil.BaseDepponInfo;
import com.midebex.cjdg.main.deppon.httputil.DataCallBackDeppon;
import com.midebex.cjdg.main.deppon.httputil.HttpDeppon;

import java.util.List;

public class TaskGetApiNewsList extends BaseDepponAsycTask<List<DepponMessageBean>> {

    public TaskGetApiNewsList(DataCallBackDeppon dataCallBackDeppon) {
        super(dataCallBackDeppon, null);
    }

    @Override
    protected BaseDepponInfo<List<DepponMessageBean>> doInBackground(Void... params) {
        return HttpDeppon.getApiNewsList2();
    }

}
