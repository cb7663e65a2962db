/*
 * Screen listing the tasks of one self-challenge, loaded page by page through
 * TaskGetOneselfChallenge, which calls back into getOneSelfChallengeTaskList. Row clicks either
 * claim a reward through TaskReceiveGoldReward, whose answer arrives in receiveOneSelfTaskReward,
 * or open an upload screen with request code 30. A return with result 11 reloads page 1. The
 * fields page, list and adapter are shared by the refresh, load-more and callback paths. initView
 * must run first, because it reads the intent extras and sets adapter.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

//自我挑战
public class Activity1v1Challenge extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private String id;//挑战的id
    @ViewInject(id = R.id.recyleView)
    WrapRecyclerView recyleView;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout SwipeRefreshLayout;
    private PkBaseData pkBaseData;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_1v1_challege);
    }

    @Override
    public void initView() {
        setTitle(R.string.onself_challenge);
        // The task id and PK data come from the intent extras "id" and "data". pkBaseData may be
        // null, and then the adapter gets no dates.
        id = getIntent().getStringExtra("id");
        pkBaseData = getIntent().getParcelableExtra("data");
        recyleView.setLayoutManager(new LinearLayoutManager(this));
        Adapter1V1Challenge adapter1V1Challenge = new Adapter1V1Challenge(this, list);
        if (pkBaseData != null) {
            adapter1V1Challenge.setData(pkBaseData.getBeginDate(), pkBaseData.getServerDate(), pkBaseData.getEndDate());
        }
        recyleView.setAdapter(adapter1V1Challenge);
        // Later notify calls go through the adapter that the view reports, held as WrapAdapter,
        // and not through the one just created.
        adapter = recyleView.getAdapter();
        SwipeRefreshLayout.setOnRefreshListener(this);
        loading_views.load(false);
        new TaskGetOneselfChallenge(this, id, page, true).start();
        // page is incremented before the request, so the first load-more asks for page 2, and the
        // result is appended.
        recyleView.setLoadMoreListener(recyleView.getFootView(this), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                page++;
                new TaskGetOneselfChallenge(Activity1v1Challenge.this, id, page, false).start();
            }
        });
        adapter1V1Challenge.uoloadData(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                // Clicks are ignored while pkStatus is 0 or 1. When pkBaseData is null this check
                // is skipped entirely.
                if (pkBaseData != null) {
                    if (pkBaseData.getPkStatus() == 1 || pkBaseData.getPkStatus() == 0) {
                        return;
                    }
                }
                PkOneSelfChallengeTaskInfo PkOneSelfChallengeTaskInfo = list.get(position);
                // Status 2 claims the reward and status 1 may open an upload. Any other status
                // does nothing.
                if (PkOneSelfChallengeTaskInfo.getUserTaskStatus() == 2) {
                    getReward(PkOneSelfChallengeTaskInfo.getId(), position);
                } else if (PkOneSelfChallengeTaskInfo.getUserTaskStatus() == 1) {
                    // A task with taskDateType 3 proceeds only if completedToday is 0. For
                    // example, completedToday 1 blocks it. Every other date type always proceeds.
                    boolean isOne = PkOneSelfChallengeTaskInfo.getTaskDateType() == 3 ? PkOneSelfChallengeTaskInfo.getCompletedToday() == 0 : true;
                    if (isOne) {
                        // isRankingOr1v1 picks which upload screen opens. Both branches use
                        // request code 30, so onActivityResult handles them the same way.
                        if (PkAbountUtil.newInstance().isRankingOr1v1(pkBaseData)) {
                            Intent intent = new Intent(Activity1v1Challenge.this, ActivityUploadResult.class);
                            intent.putExtra("data", pkBaseData);
                            startActivityForResult(intent, 30);
                        } else {
                            PkAbountUtil.newInstance().goPkUploadResultForResult(Activity1v1Challenge.this, pkBaseData, 30);
                        }

                    }
                }
            }
        });
    }

    private void getReward(String taskId, int position) {
        loading_views.load(true);
        new TaskReceiveGoldReward(this, taskId, position).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 30 with result 11 triggers a reload. It resets to page 1 and shows the
        // refresh spinner, which getOneSelfChallengeTaskList hides again.
        if (requestCode == 30 && resultCode == 11) {
            SwipeRefreshLayout.setRefreshing(true);
            page = 1;
            new TaskGetOneselfChallenge(this, id, page, true).start();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

    }

    List<PkOneSelfChallengeTaskInfo> list = new ArrayList<PkOneSelfChallengeTaskInfo>();
    WrapAdapter adapter;
    private int page = 1;

    @Override
    public void onRefresh() {
        page = 1;
        new TaskGetOneselfChallenge(this, id, page, true).start();
    }

    /**
     * The task calls this back. initRecyclerView receives page size 10 and the loading and empty
     * views before the null check. A null result leaves list as it was.
     */
    public void getOneSelfChallengeTaskList(ArrayList<PkOneSelfChallengeTaskInfo> pkOneSelfChallengeTaskInfos, boolean isRefresh) {
        loading_views.stop();
        SwipeRefreshLayout.setRefreshing(false);
        recyleView.initRecyclerView(isRefresh, pkOneSelfChallengeTaskInfos, 10, loading_views, no_content_view);
        if (pkOneSelfChallengeTaskInfos == null) {
            return;
        }
        // A refresh replaces the list. A load-more appends to it.
        if (isRefresh) {
            list.clear();
        }
        list.addAll(pkOneSelfChallengeTaskInfos);
        adapter.notifyDataSetChanged();

    }

    //领取任务奖励
    public void receiveOneSelfTaskReward(String message, int position) {
        loading_views.stop();
        if (message == null) {
            ToastUtil.toast(this, "领取失败");
        } else {
            list.get(position).setUserTaskStatus(4);
            adapter.notifyItemChanged(position);
            ToastUtil.toast(this, message);
        }
    }
}
