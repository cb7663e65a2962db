/*
 * Shows a paged, pull-to-refresh list of interactive messages for the PkBaseData passed in the
 * intent. Each page is requested through TaskRequestPKInteractive using the shared page,
 * currentProvideId and orderType fields. onresultBack then loads that page into list, the list
 * that adapter1 draws. Row callbacks from adapter1 do three things: they like an item (starting
 * TaskDetailFavor and bumping the count locally), open ActivityInteractivDetails for a result, or
 * filter the list to one provider. A drop-down popup picks the sort order. While that popup is
 * showing, the row callbacks return early and vertical scrolling is switched off.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 互动区
 */

public class ActivityPkInteractive extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    WrapAdapter adapter;
    boolean hasComplete = true;
    List<InteractiveInfo> list = new ArrayList<>();

    boolean hadHide = false;
    public boolean isComment = false;

    private int currentPos = -1;//点赞的当前position

    private int currentCommonPos = -1;//查看详情的当前position

    /**
     * One-based page index sent with each request of 10 items. It is reset to 1 on
     * pull-to-refresh, on a provider filter change and on a new sort order, and raised by one on
     * load-more.
     */
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * Request code for the detail screen; onActivityResult acts only on this code paired with
     * result code 11.
     */
    private int COMMON_REFRESH = 23;
    private AdapterRankingInteractive adapter1;
    /**
     * Provider filter sent with each request, where an empty value means all providers. "See him"
     * sets it from a row and the header's "all" label clears it. onresultBack also reads it to
     * choose between the "all" label and the provider name.
     */
    private String currentProvideId = "";
    private PopupWindow order_by_time_hot_pop;
    private String orderType = "0";//默认时间最新
    /**
     * Read by the layout manager's canScrollVertically, so setting it false freezes the list while
     * the sort popup is open.
     */
    private boolean listViewCanScroll = true;
    /**
     * Sort code picked in the popup but not yet applied; oderByTimeOrHot copies it into orderType
     * together with the title label.
     */
    private String orderType1;
    private String title;
    @ViewInject(id = R.id.ll_someone)
    LinearLayout ll_someone;
    @ViewInject(id = R.id.tv_all_leaving_message)
    TextView tv_all_leaving_message;
    @ViewInject(id = R.id.tv_someone_leave)
    TextView tv_someone_leave;
    private View leaveMessage;
    private String type;
    private Context context;
    private PkBaseData pkBaseData;
    private String pkType;
    private String pkTypeName;
    //需要清空list数据
    private boolean needClear;



    @ViewInject(id = R.id.tv_condition_name)
    TextView tv_condition_name;

    @ViewInject(id = R.id.ll_condition, click = "onClick")
    LinearLayout ll_condition;




    @Override
    public void setContent() {
        setContentView(R.layout.pk_show_challenge_fragment);
    }
    @ViewInject(id = R.id.tv_all_chose)
    TextView tv_all_chose;
    @Override
    public void initView() {
        setTitle("互动区");
        // When type is "history", the like, item and details callbacks all return without doing
        // anything.
        type = getIntent().getStringExtra("type");
        pkBaseData = getIntent().getParcelableExtra("data");
        swip_view.setOnRefreshListener(this);
        // With no PkBaseData, pkType and pkTypeName stay null and initRequest never sends a
        // request, so the list stays empty.
        if (pkBaseData!=null){
            pkType = pkBaseData.getPkType() + "";
            pkTypeName = pkBaseData.getPkTypeName() + "";
        }

        // Overridden so that scrolling follows listViewCanScroll at every scroll attempt.
        list_view.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return listViewCanScroll;
            }
        });

        adapter1 = new AdapterRankingInteractive(this, list,pkTypeName);
        adapter1.setPkBaseData(pkBaseData);
        list_view.setAdapter(adapter1);
        // Change notifications go through the WrapAdapter the recycler view reports, not through
        // adapter1 directly.
        adapter = list_view.getAdapter();
        // Load-more asks for the next page with clear set to false, so onresultBack appends to the
        // current rows instead of replacing them.
        list_view.setLoadMoreListener(list_view.getFootView(this), new OnFootViewRefresh() {

            @Override
            public void onFootViewRefresh() {
                needClear = false;
                page = page + 1;
                initRequest(false);
            }
        });
        adapter1.setLikeClick(new LikeClick() {

            @Override
            public void onClickListener(int i) {
                if (order_by_time_hot_pop!=null&&order_by_time_hot_pop.isShowing()){
                    return;
                }
                if ("history".equals(type)) {
                    return;
                }
                InteractiveInfo info = list.get(i);
                // A row already marked "1" only shows a toast. Otherwise the like is sent for the
                // whole row serialized with Gson, and the row is updated at once without waiting
                // for the task.
                if ("1".equals(info.getIsLiked())) {
                    ToastUtil.toast(ActivityPkInteractive.this, getContent(R.string.you_have_like));
                } else {
                    currentPos = i;
                    TaskDetailFavor taskDetailFavor = new TaskDetailFavor(ActivityPkInteractive.this, (gson.toJson(list.get(i))));
                    taskDetailFavor.start();
                    // A null boxed count concatenates to "null", so a row with no count becomes 1
                    // while a count of 4 becomes 5.
                    if ("null".equals(info.getLikeCount() + "")) {
                        info.setLikeCount(1);
                    } else {
                        info.setLikeCount((info.getLikeCount() + 1));
                    }
                    info.setIsLiked("1");
                    adapter.notifyDataSetChanged();
                }
            }
        });

        adapter1.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                if (order_by_time_hot_pop!=null&&order_by_time_hot_pop.isShowing()){
                    return;
                }
                if ("history".equals(type)) {
                    return;
                }
                Intent intent = new Intent(ActivityPkInteractive.this, ActivityInteractivDetails.class);
                // Remembered so onActivityResult can patch the same row when the detail screen
                // returns.
                currentCommonPos = position;
                // With an empty list the detail screen is started without extras.
                if (list != null && list.size() > 0) {
                    intent.putExtra("data", list.get(position));
                    intent.putExtra("type", pkType);
                    intent.putExtra("typeName", pkTypeName);
                }
                startActivityForResult(intent, COMMON_REFRESH);
            }
        });

        adapter1.setseeHim(new LikeClick() {
            @Override
            public void onClickListener(int i) {
                if (order_by_time_hot_pop!=null&&order_by_time_hot_pop.isShowing()){
                    return;
                }
                // Restarts from page 1, filtered to the tapped row's provider, and replaces the
                // list.
                loading_views.load(true);
                page = 1;
                InteractiveInfo interactiveInfo = list.get(i);
                currentProvideId = interactiveInfo.getProviderId();
                initRequest(true);

            }
        });
        // The header is inflated against list_view without attaching it, then added as a header.
        // initInjectedView binds the @ViewInject fields against this header view, which has to
        // happen before the listener is set on tv_all_leaving_message just below.
        leaveMessage = LayoutInflater.from(this).inflate(R.layout.head_leave_message, list_view,false);
        list_view.addHeaderView(leaveMessage);
        FinalActivity.initInjectedView(this, leaveMessage);
        tv_all_leaving_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading_views.load(true);
                currentProvideId = "";
                page = 1;
                initRequest(true);
            }
        });
        adapter1.toInteractiveDetails(new LikeClick() {
            @Override
            public void onClickListener(int i) {
                if (order_by_time_hot_pop!=null&&order_by_time_hot_pop.isShowing()){
                    return;
                }
                if ("history".equals(type)) {
                    return;
                }
                Intent intent = new Intent(ActivityPkInteractive.this, ActivityInteractivDetails.class);
                currentCommonPos = i;
                if (list != null && list.size() > 0) {
                    intent.putExtra("data", list.get(i));
                    intent.putExtra("type", pkType);
                    intent.putExtra("typeName", pkTypeName);
                }
                startActivityForResult(intent, COMMON_REFRESH);
            }
        });
        ll_condition.setVisibility(View.VISIBLE);
        // The first request uses clear = true so the initial page replaces the empty list.
        loading_views.load(false);
        initRequest(true);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_condition:
                // Tapping the condition bar toggles the sort popup: a showing popup is dismissed,
                // otherwise a new one is built.
                if (order_by_time_hot_pop!=null&&order_by_time_hot_pop.isShowing()){
                    order_by_time_hot_pop.dismiss();
                }else {
                    showOderPopupWindow();
                }


                break;
        }
    }

    /**
     * Applies the pending sort choice. It restores full alpha, resets to page 1, copies orderType1
     * and the label, and dismisses the popup. It reloads only when isShowLoading is true, then
     * unlocks clicks and scrolling. The provider filter in currentProvideId is kept.
     */
    private void oderByTimeOrHot(boolean isShowLoading) {
        TextUtil.setBackgroundAlpha(this,1f);
        page = 1;
        orderType = orderType1;
        tv_condition_name.setText(title);
        if (order_by_time_hot_pop!=null&&order_by_time_hot_pop.isShowing()) {
            order_by_time_hot_pop.dismiss();
        }
        if (isShowLoading){
            loading_views.load(true);
            initRequest(true);
        }
        adapter1.setClickAble(true);
        listViewCanScroll = true;
    }

    private void showOderPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pk_order_by_time_and_hot, null);
        // A new 80dp-wide popup is built on every open; focus is then turned off so touches
        // outside can still reach the window.
        order_by_time_hot_pop = new PopupWindow(view, UtileUse.dip2px(80), WindowManager.LayoutParams.WRAP_CONTENT, true);
        int[] location = new int[2];
        ll_condition.getLocationOnScreen(location);
        // Dims the window to 40% alpha; the dismiss listener and oderByTimeOrHot both restore it
        // to 1.
        TextUtil.setBackgroundAlpha(this,.4f);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        order_by_time_hot_pop.setBackgroundDrawable(new BitmapDrawable());
        order_by_time_hot_pop.setFocusable(false);
        order_by_time_hot_pop.setOutsideTouchable(true);
        order_by_time_hot_pop.showAsDropDown(ll_condition);
        TextView order_by_time = (TextView) view.findViewById(R.id.order_by_time);
        TextView order_by_hot = (TextView) view.findViewById(R.id.order_by_hot);
        TextView order_by_size = (TextView) view.findViewById(R.id.order_by_size);
        // Each option stores its sort code with its label and applies it at once: "1" is hot, "0"
        // is time and "2" is size.
        order_by_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderType1 = "1";
                title = getContent(R.string.tv_text_base_on_hot);
                oderByTimeOrHot(true);
            }
        });
        order_by_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderType1 = "0";
                title = getContent(R.string.tv_text_base_on_time);
                oderByTimeOrHot(true);
            }
        });
        order_by_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderType1 = "2";
                title = getContent(R.string.tv_text_base_on_size);
                oderByTimeOrHot(true);
            }
        });
        // Runs on every dismissal, including an outside tap, so the dimming and the click/scroll
        // lock never outlive the popup.
        order_by_time_hot_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                    TextUtil.setBackgroundAlpha(ActivityPkInteractive.this,1f);
                    adapter1.setClickAble(true);
                    listViewCanScroll = true;
            }
        });
        // Locked until the popup is dismissed or an order is picked.
        adapter1.setClickAble(false);
        listViewCanScroll = false;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 with the current filter and sort, replacing the list.
        needClear = true;
        page = 1;
        initRequest(true);
    }

    /**
     * Takes one page of results. It stops the loading and refresh indicators, then lets the
     * recycler view handle footer and empty state with a page size of 10. When isRefresh is true
     * it empties the backing list before adding the page.
     */
    public void onresultBack(List<InteractiveInfo> list, boolean isRefresh) {
        loading_views.stop();
        swip_view.setRefreshing(false);
        list_view.initRecyclerView(isRefresh, list, 10, loading_views, no_content_view);
        if (isRefresh){
            this.list.clear();
        }
        if (this.list.size() == 0 || "watch".equals(type)) {
            leaveMessage.setVisibility(View.GONE);
        }
        // A non-empty page shows the header and is appended. With no provider filter the header
        // reads "all" and ll_someone is hidden; otherwise it shows the provider name of the page's
        // first row. An empty page hides the header, even when earlier pages are still listed.
        if (list != null && list.size() > 0) {
            leaveMessage.setVisibility(View.VISIBLE);
            ActivityPkInteractive.this.list.addAll(list);
            if (TextUtil.isEmpty(currentProvideId)){
                tv_all_leaving_message.setText(R.string.all);
                ll_someone.setVisibility(View.GONE);
            }else {
                ll_someone.setVisibility(View.VISIBLE);
                tv_someone_leave.setText(list.get(0).getProviderName());
            }
        }else {
            leaveMessage.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends page, page size 10, the PK id, provider filter, sort code and the clear flag; nothing
     * is sent without PkBaseData.
     */
    private void initRequest(boolean clear) {
        if (pkBaseData!=null){
            TaskRequestPKInteractive taskRequestPKInteractive = new TaskRequestPKInteractive(this, page, 10, pkBaseData.getId(), currentProvideId, orderType,clear);
            taskRequestPKInteractive.start();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 is handled, and data must then be non-null. The row at
        // currentCommonPos gets the returned comment count and top-five chats, and the list
        // redraws only when the count changed.
        if (requestCode == COMMON_REFRESH && resultCode == 11) {
            int commonnum = data.getIntExtra("commonnum", 0);
            InteractiveInfo interactiveInfo = list.get(currentCommonPos);
            ArrayList chats_top5= data.getParcelableArrayListExtra("data");
            if (interactiveInfo.getChatsCount()!=commonnum){
                interactiveInfo.setChatsCount(commonnum);
                interactiveInfo.setChats_top5(chats_top5);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
