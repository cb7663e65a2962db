/*
 * Search screen that runs one keyword against both the display-task and the display-shop search
 * endpoints and shows the results in two separate lists. Pressing the keyboard search action with
 * non-empty text fires both requests for page 1; any other editor action, or an empty box, resets
 * both lists through dataInit. Each response callback rewrites only its own list, but both
 * recompute the shared empty view from the sizes of both lists, so whichever response arrives last
 * decides it. The see-more links carry currentSearchText into screens that list every matching
 * task or shop.
 */
package com.midebex.cjdg.exhibit;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 陈列活动显示   请求的是  陈列任务搜索和 陈列门店搜索 这两个接口
 */

public class ActivityDisplayNewSearchc extends BaseActivity {
    @ViewInject(id = R.id.cruise_search_icon)
    ImageView cruise_search_icon;
    @ViewInject(id = R.id.request_search_text)
    EditText request_search_text;
    @ViewInject(id = R.id.recycler_view_task)
    WrapRecyclerView recycler_view;
    @ViewInject(id = R.id.recycler_view_shop)
    WrapRecyclerView recycler_view_shop;
    @ViewInject(id = R.id.ll_search_task)
    LinearLayout ll_search_task;
    @ViewInject(id = R.id.tv_see_more_task,click = "onClick")
    TextView tv_see_more_task;
    @ViewInject(id = R.id.ll_search_shop)
    LinearLayout ll_search_shop;
    @ViewInject(id = R.id.see_more_shop,click = "onClick")
    TextView see_more_shop;
    @ViewInject(id = R.id.search_layout,click = "onClick")
    View search_layout;

    /**
     * Both lists are handed to the adapters by reference and are only cleared and refilled in
     * place, never reassigned, so the adapters keep seeing the current data.
     */
    private List<DisplayTaskInfo> listTask = new ArrayList<>();
    private List<DisplayShopInfo> listShop = new ArrayList<>();
    /**
     * Updated on every editor action, searching or not, so the see-more screens receive whatever
     * text was in the box at the last action.
     */
    private String currentSearchText = "";
    private AdapterDisplayNewTaskSearch adapterDisplayNewSearch;
    private AdapterDisplayNewShopSearch adapterdisplaynewshopsearch;
    private Context context = this;
    /**
     * notifyDataSetChanged is called on these adapters as returned by getAdapter, rather than on
     * the adapters built in initRecyclerViewAdapter.
     */
    WrapAdapter taskAdapter;
    WrapAdapter shopAdapter;

    @Override
    public void setContent() {
        setContentView(R.layout.actiivty_display_new_search);
    }

