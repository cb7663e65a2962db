/*
 * Copies the PK's indicators into subIndicatorInfos and shows them through the adapter from
 * createAdapter. On submit it builds the upload map with uploadData and sends it with submit.
 * createAdapter, uploadData and submit are protected hooks, and subIndicatorInfos and pkBaseData
 * are protected state, so subclasses can change the adapter and the endpoint while keeping the
 * same flow. TaskPkDataUpload's answer arrives in uploadDataReturn.
 */
package com.midebex.cjdg.pkactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;

import net.tsz.afinal.annotation.view.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry of a PK result ("data": the PkBaseData): the receipt number and an amount for each of the
 * PK's indicators, sent as one "json" entry (UpdataDate); on success the screen closes with result
 * code 11.
 */
public class ActivityUploadResult extends BaseActivity {
    @ViewInject(id = R.id.tv_card_numer)
    EditText tv_card_numer;
    @ViewInject(id = R.id.query_card, click = "onClick")
    Button query_card;
    @ViewInject(id = R.id.recycler)
    RecyclerView recycler;
    @ViewInject(id = R.id.submit, click = "onClick")
    Button submit;
    protected PkBaseData pkBaseData;
    protected final List<SubIndicatorInfo> subIndicatorInfos = new ArrayList<>();

    @Override
    public void setContent() {
        setContentView(R.layout.activity_upload_result);
    }

    @Override
    public void initView() {
        setTitle("录入成绩");
        pkBaseData = getIntent().getParcelableExtra("data");
        // The list is filled before createAdapter runs, so the adapter starts out with the PK's
        // indicators.
        if (pkBaseData != null && pkBaseData.getSubmitEntityList() != null) {
            subIndicatorInfos.addAll(pkBaseData.getSubmitEntityList());
        }
        // Hidden here; the step subclass shows it again after calling this method.
        query_card.setVisibility(View.GONE);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(createAdapter());
    }

    protected RecyclerView.Adapter<?> createAdapter() {
        return new AdapterSubIndicatorUpload(this, subIndicatorInfos);
    }

    protected Map<String, Object> uploadData() {
        UpdataDate updataDate = new UpdataDate();
        if (pkBaseData != null) {
            updataDate.setPkId(pkBaseData.getId());
            // pkType is concatenated with an empty string, which turns it into text for
            // UpdataDate.
            updataDate.setPkType(pkBaseData.getPkType() + "");
        }
        updataDate.setProviderName(UserManager.getUser().getName());
        updataDate.setReceiptNO(tv_card_numer.getText().toString().trim());
        // A new list holding the same items, so later changes to subIndicatorInfos do not change
        // which rows this upload holds, though the items themselves are shared.
        updataDate.setIndexDetails(new ArrayList<>(subIndicatorInfos));
        Map<String, Object> data = new HashMap<>();
        // Gson serializes the whole UpdataDate into one string under the key json.
        data.put("json", new Gson().toJson(updataDate));
        return data;
    }

    protected void submit(Map<String, Object> data) {
        new TaskPkDataUpload(this, data).execute();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            loading_views.load(true);
            submit(uploadData());
        }
    }

    public void uploadDataReturn(Boolean result) {
        loading_views.stop();
        // A null or false result only stops the loader; the screen stays open with no message.
        if (result != null && result) {
            ToastUtil.toast(this, "上传成功");
            setResult(11);
            finish();
        }
    }
}
