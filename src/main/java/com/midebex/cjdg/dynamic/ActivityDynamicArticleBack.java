/*
 * Shows the detail screen for one dynamic article and adapts its body to the article's content
 * type. Content type 0 is a video player, 1 is an embedded web page, 3 is a document card, and 2
 * or any other value is a cover image that opens the material URL. initView reads the "articleId"
 * extra, wires the comment bar, the comment list and the player, then starts background requests
 * whose callbacks (onArticleBack, onCollectionBack, onCommentListBack, onCommentBack,
 * onReadNumBack) fill in the screen. Most handlers read the article field, which onArticleBack
 * sets. Watermark settings come from two independent requests that share hasWater, videoSite and
 * field. Playback positions persist in a static map, and viewing time is reported through
 * LogUploadArticle.
 */
package com.midebex.cjdg.dynamic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.WaterConfig;

import com.midebex.cjdg.BaseDownLoadActivity;
import com.midebex.cjdg.LogUploadArticle;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.MyStandardVideoController;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DownloadCallBack;
import com.midebex.cjdg.college.DocTypeBean;
import com.midebex.cjdg.countly.BussinessType;
import com.midebex.cjdg.dynamic.bean.DocumentTypeData;
import com.midebex.cjdg.info.AllFieldDataBean;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.info.InfoDiscuss;
import com.midebex.cjdg.info.InfoReadNum;
import com.midebex.cjdg.lecturercenter.douyin.util.Utils;
import com.midebex.cjdg.lecturercenter.douyin.util.catchs.ProxyVideoCacheManager;
import com.midebex.cjdg.main.TaskGetAppConfigs;
import com.midebex.cjdg.main.TaskWaterConfigInfo;
import com.midebex.cjdg.main.deppon.consts.DepponConst;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.EventNetChangeMobile;
import com.midebex.cjdg.util.EventNetChangeNoNet;
import com.midebex.cjdg.util.EventNetChangeWifi;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.dbutil.Note;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.DownloadManagers;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CommentBottomView;
import com.midebex.cjdg.view.NetView;
import com.midebex.cjdg.view.PrepareView2;
import com.midebex.cjdg.view.VodControlView2;
import com.midebex.cjdg.view.dialog.ShareDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.midebex.cjdg.view.webview.BaseWebview;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Several members used here, such as loading_views, mcontext, mode, isFront, no_content_view and
 * downloadVideo, come from BaseDownLoadActivity rather than being declared in this class.
 */
public class ActivityDynamicArticleBack extends BaseDownLoadActivity {

	@Override
	public void setContent() {
		// The call is made on the JZVideoPlayer class itself, not on this screen's player
		// instance, and it runs before the layout is inflated.
		JZVideoPlayer.setIgnoreScreenSizeShowSpeed(true);
		setContentView(R.layout.activity_course_play_back);
	}

	/**
	 * Nothing in this class assigns this value; onCommentBack only copies it onto the locally
	 * built comment as its V sign.
	 */
	public static int currentUserIsBigV;
	/**
	 * Static, so saved positions outlive this activity instance and are seen by later instances in
	 * the same process. Keys are progressKey values (class name plus article title).
	 * releaseVideoView writes an entry unless playback had completed. The first PLAYING state
	 * reads it back and seeks to it.
	 */
	public static Map<String, Long> videoProgress = new HashMap<>();

	@ViewInject(id = R.id.main_content)
	RelativeLayout main_content;
	@ViewInject(id = R.id.article_title)
	TextView article_title;
	@ViewInject(id = R.id.article_introduce)
	TextView article_introduce;
	@ViewInject(id = R.id.create_time)
	TextView create_time;

	@ViewInject(id = R.id.article_content)
	BaseWebview article_content;
	@ViewInject(id = R.id.recyclerview)
	WrapRecyclerView recyclerview;
	@ViewInject(id = R.id.video_view)
	JZVideoPlayerStandard video_view;

	@ViewInject(id = R.id.diver_deppon)
	View diver_deppon;

	@ViewInject(id = R.id.commen_bottom)
	CommentBottomView commen_bottom;

	@ViewInject(id = R.id.lll_like_list)
	LinearLayout lll_like_list;
	@ViewInject(id = R.id.read_icon)
	TextView read_icon;
	@ViewInject(id = R.id.read_num)
	TextView read_num;
	@ViewInject(id = R.id.commen_num)
	TextView commen_num;
	NetView netView;

	/**
	 * Backing data for the comment adapter; the adapter's item positions are used directly as
	 * indexes into this list.
	 */
	List<InfoDiscuss> list = new ArrayList<InfoDiscuss>();
	/**
	 * The first load in onArticleBack always asks for page 1 and clears the list. Load-more
	 * increments before requesting, so the first scroll to the end fetches page 2, then page 3,
	 * and so on, 10 comments each.
	 */
	int page = 1;
	String articleId;
	WrapAdapter adapter;
	InfoArticle article;

	/**
	 * 通过分享链接进入时上报回流记录
	 */
	private void loadShareData() {
		// The report is sent only when both shareType and shareId extras are non-empty; both
		// success and failure are ignored.
		if (getIntent() != null) {
			Intent intent = getIntent();
			String shareType = intent.getStringExtra("shareType");
			String shareId = intent.getStringExtra("shareId");
			if (!TextUtils.isEmpty(shareType) && !TextUtils.isEmpty(shareId)) {
				Map<String, String> params = new HashMap<>();
				params.put("type", shareType);
				// contentId is read from the field rather than the intent, so initView must assign
				// articleId before calling this method.
				params.put("contentId", articleId);
				params.put("shareId", shareId);
				ApiUtil.getData(MyConst.DOMAIN, MyConst.URI.Dynamic.BACKFLOWADD, params, this, JSONObject.class, new IResponseCall<JSONObject>() {
					@Override
					public void onFail() {

					}

					@Override
					public void onSuccess(JSONObject result) {

					}
				});
			}
		}
	}

