/*
 * Binds forum posts from a caller-supplied FourmInfo list to RecyclerView rows. Each row shows
 * author, time, text with clickable topic and link spans, a video or one to nine images, an
 * optional shared-item card, likes and a short comment list. onBindViewHolder fills a row and
 * wires its listeners, which call submitLikes, submitComment and tellback. Those start background
 * tasks and, on a non-null reply, write new counts and reply lists back into the same FourmInfo,
 * then refresh the row through hideShowCommentLike and moreCommentItemInfo. Comment entry borrows
 * the editor and send button of an ActivityOnePost or ActivityForumTopicDetailList host. An
 * optional ViewLoading and data_type_select panel, set through setters, are toggled around each
 * send.
 */
package com.midebex.cjdg.forum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.activity.ActivityActivitiesDetails;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
import com.midebex.cjdg.forum.labeldetails.FragmentLableForm;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.forum.spannable.SpannableClickable;
import com.midebex.cjdg.forum.topic.ActivityForumTopicDetailList;
import com.midebex.cjdg.info.CommentItem;
import com.midebex.cjdg.info.FavortItem;
import com.midebex.cjdg.info.ForumShareBean;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.info.TellbackInfo;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.PicFormatPackaging;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.ViewLoading;
import com.midebex.cjdg.view.dialog.CommentDialog;
import com.midebex.cjdg.widget.CommentListView;
import com.midebex.cjdg.widget.PraiseListView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rows are recycled, so the binding sets visibility in both directions for the media, like and
 * comment sections; a view left untouched would keep the state of the post it showed before.
 */
public class AdapterForumList2 extends RecyclerView.Adapter<AdapterForumList2.ViewHolder> {

    private final int MIN_LENTH = UtileUse.dip2px(240);
    private final int MAX_LENTH = 460;
    /**
     * This is the caller's own list reference; positions captured by ViewListener and GridOnclick
     * index into it when the tap happens, not when the row was bound.
     */
    List<FourmInfo> list;
    /**
     * Used for inflation, resources and starting screens, and cast to ActivityOnePost,
     * ActivityForumTopicDetailList or MyActivity where those hosts' editors or video hooks are
     * needed.
     */
    private Activity act;
    /**
     * Hidden while the reply or comment keyboard is open and shown again once a non-empty send is
     * accepted; when null there is nothing to toggle.
     */
    private RelativeLayout data_type_select;

    public void setData_type_select(RelativeLayout data_type_select) {
        this.data_type_select = data_type_select;
    }

    /**
     * Activity-hosted constructor; fra stays null, so no fragment receives click_pos. width is the
     * row width in pixels, used to size the video player and the images.
     */
    public AdapterForumList2(Activity act, List<FourmInfo> list2, int width) {
        super();
        this.act = act;
        this.list = list2;
        this.Width = width;
    }

    /**
     * Matches a topic tag as the shortest run of non-# characters between two # signs, e.g.
     * "#news#" in "see #news# today"; setTopicData spans the whole match including both # signs.
     */
    private static final String topicRegex = "#([^#]+?)#";

    int Width;
    BaseFragment fra;

    /**
     * Fragment-hosted constructor; act is taken from fra.getActivity(), so the fragment must
     * already be attached. fra is kept so ViewListener can record click_pos on a
     * FragmentLableForm.
     */
    public AdapterForumList2(BaseFragment fra, List<FourmInfo> list2, int width) {
        super();
        this.fra = fra;
        this.act = fra.getActivity();
        this.list = list2;
        this.Width = width;
    }

    private LikeClick likeClick;

    public void setLikeClick(LikeClick likeClick) {
        this.likeClick = likeClick;
    }

    private ViewLoading loading;

    public void setLoading(ViewLoading loading) {
        this.loading = loading;
    }

    /**
     * The loading view is optional; both helpers do nothing when no ViewLoading was set, so
     * callers invoke them without checks.
     */
    private void stopLoading() {
        if (loading != null) {
            loading.stop();
        }
    }

    private void startLoading() {
        if (loading != null) {
            loading.load(true);
        }
    }

    /**
     * Ids of the nine image cells, their containers and their tag markers, in grid order;
     * ViewHolder reads index k of all three arrays for cell k, so the arrays must keep the same
     * length and order.
     */
    private int[] ImagaId = {R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7, R.id.img_8};
    private int[] RelId = {R.id.rel_0, R.id.rel_1, R.id.rel_2, R.id.rel_3, R.id.rel_4, R.id.rel_5, R.id.rel_6, R.id.rel_7, R.id.rel_8};
    private int[] TextId = {R.id.text_0, R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4, R.id.text_5, R.id.text_6, R.id.text_7, R.id.text_8};

