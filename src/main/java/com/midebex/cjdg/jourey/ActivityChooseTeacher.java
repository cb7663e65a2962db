/*
 * Lets the user pick one person from a paged list and submit the choice for a teaching task.
 * initView needs a "TeachingTaskInfo" extra and reads "teacherId" and an int "type". Without the
 * task it finishes at once with a toast. Pages of ten rows are loaded from TaskTaskTeachingList,
 * or from TaskUserSearch while a search key is set, and come back through onListBack. Tapping a
 * row toggles a single selection held in clickPos, which also decides whether the menu shows the
 * commit item. Confirming commit starts one of three tasks chosen by type. A successful result
 * sets a needRefresh flag on another screen and closes this one.
 */
package com.midebex.cjdg.jourey;

import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.BarSearchCallBack;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.TeachingTaskInfo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.dialog.DialogBarSearch;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 选择班主任
 */
public class ActivityChooseTeacher extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView recycleview;

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    @ViewInject(id = R.id.all_rel)
    RelativeLayout all_rel;

    public WrapAdapter adapter;
    /**
     * Rows shared by reference with AdapterChooseTeacher; each row carries its own check flag,
     * changed in place by the click handler.
     */
    List<TeacherInfo> list = new ArrayList<>();

    /**
     * Next page number to request, starting at 1; load-more raises it and onRefresh sets it back
     * to 1.
     */
    int page = 1;
    /**
     * Index of the checked row, or -1 when none is checked; onCreateOptionsMenu adds the commit
     * item only when this is 0 or more.
     */
    int clickPos = -1;
    String keyStore;
    TeachingTaskInfo tInfo;
    public String teachId;
    /**
     * Selects the submit task: 1 and 2 both modify an assessment, anything else makes a teaching
     * choice; 2 also changes the title.
     */
    int type;

    @Override
    public void setContent() {
        setContentView(R.layout.base_recycle_list);
    }

    @Override
    public void initView() {
        setTitle(R.string.tv_text_select_teacher);

        tInfo = (TeachingTaskInfo) getIntent().getSerializableExtra("TeachingTaskInfo");
        teachId = getIntent().getStringExtra("teacherId");
        type = getIntent().getIntExtra("type",0);

        if(type==2)
            setTitle(R.string.chose_evaluate);

        if (tInfo == null) {
            finish();
            ToastUtil.toast(mcontext, R.string.get_data_failed);
            return;
        }

        swip_view.setOnRefreshListener(this);

        recycleview.setLayoutManager(new LinearLayoutManager(this));
        AdapterChooseTeacher adapterTeacher = new AdapterChooseTeacher(this, list);
        recycleview.setLoadMoreListener(recycleview.getFootView(this), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // Raises the page before the request, so after page 1 the first load-more asks for
                // page "2" with a size of "10".
                page++;

                // While a search key is set, further pages come from the user search; otherwise
                // they come from the teaching list, with its last argument false so the rows are
                // appended.
                if(UtileUse.notEmpty( keyStore)){
                    new TaskUserSearch(ActivityChooseTeacher.this,keyStore,""+page,"10",true).start();

                }
                else {
                    new TaskTaskTeachingList(ActivityChooseTeacher.this, tInfo.getPathId(), tInfo.getLevelId(), tInfo.getCheckpointId(), tInfo.getUserId(), "" + page, "10", type, false).start();
                }
            }
        });

        adapterTeacher.setItemClick(new RecyclerViewItemClickListener() {

            @Override
            public void OnItemClickListener(int clickPos) {

                // Tapping the checked row again unchecks it and clears clickPos, and the menu is
                // rebuilt without the commit item.
                if (clickPos == ActivityChooseTeacher.this.clickPos) {
                    list.get(clickPos).setCheck(false);
                    adapter.notifyDataSetChanged();
                    invalidateOptionsMenu();
                    ActivityChooseTeacher.this.clickPos = -1;
                    return;
                }

                list.get(clickPos).setCheck(true);

                // Unchecks the row selected before, so at most one row carries the check flag.
                if (ActivityChooseTeacher.this.clickPos >= 0) {
                    list.get(ActivityChooseTeacher.this.clickPos).setCheck(false);
                }

                ActivityChooseTeacher.this.clickPos = clickPos;
                adapter.notifyDataSetChanged();
                // Rebuilds the options menu so the commit item appears now that a row is checked.
                invalidateOptionsMenu();
            }
        });

        recycleview.setAdapter(adapterTeacher);
        adapter = recycleview.getAdapter();
        recycleview.setBackgroundColor(Color.parseColor("#efefef"));
        loading_views.load(false);
        // First load: page 1, ten rows, with the last argument true so it is treated as a refresh.
        new TaskTaskTeachingList(this, tInfo.getPathId(), tInfo.getLevelId(), tInfo.getCheckpointId(), tInfo.getUserId(), "" + page, "10",type, true).start();
    }

    @Override
    public void onRefresh() {
        page = 1;

        if(UtileUse.notEmpty( keyStore)){
            new TaskUserSearch(ActivityChooseTeacher.this,keyStore,""+page,"10",true).start();

        }
        else{
            new TaskTaskTeachingList(ActivityChooseTeacher.this, tInfo.getPathId(), tInfo.getLevelId(), tInfo.getCheckpointId(), tInfo.getUserId(), "" + page, "10",type, true).start();

        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        if (clickPos >= 0) {
            // Item id 11 is the commit action that onOptionsItemSelected handles; it is always
            // shown in the action bar.
            MenuItem item = menu.add(0, 11, 11, getContent(R.string.tv_text_commit));
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search_menu) {
            loadToolBarSearch();
        } else if (item.getItemId() == 11) {
            DialogClickImp confirmInterface = new DialogClickImp() {
                @Override
                public void onBtClick(int type) {
                    // The submit runs only when the dialog reports ConfirmDialog.BT_CLICK;
                    // clickPos is read at that moment.
                    if (type == ConfirmDialog.BT_CLICK) {
                        loading_views.load(true);
                        TeacherInfo info = list.get(clickPos);

                        // Type 1 passes the picked id in the second argument and null later on;
                        // type 2 does the reverse, passing null first and the picked id in the
                        // later slot. Both also pass teachId.
                        if (ActivityChooseTeacher.this.type == 1) {
                            new TaskUserAssessTeachingModify(ActivityChooseTeacher.this, info.getId(), ActivityChooseTeacher.this.tInfo.getUserId(), ActivityChooseTeacher.this.tInfo.getPathId(), ActivityChooseTeacher.this.tInfo.getLevelId(), ActivityChooseTeacher.this.tInfo.getCheckpointId(),null,ActivityChooseTeacher.this.teachId).start();
                        }
                        else if (ActivityChooseTeacher.this.type== 2) {
                            new TaskUserAssessTeachingModify(ActivityChooseTeacher.this, null, ActivityChooseTeacher.this.tInfo.getUserId(), ActivityChooseTeacher.this.tInfo.getPathId(), ActivityChooseTeacher.this.tInfo.getLevelId(), ActivityChooseTeacher.this.tInfo.getCheckpointId(),info.getId(),ActivityChooseTeacher.this.teachId).start();
                        }
                        else {
                            // This branch calls execute() where the others call start().
                            new TaskUserTeachingChoose(ActivityChooseTeacher.this, info.getId(), ActivityChooseTeacher.this.tInfo.getUserId(), ActivityChooseTeacher.this.tInfo.getPathId(), ActivityChooseTeacher.this.tInfo.getLevelId(), ActivityChooseTeacher.this.tInfo.getCheckpointId()).execute();
                        }
                    }
                }
            };
            new ConfirmDialog(mcontext, getContent(R.string.tv_text_confirm_submission), true, confirmInterface);

        }
        return super.onOptionsItemSelected(item);
    }

    public void loadToolBarSearch() {
        DialogBarSearch dialogBarSearch = new DialogBarSearch(ActivityChooseTeacher.this, getContent(R.string.tv_text_input_phone_name), keyStore, new BarSearchCallBack() {

            @Override
            public void onSearch(String key) {
                keyStore = key;
                loading_views.load(true);
                // Runs a page-1 reload, which uses TaskUserSearch because keyStore is now set,
                // unless the key is empty.
                onRefresh();
            }

            @Override
            public void onDelKey() {
                keyStore = "";
            }
        });

        dialogBarSearch.show();

    }

    public void onListBack(List<TeacherInfo> listBack, boolean isRefresh) {
        swip_view.setRefreshing(false);

        // Lets the recycler view handle its paging state and the loading and empty views, using
        // the same page size of 10 as the requests.
        recycleview.initRecyclerView(isRefresh, listBack, 10, loading_views, no_content_view);

        // A refresh replaces the rows, so the old selection index would point at a different row;
        // it is cleared and the commit item removed.
        if (isRefresh) {
            list.clear();
            clickPos = -1;
            invalidateOptionsMenu();
        }

        if (listBack != null && listBack.size() > 0) {
            list.addAll(listBack);
        }

        adapter.notifyDataSetChanged();
    }

    public void onSubmitBack(Boolean success) {
        loading_views.stop();

        if (success) {
            // Sets a flag on FragmentManagerJourey before closing; on failure the screen stays
            // open with the loading view stopped.
            FragmentManagerJourey.needRefresh = true;
            finish();
        }
    }

    public void onSelectBack(Boolean success) {
        loading_views.stop();

        if (success) {
            // Sets ActivityPersonalDetails.needRefresh before closing; a failure shows a
            // submit-failed toast and keeps the screen open.
            ActivityPersonalDetails.needRefresh = true;
            finish();
        } else {
            ToastUtil.toast(this, R.string.submit_failed);
        }
    }
}
