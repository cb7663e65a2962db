/*
 * Requests the dialog content list for one medal type: the type is captured at construction, and
 * getResult passes it unchanged to HttpDeppon.getQaShowDialog and returns the wrapped response as
 * is.
 */
package com.midebex.cjdg.main.deppon.tasknet;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.main.deppon.bean.ShowQaDialogInfo;
import com.midebex.cjdg.main.deppon.httputil.BaseDepponInfo;
import com.midebex.cjdg.main.deppon.httputil.HttpDeppon;

import java.util.List;

public class TaskGetQaShowDialog extends BaseAppTask<Void, Void, BaseDepponInfo<List<ShowQaDialogInfo>>> {

    public TaskGetQaShowDialog(String medal_type) {
        this.medal_type = medal_type;
    }

    private String medal_type;

    @Override
    public BaseDepponInfo<List<ShowQaDialogInfo>> getResult() {
        return HttpDeppon.getQaShowDialog(medal_type);
    }
}
