/*
 * Lists the feedback records of one task, filtered by status, in a recycler view with
 * pull-to-refresh and footer load-more. taskId and status are read when loadData builds each
 * TaskGetFeedback request, and the first request is sent from initView, so the setters must be
 * called before the view is created. Each reply stores finish and total for the getters. For
 * status "2" it also writes a two-colour "remaining/total" label into the host activity's add_num
 * view. The host must be an ActivityFeedbackAndUnFeedbackShop, because the reply handler casts
 * getActivity() to it.
 */
package com.midebex.cjdg.displays;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.info.DisplaysFeedbackInfo;
import com.midebex.cjdg.info.DisplaysFeedbackShopResponse;
import com.midebex.cjdg.info.DisplaysRequestEntity;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentFeedbackShop extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh, IListCallback {
    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;
    /**
     * Backing list of the adapter; it is cleared on refresh replies and appended to on load-more
     * replies.
     */
    private List<DisplaysFeedbackInfo> mLisgt = new ArrayList<>();

    /**
     * The wrapping adapter returned by the list view; notifying it refreshes the rows built from
     * mLisgt.
     */
    private WrapAdapter mAdapter;
    private int page;
    private String taskId, status;
    /**
     * Raw total and finish strings from the last reply; both stay null until a reply arrives.
     */
    private String totalNum;
    private String finish;

    public String getTotalNum() {
        return totalNum;
    }

    public String getFinish() {
        return finish;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback_shop, null);
    }

    @Override
    protected void initView(View view) {
        swipe_view.setOnRefreshListener(this);

        AdapterFeedbackShop adapter = new AdapterFeedbackShop(mLisgt, getActivity());
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        list_view.setAdapter(adapter);
        // Changes are notified through the list view's own wrapping adapter, not the inner adapter
        // passed in just above.
        mAdapter = list_view.getAdapter();
        loading_views.load(true);
        list_view.setLoadMoreListener(list_view.getFootView(getActivity()), this);
        loadData(true);
    }

    @Override
    protected void lazyLoad() {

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
    public void onListDataCallback(int serviceCode, boolean isAppend, Object data) {
        // The loading view and spinner are stopped before the null check, so a failed reply also
        // stops them; page is not rolled back here.
        loading_views.stop();
        swipe_view.setRefreshing(false);
        if (data == null) return;
        if (data instanceof DisplaysFeedbackShopResponse) {
            DisplaysFeedbackShopResponse response = (DisplaysFeedbackShopResponse) data;
            ActivityFeedbackAndUnFeedbackShop activity = (ActivityFeedbackAndUnFeedbackShop) getActivity();

            String finish1 = response.getFinish();
            String total = response.getTotal();
            finish = finish1;
            totalNum = total;
            // With no host activity, neither the label nor the list is updated, though finish and
            // totalNum were already stored.
            if (activity != null) {
                TextView addNum = activity.add_num;
                if ("2".equals(status)) {
                    if (!TextUtil.isEmpty(finish1) && !TextUtils.isEmpty(total)) {
                        // Converts the finished count into the count still to do. Example: total
                        // "10" and finish "4" give "6", so the label reads "6/10". Non-numeric
                        // values make parseInt throw NumberFormatException.
                        finish1 = String.valueOf(Integer.parseInt(total) - Integer.parseInt(finish1));
                    }

                    SpannableStringBuilder builder = new SpannableStringBuilder(
                            finish1 + "/" + total);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color
                            .parseColor("#FF5651"));
                    // The first colour covers only the count. In the example it spans index 0 to
                    // 1, and the second colour spans "/10", index 1 to 4.
                    builder.setSpan(redSpan, 0, finish1.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ForegroundColorSpan grySpan = new ForegroundColorSpan(Color
                            .parseColor("#B9B9B9"));
                    builder.setSpan(grySpan, finish1.length(),
                            (finish1 + "/" + total).length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    addNum.setMovementMethod(new CircleMovementMethod(getActivity()));
                    addNum.setText(builder);
                }


                if (response.getData() != null) {

                    // Given the reply flag and this page's items with the count 15, before mLisgt
                    // itself changes.
                    list_view.initRecyclerView(isAppend, response.getData(), 15);
                    if (isAppend)
                        mLisgt.clear();

                    mLisgt.addAll(response.getData());
                    mAdapter.notifyDataSetChanged();
                    setView();
                }
            }


        }
    }

    // 设置空界面布局
    private void setView() {
        // The no-content view is shown only when the merged list is empty.
        if (mLisgt.size() > 0) {
            no_content_view.setVisibility(View.GONE);
        } else {
            no_content_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: a refresh sends p=1; two load-more calls then send p=2 and p=3. page starts at 0
     * and is set to 1 by the first call from initView.
     */
    private void loadData(boolean isAppend) {
        // 下拉刷新或第一次加载，将页数重置为1
        if (isAppend) {
            page = 1;
        } else {
            page++;
        }
        DisplaysRequestEntity entity = new DisplaysRequestEntity();
        entity.setTaskid(taskId);
        entity.setP(page);
        entity.setStatus(status);
        TaskGetFeedback task = new TaskGetFeedback();
        task.setEntity(entity);
        task.setRefresh(isAppend);
        task.setiListCallback(this);
        task.execute();
    }
}
