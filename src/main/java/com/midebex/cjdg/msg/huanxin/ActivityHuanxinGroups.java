/*
 * Lists the user's chat groups so one can be chosen as the target for sharing content, with a
 * local filter by name. initView starts TaskGetHuanXinGroupList, and onGroupDataReturn appends
 * each page both to originallist, the full set, and to list, which the adapter shows, while saving
 * every group as a contact through DemoHelper. The search watcher rebuilds list from originallist
 * on each edit. Row clicks toggle check flags, and the confirm menu item opens ChatActivity for
 * the checked group with the share data and chat type, then finishes.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.exchange.SingleChoseClick;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.ShareDataInfo;
import com.hyphenate.easeui.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityHuanxinGroups extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /** 群组列表 */
    List<EMGroupChild> list = new ArrayList<EMGroupChild>();
    private WrapAdapter adapter;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView recycleview;
    @ViewInject(id = R.id.cruise_search_icon)
    private ImageView cruise_search_icon;
    @ViewInject(id = R.id.search_layout)
    private RelativeLayout search_layout;
    @ViewInject(id = R.id.request_search_text)
    private EditText request_search_text;
    /**
     * Defaults to single chat when the caller passes no "chatType" extra.
     */
    private int chatType;
    /**
     * Never assigned here, so it is passed to the group-list task as false.
     */
    private boolean needClear;
    /**
     * Unfiltered copy of every loaded group; filtering always starts from it, never from list.
     */
    private List<EMGroupChild> originallist = new ArrayList<EMGroupChild>();
    /**
     * Scratch list reused for each filter result before it is copied into list.
     */
    private List<EMGroupChild> newlist= new ArrayList<EMGroupChild>();
    private ShareDataInfo sharedata;
    @Override
    public void setContent() {
        setContentView(R.layout.activity_huanxin_groups_include_search);
        // Binds the @ViewInject fields against the search_view subtree, where the search bar views
        // live.
        FinalActivity.initInjectedView(this,findViewById(R.id.search_view));
    }

    @Override
    public void initView() {
        sharedata = getIntent().getParcelableExtra("sharedata");
        chatType = getIntent().getIntExtra("chatType",EaseConstant.CHATTYPE_SINGLE);
        this.loading_views.load(true);
        new TaskGetHuanXinGroupList(this,needClear).start();
        search_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = request_search_text.getText().toString();
                if (TextUtil.isEmpty(str)) {
                    TextUtil.deleteSearchFrame(ActivityHuanxinGroups.this, 1, request_search_text, cruise_search_icon);
                }
            }
        });
        request_search_text.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // list is emptied first and refilled from originallist, either in full when the
                // text is empty or with matches only.
                list.clear();
                if (TextUtil.isEmpty(str)) {
                    TextUtil.deleteSearchFrame(ActivityHuanxinGroups.this, 0, request_search_text, cruise_search_icon);
                    list.addAll(originallist);
                } else {
                    newlist.clear();
                    for (int i = 0; i < originallist.size(); i++) {
                        // Matching is a case-sensitive substring test on the chat name; for
                        // example, "Sales" matches "Team Sales" but not "sales team".
                        if (originallist.get(i).getChatName().contains(str)) {
                            newlist.add(originallist.get(i));
                        }
                    }
                    list.addAll(newlist);
                }
                adapter.notifyDataSetChanged();
            }
        });
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        AdapterHuanXinGroups adapterH = new AdapterHuanXinGroups(this, list);
        recycleview.setAdapter(adapterH);
        adapter =  recycleview.getAdapter();
        adapterH.setitemClick(new SingleChoseClick() {
            @Override
            public void Click(int checkedPosition, int preCheckedPosition) {
                // -1 means no position. Toggling the new and the previous position moves the check
                // mark: with row 2 checked, tapping row 5 passes (5, 2), turning row 5 on and row
                // 2 off.
                if (checkedPosition!=-1) {
                    list.get(checkedPosition).setCheck(!list.get(checkedPosition).isCheck());
                }
                if (preCheckedPosition!=-1) {
                    list.get(preCheckedPosition).setCheck(!list.get(preCheckedPosition).isCheck());
                }
                adapter.notifyDataSetChanged();
            }
        });
        swip_view.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View view) {

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, 1, 1, getContent(R.string.sure)).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each checked row starts ChatActivity with the group id as "userId"; with nothing checked
        // nothing happens, and the item is still reported as handled.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                Intent intent = new Intent(ActivityHuanxinGroups.this, ChatActivity.class);
                intent.putExtra("userId", list.get(i).getHxGroupId());
                intent.putExtra("NickName", list.get(i).getChatName());
                intent.putExtra("shareData", sharedata);
                intent.putExtra("share", true);
                intent.putExtra("chatType", chatType);
                startActivity(intent);
                finish();
            }
        }
        return true;
    }
    @Override
    public void onRefresh() {
        swip_view.setRefreshing(false);
    }

    /**
     * Unlike the search screen, the recycler state is updated before the null check, so a null
     * page still reaches initRecyclerView.
     */
    public void onGroupDataReturn(List<EMGroupChild> list_now,boolean needClear) {
        loading_views.stop();
        recycleview.initRecyclerView(needClear, list_now, 10, loading_views, no_content_view);
        if (list_now==null){
            return;
        }
        if (needClear){
            list.clear();
            originallist.clear();
        }
        for (int i = 0; i < list_now.size(); i++) {
            EMGroupChild emGroupChild = list_now.get(i);
            // Each group is stored as a contact keyed by its group id, with the chat name as both
            // nick and name and an empty initial letter.
            EaseUser easeUser = new EaseUser(emGroupChild.getHxGroupId());
            easeUser.setAvatar(emGroupChild.getGroupImg());
            easeUser.setNick(emGroupChild.getChatName());
            easeUser.setName(emGroupChild.getChatName());
            easeUser.setInitialLetter("");
            DemoHelper.getInstance().saveContact(easeUser);
        }
        originallist.addAll(list_now);
        list.addAll(list_now);
        adapter.notifyDataSetChanged();
    }


}
