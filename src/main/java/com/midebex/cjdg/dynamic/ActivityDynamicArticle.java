/*
 * Shows one article with its cover or video, its intro, its likes and a paged comment list, and
 * lets the user comment on, like, collect and share it. initView reads articleId from the intent,
 * builds the comment list with an injected header view, and starts three tasks whose callbacks,
 * onArticleBack, onCommentListBack and onCollectionBack, fill the screen. The play, like and share
 * branches of onClick use the article that onArticleBack stores. Comments posted here are added to
 * the shared list locally rather than reloaded from the server.
 */
package com.midebex.cjdg.dynamic;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseDownLoadActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IKeyboardStateChangedListener;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.college.ActivityVideoPlay;
import com.midebex.cjdg.util.dbutil.Note;
import com.midebex.cjdg.greendao.util.DbUtil;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.info.InfoDiscuss;
import com.midebex.cjdg.BaseChangeSkin;
import com.midebex.cjdg.util.ShareUtile;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.BaseWebview;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * initView registers this activity with ViewUtile.controlKeyboardLayout on main_content, so
 * onKeyboardShow and onKeyboardHide can swap the bottom bar between the send button and the like
 * and share buttons.
 */
public class ActivityDynamicArticle extends BaseDownLoadActivity implements IKeyboardStateChangedListener {
    @ViewInject(id = R.id.main_content)
    RelativeLayout main_content;

    /**
     * 视频封面图片
     */
    @ViewInject(click = "onClick", id = R.id.video_play)
    ImageView video_play;

    @ViewInject(id = R.id.loadlay)
    RelativeLayout loadlay;

    @ViewInject(click = "onClick", id = R.id.paly_bt)
    Button paly_bt;

    @ViewInject(id = R.id.recyclerview)
    WrapRecyclerView recyclerview;

    /**
     * The adapter the recycler view returns after setAdapter; list changes are notified through it
     * rather than through the AdapterArticleCommentList passed in.
     */
    private WrapAdapter mWrapAdapter;

    /**
     * Inflated from head_article in initView and added as the list header;
     * FinalActivity.initInjectedView binds the annotated fields against it.
     */
    View headView;

    View foot_view;

    @ViewInject(id = R.id.article_title)
    TextView article_title;

    @ViewInject(id = R.id.article_introduce)
    BaseWebview article_introduce;

    @ViewInject(id = R.id.ed_content)
    EditText ed_content;

    @ViewInject(click = "onClick", id = R.id.send_bt)
    TextView send_bt;

    @ViewInject(id = R.id.like_linear)
    LinearLayout like_linear;

    @ViewInject(id = R.id.commen_num)
    TextView commen_num;

    @ViewInject(click = "onClick", id = R.id.like_bt1)
    TextView like_bt;

    @ViewInject(click = "onClick", id = R.id.collection1)
    TextView collection;

    @ViewInject(click = "onClick", id = R.id.share1)
    TextView share;

    /**
     * Shared with the comment adapter: loaded pages are appended at the end, and a comment the
     * user posts is inserted at index 0.
     */
    List<InfoDiscuss> list = new ArrayList<InfoDiscuss>();

