/*
 * Shows one article, chosen by the "article_id" and "title" intent extras. The article is fetched
 * with TaskGetArticleById, and the result arrives in onarticalBack. showData then lays out video,
 * rich text or link content according to contentType. After that it starts a favourite check whose
 * result arrives in onresultBact. The favourite button changes its state right away and starts an
 * add or remove task, and onfavBack or ondelfavourBack correct the state from the reply. Scrolling
 * fades the bottom toolbar out and back in.
 */
package com.midebex.cjdg.opensthestory;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseChangeSkin;
import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.DownLoadActivity;
import com.midebex.cjdg.base.ShareUtile;
import com.midebex.cjdg.collect.TaskGetArticleById;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.shopercenter.ActivityWebShow;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.video.VideoPlayActivity;
import com.midebex.cjdg.task.view.BaseWebview;
import com.midebex.cjdg.task.view.ObservableScrollView;
import com.midebex.cjdg.task.view.StarView;

import net.tsz.afinal.annotation.view.ViewInject;

public class PromotionsSpecialist_activity extends DownLoadActivity implements View.OnClickListener{
	private String str;
	private TextView title;
	private RelativeLayout re_num;


	private String article_id;
	private LinearLayout topic_linear;
	private StarView starview;
	private TextView tv_nntitle;
	private TextView tv_biaoti;
	private ImageView im_op_fanhui;
	private TextView tv_prom;
	private TextView tv_daogou_data;
	private BaseWebview tv_introduce;
	private TextView tv_username;
	/**
	 * Fields marked with ViewInject are filled by afinal's view injection instead of findViewById.
	 * click="onClick" sends their taps to onClick below.
	 */
	@ViewInject(id=R.id.course_img)
	ImageView course_img;
	@ViewInject(click="onClick",id=R.id.play_rel)
	RelativeLayout play_rel;
	@ViewInject(id=R.id.progress)
	ProgressBar progress;
	@ViewInject(id=R.id.into_text)
	TextView into_text;
	@ViewInject(id=R.id.re_show_web,click="onClick")
	RelativeLayout re_show_web;
	@ViewInject(id=R.id.tool_bar,click="onClick")
	RelativeLayout tool_bar;
	@ViewInject(id=R.id.article_scroll)
	ObservableScrollView article_scroll;
	/**
	 * True while the toolbar is shown. The activity starts with it visible.
	 */
	boolean isOut=true;
	@Override
	public void setContent() {
		setContentView(R.layout.activity_daogou_gushi);
	}

	@ViewInject(id=R.id.article_re_collect,click="onClick")
	RelativeLayout article_re_collect;
	@ViewInject(id=R.id.article_re_fullsceen,click="onClick")
	RelativeLayout article_re_fullsceen;
	@ViewInject(id=R.id.article_re_discuss,click="onClick")
	RelativeLayout article_re_discuss;
	@ViewInject(id=R.id.article_re_share,click="onClick")
	RelativeLayout article_re_share;
	@ViewInject(id=R.id.article_tv_collect)
	TextView article_tv_collect;
	@ViewInject(id=R.id.article_tv_fullsceen)
	TextView article_tv_fullsceen;
	@ViewInject(id=R.id.article_tv_discuss)
	TextView article_tv_discuss;
	@ViewInject(id=R.id.article_tv_share)
	TextView article_tv_share;
	@Override
	public void initView() {
		super.initView();
		// Both extras are strings. Fragment_New_Dynamic.turnTo supplies them.
		article_id = getIntent().getStringExtra("article_id");
		str = getIntent().getStringExtra("title");
		
		// Without an article id, there is nothing to load, so the activity closes with a toast.
		if (article_id!=null) {
			loading_view = (View_Loading) findViewById(R.id.loading_view);
			topic_linear = (LinearLayout) findViewById(R.id.lin_topic_linear);
			topic_linear.setOnClickListener(this);
				
			re_num = (RelativeLayout) findViewById(R.id.rela_num);
			starview = (StarView) findViewById(R.id.starviewn);

			tv_nntitle = (TextView) findViewById(R.id.tv_nntitle);
			tv_biaoti = (TextView) findViewById(R.id.tv_biaoti);
			title = (TextView) findViewById(R.id.pr_title);
			tv_nntitle.setText(str);

			tv_username = (TextView) findViewById(R.id.tv_username);

			tv_introduce = (BaseWebview) findViewById(R.id.tv_introduce);
			tv_daogou_data = (TextView) findViewById(R.id.tv_daogou_data);
			
			tv_prom = (TextView) findViewById(R.id.tv_prom);
			tv_prom.setOnClickListener(this);
			tv_username = (TextView) findViewById(R.id.tv_username);
			
			im_op_fanhui = (ImageView) findViewById(R.id.im_op_fanhui);
			im_op_fanhui.setOnClickListener(this);;
			
			article_scroll.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
				
				@Override
				public void onScrollChanged(ObservableScrollView scrollView,
						int x, int y, int oldx, int oldy) {
				// A negative y change means scrolling up, which fades the toolbar in, and
				// scrolling down fades it out. isOut stops the same animation from restarting on
				// every scroll event. setFillAfter keeps the faded state after the animation ends.
				if (!isOut&&y-oldy<0) {
					//打开
					Animation out = AnimationUtils.loadAnimation(PromotionsSpecialist_activity.this, R.anim.fade_in);
					out.setFillAfter(true);
					tool_bar.startAnimation(out);
					isOut=true;
				}else if (isOut&&y-oldy>0) {
					//关闭
					Animation in = AnimationUtils.loadAnimation(PromotionsSpecialist_activity.this, R.anim.fade_out);
					in.setFillAfter(true);
					tool_bar.startAnimation(in);
					isOut=false;
				}
				}
			});
			
