/*
 * Shows one submitted exercise entry, with its title, text, time and either a video or an image
 * grid, plus its comment list, and lets an evaluator pass it or send it back for redo with a
 * written comment. initView reads the entry from the intent, lays out the media and starts
 * TaskCkExerciseContentFind. Its result arrives in onListBack, which reveals the content, decides
 * whether the pass/redo bar shows and refills the list behind the adapter. The pass and retry
 * buttons open a reused comment dialog and set state to 3 or 2. Confirming starts
 * TaskCkExerciseContentAdd, which reports to onSubmitBack. Video playback is released on pause and
 * on back.
 */
package com.midebex.cjdg.jourey;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.callback.GridOnclick;
import com.midebex.cjdg.info.InfoExerCiseContent;
import com.midebex.cjdg.info.InfoExerciseComments;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.MyNestedScrollView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityEvaluationPraphrased extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	@ViewInject(id = R.id.scroll)
	MyNestedScrollView scroll;

	@ViewInject(id = R.id.titles)
	TextView titles;

	@ViewInject(id = R.id.content)
	TextView content;

	@ViewInject(id = R.id.time)
	TextView time;

	@ViewInject(id = R.id.videos)
	JZVideoPlayerStandard videos;

	InfoExerCiseContent eInfo;
	/**
	 * Defaults to 1 when the intent has no "type" extra, so a caller that omits it gets the
	 * view-only layout in onListBack.
	 */
	int type;// 1、3 只查看不评价
	InfoLevel leInfo;

	// 图片
	private int[] ImagaId = new int[] { R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5,
			R.id.img_6, R.id.img_7, R.id.img_8, };
	/**
	 * Filled in initView from ImagaId in the same order, one view per id, before showImageList
	 * uses them.
	 */
	ImageView[] imgview = new ImageView[9];
	GridLayout gridview;

	@ViewInject(id = R.id.recyc_view_item)
	RecyclerView recyc_view_item;

	AdapterPraphrasedItem adapter;
	/**
	 * The adapter holds this same instance, so onListBack clears and refills it in place rather
	 * than replacing it.
	 */
	List<InfoExerciseComments> list = new ArrayList<InfoExerciseComments>();

	// 底部控件
	@ViewInject(id = R.id.bottom_linear)
	LinearLayout bottom_linear;
	@ViewInject(id = R.id.pass, click = "onClick")
	TextView pass;// 通过
	@ViewInject(id = R.id.retry, click = "onClick")
	TextView retry;// 重做

	// 评论的窗体
	Dialog Comment_dialog;
	EditText comment_ed;
	TextView cancle, sure, confirm;
	View contentView;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_evaluation_praphrased);
	}

	@Override
	public void initView() {
		setTitle(R.string.convey_content);

		eInfo = (InfoExerCiseContent) getIntent().getSerializableExtra("InfoExerCiseContent");
		type = getIntent().getIntExtra("type", 1);
		leInfo = (InfoLevel) getIntent().getSerializableExtra("InfoLevel");

		// Every later step reads eInfo, so without it the screen closes, and the return stops the
		// rest of initView from running.
		if (eInfo == null) {
			ToastUtil.toast(this, getContent(R.string.get_data_failed));
			this.finish();
			return;
		}

		for (int i = 0; i < imgview.length; i++) {
			imgview[i] = (ImageView) findViewById(ImagaId[i]);
		}
		gridview = (GridLayout) findViewById(R.id.gridview);
		// 2 为视频内容
		if (2 == eInfo.getContent_type()) {
			gridview.setVisibility(View.GONE);
			videos.setVisibility(View.VISIBLE);
			videos.setVisibility(View.VISIBLE);
			videos.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Sets a 16:9 height minus 24dp. With Width at 1080 and 24dp converting to 72 px, the
			// height is 1080*9/16 = 607 (integer division) minus 72 = 535.
			videos.getLayoutParams().height = Width * 9 / 16 - ViewUtile.dp2px(24, this);
			// For video content getImages holds the video path; the same value also names the
			// thumbnail loaded just below.
			videos.setUp(MyConst.VIDEO_PATH + eInfo.getImages(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
			initCountlyVideoListern(videos, MyConst.VIDEO_PATH + eInfo.getImages());
			BitmapManager.loadPic(this, FileManager.getPublicURL("http://media-cdn.example/" + eInfo.getImages(),
					FileManager.Type.img_video_16_9), videos.thumbImageView);
		} else if (UtileUse.notEmpty(eInfo.getImages())) {
			gridview.setVisibility(View.VISIBLE);
			videos.setVisibility(View.GONE);
		}

		swip_view.setOnRefreshListener(this);
		// The grid is only filled for non-video content that has images. The click callback is
		// empty, so tapping an image does nothing here.
		if (UtileUse.notEmpty(eInfo.getImages()) && eInfo.getContent_type() != 2) {
			ViewUtile.showImageList(this, eInfo.getImages().split(","), gridview, imgview, Width, new GridOnclick() {

				@Override
				public void onclick(int i) {
				}
			}, 2, 12, 12, true);
		}

		titles.setText(eInfo.getTitle());
		content.setText(eInfo.getContent());
		time.setText(eInfo.getCreateTime());

		// Turning off nested scrolling and focus leaves scrolling to the outer MyNestedScrollView.
		recyc_view_item.setLayoutManager(new LinearLayoutManager(this));
		recyc_view_item.setNestedScrollingEnabled(false);
		recyc_view_item.setFocusable(false);
		adapter = new AdapterPraphrasedItem(this, list);
		recyc_view_item.setAdapter(adapter);

		// Content and buttons stay hidden until the first response. onListBack then shows them, or
		// shows the empty view.
		scroll.setVisibility(View.GONE);
		bottom_linear.setVisibility(View.GONE);
		loading_views.load(false);
		new TaskCkExerciseContentFind(this, eInfo.getExerciseContentId()).start();
	}

	@Override
	public void onClick(View v) {
		// addComment must run before setText, because it creates confirm and sure on first use.
		// state is only read when the dialog's sure button is tapped, so setting it afterwards is
		// in time.
		if (v == retry) {
			addComment(false);
			confirm.setText(getContent(R.string.sure_redo));
			sure.setText(getContent(R.string.redo));
			state = 2;
		} else if (v == pass) {
			addComment(true);
			confirm.setText(getContent(R.string.sure_passed));
			sure.setText(getContent(R.string.passed));
			state = 3;
		}
	}

	@Override
	public void onBackPressed() {
		JZVideoPlayer jzvdStd = JZVideoPlayerManager.getCurrentJzvd();
		// In full screen, back only leaves full screen (onBack) and the screen stays open.
		if (jzvdStd == null || jzvdStd.currentScreen != 2) {
			super.onBackPressed();
		}
		// Runs in both cases: in full screen it only leaves full screen, otherwise it releases
		// every player after super has handled back.
		onBack();
	}

	@Override
	public void executeActivityBack() {
		JZVideoPlayer jzvdStd = JZVideoPlayerManager.getCurrentJzvd();
		// 2 为全屏
		if (jzvdStd == null || jzvdStd.currentScreen != 2) {
			JZVideoPlayer.releaseAllVideos();
		}
	}

	public void onBack() {
		JZVideoPlayer jzvdStd = JZVideoPlayerManager.getCurrentJzvd();
		if (jzvdStd != null && jzvdStd.currentScreen == 2) {
			JZVideoPlayer.backPress();
		} else {
			JZVideoPlayer.releaseAllVideos();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops playback whenever the screen leaves the foreground, then wipes the player's saved
		// progress.
		JZVideoPlayer.releaseAllVideos();
		destroyProgress(CjdgApplacation.getApplication());
	}

	public void destroyProgress(Context context) {
		if (context == null) return;

		// Clears every key in the JZVD_PROGRESS preferences; apply writes the change in the
		// background.
		SharedPreferences.Editor editor = context.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE).edit();
		if (editor != null) {
			SharedPreferences.Editor edit = editor.clear();
			if (edit != null) edit.apply();
		}
	}

	/**
	 * 0 until pass (3) or retry (2) is pressed. It is sent as a string when the comment is
	 * submitted.
	 */
	int state = 0;

	public void addComment(final boolean isPass) {
		// The dialog view is inflated once and reused, so its fields keep pointing at the same
		// widgets on later calls.
		if (contentView == null) {
			contentView = LayoutInflater.from(this).inflate(R.layout.dialog_add_comment, null);
			comment_ed = (EditText) contentView.findViewById(R.id.comment_ed);
			cancle = (TextView) contentView.findViewById(R.id.cancle);
			sure = (TextView) contentView.findViewById(R.id.sure);
			confirm = (TextView) contentView.findViewById(R.id.confirm);
		}
		// The listeners are reattached on every call and read comment_ed and state when tapped,
		// not when attached.
		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String content = comment_ed.getText().toString().trim();
				// An empty or whitespace-only comment is rejected with a toast and the dialog
				// stays open.
				if (UtileUse.notEmpty(content)) {
					Comment_dialog.cancel();
					loading_views.load(true);
					// Sends the exercise, entry and author ids, the comment, the state, and the
					// path, checkpoint and level ids from leInfo. The reply goes to onSubmitBack.
					new TaskCkExerciseContentAdd(ActivityEvaluationPraphrased.this, eInfo.getExerciseId(),
							eInfo.getExerciseContentId(), eInfo.getUserId(), content, "" + state, leInfo.getPathId(),
							leInfo.getCheckpointId(), leInfo.getGrowupLevelId()).start();
				} else {
					ToastUtil.toast(mcontext, R.string.content_not_empty);
				}
			}
		});
		cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Comment_dialog.cancel();
				// Cancel clears the text so the next open starts empty. A tap outside also closes
				// the dialog but keeps the text.
				comment_ed.setText("");
			}
		});
		// Created once with the shared view; later calls only show it again.
		if (Comment_dialog == null) {
			Comment_dialog = new Dialog(this, R.style.MyDialog1);
			Comment_dialog.setCanceledOnTouchOutside(true);
			Comment_dialog.setContentView(contentView);
		}
		Comment_dialog.show();
	}

	/**
	 * The bar shows only when type is neither 1 nor 3, the entry's assess flag is not 2 and the
	 * server says it can submit. For example, type 2, flag 1 and cansubmit true shows it, while
	 * type 3 hides it whatever the rest.
	 */
	public void onListBack(InfoExerCiseContent result) {
		loading_views.stop();
		// Stops the pull-to-refresh spinner too, because both the first load and onRefresh arrive
		// here.
		swip_view.setRefreshing(false);
		if (result != null) {
			scroll.setVisibility(View.VISIBLE);
			no_content_view.setVisibility(View.GONE);
			// type 1、3 只查看不评价
			if (type == 1 || type == 3) {
				bottom_linear.setVisibility(View.GONE);
			} else {
				if (eInfo.getAssessFlag() == 2) {// 无法评论
					bottom_linear.setVisibility(View.GONE);
				} else if (!result.isCansubmit()) {// 不可提交
					bottom_linear.setVisibility(View.GONE);
				} else {// 可以评论
					bottom_linear.setVisibility(View.VISIBLE);
				}
			}
			list.clear();
			// A null comment list leaves the list empty, so the adapter shows no rows.
			if (result.getComments() != null) {
				list.addAll(result.getComments());
			}
			adapter.notifyDataSetChanged();
		} else {
			no_content_view.setVisibility(View.VISIBLE);
			scroll.setVisibility(View.GONE);
			bottom_linear.setVisibility(View.GONE);
		}
	}

	@Override
	public void onRefresh() {
		// Re-queries without the loading overlay; the swipe spinner stands in until onListBack
		// stops it.
		new TaskCkExerciseContentFind(this, eInfo.getExerciseContentId()).start();
	}

	public void onSubmitBack(Boolean aBoolean) {
		loading_views.stop();
		// On failure only the overlay stops. The dialog is already closed, so the evaluator must
		// press pass or retry again.
		if (aBoolean) {
			finish();
			// These static flags let the list and other screens close or reload when they next
			// run.
			ActivityPraphrasedList.needFinish = true;
			FragmentManagerJourey.needRefresh = true;
			FragmentTrain.needRefresh = true;
		}
	}

}
