/*
 * Shows a paged, searchable list of a group's members in which the user ticks members and submits
 * them for removal from the group. Member pages are requested with TaskGetHuaxinGroupMemberList.
 * groupMemberReturn takes each page and, depending on its flag, either replaces or extends
 * `lists`, which is both the adapter's data and the place where selections are kept. The submit
 * menu item joins the ticked members' ids into comma-terminated strings and passes them to
 * TaskDeleGroupMember, and deleteMemberReturn handles that result. When the screen closes, it
 * returns result code 23 with a flag that says whether a deletion came back.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityDeleteUserOutGroups extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    /**
     * Data shared by the adapter, the selection toggle and the submit loop; each member's ticked
     * state is kept on its EaseUser object.
     */
    List<EaseUser> lists = new ArrayList<>();
    @ViewInject(id = R.id.request_search_text)
    EditText request_search_text;
    /**
     * Null until the search text first changes, so the first load and any refresh before typing
     * pass a null filter.
     */
    String searchNickName;
    /**
     * Page number, starting at 1; load-more increments it, and a new search or a pull-to-refresh
     * resets it to 1.
     */
    private int rows = 1;
    private String groupId;
    @ViewInject(id = R.id.cruise_search_icon)
    ImageView cruise_search_icon;
    private WrapAdapter adapter;
    /**
     * Holds the ids with a trailing comma, e.g. selected ids 7 and 9 give "7,9,".
     */
    StringBuilder chatGroupUserTableIds = new StringBuilder();
    StringBuilder chatGroupUserIds = new StringBuilder();
    /**
     * Becomes true once a delete result comes back non-null, and is returned to the caller as the
     * "result" extra.
     */
    private boolean isDelete;   //删除成员

    @Override
    public void setContent() {
        setContentView(R.layout.base_recyclerview_includer_title1);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initView() {
        setTitle(getContent(R.string.delete_member));
        groupId = getIntent().getStringExtra("groupId");
        list_view.setLayoutManager(new LinearLayoutManager(this));
        AdapterHuanxinDeleteGroupMember member = new AdapterHuanxinDeleteGroupMember(this, lists);
        list_view.setAdapter(member);
        // The field keeps the adapter read back from the list view, and that object receives every
        // notifyDataSetChanged call below.
        adapter = list_view.getAdapter();
        swip_view.setOnRefreshListener(this);
        // Inflating with the list as parent but not attached gives the header
        // RecyclerView.LayoutParams, so the cast and the 15dp margins on each side work.
        View view = LayoutInflater.from(this).inflate(R.layout.base_search, list_view, false);
        ((RecyclerView.LayoutParams) view.getLayoutParams()).setMargins(ViewUtile.dp2px(15, this), ViewUtile.dp2px(15, this), ViewUtile.dp2px(15, this), ViewUtile.dp2px(15, this));
        list_view.addHeaderView(view);
        // The search box and icon are inside the header, so they are injected from it here, before
        // request_search_text is used on the next line.
        FinalActivity.initInjectedView(this, view);
        request_search_text.setHint(getContent(R.string.multiple_conditional_queries_are_separater_by));
        member.setItemChose(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                EaseUser user = lists.get(position);
                // Flips the flag on the shared object in place, so the submit loop sees the change
                // without any copy being updated.
                user.setChose(!user.isChose());
                adapter.notifyDataSetChanged();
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
                // Each edit restarts at page 1 and passes true, so the results replace the current
                // list instead of being appended.
                searchNickName = s.toString();
                rows = 1;
                loading_views.load(true);
                // An empty text collapses the search box; any other text keeps it expanded.
                deleteSearchFrame(s.length());
                new TaskGetHuaxinGroupMemberList(ActivityDeleteUserOutGroups.this, groupId, searchNickName, rows, 10, true, true).execute();
            }
        });
        list_view.setLoadMoreListener(list_view.getFootView(this), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // Moves to the next page and passes false, so the new members are appended to
                // those already shown.
                rows++;
                new TaskGetHuaxinGroupMemberList(ActivityDeleteUserOutGroups.this, groupId, searchNickName, rows, 10, false, true).execute();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-zero length expands the search box, so tapping the header opens it for
                // typing.
                deleteSearchFrame(1);
            }
        });
        loading_views.load(false);
        // Initial load of page 1 with no name filter.
        new TaskGetHuaxinGroupMemberList(this, groupId, searchNickName, rows, 10, true, true).execute();

    }

    @Override
    public void onRefresh() {
        rows = 1;
        new TaskGetHuaxinGroupMemberList(ActivityDeleteUserOutGroups.this, groupId, searchNickName, rows, 10, true, true).execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the id that onOptionsItemSelected checks for the submit action.
        MenuItem item = menu.add(1, 1, 1, getContent(R.string.submit));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            for (int i = 0; i < lists.size(); i++) {
                EaseUser user = lists.get(i);
                if (user.isChose()) {
                    chatGroupUserTableIds.append(user.getChatGroupUserTableId() + ",");
                    chatGroupUserIds.append(user.getSysUserId() + ",");
                    // Positions of the ticked members in `lists` are collected as well; an empty
                    // result means nothing was selected.
                    indexs.add(i);
                }
            }
            if (indexs.size() == 0) {
                // Nothing was ticked, so no request is sent and the event is consumed.
                ToastUtil.toast(this, getContent(R.string.please_select_a_person));

                return true;
            } else {
                loading_views.load(true);
                new TaskDeleGroupMember(ActivityDeleteUserOutGroups.this, chatGroupUserTableIds.toString(), groupId, chatGroupUserIds.toString()).execute();

            }
        }
        return super.onOptionsItemSelected(item);
    }

    List<Integer> indexs = new ArrayList<>();

    public void groupMemberReturn(List<EaseUser> list, boolean load) {
        // Both indicators are cleared before the null check, so a failed fetch still stops the
        // spinners.
        loading_views.stop();
        swip_view.setRefreshing(false);
        if (list == null) {
            return;
        }
        // A replacing load clears the old rows first; an appending load keeps them.
        if (load) {
            lists.clear();
        }
        // Called before the page is added, with the same load flag and the loading and empty
        // views.
        list_view.initRecyclerView(load, list, 9, loading_views, no_content_view);
        lists.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void deleteMemberReturn(GroupRemindInfo info) {
        loading_views.stop();
        // A null result leaves isDelete false, but the screen still closes below.
        if (info != null) {
            isDelete = true;
            if (!TextUtil.isEmpty(info.getInfo())) {
                ToastUtil.toast(this, info.getInfo());
            }
        }
        // Closing through onBackPressed sets result code 23 with the isDelete flag before
        // finishing.
        onBackPressed();
    }

    private void deleteSearchFrame(int length) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) request_search_text
                .getLayoutParams();
        // Example: typing "a" gives length 1 and the full-width, focused box; deleting it gives
        // length 0, which shrinks the box to 120dp, shows the icon and hides the keyboard if it is
        // open.
        if (length == 0) {
            request_search_text.setFocusableInTouchMode(false);
            request_search_text.setFocusable(false);
            layoutParams.width = ViewUtile.dp2px(120, ActivityDeleteUserOutGroups.this);
            request_search_text.setLayoutParams(layoutParams);
            cruise_search_icon.setVisibility(View.VISIBLE);
            if (TextUtil.isSoftShowing(this))
                UtileUse.hideSoftKeyboard(mcontext, request_search_text);
        } else {
            request_search_text.setFocusableInTouchMode(true);
            request_search_text.setFocusable(true);
            request_search_text.requestFocus();
            if (!TextUtil.isSoftShowing(this)) {
                CommonUtils.openKeybord(request_search_text);
            }
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            request_search_text.setLayoutParams(layoutParams);
            cruise_search_icon.setVisibility(View.GONE);
        }
    }

    @Override
    public void executeActivityBack() {
        // Sets the same result as onBackPressed: code 23 with the boolean "result".
        Intent intent = new Intent();
        intent.putExtra("result", isDelete);
        setResult(23, intent);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("result", isDelete);
        setResult(23, intent);
        super.onBackPressed();
    }
}
