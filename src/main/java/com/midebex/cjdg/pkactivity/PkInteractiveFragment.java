/*
 * Shows a paged list of interactive messages for one PK, taken from the "data" and "type"
 * arguments, and lets the user like an item, open its detail page, filter by one author, and
 * change the sort order. Every fetch starts TaskRequestPKInteractive with the page, a page size of
 * 10, the PK id, the author filter and the order type, plus a flag that is true for reloads and
 * false only for load-more. Pull-to-refresh, load-more, EventBus refreshes and the sort popup all
 * share page, currentProvideId and orderType, so each full reload resets page to 1 first. The sort
 * popup stages a choice in orderType1 and applies it only when an option is tapped, and while it
 * is open, scrolling and item actions are blocked. onresultBack merges each fetched page into
 * list, and onActivityResult copies comment changes back from the detail page.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PkInteractiveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    WrapAdapter adapter;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    /**
     * Checked by lazyLoad; it starts true and nothing in this class changes it, so only an empty
     * list decides whether the first load runs.
     */
    boolean hasComplete = true;
    /**
     * Backing list handed to adapter1; the click handlers index into it by adapter position, so it
     * must stay in step with what the adapter shows.
     */
    List<InteractiveInfo> list = new ArrayList<>();
    boolean hadHide = false;
    public boolean isComment = false;
    @ViewInject(click = "onClick", id = R.id.ll_condition)
    LinearLayout ll_condition;
    @ViewInject(id = R.id.tv_all_leaving_message)
    TextView tv_all_leaving_message;
    @ViewInject(id = R.id.tv_all_chose)
    TextView tv_all_chose;
    @ViewInject(id = R.id.ll_someone)
    LinearLayout ll_someone;
    @ViewInject(id = R.id.tv_someone_leave)
    TextView tv_someone_leave;
    @ViewInject(id = R.id.tv_condition_name)
    TextView tv_condition_name;
    private PopupWindow order_by_time_hot_pop;
    /**
     * Header row above the items; onresultBack leaves it visible only when the last fetch returned
     * at least one item.
     */
    private View leaveMessage;
    private Context context;

    private int currentPos = -1;//当前点赞的所在list的index
    /**
     * Index of the item whose detail page was opened last; onActivityResult updates that entry, so
     * it must still point at the same item when the page returns.
     */
    private int currentCommonPos = -1;
    /**
     * Page of the latest request, starting at 1; load-more increments it and every reload resets
     * it to 1.
     */
    private int page = 1;

    private Gson gson = new Gson();

    private boolean needClear;
    private AdapterRankingInteractive adapter1;
    private PkBaseData pkBaseData;
    private String pkType;
    private String pkTypeName;
    private int COMMON_REFRESH = 23;//跳转到评论页面刷新数据的
    /**
     * Author filter, where empty means all authors; see-him sets it and the all-messages label
     * clears it, and every request passes it, so load-more and refresh keep the filter.
     */
    private String currentProvideId = "";
    private String type;
    private String title;
    private String orderType = "0";//0是时间排序，1是热度排序，2是按大小排序
    /**
     * Sort choice picked in the popup but not yet applied; oderByTimeOrHot(true) copies it into
     * orderType.
     */
    private String orderType1;
    /**
     * Read by the layout manager's canScrollVertically, so false freezes scrolling while the sort
     * popup is open.
     */
    private boolean listViewCanScroll = true;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pk_show_fragment, null);
    }

    @Override
    protected void initView(View view) {
        type = getArguments().getString("type");
        EventBus.getDefault().register(this);
        // The parcelable must be present, because pkType, pkTypeName and every request read from
        // it.
        pkBaseData = getArguments().getParcelable("data");
        swip_view.setOnRefreshListener(this);
        // Appending "" turns the values into strings, so a null type name becomes the text "null".
        pkType = pkBaseData.getPkType() + "";
        pkTypeName = pkBaseData.getPkTypeName() + "";

        list_view.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return listViewCanScroll;
            }
        });
        adapter1 = new AdapterRankingInteractive((BaseActivity) getActivity(), list, pkTypeName);
        adapter1.setPkBaseData(pkBaseData);
        list_view.setAdapter(adapter1);
        adapter = list_view.getAdapter();
        // Load-more keeps the current filter and order and passes false, so the next page is
        // appended; e.g. after pages 1 and 2 the list holds up to 20 items and this asks for page
        // 3.
        list_view.setLoadMoreListener(list_view.getFootView(getActivity()), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                needClear = false;
                page++;
                new TaskRequestPKInteractive(PkInteractiveFragment.this, page, 10, pkBaseData.getId(),
                        currentProvideId, orderType, false).start();
            }
        });
        // Ignored while the sort popup is open or for "history" lists. An item already marked "1"
        // only gets a toast; otherwise the like request starts and the item is updated locally at
        // once, so a second tap gets the toast.
        adapter1.setLikeClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                if (order_by_time_hot_pop != null && order_by_time_hot_pop.isShowing()) {
                    return;
                }
                if ("history".equals(type)) {
                    return;
                }
                InteractiveInfo interactiveInfo1 = list.get(position);
                if ("1".equals(interactiveInfo1.getIsLiked())) {
                    ToastUtil.toast(getActivity(), getContent(R.string.you_have_like));
                } else {
                    currentPos = position;
                    // Gson serializes the item before the local changes below, so the request
                    // carries its state from before the like.
                    new TaskDetailFavor(PkInteractiveFragment.this, gson.toJson(list.get(position))).start();
                    // A count whose string form is "null" is treated as no likes and becomes 1;
                    // any other count rises by one, e.g. 4 becomes 5.
                    if ("null".equals(String.valueOf(interactiveInfo1.getLikeCount()))) {
                        interactiveInfo1.setLikeCount(1);
                    } else {
                        interactiveInfo1.setLikeCount(interactiveInfo1.getLikeCount() + 1);
                    }
                    // 1代表已点过赞
                    interactiveInfo1.setIsLiked("1");
                    adapter.notifyDataSetChanged();

                }
            }
        });

        // Opens the detail page with request code COMMON_REFRESH and remembers the index; the
        // extras are added only when list is non-empty.
        adapter1.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                if ((order_by_time_hot_pop != null && order_by_time_hot_pop.isShowing()) || "history".equals(type)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ActivityInteractivDetails.class);
                currentCommonPos = position;
                if (list != null && list.size() > 0) {
                    intent.putExtra("data", list.get(position));
                    intent.putExtra("type", pkType);
                    intent.putExtra("typeName", pkTypeName);
                }
                startActivityForResult(intent, COMMON_REFRESH);
            }
        });
        // Filters to the tapped item's author: it sets currentProvideId and restarts at page 1
        // with true, so the results replace the list. Unlike the other item actions, it is not
        // skipped for "history" lists.
        adapter1.setseeHim(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                if (order_by_time_hot_pop != null && order_by_time_hot_pop.isShowing()) {
                    return;
                }
                loading_views.load(true);
                InteractiveInfo interactiveInfo1 = list.get(position);
                currentProvideId = interactiveInfo1.getProviderId();
                page = 1;
                new TaskRequestPKInteractive(PkInteractiveFragment.this, page, 10, pkBaseData.getId(),
                        currentProvideId, orderType, true).start();
            }
        });

        // Inflated against list_view with attachToRoot false, so it gets layout params without
        // being attached; addHeaderView does the adding.
        leaveMessage = LayoutInflater.from(getActivity()).inflate(R.layout.head_leave_message, list_view, false);
        list_view.addHeaderView(leaveMessage);
        // Binds the @ViewInject fields against the header view, so that fields whose ids sit in
        // that layout are resolved before the listeners below use them.
        FinalActivity.initInjectedView(this, leaveMessage);

        // Clears the author filter and reloads page 1 with the current order.
        tv_all_leaving_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading_views.load(true);
                currentProvideId = "";
                page = 1;
                new TaskRequestPKInteractive(PkInteractiveFragment.this, page, 10, pkBaseData.getId(),
                        currentProvideId, orderType, true).start();
            }
        });
        // Behaves the same as the item click, so both routes set currentCommonPos and return
        // through onActivityResult.
        adapter1.toInteractiveDetails(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                if ((order_by_time_hot_pop != null && order_by_time_hot_pop.isShowing()) || "history".equals(type)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ActivityInteractivDetails.class);
                currentCommonPos = position;
                if (list != null && list.size() > 0) {
                    intent.putExtra("data", list.get(position));
                    intent.putExtra("type", pkType);
                    intent.putExtra("typeName", pkTypeName);
                }
                startActivityForResult(intent, COMMON_REFRESH);
            }
        });
        ll_condition.setVisibility(View.VISIBLE);
        // The default label matches the starting orderType "0".
        title = getContent(R.string.tv_text_base_on_time);
    }

    /**
     * Bound to ll_condition through its annotation. If the popup is open, the staged choice is
     * reset to orderType and the shown label kept, then it closes without a reload; otherwise it
     * opens.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.ll_condition) {
            if (order_by_time_hot_pop != null && order_by_time_hot_pop.isShowing()) {
                orderType1 = orderType;
                title = tv_condition_name.getText().toString();
                oderByTimeOrHot(false);
            } else {
                showOderPopupWindow();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hidden page closes the popup without reloading; the activity check matters because
        // oderByTimeOrHot works on the activity's window.
        if (!isVisibleToUser && getActivity() != null) {
            oderByTimeOrHot(false);
        }
    }

    /**
     * Restores the background and re-enables clicks and scrolling. Only when show is true does it
     * commit orderType1, reset paging to page 1 and request data.
     */
    private void oderByTimeOrHot(boolean show) {
        TextUtil.setBackgroundAlpha(getActivity(), 1f);
        tv_condition_name.setText(title);
        if (order_by_time_hot_pop != null && order_by_time_hot_pop.isShowing())
            order_by_time_hot_pop.dismiss();
        if (show) {
            page = 1;
            orderType = orderType1;
            loading_views.load(true);
            new TaskRequestPKInteractive(PkInteractiveFragment.this, page, 10, pkBaseData.getId(),
                    currentProvideId, orderType, true).start();
        }
        // Done on both paths, so closing the popup this way always restores item clicks and
        // scrolling.
        adapter1.setClickAble(true);
        listViewCanScroll = true;
    }

    /**
     * Builds a new popup on each call, 80dp wide, dims the window to 0.4 alpha and drops it below
     * ll_condition. Each option stages its order value and label, then calls
     * oderByTimeOrHot(true).
     */
    private void showOderPopupWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pk_order_by_time_and_hot, null);
        order_by_time_hot_pop = new PopupWindow(view, UtileUse.dip2px(80), ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        int[] location = new int[2];
        ll_condition.getLocationOnScreen(location);
        TextUtil.setBackgroundAlpha(getActivity(), 0.4f);
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // close the popup, which fires the dismiss listener.
        order_by_time_hot_pop.setBackgroundDrawable(new BitmapDrawable());
        order_by_time_hot_pop.setFocusable(true);
        order_by_time_hot_pop.setOutsideTouchable(true);
        order_by_time_hot_pop.showAsDropDown(ll_condition);
        TextView order_by_time = (TextView) view.findViewById(R.id.order_by_time);
        TextView order_by_hot = (TextView) view.findViewById(R.id.order_by_hot);
        TextView order_by_size = (TextView) view.findViewById(R.id.order_by_size);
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
        // Outside-touch dismissal skips oderByTimeOrHot, so this restores dimming and scrolling
        // itself and leaves the staged choice unapplied.
        order_by_time_hot_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                TextUtil.setBackgroundAlpha(getActivity(), 1f);
                listViewCanScroll = true;
            }
        });
        // Set last, so scrolling stays blocked until the popup goes away.
        listViewCanScroll = false;
    }

    /**
     * Runs on the main thread when a RefreshData event is posted, reloading page 1 with the
     * current filter and order while the refresh spinner shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshData refreshData) {
        needClear = true;
        swip_view.setRefreshing(true);
        page = 1;
        new TaskRequestPKInteractive(PkInteractiveFragment.this, page, 10, pkBaseData.getId(), currentProvideId,
                orderType, true).start();
    }

    /**
     * Same reload, triggered by a DeleItemPost from ActivityMeUpload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessage(ActivityMeUpload.DeleItemPost deleItemPost) {
        needClear = true;
        swip_view.setRefreshing(true);
        page = 1;
        new TaskRequestPKInteractive(PkInteractiveFragment.this, page, 10, pkBaseData.getId(), currentProvideId,
                orderType, true).start();
    }

    /**
     * The first load runs only once the fragment is prepared and visible and the list is still
     * empty, so returning to a page with data does not refetch.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        if (list.size() > 0 || !hasComplete) {
            return;
        }
        needClear = true;
        loading_views.load(false);
        page = 1;
        new TaskRequestPKInteractive(PkInteractiveFragment.this, page, 10, pkBaseData.getId(), currentProvideId,
                orderType, true).start();
    }

    /**
     * Pull-to-refresh reloads page 1, keeping the author filter and sort order.
     */
    @Override
    public void onRefresh() {
        needClear = true;
        page = 1;
        new TaskRequestPKInteractive(PkInteractiveFragment.this, page, 10, pkBaseData.getId(), currentProvideId,
                orderType, true).start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * When showLoaddingView is true, the old items are dropped first (reloads); otherwise result
     * is appended (load-more). A null or empty result hides the header, and a non-empty one shows
     * it with either the first item's author name, when filtered, or the "all" label.
     */
    public void onresultBack(List<InteractiveInfo> result, boolean showLoaddingView) {
        loading_views.stop();
        swip_view.setRefreshing(false);
        list_view.initRecyclerView(showLoaddingView, result, 10, loading_views, no_content_view);
        if (showLoaddingView) {
            list.clear();
        }
        if (list.size() == 0 || "watch".equals(type)) {
            leaveMessage.setVisibility(View.GONE);
        }
        if (result != null && result.size() > 0) {
            leaveMessage.setVisibility(View.VISIBLE);
            list.addAll(result);
            if (TextUtil.isEmpty(currentProvideId)) {
                tv_all_leaving_message.setText(R.string.all);
                ll_someone.setVisibility(View.GONE);
            } else {
                ll_someone.setVisibility(View.VISIBLE);
                tv_someone_leave.setText(result.get(0).getProviderName());
            }
        } else {
            leaveMessage.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 from the detail page is handled, and data is read without a null
        // check.
        if (requestCode == COMMON_REFRESH && resultCode==11) {
            int commonnum = data.getIntExtra("commonnum", 0);
            InteractiveInfo interactiveInfo = list.get(currentCommonPos);
            ArrayList top5s = data.getParcelableArrayListExtra("data");

            // The row is redrawn only when the count changed: e.g. 3 stored and 5 returned updates
            // the count and top-five list, while 3 and 3 leaves the item as it is.
            if (interactiveInfo.getChatsCount() != commonnum) {
                interactiveInfo.setChatsCount(commonnum);
                interactiveInfo.setChats_top5(top5s);
                adapter.notifyDataSetChanged();
            }
        }
    }

}
