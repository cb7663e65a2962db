/*
 * Loads step-card data for a receipt number and PK id. The list goes back to the screen that
 * started the task: an ActivityUploadResultStep or a FragmentAlreadyUploadNumber.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

import java.util.List;

public class TaskQueryStepData1 extends
        BaseAsycTask<Void, Void, List<PkStepUPloadDataInfo.ReceiptIndexVOListBean>> {


    private BaseActivity ba;
    private BaseFragment bf;
    private String pkId;
    private String receiptNo;
    private BaseActivity baseActivity;

    public TaskQueryStepData1(BaseActivity ba, String receiptNo, String pkId) {
        this.ba = ba;
        this.baseActivity = ba;
        this.receiptNo = receiptNo;
        this.pkId = pkId;
    }


    /**
     * Only bf is set here; ba and baseActivity stay null, so the request gets null as its activity
     * argument.
     */
    public TaskQueryStepData1(BaseFragment bf, String receiptNo, String pkId) {
        this.bf = bf;
        this.receiptNo = receiptNo;
        this.pkId = pkId;
    }

    protected List<PkStepUPloadDataInfo.ReceiptIndexVOListBean> doInBackground(Void... params) {
        return HttpPkRequest1.queryStepCardData(baseActivity, receiptNo, pkId);
    }

    /**
     * Annotated as needing API level 24 (N). ba is checked first and bf only when ba is null. Each
     * constructor fills just one of them, so at most one callback fires.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onPostExecute(List<PkStepUPloadDataInfo.ReceiptIndexVOListBean> result) {
        super.onPostExecute(result);
        if (ba != null) {
            if (ba instanceof ActivityUploadResultStep) {
                ((ActivityUploadResultStep) ba).queryStepDataResult(result);
            }
        } else {
            if (bf != null && bf instanceof FragmentAlreadyUploadNumber) {
                ((FragmentAlreadyUploadNumber) bf).queryStepDataResult(result);
            }
        }
    }

}
