/*
 * Shows one task's article and lets the user submit the task as done. initView reads taskId, type
 * and energy from the intent and, for a positive taskId, starts TaskGetArticleList, whose result
 * comes back to refreshView. refreshView fills the title, author line, star rating, intro, image
 * or video area and web view, and stores the article in articleInfo. The click cases that open the
 * video, comments, image viewer or full-screen page all read articleInfo, so they need a
 * successful load first. Tapping title_other starts TaskAddGameTaskVideo, which reports to
 * refreshTowView. The loading view is started before each request and stopped in both callbacks.
 */
package com.midebex.cjdg.task.article;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.base.DownLoadActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.opensthestory.CommentList;
import com.midebex.cjdg.opensthestory.ShopingComent_activity;
import com.midebex.cjdg.shopercenter.ActivityWebShow;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.video.VideoPlayActivity;
import com.midebex.cjdg.task.view.BaseWebview;
import com.midebex.cjdg.task.view.ObservableScrollView;
import com.midebex.cjdg.task.view.StarView;

import net.tsz.afinal.annotation.view.ViewInject;

public class ArticleActivity extends DownLoadActivity {

	@ViewInject(click = "onClick", id = R.id.play_rel)
	RelativeLayout play_rel;
	@ViewInject(id = R.id.course_img)
	ImageView course_img;

	@ViewInject(id = R.id.progress)
	ProgressBar progress;
	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@ViewInject(id = R.id.star_view)
	StarView star_view;

	@ViewInject(id = R.id.article_web)
	BaseWebview article_web;

	/**
	 * These three are read from the launching intent in initView, and each is 0 when its extra is
	 * absent.
	 */
	long taskId;
	int type;
	int energy;
	@Override
	public void setContent() {
		setContentView(R.layout.activity_article);
		title = "文章";
	}

	@ViewInject(id = R.id.article_title)
	TextView article_title;
	@ViewInject(id = R.id.article_time)
	TextView article_time;

	@ViewInject(click = "onClick", id = R.id.article_img)
	ImageView article_img;
	@ViewInject(id = R.id.tv_prom)
	TextView tv_prom;
	@ViewInject(click = "onClick", id = R.id.topic_linear)
	LinearLayout topic_linear;

	@ViewInject(id = R.id.article_Intro)
	TextView article_Intro;

	@ViewInject(click = "onClick", id = R.id.article_re_discuss)
	RelativeLayout article_re_discuss;
	@ViewInject(click = "onClick", id = R.id.article_re_fullsceen)
	RelativeLayout article_re_fullsceen;

	@ViewInject(id = R.id.content_linear)
	LinearLayout content_linear;

	ArticleInfo articleInfo;

	@ViewInject(id = R.id.tool_bar)
	RelativeLayout tool_bar;
	@ViewInject(id = R.id.article_scroll)
	ObservableScrollView article_scroll;

	/**
	 * True while the tool bar is shown or fading in. The scroll listener flips it, so each fade
	 * runs once per change of scroll direction rather than on every scroll event.
	 */
	boolean isOut = true;

