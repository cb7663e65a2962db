package com.midebex.cjdg.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.countly.CountlyUtils;
import com.midebex.cjdg.info.GoldBackInfo;
import com.midebex.cjdg.info.InfoActivities;
import com.midebex.cjdg.info.InfoReplay;
import com.midebex.cjdg.info.InfoTopic;
import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.util.AnimationUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONObject;

import com.qiniu.auth.JSONObjectRet;
import com.qiniu.io.IO;
import com.qiniu.io.PutExtra;

/**
 * An activity (event) given as "actId": its title and text above its comments (TaskGetActivityInfo,
 * TaskGetTopicList, 10 a page). "评论" writes a comment on the activity (TaskAddBbsTopic); a tap on a
 * comment answers it (TaskAddBbsReply), and its further replies load on demand (TaskGetrReplyList).
 * The activity and each comment can be liked and unliked (TaskAddOrDelBbsFavour); the count changes at once.
 * "我的评论" opens the user's own comments on it (ActivityMyComments). A comment on the activity may carry
 * pictures ("图片" in the input bar): they go up to Qiniu in turn (FileManager token, IO.putFile) and are
 * sent as the comment's topicPic, their addresses joined by ",".
 */
public class ActivityActivitiesDetails extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
		FileManager.FileManagerCallback {

	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView recycleview;

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	@ViewInject(id = R.id.commen_bottom)
	LinearLayout commen_bottom;

	@ViewInject(id = R.id.replay_ed)
	EditText replay_ed;

	@ViewInject(id = R.id.send_bt, click = "onClick")
	TextView send_bt;

	@ViewInject(id = R.id.gold_tv_animate)
	TextView gold_tv_animate;

	/** The list's adapter as the list wraps it (header + comments); AdapterActivitiesDetails refreshes through it. */
	public WrapAdapter mWrapAdapter;

	private final List<InfoTopic> list = new ArrayList<InfoTopic>();
	private AdapterActivitiesDetails adapter;
	private TextView act_title, act_cont, comment_bt, like_bt, my_comments, pic_bt;
	/** The pictures chosen for the next comment on the activity. */
	private final List<String> chosenPics = new ArrayList<String>();
	private String actId;
	private InfoActivities info;
	/** The layered info (whether area or company names show), when it came. */
	public InfoActivities layeredInfo;
	private int page = 1;
	/** -1: the text is a comment on the activity; else the position of the comment answered. */
	private int click_pos = -1;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_my_comments);
	}

	@Override
	public void initView() {
		actId = getIntent().getStringExtra("actId");
		setTitle("");
		swip_view.setOnRefreshListener(this);
		recycleview.setLayoutManager(new LinearLayoutManager(this));
		LinearLayout head = new LinearLayout(this);
		head.setOrientation(LinearLayout.VERTICAL);
		head.setPadding(30, 20, 30, 20);
		act_title = new TextView(this);
		act_title.setTextSize(18);
		act_cont = new TextView(this);
		comment_bt = new TextView(this);
		comment_bt.setText("评论");
		comment_bt.setPadding(0, 20, 0, 20);
		comment_bt.setOnClickListener(this);
		head.addView(act_title);
		head.addView(act_cont);
		like_bt = new TextView(this);
		like_bt.setPadding(0, 20, 0, 20);
		like_bt.setOnClickListener(this);
		my_comments = new TextView(this);
		my_comments.setText("我的评论");
		my_comments.setPadding(0, 20, 0, 20);
		my_comments.setOnClickListener(this);
		head.addView(comment_bt);
		head.addView(like_bt);
		head.addView(my_comments);
		pic_bt = new TextView(this);
		pic_bt.setText("图片");
		pic_bt.setPadding(20, 0, 20, 0);
		pic_bt.setOnClickListener(this);
		commen_bottom.addView(pic_bt, 0);
		adapter = new AdapterActivitiesDetails(list, this, null);
		adapter.setLikeClick(new LikeClick() {
			@Override
			public void onClickListener(int pos) {
				likeComment(pos);
			}
		});
		recycleview.setAdapter(adapter);
		recycleview.addHeaderView(head);
		mWrapAdapter = recycleview.getAdapter();
		recycleview.setLoadMoreListener(recycleview.getFootView(this), new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				page++;
				new TaskGetTopicList(page + "", actId, ActivityActivitiesDetails.this, false, false, "1").execute();
			}
		});
		loading_views.load(true);
		new TaskGetActivityInfo(this, actId).execute();
		new TaskGetACtivityLayered(this).execute();
		onRefresh();
	}

	@Override
	public void onRefresh() {
		page = 1;
		new TaskGetTopicList(page + "", actId, this, true, false, "1").execute();
	}

	public void onActivityBack(InfoActivities result) {
		loading_views.stop();
		if (result == null) {
			no_content_view.setVisibility(View.VISIBLE);
			return;
		}
		info = result;
		// The creator's own replies carry a badge.
		adapter.userId = String.valueOf(result.getCreator());
		mWrapAdapter.notifyDataSetChanged();
		setTitle(result.getActTitle());
		act_title.setText(result.getActTitle());
		act_cont.setText(TextUtils.isEmpty(result.getCont()) ? "" : Html.fromHtml(result.getCont()));
		showLike();
	}

	private void showLike() {
		like_bt.setText((info.getIsLike() > 0 ? "已赞 " : "赞 ") + info.getLikeCnt());
	}

	/** Likes the activity ("1"), or takes the like back ("0") when the user had liked it. */
	private void likeActivity() {
		boolean liked = info.getIsLike() > 0;
		info.setIsLike(liked ? 0 : 1);
		info.setLikeCnt(Math.max(0, info.getLikeCnt() + (liked ? -1 : 1)));
		showLike();
		new TaskAddOrDelBbsFavour(this, actId, liked ? "0" : "1").execute();
	}

	/** Likes a comment ("1"), or takes the like back ("0") when the user had liked it ("isOrFavour" above 0). */
	private void likeComment(int pos) {
		InfoTopic topic = list.get(pos);
		boolean liked = topic.getIsOrFavour() != null && Integer.valueOf(topic.getIsOrFavour()) > 0;
		if (topic.getReplyFavourNum() != null) {
			int num = Integer.valueOf(topic.getReplyFavourNum());
			topic.setReplyFavourNum(Math.max(0, num + (liked ? -1 : 1)) + "");
		}
		topic.setIsOrFavour(liked ? "0" : "4");
		mWrapAdapter.notifyDataSetChanged();
		new TaskAddOrDelBbsFavour(this, actId, topic.getReplyId(), topic.getFloor(), liked ? "0" : "1").execute();
	}

	public void isShowAreaOrCompany(InfoActivities result) {
		layeredInfo = result;
		mWrapAdapter.notifyDataSetChanged();
	}

	public void onCommentListBack(List<InfoTopic> result, boolean needClear, boolean isJump) {
		loading_views.stop();
		swip_view.setRefreshing(false);
		recycleview.initRecyclerView(needClear, result, 10);
		if (needClear) {
			list.clear();
		}
		if (result != null) {
			list.addAll(result);
		}
		mWrapAdapter.notifyDataSetChanged();
	}

	/** A comment was tapped: the input opens to answer it (-1: to comment on the activity, pictures allowed). */
	public void onitemClick(int position) {
		click_pos = position;
		pic_bt.setVisibility(position < 0 ? View.VISIBLE : View.GONE);
		commen_bottom.setVisibility(View.VISIBLE);
		replay_ed.requestFocus();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == TurnUtile.CHOOSEPHOTO_CODE && data != null && data.getExtras() != null) {
			List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
			if (photos != null) {
				for (PhotoModel photo : photos) {
					chosenPics.add(photo.getOriginalPath());
				}
			}
			pic_bt.setText(chosenPics.isEmpty() ? "图片" : "图片 (" + chosenPics.size() + ")");
			onitemClick(-1);
		}
	}

	@Override
	public void toDo(String token, PutExtra extra, Object... params) {
		if (token == null) {
			uploadFailed();
			return;
		}
		uploadNext((String) params[0], 0, new ArrayList<String>(), token, extra);
	}

	/** Uploads picture index of chosenPics; the comment is sent when all are up, or not at all. */
	private void uploadNext(final String text, final int index, final List<String> urls, final String token,
			final PutExtra extra) {
		if (index == chosenPics.size()) {
			new TaskAddBbsTopic(this, actId, text, TextUtils.join(",", urls), "").execute();
			return;
		}
		final String key = FileManager.getKey();
		IO.putFile(token, key, new File(chosenPics.get(index)), extra, new JSONObjectRet() {
			@Override
			public void onSuccess(JSONObject obj) {
				urls.add(MyConst.QINIUREN_DOMIN + key);
				uploadNext(text, index + 1, urls, token, extra);
			}

			@Override
			public void onFailure(Exception ex) {
				uploadFailed();
			}
		}, true, this);
	}

	private void uploadFailed() {
		loading_views.stop();
		ToastUtil.toast(this, "图片上传失败");
	}

	@Override
	public void onClick(View v) {
		if (v == comment_bt) {
			onitemClick(-1);
		} else if (v == pic_bt) {
			TurnUtile.selectPic(this, 9 - chosenPics.size());
		} else if (v == my_comments) {
			Intent intent = new Intent(this, ActivityMyComments.class);
			intent.putExtra("activityId", actId);
			intent.putExtra("title", "我的评论");
			startActivity(intent);
		} else if (v == like_bt) {
			if (info != null) {
				likeActivity();
			}
		} else if (v.getId() == R.id.send_bt) {
			String text = replay_ed.getText().toString().trim();
			if (!UtileUse.notEmpty(text)) {
				ToastUtil.toast(this, "回复内容不能为空！");
				return;
			}
			loading_views.load(true);
			if (click_pos < 0 && !chosenPics.isEmpty()) {
				FileManager.upLoad(this, this, text);
			} else if (click_pos < 0) {
				new TaskAddBbsTopic(this, actId, text, "", "").execute();
			} else {
				new TaskAddBbsReply(actId, text, list.get(click_pos).getReplyId(), this).execute();
			}
		}
	}

	/** A comment on the activity was sent: the comments reload from the first page. */
	public void addCommentBack(GoldBackInfo result) {
		loading_views.stop();
		if (result != null) {
			chosenPics.clear();
			pic_bt.setText("图片");
			afterSend(result);
			onRefresh();
		}
	}

	/** An answer to a comment was sent: that comment's replies reload. */
	public void addSecondCommentBack(GoldBackInfo result) {
		loading_views.stop();
		if (result != null && click_pos >= 0 && click_pos < list.size()) {
			int page_1 = list.get(click_pos).getSeconedPage() <= 0 ? 1 : list.get(click_pos).getSeconedPage();
			new TaskGetrReplyList(page_1 + "", list.get(click_pos).getReplyId(), this, click_pos).execute();
			afterSend(result);
		}
	}

	private void afterSend(final GoldBackInfo result) {
		if (result.getStatus() > 0) {
			UserManager.getUser().setGold(UserManager.getUser().getGold() + result.getStatus());
			gold_tv_animate.setText("+" + result.getStatus());
			AnimationUtil.goldMove(this, gold_tv_animate);
		} else {
			ToastUtil.toast(mcontext, "评论成功");
		}
		UtileUse.hideSoftKeyboard(this);
		commen_bottom.setVisibility(View.GONE);
		replay_ed.setText("");
	}

	/** A page of a comment's replies: those not shown yet are added under it. */
	public void getFollowBack(int pos, List<InfoReplay> list_r) {
		if (list_r == null || pos >= list.size()) {
			return;
		}
		List<InfoReplay> shown = list.get(pos).getReplayList();
		List<InfoReplay> fresh = new ArrayList<InfoReplay>();
		for (InfoReplay r : list_r) {
			boolean known = false;
			for (InfoReplay old : shown) {
				known |= r.getReplyId() != null && r.getReplyId().equals(old.getReplyId());
			}
			if (!known) {
				fresh.add(r);
			}
		}
		list.get(pos).setLoadMore(false);
		shown.addAll(fresh);
		mWrapAdapter.notifyDataSetChanged();
	}

	/** Reports a comment video's states to Countly: preparing, playing, and leaving. */
	public void initCountlyVideoListern(JZVideoPlayerStandard video, final String url) {
		if (video == null) {
			return;
		}
		video.setVideoStateListen(new JZVideoPlayer.VideoStateListern() {
			@Override
			public void videoState(int state) {
				if (state == JZVideoPlayer.CURRENT_STATE_PREPARING) {
					CountlyUtils.sendVideoStartEvent(CountlyUtils.EVENTVIDEONAME.ENTER, url, ActivityActivitiesDetails.class.getName());
				} else if (state == JZVideoPlayer.CURRENT_STATE_PLAYING) {
					CountlyUtils.sendVideoStartEvent(CountlyUtils.EVENTVIDEONAME.PLAY, url, ActivityActivitiesDetails.class.getName());
				} else if (state == JZVideoPlayer.CURRENT_STATE_PAUSE || state == JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE
						|| state == JZVideoPlayer.CURRENT_STATE_ERROR) {
					CountlyUtils.sendVideoStartEvent(CountlyUtils.EVENTVIDEONAME.EXIT, url, ActivityActivitiesDetails.class.getName());
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		JZVideoPlayer.releaseAllVideos();
	}

	@Override
	public void onBackPressed() {
		if (JZVideoPlayer.backPress()) {
			return;
		}
		super.onBackPressed();
	}
}
