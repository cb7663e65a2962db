/*
 * Completes or closes a task, depending on valueType. initView loads the selectable options with
 * service code 1, and the user must supply exactly one description: either one option picked from
 * the list or free text typed into the footer field. The OK button then sends TaskQUEFinish with
 * service code 2. responseCallback tells the two replies apart by serviceCode. On a successful
 * finish it posts a refresh event and a FinishInfo event, then closes the screen.
 */
package com.midebex.cjdg.cruiseshop;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.CompleOrCloseInfo;
import com.midebex.cjdg.info.CruiseShopEventRefresh;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.MyListview;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;

public class ActivityQUEFinsh extends BaseActivity implements AdapterView.OnItemClickListener, IResponseCallback, TextWatcher {

    @ViewInject(id = R.id.option_list_view)
    MyListview option_list_view;
    @ViewInject(id = R.id.que_info)
    EditText que_info;
    @ViewInject(id = R.id.ok)
    TextView ok;
    private List<CompleOrCloseInfo> listdata;
    /**
     * "0" means complete; any other value, including null, means close. The value is also
     * forwarded to both tasks and to the refresh event.
     */
    private String valueType;
    private String taskid;
    private QUEFinshAdapter maquefadapter;
    /**
     * Trimmed text from the footer field, updated on every edit by afterTextChanged.
     */
    private String customerDesc;
    /**
     * Value of the selected option, or "" after that option is tapped again to deselect it.
     */
    private String selectDescfinfo;
    private String state;

    @Override
    public void setContent() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_que_finsh);
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        listdata = new ArrayList<>();
        valueType = intent.getStringExtra("valueType");
        taskid = intent.getStringExtra("taskid");
        state = intent.getStringExtra("state");
        if ("0".equals(valueType)) {
            setTitle(getContent(R.string.quest_complete));
            ok.setText(getContent(R.string.sure_complete));
        } else {
            setTitle(getContent(R.string.quest_close));
            ok.setText(getContent(R.string.sure_close));
        }
        maquefadapter = new QUEFinshAdapter(this, listdata);
        // The footer is added before setAdapter, which older ListView versions require.
        // initFootView also repoints que_info at the footer's field, so the text listener added
        // below goes on that field.
        option_list_view.addFooterView(initFootView());
        option_list_view.setAdapter(maquefadapter);
        option_list_view.setOnItemClickListener(this);
        loadlistData();
        ok.setOnClickListener(this);
        que_info.addTextChangedListener(this);

    }

    private View initFootView() {
        View view = LayoutInflater.from(this).inflate(R.layout.cruise_shop_que_finsh_root, null);
        que_info = (EditText) view.findViewById(R.id.que_info);
        return view;


    }

    /**
     * Shows the loading view; responseCallback stops it when the reply arrives.
     */
    private void loadlistData() {
        loading_views.load(true);
        TaskQUEOption task = new TaskQUEOption();
        task.setValueType(valueType);
        task.setiResponseCallback(this);
        task.setServiceCode(1);
        task.execute();
    }

    private void finishQUE() {
        loading_views.load(true);
        TaskQUEFinish task = new TaskQUEFinish();
        task.setServiceCode(2);
        task.setValueType(valueType);
        task.setTaskid(taskid);
        // onClick has already ensured exactly one source is non-empty, so only one of these
        // branches sets the description. For example, an option "A" with no typed text skips the
        // first branch and sends "A".
        if (TextUtils.isEmpty(selectDescfinfo)) {
            task.setDesc(customerDesc);
        }
        if (TextUtils.isEmpty(customerDesc)) {
            task.setDesc(selectDescfinfo);
        }
        task.setiResponseCallback(this);
        task.execute();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // Neither source given, or both given, is rejected with a toast and nothing is
                // sent.
                if (TextUtils.isEmpty(selectDescfinfo) && TextUtils.isEmpty(customerDesc)) {
                    ToastUtil.toast(this, getContent(R.string.please_chose_or_enter_information_you));
                    return;
                }
                if (!TextUtils.isEmpty(selectDescfinfo) && !TextUtils.isEmpty(customerDesc)) {
                    ToastUtil.toast(this, getContent(R.string.chose_and_enter_one));
                    return;
                }
                finishQUE();
                break;

        }
    }

    /**
     * Row index of the previous click, or -1 before any click.
     */
    private int currentQue = -1;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Runs before currentQue is updated, so it compares against the previous click to spot a
        // repeated tap.
        dataCheckRefresh(i);
        currentQue = i;

    }

    /**
     * Keeps at most one row selected. Every other row is cleared first. Tapping the selected row
     * again deselects it and empties selectDescfinfo; any other tap selects that row. For example,
     * tap row 2 to select it, tap row 2 to deselect it, then tap row 1 to select row 1.
     */
    private void dataCheckRefresh(int i) {
        for (int k = 0; k < listdata.size(); k++) {
            if (i != k) {
                listdata.get(k).setSelect(false);
            }

        }
        CompleOrCloseInfo c_data = listdata.get(i);

        if (currentQue == i && c_data.isSelect()) {
            if (currentQue == i && c_data.isSelect()) {
                selectDescfinfo = "";
                c_data.setSelect(false);
            }

        } else {
            c_data.setSelect(true);
            selectDescfinfo = c_data.getValue();
        }
        maquefadapter.notifyDataSetChanged();
    }

    @Override
    public void responseCallback(int serviceCode, Object object) {
        // The spinner stops before the null check, so a failed request does not leave it running.
        loading_views.stop();
        if (object == null) {
            return;
        }
        if (serviceCode == 1) {
            List<CompleOrCloseInfo> list = (List<CompleOrCloseInfo>) object;
            listdata.addAll(list);
            maquefadapter.notifyDataSetChanged();
        }
        if (serviceCode == 2) {
            // The finish reply is a boolean. When it is false the screen stays open with no
            // message.
            boolean isfinsh = (boolean) object;
            if (isfinsh) {//完成
                ToastUtil.toast(this, getContent(R.string.delete_success));
                CruiseShopEventRefresh event = new CruiseShopEventRefresh();
                event.setValueType(valueType);
                event.setStatus(state);
                event.setSendClassName(getClass().getName());
                // The refresh event is posted before FinishInfo, and the screen closes after both.
                EventBus.getDefault().post(event);//先刷新巡店
                EventBus.getDefault().post(new ActivityCruiseShopQUEDetail.FinishInfo());//该页完成
                finish();

            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        customerDesc = editable.toString().trim();
        // Warns only when the trimmed length is exactly 50; this method does not cut the text.
        if (customerDesc.length() == 50) {
            ToastUtil.toast(this, getContent(R.string.the_word_reached_upper_limit));
        }
    }
}