			loading_view.load();
			UtileUse.initBaseWebView(tv_introduce, progress);
			// The loading view started above is stopped in onarticalBack.
			new TaskGetArticleById(this, article_id).execute();
		}else {
			finish();
			ToastUtil.toast(this, "没有文章信息");
		}
	}

	Article article;
	/**
	 * A null result closes the activity. Otherwise the article is kept for showData and the click
	 * handlers.
	 */
	public void onarticalBack(Article result) {
		loading_view.stop();
		if (result!=null) {
			article=result;
			showData();
		}else {
			finish();
		}
	}
	View_Loading loading_view;
	void showData(){
		tv_username.setText("源 自：" + article.author_name);
		tv_daogou_data.setText(article.create_time.stime + "");
		// Type 0 is video. The cover image and initVideo, which is inherited from
		// DownLoadActivity, run only when pic is non-empty.
		if (article.contentType==0) {
			//视频
			play_rel.setVisibility(View.VISIBLE);
			tv_introduce.setVisibility(View.GONE);
			if (article.pic!=null&&article.pic.length()>0) {
				BitmapManager.getFinalBitmap(this).display(course_img,  article.pic);
				initVideo(article,article.videoUrl);
			}
			article_re_fullsceen.setVisibility(View.GONE);
			re_show_web.setVisibility(View.GONE);
		}else if (article.contentType==1) {
			//富文本
			play_rel.setVisibility(View.GONE);
			tv_introduce.setVisibility(View.VISIBLE);
			article_re_fullsceen.setVisibility(View.VISIBLE);
			re_show_web.setVisibility(View.GONE);
		}else {
			re_show_web.setVisibility(View.VISIBLE);
			//网址
			play_rel.setVisibility(View.GONE);
			tv_introduce.setVisibility(View.GONE);
			into_text.setText(article.materialUrl);
		}
		// An empty materialUrl hides the web view for every type. Otherwise the URL is loaded even
		// when the type has already hidden the view.
		if ("".equals(article.materialUrl)) {
			tv_introduce.setVisibility(View.GONE);
		}else {
			tv_introduce.loadUrl(article.materialUrl);
		}
		tv_prom.setText(article.comment_num + "");
		title.setText(article.title);
		// Without an intro, the whole re_num block is hidden.
		if (article.intro != null && !"".equals(article.intro)) {
			tv_biaoti.setText(article.intro);
		} else {
			re_num.setVisibility(View.GONE);
		}
		
		// Sharing is offered only when isShare is "1" and the content is not video.
		if("1".equals(article.isShare)&&article.contentType!=0){
			article_re_share.setVisibility(View.VISIBLE);
		}else {
			article_re_share.setVisibility(View.GONE);
		}
		showScore();
		// The loading view runs again for the favourite check, and onresultBact stops it.
		loading_view.load();
		new TaskCheckIsFavorite(this, article.article_id+"", 5+"").execute();
	}
	private boolean hasFavor;
	/**
	 * Result "102" leaves hasFavor as it is. Any other result marks the article as not a favourite
	 * and shows the result text as a toast.
	 */
	public void onresultBact(String result) {
		loading_view.stop();
		if ("102".equals(result)) {
		} else {
			hasFavor=false;
			article_tv_collect.setBackgroundResource(R.drawable.article_img_collect_cancle);
			ToastUtil.toast(this, result);
		}
	}
	
	/**
	 * Only a failed removal needs handling: it restores the favourite state that onClick had
	 * already cleared.
	 */
	public void ondelfavourBack(Boolean result) {
		loading_view.stop();
		if (result==false) {
			 hasFavor=true;
			 article_tv_collect.setBackgroundResource(R.drawable.article_img_collect_select);
			ToastUtil.toast(this, "取消收藏失败");
		}
	}
	public void onfavBack(boolean result) {
		loading_view.stop();
		if (result) {
			 hasFavor=true;
			 article_tv_collect.setBackgroundResource(R.drawable.article_img_collect_select);
		}else {
			 hasFavor=false;
			 article_tv_collect.setBackgroundResource(R.drawable.article_img_collect_cancle);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.lin_topic_linear) {
				Intent intent = new Intent(this, CommentList.class);
				intent.putExtra("id", article_id);
				startActivity(intent);
		} else if (v.getId() == R.id.im_op_fanhui) {
			onBackPressed();
		} else if (v.getId() == R.id.article_re_share) {
			String imagUrl;
			String url;
			String des;
			// Each share field falls back when empty. pic falls back to the skin logo, materialUrl
			// to the skin share URL, and intro to the title.
			if (article.pic != null && !"".equals(article.pic)) {
				imagUrl = article.pic;  
			} else {
				imagUrl = BaseChangeSkin.getInstance().getLogoUrl();
			}
			if (article.materialUrl != null && article.materialUrl.length()>0) {
				url = article.materialUrl;
			} else {
				url = BaseChangeSkin.getInstance().getShareUrl() ;
			}
			des = (article.intro != null && article.intro.length()>0)? article.intro:article.title;
			
			ShareUtile.getInstence().sharedUrl(this, url, des, imagUrl
					, article.title);
			
		}else if (v.getId() == R.id.article_re_collect) {
			if (article!=null) {
				Animation zoomin = AnimationUtils.loadAnimation(mcontext, R.anim.art_zoomin);
				article_tv_collect.startAnimation(zoomin);
				
				// The icon and hasFavor change before the task runs. onfavBack or ondelfavourBack
				// put them back if the request fails.
				if (!hasFavor) {
					hasFavor=true;
					article_tv_collect.setBackgroundResource(R.drawable.article_img_collect_select);
					new TaskAddFavorite(this, article.article_id+"", 5+"", article.intro, article.pic, article.title).execute();
				}else {
					hasFavor=false;
					article_tv_collect.setBackgroundResource(R.drawable.article_img_collect_cancle);
					new TaskDelFavoriteById(this, article.article_id+"", 5+"").execute();
				}
			}else {
				ToastUtil.toast(this, "无文章信息");
			}
		}else if (v.getId()==R.id.play_rel) {
			// mode is inherited from DownLoadActivity. When it equals 3, videoUrl is played as
			// given. Any other value prefixes it with the remote media base and shows a wifi
			// warning.
			if (mode!=3) {
				ToastUtil.toast(mcontext, "播放在线视频，请在wifi连接的情况下观看");
				String url="http://media.cdn.example/"+article.videoUrl;
				playVideo(url);
			}else {
				ToastUtil.toast(mcontext, "播放本地视频");
				playVideo( article.videoUrl);
			}
		}else if(v.getId()==R.id.article_re_fullsceen||v==re_show_web){
			Intent intent = new Intent(this, ActivityWebShow.class);
			intent.putExtra("name", "文章");
			intent.putExtra("url", article.materialUrl);
			startActivity(intent);
		} else if (v.getId()==R.id.article_re_discuss) {
			Intent intent = new Intent(mcontext, ShopingComent_activity.class);
			intent.putExtra("id", article_id);
			startActivity(intent);
		}
		// Every click is also passed to the base class after the branches above.
		super.onClick(v);
	}

	/**
	 * A score of zero or below is shown as "0". setNum gets the whole part and whether a fraction
	 * remains. For example, 3.5 gives setNum(3, true) and 4.0 gives setNum(4, false).
	 */
	public void showScore() {
		double nums = article.CommonStren;
		if (nums <= 0) {
			nums = 0;
			starview.setText("0");
		} else {
			starview.setText(starview.format(nums));
		}

		starview.setNum((int) nums, nums > (int) nums);
	}

	/**
	 * Only shows a success or failure toast. No article state changes here.
	 */
	public void Getpraise(boolean num) {
		if (num) {
			ToastUtil.toast(getApplicationContext(), "点赞成功");
		} else {
			ToastUtil.toast(getApplicationContext(), "点赞失败");
		}
	}
	//播放
	
	void playVideo(String url){
		// The same three extras are sent for online and local playback. Only video_url differs.
		Intent intent=new Intent(this,VideoPlayActivity.class);
		intent.putExtra("course_id",0);
		intent.putExtra("video_url",url);
		intent.putExtra("tag",3);
		startActivity(intent);
	}

}