    @Override
    public void initView() {

        // Must run before the listeners below are attached: the editor-action handler calls
        // setSearchText on both adapters and dataInit notifies taskAdapter and shopAdapter, all of
        // which are created here.
        initRecyclerViewAdapter();
        setTitle(R.string.display_search_shop_and_task);
        request_search_text.setHint(getContent(R.string.please_input_search_text));
        request_search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is 0 for an empty box and the text length otherwise, e.g. 3 for "abc".
                TextUtil.layoutChange(TextUtils.isEmpty(s.toString()) ? 0 : s.length(), cruise_search_icon, request_search_text);
            }
        });

        request_search_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both branches assign currentSearchText, so it is never null afterwards; a null
                // Editable falls back to an empty string.
                if (request_search_text.getText() != null) {
                    currentSearchText = request_search_text.getText().toString();
                } else {
                    currentSearchText = "";
                }
                // The keyboard is closed on every editor action, before the search check, so any
                // action key hides it.
                CommonUtils.closeKeybord(request_search_text, mcontext);
                // Both conditions are needed. Non-empty text with another action id, or the search
                // key on an empty box, clears the results instead of searching. A real search
                // always starts at page 1, and the same text then goes to both adapters.
                if (!TextUtil.isEmpty(currentSearchText) && actionId == EditorInfo.IME_ACTION_SEARCH) {//点击了搜索键
                    initInterRequest(currentSearchText, 1);
                    adapterDisplayNewSearch.setSearchText(currentSearchText);
                    adapterdisplaynewshopsearch.setSearchText(currentSearchText);
                } else {
                    dataInit();
                }
                // Returning true consumes the action, so the editor does not run its default
                // handling for it.
                return true;
            }
        });
    }

    /**
     * 数据恢复到最初状态
     */
    private void dataInit() {
        // Empties both lists in place and hides both result sections. The empty view is left as it
        // was.
        listTask.clear();
        listShop.clear();
        ll_search_task.setVisibility(View.GONE);
        ll_search_shop.setVisibility(View.GONE);
        taskAdapter.notifyDataSetChanged();
        shopAdapter.notifyDataSetChanged();
    }

    private void initRecyclerViewAdapter() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view_shop.setLayoutManager(new LinearLayoutManager(this));
        adapterDisplayNewSearch = new AdapterDisplayNewTaskSearch(this, listTask);
        adapterdisplaynewshopsearch = new AdapterDisplayNewShopSearch(this, listShop);
        // Only the shop adapter receives loading_views and setShowFoc(true); the task adapter gets
        // neither.
        adapterdisplaynewshopsearch.setLoading(loading_views);
        adapterdisplaynewshopsearch.setShowFoc(true);
        recycler_view.setAdapter(adapterDisplayNewSearch);
        recycler_view_shop.setAdapter(adapterdisplaynewshopsearch);
        taskAdapter = recycler_view.getAdapter();
        shopAdapter = recycler_view_shop.getAdapter();
        adapterDisplayNewSearch.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                // position indexes listTask directly, so adapter positions must match the backing
                // list.
                DisplayTaskInfo info = listTask.get(position);
                Intent intent = new Intent(context, ActivityDisplayTaskTurnShop.class);
                intent.putExtra("displayTaskId", info.getDisplayTaskId());
                // A task click opens ActivityDisplayTaskTurnShop with isShowFoc false and
                // isShowReview true. The shop click below sends isShowFoc true.
                intent.putExtra("isShowFoc", false);
                intent.putExtra("isShowReview", true);
                startActivity(intent);
            }
        });
        adapterdisplaynewshopsearch.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                DisplayShopInfo info = listShop.get(position);
                Intent intent = new Intent(context, ActivityDisplayShopTurnTask.class);
                intent.putExtra("isShowFoc", true);
                intent.putExtra("isShowReview", true);
                intent.putExtra("shopId", info.getShopId());
                startActivity(intent);

            }
        });
    }

    /**
     * 初始化数据请求
     */
    private void initInterRequest(final String currentSearchText, int pageNo) {
        // Starts the task and shop requests one after the other without waiting, with needClear
        // true for both; nothing here orders their two callbacks.
        displayTaskRequest(currentSearchText, pageNo, true);
        displayshopRequest(currentSearchText, pageNo, true);
    }


    private void displayshopRequest(final String keyword, int pageNo, final boolean needClear) {
        // loading_views is shared by both requests, and each callback calls stop(), so the first
        // response to come back stops it while the other request may still be pending.
        loading_views.load(true);
        HttpNewDisplay.displayShopRequest(this, keyword, pageNo, DisplayShopBeanExternal.class, new IResponseCall<DisplayShopBeanExternal>() {
            @Override
            public void onSuccess(DisplayShopBeanExternal result) {
                loading_views.stop();
                searShopReturn(needClear, result);
            }

            @Override
            public void onFail() {
                // On failure only the loading view stops; the lists and section visibility stay as
                // the previous search left them.
                loading_views.stop();
            }
        });

    }

    private void displayTaskRequest(final String keyword, int pageNo, final boolean needClear) {
        loading_views.load(true);
        HttpNewDisplay.displayTaskRequest(this, keyword, pageNo, 15, true, DisplayTaskBeanExternal.class, new IResponseCall<DisplayTaskBeanExternal>() {
            @Override
            public void onSuccess(DisplayTaskBeanExternal result) {
                loading_views.stop();
                searTaskReturn(needClear, result);
            }

            @Override
            public void onFail() {
                loading_views.stop();
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_see_more_task:
                /**
                 * 查看更多任务
                 */
                Intent intent = new Intent(this, ActivityDisplaySearchAllTask.class);
                // The full-list task screen gets isShowFoc false and isShowReview false, whereas a
                // task item click sends isShowReview true.
                intent.putExtra("searchText", currentSearchText);
                intent.putExtra("isShowFoc", false);
                intent.putExtra("isShowReview", false);
                startActivity(intent);
                break;
            case R.id.see_more_shop:
            /**
             * 查看更多门店
             */
                Intent intent1 = new Intent(this, ActivityDisplaySearchAllShop.class);
                // The full-list shop screen gets isShowFoc true and isShowReview false. No
                // searchFlag or taskId is sent, so that screen uses its defaults.
                intent1.putExtra("searchText", currentSearchText);
                intent1.putExtra("isShowFoc", true);
                intent1.putExtra("isShowReview", false);
                startActivity(intent1);
                break;
            case R.id.search_layout:
                // Passes a fixed 2 to layoutChange rather than the text length the watcher uses,
                // then gives the field focus and opens the keyboard.
                TextUtil.layoutChange(2, cruise_search_icon, request_search_text);
                request_search_text.requestFocus();
                request_search_text.setFocusableInTouchMode(true);
                CommonUtils.openKeybord(request_search_text);
                break;
        }
    }

    /**
     * The shop list is cleared on every response, whatever needClear is, so each search replaces
     * the previous shop results entirely.
     */
    public void searShopReturn(boolean needClear, DisplayShopBeanExternal result) {
        List<DisplayShopInfo> alist = result.getData().getList();
        listShop.clear();
        if (alist != null && alist.size() > 0) {
            ll_search_shop.setVisibility(View.VISIBLE);
            listShop.addAll(alist);
            no_content_view.setVisibility(View.GONE);
            // See-more appears only for more than 3 shops, e.g. 3 results hide it and 4 show it.
            // All returned rows are still added to the list.
            if (alist.size() > 3) {
                see_more_shop.setVisibility(View.VISIBLE);
            } else {
                see_more_shop.setVisibility(View.GONE);
            }
        } else {
            no_content_view.setVisibility(View.VISIBLE);
            ll_search_shop.setVisibility(View.GONE);
            see_more_shop.setVisibility(View.GONE);
        }
        // The branch above set the empty view from this list alone; this check overrides it using
        // both lists. With 0 shops and 2 tasks, for example, the empty view ends up hidden.
        if (listTask.size() == 0 && listShop.size() == 0) {
            no_content_view.setVisibility(View.VISIBLE);
        } else {
            no_content_view.setVisibility(View.GONE);
        }
        shopAdapter.notifyDataSetChanged();
    }

    /**
     * Same flow as searShopReturn, applied to tasks: listTask is always replaced, and
     * tv_see_more_task shows only when more than 3 tasks come back.
     */
    public void searTaskReturn(boolean needClear, DisplayTaskBeanExternal result) {
        List<DisplayTaskInfo> alist = result.getData().getList();
        listTask.clear();
        if (alist != null && alist.size() > 0) {
            ll_search_task.setVisibility(View.VISIBLE);
            listTask.addAll(result.getData().getList());
            no_content_view.setVisibility(View.GONE);
            if (alist.size() > 3) {
                tv_see_more_task.setVisibility(View.VISIBLE);
            } else {
                tv_see_more_task.setVisibility(View.GONE);
            }
        } else {
            no_content_view.setVisibility(View.VISIBLE);
            ll_search_task.setVisibility(View.GONE);
            tv_see_more_task.setVisibility(View.GONE);
        }
        // Recomputed from both lists, so the empty view stays hidden if the shop search already
        // returned rows.
        if (listTask.size() == 0 && listShop.size() == 0) {
            no_content_view.setVisibility(View.VISIBLE);
        } else {
            no_content_view.setVisibility(View.GONE);
        }
        taskAdapter.notifyDataSetChanged();
    }
}
