/*
 * Searches a task's shops by name and lists the results page by page. Submitting the keyboard's
 * search action stores the trimmed keyword in keyStore and calls loadData(true). Pull-to-refresh
 * and the list footer also go through loadData, which sends page, keyword, taskId and status "0"
 * in a TaskGetFeedback request. Results come back through onListDataCallback, which adds them to
 * mLisgt, the same list AdapterFeedbackSearch draws, and then notifies the wrapping adapter.
 */
package com.midebex.cjdg.displays;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import com.midebex.cjdg.info.DisplaysFeedbackInfo;
import com.midebex.cjdg.info.DisplaysFeedbackShopResponse;
import com.midebex.cjdg.info.DisplaysRequestEntity;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityFeedbackSearch extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh, IListCallback, TextView.OnEditorActionListener {
    @ViewInject(id = R.id.back_btn)
    RelativeLayout back_btn;
    @ViewInject(id = R.id.search_layout)
    RelativeLayout search_layout;
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;
    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.request_search_text)
    EditText request_search_text;
    @ViewInject(id = R.id.cancel_text)
    TextView cancel_text;
    private String taskId;

    /**
     * Owned here and shared by reference with AdapterFeedbackSearch. It must be changed in place,
     * not replaced, or the adapter keeps showing the old list.
     */
    private List<DisplaysFeedbackInfo> mLisgt = new ArrayList<>();
    /**
     * Holds the adapter returned by the list view rather than the AdapterFeedbackSearch passed in;
     * this is the one notified after each change.
     */
    private WrapAdapter mAdapter;
    /**
     * 1-based page number of the last request.
     */
    private int page;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_feedback_search);
    }

    @Override
    public void initView() {
        back_btn.setOnClickListener(this);
        search_layout.setOnClickListener(this);

        request_search_text.setOnEditorActionListener(this);

        swipe_view.setOnRefreshListener(this);

        list_view.setLayoutManager(new LinearLayoutManager(this));
        AdapterFeedbackSearch adapter = new AdapterFeedbackSearch(this, mLisgt);
        list_view.setAdapter(adapter);
        mAdapter = list_view.getAdapter();
        list_view.setLoadMoreListener(list_view.getFootView(this), this);

        Intent intent = getIntent();
        if (intent != null){
            taskId = intent.getStringExtra("taskId");
        }

        CommonUtils.openKeybord(request_search_text);
        if (CommonUtils.isEnglish(this)){
            cancel_text.setTextSize(9);
        }else {
            cancel_text.setTextSize(12);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == back_btn) {
            finish();
        } else if (view == search_layout) {
            CommonUtils.openKeybord(request_search_text);
            request_search_text.requestFocus();
        }
    }


    /**
     * A refresh restarts at page 1; otherwise the next page is requested, so after pages 1 and 2 a
     * footer load asks for page 3.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        DisplaysRequestEntity entity = new DisplaysRequestEntity();
        entity.setP(page);
        entity.setName(keyStore);
        entity.setTaskid(taskId);
        entity.setStatus("0");
        TaskGetFeedback taskGetFeedback = new TaskGetFeedback();
        taskGetFeedback.setEntity(entity);
        taskGetFeedback.setRefresh(refresh);
        taskGetFeedback.setiListCallback(this);
        taskGetFeedback.execute();
    }

    @Override
    public void onListDataCallback(int type, boolean refresh, Object result) {
        // The loading indicator and the swipe spinner are stopped first so they end on every
        // outcome, including a failed load.
        loading_views.stop();
        swipe_view.setRefreshing(false);
        if(result == null) {
            // A failed load-more undoes the increment made in loadData, so the next footer load
            // asks for the same page again.
            if(!refresh) page--;
            return;
        }

            if(result instanceof DisplaysFeedbackShopResponse){
                DisplaysFeedbackShopResponse response = (DisplaysFeedbackShopResponse) result;
                if(response.getData()!=null){
                    // Passes the batch and 15 to the list view before the backing list changes.
                    list_view.initRecyclerView(refresh, response.getData(), 15);
                    // Clearing only on refresh makes a new search or a pull-to-refresh replace the
                    // results, while footer loads append to them.
                    if(refresh)mLisgt.clear();
                    mLisgt.addAll(response.getData());
                    mAdapter.notifyDataSetChanged();
                    setView();

                }
            }

    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    /**
     * Keyword of the last accepted search. It starts empty, so a pull-to-refresh before any search
     * sends an empty name.
     */
    String keyStore = "";

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled, and an empty or whitespace-only entry just shows a
        // toast. Returning false on every path leaves the event to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = v.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                ToastUtil.toast(this, getContent(R.string.search_not_be_empty));
                return false;
            }
            CommonUtils.closeKeybord(request_search_text, this);
            keyStore = key;
            loading_views.load(true);
            loadData(true);

        }
        return false;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent env) {
        // On each touch-down, hides the keyboard when ViewUtile decides the touch calls for it;
        // the event is passed on in every case.
        if (env.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (ViewUtile.isShouldHideInput(v, env)) {
                ViewUtile.hideSoftInput(v.getWindowToken(), this);

            }
        }
        return super.dispatchTouchEvent(env);
    }

    /**
     * Shows the empty-state view only when the list holds no results after a load.
     */
    private void setView() {
        if (mLisgt.size() > 0) {
            no_content_view.setVisibility(View.GONE);
        } else {
            no_content_view.setVisibility(View.VISIBLE);
        }
    }
}
