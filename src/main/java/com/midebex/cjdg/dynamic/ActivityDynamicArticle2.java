/*
 * Shows one article's web content, publish time, like bar and paged comment list, and lets the
 * user favorite, like, share and comment on it. initView reads the article id from the intent,
 * builds the comment list with an inflated header, and starts three background tasks. Their
 * results come back through onArticleBack, onCommentListBack and onCollectionBack, and a posted
 * comment returns through onCommentBack. The list and content stay hidden until both the article
 * page has finished loading and the first comment page has arrived, which the shared hasGetList
 * flag tracks. A layout listener swaps the like bar and the send button as the soft keyboard opens
 * and closes.
 */
package com.midebex.cjdg.dynamic;

import android.content.Intent;
import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseLikeActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.WebViewFinishCallBack;
import com.midebex.cjdg.college.ActivityVideoPlay;
import com.midebex.cjdg.util.dbutil.Note;
import com.midebex.cjdg.greendao.util.DbUtil;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.info.InfoDiscuss;
import com.midebex.cjdg.BaseChangeSkin;
import com.midebex.cjdg.util.ShareUtile;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.BaseWebview;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityDynamicArticle2 extends BaseLikeActivity {
	@ViewInject(click = "onClick", id = R.id.collection)
	TextView collection;
	@ViewInject(click = "onClick", id = R.id.send_bt)
	TextView send_bt;
	@ViewInject(click = "onClick", id = R.id.like_bt)
	TextView like_bt;
	@ViewInject(click = "onClick", id = R.id.share)
	TextView share;
	@ViewInject(id = R.id.ed_content)
	EditText ed_content;
	@ViewInject(id = R.id.title_text)
	TextView title_text;
	@ViewInject(id = R.id.create_time)
	TextView create_time;
	@ViewInject(id = R.id.article_introduce)
	BaseWebview article_introduce;
	@ViewInject(id = R.id.commen_num)
	TextView commen_num;
	@ViewInject(id = R.id.main_content)
	RelativeLayout main_content;
	@ViewInject(id = R.id.like_linear)
	LinearLayout like_linear;
	// 列表数据
	List<InfoDiscuss> list = new ArrayList<InfoDiscuss>();
	// 详情model
	private InfoArticle infoArticle;
	// 页数
	int page = 1;
	// 文章id
	String articleId;
	/**
	 * Text of the comment being sent, kept so onCommentBack can show it in the new row and then
	 * set back to null.
	 */
	String comment_text;

	@ViewInject(id = R.id.recyclerview)
	WrapRecyclerView recyclerview;
	View headView;
	View foot_view;

	InfoArticle article;
	/**
	 * Local favorite state, which onClick flips at once without waiting for the task and
	 * onCollectionBack overwrites with the server's answer.
	 */
	boolean hasCollect = false;
	private WrapAdapter mWrapAdapter;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_course_play2);

	}

	@Override
	public void initView() {
		// Without an article id nothing is loaded, and the else branch shows a toast and closes
		// the screen.
		articleId = getIntent().getStringExtra("articleId");
		String name = getIntent().getStringExtra("name");
		time = getIntent().getLongExtra("time", 0);
		if (articleId != null) {
			setTitle(name);
			recyclerview.setLayoutManager(new LinearLayoutManager(this));
			AdapterArticleCommentList mAdapter = new AdapterArticleCommentList(mcontext, list);
			recyclerview.setAdapter(mAdapter);
			mWrapAdapter = recyclerview.getAdapter();
			foot_view = recyclerview.getFootView(mcontext);
			// Each load-more request asks for the next page of 10 with needClear false, so results
			// are appended. page starts at 1 and is never reset here.
			recyclerview.setLoadMoreListener(foot_view, new OnFootViewRefresh() {

				@Override
				public void onFootViewRefresh() {
					page++;
					new TaskGetCommentByArticleId(ActivityDynamicArticle2.this, articleId, page, 10,
							false).execute();
				}
			});
			headView = LayoutInflater.from(mcontext).inflate(R.layout.head_article2, null);
			// Runs field injection against the header view so annotated fields whose ids are in
			// head_article2 get bound too.
			FinalActivity.initInjectedView(this, headView);

			recyclerview.addHeaderView(headView);

			controlKeyboardLayout(main_content);
			// The list stays hidden behind the loading view until both the page load and the first
			// comment page finish.
			recyclerview.setVisibility(View.GONE);
			loading_views.load(false);
			new TaskGetArticleById(ActivityDynamicArticle2.this, articleId).execute();
			// Only this first-page request passes needClear true, and later pages come from the
			// load-more listener.
			new TaskGetCommentByArticleId(ActivityDynamicArticle2.this, articleId, 1, 10, true)
					.execute();
			new TaskCheckIsFavorite(ActivityDynamicArticle2.this, articleId, "5").execute();
		} else {
			ToastUtil.toast(mcontext, "获取文章信息失败");
			this.finish();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == collection) {
			// The icon and flag change before the delete or add task completes. Adding needs the
			// loaded article for its intro, picture and title, so a tap before onArticleBack does
			// nothing.
			if (hasCollect){
				new TaskDelFavoriteById(articleId, "5").execute();
				collection.setBackgroundResource(R.drawable.bg_collection_btn);
				hasCollect = false;
			}else if (article != null) {
				new TaskAddFavorite(articleId, "5", article.getIntro(), article.getPic(),article.getTitle()).execute();
				collection.setBackgroundResource(R.drawable.bg_collectioned_btn);
				hasCollect = true;
			}
		} else if (v == send_bt) {
			comment_text = ed_content.getText().toString().trim();
			// Input is trimmed first, so whitespace-only text counts as empty and shows the
			// prompt.
			if (!UtileUse.notEmpty(comment_text)) {
				ToastUtil.toast(mcontext, "请先填写评论内容");
			} else {
				loading_views.load(true);
				new TaskDddComment(this, articleId, comment_text).execute();
			}

		} else if (v == like_bt) {
			// Likes happen only once, because setting isPraise to 1 locally makes later taps skip
			// this branch, and there is no unlike path.
			if (article != null && article.getIsPraise() <= 0) {
				new TaskAddPraiseNum(article.getArticleId(), "1").execute();
				like_bt.setBackgroundResource(R.drawable.bg_gooding_btn);
				article.setIsPraise(1);
				// 点赞动画

				addSelfLike();
			}
		} else if (v == share) {
			String imagUrl = "";
			if (article.getPic() != null && !"".equals(article.getPic()))
				imagUrl = article.getPic();
			else
				imagUrl = BaseChangeSkin.getInstance().getLogoUrl();
			String url = "";
			// Content type 0 shares a video link built from videoUrl and any other type shares
			// materialUrl. Both fall back to the skin's share URL when empty.
			if (article.getContentType() == 0) {
				if (article.getVideoUrl() != null && article.getVideoUrl().length() > 0)
					url =  "http://video.example/" + article.getVideoUrl();
				else
					url = BaseChangeSkin.getInstance().getShareUrl();
			}else{
				if (article.getMaterialUrl() != null && article.getMaterialUrl().length() > 0)
					url =  article.getMaterialUrl();
				else
					url = BaseChangeSkin.getInstance().getShareUrl();
			}

			String s = "";
			if (article.getIntro() != null && article.getIntro().length() > 0)
				s = article.getIntro();
			else
				s = article.getTitle();
			ShareUtile.getInstence().share(this, article.getTitle(), s, imagUrl, url);
		}
		super.onClick(v);
	}
	
	private void playVideo() {
		String url = "http://video.example/" + article.getVideoUrl();
		Intent intent = new Intent(mcontext, ActivityVideoPlay.class);
		intent.putExtra("video_url", url);
		intent.putExtra("tag", 7);
		startActivity(intent);
	}

	/**
	 * Called with the fetched article, or with null when the load yields nothing, which shows the
	 * empty view.
	 */
	public void onArticleBack(InfoArticle infoArticle) {
		this.infoArticle = infoArticle;
		loading_views.stop();
		if (this.infoArticle == null) {
			main_content.setVisibility(View.GONE);
			no_content_view.setVisibility(View.VISIBLE);
		} else {
			commen_num.setText(infoArticle.getComments() + "条评论");
			// Seeds the running count that onCommentBack increments, and until this runs the count
			// is 0.
			tell_num = infoArticle.getComments();
			no_content_view.setVisibility(View.GONE);
			// Stores the intent's id on the model so the like and favorite calls use the same id.
			infoArticle.setArticleId(articleId);
			article = infoArticle;
			article_introduce.loadUrl(article.getMaterialUrl());
			article_introduce.setCallback(new WebViewFinishCallBack() {
				@Override
				public boolean shouldOverrideUrlLoading_setting(WebView view, String url) {
					return false;
				}

				@Override
				public void onPageFinished_setting(WebView view, String url) {
					// Whichever of this callback and onCommentListBack finishes second reveals the
					// content, and the first one only sets the flag.
					if(hasGetList){
						recyclerview.setVisibility(View.VISIBLE);
						main_content.setVisibility(View.VISIBLE);
					}
					hasGetList = true;
				}
			});
			// A pubTime above 0 is formatted with toDateString, otherwise the server's
			// preformatted creation time is shown.
			if (infoArticle.getPubTime() > 0)
				create_time.setText(UtileUse.toDateString(infoArticle.getPubTime()));
			else
				create_time.setText(infoArticle.getFormatCreateTime());
			// Both branches build the like header the same way, and only the button image differs.
			if (infoArticle.getIsPraise() > 0) {
				initLikeAdapter(headView, articleId, article.getPraiseNum(), 3);
				like_bt.setBackgroundResource(R.drawable.bg_gooding_btn);
			} else {
				initLikeAdapter(headView, articleId, article.getPraiseNum(), 3);
				like_bt.setBackgroundResource(R.drawable.bg_good_btb);
			}
			title_text.getPaint().setFakeBoldText(true);
			title_text.setText(infoArticle.getTitle());
			// The share button shows only when shareFlag is exactly "1", so a null flag hides it.
			if("1".equals(infoArticle.getShareFlag())){
				share.setVisibility(View.VISIBLE);
			}else{
				share.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Starts false and is never reset, so once it is set, every later page-finished event or
	 * comment page also makes the views visible.
	 */
	boolean hasGetList = false;

	public void onCollectionBack(Boolean aBoolean) {
		if (aBoolean) {
			hasCollect = true;
			collection.setBackgroundResource(R.drawable.bg_collectioned_btn);

		} else {
			hasCollect = false;
			collection.setBackgroundResource(R.drawable.bg_collection_btn);
		}
	}

	/**
	 * Received comments are appended to list. A null page adds nothing but still counts toward
	 * revealing the content.
	 */
	public void onCommentListBack(List<InfoDiscuss> infoDiscusses, boolean needClear) {
		recyclerview.initRecyclerView(needClear, infoDiscusses, 10);
		if (infoDiscusses != null) {
			list.addAll(infoDiscusses);
			mWrapAdapter.notifyDataSetChanged();
		}
		if(hasGetList){
			recyclerview.setVisibility(View.VISIBLE);
			main_content.setVisibility(View.VISIBLE);
		}
		hasGetList = true;
	}

	private int tell_num;

	/**
	 * On failure only the loading view stops, and the input text stays for another try.
	 */
	public void onCommentBack(boolean aBoolean) {
		loading_views.stop();
		if (aBoolean) {
			// Sets up the database, bumps the "LISTASKING" counter and posts a Note event for
			// other listeners.
			DbUtil.initDBEvent(this, "APP_DB_1", null);
			DbUtil.addCount("LISTASKING");
			EventBus.getDefault().post(new Note());
			ToastUtil.toast(mcontext, "评论成功");
			InfoDiscuss info = new InfoDiscuss();
			info.setCommentTime(System.currentTimeMillis());
			info.setCommentUser(ViewUtile.getName(UserManager.getUser().getName()));
			info.setHeadPic(UserManager.getUser().getHeadPic());
			info.setUserId(UserManager.getUser().getSysUserId());
			info.setCont(comment_text);
			tell_num += 1;
			commen_num.setText(tell_num + "条评论");
			// The new comment is built locally from the current user and inserted at index 0, so
			// it shows first without reloading the list.
			list.add(0, info);
			mWrapAdapter.notifyDataSetChanged();
			ed_content.setText("");
			comment_text = null;
			UtileUse.hideSoftKeyboard(this);
		}
	}

	private long time;

	/**
	 * Runs when the keyboard is closed: restores the like bar, hides send, and reapplies the share
	 * rule once the article is loaded.
	 */
	private void showEditBtn() {
		like_linear.setVisibility(View.VISIBLE);
		send_bt.setVisibility(View.GONE);
		if (infoArticle != null) {
			if("1".equals(infoArticle.getShareFlag())){
				share.setVisibility(View.VISIBLE);
			}else{
				share.setVisibility(View.GONE);
			}
		}
		main_content.postInvalidate();
	}

	private void hideEditBtn() {
		like_linear.setVisibility(View.GONE);
		send_bt.setVisibility(View.VISIBLE); 
		main_content.postInvalidate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the database set up by DbUtil.initDBEvent.
		DbUtil.relase();
	}

	// Shows the send button while the soft keyboard is open, the like bar otherwise
	private void controlKeyboardLayout(final View root) {
		root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect rect = new Rect();
				root.getWindowVisibleDisplayFrame(rect);
				// For example, a root height of 1920 with the visible frame ending at 1200 gives
				// 720, above 200, so the keyboard counts as open and the send button replaces the
				// like bar. A difference of 0 restores the like bar.
				int heightDiff = root.getRootView().getHeight() - rect.bottom;
				if (heightDiff > 200) {
					hideEditBtn();
				} else {
					showEditBtn();
				}
			}
		});
	}

}
