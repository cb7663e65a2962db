/*
 * Reuses ActivityUploadResult's flow and changes it through its hooks: createAdapter gives the
 * step adapter, and submit sends through TaskPkDataUploadStep. onClick adds the query button,
 * which sends the trimmed receipt number and the PK id to TaskQueryStepData1. queryStepDataResult
 * turns that task's answer into the rows.
 */
package com.midebex.cjdg.pkactivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * Entry of a step PK's result: as ActivityUploadResult, and a receipt's amounts can be looked up by
 * its number (query_card); opened with "queryData" (the indicators) and "recepidNo" it shows an
 * uploaded receipt to correct. Sent to the step endpoint.
 */
public class ActivityUploadResultStep extends ActivityUploadResult {

    @Override
    public void initView() {
        // Runs first so that pkBaseData, the indicator list and the adapter exist before they are
        // replaced or shown below.
        super.initView();
        query_card.setVisibility(View.VISIBLE);
        List<SubIndicatorInfo> queryData = getIntent().getParcelableArrayListExtra("queryData");
        // When given, queryData replaces the PK's own indicators instead of adding to them.
        if (queryData != null) {
            subIndicatorInfos.clear();
            subIndicatorInfos.addAll(queryData);
            recycler.getAdapter().notifyDataSetChanged();
        }
        if (getIntent().getStringExtra("recepidNo") != null) {
            tv_card_numer.setText(getIntent().getStringExtra("recepidNo"));
        }
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return new AdapterUploadSubIndicatorStep(this, subIndicatorInfos);
    }

    @Override
    protected void submit(Map<String, Object> data) {
        new TaskPkDataUploadStep(this, data).execute();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.query_card) {
            loading_views.load(true);
            // The PK id is null when there is no data extra.
            new TaskQueryStepData1(this, tv_card_numer.getText().toString().trim(),
                    pkBaseData == null ? null : pkBaseData.getId()).start();
        } else {
            // Every other view, including submit, goes to the parent's handler.
            super.onClick(v);
        }
    }

    public void queryStepDataResult(List<PkStepUPloadDataInfo.ReceiptIndexVOListBean> body) {
        loading_views.stop();
        // A null or empty answer keeps the rows already shown.
        if (body == null || body.isEmpty()) {
            ToastUtil.toast(this, "查询失败");
            return;
        }
        subIndicatorInfos.clear();
        // Each bean becomes a new SubIndicatorInfo that takes the goods name as its name, plus the
        // index id, the index type and the amount.
        for (PkStepUPloadDataInfo.ReceiptIndexVOListBean bean : body) {
            SubIndicatorInfo info = new SubIndicatorInfo();
            info.setName(bean.getGoodsName());
            info.setIndexId(bean.getIndexId());
            info.setIndexType(bean.getIndexType());
            info.setAmount(bean.getAmount());
            subIndicatorInfos.add(info);
        }
        recycler.getAdapter().notifyDataSetChanged();
    }
}
