/*
 * Calls HttpPkRequest1.getPkinfo for one PK id on a background thread, with an empty string as the
 * second argument; this class adds no result handling.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

public class TaskGetPKInfo extends BaseAsycTask<Void, Void, Void> {

    BaseActivity bc;
    String pkId;

    public TaskGetPKInfo(BaseActivity bc, String pkId){
        this.bc = bc;
        this.pkId = pkId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return HttpPkRequest1.getPkinfo(pkId,"");
    }


}
