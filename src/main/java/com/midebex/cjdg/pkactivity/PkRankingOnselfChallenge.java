/*
 * Lists the user's own challenge tasks for one PK in pages and lets the user claim rewards or
 * upload results. The PK id comes from the PkBaseData argument under key "data". Pull-to-refresh
 * and a successful upload return reset the shared page counter to 1, and load-more raises it.
 * getOneSelfChallengeTaskList and receiveOneSelfTaskReward take results back and update list and
 * adapter.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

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

public class PkRankingOnselfChallenge extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
	WrapAdapter adapter;
	@ViewInject(id = R.id.recyleView)
	WrapRecyclerView recyleView;
	private int page = 1;
	private String id;
	List<PkOneSelfChallengeTaskInfo> list = new ArrayList<>();
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;
	private PkBaseData pkBaseData;
	/**
	 * Guards the first automatic load; nothing in this class sets it back to true, so lazyLoad
	 * starts that load at most once.
	 */
	private boolean hasComplete=true;
	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_oneself_chanllenge, null);
		return view;
	}

	@Override
	protected void initView(final View view) {
	    pkBaseData=getArguments().getParcelable("data");
		recyleView.setLayoutManager(new LinearLayoutManager(getActivity()));
		final AdapterRankingChallenge adapterRankingChallenge=new AdapterRankingChallenge(getActivity(),list);
		recyleView.setAdapter(adapterRankingChallenge);
		adapter = recyleView.getAdapter();
		if(pkBaseData!=null){
			id=pkBaseData.getId();
		}
		swip_view.setOnRefreshListener(this);
		recyleView.setLoadMoreListener(recyleView.getFootView(getActivity()), new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				// Raised before the request, so the first load-more asks for page 2 and appends
				// without clearing.
				page++;
				new TaskGetOneselfChallenge(PkRankingOnselfChallenge.this,id,page,false).start();
			}
		});
		adapterRankingChallenge.uoloadData(new LikeClick() {
			@Override
			public void onClickListener(int position) {
				// Tasks can't be acted on while the PK status is 0 or 1. Task status 2 claims the
				// reward. Status 1 opens the upload screen unless the task has date type 3 and was
				// already done today; for example, completedToday 1 makes isAddition false and the
				// click does nothing.
				if(pkBaseData!=null&&(pkBaseData.getPkStatus()==1||pkBaseData.getPkStatus()==0)){
					return;
				}
				PkOneSelfChallengeTaskInfo pkOneSelfChallengeTaskInfo=list.get(position);
				if(pkOneSelfChallengeTaskInfo.getUserTaskStatus()==2){
					getReward(pkOneSelfChallengeTaskInfo.getId() ,position);
				}else if(pkOneSelfChallengeTaskInfo.getUserTaskStatus()==1){
					boolean isAddition= (pkOneSelfChallengeTaskInfo.getTaskDateType()==3&&pkOneSelfChallengeTaskInfo.getCompletedToday()!=0)?false:true;
					if(isAddition){
						Intent intent = new Intent(getActivity(), ActivityUploadResult.class);
						intent.putExtra("data",pkBaseData);
						startActivityForResult(intent, 30);
					}
				}
			}
		});
	}
	private void getReward(String id,final int position) {
		loading_views.load(true);
		new TaskReceiveGoldReward(PkRankingOnselfChallenge.this,id,position).start();
	}
	@Override
	protected void lazyLoad() {
		if (isPrepared && isVisible && list.size() <= 0&&hasComplete) {
			hasComplete=false;
			new TaskGetOneselfChallenge(PkRankingOnselfChallenge.this,id,page,true).start();
		}
	}
	@Override
	public void onRefresh() {
		page=1;
		new TaskGetOneselfChallenge(PkRankingOnselfChallenge.this,id,page,true).start();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 30 with result code 11 reloads: it shows the spinner and fetches page 1
		// with refresh set, which replaces the list.
		if (requestCode == 30 && resultCode == 11) {
			swip_view.setRefreshing(true);
			page=1;
			new TaskGetOneselfChallenge(PkRankingOnselfChallenge.this,id,page,true).start();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	public void getOneSelfChallengeTaskList(ArrayList<PkOneSelfChallengeTaskInfo> challenges,boolean isRefresh){
		loading_views.stop();
		swip_view.setRefreshing(false);
		// Loading and empty views are updated before the null check, so a failed load still stops
		// the spinner.
		recyleView.initRecyclerView(isRefresh, challenges, 10, loading_views, no_content_view);
		if(challenges==null){
			return ;
		}
		if(isRefresh){
			list.clear();
		}
		list.addAll(challenges);
		adapter.notifyDataSetChanged();
	}
	public void receiveOneSelfTaskReward(String str,int position){
		loading_views.stop();
		if(str==null){
			ToastUtil.toast(getActivity(),"领取失败");
		}else{
			// Status 4 no longer matches 2 in the click handler, so the row can't be claimed
			// again; only that row is redrawn.
			list.get(position).setUserTaskStatus(4);
			adapter.notifyItemChanged(position);
			ToastUtil.toast(getActivity(),str);
		}
	}
}
