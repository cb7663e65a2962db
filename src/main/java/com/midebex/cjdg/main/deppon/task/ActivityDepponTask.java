/*
 * Shows a refreshable list of reward tasks fetched from the server, lets the user open the screen
 * where each task is done, and lets the user claim a finished task's reward. TaskGetDepponTaskList
 * delivers rows to onTaskListBack, which refills the list that AdapterDepponTask renders. Local
 * progress counts come from a database map keyed by task type, loaded in initView and reloaded in
 * onResume. A claim goes through submitTask, which remembers the row in submitPos and starts
 * TaskSubmitTask, whose response lands in onSubmitBack. The static DepponConst.isfromTask flag is
 * set in initView and cleared in onDestroy, and the share callback checks it before recording
 * progress.
 */
package com.midebex.cjdg.main.deppon.task;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.dynamic.ActivityNewDymic;
import com.midebex.cjdg.forum.ActivitySendForum;
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinMain;
import com.midebex.cjdg.main.deppon.BaseDepponInfo;
import com.midebex.cjdg.main.deppon.BaseDepponInfoList;
import com.midebex.cjdg.main.deppon.DepponConst;
import com.midebex.cjdg.qa.ActivityQaList;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.dialog.ShareDialog;
import com.midebex.cjdg.view.dialog.ShareResultDialog;
import com.midebex.cjdg.view.webview.WebJavaScript;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityDepponTask extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.swip_refresh)
    SwipeRefreshLayout swip_refresh;

    @ViewInject(id = R.id.recycle_view)
    RecyclerView recycle_view;

    AdapterDepponTask adapter;

    /**
     * The adapter holds this same instance, so it is cleared and refilled in place; reassigning
     * the field would leave the adapter showing the old list.
     */
    List<InfoDepponTask> list = new ArrayList<>();

    /**
     * Local completion records keyed by task type string, such as INVITE_LOGIN; the adapter
     * compares each record's finish count with the task's required count.
     */
    Map<String, DepponTaskBean> taskMap;

    /**
     * Row index of the latest claim; -1 means nothing has been submitted, and onSubmitBack skips
     * the row update in that case.
     */
    private int submitPos = -1;

    final String shareUrl = "http://share.example/";

    @Override
    public void setContent() {
        setContentView(R.layout.activity_deppon_task);
    }

    @Override
    public void initView() {
        setTitle("抽奖任务");
        recycle_view.setNestedScrollingEnabled(false);
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        swip_refresh.setOnRefreshListener(this);
        // The adapter gets the live list reference, which is still empty at this point.
        adapter = new AdapterDepponTask(this,list);
        recycle_view.setAdapter(adapter);
        // Progress is read before the first fetch so rows can show counts as soon as they bind.
        taskMap = DbAccountUtil.getInstance().getDepponTaskList(this);
        adapter.setTaskMap(taskMap);
        DepponConst.isfromTask = true;
        adapter.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                InfoDepponTask task = list.get(position);
                // A switch on a null String would throw NullPointerException, so rows without a
                // type do nothing.
                if(task.getT_type()==null){
                    return;
                }
                switch(task.getT_type()){
                    case "INVITE_LOGIN":
                        ShareDialog dialog = new ShareDialog(ActivityDepponTask.this);
                        dialog.setCanShareChatGroup(false);
                        dialog.setCanShareDingDing(false);
                        dialog.setCanShareMoreUser(false);
                        dialog.setCanShareForum(false);

                        // On a successful share, one INVITE_LOGIN completion is recorded in the
                        // local database, but only while isfromTask is set; onResume later reloads
                        // the count into the adapter.
                        dialog.shareDataConfig(getContent(R.string.deppon_task_share),getContent(R.string.deppon_task_share_introduction),
                                getResources().getString(R.string.logo_url), shareUrl, new ShareResultDialog() {
                                    @Override
                                    public void shareSuccess(int shareType) {
                                        if(DepponConst.isfromTask){
                                            DbAccountUtil.getInstance().insertOrAddDepponTask(ActivityDepponTask.this,"INVITE_LOGIN");
                                        }
                                    }
                                });
                        dialog.show();
                        break;
                    case "LEARN_COURSE":
                        String url = UserManager.getConfig().getDepponCourseUrl();
                        if(url!=null) {
                            // Removes the substring hide_title from the configured course URL; a
                            // null URL is passed on unchanged.
                            url = url.replace("hide_title","");
                        }
                        Intent intent = TurnUtile.getWebViewIntent(mcontext,task.getName(),url);
                        startActivity(intent);
                        break;
                    case "READ_MESSAGE":
                        intent = new Intent(mcontext, ActivityNewDymic.class);
                        // Opens the feed screen for a fixed module id, with the title taken from a
                        // string resource.
                        intent.putExtra("moduleId", 8767);
                        intent.putExtra("name", getString(R.string.main_activity));
                        intent.putExtra("isShowNew", "1");
                        startActivity(intent);
                        break;
                    case "ISSUE_DOUYIN":
                        intent = new Intent(mcontext, ActivityDouyinMain.class);
                        startActivity(intent);
                        break;
                    case "DISCUSS_TOPIC":
                        intent = new Intent(mcontext, ActivitySendForum.class);
                        startActivity(intent);
                        break;
                    case "ANSWER_QUESTION":
                        intent = new Intent(mcontext, ActivityQaList.class);
                        startActivity(intent);
                        break;
                    case "PUT_QUESTION":
                        intent = Deppon.getAskIntent(mcontext);
                        startActivity(intent);
                        break;
                }
            }
        });
        // Shows the full loading view for the first fetch; onTaskListBack stops it.
        loading_views.load(false);
        new TaskGetDepponTaskList(this).start();
    }

    @Override
    public void onClick(View view) {
        // Any click routed to this activity re-fetches the task list.
        new TaskGetDepponTaskList(this).start();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh fetch; onTaskListBack stops the spinner.
        new TaskGetDepponTaskList(this).start();
    }

    /**
     * Called from the adapter's claim button. The task id is sent as a string, and only one
     * position is tracked, so a second claim made before the first returns overwrites submitPos.
     */
    public void submitTask(int position){
        loading_views.load(true);
        submitPos = position;
        new TaskSubmitTask(this,""+list.get(position).getId()).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload locally recorded progress, which may have changed in the opened task screens
        if(adapter!=null){
            taskMap = DbAccountUtil.getInstance().getDepponTaskList(this);
            adapter.setTaskMap(taskMap);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stops both the loading view and the refresh spinner, whichever one started the fetch. A null
     * response, a null result or an empty result shows the empty view and leaves the previous rows
     * unchanged.
     */
    public void onTaskListBack(BaseDepponInfoList<InfoDepponTask> bean){
        loading_views.stop();
        swip_refresh.setRefreshing(false);
        if(bean==null||bean.getResult()==null||bean.getResult().size()==0){
            no_content_view.setVisibility(View.VISIBLE);
            return;
        }

        no_content_view.setVisibility(View.GONE);
        list.clear();
        list.addAll(bean.getResult());
        adapter.notifyDataSetChanged();
    }

    /**
     * A null response only hides the loading view. On success, the activity result is set to
     * REFRESH_H5 with task=success so the caller can refresh, and the claimed row is marked
     * FINISHED locally so it shows as claimed without another fetch. On failure, the server
     * message is toasted.
     */
    public void onSubmitBack(BaseDepponInfo<Boolean> bean){
        loading_views.stop();
        if(bean==null){
            return;
        }
        if(bean.isSuccess()){
            Intent intent = new Intent();
            intent.putExtra("task","success");
            setResult(WebJavaScript.REFRESH_H5,intent);
            if(submitPos >= 0){
                list.get(submitPos).setDraw_status("FINISHED");
                adapter.notifyDataSetChanged();
            }

        } else{
            ToastUtil.toast(this,bean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag stops later share callbacks from recording INVITE_LOGIN progress.
        DepponConst.isfromTask = false;
    }
}