	@Override
	public void initView() {
		// Registers the @Subscribe handlers at the bottom of the class; onDestroy unregisters
		// them.
		EventUtil.register(this);
		articleId = getIntent().getStringExtra("articleId");
		tag = getIntent().getIntExtra("tag", 7);
		loadShareData();
		// Starts the first watermark request early. Its result alone does nothing visible until
		// the second request, made from onArticleBack's video branch, has filled field.
		hasWater();
		setBusinessId(articleId);
		setBusinessType(BussinessType.ARTICLE);
		String name = getIntent().getStringExtra("name");
		commen_bottom.setKeyBoardListener(main_content);
		commen_bottom.setKeyListener(new CommentBottomView.IKeyBoardListener() {

			@Override
			public void onShowKeyBoard() {

			}

			@Override
			public void onHideKeyBoard() {
				// The keyboard can close before onArticleBack has run, so the share button is
				// restored only once an article exists.
				if (article != null) {
					if (article.getShareFlag() == 1) {
						commen_bottom.showShareBtn(true);
					} else {
						commen_bottom.showShareBtn(false);
					}
				}

			}
		});
		// Toggles optimistically: the UI and local counts change first, then TaskAddPraiseNum
		// sends "1" to like or "0" to unlike. Example: praiseNum 5 and isPraise 0 become 6 and 1,
		// and the user is added to the like list; a second tap goes back to 5 and 0 and removes
		// them.
		commen_bottom.setOnLikeListener(() -> {
            // Passes the state from before the toggle: not yet liked (<= 0) means the button
            // should now turn on.
            likeColorChange(article.getIsPraise() <= 0);
            if (article.getIsPraise() <= 0) {
                article.setPraiseNum((article.getPraiseNum() + 1));
                new TaskAddPraiseNum(article.getArticleId(), "1").execute();
                article.setIsPraise(1);
                addSelfLike();
                int praiseNum = article.getPraiseNum();
                commen_bottom.setLikeNum(praiseNum);
                commen_bottom.setLikeBtnBackGround(true);
            } else {
                article.setPraiseNum(article.getPraiseNum() - 1);
                new TaskAddPraiseNum(article.getArticleId(), "0").execute();
                article.setIsPraise(0);
                int praiseNum = article.getPraiseNum();
                removeSelfLike();
                commen_bottom.setLikeNum(praiseNum);
                commen_bottom.setLikeBtnBackGround(false);
            }

        });
		commen_bottom.setOnCommentListener(ActivityDynamicArticleBack.this::recycleViewScroll);
		commen_bottom.setOnSaveListener(() -> {
            // hasCollect starts false and is corrected by onCollectionBack; each tap flips it and
            // sends a delete or an add using the same "5" type argument as the favorite check in
            // initView.
            collectionColorChange(!hasCollect);
            if (hasCollect) {
                new TaskDelFavoriteById(articleId, "5").execute();
                hasCollect = false;
                article.setFavoriteNum(article.getFavoriteNum() - 1);
                commen_bottom.setCollectionNum(article.getFavoriteNum());
            } else {
                new TaskAddFavorite(articleId, "5", article.getIntro(), article.getPic(), article.getTitle()).execute();
                hasCollect = true;
                article.setFavoriteNum(article.getFavoriteNum() + 1);
                commen_bottom.setCollectionNum(article.getFavoriteNum());
            }

        });
		commen_bottom.setOnSendListener(() -> {
            // Stored in a field because onCommentBack later uses this text to build the local
            // comment entry.
            comment_text = commen_bottom.getText();
            if (UtileUse.notEmpty(comment_text)) {
                // The loading indicator stays up until onCommentBack stops it.
                loading_views.load(true);
                new TaskDddComment(ActivityDynamicArticleBack.this, articleId, comment_text).execute();
            } else {
                ToastUtil.toast(mcontext, getContent(R.string.please_fill_in_the_comments_first));
            }

        });

		commen_bottom.setOnShareListener(() -> {
            if (article.getPic() == null || "".equals(article.getPic())) {
                getResources().getString(R.string.logo_url);
            } else {
                article.getPic();
            }
            // A non-empty shareUrl on the article wins; otherwise the link falls back to DOMAIN
            // plus the app_path resource.
            String path;
            if (UtileUse.notEmpty(article.getShareUrl())) {
                path = article.getShareUrl();
            } else {
                path = MyConst.DOMAIN + getResources().getString(R.string.app_path);
            }
            Intent intent = new Intent(ActivityDynamicArticleBack.this, ActivityShareTypeSelect.class);
            intent.putExtra("url", path);
            intent.putExtra("article", article);
            intent.putExtra("img_url", article_content.getImgList());
            intent.putExtra("isNewUrl", true);
            // Request code 34 is matched in onActivityResult, where result code 23 with
            // isShareSuccess true raises the share count by one.
            startActivityForResult(intent, 34);
            UtileUse.hideSoftKeyboard(ActivityDynamicArticleBack.this);
        });
		// Without an article id there is nothing to load, so the screen shows a toast and closes;
		// loadShareData and setBusinessId have already run with the null id by this point.
		if (articleId != null) {
			setTitle(name);
			recyclerview.setLayoutManager(new LinearLayoutManager(ActivityDynamicArticleBack.this));
			// This local adapter receives the item callbacks, while the adapter and mWrapAdapter
			// fields hold whatever the WrapRecyclerView returns after setAdapter; all refreshes go
			// through mWrapAdapter.
			final AdapterArticleCommentListForDynamic adapter = new AdapterArticleCommentListForDynamic(
					mcontext, list);
			recyclerview.setNestedScrollingEnabled(false);
			recyclerview.setAdapter(adapter);
			this.adapter = recyclerview.getAdapter();

			adapter.setItemClick(pos -> {
                // Remembered so onActivityResult can update or remove this same comment when the
                // detail screen (request 23) returns.
                posItem = pos;
                Intent intent = new Intent(this, ActivityCommonDetails.class);
                intent.putExtra("fromData", list.get(pos));
                intent.putExtra("fromTitle", article.getTitle());
                intent.putExtra("articleId", articleId);
                intent.putExtra("type", "3");
                intent.putExtra("from", BussinessType.ARTICLE);
                startActivityForResult(intent, 23);
            });
			adapter.setLikeClick(pos -> {
                // Flips the local favour flag first, then reports it with "1" for on or "0" for
                // off.
                if (list.get(pos).getIsOrFavour() <= 0) {
                    list.get(pos).setIsOrFavour(1);
                    new taskCommonAddReplyPrise(this, articleId, list.get(pos).getCommonId(), "3", pos, "2", "1").start();
                } else {
                    list.get(pos).setIsOrFavour(0);
                    new taskCommonAddReplyPrise(this, articleId, list.get(pos).getCommonId(), "3", pos, "2", "0").start();
                }
            });

			mWrapAdapter = recyclerview.getAdapter();
			foot_view = recyclerview.getFootView(mcontext);
			recyclerview.setLoadMoreListener(foot_view, () -> {
				page++;
				new TaskGetCommentByArticleId(ActivityDynamicArticleBack.this, articleId, page, 10, false)
						.execute();
			});
			headView = LayoutInflater.from(mcontext).inflate(R.layout.head_article_back2, null);
			// Binds the @ViewInject fields against the header view. prepare_view is dereferenced
			// two lines later and video_play and con2 are click targets, so this call must come
			// before them.
			FinalActivity.initInjectedView(ActivityDynamicArticleBack.this, headView);
			initView(headView);
			recyclerview.addHeaderView(headView);
			thumb = prepare_view.findViewById(R.id.thumb);
			initPlayVideo();

			loading_views.load(false);
			article_content.setBusinessId(articleId);
			article_content.setBusinessType(BussinessType.ARTICLE);
			article_content.setCanZoomImg(false);
			// The article, favorite-state and browse-record requests all start here at once, so
			// their handlers can arrive in any order; onReadNumBack depends on the article already
			// being present.
			new TaskGetArticleById(this, articleId).execute();

			new TaskCheckIsFavorite(this, articleId, "5").execute();
			new TaskFindBrowsRecordAndSave(articleId, "1", "1", this).execute();

			// The keyboard's action key takes the same path as the send button, but it reads the
			// text from the editor view passed in.
			commen_bottom.setOnEditActionDownListener(v -> {
                    comment_text = v.getText().toString().trim();
                    if (UtileUse.notEmpty(comment_text)) {
                        loading_views.load(true);
                        new TaskDddComment(ActivityDynamicArticleBack.this, articleId, comment_text).execute();
                    } else {
                        ToastUtil.toast(mcontext, getContent(R.string.please_fill_in_the_comments_first));
                    }
                });

			if (DepponConst.isfromTask) {
				DbAccountUtil.getInstance().insertOrAddDepponTask(this, "READ_MESSAGE");
			}

		} else {
			ToastUtil.toast(mcontext, getContent(R.string.get_article_inform_failed));
			this.finish();
		}
	}

