/*
 * Lets the user search a paged list of users, mark up to ten of them, and send the share payload
 * from the launching intent to a chat screen. The selection is held in three places that must
 * agree: each bean's selected flag, mapUser keyed by sys user id, and listTagSelect, which feeds
 * the tag strip. Typing and pull-to-refresh reload page 1, and reaching the footer loads the next
 * page. onResultReturn sets each fetched bean's flag from mapUser, so marks survive reloads. The
 * confirm menu item opens a one-to-one chat when one person is chosen, and otherwise a message
 * screen with the whole map.
 */
package com.midebex.cjdg.cruiseshop;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.exchange.SingleChoseClick;
import com.midebex.cjdg.info.CruiseRequestEntity;
import com.midebex.cjdg.info.CruiseRequestUserBean;
import com.midebex.cjdg.msg.ActivityMessage;
import com.midebex.cjdg.msg.huanxin.ChatActivity;
import com.midebex.cjdg.msg.huanxin.DemoHelper;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.GroupTagView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityCruiseChosePeople extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Rows shown in the recycler view. A refresh result replaces them and a load-more result is
     * appended to them.
     */
    List<CruiseRequestUserBean> list = new ArrayList<>();

    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    /**
     * Holds whatever the recycler view returns from getAdapter after setAdapter. Change
     * notifications go to this adapter, not to the AdapterCruisePeople passed in.
     */
    private WrapAdapter adapter;
    /**
     * Page for the next request. A refresh sets it to 1 and each load-more adds one, so refresh
     * then two load-mores ask for pages 1, 2 and 3.
     */
    private int page = 0;
    /**
     * Last trimmed search text. Load-more and pull-to-refresh reuse it so paging stays within the
     * current search.
     */
    private String filiter = "";
    /**
     * Index in list of the last tapped row, or -1 before any tap.
     */
    private int lastCurrent = -1;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_cruise_chose_share);
    }

    @ViewInject(id = R.id.search_layout)
    RelativeLayout search_layout;

    @ViewInject(id = R.id.cruise_search_icon)
    ImageView cruise_search_icon;

    @ViewInject(id = R.id.request_search_text)
    EditText request_search_text;
    @ViewInject(id = R.id.already_select_layout)
    RelativeLayout already_select_layout;

    @ViewInject(id = R.id.already_select_view)
    GroupTagView already_select_view;

    /**
     * Callers turn the chosen-people strip on when the selection grows to one and off when it
     * drops to zero.
     */
    private void setSelectView(boolean isShow) {
        if (isShow) {
            already_select_layout.setVisibility(View.VISIBLE);
        } else {
            already_select_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Filled once from intent extras in initShareData and passed on to whichever screen the
     * confirm action opens.
     */
    private ShareData shareData = new ShareData();
    /**
     * Chosen users keyed by getSysUserId. Its size decides between a single chat and the message
     * screen, and setListDataState checks it to re-mark users on fetched pages.
     */
    private HashMap<String, CruiseRequestUserBean> mapUser = new HashMap<>();
    //已选择人
    private ArrayList<CruiseRequestUserBean> listTagSelect = new ArrayList<>();

    @Override
    public void initView() {
        // Runs first so shareData is filled before the confirm menu can be used.
        initShareData();
        setTitle(getContent(R.string.chose_people));
        request_search_text.setHint(getContent(R.string.please_enter_a_name_phone_num));
        list_view.setLayoutManager(new LinearLayoutManager(this));
        AdapterCruisePeople adapter = new AdapterCruisePeople(this, list);
        list_view.setAdapter(adapter);
        this.adapter = list_view.getAdapter();
        swip_view.setOnRefreshListener(this);
        //加载更多
        list_view.setLoadMoreListener(list_view.getFootView(this), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // Load-more shows the loading view and asks for the next page with the current
                // filter. pulldown is false, so the page number increments and the results are
                // appended.
                loading_views.load(true);
                loadUserList(false, filiter);
            }
        });
        request_search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change stores the trimmed filter and starts a new page-1 request.
                filiter = s.toString().trim();
                loadUserList(true, filiter);
                // Passes the trimmed length, so text made only of spaces counts as empty and the
                // hint layout is restored.
                layoutChange(s.toString().trim().length());
            }
        });
        adapter.setitemClick(new SingleChoseClick() {
            @Override
            public void Click(int current, int type) {
                CruiseRequestUserBean bean = list.get(current);
                // With ten already chosen, tapping an unselected row only shows the limit toast.
                // Tapping a selected row still deselects it, so the count can drop back below ten.
                if (listTagSelect.size() == 10 && !bean.isSelect()) {
                    ToastUtil.toast(mcontext, R.string.tv_text_share_limit_10_person);
                    return;
                }
                //更新条目状态
                lastCurrent = current;
                // Deselect path: clears the flag, drops the id from mapUser and removes this bean
                // object from the tag list. The strip hides once nothing is left.
                if (bean.isSelect()) {
                    bean.setSelect(false);
                    String key = bean.getSysUserId();
                    if(mapUser.containsKey(key)){
                        mapUser.remove(key);
                    }
                    listTagSelect.remove(bean);
                    if (listTagSelect.size() == 0) {
                        setSelectView(false);
                    }
                } else {
                    // Select path: sets the flag and records the bean in both the map and the tag
                    // list. The strip appears when this is the first choice.
                    bean.setSelect(true);
                    mapUser.put(bean.getSysUserId(), bean);
                    listTagSelect.add(bean);
                    if (listTagSelect.size() == 1) {
                        setSelectView(true);
                    }
                }
                // The strip is rebuilt from the whole tag list on each tap, and the adapter is
                // notified so row marks redraw.
                already_select_view.addButtons(listTagSelect);
                ActivityCruiseChosePeople.this.adapter.notifyDataSetChanged();
            }
        });
        already_select_view.setOnTagButtonSelectedListener(new GroupTagView.OnTagButtonSelectedListener() {
            @Override
            public void OnTagButtonSelected(final int current, Object data) {
                if (data instanceof CruiseRequestUserBean) {
                    // Removes by position (the int overload of remove), using the position the
                    // strip reports for the tapped tag.
                    listTagSelect.remove(current);
                    already_select_view.addButtons(listTagSelect);
                    CruiseRequestUserBean bean = (CruiseRequestUserBean) data;
                    String key = bean.getSysUserId();
                    if(mapUser.containsKey(key)){
                        mapUser.remove(key);
                    }
                    // After a reload, the row for this user is a different bean object from the
                    // one in the tag list. The row's flag is therefore cleared by matching the sys
                    // user id.
                    setHandleShareData(bean);
                    ActivityCruiseChosePeople.this.adapter.notifyDataSetChanged();
                    if(listTagSelect.size()==0){
                        setSelectView(false);
                    }
                }
            }
        });
        already_select_view.setGroupTagType(GroupTagView.GroupTagType.CruiseShopRequest);
    }

    /**
     * Linear scan that clears the flag on the first row with the same sys user id. Nothing changes
     * if that user is not on any loaded page.
     */
    private void setHandleShareData(CruiseRequestUserBean userBean) {
        for (int i = 0; i < list.size(); i++) {
            CruiseRequestUserBean temp=list.get(i);
            if(temp.getSysUserId().equals(userBean.getSysUserId())){
                temp.setSelect(false);
                break;
            }
        }
    }

    /**
     * Copies the title, content, pic and url extras into shareData. "&inApp=0" is appended to the
     * url string as is.
     */
    private void initShareData() {
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        String imgUrl = getIntent().getStringExtra("pic");
        String shareUrl = getIntent().getStringExtra("url");
        shareData.setTitle(title);
        shareData.setContent(content);
        shareData.setPic(imgUrl);
        shareData.setUrl(shareUrl + "&inApp=0");
    }

    @Override
    public void onClick(View v) {
        // A tap anywhere on the search bar opens the keyboard on the search box.
        if (v == search_layout) {
            CommonUtils.openKeybord(request_search_text);
        }

    }

    /**
     * Builds a request from the page and filter and runs TaskgetCruiseChosePeople, passing the
     * pulldown flag along with it.
     */
    private void loadUserList(boolean pulldown, String filter) {
        if (pulldown) {
            page = 1;
        } else {
            page++;
        }

        if (lastCurrent != -1 && list.size() > lastCurrent) {
            list.get(lastCurrent).setSelect(list.get(lastCurrent).isSelect());
        }

        CruiseRequestEntity obj = new CruiseRequestEntity();
        obj.setPage(page);
        obj.setFilter(filter);
        new TaskgetCruiseChosePeople(this, obj, pulldown).execute();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one confirm item with id 1, which onOptionsItemSelected checks.
        menu.add(0, 1, 1, getContent(R.string.sure)).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId_ = item.getItemId();
        if (itemId_ == 1) {
            // With nobody chosen, a toast is shown and the screen stays open.
            if (!mapUser.isEmpty()) {
                if (mapUser.size()==1) {
                    // 只选了一个人时直接进入与该人的单聊
                    CruiseRequestUserBean temp = mapUser.values().iterator().next();
                    // Stores the chosen user's chat login name, nickname, head picture and name
                    // through DemoHelper before the chat opens.
                    DemoHelper.getInstance().saveHuanXinUser(this, temp.getHxLoginName(), temp.getNickName(), temp.getHeadPic(),temp.getName());
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("userId", temp.getHxLoginName());
                    // An empty nickname is replaced with the no_nick string for the chat title.
                    intent.putExtra("NickName", TextUtils.isEmpty(temp.getNickName()) ? getContent(R.string.no_nick) : temp.getNickName());
                    intent.putExtra("shareData", shareData);
                    intent.putExtra("share", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, ActivityMessage.class);
                    // Passes the whole map of chosen users, keyed by sys user id, together with
                    // the share payload.
                    intent.putExtra("shareMap", mapUser);
                    intent.putExtra("shareData", shareData);
                    startActivity(intent);
                }
                // Both paths close the picker after starting the next screen.
                finish();
            } else {
                ToastUtil.toast(this, getContent(R.string.please_select_a_person));
            }

        }
        // Returns true for every item, including ids other than 1.
        return true;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the current search from page 1.
        this.loadUserList(true, filiter);
    }

    /**
     * 异步加载数据回调：
     *
     * @param obj
     * @param isRefrash
     */
    public void onResultReturn(Object obj, boolean isRefrash) {
        // Both spinners are stopped first, so they end even when the result is null.
        swip_view.setRefreshing(false);
        loading_views.stop();
        List<CruiseRequestUserBean> result = (List<CruiseRequestUserBean>) obj;
        list_view.initRecyclerView(isRefrash,result,10);
        // A refresh result replaces the rows; a load-more result is added after the existing ones.
        if (isRefrash) {
            list.clear();
        }
        if(result!=null){
            // Re-marks fetched users that are already in mapUser, so earlier choices stay checked
            // on new pages and searches.
            List tempList=setListDataState(result);
            list.addAll(tempList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Changes the beans in place and returns the same list. Every bean's flag is set to true or
     * false, so no stale flag from an earlier fetch remains.
     */
    private List setListDataState(List<CruiseRequestUserBean> result) {
        for (int i = 0; i < result.size(); i++) {
            CruiseRequestUserBean temp= result.get(i);
            if(mapUser.containsKey(temp.getSysUserId())){
                temp.setSelect(true);
            } else {
                temp.setSelect(false);
            }
        }
        return result;
    }

    /**
     * 点击编辑框没有输入时候，设置图标为居中位置，当输入字符时图标偏移
     *
     * @param textLength
     */
    private void layoutChange(int textLength) {
        // Both casts require the icon and the edit box to sit in a RelativeLayout.
        RelativeLayout.LayoutParams iconParam = (RelativeLayout.LayoutParams) cruise_search_icon.getLayoutParams();
        RelativeLayout.LayoutParams editParam = (RelativeLayout.LayoutParams) request_search_text.getLayoutParams();
        // Empty text: the icon shows, the edit box wraps its content and is centred, and the icon
        // is placed to its left. Together they give a centred search hint.
        if (textLength == 0) {
            cruise_search_icon.setVisibility(View.VISIBLE);
            editParam.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            editParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            request_search_text.setGravity(Gravity.CENTER);
            /**
             * 把搜索图标放到编辑框的左侧
             */
            iconParam.addRule(RelativeLayout.LEFT_OF, R.id.request_search_text);
        } else {
            // Non-empty text: the icon is hidden and the edit box fills the width with
            // left-aligned text.
            cruise_search_icon.setVisibility(View.GONE);
            editParam.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            request_search_text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, the keyboard is hidden when ViewUtile.isShouldHideInput approves the
        // focused view. The event is still dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View view = getCurrentFocus();
            if (ViewUtile.isShouldHideInput(view, ev)) {
                ViewUtile.hideSoftInput(view.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
