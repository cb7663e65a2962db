/*
 * Loads a list of InfoDepponTask entries: doInBackground returns the result of
 * HttpDeppon.getDepponTaskList, already wrapped in BaseDepponInfo, and the typed callback from the
 * constructor goes to the base class with null as its second argument.
 */
package com.midebex.cjdg.main.deppon.tasknet;

import com.midebex.cjdg.main.deppon.bean.InfoDepponTask;
import com.midebex.cjdg.main.deppon.httputil.BaseDepponAsycTask;
import com.midebex.cjdg.main.deppon.httputil.BaseDepponInfo;
import com.midebex.cjdg.main.deppon.httputil.DataCallBackDeppon;
import com.midebex.cjdg.main.deppon.httputil.HttpDeppon;

import java.util.List;

public class TaskGetDepponTaskList extends BaseDepponAsycTask<List<InfoDepponTask>> {

    public TaskGetDepponTaskList(DataCallBackDeppon<List<InfoDepponTask>> callBack) {
        super(callBack, null);
    }

    @Override
    protected BaseDepponInfo<List<InfoDepponTask>> doInBackground(Void... params) {
        return HttpDeppon.getDepponTaskList();
    }

}