	@ViewInject(click = "onClick", id = R.id.con2)
	ConstraintLayout con2;

	@ViewInject(click = "onClick", id = R.id.video_play)
	ImageView video_play;

	@ViewInject(id = R.id.con1)
	ConstraintLayout con1;
	@ViewInject(id = R.id.tv_name)
	TextView tv_doc_name;
	@ViewInject(id = R.id.tv_size)
	TextView tv_doc_size;
	@ViewInject(id = R.id.download_Rel)
	RelativeLayout download_Rel;
	@ViewInject(id = R.id.article_doc_img)
	ImageView article_doc_img;
	@ViewInject(id = R.id.play_rel)
	RelativeLayout play_rel;

	@ViewInject(id = R.id.paly_bt)
	TextView paly_bt;
	@ViewInject(id = R.id.water_remake)
	TextView water_remake;
	@ViewInject(id = R.id.start_play)
	ImageView start_play;
	@ViewInject(id = R.id.video_play_layout)
	View video_play_layout;

	@ViewInject(id = R.id.player_container)
	FrameLayout player_container;
	@ViewInject(id = R.id.prepare_view)
	PrepareView2 prepare_view;
	private VideoView mVideoView;
	private TitleView mTitleView;
	private VodControlView2 vodControlView2;
	private MyStandardVideoController mController;
	@ViewInject(id = R.id.thumb)
	private ImageView thumb;
	private boolean hasWater;

	/**
	 * 初始化播放器配置 替换播放器内核
	 */
	private void initPlayVideo() {
		// The config comes from a static getter and is changed through reflection on its private
		// mPlayerFactory field. If the field lookup or the write fails, the exception is dropped
		// and the existing factory stays in use.
		try {
			// 替换播放器核心
			VideoViewConfig config = VideoViewManager.getConfig();
			Field field = config.getClass().getDeclaredField("mPlayerFactory");
			field.setAccessible(true);
			field.set(config, IjkPlayerFactory.create());
		} catch (Exception e) {
			// ignore
		}
		mVideoView = new VideoView<>(this);
		// The lambda reads netView only when clicked, so it is fine that netView is assigned a few
		// lines below.
		prepare_view.setOnClickNetChangeListener( () -> {
            netView.onViewClick();
        });
		mController = new MyStandardVideoController(this);
		netView = new NetView(this);
		mController.addControlComponent(netView);
		mController.addControlComponent(new CompleteView(this));
		mController.addControlComponent(new GestureView(this));
		mTitleView = new TitleView(this);
		mController.addControlComponent(mTitleView);
		vodControlView2 = new VodControlView2(this, () -> {
            netView.onViewClick();
        });
		vodControlView2.setOnVideoPlayingListener(() -> {

		});
		mController.addControlComponent(vodControlView2);
		// 根据屏幕旋转角度，决定是否开启横竖屏自动切换
		mController.setEnableOrientation(true);
		mVideoView.setVideoController(mController);

	}