    @Override
    public AdapterForumList2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View itemView = LayoutInflater.from(act).inflate(R.layout.adapter_forum_list2, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AdapterForumList2.ViewHolder viewHolder, final int position) {

        FourmInfo dinfo = list.get(position);
        viewHolder.user_name.setText(ViewUtile.getUserName(dinfo.getShowName()));
        ViewUtile.setHeadIcon(act, viewHolder.head_icon, dinfo.getHeadPic());
        viewHolder.head_icon.setOnClickListener(new ViewListener(position));
        viewHolder.create_time.setText(UtileUse.getFromNow(dinfo.getCreateDate()));
        viewHolder.like_tv.setText(dinfo.getActivityFavour() + "");
        // Liked state follows favourId: any positive value highlights icon and count, zero or
        // negative shows them in the default black. submitLikes sets 1 or 0 to flip it.
        if (dinfo.getFavourId() > 0) {
            viewHolder.likes_icon.setTextColor(act.getResources().getColor(R.color.user_color));
            viewHolder.like_tv.setTextColor(act.getResources().getColor(R.color.user_color));
        } else if (dinfo.getFavourId() == 0 || dinfo.getFavourId() < 0) {
            viewHolder.likes_icon.setTextColor(act.getResources().getColor(R.color.title_name_black));
            viewHolder.like_tv.setTextColor(act.getResources().getColor(R.color.title_name_black));
        }

        String ActDesc;

        // Descriptions over 100 characters are cut to their first 100 plus six dots, e.g. a
        // 150-character text shows 106 characters; the cut text, not the full one, is then scanned
        // for topics and links.
        if (dinfo.getActivityDescription() != null && dinfo.getActivityDescription().length() > 100) {
            ActDesc = dinfo.getActivityDescription().substring(0, 100) + "......";
        } else {
            ActDesc = dinfo.getActivityDescription();
        }
        // Hides the like and comment body when the post has neither likes nor comments.
        hideShowCommentLike(dinfo.getActivityFavour(), dinfo.getNum(), viewHolder);

        setTopicData(viewHolder.forum_content, dinfo, ActDesc);

        shareDataBind( dinfo.getShareBean(),viewHolder);

        // 帖子条目长按显示复制和分享
        viewHolder.forum_content.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TextUtil.showPopupwindow(v, act);

                // Returning false reports the long press as not consumed after the copy and share
                // popup is shown.
                return false;
            }
        });

        // One listener per row serves both the row body and the text view; ViewListener tells them
        // apart by view id.
        ViewListener listener = new ViewListener(position);
        viewHolder.totle_linear.setOnClickListener(listener);
        viewHolder.forum_content.setOnClickListener(listener);

        // Media is chosen in priority order: a non-empty video first, then images when the first
        // image name is non-blank, otherwise all three media views are hidden.
        if (!TextUtil.isEmpty(dinfo.getVideo())) {
            viewHolder.video_choose.setVisibility(View.VISIBLE);
            viewHolder.gridview.setVisibility(View.GONE);
            viewHolder.sigle_img_linear.setVisibility(View.GONE);

            viewHolder.video_choose.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The player keeps a 16:9 frame on the row width less a 77dp margin; e.g. Width 1080
            // with dip2px(77) giving 231 yields (1080 - 231) * 9 / 16 = 477 pixels after integer
            // division.
            viewHolder.video_choose.getLayoutParams().height = (this.Width - UtileUse.dip2px(77)) * 9 / 16;

            viewHolder.video_choose.setUp(MyConst.VIDEO_PATH + dinfo.getVideo(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
            ((MyActivity) act).initCountlyVideoListern(viewHolder.video_choose, MyConst.VIDEO_PATH + dinfo.getVideo());
            // A thumbnail name without "http" is prefixed with a fixed media host; one containing
            // "http" is loaded as is; an empty name loads nothing into the thumbnail.
            if (!TextUtils.isEmpty(dinfo.getImg()) && !dinfo.getImg().contains("http")) {
                BitmapManager.loadPic(act, "http://media-cdn.example/" + dinfo.getImg(), viewHolder.video_choose.thumbImageView);
            } else if (!TextUtils.isEmpty(dinfo.getImg()) && dinfo.getImg().contains("http")) {
                BitmapManager.loadPic(act, dinfo.getImg(), viewHolder.video_choose.thumbImageView);
            }
        } else if (dinfo.getImage_arr().length > 0 && dinfo.getImage_arr()[0] != null && UtileUse.notEmpty(dinfo.getImage_arr()[0].trim())) {

            viewHolder.video_choose.setVisibility(View.GONE);
            // With exactly one image, a single enlarged view replaces the grid, and tapping it
            // opens the photo viewer at index 0.
            if (dinfo.getImage_arr().length == 1) {
                viewHolder.gridview.setVisibility(View.GONE);
                viewHolder.sigle_img_linear.setVisibility(View.VISIBLE);
                viewHolder.sigle_img_linear.setOnClickListener(new GridOnclick(position, 0));
                String pictures = FileManager.getPublicURL(dinfo.getImage_arr()[0],
                        FileManager.Type.img_w640);
                // The target size is derived from two thirds of the row width, e.g. Width 1080
                // gives 1080 / 3 * 2 = 720, then 720 - 50 = 670 and 720 - 60 = 660.
                BitmapManager.loadIntoUseFitWidth(act, pictures, viewHolder.single_img, Width
                        / 3 * 2 - 50, Width / 3 * 2 - 60);

                // The tag marker shows only when the first entry of getImage_list reports tags.
                if (dinfo.getImage_list() != null && dinfo.getImage_list().get(0) != null
                        && dinfo.getImage_list().get(0).isHasTags()) {
                    viewHolder.text_.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.text_.setVisibility(View.GONE);

                }

            } else {

                viewHolder.sigle_img_linear.setVisibility(View.GONE);
                viewHolder.gridview.setVisibility(View.VISIBLE);
                // The grid span is the row width less 70dp; TextUtil.setPicPadding turns it and
                // the image count into one cell width, one cell height and the URL size type
                // shared by all cells.
                int Imagelengh = Width - UtileUse.dip2px(70);
                PicFormatPackaging pack = TextUtil.setPicPadding(Imagelengh,
                        dinfo.getImage_arr().length);

                int wherth = pack.getPic_width();
                int hight = pack.getPic_hight();
                FileManager.Type pic_other = pack.getType();

                // All nine cells are visited so that cells past the image count are hidden,
                // clearing leftovers from a recycled row that showed more images; e.g. four images
                // show cells 0 to 3 and hide 4 to 8.
                for (int j = 0; j < 9; j++) {
                    if (j < dinfo.getImage_arr().length) {

                        viewHolder.rel[j].setVisibility(View.VISIBLE);
                        viewHolder.rel[j].getLayoutParams().width = wherth;
                        viewHolder.rel[j].getLayoutParams().height = hight;
                        TextUtil.setImageLayout(viewHolder.rel[j], j, dinfo.getImage_arr().length, act, false);
                        // A cell tap opens the photo viewer at index j of this post's image list.
                        viewHolder.rel[j].setOnClickListener(new GridOnclick(position, j));

                        String pictures = FileManager.getPublicURL(dinfo.getImage_arr()[j],
                                pic_other);
                        BitmapManager.loadListPic(act, pictures, viewHolder.imgview[j]);

                        // As with the single image, a cell's tag marker follows isHasTags of the
                        // matching getImage_list entry.
                        if (dinfo.getImage_list() != null && dinfo.getImage_list().get(j) != null && dinfo.getImage_list().get(j).isHasTags()) {
                            viewHolder.textList[j].setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.textList[j].setVisibility(View.GONE);

                        }
                    } else {

                        viewHolder.rel[j].setVisibility(View.GONE);
                    }
                }

            }

        } else {
            viewHolder.gridview.setVisibility(View.GONE);
            viewHolder.video_choose.setVisibility(View.GONE);
            viewHolder.sigle_img_linear.setVisibility(View.GONE);
        }
        // The praise list receives the total like count as a limit along with the loaded
        // FavortItem entries, and is shown only when at least one entry is loaded.
        viewHolder.likesListView.setContext(act);
        viewHolder.likesListView.setDataLimitNum(dinfo.getActivityFavour());
        if (dinfo.getFavortItemList() != null) {
            viewHolder.likesListView.setDatas(dinfo.getFavortItemList());
            if (dinfo.getFavortItemList().size() > 0) {

                viewHolder.likesListView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.likesListView.setVisibility(View.GONE);
            }
        } else if (dinfo.getFavortItemList() == null) {
            viewHolder.likesListView.setVisibility(View.GONE);
        }

        // These listeners capture this holder and this FourmInfo, so the row is updated in place
        // without a rebind; each bind installs fresh ones.
        viewHolder.like_linear.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                submitLikes(viewHolder, dinfo);
            }
        });
        viewHolder.comment_linear.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                submitComment(dinfo, viewHolder);
            }
        });

        // A zero count shows the placeholder label instead of the number.
        if (dinfo.getNum() == 0) {
            viewHolder.comment_tv.setText(R.string.article_comments);
        } else if (dinfo.getNum() > 0) {
            viewHolder.comment_tv.setText(dinfo.getNum() + "");
        }

        viewHolder.commentListView.setContext(act);
        List<CommentItem> replyList = dinfo.getBbsTopicReply();
        // The reply list is shown only when non-empty; moreCommentItemInfo below then limits it to
        // five visible rows.
        if (replyList != null && replyList.size() > 0) {
            viewHolder.commentListView.setDatas(replyList);
            viewHolder.commentListView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.commentListView.setVisibility(View.GONE);

        }

        hideShowCommentLike(dinfo.getActivityFavour(), dinfo.getNum(), viewHolder);

        moreCommentItemInfo(viewHolder, dinfo);

        // Tap routing: the user's own top-level comment or own reply opens the delete dialog;
        // anyone else's reply or top-level comment starts a reply through tellback.
        viewHolder.commentListView.setOnItemClickListener(new CommentListView.OnItemClickListener() {

            @Override
            public void onItemClick(CommentItem maincommentItem, CommentItem replayitem) {
                // A null replayitem means the tap landed on a top-level comment rather than on a
                // reply under it.
                if (replayitem == null && UserManager.getUser().getSysUserId().equals(maincommentItem.getCreateUser())) {

                    CommentDialog dialog = new CommentDialog(maincommentItem, replayitem, act);
                    dialog.setViewLoading(loading);
                    dialog.setOnCommentDeletecallback(new CommentDialog.IOnCommentDeletecallback() {

                        @Override
                        public void deleteComment(List<CommentItem> commentList, int replyId) {
                            // Deleting a top-level comment also takes its replies, so the count
                            // drops by one plus the reply count; e.g. 8 comments with a deleted
                            // comment holding 2 replies leaves 8 - 1 - 2 = 5.
                            int toltal = dinfo.getNum() - 1;

                            List<CommentItem> replyList = maincommentItem.getReplyList();
                            if (replyList != null) {
                                for (int k = 0; k < replyList.size(); k++) {
                                    toltal--;

                                }
                            }
                            dinfo.setNum(toltal);

                            viewHolder.comment_tv.setText("" + toltal);
                            if (toltal == 0) {
                                viewHolder.comment_tv.setText(R.string.article_comments);

                            }
                            // The dialog hands back the updated list, which replaces the post's
                            // replies before the row is refreshed.
                            dinfo.setBbsTopicReply(commentList);
                            viewHolder.commentListView.setDatas(commentList);

                            hideShowCommentLike(dinfo.getActivityFavour(), dinfo.getNum(), viewHolder);
                            moreCommentItemInfo(viewHolder, dinfo);

                        }
                    });
                    dialog.show();

                } else if (replayitem != null && UserManager.getUser().getSysUserId().equals(replayitem.getCreateUser())) {

                    // Here the reply item is passed as both dialog arguments, and on deletion the
                    // count drops by exactly one.
                    CommentDialog dialog = new CommentDialog(replayitem, replayitem, act);
                    dialog.setViewLoading(loading);
                    dialog.setOnCommentDeletecallback(new CommentDialog.IOnCommentDeletecallback() {

                        @Override
                        public void deleteComment(List<CommentItem> commentList, int replyId) {

                            int toltal = dinfo.getNum() - 1;

                            dinfo.setNum(toltal);

                            viewHolder.comment_tv.setText("" + toltal);
                            viewHolder.commentListView.setDatas(commentList);
                            dinfo.setBbsTopicReply(commentList);

                            hideShowCommentLike(dinfo.getActivityFavour(), dinfo.getNum(), viewHolder);
                            moreCommentItemInfo(viewHolder, dinfo);

                        }
                    });
                    dialog.show();
                } else if (replayitem != null && !UserManager.getUser().getSysUserId().equals(replayitem.getCreateUser())) {
                    tellback(replayitem, viewHolder, dinfo.getBbsTopicReply(), dinfo);
                } else if (replayitem == null && !UserManager.getUser().getSysUserId().equals(maincommentItem.getCreateUser())) {
                    // 在输入框提示中加@被回复人
                    if ("1".equals(ActivityForumList.nameType) && act instanceof ActivityOnePost) {
                        ((ActivityOnePost) act).getEd_content().setHint("@" + maincommentItem.getCreateName());
                    } else if ("0".equals(ActivityForumList.nameType) && act instanceof ActivityOnePost) {
                        ((ActivityOnePost) act).getEd_content().setHint("@" + maincommentItem.getCreateNickName());
                    }
                    // Replying to someone else's top-level comment targets that comment; the hint
                    // set above shows their real name when ActivityForumList.nameType is "1" and
                    // their nickname when it is "0", and only in ActivityOnePost.
                    tellback(maincommentItem, viewHolder, dinfo.getBbsTopicReply(), dinfo);
                }

            }
        });
        viewHolder.likesListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {

            @Override
            public void onClick(int n) {
                // A tap on the praise list opens the profile of the liker at that index of the
                // loaded list, for indexes 0 to 4.
                if (dinfo.getFavortItemList() != null && dinfo.getFavortItemList().get(n) != null && n < 5) {
                    Intent intent = new Intent(act, ActivityUserInfo.class);
                    intent.putExtra("sysUserId", dinfo.getFavortItemList().get(n).getCreateUser());
                    act.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * pos is the adapter position at bind time; the tap reads list.get(pos) then, so it points at
     * whatever post holds that index when tapped.
     */
    private class ViewListener implements OnClickListener {
        private int pos;

        public ViewListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.totle_linear || v.getId() == R.id.forum_content) {

                // The whole post travels as the "info" extra and the detail screen is started for
                // result with request code 101; the tapped position is also stored in click_pos of
                // the host ActivityForumTopicDetailList or ActivityOnePost, or of a
                // FragmentLableForm host.
                Intent intent = new Intent(act, ActivityForumDetail.class);
                intent.putExtra("info", list.get(pos));
                act.startActivityForResult(intent, 101);
                if (act instanceof ActivityForumTopicDetailList) {
                    ((ActivityForumTopicDetailList) act).click_pos = pos;
                } else if (act instanceof ActivityOnePost) {
                    ((ActivityOnePost) act).click_pos = pos;
                }
                if (fra != null && fra instanceof FragmentLableForm) {
                    ((FragmentLableForm) fra).click_pos = pos;
                }
            } else if (v.getId() == R.id.head_icon) {

                // A tap on the head icon opens the author's profile using the post's
                // getCreateUser.
                TurnUtile.turnUserInfo(act, list.get(pos).getCreateUser());

            }
        }

    }

    /**
     * 回复评论
     *
     * @param replayitem
     * @param viewHolder
     * @param dinfo
     */
    private void tellback(final CommentItem replayitem,

                          final ViewHolder viewHolder, final List<CommentItem> replylist, final FourmInfo dinfo) {
        // Borrows the host's editor and send button; for any other host both stay null, and only
        // the panel below is hidden.
        final EditText ed_contents;
        final TextView send_bt;
        if (act instanceof ActivityOnePost) {
            ed_contents = ((ActivityOnePost) act).getEd_content();
            ed_contents.requestFocus();
            send_bt = ((ActivityOnePost) act).getSend_bt();
        } else if (act instanceof ActivityForumTopicDetailList) {
            ed_contents = ((ActivityForumTopicDetailList) act).getEd_content();
            ed_contents.requestFocus();
            send_bt = ((ActivityForumTopicDetailList) act).getSend_bt();
        } else {
            ed_contents = null;
            send_bt = null;
        }
        // The panel is hidden even when the host offers no editor.
        if (data_type_select != null) {
            data_type_select.setVisibility(View.GONE);
        }
        if (ed_contents != null && send_bt != null) {
            CommonUtils.openKeybord(ed_contents);

            // Each call replaces the editor's action listener and the button's click listener, so
            // a send acts on whichever reply or comment set them up last.
            ed_contents.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    // This branch runs on the keyboard's send action. Returning false lets the
                    // editor continue its default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {

                        String content = ed_contents.getText().toString().trim();

                        // Blank or whitespace-only input is rejected with a toast and nothing is
                        // sent.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.toast(
                                    act,
                                    TextUtil.getContent(act, R.string.replay_content_no_empty));
                            return false;

                        } else {

                            CommonUtils.closeKeybord(ed_contents, act);
                            if (data_type_select != null) {
                                data_type_select.setVisibility(View.VISIBLE);
                            }

                            // Loading is started here and stopped as the first step of the
                            // callback, whatever the result.
                            startLoading();

                            TaskReplyForumComment task = new TaskReplyForumComment();
                            task.setType("1");
                            // The request carries an empty image, the current user's id as
                            // replyTarget, the trimmed text, and the activity and topic ids taken
                            // from the comment being replied to.
                            TellbackInfo mtellbackinfo = new TellbackInfo();
                            mtellbackinfo.setImg("");

                            mtellbackinfo.setReplyTarget(UserManager.getUser().getSysUserId());
                            mtellbackinfo.setContext(content);
                            mtellbackinfo.setActivityId(replayitem.getActivitId());
                            mtellbackinfo.setTopicId(replayitem.getTopicId());

                            task.setMtellbackinfo(mtellbackinfo);
                            task.setiResponseCallback(new IResponseCallback() {

                                @Override
                                public void responseCallback(int statusCode, Object data) {
                                    stopLoading();
                                    // A non-null result is the post's new reply list; it replaces
                                    // the post's replies, clears text and hint, and raises the
                                    // count by one, e.g. 5 becomes 6. A null result only stops the
                                    // loading view and leaves the typed text in place.
                                    List<CommentItem> replylistdinfo = (ArrayList<CommentItem>) data;

                                    if (replylistdinfo != null) {
                                        ed_contents.setText("");
                                        dinfo.setBbsTopicReply(replylistdinfo);
                                        ed_contents.setHint("");
                                        viewHolder.commentListView.setDatas(replylistdinfo);
                                        ToastUtil.toast(
                                                act,
                                                TextUtil.getContent(act,
                                                        R.string.replay_success));
                                        ed_contents.setText("");
                                        int toltal = dinfo.getNum() + 1;
                                        dinfo.setNum(toltal);
                                        viewHolder.comment_tv.setText("" + toltal);
                                        hideShowCommentLike(dinfo.getActivityFavour(), dinfo
                                                .getNum(), viewHolder);
                                        moreCommentItemInfo(viewHolder, dinfo);

                                    }

                                }
                            });
                            task.execute();

                        }
                    }
                    return false;
                }
            });

            // The button path repeats the keyboard send path step for step, so both copies must
            // change together to keep the two ways of sending alike.
            send_bt.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    String content = ed_contents.getText().toString().trim();

                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.toast(act, TextUtil.getContent(
                                act, R.string.replay_content_no_empty));

                    } else {

                        // The keyboard is closed and the panel restored before the request starts,
                        // so the row is visible while the reply is sent.
                        CommonUtils.closeKeybord(ed_contents, act);
                        if (data_type_select != null) {
                            data_type_select.setVisibility(View.VISIBLE);
                        }

                        startLoading();

                        TaskReplyForumComment task = new TaskReplyForumComment();
                        task.setType("1");
                        TellbackInfo mtellbackinfo = new TellbackInfo();
                        mtellbackinfo.setImg("");

                        mtellbackinfo.setReplyTarget(UserManager.getUser().getSysUserId());
                        mtellbackinfo.setContext(content);
                        mtellbackinfo.setActivityId(replayitem.getActivitId());
                        mtellbackinfo.setTopicId(replayitem.getTopicId());

                        task.setMtellbackinfo(mtellbackinfo);
                        task.setiResponseCallback(new IResponseCallback() {

                            @Override
                            public void responseCallback(int statusCode, Object data) {
                                stopLoading();
                                List<CommentItem> replylistdinfo = (ArrayList<CommentItem>) data;

                                if (replylistdinfo != null) {
                                    ed_contents.setText("");
                                    dinfo.setBbsTopicReply(replylistdinfo);
                                    ed_contents.setHint("");
                                    viewHolder.commentListView.setDatas(replylistdinfo);
                                    ToastUtil.toast(
                                            act,
                                            TextUtil.getContent(act,
                                                    R.string.replay_success));
                                    ed_contents.setText("");
                                    int toltal = dinfo.getNum() + 1;
                                    dinfo.setNum(toltal);
                                    viewHolder.comment_tv.setText("" + toltal);
                                    hideShowCommentLike(dinfo.getActivityFavour(), dinfo
                                            .getNum(), viewHolder);
                                    moreCommentItemInfo(viewHolder, dinfo);

                                }

                            }
                        });
                        task.execute();

                    }
                }
            });
        }

    }

    /**
     * 提交评论
     */
    private void submitComment(final FourmInfo dinfo,
                               final ViewHolder viewHolder) {
        // Looks up the host's editor and button; for any other host the method returns at once
        // without touching the row.
        EditText ed_content = null;
        TextView send_bt = null;
        if (act instanceof ActivityForumTopicDetailList) {

            ed_content = ((ActivityForumTopicDetailList) act).getEd_content();
            send_bt = ((ActivityForumTopicDetailList) act).getSend_bt();
        } else if (act instanceof ActivityOnePost) {
            ed_content = ((ActivityOnePost) act).getEd_content();
            send_bt = ((ActivityOnePost) act).getSend_bt();
        }

        if (ed_content == null) {
            return;
        }
        // Replaces any "@name" hint left by a reply prompt with the comment prompt.
        ed_content.setHint(R.string.hint_text_article_tell);

        if (data_type_select != null) {
            data_type_select.setVisibility(View.GONE);
        }

        CommonUtils.openKeybord(ed_content);

        CommonUtils.openKeybord(ed_content);
        ed_content.requestFocus();

        // Without a send button the keyboard opens but no send listener is attached.
        if (send_bt == null) {
            return;
        }

        final EditText ed_contents = ed_content;
        // As in tellback, these listeners replace whatever a previous reply or comment installed
        // on the shared editor and button.
        ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {

                    String content = ed_contents.getText().toString().trim();

                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.toast(act, TextUtil.getContent(
                                act, R.string.common_content_not_empty));
                        return false;

                    } else {

                        CommonUtils.closeKeybord(ed_contents, act);
                        if (data_type_select != null) {
                            data_type_select.setVisibility(View.VISIBLE);
                        }
                        // The like and comment body and the comment list are made visible before
                        // the request returns.
                        viewHolder.digCommentBody.setVisibility(View.VISIBLE);
                        viewHolder.commentListView.setVisibility(View.VISIBLE);
                        startLoading();

                        // The request sends type "1", service code 1, the post's activity id and
                        // the trimmed text.
                        TaskForumComment taskComment = new TaskForumComment();
                        taskComment.setType("1");
                        taskComment.setServiceCode(1);
                        taskComment.setActivityid(dinfo.getActivityId());
                        taskComment.setContent(content);
                        taskComment
                                .setiResponseCallback(new IResponseCallback() {

                                    @Override
                                    public void responseCallback(int statusCode, Object data) {
                                        stopLoading();
                                        // A non-null result is the new reply list; it replaces the
                                        // post's replies and the count goes up by one. A null
                                        // result changes nothing but the loading state.
                                        List<CommentItem> bbsTopicReply = (ArrayList<CommentItem>) data;

                                        if (bbsTopicReply != null) {
                                            ToastUtil.toast(
                                                    act,
                                                    TextUtil.getContent(act,
                                                            R.string.comment_success));
                                            ed_contents.setText("");

                                            int toltal = dinfo.getNum() + 1;

                                            dinfo.setBbsTopicReply(bbsTopicReply);
                                            dinfo.setNum(toltal);
                                            viewHolder.comment_tv.setText("" + toltal);
                                            viewHolder.commentListView.setDatas(bbsTopicReply);

                                            hideShowCommentLike(dinfo.getActivityFavour(), dinfo
                                                    .getNum(), viewHolder);
                                            moreCommentItemInfo(viewHolder, dinfo);

                                        }
                                    }
                                });
                        taskComment.execute();
                    }
                }
                return false;
            }
        });
        send_bt.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String content = ed_contents.getText().toString().trim();

                // Empty input shows a toast and returns before the keyboard closes or any request
                // starts.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.toast(act, TextUtil.getContent(act, R.string.common_content_not_empty));
                    return;

                }

                CommonUtils.closeKeybord(ed_contents, act);
                if (data_type_select != null) {
                    data_type_select.setVisibility(View.VISIBLE);
                }
                viewHolder.digCommentBody.setVisibility(View.VISIBLE);
                viewHolder.commentListView.setVisibility(View.VISIBLE);
                startLoading();

                TaskForumComment taskComment = new TaskForumComment();
                taskComment.setType("1");
                taskComment.setServiceCode(1);
                taskComment.setActivityid(dinfo.getActivityId());
                taskComment.setContent(content);
                taskComment
                        .setiResponseCallback(new IResponseCallback() {

                            @Override
                            public void responseCallback(int statusCode, Object data) {
                                stopLoading();
                                List<CommentItem> bbsTopicReply = (ArrayList<CommentItem>) data;

                                if (bbsTopicReply != null) {
                                    ToastUtil.toast(
                                            act,
                                            TextUtil.getContent(act,
                                                    R.string.comment_success));
                                    ed_contents.setText("");

                                    int toltal = dinfo.getNum() + 1;

                                    dinfo.setBbsTopicReply(bbsTopicReply);
                                    dinfo.setNum(toltal);
                                    viewHolder.comment_tv.setText("" + toltal);
                                    viewHolder.commentListView.setDatas(bbsTopicReply);

                                    hideShowCommentLike(dinfo.getActivityFavour(), dinfo
                                            .getNum(), viewHolder);
                                    moreCommentItemInfo(viewHolder, dinfo);

                                }
                            }
                        });
                taskComment.execute();
            }
        });

    }

    /**
     * Applies the five-row limit and the see-all line; each caller runs it after setDatas because
     * it works on the comment rows already added to the list view.
     */
    private void moreCommentItemInfo(ViewHolder viewHolder, FourmInfo dinfo) {
        List<CommentItem> replyList = dinfo.getBbsTopicReply();

        // Only the first five comment rows stay visible. The "see all" line appears when the total
        // count exceeds five. The line is hidden when getBbsTopicReply is null.
        int count = viewHolder.commentListView.getChildCount();
        // e.g. with seven child rows, indexes 5 and 6 are hidden and 0 to 4 are left as they are.
        for (int i = 0; i < count; i++) {
            if (i > 4) {
                viewHolder.commentListView.getChildAt(i).setVisibility(View.GONE);
            }
        }
        if (replyList != null) {
            if (dinfo.getNum() > 5) {

                // The text is the see-all label, the total, then the count label, e.g. the two
                // labels around "12" for twelve comments.
                viewHolder.comment_num_info.setText(TextUtil.getContent(act, R.string.see_all) + dinfo.getNum()
                        + TextUtil.getContent(act, R.string.count_comment));

                viewHolder.latest_num_layout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.latest_num_layout.setVisibility(View.GONE);
            }
        } else {
            viewHolder.latest_num_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 点赞
     *
     * @param dinfo
     */
    private void submitLikes(final ViewHolder holder, final FourmInfo dinfo) {

        // Liking and unliking are optimistic: the task runs on the thread pool and the row is
        // updated at once, without waiting for or checking its result.
        if (dinfo.getFavourId() <= 0) {

            // editType "1" is sent on this like branch and "2" on the unlike branch; the post's
            // activity id serves as both topic id and favour relation id.
            TaskFormlistLike taskTopic = new TaskFormlistLike();
            taskTopic.setServiceCode(1);
            taskTopic.setEditType("1");
            taskTopic.setTopicId(dinfo.getActivityId());
            taskTopic.setFavourType("1");
            taskTopic.setFavourRelId(dinfo.getActivityId());
            taskTopic.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // e.g. 4 likes become 5 on screen and in the post.
            int toltal = dinfo.getActivityFavour() + 1;
            dinfo.setActivityFavour(toltal);
            holder.like_tv.setText("" + toltal);
            holder.likes_icon.setTextColor(act.getResources().getColor(R.color.user_color));
            holder.like_tv.setTextColor(act.getResources().getColor(R.color.user_color));
            List<FavortItem> favortItemList = dinfo.getFavortItemList();

            holder.digCommentBody.setVisibility(View.VISIBLE);
            // A FavortItem for the current user, named through setNameOrNickName, is appended
            // locally so the praise list shows the new like without a reload.
            FavortItem item = new FavortItem();
            item.setName(UserManager.getUser().getName());
            item.setNickName(UserManager.getUser().getNickName());
            item.setCreateUser(UserManager.getUser().getSysUserId());
            item.setHeadPic(UserManager.getUser().getHeadPic());
            item.setFavourRelId(dinfo.getActivityId());
            item.setShowName(TextUtil.setNameOrNickName(UserManager.getUser().getName(), UserManager.getUser().getNickName()));
            // favourId 1 marks the post liked, so the next tap takes the unlike branch and the
            // next bind highlights it.
            dinfo.setFavourId(1);

            // A missing list is created and stored on the post, so later binds see the added
            // entry.
            if (favortItemList == null) {
                favortItemList = new ArrayList<>();
                dinfo.setFavortItemList(favortItemList);
            }
            favortItemList.add(item);

            holder.likesListView.setDataLimitNum(dinfo.getActivityFavour());
            holder.likesListView.setDatas(favortItemList);
            holder.likesListView.setVisibility(View.VISIBLE);

            ViewUtile.annimateSuofang(holder.likes_icon);

        } else {
            TaskFormlistLike taskTopic = new TaskFormlistLike();
            taskTopic.setServiceCode(1);
            taskTopic.setEditType("2");
            taskTopic.setTopicId(dinfo.getActivityId());
            taskTopic.setFavourType("1");
            taskTopic.setFavourRelId(dinfo.getActivityId());
            taskTopic.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            // e.g. 5 likes become 4 on screen and in the post.
            int toltal = dinfo.getActivityFavour() - 1;
            dinfo.setActivityFavour(toltal);
            holder.like_tv.setText("" + toltal);
            holder.likes_icon.setTextColor(act.getResources().getColor(R.color.title_name_black));
            holder.like_tv.setTextColor(act.getResources().getColor(R.color.title_name_black));
            List<FavortItem> favortItemList = dinfo.getFavortItemList();

            holder.digCommentBody.setVisibility(View.VISIBLE);
            dinfo.setFavourId(0);
            //当前集合有自己点赞的数据时 进行移除
            if (favortItemList != null) {
                // Only the first entry whose createUser equals the current user's id is removed;
                // if none matches, the list is left as is.
                FavortItem item = null;
                for (int i = 0; i < favortItemList.size(); i++) {
                    if (UserManager.getUser().getSysUserId().equals(favortItemList.get(i).getCreateUser())) {
                        item = favortItemList.get(i);
                        break;
                    }
                }
                if (item != null) {
                    favortItemList.remove(item);
                }


                dinfo.setFavourId(0);
                holder.likesListView.setDataLimitNum(dinfo.getActivityFavour());
                holder.likesListView.setDatas(favortItemList);
                holder.likesListView.setVisibility(View.VISIBLE);

                //没有评论也没有点赞时 隐藏点赞评论区域
                if (dinfo.getNum() == 0 && dinfo.getFavortItemList().size() == 0) {
                    holder.digCommentBody.setVisibility(View.GONE);
                    holder.likesListView.setVisibility(View.GONE);
                }
            }
            ViewUtile.annimateSuofang(holder.likes_icon);

        }

        // Reapplies the icon colour from the favourId just set by either branch.
        if (dinfo.getFavourId() > 0) {
            holder.likes_icon.setTextColor(act.getResources().getColor(R.color.user_color));
            holder.like_tv.setTextColor(act.getResources().getColor(R.color.user_color));
        } else if (dinfo.getFavourId() == 0 || dinfo.getFavourId() < 0) {
            holder.likes_icon.setTextColor(act.getResources().getColor(R.color.title_name_black));
            holder.like_tv.setTextColor(act.getResources().getColor(R.color.title_name_black));
        }

    }


    /**
     * 设置帖子内容及其中的话题链接
     *
     * @param forum_content
     * @param listinfo
     * @param ActDesc
     */
    private void setTopicData(TextView forum_content, final FourmInfo listinfo, String ActDesc) {

        // A null description becomes empty so the matcher and builder get a string.
        if (ActDesc == null) {
            ActDesc = "";
        }
        Pattern pattern = Pattern.compile(topicRegex);// 判断是否存在 #(%23) 符号
        Matcher matcher = pattern.matcher(ActDesc);

        // Spans go on a builder copy; deleteUrl then strips the link tags from it, leaving the
        // builder 7 characters shorter per link while the topic matcher still reads the original
        // ActDesc.
        SpannableStringBuilder spanable = new SpannableStringBuilder(ActDesc);
        List<ForumTopicResponseBean> topicList = listinfo.getToplist();//话题集合

        deleteUrl(act, ActDesc, spanable);

        //话题转span
        if (topicList != null && topicList.size() > 0) {
            while (matcher.find()) {
                String spanStr = matcher.group();

                int count = 0;
                for (int j = 0; j < topicList.size(); j++) {
                    final ForumTopicResponseBean topicBean = topicList.get(j);
                    String patternStr = topicBean.getTopicName();
                    if (!TextUtils.isEmpty(patternStr)) {

                        patternStr = patternStr.replaceAll("#", "");
                        spanStr = spanStr.replaceAll("#", "");
                        if (!spanStr.equals(patternStr)) {

                            continue;
                        } else {
                            //判断话题前是否有<a></a>链接标签

                            String tempStr = ActDesc.substring(0, matcher.end());
                            // tempStr runs to the end of this tag; splitting it on complete link
                            // pairs gives one more piece than pairs, e.g. "x<a>a</a>y #t#" splits
                            // into "x" and "y #t#", so count is 1 and the tag at 11..14 maps to
                            // 4..7 in the builder "xay #t#".
                            if (tempStr.contains("<a>") && tempStr.contains("</a>")) {  //前面每有一个链接标签就缩进 7 个

                                count = tempStr.split("<a>.+?</a>").length - 1;
                            }
                            SpannableClickable spanableInfo = new SpannableClickable(act.getResources().getColor(R.color.title_blue)) {
                                @Override
                                public void onClick(View widget) {
                                    Intent intent = new Intent(act, ActivityForumTopicDetailList.class);
                                    intent.putExtra("ForumTopicResponseBean", topicBean);
                                    act.startActivity(intent);
                                }
                            };
                            // Each earlier link removed 7 characters from the builder, so both
                            // span ends shift left by count * 7; 33 is the value of
                            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                            int getmartch_end = (matcher.start() - (count * 7));  //设置索引，每一个<a></a> 缩进7个
                            spanable.setSpan(spanableInfo, getmartch_end, matcher.end() - (count * 7), 33); // 话题显示为蓝色并可点击

                            break;
                        }
                    }
                }
            }
        }
        forum_content.setText(spanable);

        // A movement method is what lets the view deliver taps to its clickable spans;
        // CircleMovementMethod fills that role here.
        CircleMovementMethod method = new CircleMovementMethod(act);
        forum_content.setMovementMethod(method);

    }


    /**
     * @param context
     * @param ActDesc
     * @param spanable 替换<a></a>标签
     */
    public void deleteUrl(Context context, final String ActDesc, SpannableStringBuilder spanable) {
        // Strips each link tag pair from spanable and makes the inner text clickable; matches run
        // on the unchanged ActDesc, so each index shifts left by 7 (3 for "<a>" plus 4 for "</a>")
        // per pair already removed.
        Pattern pattern = Pattern.compile("<a>(.+?)</a>");
        Matcher matcher = pattern.matcher(ActDesc);

        int count = 0;
        while (matcher.find()) {
            final int start = matcher.start() - (count * 7);
            final int end = matcher.end() - (count * 7);
            final String link = matcher.group(1);
            ClickableSpan myspan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String url = link;
                    if (!url.contains("http") && !url.contains("https")) {
                        url = "http://" + url;
                    }
                    TurnUtile.turnWebViewAct(context, "", url);
                }
            };
            // The span is set on the inner text first, then the tags around it are removed, and
            // the span moves with the text; e.g. "x<a>ab</a>" has start 1, end 10, span 4..6,
            // removing 1..4 leaves "xab</a>", and removing 3..7 leaves "xab" with the span on
            // "ab".
            spanable.setSpan(myspan, start + 3, end - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanable.replace(start, start + 3, "");//替换前三个位置为空<a>
            spanable.replace(end - 7, end - 3, "");//替换后面四个位置为空</a>
            count++;
        }

    }


    /**
     * A null bean hides the card; otherwise title, intro and image fill it, and a tap opens the
     * article screen for shareType "0" or the activity details screen for "2", passing
     * getRelationId; other types ignore taps.
     */
    private void shareDataBind(ForumShareBean bean, ViewHolder holder) {

        if (bean == null) {
            holder.share_layout.setVisibility(View.GONE);

        } else {
            holder.share_layout.setVisibility(View.VISIBLE);
            holder.share_content.setText(bean.getIntro());
            holder.share_title.setText(bean.getTitle());
            String url = bean.getImg();
            final String shareType = bean.getShareType();
            // An empty image URL loads nothing into share_icon.
            if (!TextUtils.isEmpty(url)) {

                BitmapManager.loadPic(act, url, holder.share_icon);
            }
            holder.share_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(shareType)) {
                        Intent intent = new Intent(act, ActivityDynamicArticleBack.class);
                        intent.putExtra("name", TextUtil.getContent(act, R.string.article));
                        intent.putExtra("articleId", bean.getRelationId());
                        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an already running instance of the
                        // target screen forward instead of stacking a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        act.startActivity(intent);
                    } else if ("2".equals(shareType)) {
                        Intent intent = new Intent(act, ActivityActivitiesDetails.class);
                        intent.putExtra("actId", bean.getRelationId());
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        act.startActivity(intent);

                    }
                }
            });
        }


    }

    /**
     * The like and comment body is hidden only when both the like count and the comment count are
     * zero.
     */
    private void hideShowCommentLike(int actFavor, int num, ViewHolder viewHolder) {

        if (actFavor == 0 && num == 0) {
            viewHolder.digCommentBody.setVisibility(View.GONE);
        } else {
            viewHolder.digCommentBody.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Built as new GridOnclick(itemPosition, imageIndex): index holds the post's adapter position
     * and position holds the image's index within that post.
     */
    class GridOnclick implements OnClickListener {
        private int index, position;
        private ImageView imageView;


        public GridOnclick(int index, int position) {
            this.index = index;
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // The post is read at tap time, so the viewer gets the post's current image list.
            FourmInfo tinfo = list.get(index);

            TurnUtile.showPhotoLabelList(act, position, tinfo.getImage_list());

        }

    }


    /**
     * Holds a row's views, looked up once per inflated row; the nine-slot arrays mirror the id
     * arrays ImagaId, RelId and TextId.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView likes_icon;
        View latest_num_layout;
        TextView comment_num_info;
        CircleImageView head_icon;
        TextView user_name;
        TextView create_time;
        View comment_linear;
        TextView comment_tv;
        LinearLayout like_linear;
        TextView like_tv;
        TextView forum_content;

        LinearLayout totle_linear;

        ImageView[] imgview = new ImageView[9];
        TextView[] textList = new TextView[9];
        RelativeLayout[] rel = new RelativeLayout[9];

        GridLayout gridview;
        CommentListView commentListView;
        PraiseListView likesListView;

        RelativeLayout share_layout;//分享文章
        ImageView share_icon;
        TextView share_content;
        TextView share_title;

        //视频播放
        JZVideoPlayerStandard video_choose;

        ImageView single_img;
        RelativeLayout sigle_img_linear;
        TextView text_;

        /**
         * Container for likes and comments; hideShowCommentLike hides it when both counts are
         * zero, and submitLikes hides it after an unlike leaves no comments and no likers.
         */
        View digCommentBody;

        public ViewHolder(View itemview) {
            super(itemview);
            likes_icon = (TextView) itemview.findViewById(R.id.likes_icon);

            latest_num_layout = itemview.findViewById(R.id.latest_num_layout);

            comment_num_info = (TextView) itemview.findViewById(R.id.comment_num_info);

            head_icon = (CircleImageView) itemview.findViewById(R.id.head_icon);
            user_name = (TextView) itemview.findViewById(R.id.user_name);
            create_time = (TextView) itemview.findViewById(R.id.create_time);
            comment_linear = itemview.findViewById(R.id.comment_linear);
            comment_tv = (TextView) itemview.findViewById(R.id.comment_tv);
            like_linear = (LinearLayout) itemview.findViewById(R.id.like_linear);
            like_tv = (TextView) itemview.findViewById(R.id.like_tv);
            forum_content = (TextView) itemview.findViewById(R.id.forum_content);
            totle_linear = (LinearLayout) itemview.findViewById(R.id.totle_linear);
            gridview = (GridLayout) itemview.findViewById(R.id.gridview);
            commentListView = (CommentListView) itemview.findViewById(R.id.commentList);
            likesListView = (PraiseListView) itemview.findViewById(R.id.praiseListView);

            share_layout = (RelativeLayout) itemview.findViewById(R.id.share_layout);
            share_icon = (ImageView) itemview.findViewById(R.id.share_icon);
            share_content = (TextView) itemview.findViewById(R.id.share_content);
            share_title = (TextView) itemview.findViewById(R.id.share_title);

            video_choose = (JZVideoPlayerStandard) itemview
                    .findViewById(R.id.video_choose);
            single_img = (ImageView) itemview.findViewById(R.id.single_img);
            sigle_img_linear = (RelativeLayout) itemview.findViewById(R.id.sigle_img_linear);
            text_ = (TextView) itemview.findViewById(R.id.text_);

            digCommentBody = itemview.findViewById(R.id.digCommentBody);

            // Cell k takes the k-th id of each id array, so imgview[k], rel[k] and textList[k]
            // belong to the same grid cell.
            for (int index = 0; index < 9; index++) {
                imgview[index] = (ImageView) itemview.findViewById(ImagaId[index]);
                rel[index] = (RelativeLayout) itemview.findViewById(RelId[index]);
                textList[index] = (TextView) itemview.findViewById(TextId[index]);
            }

        }
    }

}