	@Override
	public void initView() {
		super.initView();
		taskId = getIntent().getLongExtra("taskId", 0);
		type = getIntent().getIntExtra("type", 0);
		energy = getIntent().getIntExtra("energy", 0);
		// With no positive taskId nothing is requested, the web view is not set up and no scroll
		// listener is attached, so the screen stays empty.
		if (taskId > 0) {
			if (type == 1) {
				showRight();
			}
			UtileUse.initBaseWebView(article_web, progress);
			// refreshView stops this once TaskGetArticleList finishes, whether or not data came
			// back.
			loading_view.load();
			new TaskGetArticleList(this, "" + taskId).execute();
			// The rating starts at zero until refreshView sets the real value.
			star_view.setNum(0, false);

			// fade the tool bar in when scrolling up, out when scrolling down
			article_scroll
					.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
						public void onScrollChanged(
								ObservableScrollView scrollView, int x, int y,
								int oldx, int oldy) {

							// A negative y - oldy means the content moved back toward the top. For
							// example, y 80 with oldy 120 gives -40 and fades the bar in.
							// setFillAfter keeps the bar in the animation's end state.
							if (!isOut && (y - oldy) < 0) {
								Animation an = AnimationUtils.loadAnimation(
										ArticleActivity.this, R.anim.fade_in);
								an.setFillAfter(true);
								tool_bar.startAnimation(an);
								isOut = true;
							} else if (isOut && (y - oldy) > 0) {
								Animation an = AnimationUtils.loadAnimation(
										ArticleActivity.this, R.anim.fade_out);
								an.setFillAfter(true);
								tool_bar.startAnimation(an);
								isOut = false;
							}
						}
					});
		}

	}

	/**
	 * Receives the fetched article, or null when the request failed. An article id of 0 or less
	 * counts as no data. articleInfo is assigned only here, and the click cases that read it do
	 * nothing until this has run with a positive id.
	 */
	public void refreshView(ArticleInfo result) {
		loading_view.stop();
		if (result != null) {
			if (result.getArticleId() > 0) {
				articleInfo = result;
				article_title.setText(result.getTitle());
				// A contentType of 0 shows the play area and hides content_linear, and any other
				// value does the reverse. The video check further down can change play_rel again.
				if (result.getContentType() == 0) {
					play_rel.setVisibility(View.VISIBLE);
					content_linear.setVisibility(View.GONE);
					if (result.getPic() != null && result.getPic().length() > 0) {
						BitmapManager
								.getFinalBitmap(mcontext)
								.display(course_img, result.getPic());
					}
					initVideo(result, result.getVideoUrl());
				} else {
					play_rel.setVisibility(View.GONE);
					content_linear.setVisibility(View.VISIBLE);
				}
				// When a create time exists, its stime follows the author name after three spaces;
				// otherwise the author name stands alone.
				if (result.getCreateTime() != null) {
					article_time
							.setText(result.getAuthorName()
									+ "   "
									+ result.getCreateTime().stime);
				} else {
					article_time.setText(result.getAuthorName());
				}
				// The second argument is true only when the rating has a fractional part. For
				// example, 3.5 gives setNum(3, true) and 3.0 gives setNum(3, false).
				if (result.getCommonStren() > (int) result.getCommonStren()) {
					star_view.setNum((int) result.getCommonStren(), true);
				} else {
					star_view.setNum((int) result.getCommonStren(), false);
				}
				// A rating of zero or below shows the literal "0" instead of the formatted value.
				if (result.getCommonStren() > 0) {
					star_view.setText(star_view.format(result.getCommonStren())
							+ "");
				} else {
					star_view.setText("0");
				}
				tv_prom.setText(result.getComment_num());
				if (result.getIntro() != null && result.getIntro().length() > 0) {
					article_Intro.setVisibility(View.VISIBLE);
					article_Intro.setText(result.getIntro());
				} else {
					article_Intro.setVisibility(View.GONE);
				}

				// This runs after the contentType branch, so it decides the final visibility. A
				// non-empty video URL shows play_rel and hides article_img; otherwise the picture
				// shows in article_img and play_rel is hidden.
				if (result.getVideoUrl() != null
						&& result.getVideoUrl().length() > 0) {
					play_rel.setVisibility(View.VISIBLE);
					article_img.setVisibility(View.GONE);
					if (result.getPic() != null && result.getPic().length() > 0) {

						BitmapManager
								.getFinalBitmap(mcontext)
								.display(
										course_img,
										FileManager.getPublicURL(
												result.getPic(),
												FileManager.Type.img_w200_h200));
					}
				} else {
					article_img.setVisibility(View.VISIBLE);
					play_rel.setVisibility(View.GONE);
					if (result.getPic() != null && result.getPic().length() > 0) {
						BitmapManager
								.getFinalBitmap(mcontext)
								.display(
										article_img,
										FileManager.getPublicURL(
												result.getPic(),
												FileManager.Type.img_w200_h200));
					}
				}

				// The web view loads the article body from the material URL.
				article_web.loadUrl(result.getMaterialUrl());
			} else {
				ToastUtil.toast(mcontext, "没有数据");
			}
		} else {
			ToastUtil.toast(mcontext, "服务器错误");
		}
	}

	/**
	 * Called by TaskAddGameTaskVideo. On success it sets the application's isTaskNeedRefesh flag,
	 * passes energy to UtileUse.changeEnergy and closes the screen. On failure only a toast is
	 * shown.
	 */
	public void refreshTowView(boolean success) {
		loading_view.stop();

		if (success) {
			ToastUtil.toast(mcontext, "提交成功");
			CjdgApplacation.isTaskNeedRefesh = true;
			UtileUse.changeEnergy(energy);
			// finish only schedules closing, so the line after it still runs in this call.
			finish();
			UserManager.reward_num++;
		} else {
			ToastUtil.toast(mcontext, "提交失败");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_other:
			// The loading view stays up until refreshTowView receives the submit result.
			loading_view.load();
			new TaskAddGameTaskVideo(this, taskId + "").execute();
			break;
		case R.id.play_rel:
			// Each case that reads articleInfo is ignored until refreshView has stored an article.
			if (articleInfo == null) break;
			// When mode is not 3, the stored video name is prefixed with a fixed base address.
			// When mode is 3, the name is passed to the player unchanged.
			if (mode != 3) {
				ToastUtil.toast(mcontext, "播放在线视频，请在wifi连接的情况下观看");
				String url = "http://media-cdn.example/" + articleInfo.getVideoUrl();
				playVideo(url);
			} else {
				ToastUtil.toast(mcontext, "播放本地视频");
				playVideo(articleInfo.getVideoUrl());
			}

			break;
		case R.id.topic_linear:
			if (articleInfo == null) break;
			Intent intent2 = new Intent(this, CommentList.class);
			intent2.putExtra("id", articleInfo.getArticleId() + "");
			startActivity(intent2);

			break;
		case R.id.article_img:
			if (articleInfo == null) break;
			// The viewer takes an array, so the single picture is wrapped at position 0.
			String[] list_pic = new String[1];
			list_pic[0] = articleInfo.getPic();
			Intent intent = new Intent(mcontext, ActivityShowImgList.class);
			intent.putExtra("position", 0);
			intent.putExtra("fileUrl", list_pic);
			startActivity(intent);
			break;
		case R.id.article_re_discuss:
			if (articleInfo == null) break;
			Intent intent4 = new Intent(mcontext, ShopingComent_activity.class);
			intent4.putExtra("id", articleInfo.getArticleId() + "");
			startActivity(intent4);
			break;
		case R.id.article_re_fullsceen:
			if (articleInfo == null) break;
			Intent intent3 = new Intent(this, ActivityWebShow.class);
			intent3.putExtra("name", "文章");
			intent3.putExtra("url", articleInfo.getMaterialUrl());
			startActivity(intent3);
			break;

		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * Opens VideoPlayActivity with the given path, together with a fixed course_id of 0 and tag 3.
	 */
	void playVideo(String videoName) {
		Intent intent = new Intent(mcontext, VideoPlayActivity.class);
		intent.putExtra("course_id", 0);
		intent.putExtra("video_url", videoName);
		intent.putExtra("tag", 3);
		startActivity(intent);
	}
}
