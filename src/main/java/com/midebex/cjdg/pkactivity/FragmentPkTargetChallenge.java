/*
 * Shows a paged, swipe-to-refresh list of challenge tasks for one PK item, and lets the user claim
 * a reward or open the result-upload screen from a row. initView reads the "data" and "partType"
 * arguments and wires the adapter, the refresh listener and the load-more footer. lazyLoad starts
 * the first request. TaskGetOneselfChallenge and TaskReceiveGoldReward report back through
 * getOneSelfChallengeTaskList and receiveOneSelfTaskReward, which both change the shared list and
 * then notify the adapter. A finished upload comes back through onActivityResult, which reloads
 * from page 1.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentPkTargetChallenge extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    @ViewInject(id = R.id.recyleView)
    WrapRecyclerView recyleView;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout SwipeRefreshLayout;
    /**
     * Page index sent with each list request. Refresh and a returned upload reset it to 1, and the
     * load-more footer increments it.
     */
    private int page = 1;
    /**
     * The same instance is handed to Adapter1V1Challenge, so rows reflect in-place changes once
     * the adapter is notified. Click positions index into it.
     */
    List<PkOneSelfChallengeTaskInfo> list = new ArrayList<>();
    WrapAdapter adapter;
    /**
     * While false, lazyLoad returns early, so repeated visibility changes do not start a second
     * first-page request.
     */
    boolean hasComplete = true;
    private String id;
    private PkBaseData pkBaseData;
    /**
     * Overwritten in initView. Bundle.getInt yields 0 when the key is absent, not this default of
     * 2.
     */
    private int partType =2;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_1v1_challege, null);


    }

    @Override
    protected void initView(View parent) {
        // getArguments() must be non-null. A missing "data" parcel leaves id null, and that null
        // id is still passed to every request.
        pkBaseData = getArguments().getParcelable("data");
        if (pkBaseData!=null){
            id = pkBaseData.getId();
        }
        partType = getArguments().getInt("partType");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyleView.setLayoutManager(manager);
        Adapter1V1Challenge challenge = new Adapter1V1Challenge(getActivity(), list);
        recyleView.setAdapter(challenge);
        // Later notify calls go to the adapter the recycler view reports, not to challenge
        // directly.
        adapter = recyleView.getAdapter();
        SwipeRefreshLayout.setOnRefreshListener(this);
        loading_views.load(false);

        recyleView.setLoadMoreListener(recyleView.getFootView(getActivity()), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // Incremented before requesting. isFlash false lets the response be appended
                // rather than replace the list.
                page++;
                initRequest(false);
            }
        });

        challenge.uoloadData(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                PkOneSelfChallengeTaskInfo oneSelfChallengeInfo = list.get(position);
                // Any status other than 2 or 1 does nothing on click.
                if(oneSelfChallengeInfo.getUserTaskStatus() == 2){ //领取奖励
                    getReward(oneSelfChallengeInfo.getId(),position);
                } else if (oneSelfChallengeInfo.getUserTaskStatus() == 1){//上传结果，每天的任务当天已完成则不可上传
                    boolean isUploadResult = true;
                    // For example, date type 3 with completedToday 1 opens no upload screen. Any
                    // other date type uploads whenever the status is 1.
                    if(oneSelfChallengeInfo.getTaskDateType() == 3){
                        if(oneSelfChallengeInfo.getCompletedToday() != 0)
                            isUploadResult = false;
                    }
                    if(isUploadResult){
                        Intent intent = new Intent(getActivity(), ActivityUploadResultForChallenge.class);
                        intent.putExtra("data", pkBaseData);
                        // Request code 30 is the one onActivityResult matches.
                        startActivityForResult(intent, 30);
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Requires the view to be prepared, the fragment visible and no first load in progress.
        if (!isPrepared || !isVisible || !hasComplete)
            return;
        if(list.size() <= 0){
            hasComplete = false;
            initRequest(true);
        }

    }

    public void initRequest(boolean isFlash){
        // isFlash is forwarded to the task along with the PK id, page and partType.
        new TaskGetOneselfChallenge(this, id, page,  isFlash,partType).start();
    }

    private void getReward(String orderId, int position){
        loading_views.load(true);
        new TaskReceiveGoldReward(this, orderId,position).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The spinner is set by hand because this reload is not started by a swipe gesture.
        if(requestCode == 30 && resultCode == 11){ //上传了结果
            SwipeRefreshLayout.setRefreshing(true);
            page = 1;
            initRequest(true);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        initRequest(true);
    }

    /**
     * initRecyclerView runs before the null check, with a page size of 10, so the loading, footer
     * and empty views update even for a null result. isfirst replaces the rows instead of
     * appending.
     */
    public void getOneSelfChallengeTaskList(ArrayList<PkOneSelfChallengeTaskInfo> list, boolean isfirst) {
        loading_views.stop();
        SwipeRefreshLayout.setRefreshing(false);
        recyleView.initRecyclerView(isfirst, list, 10, loading_views, no_content_view);
        if (list == null)
            return;
        if(isfirst)
            this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void receiveOneSelfTaskReward(String gold,int position) {
        loading_views.stop();
        if(gold != null){
            // Marks the row as status 4 locally without reloading the list. A null gold is treated
            // as a failed claim.
            list.get(position).setUserTaskStatus(4);//更改任务状态
            adapter.notifyItemChanged(position);
            ToastUtil.toast(getActivity(),gold);
        }else{
            ToastUtil.toast(getActivity(),"领取失败");
        }
    }

}
