/*
 * Searches for a chat group by the number typed into a header search field, lists the match, and
 * lets the user send a join request with a reason from a centered popup. initView inflates the
 * search header into the recycler list and binds its views, and searches at once if a "code" extra
 * was passed. Each search runs TaskHuanXinmemberforNumIntoGroups, whose results come back through
 * getgroupList into the shared lists field that backs the adapter. The popup reads the first entry
 * of lists and sends TaskNoHuanXinMemberRequestIntoGroup, whose reply reaches applyIntoGroupeturn.
 * While popupWindow is showing, dispatchTouchEvent and onKeyUp ignore input to the activity.
 */
package com.midebex.cjdg.msg.huanxin;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityHuanXinSearchIntoGroup extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(id = R.id.recyleView)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.tv_group_name)
    EditText tv_group_name;
    @ViewInject(click = "onClick",id = R.id.cancle)
    TextView cancle;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.cruise_search_icon)
    ImageView cruise_search_icon;
    @ViewInject(click = "onClick", id = R.id.iv_delete)
    ImageView iv_delete;
    private WrapAdapter adapter;
    /**
     * Backing data for the adapter; the join popup always reads index 0 of it.
     */
    private List<HuanXinGroupDetailInfo> lists = new ArrayList<HuanXinGroupDetailInfo>();
    private PopupWindow popupWindow;

    @Override
    public void setContent() {
        this.setContentView(R.layout.base_recycle_list_fragment);
    }

    @Override
    public void initView() {
        list_view.setLayoutManager(new LinearLayoutManager(this));
        String code = getIntent().getStringExtra("code");
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_group_search, list_view, false);
        // Binds the @ViewInject fields against the inflated header, so fields whose ids live in
        // the header layout resolve to views inside it.
        FinalActivity.initInjectedView(this,headView);
        AdapterApplyInputNumIntoGroup adapterApplyInputNumIntoGroup = new AdapterApplyInputNumIntoGroup(this, lists);
        list_view.setAdapter(adapterApplyInputNumIntoGroup);
        // Later refreshes go through the WrapAdapter that the list returns, not the local adapter,
        // so the header is counted with the rows.
        adapter = list_view.getAdapter();
        swip_view.setOnRefreshListener(this);
        list_view.addHeaderView(headView);
        if (code!=null){
            tv_group_name.setText(code);
            // The loading view is started before each search and stopped in getgroupList.
            loading_views.load(true);
            new TaskHuanXinmemberforNumIntoGroups(ActivityHuanXinSearchIntoGroup.this,code,true).execute();
        }
        // The clicked index is not used: any row opens the popup, which works from the first
        // result.
        adapterApplyInputNumIntoGroup.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int i) {
                showPopupWindow();
            }
        });
    }

    private void showPopupWindow() {
        // 自定义布局作为PopupWindow显示的View
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.actiivty_huanxin_into_group_reason, list_view,
                        false);
        // Screen size in pixels gives half-screen layout params; for example, a 1080x1920 display
        // yields 540x960. The popup's own size is then set separately in dp.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth /2, screenHeight /2);
        contentView.setLayoutParams(lp);
        TextView cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        TextView tv_group_name = (TextView) contentView.findViewById(R.id.tv_group_name);
        final EditText ed_apply_reason = (EditText) contentView.findViewById(R.id.ed_apply_reason);
        // Without a result the group name label is left unfilled instead of failing on get(0).
        if (lists.size()>0) {
            HuanXinGroupDetailInfo huanXinGroupDetailInfo = lists.get(0);
            tv_group_name.setText(huanXinGroupDetailInfo.getChatName());
        }
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(contentView);
        // dp2px turns the fixed 270x200 dp box into pixels for the current density.
        popupWindow.setWidth(ViewUtile.dp2px(270, ActivityHuanXinSearchIntoGroup.this));
        popupWindow.setHeight(ViewUtile.dp2px(200, ActivityHuanXinSearchIntoGroup.this));
        // Dims the activity to 0.4 alpha while the popup shows; onDismiss below restores 1.0, so
        // each way the popup closes undims the screen.
        TextUtil.setBackgroundAlpha(this, 0.4f);
        // A background drawable is set so that, with outside-touchable and focusable, a tap
        // outside or the back key dismisses the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(list_view, Gravity.CENTER, 0, 0);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no result the confirm tap does nothing and the popup stays open.
                if (lists.size()>0) {
                    popupWindow.dismiss();
                    HuanXinGroupDetailInfo huanXinGroupDetailInfo = lists.get(0);
                    String reason = "";
                    // An empty field sends an empty reason string rather than null.
                    if (ed_apply_reason.getText()!=null) {
                        reason = ed_apply_reason.getText().toString();
                    }
                    loading_views.load(true);
                    new TaskNoHuanXinMemberRequestIntoGroup(ActivityHuanXinSearchIntoGroup.this,reason,huanXinGroupDetailInfo.getHxGroupId()).execute();
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                TextUtil.setBackgroundAlpha(ActivityHuanXinSearchIntoGroup.this,1.0f);
            }
        });
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false keeps touches from the activity's own views while the popup, a separate
        // window, still gets its own.
        if(popupWindow != null && popupWindow.isShowing()){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Enter in the header field starts a search, but only when no popup is open; an empty
        // field shows a prompt toast instead.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (popupWindow == null || !popupWindow.isShowing()) {
                String key = tv_group_name.getText().toString();
                if (!TextUtils.isEmpty(key)) {
                    loading_views.load(true);
                    new TaskHuanXinmemberforNumIntoGroups(ActivityHuanXinSearchIntoGroup.this, key, true)
                            .execute();
                } else {
                    ToastUtil.toast(this,getContent(R.string.please_enter_the_group_number));
                }
            }
        }
        // The key is always passed on to super, whether or not a search started.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                finish();
                break;
            case R.id.iv_delete:
                tv_group_name.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the spinner; it does not reload.
        swip_view.setRefreshing(false);
    }

    /**
     * Clearing happens before the null check, so a null result with needClear still empties lists
     * but returns before the list or adapter is refreshed.
     */
    public void getgroupList(List<HuanXinGroupDetailInfo> list,boolean needClear) {
        loading_views.stop();
        if (needClear){
            lists.clear();
        }
        if (list == null) {
            return;
        }
        list_view.initRecyclerView(needClear, list, 10, loading_views,
                no_content_view);
        lists.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the message carried in the join-request reply; a null reply only stops the loading
     * view.
     */
    public void applyIntoGroupeturn(GroupRemindInfo info){
        loading_views.stop();
        if (info == null) {
            return;
        }
        ToastUtil.toast(this,info.getInfo());
    }
}