	/**
	 * Sets hasWater to true once any group holds a field with id "66" and value "1". The break
	 * leaves only the inner loop, but the flag is never reset to false. applyWater runs even when
	 * the result is null or empty.
	 */
	private void hasWater() {
		TaskGetAppConfigs taskAppConfigId = new TaskGetAppConfigs("19");
		taskAppConfigId.setiResponseCallback( (errorno,result) -> {
            if (result != null && result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    List<AllFieldDataBean> fields = result.get(i).getFields();
                    if (fields != null) {
                        for (int j = 0; j < fields.size(); j++) {
                            AllFieldDataBean bean = fields.get(j);
                            if (TextUtils.equals(bean.getId(), "66") && TextUtils.equals(bean.getValue(), "1")) {
                                hasWater = true;
                                break;
                            }
                        }
                    }
                }
            }
            applyWater();
        });
		taskAppConfigId.startTaskPool();
	}

	private void applyWater() {
		// Needs both inputs: the hasWater flag from hasWater() and the field text from the
		// callback in onArticleBack. Whichever callback arrives second passes this check.
		if (!hasWater || field == null) {
			return;
		}
		// Any videoSite other than "top_right" or "center", including null, uses the full-screen
		// watermark.
		if (TextUtils.equals(videoSite, "top_right")) {
			vodControlView2.setTopRightWater(field);
		} else if (TextUtils.equals(videoSite, "center")) {
			vodControlView2.setWaterCenter(field);
		} else {
			vodControlView2.setFullScreenWater(field);
		}
	}

	public void collectionColorChange(boolean isChange) {
		if (isChange) {
			commen_bottom.setSaveBtnBackGround(true);
			return;
		}
		commen_bottom.setSaveBtnBackGround(false);
	}

	public void likeColorChange(boolean isChange) {
		if (isChange) {
			commen_bottom.setLikeBtnBackGround(true);
			return;
		}
		commen_bottom.setLikeBtnBackGround(false);
	}

	/**
	 * Mirrors whether the article is in favorites; set by onCollectionBack and flipped by the save
	 * listener.
	 */
	boolean hasCollect = false;

	@Override
	public void onClick(View v) {
		// video_play opens the article's material URL in a web view along with the 640-wide cover
		// and intro; con2 opens the document viewer URL. super.onClick runs afterwards in every
		// case.
		if (v == video_play) {
			Log.i("article_debug", "onClick: 文章点击了");
			TurnUtile.turnWebViewAct(this, article.getTitle(), article.getMaterialUrl(), false,
					FileManager.getPublicURL(article.getPic(), FileManager.Type.img_w640), article.getIntro(),
					article.getArticleId());
		} else if (v == con2) {
			goToWebView(article, docUrl);
		}
		super.onClick(v);
	}

	private void goToWebView(InfoArticle article, String mURL) {
		// docUrl stays null until getDocumentInfo succeeds, so a tap before then does nothing.
		if (TextUtil.isEmpty(mURL) || article == null) {
			return;
		}
		TurnUtile.turnWebViewAct(this, article.getTitle(), mURL, false, this.getClass().getName(),
				System.currentTimeMillis(), article.getMaterialId());
	}

	private WrapAdapter mWrapAdapter;
	/**
	 * Local comment count: seeded from the server in onArticleBack, raised by onCommentBack and
	 * lowered when a detail screen reports a deletion.
	 */
	private int tell_num;
	private ShareDialog shareDialog;
	/**
	 * Filled by onReadNumBack and returned to the caller as the "browNum" extra on leaving.
	 */
	private String browNum;
	private String videoSite;
	/**
	 * Watermark text built from user fields; null until the watermark config callback runs.
	 */
	private String field;
	private boolean isVideo;

	View headView;
	View foot_view;

	private void recycleViewScroll() {
		// Example traces: last visible 0 with 6 comments scrolls to 4; last visible 0 with 2
		// comments scrolls to 1; last visible 1 with 2 comments scrolls to 0; last visible 5, or
		// -1 when nothing is visible, scrolls to 0.
		int i = getLastViewIndex();
		if (i == 0 || i == 1) {
			if (list.size() > 4) {
				recyclerview.scrollToPosition(4);
			} else {
				if (i == 0) {
					recyclerview.scrollToPosition(1);
				} else {
					recyclerview.scrollToPosition(0);
				}
			}
		} else {
			recyclerview.scrollToPosition(0);
		}
	}

	public int getLastViewIndex() {
		LinearLayoutManager llm = (LinearLayoutManager) recyclerview.getLayoutManager();
		// 获取可视区的最后一项位置
		int last = llm.findLastVisibleItemPosition();
		return last;
	}

	@SuppressLint("SetTextI18n")
	public void onArticleBack(InfoArticle fromWebService) {

		loading_views.stop();

		// A null article, or a missing web view, swaps the whole screen for the empty-state view.
		if (fromWebService == null || article_content == null) {
			main_content.setVisibility(View.GONE);
			no_content_view.setVisibility(View.VISIBLE);
			return;
		}
		main_content.setVisibility(View.VISIBLE);
		// commentFlag 1 hides the like list and comment bar and skips loading comments; any other
		// value loads page 1 with isClear true, replacing the list.
		if (fromWebService.getCommentFlag() == 1) {
			lll_like_list.setVisibility(View.GONE);
			commen_bottom.setVisibility(View.GONE);
		} else {
			lll_like_list.setVisibility(View.VISIBLE);
			commen_bottom.setVisibility(View.VISIBLE);
			new TaskGetCommentByArticleId(ActivityDynamicArticleBack.this, articleId, 1, 10, true).execute();
		}
		no_content_view.setVisibility(View.GONE);
		// Overwrites the id with the one this screen was opened with, because the like tasks and
		// the time uploads read article.getArticleId().
		fromWebService.setArticleId(articleId);
		article = fromWebService;
		commen_num.setText(fromWebService.getComments() + getContent(R.string.count_comment));
		tell_num = fromWebService.getComments();
		// A pubTime of 0 means no publish time, so the formatted create time is shown instead. The
		// second setText replaces the first with a line break between author and time, using the
		// short date form when a pubTime exists.
		if (fromWebService.getPubTime() == 0) {
			create_time.setText(getContent(R.string.from) + fromWebService.getAuthor() + fromWebService.getFormatCreateTime());
			if (UtileUse.isDeppon(ActivityDynamicArticleBack.this)) {
				create_time.setText(getContent(R.string.from) + fromWebService.getAuthor() + "\n" + fromWebService.getFormatCreateTime());
			}

		} else if (fromWebService.getPubTime() != 0) {
			create_time.setText(
					getContent(R.string.from) + fromWebService.getAuthor() + "  " + UtileUse.toDateString(fromWebService.getPubTime()));
			if (UtileUse.isDeppon(ActivityDynamicArticleBack.this)) {
				create_time.setText(
						getContent(R.string.from) + fromWebService.getAuthor() + "\n" + UtileUse.toShortString(fromWebService.getPubTime()));
			}
		}

        //set like data
        initLikeAdapter(headView,articleId,article.getPraiseNum(),3);


        commen_bottom.setLikeNum(article.getPraiseNum());
        commen_bottom.setCollectionNum(article.getFavoriteNum());
        commen_bottom.setCommentNum(article.getComments());
        commen_bottom.setShareNum(article.getShareNum());
        likeColorChange(fromWebService.getIsPraise() > 0);
        if (fromWebService.getShareFlag() == 1) {
            commen_bottom.showShareBtn(true);
        } else {
            commen_bottom.showShareBtn(false);
        }

        BitmapManager.loadPic(ActivityDynamicArticleBack.this,
                FileManager.getPublicURL(fromWebService.getPic(), FileManager.Type.img_w640), video_play);

        // Only the video branch sets isVideo, builds the player and requests watermark settings.
        if (fromWebService.getContentType() == 0) {
            isVideo = true;
            video_play_layout.setVisibility(View.VISIBLE);
            String url = MyConst.VIDEO_PATH + article.getVideoUrl();
            ProxyVideoCacheManager.getProxy(ActivityDynamicArticleBack.this).getProxyUrl(url);
            mTitleView.setTitle(article.getTitle());
            // The key is the class name plus the title, not the article id, so two articles with
            // the same title share one saved position in videoProgress.
            progressKey = getClass().getName() + article.getTitle();

            vodControlView2.setFileUrl(url);
            vodControlView2.setFileUrl(url);
            Utils.removeViewFormParent(mVideoView);
            player_container.addView(mVideoView, 0);
            VideoViewManager.instance().add(mVideoView, "seamless");

            BitmapManager.loadPic(ActivityDynamicArticleBack.this,
                    FileManager.getPublicURL(fromWebService.getPic(), FileManager.Type.img_w640), thumb);

            vodControlView2.setOnVideoCacheListener(new VodControlView2.OnVideoCacheListener() {
                @Override
                public void onCache() {
                    String url2 = MyConst.VIDEO_PATH + fromWebService.getVideoUrl();
                    ToastUtil.toastCenter(ActivityDynamicArticleBack.this.mcontext, "正在缓存中");
                    downloadVideo(fromWebService, fromWebService.getVideoUrl(), url2, callBack);

                }
            });

            // Must come after progressKey is set, because the state listener it installs looks up
            // the saved position under that key.
            setVideoData();
            vodControlView2.setOnVideoCacheListener(new VodControlView2.OnVideoCacheListener() {
                @Override
                public void onCache() {
                    String url = MyConst.VIDEO_PATH + fromWebService.getVideoUrl();
                    ToastUtil.toastCenter(ActivityDynamicArticleBack.this.mcontext, "正在缓存中");
                    downloadVideo(fromWebService, fromWebService.getVideoUrl(), url, callBack);
                }
            });
            vodControlView2.setOnVideoCacheListener(() -> {

                String url1 = MyConst.VIDEO_PATH + fromWebService.getVideoUrl();
                ToastUtil.toastCenter(mcontext, "正在缓存中");
                downloadVideo(fromWebService, fromWebService.getVideoUrl(), url1, callBack);
            });

            article_content.setVisibility(View.GONE);
            // downFlag "1" enables caching only and shows the cached state when a local copy
            // exists; "2" enables downloading only; other values leave the control's defaults in
            // place.
            if ("1".equals(fromWebService.getDownFlag())) {
                vodControlView2.canCacheVideo(true);
                vodControlView2.canDownVideo(false);
                if (DownloadManagers.isLocalVideoExists(fromWebService.getVideoUrl(), ActivityDynamicArticleBack.this)) {
                    vodControlView2.isCacheVideo(true);
                } else {
                    vodControlView2.isCacheVideo(false);
                }

            } else if ("2".equals(fromWebService.getDownFlag())) {
                vodControlView2.canCacheVideo(false);
                vodControlView2.canDownVideo(true);


            }


            read_icon.setBackgroundResource(R.drawable.play_num_icon);
            TaskWaterConfigInfo taskWaterConfigInfo = new TaskWaterConfigInfo();
            taskWaterConfigInfo.setiResponseCallback((i, bean) -> {
                if (bean != null) {

                    videoSite = bean.getVideoSite();
                    // Builds the watermark from the comma-separated field list, adding a space and
                    // the user's value for each known token and skipping unknown ones. Example:
                    // "user_name,tel" gives " <name> <phone>", with a leading space.
                    StringBuffer field = new StringBuffer();
                    String[] split = bean.getField().split(",");
                    for (int j = 0; j < split.length; j++) {
                        if (TextUtils.equals(split[j], "app_id")) {
                            field.append(" ");
                            field.append(UserManager.getUser().getAppId());
                        } else if (TextUtils.equals(split[j], "login_name")) {
                            field.append(" ");
                            field.append(UserManager.getUser().getLoginName());
                        } else if (TextUtils.equals(split[j], "user_name")) {
                            field.append(" ");
                            field.append(UserManager.getUser().getName());
                        } else if (TextUtils.equals(split[j], "tel")) {
                            field.append(" ");
                            field.append(UserManager.getUser().getPhoneNum());
                        }
                    }
                    this.field = field.toString();
                    // hasWater is set by a separate request; whichever of the two finishes last
                    // applies the watermark.
                    applyWater();

                }
            });
            taskWaterConfigInfo.startTaskPool();

        } else if (2 == fromWebService.getContentType()) {
            play_rel.setVisibility(View.VISIBLE);
            paly_bt.setVisibility(View.VISIBLE);
            BitmapManager.loadPic(ActivityDynamicArticleBack.this, article.getPic(), video_play);
            video_play.setVisibility(View.VISIBLE);
            article_content.setVisibility(View.GONE);
            download_Rel.setVisibility(View.GONE);
            read_icon.setBackgroundResource(R.drawable.article_num_icon);
        } else if (3 == fromWebService.getContentType()) {
            play_rel.setVisibility(View.VISIBLE);
            paly_bt.setVisibility(View.GONE);
            con1.setVisibility(View.VISIBLE);
            play_rel.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            video_play.setVisibility(View.GONE);
            article_content.setVisibility(View.GONE);
            read_icon.setVisibility(View.GONE);
            download_Rel.setVisibility(View.GONE);
            getDocumentInfo(fromWebService.getMaterialId());
        } else if (1 == fromWebService.getContentType()) {
            play_rel.setVisibility(View.GONE);
            article_content.setVisibility(View.VISIBLE);
            article_content.setShareFlag(fromWebService.getShareFlag() == 1 ? true : false);
            article_content.loadUrl(article.getMaterialUrl());
            ViewUtile.webViewHeight(article_content, ActivityDynamicArticleBack.this);
            download_Rel.setVisibility(View.GONE);
            read_icon.setBackgroundResource(R.drawable.article_num_icon);
        } else {
            play_rel.setVisibility(View.VISIBLE);
            paly_bt.setVisibility(View.VISIBLE);
            BitmapManager.loadPic(ActivityDynamicArticleBack.this, article.getPic(), video_play);
            video_play.setVisibility(View.VISIBLE);
            article_content.setVisibility(View.GONE);
            download_Rel.setVisibility(View.GONE);
            read_icon.setBackgroundResource(R.drawable.article_num_icon);
        }
        article_title.setText(fromWebService.getTitle());
        if (UtileUse.notEmpty(fromWebService.getIntro())) {
            article_introduce.setVisibility(View.VISIBLE);
            article_introduce.setText(fromWebService.getIntro());
        } else {
            article_introduce.setVisibility(View.GONE);
        }



        // Runs last so its styled header replaces the plain comment count set earlier in this
        // method.
        setDepponTitleStyle(fromWebService.getComments());
    }

	private void setVideoData() {
		// Returns without doing anything when no article has loaded, for example if onPause
		// rebuilds the player before onArticleBack.
		if (article != null) {
			String url = MyConst.VIDEO_PATH + article.getVideoUrl();
			// Playback goes through the local proxy cache URL, not the raw VIDEO_PATH URL.
			url = ProxyVideoCacheManager.getProxy(ActivityDynamicArticleBack.this).getProxyUrl(url);
			final String proxyUrl = url;
			mVideoView.setUrl(proxyUrl); //设置视频地址
			Utils.removeViewFormParent(mVideoView);
			mController.addControlComponent(prepare_view, true);
			player_container.addView(mVideoView, 0);
			VideoViewManager.instance().add(mVideoView, "seamless");
			mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
				@Override
				public void onPlayStateChanged(int playState) {
					if(playState == VideoView.STATE_PREPARING){
						//播放准备中
						initCountlyVideoListern(0, proxyUrl);
					}else if(playState == VideoView.STATE_PREPARED) {
						initCountlyVideoListern(0, proxyUrl);
						videoStartTime = System.currentTimeMillis();
						isPause = false;
					}else if(playState == VideoView.STATE_PLAYING) {
						//播放中，首次播放时恢复上次的进度
						initCountlyVideoListern(1, proxyUrl);
						isPause = false;
						videoStartTime = System.currentTimeMillis();
						// isFirstPlay clears only once a saved position exists, so the seek
						// happens at most once per rebuild; onPause sets it back to true.
						if (isFirstPlay) {
							if (videoProgress.get(progressKey) != null) {
								isFirstPlay = false;
								mVideoView.seekTo(videoProgress.get(progressKey));
							}
						}
					}else if(playState == VideoView.STATE_PAUSED) {
						//暂停播放
						initCountlyVideoListern(3, proxyUrl);
						if (videoStartTime > 0) {
							videoDistanceTime = videoDistanceTime + (System.currentTimeMillis() - videoStartTime);
							isPause = true;
						}
					}else if(playState == VideoView.STATE_ERROR){
						initCountlyVideoListern(3, proxyUrl);
					}else if(playState == VideoView.STATE_PLAYBACK_COMPLETED){
						//播放完成
						initCountlyVideoListern(3, proxyUrl);
						if (videoStartTime > 0 && !isPause) {
							videoDistanceTime = videoDistanceTime + (System.currentTimeMillis() - videoStartTime);
						}
					}
				}
			});
		}
	}

	private void releaseVideoView() {
		try {
			if (mVideoView != null) {
				// A completed video saves no new position, so any earlier entry for this key is
				// left as it was.
				if (mVideoView.getCurrentPlayState() != VideoView.STATE_PLAYBACK_COMPLETED) {
					videoProgress.put(progressKey, mVideoView.getCurrentPosition());
				}
				if (mVideoView.isPlaying()) {
					mVideoView.pause();
				}
				// After release, the method also leaves full screen and resets a non-portrait
				// orientation to unspecified; any exception along the way is swallowed.
				mVideoView.release();
				if (mVideoView.isFullScreen()) {
					mVideoView.stopFullScreen();
				}
				if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
					this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				}
			}
		} catch (Exception e) {
		}
	}

	public void setDepponTitleStyle(int commentNum) {
		if (UtileUse.isDeppon(ActivityDynamicArticleBack.this)) {
			commen_num.setBackgroundColor(getResources().getColor(R.color.transparent));
			diver_deppon.setVisibility(View.VISIBLE);
			// The whole header text is sized to 18dp. The color span starts at one less than the
			// length of the count_comment string and runs to the end of article_comments plus the
			// count in full-width brackets; for example, a 3-character count_comment starts the
			// color at index 2.
			String str = getContent(R.string.article_comments)+"（" + commentNum + "）";
			SpannableString spanStr = new SpannableString(str);
			spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#0181FF")),
					getContent(R.string.count_comment).length() - 1, str.length() - 0, 33);
			spanStr.setSpan(new AbsoluteSizeSpan(UtileUse.dip2px(18)), 0, str.length() - 0, 17);
			commen_num.setText(spanStr);
			commen_bottom.setEditHint("留下你的脚印");
		}
	}

	public void onCollectionBack(Boolean info) {

		// Boolean unboxing: the passed value drives both the save button's look and hasCollect.
		collectionColorChange(info);
		if (info) {
			hasCollect = true;
		} else {
			hasCollect = false;
		}
	}

	public void onCommentListBack(List<InfoDiscuss> fromWebService, boolean isClear) {
		// Receives the same page size of 10 that the requests use, before the list itself changes.
		// A null page leaves the list as it was but still refreshes the adapter.
		recyclerview.initRecyclerView(isClear, fromWebService, 10);
		if (isClear) {
			list.clear();
		}
		if (fromWebService != null)
			list.addAll(fromWebService);
		mWrapAdapter.notifyDataSetChanged();
		commen_bottom.setVisibility(View.VISIBLE);
	}

	String comment_text;

	@SuppressLint("SetTextI18n")
	public void onCommentBack(String fromWebService) {
		loading_views.stop();
		// A non-null result is the new comment's id. The comment is then built locally from the
		// current user and comment_text and inserted at the top, so no reload is needed. A null
		// result only stops the loading indicator and keeps the typed text.
		if (fromWebService != null) {
			// Posts an empty Note on the default EventBus so other subscribers learn a comment was
			// added.
			EventBus.getDefault().post(new Note());
			ToastUtil.toast(mcontext, getContent(R.string.comment_success));// 评论成功
			InfoDiscuss d = new InfoDiscuss();
			d.setCommentTime(System.currentTimeMillis());
			d.setCommentUser(UserManager.getUser().getName());
			d.setNickName(UserManager.getUser().getNickName());
			d.setHeadPic(UserManager.getUser().getHeadPic());
			d.setUserId(UserManager.getUser().getSysUserId());
			d.setAppId(UserManager.getUser().getAppId());
			d.setShowName(TextUtil.setNameOrNickName(UserManager.getUser().getName(), UserManager.getUser().getNickName()));
			d.setCommonId(fromWebService);
			d.setReplyNum(0);
			d.setFavourNum(0);
			d.setV_sign(currentUserIsBigV);
			d.setCont(comment_text);

			tell_num++;
			commen_num.setText(tell_num + getContent(R.string.count_comment));
			setDepponTitleStyle(tell_num);
			commen_bottom.setCommentNum(tell_num);
			list.add(0, d);
			mWrapAdapter.notifyDataSetChanged();
			((LinearLayoutManager) Objects.requireNonNull(recyclerview.getLayoutManager()))
					.scrollToPositionWithOffset(recyclerview.getHeadersCount(), -ViewUtile.dp2px(-10, this));
			commen_bottom.setEdit("");
			comment_text = null;
			UtileUse.hideSoftKeyboard(ActivityDynamicArticleBack.this);
		}

	}

	@SuppressLint("SetTextI18n")
	public void onReadNumBack(InfoReadNum fromWebService) {
		if (fromWebService != null) {
			// The play versus read suffix depends on the article type, so a result that arrives
			// before the article is dropped and browNum stays null.
			if (article != null) {
				browNum = fromWebService.getBrowsNum();
				if (article.getContentType() == 0) {
					read_num.setText(fromWebService.getBrowsNum() + getContent(R.string.times, R.string.play));
				} else {
					read_num.setText(fromWebService.getBrowsNum() + getContent(R.string.times, R.string.read));
				}
				if (UtileUse.isDeppon(ActivityDynamicArticleBack.this)) {
					read_num.setText("浏览" + fromWebService.getBrowsNum() + "次");
					read_icon.setVisibility(View.GONE);
				}

			}
		}
	}

	private String docUrl;

	private void getDocumentInfo(String materialId) {
		Map<String, String> params = new HashMap<>();
		params.put("documentId", materialId);
		ApiUtil.getData(MyConst.DOMAIN, MyConst.URI.College.GETDOCTYPE, params, this, DocumentTypeData.class, new IResponseCall<DocumentTypeData>() {
			@Override
			public void onSuccess(DocumentTypeData result) {
				loading_views.stop();
				// An unknown document type keeps the default icon, but the size, name and viewer
				// URL are still set.
				if (result != null && result.getDataObject() != null) {
					DocTypeBean objbean = result.getDataObject();
					String s;
					try {
						if (TextUtils.equals("PDF", objbean.getDocumentType())) {
							article_doc_img.setBackgroundResource(R.drawable.icon_docpdf);
						} else if (TextUtils.equals("PPT", objbean.getDocumentType())) {
							article_doc_img.setBackgroundResource(R.drawable.bg_ppt_flag);
						} else if (TextUtils.equals("EXCEL", objbean.getDocumentType())) {
							article_doc_img.setBackgroundResource(R.drawable.bg_excel_flag);
						} else if (TextUtils.equals("DOCX", objbean.getDocumentType())) {
							article_doc_img.setBackgroundResource(R.drawable.bg_word_flag);
						}
						s = MyConst.DOMAIN + "h5-mb-collections/fileViewer/?" + "type=" + objbean.getDocumentType() + "&url="
								+ URLEncoder.encode(objbean.getDocumentPath(), "UTF-8");
						docUrl = s;
						String docSize = "";
						// Sizes above 1024 are divided by 1024.0 and shown with one decimal and an
						// M suffix, for example 2048 becomes about 2.0M; 1024 or less keeps the KB
						// suffix, so 1024 shows as 1024KB.
						if (objbean.getDocumentSize() > 1024) {
							docSize = TextUtil.DoubleFormat((objbean.getDocumentSize() / 1024.0), 1) + "M";
						} else {
							docSize = objbean.getDocumentSize() + "KB";
						}

						tv_doc_size.setText(docSize);
						tv_doc_name.setText(objbean.getDocumentName());
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFail() {

			}
		});
	}

	@Override
	public void onBackPressed() {
		if (article_content != null)
			article_content.loadUrl(" ");
		// JZVideoPlayer's back handling comes first, then leaving the VideoView's full screen;
		// only when neither applies does back return result 13 with browNum.
		if (JZVideoPlayer.backPress()) {
			JZVideoPlayer.backPress();
			return;
		}
		if (mVideoView != null && mVideoView.isFullScreen()) {
			vodControlView2.toggleFullScreen();
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("browNum", browNum);
		setResult(13, intent);
		super.onBackPressed();

	}

	@Override
	public void executeActivityBack() {
		// Returns the same result as onBackPressed, but without finishing the screen itself.
		if (article_content != null)
			article_content.loadUrl(" ");
		Intent intent = new Intent();
		intent.putExtra("browNum", browNum);
		setResult(13, intent);
	}

	int tag;

	private int posItem = 0;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to the share SDK so it can finish its own flows.
		UMShareAPI.get(ActivityDynamicArticleBack.this).onActivityResult(requestCode, resultCode, data);
		// Dispatches on the result code first, then on the request code where needed.
		switch (resultCode) {
			case 23: {
				switch (requestCode) {
					case 34: {// 分享成功回调
						if (data != null) {
							boolean isShareSuccess = data.getBooleanExtra("isShareSuccess", false);
							if (isShareSuccess) {
								article.setShareNum(article.getShareNum() + 1);
								commen_bottom.setShareNum(article.getShareNum());
							}
						}
						break;
					}

				}
				break;
			}
			case 32:
				// Result 32 means the comment at posItem was deleted in its detail screen; the
				// out-of-range guard skips the update if the list has changed size since.
				if (list.size() <= posItem) {
					return;
				}
				tell_num--;
				commen_num.setText(tell_num + getContent(R.string.count_comment));
				setDepponTitleStyle(tell_num);
				list.remove(posItem);
				mWrapAdapter.notifyDataSetChanged();
				commen_bottom.setCommentNum(tell_num);
				break;
			case 33:
				if (requestCode == 23) {
					// The reply count is copied only when the commonNum flag is true; the favour
					// count and favour state are always copied, with 0 and false as defaults.
					boolean isReplyNum = data.getBooleanExtra("commonNum", false);
					boolean isFavour = data.getBooleanExtra("isFavour", false);
					int favourNum = data.getIntExtra("favourNum", 0);
					int replayNum = data.getIntExtra("replayNum", 0);
					if (list.size() <= posItem) {
						return;
					}
					InfoDiscuss tmpInfo = list.get(posItem);

					if (isReplyNum) {
						tmpInfo.setReplyNum(replayNum);
					}
					tmpInfo.setFavourNum(favourNum);
					if (isFavour) {
						tmpInfo.setIsOrFavour(1);
					} else {
						tmpInfo.setIsOrFavour(0);
					}
					list.set(posItem, tmpInfo);
					mWrapAdapter.notifyDataSetChanged();


				}
				break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Releasing saves the current position, and the rebuilt player with isFirstPlay true seeks
		// back to it when it next plays. An idle or paused player is left as it is.
		if (mVideoView != null && mVideoView.isPlaying()) {
			releaseVideoView();
			isFirstPlay = true;
			setVideoData();
		}
		recodeTime();
	}

	private void recodeTime() {
		// Reports only web-page articles (type 1) whose page time is above 1000, then resets the
		// stay time so the next pause counts afresh.
		if (article != null && 1 == article.getContentType()) {
			if (getPageDistanceTime() > 1000) {
				Log.e("图文统计" + getPageDistanceTime(), article.getArticleId());
				new LogUploadArticle(article.getArticleId(), getPageDistanceTime()).start();
				setStay_time(0);
			}
		}
	}

	private boolean isPause = false;
	private long videoDistanceTime;
	private long videoStartTime;

	public void recodeVideoTime() {
		if (article != null && article.getContentType() == 0) {
			// videoDistanceTime is in milliseconds, so sessions of one second or less are not
			// uploaded.
			if (videoDistanceTime > 1000) {
				Log.e("视频统计" + videoDistanceTime, article.getArticleId());
				new LogUploadArticle(article.getArticleId(), videoDistanceTime).start();
				videoDistanceTime = 0;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventUtil.unregister(this);
		// The player is released, saving its position, before the seamless entry is removed and
		// before the watch time is uploaded.
		UMShareAPI.get(ActivityDynamicArticleBack.this).release();
		WaterConfig.cleanWater();
		releaseVideoView();
		// Only this screen's own view comes off; another screen may hold the tag by now.
		if (VideoViewManager.instance().get("seamless") == mVideoView) {
			VideoViewManager.instance().remove("seamless");
		}
		recodeVideoTime();
	}

	@Subscribe
	public void onNoNet(EventNetChangeNoNet object) {//无网络
		if(netView!=null) {
			netView.onNetChange(NetView.NETType.NONet);
		}
	}

	@Subscribe
	public void onWifi(EventNetChangeWifi object) {//wifi连接
		// Wi-Fi changes reach the player only while the screen is in front; loss of connection and
		// mobile data always do.
		if (netView != null && isFront) {
			netView.onNetChange(NetView.NETType.WIFI);
		}
	}

	@Subscribe
	public void onMobileNet(EventNetChangeMobile object) {//移动网络连接
		if(netView!=null) {
			netView.onNetChange(NetView.NETType.MOBILENet);
		}
	}

	private long uriReadTime;

	@Subscribe
	public void getUrlReadTime(EventDynamicArticleReadTime event) {
		if (event != null) {
			// Read time adds up across events. Type 2 uploads on every event; type 3 waits until
			// the total is above 1000; any other type only accumulates. The total resets after
			// each upload.
			uriReadTime += event.getReadTime();
			// 网页点读，文档预览时进行流量埋点
			if (article.getContentType() == 2 || (article.getContentType() == 3 && uriReadTime > 1000)) {
				new LogUploadArticle(article.getArticleId(), uriReadTime).start();
				uriReadTime = 0;
			}
		}
	}

	private boolean isPopWindow;

	private boolean isFirstPlay = true;
	/**
	 * Empty until onArticleBack's video branch sets it, so positions saved before then use the
	 * empty key.
	 */
	private String progressKey = "";

    DownloadCallBack callBack = new DownloadCallBack() {
        @Override
        public void onStart() {
            // Each callback returns early when mcontext is null, so nothing touches views after
            // the screen is gone.
            if (mcontext == null) {
                return;
            }
            vodControlView2.isBtnCacheVideo(false);
            vodControlView2.isBtnCacheVideo(false);
        }

        @Override
        public void onLoad(int progress) {
        }

        @Override
        public void onDownSuccess(File f) {
            if (mcontext == null) {
                return;
            }
            ToastUtil.toastCenter(mcontext, "已缓存");
            // Success sets the inherited mode to 3 and marks the video as cached; failure sets
            // mode to 1 and shows a toast.
            mode = 3;
            vodControlView2.isCacheVideo(true);
        }


        @Override
        public void onDownFailed() {
            if (mcontext == null) {
                return;
            }
            mode = 1;
            ToastUtil.toast(mcontext, getContent(R.string.Failed_to_download_file));// 下载失败
        }
    };
}
