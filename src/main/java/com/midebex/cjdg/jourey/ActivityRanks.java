/*
 * Shows the ranking for a checkpoint. The current user's own row comes from the InfoJouneyEaxm
 * extra, and TaskCkExamRankList fetches the full list for the level's checkpoint and hands it to
 * onListBack. The user row and the list stay hidden until that callback, which either shows both
 * or shows the no-content view. Pull-to-refresh reruns the same task. Tapping the avatar opens the
 * logged-in user's journey profile for the path.
 */
package com.midebex.cjdg.jourey;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoJouneyEaxm;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.info.InfoRanks;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.MyNestedScrollView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/** 支持排行榜 **/
public class ActivityRanks extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.rank_rel)
	RelativeLayout rank_rel;

	@ViewInject(click = "onClick", id = R.id.head_icon)
	CircleImageView head_icon;

	@ViewInject(id = R.id.user_name)
	TextView user_name;

	@ViewInject(id = R.id.shop_name)
	TextView shop_name;

	@ViewInject(id = R.id.score)
	TextView score;

	@ViewInject(id = R.id.rank_tv)
	TextView rank_tv;

	@ViewInject(id = R.id.rank_num)
	TextView rank_num;

	@ViewInject(id = R.id.recycle_view)
	RecyclerView recycle_view;

	@ViewInject(id = R.id.scroll)
	MyNestedScrollView scroll;

	@ViewInject(id = R.id.swipe_refresh)
	SwipeRefreshLayout swipe_refresh;

	AdapterRanks adapter;
	List<InfoRanks> list = new ArrayList<>();

	InfoLevel infoLevel;
	InfoJouneyEaxm eInfo;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_ranks);
	}

	@Override
	public void initView() {
		setTitle(R.string.ranking);
		swipe_refresh.setOnRefreshListener(this);
		infoLevel = (InfoLevel) getIntent().getSerializableExtra("InfoLevel");
		eInfo = (InfoJouneyEaxm) getIntent().getSerializableExtra("InfoJouneyEaxm");
		// Without the exam info there is no user row to show, so the screen closes.
		if (eInfo == null) {
			ToastUtil.toast(mcontext, getContent(R.string.get_infofrom_failed));
			finish();
			return;
		}
		recycle_view.setLayoutManager(new LinearLayoutManager(this));
		recycle_view.setNestedScrollingEnabled(false);
		// The adapter gets the path id from infoLevel, so the InfoLevel extra is needed here as
		// well as for the fetch.
		adapter = new AdapterRanks(ActivityRanks.this, list, infoLevel.getPathId());
		recycle_view.setAdapter(adapter);
		recycle_view.clearFocus();
		recycle_view.setFocusable(false);
		if (eInfo.getCurrUserRank() != null) {
			// Both rank views show the same order value.
			rank_tv.setText(eInfo.getCurrUserRank().getOrder());
			rank_num.setText(eInfo.getCurrUserRank().getOrder());
			ViewUtile.setHeadIcon(this, head_icon, eInfo.getCurrUserRank().getIcon());
			user_name.setText(eInfo.getCurrUserRank().getName());
			shop_name.setText(eInfo.getCurrUserRank().getShop());
			// Concatenating with "" passes a String; an int given to setText would be taken as a
			// resource id.
			score.setText(eInfo.getCurrUserRank().getScore() + "");
		}
		// The user row and the list are hidden until onListBack reports the fetch result.
		rank_rel.setVisibility(View.GONE);
		scroll.setVisibility(View.GONE);
		loading_views.load(false);
		new TaskCkExamRankList(ActivityRanks.this, infoLevel.getCheckpointId()).start();
	}

	@Override
	public void onClick(View v) {
		if (v == head_icon) {
			TurnUtile.turnJouneyUserInfo(this, UserManager.getUser().getSysUserId(), infoLevel.getPathId());
		}
	}

	@Override
	public void onRefresh() {
		new TaskCkExamRankList(ActivityRanks.this, infoLevel.getCheckpointId()).start();
	}

	public void onListBack(List<InfoRanks> them) {
		loading_views.stop();
		swipe_refresh.setRefreshing(false);
		// Clearing first means a null result leaves an empty list. A non-null but empty list still
		// shows the user row and the scroll view.
		list.clear();
		if (them != null) {
			list.addAll(them);
			no_content_view.setVisibility(View.GONE);
			rank_rel.setVisibility(View.VISIBLE);
			scroll.setVisibility(View.VISIBLE);
		} else {
			rank_rel.setVisibility(View.GONE);
			scroll.setVisibility(View.GONE);
			no_content_view.setVisibility(View.VISIBLE);
		}
		// Called in both branches so the adapter reflects the cleared or refilled list.
		adapter.notifyDataSetChanged();
	}
}
