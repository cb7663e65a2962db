/*
 * Runs a search for either tasks or shops, chosen by the "usetask" and "useshop" intent flags. The
 * flags set the icon, label, hint and a DisplaysMainSearchAdapter over the matching list. A
 * keyword from the intent starts a search at once. After that, a search runs when the keyboard
 * sends the send action or enter, and the trimmed text becomes the new keyword.
 * TaskDisplaysShopList sends the keyword, both flags and the page. onListDataCallback takes the
 * task or shop list out of the returned DisplaysSearchDataBean, replacing it on refresh and
 * appending otherwise.
 */
package com.midebex.cjdg.displays;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.DisplaysSearchDataBean;
import com.midebex.cjdg.info.DisplaysSearchListRequestEntity;
import com.midebex.cjdg.info.DisplaysShopBean;
import com.midebex.cjdg.info.DisplaysTaskBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 配置搜索界面
 */

public class ActivityDisplaysSearch extends BaseActivity implements TextView.OnEditorActionListener
        , TextWatcher, IListCallback, SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {
    @ViewInject(id = R.id.delete_btn)
    TextView delete_btn;
    @ViewInject(id = R.id.cancel)
    TextView cancel;
    @ViewInject(id = R.id.seach_edit)
    EditText seach_edit;
    @ViewInject(id = R.id.data_list_view)
    WrapRecyclerView data_list_view;
    @ViewInject(id = R.id.search_icon)
    TextView search_icon;
    @ViewInject(id = R.id.type_name)
    TextView type_name;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.search_linear)
    RelativeLayout search_linear;

    /**
     * A kind of search is set up only when its flag equals 1; both flags are also sent in each
     * request as strings.
     */
    private int usetask;
    private int useshop;
    /**
     * The text actually searched. It is set from the intent or on the keyboard action, not on each
     * edit, so typing alone starts no search.
     */
    private String keyword;
    /**
     * Set to 1 on refresh and incremented for a footer load; a footer load that returns null
     * decrements it so the same page is asked for again.
     */
    private int page;

    private WrapAdapter datadapter;

    /**
     * Each list is handed to its adapter and afterwards only cleared and appended to, never
     * reassigned.
     */
    private List<DisplaysTaskBean> feedbackTasks = new ArrayList<>();
    private List<DisplaysShopBean> feedbackShops = new ArrayList<>();

    @Override
    public void setContent() {
        setContentView(R.layout.activity_displays_search);
    }

    @Override
    public void initView() {
        seach_edit.setOnEditorActionListener(this);
        seach_edit.addTextChangedListener(this);
        swip_view.setOnRefreshListener(this);
        delete_btn.setOnClickListener(this);
        cancel.setOnClickListener(this);
        search_linear.setOnClickListener(this);
        initData();

    }

    @Override
    public void onClick(View view) {
        // Clearing the field fires afterTextChanged with length 0, which hides the delete button
        // again.
        if (view == delete_btn)
            seach_edit.setText("");
        else if (view == cancel)
            finish();
        else if (view == search_linear)
            CommonUtils.openKeybord(seach_edit);

    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            usetask = intent.getIntExtra("usetask", 0);
            useshop = intent.getIntExtra("useshop", 0);
            keyword = intent.getStringExtra("keyword");
            // The task block below runs after this one, so when both flags are 1 the task icon,
            // label, hint and adapter are what remain on screen.
            if (useshop == 1) {
                search_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_displays_search_shop));
                type_name.setText(getContent(R.string.shop));
                seach_edit.setHint(getContent(R.string.search_shop));
                DisplaysMainSearchAdapter displaysMainSearchAdapter = new DisplaysMainSearchAdapter(ActivityDisplaysSearch.this, 1);
                displaysMainSearchAdapter.setSeachActive(true);
                displaysMainSearchAdapter.setFeedbackShops(feedbackShops);
                data_list_view.setLayoutManager(new LinearLayoutManager(this));
                data_list_view.setLoadMoreListener(data_list_view.getFootView(this), this);
                data_list_view.setAdapter(displaysMainSearchAdapter);
                // The recycler view wraps the adapter, and this wrapper is what onListDataCallback
                // notifies.
                datadapter = data_list_view.getAdapter();
            }
            if (usetask == 1) {
                search_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_displays_search_task));
                type_name.setText(getContent(R.string.task));
                seach_edit.setHint(getContent(R.string.search_task));
                DisplaysMainSearchAdapter displaysMainSearchAdapter = new DisplaysMainSearchAdapter(ActivityDisplaysSearch.this, 0);
                displaysMainSearchAdapter.setFeedbackTasks(feedbackTasks);

                data_list_view.setLayoutManager(new LinearLayoutManager(this));
                data_list_view.setLoadMoreListener(data_list_view.getFootView(this), this);
                displaysMainSearchAdapter.setSeachActive(true);
                data_list_view.setAdapter(displaysMainSearchAdapter);
                datadapter = data_list_view.getAdapter();
            }
            // setText fires afterTextChanged, which shows the delete button. The search then
            // starts without any keyboard action.
            if (keyword != null) {
                seach_edit.setText(keyword);
                loadData(true);
            }
        }

        if (CommonUtils.isEnglish(this)) {
            cancel.setTextSize(10);
        } else {
            cancel.setTextSize(15);
        }

    }

    private void loadData(boolean refresh) {
        // Shows loading_views on every request, including refreshes and footer loads.
        loading_views.load(true);
        if (refresh)
            page = 1;
        else
            page++;

        TaskDisplaysShopList taskLoadShop = new TaskDisplaysShopList();
        taskLoadShop.setRefresh(refresh);
        taskLoadShop.setiListCallback(this);
        DisplaysSearchListRequestEntity request = new DisplaysSearchListRequestEntity();
        request.setKeyword(keyword);
        request.setUseshop(useshop + "");
        request.setUsetask(usetask + "");
        request.setUsFlag(1);
        request.setP(page);
        taskLoadShop.setSearchRequest(request);
        taskLoadShop.execute();
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The delete button is visible only while the field has text; this also runs for text set
        // in code.
        if (editable.length() == 0) {
            delete_btn.setVisibility(View.GONE);
        } else {
            delete_btn.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 1。监听软键盘搜索事件
     * 2。关闭输键盘
     * 3。进行搜索
     */

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // && binds tighter than ||, so this matches either the send action, or any non-null key
        // event whose key code is enter whatever its action.
        if (actionId == EditorInfo.IME_ACTION_SEND || event != null &&
                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

            CommonUtils.closeKeybord(seach_edit, this);
            // Trimmed, so input of only spaces becomes an empty keyword. Returning true then
            // consumes the action.
            keyword = textView.getText().toString().trim();
            loadData(true);
            return true;
        }
        return false;
    }

    @Override
    public void onListDataCallback(int type, boolean refresh, Object data) {
        loading_views.stop();
        // A failed refresh stops the swipe indicator. A failed footer load rolls the page back: if
        // page 3 fails, page returns to 2 and the next footer load asks for 3 again. The lists are
        // left unchanged in both cases.
        if (data == null) {
            if (refresh)
                swip_view.setRefreshing(false);
            else
                page--;
            return;
        }
        DisplaysSearchDataBean searchDatabean = (DisplaysSearchDataBean) data;
        // The two blocks run independently, and each reads only its own list from the result.
        if (usetask == 1) {
            List<DisplaysTaskBean> taskdata = searchDatabean.getFeedbackTasks();
            data_list_view.initRecyclerView(refresh, taskdata, page);
            if (refresh) {
                swip_view.setRefreshing(false);
                feedbackTasks.clear();
            }
            feedbackTasks.addAll(taskdata);
        }
        if (useshop == 1) {
            List<DisplaysShopBean> shopdataclass = searchDatabean.getFeedbackShops();
            data_list_view.initRecyclerView(refresh, shopdataclass, page);
            if (refresh) {
                swip_view.setRefreshing(false);
                feedbackShops.clear();
            }
            feedbackShops.addAll(shopdataclass);
        }

        datadapter.notifyDataSetChanged();

    }

}
