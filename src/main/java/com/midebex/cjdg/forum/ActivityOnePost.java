/*
 * Shows one user's posts under a collapsing toolbar titled with the name and head icon passed in
 * the intent. Posts come from TaskGetUserBbsForumList in pages of 10, and each page is handed to
 * onListBack. The first page loads in initView, and again on resume when the static needRefrash
 * flag is set; the list footer requests the following pages. The post at click_pos can be updated
 * in two ways: by an activity result with request code 101, or by a FourmInfo event. The event
 * also keeps the current user's entry in the post's like list in step. The comment bar is visible
 * only while the keyboard is up.
 */
package com.midebex.cjdg.forum;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IKeyboardStateChangedListener;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.FavortItem;
import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 他/她的帖子
 */
public class ActivityOnePost extends BaseActivity implements IKeyboardStateChangedListener {
    /**
     * Static, so another screen can set it; onResume clears it and reloads page 1.
     */
    public static boolean needRefrash;
    @ViewInject(id = R.id.post_list)
    WrapRecyclerView post_list;
    @ViewInject(id = R.id.main_lay)
    View main_lay;
    WrapAdapter mWrapAdapter;
    @ViewInject(id = R.id.ed_content)
    EditText ed_content;
    @ViewInject(id = R.id.send_bt)
    TextView send_bt;
    @ViewInject(id = R.id.commen_bottom)
    LinearLayout commen_bottom;

    @ViewInject(id = R.id.toolbar_layout)
    CollapsingToolbarLayout toolbar_layout;

    @ViewInject(id = R.id.head_icon_info)
    CircleImageView head_icon_info;
    String userId;
    String name;
    String headIcon;

    List<FourmInfo> list = new ArrayList<FourmInfo>();
    int page = 1;
    /**
     * -1 means no post is selected; both update paths do nothing while it is negative.
     */
    int click_pos = -1;

    public EditText getEd_content() {
        return ed_content;
    }

    public TextView getSend_bt() {
        return send_bt;
    }

    @Override
    public void setContent() {
        setContentView(R.layout.activity_one_post);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so FourmInfo events reach this screen
        // only while it exists.
        EventUtil.register(this);
        userId = getIntent().getStringExtra("sysUserId");
        name = getIntent().getStringExtra("name");
        headIcon = getIntent().getStringExtra("headIcon");
        ViewUtile.setHeadIcon(mcontext, head_icon_info, headIcon);
        toolbar_layout.setTitle(name);
        toolbar_layout.setExpandedTitleTextAppearance(R.style.Title_Text_Appearance_big);
        toolbar_layout.setCollapsedTitleTextAppearance(R.style.Title_Text_Appearance);
        // Passes this activity as the listener, so keyboard changes call onKeyboardShow and
        // onKeyboardHide.
        ViewUtile.controlKeyboardLayout(main_lay, this);

        post_list.setLayoutManager(new LinearLayoutManager(this));
        AdapterForumList2 adapterForumList2 = new AdapterForumList2(this, list, Width);
        adapterForumList2.setLoading(loading_views);
        post_list.setAdapter(adapterForumList2);
        mWrapAdapter = post_list.getAdapter();
        post_list.setItemAnimator(new DefaultItemAnimator());
        View footView = post_list.getFootView(mcontext);

        post_list.setLoadMoreListener(footView, new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // The pre-increment makes the first footer request ask for page 2; false marks it
                // as a later page.
                new TaskGetUserBbsForumList(ActivityOnePost.this, (++page) + "", "10", userId, false).execute();
            }
        });

        loading_views.load(true);
        loadData();
    }

    private void loadData() {
        // Always asks for page 1 and relies on page still being 1 from its initial value.
        new TaskGetUserBbsForumList(this, "1", "10", userId, true).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefrash) {
            needRefrash = false;
            // Resets the counter so footer loads after this reload continue from page 2.
            page = 1;
            new TaskGetUserBbsForumList(this, "1", "10", userId, true).execute();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs request code 101, returned data and a selected post; otherwise the result is
        // ignored.
        if (requestCode == 101 && data != null && click_pos >= 0) {
            FourmInfo info = list.get(click_pos);
            // Missing extras fall back to the post's current like count and like state, so absent
            // values change nothing.
            int likeNum = data.getIntExtra("likeNum", info.getActivityFavour());
            int isLike = data.getIntExtra("isLike", info.getFavourId());
            info.setFavourId(isLike);
            info.setActivityFavour(likeNum);
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void onListBack(List<FourmInfo> li, boolean firstPage) {
        loading_views.stop();
        // Gets the page size 10 and the first-page flag even when li is null or empty.
        post_list.initRecyclerView(firstPage, li, 10);

        // A null or empty page leaves the list as it was, even on a first-page load.
        if (li != null && li.size() > 0) {
            if (firstPage)
                list.clear();
            list.addAll(li);
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onKeyboardShow() {
        commen_bottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardHide() {
        commen_bottom.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Subscribe
    public void onEventMainThread(FourmInfo addInfo) {
        if (addInfo != null && click_pos >= 0) {
            FourmInfo info = list.get(click_pos);
            // A favour id above 0 counts as liked. Liked before and not liked in the event means
            // the first like entry created by the current user is removed.
            if (info.getFavourId() > 0 && addInfo.getFavourId() <= 0) {
                List<FavortItem> favourList = info.getFavortItemList();
                FavortItem itemToRemove = null;
                if (favourList != null) {
                    for (int i = 0; i < favourList.size(); i++) {
                        if (UserManager.getUser().getSysUserId().equals(favourList.get(i).getCreateUser())) {
                            itemToRemove = favourList.get(i);
                            break;
                        }
                    }
                    if (itemToRemove != null) {
                        favourList.remove(itemToRemove);
                    }
                }
            } else if (info.getFavourId() <= 0 && addInfo.getFavourId() > 0) {
                List<FavortItem> favourList = info.getFavortItemList();
                FavortItem item = new FavortItem();
                item.setNickName(UserManager.getUser().getNickName());
                item.setName(UserManager.getUser().getName());
                item.setCreateUser(UserManager.getUser().getSysUserId());
                item.setHeadPic(UserManager.getUser().getHeadPic());
                item.setFavourRelId(info.getActivityId());
                item.setShowName(TextUtil.setNameOrNickName(UserManager.getUser().getName(), UserManager.getUser().getNickName()));
                if (favourList != null) {
                    favourList.add(item);
                }
            }

            // The counts and like state are copied after the like list is adjusted, because the
            // checks above compare against the old favour id.
            info.setNum(addInfo.getNum());
            info.setBbsTopicReply(addInfo.getBbsTopicReply());
            info.setFavourId(addInfo.getFavourId());
            info.setActivityFavour(addInfo.getActivityFavour());
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * True when any entry's name equals myName, matched by name and not by user id; false for a
     * null list or null name.
     */
    private boolean checkLike(List<FavortItem> list, String myName) {
        boolean isLike = false;
        if (list != null && myName != null) {
            for (int i = 0; i < list.size(); i++) {
                if (myName.equals(list.get(i).getName())) {
                    isLike = true;
                    break;
                }
            }
        }
        return isLike;
    }
}
