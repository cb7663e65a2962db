/*
 * Lists comment topics for an activity, with paging, likes, second-level replies and a reply bar.
 * If the searchOrg extra is non-empty, pages come from TaskGetTopicList, counting up when order is
 * 1 and down from the last page otherwise; if not, TaskGetMySelfReplyList always counts up.
 * Results come back through onCommentListBack, onCommentListBack2, getFollowBack and
 * addSecondCommentBack, which all work on the shared list and click_pos. A reply can be sent only
 * after onitemClick has picked a row, and at most once per waitLong after each server response.
 */
package com.midebex.cjdg.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.GoldBackInfo;
import com.midebex.cjdg.info.InfoReplay;
import com.midebex.cjdg.info.InfoTopic;
import com.midebex.cjdg.util.AnimationUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityMyComments extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView   recycleview;

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	@ViewInject(id = R.id.commen_bottom)
	LinearLayout       commen_bottom;

	@ViewInject(id = R.id.replay_ed)
	EditText replay_ed;

	@ViewInject(id = R.id.send_bt, click = "onClick")
	TextView send_bt;

	@ViewInject(id = R.id.gold_tv_animate)
	TextView gold_tv_animate;


	WrapAdapter  adapter;

	List<InfoTopic> list        = new ArrayList<InfoTopic>();
	int             page        = 1;
	/**
	 * Stays -1 until onitemClick picks a row; send_bt does nothing while it is negative.
	 */
	int             click_pos   = -1;
	Handler         handler     = new Handler();
	/**
	 * Cleared when a reply is sent and set again waitLong milliseconds (10 s) after the server
	 * responds.
	 */
	boolean         canReplay   = true;
	long            waitLong    = 10000;
	String          activityId;
	String          searchOrg;

	String title;


	/**
	 * 1 pages forward from page 1; any other value pages backward from the last page.
	 */
	int order = 1;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_my_comments);
	}

	@Override
	public void initView() {
		activityId = getIntent().getStringExtra("activityId");
		searchOrg = getIntent().getStringExtra("searchOrg");
		title = getIntent().getStringExtra("title");
		order = getIntent().getIntExtra("order", 1);
		setTitle(title);
		swip_view.setOnRefreshListener(this);
		recycleview.setLayoutManager(new LinearLayoutManager(this));
		final AdapterMyComments adapterMyComments = new AdapterMyComments(list, this);
		recycleview.setAdapter(adapterMyComments);
		recycleview.setLoadMoreListener(recycleview.getFootView(this),
				new OnFootViewRefresh() {

					@Override
					public void onFootViewRefresh() {
						// In backward mode the page goes down once per footer load. For example,
						// with 25 comments the refresh resolves page to 3, the footer then loads 2
						// and 1, and reaching 0 only ends the footer without a request.
						if (searchOrg!=null&&!TextUtils.isEmpty(searchOrg)) {
							if (order == 1) {
							    page++;
							}else {
                                page--;
							}
							if(page == 0){
								recycleview.initRecyclerView(false, null, 10);
								return;
							}
							new TaskGetTopicList(page + "",  activityId,  ActivityMyComments.this, false,order+"", searchOrg).execute();
						}else {
							page++;
							new TaskGetMySelfReplyList( ActivityMyComments.this,  activityId, page + "", "10",order + "",false).start();
						}

					}
				});
		adapter = recycleview.getAdapter();
		loading_views.load(true);
		// Returns false so the list still scrolls after the keyboard and reply bar are hidden.
		recycleview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				UtileUse.hideSoftKeyboard(ActivityMyComments.this);
				commen_bottom.setVisibility(View.GONE);
				return false;
			}
		});
		adapterMyComments.setLikeClick(new LikeClick() {
			@Override
			public void onClickListener(int pos) {
				String isOrFavour = list.get(pos).getIsOrFavour();
				// isOrFavour is parsed as a number, and a value above 0 means already liked. The
				// count is then lowered locally and "0" is sent; otherwise the count is raised and
				// "1" is sent.
				if (isOrFavour != null && Integer.valueOf(isOrFavour) > 0) {
					InfoTopic replyBean=list.get(pos);
					cancleSelfLikeForCommon(pos);
					new TaskAddOrDelBbsFavour(ActivityMyComments.this,  activityId,replyBean.getReplyId(),replyBean.getFloor(),"0").execute();
				}else {
					InfoTopic replyBean=list.get(pos);
					addSelfLikeForCommon(pos);
					new TaskAddOrDelBbsFavour(ActivityMyComments.this,  activityId,replyBean.getReplyId(),replyBean.getFloor(),"1").execute();
				}

			}
		});
		// The first load runs only after the adapter and the listeners are in place.
		onRefresh();
		recycleview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
			@Override
			public void onChildViewAttachedToWindow(View view) {
			}

			@Override
			public void onChildViewDetachedFromWindow(View view) {
				if (JZVideoPlayerManager.getCurrentJzvd() != null) {
					JZVideoPlayer jzVideoPlayer = JZVideoPlayerManager.getCurrentJzvd();
					// Only a player placed inside the detached row's item_content container is
					// released.
					ViewGroup container = (ViewGroup) view.findViewById(R.id.item_content);
					if (container == null) {
						return;
					}
					if (container.indexOfChild(jzVideoPlayer) != -1) {
						// 3: playing
						if (jzVideoPlayer.currentState == 3) {
							JZVideoPlayer.releaseAllVideos();
						}
					}
				}
			}
		});
	}

	/**
	 * 点赞数加一
	 */
	private void addSelfLikeForCommon(int position) {
		// The like count is held as a string: "5" becomes "6", and isOrFavour becomes "4" so the
		// next tap counts as an unlike. A null or negative count is left unchanged.
		InfoTopic moreTasksBeans= list.get(position);
		if (moreTasksBeans.getReplyFavourNum() != null) {
			int num = Integer.valueOf(moreTasksBeans.getReplyFavourNum());
			if (num >= 0) {
				/**给isOrFavour赋值，让其知道它是我点击过的*/
				moreTasksBeans.setIsOrFavour("4");
				moreTasksBeans.setReplyFavourNum((num + 1) + "");
				adapter.notifyDataSetChanged();
			}
		}

	}


	/**
	 * 点赞数减一
	 */
	private void cancleSelfLikeForCommon(int position) {
		// Reverses addSelfLikeForCommon: "6" becomes "5" and isOrFavour is reset to "0".
		InfoTopic moreTasksBeans= list.get(position);
		if (moreTasksBeans.getReplyFavourNum() != null) {
			int num = Integer.valueOf(moreTasksBeans.getReplyFavourNum());
			if (num >= 0) {
				/**重置isOrFavour，表示已取消点赞*/
				moreTasksBeans.setIsOrFavour("0");
				moreTasksBeans.setReplyFavourNum((num - 1) + "");
				adapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_bt:
			if (click_pos < 0) {
				break;
			}
			if (canReplay) {
				String topic = replay_ed.getText().toString().trim();
				if (UtileUse.notEmpty(topic)) {
					loading_views.load(true);
					InfoTopic replyBean = list.get(click_pos);
					// canReplay is cleared before the request so a second tap cannot send again
					// until addSecondCommentBack's timer runs.
					canReplay = false;
					new TaskAddBbsReply( activityId, topic,replyBean.getReplyId(), this).execute();
				} else {
					ToastUtil.toast(this, "回复内容不能为空！");
				}
			} else {
				ToastUtil.toast(mcontext, "您的语速过快，请稍后再试");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// In backward mode page -1 is sent, and onCommentListBack replaces it with the real last
		// page number.
		if (searchOrg != null && !TextUtils.isEmpty(searchOrg)) {
			if (order == 1) {
				page = 1;
			}else {
				page = -1;
			}
			new TaskGetTopicList( page + "",  activityId,  ActivityMyComments.this, true,order+"", searchOrg).execute();
		}else {
			page = 1;
			new TaskGetMySelfReplyList( ActivityMyComments.this,  activityId, page + "", "10",order + "",true).start();
		}


	}

	/**
	 * Merges a page of second-level replies into the topic at pos, dropping any incoming reply
	 * whose replyId is already there. For example, existing {a,b} plus incoming {b,c} appends only
	 * c. On a null result it undoes the page increment from moreCommnts, but only while
	 * seconedPage is above 2.
	 */
	public void getFollowBack(int pos, List<InfoReplay> list_r) {
		if (list_r != null && list.size() > pos) {
			for (int i = 0; i < list.size(); i++) {
				// Every topic's loadMore flag is cleared, not just the one at pos.
				list.get(i).setLoadMore(false);
			}
			List<InfoReplay> rList = new ArrayList<InfoReplay>();
			for (InfoReplay r : list_r) {
				for (InfoReplay r_perv : list.get(pos).getReplayList()) {
					if (r.getReplyId().equals(r_perv.getReplyId())) {
						rList.add(r);
					}
				}

			}
			list_r.removeAll(rList);
			list.get(pos).getReplayList().addAll(list_r);
			adapter.notifyDataSetChanged();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					adapter.notifyDataSetChanged();
				}
			}, 1000);
		} else {
			if (list.size() > pos) {
				if (list.get(pos).getSeconedPage() > 2) {
					list.get(pos).setSeconedPage(list.get(pos).getSeconedPage() - 1);
				}
			}
		}
	}

	public void onCommentListBack(List<InfoTopic> list_task, boolean isUp) {
		loading_views.stop();
		swip_view.setRefreshing(false);
		if (order == 1) {
			recycleview.initRecyclerView(isUp, list_task, 10, loading_views,no_content_view);
		}else {
			recycleview.initRecyclerView(isUp, list_task, 10, true);
		}

		if(isUp){
			list.clear();
		}
		if (list_task != null&&list_task.size()>0) {
			list.addAll(list_task);
			// Ceiling division gives the page count: a total of 25 gives 2, plus 1 for the
			// remainder, making 3. Only the first item's total count is used.
			int page3 = list_task.get(0).getTotleCount() / 10;
			if (list_task.get(0).getTotleCount() % 10 > 0) {
				page3 += 1;
			}
			// Only the backward-mode refresh leaves page at -1, so this runs once per refresh.
			if (page == -1) {
				page = page3;
			}
		}
		adapter.notifyDataSetChanged();
		if(list.size()==0){
			no_content_view.setVisibility(View.VISIBLE);
		}else{
			no_content_view.setVisibility(View.GONE);
		}
	}

	/**
	 * Same merge as onCommentListBack, but without resolving the page number or switching the
	 * empty view.
	 */
	public void onCommentListBack2(List<InfoTopic> list_task, boolean isUp) {
		loading_views.stop();
		swip_view.setRefreshing(false);
		recycleview.initRecyclerView(isUp, list_task, 10, loading_views,no_content_view);

		if(isUp){
			list.clear();
		}
		if (list_task != null&&list_task.size()>0) {
			list.addAll(list_task);
		}
		adapter.notifyDataSetChanged();
	}

	public void onitemClick(int position) {
		commen_bottom.setVisibility(View.VISIBLE);
		replay_ed.requestFocus();
		click_pos = position;
	}

	/**
	 * seconedPage is raised before the request; getFollowBack lowers it again if the result is
	 * null.
	 */
	public void moreCommnts(int position_topic) {
		InfoTopic topic = list.get(position_topic);
		topic.setSeconedPage(topic.getSeconedPage() + 1);
		topic.setLoadMore(true);
		adapter.notifyDataSetChanged();
		new TaskGetrReplyList( topic.getSeconedPage() + "", topic.getReplyId() + "", this, position_topic).execute();
	}

	public void addSecondCommentBack(final GoldBackInfo result) {
		loading_views.stop();
		// The reply throttle is lifted after waitLong whether or not the reply succeeded.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				canReplay = true;
			}
		}, waitLong);
		if (result != null) {
			// A seconedPage of 0 or below is requested as page 1.
			int page_1 = list.get(click_pos).getSeconedPage() <= 0 ? 1 : list.get(click_pos).getSeconedPage();
			new TaskGetrReplyList( page_1 + "", list.get(click_pos).getReplyId(), this,
                    click_pos).execute();
			// A positive status is treated as gold earned: it is added to the user's gold and
			// animated 700 ms later; otherwise a plain success toast is shown.
			if (result.getStatus() > 0) {
				UserManager.getUser().setGold(UserManager.getUser().getGold() + result.getStatus());
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						show_annimate(result.getStatus());
					}
				}, 700);
			} else {
				ToastUtil.toast(mcontext, "评论成功");
			}
			UtileUse.hideSoftKeyboard(this);
			commen_bottom.setVisibility(View.GONE);
			replay_ed.setText("");
		}
	}

	public void show_annimate(long gold) {
		gold_tv_animate.setText("+" + gold);
		AnimationUtil.goldMove(this, gold_tv_animate);
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		JZVideoPlayer.releaseAllVideos();
	}

	@Override
	public void onBackPressed() {
		// If the video player consumes the back press, the activity stays open.
		if (JZVideoPlayer.backPress()) {
			JZVideoPlayer.backPress();
			return;
		}
		super.onBackPressed();
	}
}