    String articleId;
    /**
     * The last requested comment page. initView asks for page 1, and each footer refresh
     * increments the page before requesting it, so pages 2, 3 and so on follow, each with up to 10
     * items.
     */
    int page = 1;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_course_play);
    }

    @Override
    public void initView() {
        // A missing articleId skips all setup, shows a toast and finishes the activity.
        articleId = getIntent().getStringExtra("articleId");
        String name = getIntent().getStringExtra("name");

        ViewUtile.controlKeyboardLayout(main_content, this);

        if (articleId != null) {
            setTitle(name);
            recyclerview.setLayoutManager(new LinearLayoutManager(this));
            AdapterArticleCommentList mAdapter = new AdapterArticleCommentList(mcontext, list);
            recyclerview.setAdapter(mAdapter);
            // Must be read after setAdapter, because this is the wrapping adapter that the
            // callbacks notify.
            mWrapAdapter = recyclerview.getAdapter();

            foot_view = recyclerview.getFootView(mcontext);
            recyclerview.setLoadMoreListener(foot_view, new OnFootViewRefresh() {
                @Override
                public void onFootViewRefresh() {
                    page++;
                    new TaskGetCommentByArticleId(ActivityDynamicArticle.this, articleId, page, 10, false).execute();
                }
            });

            headView = LayoutInflater.from(mcontext).inflate(R.layout.head_article, null);
            // Binds the @ViewInject fields that live in the header; this runs before the header is
            // used or added to the list.
            FinalActivity.initInjectedView(this, headView);
            initView(headView);
            recyclerview.addHeaderView(headView);

            loading_views.load(false);
            // The article, the first comment page (refresh true) and the favorite state are
            // requested together, and their callbacks may arrive in any order.
            new TaskGetArticleById(this, articleId).execute();
            new TaskGetCommentByArticleId(this, articleId, 1, 10, true).execute();
            new TaskCheckIsFavorite(this, articleId, "5").execute();
        } else {
            ToastUtil.toast(mcontext, "获取文章信息失败");
            finish();
        }
    }

    /**
     * Holds the trimmed text being sent so onCommentBack can build the local entry; it is cleared
     * after a successful post.
     */
    String comment_text;

    @Override
    public void onClick(View v) {
        if (v == collection) {
            // Toggles the favorite and updates the button at once, without waiting for the task's
            // result. Adding needs the loaded article for its intro, picture and title; removing
            // needs only articleId.
            if (hasCollect) {
                new TaskDelFavoriteById(articleId, "5").execute();
                collection.setBackgroundResource(R.drawable.bg_collection_btn);
                hasCollect = false;
            } else if (article != null) {
                new TaskAddFavorite(articleId, "5", article.getIntro(), article.getPic(), article.getTitle()).execute();
                collection.setBackgroundResource(R.drawable.bg_collectioned_btn);
                hasCollect = true;
            }
        } else if (v == send_bt) {
            comment_text = ed_content.getText().toString().trim();
            // Empty or whitespace-only text is rejected with a toast, so no request is sent.
            if (UtileUse.notEmpty(comment_text)) {
                loading_views.load(true);
                new TaskDddComment(this, articleId, comment_text).execute();
            } else {
                ToastUtil.toast(mcontext, "请先填写评论内容");
            }
        } else if (v == paly_bt || v == video_play) {

            // Content type 0 plays the video; any other type opens the material URL in a web view
            // instead.
            if (article.getContentType() == 0) {
                // With mode 3 playback starts at once; otherwise a mobile-network connection first
                // shows a confirmation dialog about data use.
                if (mode == 3) {
                    playVideo();
                } else {

                    if (UtileUse.isMobileConnected(mcontext)) {
                        new ConfirmDialog(mcontext, "当前使用移动网络，在线播放会消耗大量流量，是否继续播放", true, new DialogClickImp() {
                            @Override
                            public void onBtClick(int pos) {
                                // Only BT_CLICK from the dialog starts playback.
                                if (pos == ConfirmDialog.BT_CLICK) {
                                    playVideo();
                                }
                            }
                        });
                    } else {
                        playVideo();
                    }

                }



            } else {
                TurnUtile.turnWebViewAct(this, article.getTitle(), article.getMaterialUrl());
            }
        } else if (v == like_bt) {
            // A like is sent only while getIsPraise is zero or less. Setting it to 1 locally makes
            // later taps do nothing until the article is reloaded.
            if (article.getIsPraise() <= 0) {
                new TaskAddPraiseNum(article.getArticleId(), "1").execute();
                like_bt.setBackgroundResource(R.drawable.bg_gooding_btn);
                article.setIsPraise(1);
                addSelfLike();
            }
        } else if (v == share) {


            // Each share field falls back to a default. The logo falls back to the skin logo when
            // pic is null or empty. The link uses the video host plus videoUrl for video content,
            // or the material URL otherwise, and falls back to the skin share URL when that value
            // is empty. The text falls back to the title, so an empty intro shares the title
            // twice.
            String logoUrl;
            if (null == article.getPic() || "".equals(article.getPic())) {
                logoUrl = BaseChangeSkin.getInstance().getLogoUrl();
            } else {
                logoUrl = article.getPic();
            }

            String shareUrl;
            if (article.getContentType() == 0) {
                if (null == article.getVideoUrl() || article.getVideoUrl().length() <= 0) {
                    shareUrl = BaseChangeSkin.getInstance().getShareUrl();
                } else {
                    shareUrl = "http://video.cdn.example/" + article.getVideoUrl();
                }
            } else {
                if (null == article.getMaterialUrl() || article.getMaterialUrl().length() <= 0) {
                    shareUrl = BaseChangeSkin.getInstance().getShareUrl();
                } else {
                    shareUrl = article.getMaterialUrl();
                }
            }

            String info;
            if (null == article.getIntro() || article.getIntro().length() <= 0) {
                info = article.getTitle();
            } else {
                info = article.getIntro();
            }

            ShareUtile.getInstence().share(this, article.getTitle(), info, logoUrl, shareUrl);
            //分享后强制隐藏软键盘
            UtileUse.hideSoftKeyboard(this);
        }
        // Runs after every branch, so the base class still handles clicks on its own views.
        super.onClick(v);
    }

    /**
     * 视频播放
     */
    private void playVideo() {
        // Builds the full video URL from the fixed host prefix and the article's relative
        // videoUrl; tag 7 is passed through to the player.
        String url = "http://video.cdn.example/" + article.getVideoUrl();
        Intent it = new Intent(mcontext, ActivityVideoPlay.class);
        it.putExtra("video_url", url);
        it.putExtra("tag", 7);
        startActivity(it);
    }

    /**
     * 是否收藏
     */
    boolean hasCollect = false;

    InfoArticle article;

    /**
     * A null article hides main_content and shows the no-content view; otherwise the header,
     * buttons and video controls are filled from it.
     */
    public void onArticleBack(InfoArticle infoArticle) {
        loading_views.stop();
        if (null != infoArticle) {
            main_content.setVisibility(View.VISIBLE);
            no_content_view.setVisibility(View.GONE);
            // Overrides the id in the response with the one from the intent, so the like task in
            // onClick sends the same id that was requested.
            infoArticle.setArticleId(articleId);
            article = infoArticle;
            commen_num.setText(infoArticle.getComments() + "条评论");
            // Seeds the local comment count; onCommentBack increments it, so 5 becomes 6 after one
            // successful post.
            tell_num = infoArticle.getComments();

            initLikeAdapter(headView, articleId, article.getPraiseNum(), 3);

            if (infoArticle.getIsPraise() > 0) {
                like_bt.setBackgroundResource(R.drawable.bg_gooding_btn);
            } else {
                like_bt.setBackgroundResource(R.drawable.bg_good_btb);
            }
            if ("1".equals(infoArticle.getShareFlag())) {
                share.setVisibility(View.VISIBLE);
            } else {
                share.setVisibility(View.GONE);
            }
            BitmapManager.loadPic(this, FileManager.getPublicURL(infoArticle.getPic(), FileManager.Type.img_w500), video_play);
            initVideo(infoArticle, infoArticle.getVideoUrl());

            if (infoArticle.getContentType() == 0) {
                paly_bt.setVisibility(View.VISIBLE);
                progress_rel_right.setVisibility(View.VISIBLE);
            } else {
                paly_bt.setVisibility(View.GONE);
                progress_rel_right.setVisibility(View.GONE);
            }


            loadlay.setVisibility(View.INVISIBLE);
            progress_rel_right.setVisibility(View.GONE);

            article_title.setText(infoArticle.getTitle());

            article_introduce.loadText(infoArticle.getIntro());
        } else {
            main_content.setVisibility(View.GONE);
            no_content_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否收藏返回
     *
     * @param aBoolean
     */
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
     * 评论列表回调
     *
     * @param newlist
     * @param is_refresh
     */
    public void onCommentListBack(List<InfoDiscuss> newlist, boolean is_refresh) {
        // The page size of 10 matches the size requested by the comment tasks, so the footer can
        // tell whether more pages may exist. A null page adds nothing to the list.
        recyclerview.initRecyclerView(is_refresh, newlist, 10);
        if (newlist != null) {
            list.addAll(newlist);
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    private int tell_num;

    /**
     * 评论结果回调
     *
     * @param result
     */
    public void onCommentBack(boolean result) {
        // The loading view started by the send click stops whether or not the post succeeded.
        loading_views.stop();
        if (result) {
            // Opens the database, increments the LISTASKING count and posts a Note event before
            // building the local entry; onDestroy releases the database.
            DbUtil.initDBEvent(this, "APP_DB_1", null);
            DbUtil.addCount("LISTASKING");
            EventBus.getDefault().post(new Note());
            ToastUtil.toast(mcontext, "评论成功");
            // Builds the new comment from the current user and the current time instead of
            // reloading, then puts it at the top of the list and clears the input.
            InfoDiscuss info = new InfoDiscuss();
            info.setCommentTime(System.currentTimeMillis());
            info.setCommentUser(ViewUtile.getName(UserManager.getUser().getName()));
            info.setHeadPic(UserManager.getUser().getHeadPic());
            info.setUserId(UserManager.getUser().getSysUserId());
            info.setCont(comment_text);
            tell_num++;
            commen_num.setText(tell_num + "条评论");
            list.add(0, info);
            mWrapAdapter.notifyDataSetChanged();
            ed_content.setText("");
            comment_text = null;

			/*
			 * 评论成功后，隐藏键盘
			 */
            UtileUse.hideSoftKeyboard(this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the database that onCommentBack opens.
        DbUtil.relase();
    }

    @Override
    public void onKeyboardShow() {
        hideEditBtn();
    }

    @Override
    public void onKeyboardHide() {
        showEditBtn();
    }

    /**
     * 显示功能按钮，隐藏输入按钮
     */
    private void showEditBtn() {
        like_linear.setVisibility(View.VISIBLE);
        send_bt.setVisibility(View.GONE);
        if (article != null) {
            if ("1".equals(article.getShareFlag())) {
                share.setVisibility(View.VISIBLE);
            } else {
                share.setVisibility(View.GONE);
            }
        }
        main_content.postInvalidate();
    }

    /**
     * 显示输入按钮，隐藏功能按钮
     */
    private void hideEditBtn() {
        like_linear.setVisibility(View.GONE);
        send_bt.setVisibility(View.VISIBLE);
        main_content.postInvalidate();
    }

}
