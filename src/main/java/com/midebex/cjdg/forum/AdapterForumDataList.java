/*
 * Binds forum post records into RecyclerView rows built from the night layout: author header, like
 * count and colour, a shortened description with clickable #topic# and <a> link spans, one media
 * block (video, a single image or a grid of up to nine), a share card, and like and comment
 * strips. Likes are applied to the local FourmInfo and the row at once while TaskFormlistLike runs
 * on the thread pool. Comments and replies borrow an input field and send button owned by the host
 * screen, rebind their listeners on each tap, and update the FourmInfo reply list and count only
 * when the task returns a non-null list. data_type_select is hidden while that input is open and
 * shown again on send, and the optional ViewLoading is started only around top-level comment
 * posts.
 */
package com.midebex.cjdg.forum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.activity.ActivityActivitiesDetails;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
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
import com.midebex.cjdg.view.CustomTextViewTouchListener;
import com.midebex.cjdg.view.ViewLoading;
import com.midebex.cjdg.view.dialog.CommentDialog;
import com.midebex.cjdg.widget.CommentListViewNight;
import com.midebex.cjdg.widget.PraiseListView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listeners created during binding store the adapter position and read list.get(pos) when they
 * fire, so list changes must be reported to the adapter before the next tap.
 */
public class AdapterForumDataList extends RecyclerView.Adapter<AdapterForumDataList.ViewHolder> {

    /**
     * Read once from fragmentForum.getActivity() in the constructor, so the fragment should be
     * attached when the adapter is built; later code casts it to MyActivity and Activity and tests
     * it against the two host screen types.
     */
    private Context act;
    private LikeClick likeClick;
    /**
     * The constructor stores the caller's list reference, so adds or removes made by the caller
     * show up after the adapter is notified.
     */
    List<FourmInfo> list;// 数据源

    /**
     * Row width in pixels; the video height, the single-image size and the grid cell size are all
     * derived from it.
     */
    int Width; // 一行的宽度

    private final int MIN_LENTH = UtileUse.dip2px(240.0F);
    private final int MAX_LENTH;

    /**
     * Hidden while the comment input is open and made visible again when a comment or reply is
     * sent; it may be null, and every use checks that.
     */
    private RelativeLayout data_type_select;

    public void setData_type_select(RelativeLayout data_type_select) {
        this.data_type_select = data_type_select;
    }


    /**
     * Owner of the shared ed_content and send_bt used for comments, of click_pos, and the fragment
     * that receives the detail screen's result.
     */
    private FragmentForum fragmentForum;

    /**
     * MAX_LENTH is fixed here because it is final and has no initializer; act comes from the
     * fragment, so act and fragmentForum refer to the same host.
     */
    public AdapterForumDataList(FragmentForum fragmentForum, List<FourmInfo> fourmInfos, int Width) {
        this.MAX_LENTH = 460;
        this.act = fragmentForum.getActivity();
        this.list = fourmInfos;
        this.Width = Width;
        this.fragmentForum = fragmentForum;
    }

    // 九宫格九图资源id
    private int[] ImagaId = new int[]{R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3,
            R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7, R.id.img_8};
    /**
     * ImagaId, RelId and TextId are parallel: index j names the image, container and tag label of
     * the j-th grid cell, and the ViewHolder fills imgview, rel and textList with the same index.
     */
    private int[] RelId = new int[]{R.id.rel_0, R.id.rel_1, R.id.rel_2, R.id.rel_3, R.id.rel_4,
            R.id.rel_5, R.id.rel_6, R.id.rel_7, R.id.rel_8};

    // 九宫格文字标签资源id
    private int[] TextId = new int[]{R.id.text_0, R.id.text_1, R.id.text_2, R.id.text_3,
            R.id.text_4, R.id.text_5, R.id.text_6, R.id.text_7, R.id.text_8};

    /**
     * Optional progress view; it is also handed to each CommentDialog so deletes can show it.
     */
    private ViewLoading loading;

    public void setLoading(ViewLoading loading) {
        this.loading = loading;
    }

    /**
     * Null-safe so that posting a comment works when no loading view was supplied.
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

    public void setLikeClick(LikeClick likeClick) {
        this.likeClick = likeClick;
    }

    /**
     * The view type argument is ignored; every row inflates the same night layout, and any per-row
     * variation comes from visibility changes in onBindViewHolder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        view = LayoutInflater.from(act).inflate(
                R.layout.adapter_forum_list2_night, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Rows are recycled, so every block below sets visibility and listeners in both its branches;
     * a branch left out would show stale content from another post.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int pos) {
        // info and holder are final so the click listeners and task callbacks created below can
        // update this exact post and row.
        final FourmInfo info = list.get(pos);

        holder.user_name.setText(ViewUtile.getUserName(info.getShowName()));
        ViewUtile.setHeadIcon(act, holder.head_icon, info.getHeadPic());
        // ViewListener tells the views apart by id; for head_icon it opens the author's user page.
        holder.head_icon.setOnClickListener(new ViewListener(pos));

        holder.create_time.setText(UtileUse.getFromNow(info.getCreateDate()));


        // A favourId above zero means the current user has liked this post and gets the accent
        // colour; zero or negative gets the neutral colour for the current day or night theme.
        holder.like_tv.setText("" + info.getActivityFavour());
        if (info.getFavourId() > 0) {
            holder.likes_icon.setTextColor(act.getResources().getColor(R.color.user_color));
            holder.like_tv.setTextColor(act.getResources().getColor(R.color.user_color));
        } else if (info.getFavourId() == 0 || info.getFavourId() < 0) {
            if (ViewUtile.isDeepColor()) {
                holder.like_tv.setTextColor(act.getResources().getColor(R.color.tv_text_activity_name_night));
                holder.likes_icon.setTextColor(act.getResources().getColor(R.color.tv_text_activity_name_night));
            } else {
                holder.like_tv.setTextColor(act.getResources().getColor(R.color.tv_text_activity_name));
                holder.likes_icon.setTextColor(act.getResources().getColor(R.color.tv_text_activity_name));
            }
        }

        // Descriptions longer than 100 characters are cut to their first 100 and given a "......"
        // suffix; for example a 150-character text shows 100 characters plus six dots. A null
        // description is passed through and turned into an empty string in setTopicData.
        String text = "";
        if (info.getActivityDescription() == null || info.getActivityDescription().length() <= 100) {
            text = info.getActivityDescription();
        } else {
            text = info.getActivityDescription().substring(0, 100) + "......";
        }

        // This visibility is provisional; hideShowCommentLike near the end of binding applies the
        // same test again and decides the final state.
        if (info.getNum() > 0 || info.getActivityFavour() > 0) {
            holder.digCommentBody.setVisibility(View.VISIBLE);
        } else if (info.getNum() == 0 && info.getActivityFavour() == 0) {
            holder.digCommentBody.setVisibility(View.GONE);
        }

        // Runs before the listeners below are attached, and sets both the text and its movement
        // method.
        setTopicData(holder.forum_content, info, text);

        shareDataBind(info.getShareBean(), holder);

        // One listener instance serves the row container and the content text, and the same click
        // and long-click instances are also passed to CustomTextViewTouchListener.
        ViewListener viewListener = new ViewListener(pos);
        MyViewLongListener longListener = new MyViewLongListener();
        holder.forum_content.setOnLongClickListener(longListener);


        holder.totle_linear.setOnClickListener(viewListener);
        holder.forum_content.setOnClickListener(viewListener);
        holder.forum_content.setOnTouchListener(new CustomTextViewTouchListener(viewListener, longListener));




        // A non-empty video field takes priority: the grid and the single image are hidden, and
        // any images on the post are not shown.
        if (!TextUtil.isEmpty(info.getVideo())) {

            holder.video_choose.setVisibility(View.VISIBLE);

            holder.gridview.setVisibility(View.GONE);
            holder.sigle_img_linear.setVisibility(View.GONE);

            holder.video_choose.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Height keeps a 16:9 ratio of the width left after a 25+52 dp inset; for example
            // Width 1080 at density 3 gives dip2px(77) = 231, and (1080 - 231) * 9 / 16 = 477 px.
            holder.video_choose.getLayoutParams().height = (Width - UtileUse.dip2px(25 + 52)) * 9 / 16;
            // The stored video value is appended to MyConst.VIDEO_PATH, so it is expected to be a
            // path rather than a full address.
            holder.video_choose.setUp(MyConst.VIDEO_PATH + info.getVideo(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");


            ((MyActivity) act).initCountlyVideoListern(holder.video_choose, MyConst.VIDEO_PATH + info.getVideo());

            // A thumbnail name without "http" gets a fixed host prefix, one containing "http" is
            // loaded as is, and an empty name loads nothing, leaving the previous image in the
            // view.
            if (!TextUtils.isEmpty(info.getImg()) && !info.getImg().contains("http")) {
                BitmapManager.loadPic(act, "http://insight-video.qiniudn.com/"+info.getImg(),
                        holder.video_choose.thumbImageView);
            } else if (!TextUtils.isEmpty(info.getImg()) && info.getImg().contains("http")) {
                BitmapManager.loadPic(act, info.getImg(),
                        holder.video_choose.thumbImageView);
            }
        } else {
            // 判断集合中是否有图片
            if (info.getImage_arr().length > 0 && info.getImage_arr()[0] != null && UtileUse.notEmpty(info.getImage_arr()[0].trim())) {
                // Images count only when the first entry is non-null and not blank after trimming;
                // otherwise the last else hides all media.
                holder.video_choose.setVisibility(View.GONE);
                //单张图片
                if (info.getImage_arr().length == 1) {

                    // 添加点击事件
                    holder.gridview.setVisibility(View.GONE);
                    // The single image opens the photo viewer at index 0; with Width 1080 the two
                    // size arguments are 720 - 50 = 670 and 720 - 60 = 660.
                    holder.sigle_img_linear.setVisibility(View.VISIBLE);
                    holder.sigle_img_linear.setOnClickListener(new GridOnclick(pos, 0));
                    BitmapManager.loadIntoUseFitWidth(act,
                            FileManager.getPublicURL(info.getImage_arr()[0], FileManager.Type.img_w640), holder.single_img,
                            Width / 3 * 2 - 50, Width / 3 * 2 - 60);

                    // The tag label is tied to the first entry of image_list, which is read as
                    // parallel to image_arr.
                    if (info.getImage_list() != null && info.getImage_list().get(0) != null && info.getImage_list().get(0).isHasTags()) {
                        holder.text_.setVisibility(View.VISIBLE);
                    } else {
                        holder.text_.setVisibility(View.GONE);
                    }


                } else {
                    // TextUtil.setPicPadding takes the usable width and the image count and
                    // returns the cell width, the cell height and the image size variant used to
                    // build each URL.
                    holder.sigle_img_linear.setVisibility(View.GONE);
                    holder.gridview.setVisibility(View.VISIBLE);
                    PicFormatPackaging packaging = TextUtil.setPicPadding(Width - UtileUse.dip2px(25 + 52), info.getImage_arr().length);
                    int intNo = packaging.getPic_width();
                    int intNo2 = packaging.getPic_hight();
                    FileManager.Type fota = packaging.getType();


                    // All nine cells are visited so that cells beyond the image count are hidden
                    // on recycled rows; for example 4 images show cells 0 to 3 and hide 4 to 8.
                    // Entries past the ninth are never shown.
                    for (int i = 0; i < 9; i++) {
                        if (i < info.getImage_arr().length) {
                            holder.rel[i].setVisibility(View.VISIBLE);
                            holder.rel[i].getLayoutParams().width = intNo;
                            holder.rel[i].getLayoutParams().height = intNo2;
                            TextUtil.setImageLayout(holder.rel[i], i, info.getImage_arr().length, act, true);
                            // Each cell opens the photo viewer at its own index i within this
                            // post's image_list.
                            holder.rel[i].setOnClickListener(new GridOnclick(pos, i));

                            BitmapManager.loadListPic(act,
                                    FileManager.getPublicURL(info.getImage_arr()[i], fota),
                                    holder.imgview[i]);

                            // The tag label for cell i is read from image_list at the same index,
                            // so image_list and image_arr must line up.
                            if (info.getImage_list() != null && info.getImage_list().get(i) != null && info.getImage_list().get(i).isHasTags()) {
                                holder.textList[i].setVisibility(View.VISIBLE);
                            } else {
                                holder.textList[i].setVisibility(View.GONE);
                            }
                        } else {
                            holder.rel[i].setVisibility(View.GONE);
                        }
                    }
                }

            } else {
                // Neither video nor usable images: all three media containers are hidden.
                holder.gridview.setVisibility(View.GONE);
                holder.video_choose.setVisibility(View.GONE);
                holder.sigle_img_linear.setVisibility(View.GONE);
            }
        }


        // 点赞列表
        holder.likesListView.setContext(act);
        // The limit is the total like count, while setDatas gets only the locally held likers; a
        // null or empty liker list hides the strip.
        holder.likesListView.setDataLimitNum(info.getActivityFavour());
        if (info.getFavortItemList() != null) {
            holder.likesListView.setDatas(info.getFavortItemList());
            if (info.getFavortItemList().size() > 0) {
                holder.likesListView.setVisibility(View.VISIBLE);
            } else {
                holder.likesListView.setVisibility(View.GONE);
            }
        } else if (info.getFavortItemList() == null) {
            holder.likesListView.setVisibility(View.GONE);
        }
        // A fresh listener is set on each bind, so the tap always acts on the post currently in
        // this row.
        holder.like_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitLikes(holder, info);
            }
        });
        holder.comment_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment(info, holder);
            }
        });

        // A count of zero shows the generic comment label instead of "0"; a negative count changes
        // neither the label nor the list.
        if (info.getNum() == 0) {
            holder.comment_tv.setText(R.string.common);
            holder.commentListView.setVisibility(View.GONE);
        } else if (info.getNum() > 0) {
            holder.comment_tv.setText("" + info.getNum());
            holder.commentListView.setVisibility(View.VISIBLE);
        }
        holder.commentListView.setContext(act);

        final List<CommentItem> bbsTopicReply = info.getBbsTopicReply();
        // An empty or null reply list hides the comment list.
        if (bbsTopicReply != null && bbsTopicReply.size() > 0) {
            holder.commentListView.setDatas(bbsTopicReply);
        } else {
            holder.commentListView.setVisibility(View.GONE);
        }

        // Final decision for the like and comment area, overriding the earlier check; it is hidden
        // only when both counts are exactly zero.
        hideShowCommentLike(info.getActivityFavour(), info.getNum(), holder);
        // Caps the visible comment rows at five and shows the "see all" line when there are more
        // than five comments.
        moreCommentItemInfo(holder, info);


        // Routing by who wrote the tapped item: the current user's own main comment or reply opens
        // a delete dialog, and another user's reply or main comment starts a reply through
        // tellback.
        holder.commentListView
                .setOnItemClickListener(new CommentListViewNight.OnItemClickListener() {

                    @Override
                    public void onItemClick(final CommentItem mainCommentItem, final CommentItem replayItem) {

                        // Main-comment tap (replayItem null) by its own author; the dialog gets
                        // the main comment and a null reply.
                        if (replayItem == null && UserManager.getUser().getSysUserId().equals(mainCommentItem.getCreateUser())) {
                            //删除主评论
                            CommentDialog comment = new CommentDialog(
                                    mainCommentItem, replayItem, act);
                            // The dialog reports the updated reply list through deleteComment; the
                            // pos argument is not used here.
                            comment.setViewLoading(loading);
                            comment.setOnCommentDeletecallback(new CommentDialog.IOnCommentDeletecallback() {
                                @Override
                                public void deleteComment(List<CommentItem> items, int pos) {
                                    //删除主评论

                                    int num = info.getNum() - 1;
                                    List<CommentItem> replys = mainCommentItem.getReplyList();
                                    if (replys != null) {
                                        for (int i = 0; i < replys.size(); i++) {
                                            num = num - 1;
                                        }
                                    }

                                    info.setNum(num);
                                    holder.comment_tv.setText("" + num);
                                    info.setBbsTopicReply(items);
                                    holder.commentListView.setDatas(items);
                                    // Zero again shows the generic comment label instead of "0".
                                    if (num == 0) {
                                        holder.comment_tv.setText(R.string.common);
                                    }
                                    moreCommentItemInfo(holder, info);
                                    // Hides the whole like and comment area if the post now has
                                    // neither likes nor comments.
                                    hideShowCommentLike(info.getActivityFavour(), num, holder);
                                }
                            });
                            comment.show();
                        } else if (replayItem != null && UserManager.getUser().getSysUserId().equals(replayItem.getCreateUser())) {
                            //删除回复的评论
                            CommentDialog comment = new CommentDialog(
                                    replayItem, replayItem, act);
                            comment.setViewLoading(loading);
                            comment.setOnCommentDeletecallback(new CommentDialog.IOnCommentDeletecallback() {
                                @Override
                                public void deleteComment(List<CommentItem> items, int pos) {
                                    //删除回复的评论
                                    int num = info.getNum() - 1;
                                    info.setNum(num);
                                    holder.comment_tv.setText("" + num);
                                    holder.commentListView.setDatas(items);
                                    info.setBbsTopicReply(items);
                                    if (num == 0) {
                                        holder.comment_tv.setText(R.string.common);
                                    }
                                    // Hides the area directly when both counts are zero, the same
                                    // test hideShowCommentLike applies.
                                    if (num == 0 && info.getActivityFavour() == 0) {
                                        holder.digCommentBody.setVisibility(View.GONE);
                                    }
                                    moreCommentItemInfo(holder, info);
                                }
                            });
                            comment.show();
                        } else if (replayItem != null && !UserManager.getUser().getSysUserId().equals(replayItem.getCreateUser())) {

                            // Another user's reply: the reply becomes the target of the new reply.
                            tellback(replayItem, holder, info.getBbsTopicReply(), info);
                        } else if (replayItem == null && !UserManager.getUser().getSysUserId().equals(mainCommentItem.getCreateUser())) {
                            // Replying to another user's main comment works only when the host is
                            // ActivityForumList; the input hint is set to "@" plus that user's
                            // display name first.
                            if (act instanceof ActivityForumList) {
                                fragmentForum.ed_content.setHint("@" + ViewUtile.getUserName(mainCommentItem.getShowName()));
                                //回复主评论

                                tellback(mainCommentItem, holder, info.getBbsTopicReply(), info);
                            }
                        }

                    }

                });

        holder.likesListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                // Only likers at index 0 to 4 open a user page, keyed by that liker's createUser
                // id.
                if (info.getFavortItemList() != null && info.getFavortItemList().get(i) != null && i < 5) {
                    //跳转到个人主页
                    Intent intent = new Intent(act, ActivityUserInfo.class);
                    intent.putExtra("sysUserId", info.getFavortItemList().get(i).getCreateUser());
                    act.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per post in the shared list.
        return list.size();
    }

    /**
     * Chooses the input field and send button by host type: the fragment's fields for
     * ActivityForumList, or the getters of ActivityForumTopicDetailList. Any other host leaves
     * both null and the method stops before opening the keyboard. Each call replaces the send
     * button and editor-action listeners, so only the last tapped comment receives the next reply.
     */
    private void tellback(final CommentItem replayitem, final ViewHolder viewHolder, final List<CommentItem> items, final FourmInfo fourmInfo) {
        EditText tempcontent = null;
        TextView addTextView = null;
        if (act instanceof ActivityForumList) {
            tempcontent = fragmentForum.ed_content;
            tempcontent.requestFocus();
            addTextView = fragmentForum.send_bt;
        } else if (act instanceof ActivityForumTopicDetailList) {
            tempcontent = ((ActivityForumTopicDetailList) act)
                    .getEd_content();
            tempcontent.requestFocus();
            addTextView = ((ActivityForumTopicDetailList) act)
                    .getSend_bt();

        }

        // Done before the null check, so the selector is hidden even if no input is found.
        if (data_type_select != null) {
            data_type_select.setVisibility(View.GONE);
        }

        if (tempcontent == null || addTextView == null)
            return;

        // Final copy so the listeners below can use the chosen field.
        final EditText ed_contents = tempcontent;
        CommonUtils.openKeybord(ed_contents);

        addTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text must be non-empty; otherwise a toast is shown and the keyboard
                // stays open.
                String toreplycontent = ed_contents.getText().toString().trim();
                if (TextUtils.isEmpty(toreplycontent)) {
                    ToastUtil.toast(act, TextUtil.getContent(act, R.string.replay_content_no_empty));
                    return;
                }
                CommonUtils.closeKeybord(ed_contents, act);
                if (data_type_select != null) {
                    data_type_select.setVisibility(View.VISIBLE);
                }
                TaskReplyForumComment commentTask = new TaskReplyForumComment();
                // The reply request takes its activity and topic ids from the tapped comment, an
                // empty image, the typed text and the current user's id as reply target.
                commentTask.setType("1");
                TellbackInfo tellbackInfo = new TellbackInfo();
                tellbackInfo.setImg("");
                tellbackInfo.setReplyTarget(UserManager.getUser().getSysUserId());

                tellbackInfo.setContext(toreplycontent);
                tellbackInfo.setActivityId(replayitem.getActivitId());
                tellbackInfo.setTopicId(replayitem.getTopicId());
                commentTask.setMtellbackinfo(tellbackInfo);
                commentTask.setiResponseCallback(new IResponseCallback() {
                    @Override
                    public void responseCallback(int responseCode,
                                                 Object responseObj) {
                        // Any non-null list counts as success whatever responseCode is; the post's
                        // reply list is replaced with the returned one and its count goes up by
                        // one, for example 4 to 5. A null response leaves the input text and the
                        // row unchanged.
                        List<CommentItem> commentItems = (ArrayList<CommentItem>) responseObj;
                        if (commentItems != null) {
                            ed_contents.setText("");

                            fourmInfo.setBbsTopicReply(commentItems);
                            ed_contents.setHint("");

                            viewHolder.commentListView.setDatas(commentItems);
                            ToastUtil.toast(act,
                                    TextUtil.getContent(act, R.string.replay_success));
                            ed_contents.setText("");
                            int num = fourmInfo.getNum() + 1;
                            fourmInfo.setNum(num);
                            hideShowCommentLike(fourmInfo.getActivityFavour(), num, viewHolder);

                            viewHolder.comment_tv.setText("" + num);
                            moreCommentItemInfo(viewHolder, fourmInfo);
                        }
                    }
                });

                // Runs with AsyncTask's default executor, unlike the like task, which uses the
                // thread pool.
                commentTask.execute();
            }
        });
        // The keyboard's send action repeats the button's steps; every path returns false, so the
        // event is not consumed.
        tempcontent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Other editor actions fall through to return false without sending.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String toreplycontent = ed_contents.getText().toString().trim();
                    if (TextUtils.isEmpty(toreplycontent)) {
                        ToastUtil.toast(act, TextUtil.getContent(act, R.string.replay_content_no_empty));
                        return false;
                    }
                    CommonUtils.closeKeybord(ed_contents, act);
                    if (data_type_select != null) {
                        data_type_select.setVisibility(View.VISIBLE);

                    }
                    TaskReplyForumComment commentTask = new TaskReplyForumComment();
                    commentTask.setType("1");
                    TellbackInfo tellbackInfo = new TellbackInfo();
                    tellbackInfo.setImg("");
                    tellbackInfo.setReplyTarget(UserManager.getUser().getSysUserId());
                    tellbackInfo.setContext(toreplycontent);
                    tellbackInfo.setActivityId(replayitem.getActivitId());
                    tellbackInfo.setTopicId(replayitem.getTopicId());
                    commentTask.setMtellbackinfo(tellbackInfo);
                    commentTask.setiResponseCallback(new IResponseCallback() {
                        @Override
                        public void responseCallback(int responseCode,
                                                     Object responseObj) {
                            // Same success rule as the button path: only a non-null list updates
                            // the post and the row.
                            List<CommentItem> commentItems = (ArrayList<CommentItem>) responseObj;

                            if (commentItems != null) {

                                ed_contents.setText("");

                                fourmInfo.setBbsTopicReply(commentItems);
                                ed_contents.setHint("");

                                viewHolder.commentListView.setDatas(commentItems);
                                ToastUtil.toast(act,
                                        TextUtil.getContent(act, R.string.replay_success));
                                ed_contents.setText("");
                                int num = fourmInfo.getNum() + 1;
                                fourmInfo.setNum(num);
                                hideShowCommentLike(fourmInfo.getActivityFavour(), num, viewHolder);

                                viewHolder.comment_tv.setText("" + num);
                                moreCommentItemInfo(viewHolder, fourmInfo);
                            }
                        }
                    });

                    commentTask.execute();
                }
                return false;
            }
        });
    }


    /**
     * Unlike tellback, this always uses the fragment's input and button, whatever the host screen
     * is. The hint, the hidden selector and the keyboard are applied before the send_bt check, so
     * a missing button leaves the input open with no send listener.
     */
    private void submitComment(final FourmInfo info, final ViewHolder iholder) {

        EditText ed_content = null;
        TextView send_bt = null;

        ed_content = fragmentForum.ed_content;
        send_bt = fragmentForum.send_bt;

        if (ed_content == null)
            return;

        // Sets the comment hint, which replaces any "@name" hint left by an earlier reply.
        ed_content.setHint(R.string.hint_text_article_tell);

        if (data_type_select != null) {
            data_type_select.setVisibility(View.GONE);
        }

        CommonUtils.openKeybord(ed_content);
        final EditText ed_contents = ed_content;

        ed_contents.requestFocus();
        if (send_bt == null)
            return;

        send_bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String content = ed_contents.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.toast(act, TextUtil.getContent(act, R.string.common_content_not_empty));
                    return;
                }
                // Requires act to be an Activity; the class cast fails on any other Context.
                UtileUse.hideSoftKeyboard((Activity) act);

                if (data_type_select != null) {
                    data_type_select.setVisibility(View.VISIBLE);
                }
                // The loading view, the comment area and the list are shown before the response;
                // stopLoading runs in the callback whether or not the post succeeded.
                startLoading();
                iholder.digCommentBody.setVisibility(View.VISIBLE);
                iholder.commentListView.setVisibility(View.VISIBLE);
                // Top-level comment request: type "1", service code 1, the post's activity id and
                // the trimmed text.
                TaskForumComment task = new TaskForumComment();
                task.setType("1");
                task.setServiceCode(1);
                task.setActivityid(info.getActivityId());
                task.setContent(content);
                task.setiResponseCallback(new IResponseCallback() {

                    @Override
                    public void responseCallback(int responseCode,
                                                 Object responseObj) {
                        // The returned list replaces the post's replies and the count goes up by
                        // one; a null response leaves the row as it was apart from the loading
                        // view.
                        List<CommentItem> commentItems = (ArrayList<CommentItem>) responseObj;
                        stopLoading();
                        if (commentItems != null) {
                            ToastUtil.toast(act,
                                    TextUtil.getContent(act,R.string.comment_success));
                            ed_contents.setText("");
                            int num = info.getNum() + 1;
                            info.setBbsTopicReply(commentItems);
                            info.setNum(num);
                            iholder.comment_tv.setText("" + num);
                            iholder.commentListView.setDatas(commentItems);

                            hideShowCommentLike(info.getActivityFavour(), num, iholder);
                            moreCommentItemInfo(iholder, info);
                        }
                    }
                });
                task.execute();
            }
        });
        // Keyboard send action; same steps as the button, always returning false.
        ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = ed_contents.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.toast(act, TextUtil.getContent(act, R.string.common_content_not_empty));
                        return false;
                    }
                    UtileUse.hideSoftKeyboard((Activity) act);

                    if (data_type_select != null) {
                        data_type_select.setVisibility(View.VISIBLE);
                    }

                    startLoading();
                    iholder.digCommentBody.setVisibility(View.VISIBLE);
                    iholder.commentListView.setVisibility(View.VISIBLE);
                    TaskForumComment task = new TaskForumComment();
                    task.setType("1");
                    task.setServiceCode(1);
                    task.setActivityid(info.getActivityId());
                    task.setContent(content);
                    task.setiResponseCallback(new IResponseCallback() {

                        @Override
                        public void responseCallback(int responseCode,
                                                     Object responseObj) {
                            List<CommentItem> commentItems = (ArrayList<CommentItem>) responseObj;
                            stopLoading();
                            if (commentItems != null) {
                                ToastUtil.toast(act,
                                        TextUtil.getContent(act,R.string.comment_success));
                                ed_contents.setText("");
                                int num = info.getNum() + 1;
                                info.setBbsTopicReply(commentItems);
                                info.setNum(num);
                                iholder.comment_tv.setText("" + num);
                                iholder.commentListView.setDatas(commentItems);

                                hideShowCommentLike(info.getActivityFavour(), num, iholder);
                                moreCommentItemInfo(iholder, info);
                            }
                        }
                    });
                    task.execute();
                }
                return false;
            }
        });

    }

    /**
     * 隐藏评论点赞部分
     *
     * @param praiseNum
     * @param num
     * @param iholder
     */
    private void hideShowCommentLike(int praiseNum, int num, ViewHolder iholder) {
        // Hidden only when both counts are exactly zero; for example 0 likes and 2 comments keep
        // it visible.
        if (praiseNum == 0 && num == 0) {
            iholder.digCommentBody.setVisibility(View.GONE);
        } else {
            iholder.digCommentBody.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更多评论信息处理
     *
     * @param holder
     * @param info
     */
    private void moreCommentItemInfo(final ViewHolder holder, final FourmInfo info) {
        // Child views at index 5 and above are hidden, so at most five comment rows show; rows 0
        // to 4 keep whatever visibility the list view gave them.
        final List<CommentItem> bbsTopicReply = info.getBbsTopicReply();
        int count = holder.commentListView.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i > 4) {
                holder.commentListView.getChildAt(i).setVisibility(View.GONE);
            }
        }
        // With a null reply list the "see all" line keeps its previous state; otherwise it shows
        // only above five comments, for example 8 gives the see_all text, then "8", then the
        // count_comment text.
        if (bbsTopicReply != null) {
            if (info.getNum() > 5) {
                holder.comment_num_info.setText(TextUtil.getContent(act, R.string.see_all) + info.getNum() + TextUtil.getContent(act, R.string.count_comment));
                holder.latest_num_layout.setVisibility(View.VISIBLE);
            } else {
                holder.latest_num_layout.setVisibility(View.GONE);
            }

        }
    }

    private boolean islikely(List<FavortItem> likesList) {
        boolean islike = false;

        if (likesList != null) {
            for (int i = 0; i < likesList.size(); i++) {
                FavortItem item = likesList.get(i);
                if (UserManager.getUser().getSysUserId().equals(item.getCreateUser())) {
                    return true;
                }
            }
        }

        return islike;
    }

    //点赞
    private void submitLikes(final ViewHolder holder, FourmInfo info) {
        //增加点赞动画
        ViewUtile.annimateSuofang(holder.likes_icon);

        // Toggles the current user's like on the local post and the row at once, and sends the
        // matching request on the thread pool without waiting for or reading its result.
        List<FavortItem> likesList;
        // favourId zero or below means not yet liked: this branch adds a like with edit type "1";
        // the else branch removes it with edit type "2".
        if (info.getFavourId() <= 0) {

            TaskFormlistLike task = new TaskFormlistLike();
            task.setServiceCode(1);
            task.setEditType("1");
            task.setTopicId(info.getActivityId());
            task.setFavourType("1");
            task.setFavourRelId(info.getActivityId());

            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            // The shown count is adjusted locally before any server reply.
            info.setActivityFavour(info.getActivityFavour() + 1);
            holder.like_tv.setText("" + info.getActivityFavour());

            holder.likes_icon.setTextColor(act.getResources().getColor(R.color.user_color));
            holder.like_tv.setTextColor(act.getResources().getColor(R.color.user_color));

            likesList = info.getFavortItemList();
            holder.digCommentBody.setVisibility(View.VISIBLE);
            // A liker entry is built from the current user's profile so the liker strip shows them
            // at once; favourId 1 marks the post as liked for the next tap and the next bind.
            FavortItem item = new FavortItem();
            item.setName(UserManager.getUser().getName());
            item.setNickName(UserManager.getUser().getNickName());

            item.setCreateUser(UserManager.getUser().getSysUserId());
            item.setHeadPic(UserManager.getUser().getHeadPic());
            item.setFavourRelId(info.getActivityId());
            String showName = TextUtil.setNameOrNickName(UserManager.getUser().getName(), UserManager.getUser().getNickName());
            item.setShowName(showName);
            info.setFavourId(1);
            // A missing liker list is created and stored on the post, so the new entry survives
            // rebinding.
            if (likesList == null) {
                likesList = new ArrayList<FavortItem>();
                info.setFavortItemList(likesList);
            }
            likesList.add(item);
            holder.likesListView.setDataLimitNum(info.getActivityFavour());
            holder.likesListView.setDatas(likesList);

            // likesList is non-null at this point, so this test reduces to its size.
            if (likesList != null && likesList.size() > 0) {
                holder.likesListView.setVisibility(View.VISIBLE);
            } else {
                holder.likesListView.setVisibility(View.GONE);
            }
        } else {
            TaskFormlistLike task = new TaskFormlistLike();
            task.setServiceCode(1);
            task.setEditType("2");
            task.setTopicId(info.getActivityId());
            task.setFavourType("1");
            task.setFavourRelId(info.getActivityId());
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // The count goes down by one even if no matching liker entry is found below.
            info.setActivityFavour(info.getActivityFavour() - 1);
            holder.like_tv.setText("" + info.getActivityFavour());

            if (ViewUtile.isDeepColor()) {
                holder.likes_icon.setTextColor(act.getResources().getColor(R.color.tv_text_activity_name_night));
                holder.like_tv.setTextColor(act.getResources().getColor(R.color.tv_text_activity_name_night));
            } else {
                holder.likes_icon.setTextColor(act.getResources().getColor(R.color.tv_text_one_level_color));
                holder.like_tv.setTextColor(act.getResources().getColor(R.color.tv_text_one_level_color));
            }

            likesList = info.getFavortItemList();
            holder.digCommentBody.setVisibility(View.VISIBLE);
            info.setFavourId(0);
            // Removes only the first liker entry whose createUser equals the current user's id.
            if (likesList != null) {
                FavortItem temdle = null;
                for (int i = 0; i < likesList.size(); i++) {
                    if (UserManager.getUser().getSysUserId().equals(
                            likesList.get(i).getCreateUser())) {
                        temdle = likesList.get(i);
                        break;
                    }
                }
                if (temdle != null) {
                    likesList.remove(temdle);
                }
                info.setFavourId(0);
                holder.likesListView.setDataLimitNum(info.getActivityFavour());
                holder.likesListView.setDatas(likesList);
                holder.likesListView.setVisibility(View.VISIBLE);
                // getFavortItemList() is the same list as likesList, so this hides the area once
                // there are no comments and no likers left.
                if (info.getNum() <= 0 && info.getFavortItemList().size() <= 0) {
                    holder.digCommentBody.setVisibility(View.GONE);
                    holder.likesListView.setVisibility(View.GONE);
                }

                if (likesList != null && likesList.size() > 0) {
                    holder.likesListView.setVisibility(View.VISIBLE);
                } else {
                    holder.likesListView.setVisibility(View.GONE);
                }
            }
        }

        // Applies the colour again from the updated favourId, giving the same result as the branch
        // above.
        if (info.getFavourId() > 0) {
            holder.likes_icon.setTextColor(act.getResources().getColor(R.color.user_color));
            holder.like_tv.setTextColor(act.getResources().getColor(R.color.user_color));
        } else if (info.getFavourId() == 0 || info.getFavourId() < 0) {
            if (ViewUtile.isDeepColor()) {
                holder.likes_icon.setTextColor(act.getResources().getColor(R.color.tv_text_activity_name_night));
                holder.like_tv.setTextColor(act.getResources().getColor(R.color.tv_text_activity_name_night));
            } else {
                holder.likes_icon.setTextColor(act.getResources().getColor(R.color.tv_text_one_level_color));
                holder.like_tv.setTextColor(act.getResources().getColor(R.color.tv_text_one_level_color));
            }
        }
    }

    /**
     * Matches a '#', then one or more non-'#' characters taken lazily, then '#'; for example
     * "#abc# and #d#" yields "#abc#" and "#d#", while "##" yields nothing.
     */
    private static final String topicRegex = "#([^#]+?)#";

    //设置标签
    private void setTopicData(TextView contentTV, FourmInfo info, String des) {
        // A null description becomes empty, so the matcher and builder get a string.
        if (des == null)
            des = "";
        // The matcher runs over the original text, which still contains the <a> tags, while spans
        // go on s, from which deleteUrl removes those tags; the offsets below are corrected for
        // that.
        Pattern pattern = Pattern.compile(topicRegex);
        Matcher matcher = pattern.matcher(des);
        SpannableStringBuilder s = new SpannableStringBuilder(des);

        final List<ForumTopicResponseBean> toplist = info.getToplist();


        // 处理链接，移除<a></a>标记
        deleteUrl(act, des, s);

        // Tags are linked only when the post carries a topic list, and only tags whose name
        // matches a topic; others stay plain text.
        if (toplist != null && toplist.size() > 0) {
            while (matcher.find()) {
                //循环查找标签是否能够被找到
                String tagName = matcher.group();
                int addUrlTimes = 0;
                // Names are compared with every '#' removed from both sides; the first matching
                // topic wins because of the break.
                for (int i = 0; i < toplist.size(); i++) {
                    final ForumTopicResponseBean topicBean = toplist.get(i);
                    if (TextUtils.isEmpty(topicBean.getTopicName())) {
                        continue;
                    }
                    String topName = topicBean.getTopicName().replaceAll("#", "");
                    String tagNames = tagName.replaceAll("#", "");
                    if (tagNames.equals(topName)) {
                        // Counts the links that come before this tag's end: splitting the prefix
                        // on the link pattern gives one more piece than there are links. For
                        // example "<a>x</a> #t#" splits into "" and " #t#", so one link and a
                        // 7-character shift.
                        String s1 = des.substring(0, matcher.end());
                        if (s1.contains("<a>") && s1.contains("</a>")) {
                            String[] ss = s1.split("<a>(.+?)</a>");
                            addUrlTimes = ss.length - 1;
                        }
                        //如果存在标签，则处理标签
                        SpannableClickable clickable = new SpannableClickable(
                                act.getResources().getColor(
                                        R.color.title_blue)) {

                            @Override
                            public void onClick(View widget) {
                                //点击标签跳转到标签详情页
                                Intent intent = new Intent(act, ActivityForumTopicDetailList.class);
                                intent.putExtra(ForumTopicResponseBean.class.getSimpleName(), topicBean);
                                act.startActivity(intent);
                            }


                        };
                        // Each removed link dropped "<a>" (3) plus "</a>" (4) = 7 characters; in
                        // the example above the tag starts at 9 in the original and at 9 - 7 = 2
                        // in s. The span covers the whole tag including both '#'.
                        int index = matcher.start() - addUrlTimes * 7;
                        int last = matcher.end() - addUrlTimes * 7;
                        s.setSpan(clickable, index, last,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                }
            }
        }
        contentTV.setText(s);
        // A new movement method is installed on every bind.
        contentTV.setMovementMethod(new CircleMovementMethod(act));
    }

    //处理连接问题
    public void deleteUrl(final Context context, final String content, final SpannableStringBuilder spannableStringBuilder) {
        Pattern p = Pattern.compile("<a>(.+?)</a>");
        Matcher m = p.matcher(content);
        int count = 0;
        while (m.find()) {
            final int start = m.start() - count * 7;
            final int end = m.end() - count * 7;

            final String linkText = m.group(1);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String url = linkText;
                    if (!url.contains("http") && !url.contains("https"))
                        url = "http://" + url;
                    TurnUtile.turnWebViewAct(context, "", url);
                }
            };
            // The span is set before the tags are removed; the builder moves existing spans along
            // with the text when characters before them are deleted.
            spannableStringBuilder.setSpan(clickableSpan, start + "<a>".length(), end - "</a>".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.replace(start, start + "<a>".length(), "");
            // The opening tag is already gone at this point, so the closing tag now begins 7
            // characters before the original end.
            spannableStringBuilder.replace(end - 7, end - 3, "");
            count++;
        }
    }

    /**
     * The share card shows only when a bean with a non-empty image exists; otherwise it is hidden.
     */
    private void shareDataBind(final ForumShareBean bean, ViewHolder holder) {

        if (bean == null || (TextUtils.isEmpty(bean.getImg()))) {
            holder.share_layout.setVisibility(View.GONE);
        } else {
            holder.share_layout.setVisibility(View.VISIBLE);

            holder.share_content.setText(bean.getIntro());
            holder.share_title.setText(bean.getTitle());

            final String img = bean.getImg();
            final String shareType = bean.getShareType();

            if (!TextUtils.isEmpty(img)) {
                BitmapManager.loadPic(act, img, holder.share_icon);
            }
            // Share type "0" opens the article screen with articleId, "2" opens the activity
            // details screen with actId, and any other type does nothing.
            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of that screen forward.
            holder.share_layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if ("0".equals(shareType)) {
                        Intent intent = new Intent(act, ActivityDynamicArticleBack.class);
                        intent.putExtra("name", TextUtil.getContent(act,R.string.article));
                        intent.putExtra("articleId", bean.getRelationId());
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
     * Shared click handler for the row container, the content text and the avatar, told apart by
     * view id; taps on other views do nothing.
     */
    private class ViewListener implements View.OnClickListener {

        private int pos;

        public ViewListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.totle_linear
                    || view.getId() == R.id.forum_content) {
                // The post detail is started from the fragment with FragmentForum.back_code, and
                // the tapped position is saved in click_pos right after.
                Intent intent = new Intent(act, ActivityForumDetail.class);
                intent.putExtra("info", list.get(pos));
                fragmentForum.startActivityForResult(intent, FragmentForum.back_code);
                fragmentForum.click_pos = pos;
            } else if (view.getId() == R.id.head_icon) {
                TurnUtile.turnUserInfo(act, list.get(pos).getCreateUser());
            }

        }

    }

    /**
     * Long-pressing the content shows TextUtil's popup; returning true consumes the press so no
     * click follows it.
     */
    private class MyViewLongListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            TextUtil.showPopupwindow(v, act);
            return true;
        }
    }

    /**
     * Argument order is (row, image): index picks the post in list and position is the image index
     * handed to the photo viewer.
     */
    class GridOnclick implements View.OnClickListener {
        private int position;
        private ImageView imageView;
        private int index;

        public GridOnclick(int index, int position) {
            this.index = index;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The post is looked up when tapped, not at bind time.
            FourmInfo info = list.get(index);

            TurnUtile.showPhotoLabelList(act, position, info.getImage_list());
        }

    }

    /**
     * 自定义holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder and reused on every bind of a recycled row.
         */
        View latest_num_layout;
        TextView likes_icon;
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
        GridLayout gridview;
        CommentListViewNight commentListView;
        PraiseListView likesListView;
        RelativeLayout share_layout;
        ImageView share_icon;
        TextView share_content;
        TextView share_title;

        ImageView likes_img;
        /**
         * Nine-slot arrays for the grid, filled in the constructor from the matching id arrays.
         */
        ImageView[] imgview = new ImageView[9];
        TextView[] textList = new TextView[9];
        RelativeLayout[] rel = new RelativeLayout[9];

        JZVideoPlayerStandard video_choose;

        ImageView single_img;
        RelativeLayout sigle_img_linear;
        TextView text_;
        View digCommentBody;


        /**
         * findViewById returns null for an id missing from the inflated layout, so every id used
         * here must exist in adapter_forum_list2_night.
         */
        public ViewHolder(View v) {
            super(v);
            latest_num_layout = v.findViewById(R.id.latest_num_layout);
            likes_icon = (TextView) v.findViewById(R.id.likes_icon);
            comment_num_info = (TextView) v.findViewById(R.id.comment_num_info);
            head_icon = (CircleImageView) v.findViewById(R.id.head_icon);
            user_name = (TextView) v.findViewById(R.id.user_name);
            create_time = (TextView) v.findViewById(R.id.create_time);
            comment_linear = v.findViewById(R.id.comment_linear);
            comment_tv = (TextView) v.findViewById(R.id.comment_tv);
            like_linear = (LinearLayout) v.findViewById(R.id.like_linear);
            like_tv = (TextView) v.findViewById(R.id.like_tv);
            forum_content = (TextView) v.findViewById(R.id.forum_content);
            totle_linear = (LinearLayout) v.findViewById(R.id.totle_linear);
            gridview = (GridLayout) v.findViewById(R.id.gridview);
            commentListView = (CommentListViewNight) v.findViewById(R.id.commentList);
            likesListView = (PraiseListView) v.findViewById(R.id.praiseListView);
            share_layout = (RelativeLayout) v.findViewById(R.id.share_layout);
            share_icon = (ImageView) v.findViewById(R.id.share_icon);
            share_content = (TextView) v.findViewById(R.id.share_content);
            share_title = (TextView) v.findViewById(R.id.share_title);


            video_choose = (JZVideoPlayerStandard) v.findViewById(R.id.video_choose);

            single_img = (ImageView) v.findViewById(R.id.single_img);
            sigle_img_linear = (RelativeLayout) v.findViewById(R.id.sigle_img_linear);
            text_ = (TextView) v.findViewById(R.id.text_);

            digCommentBody = v.findViewById(R.id.digCommentBody);

            // Fills slot j of all three arrays from ImagaId, RelId and TextId at the same index,
            // matching the grid loop in onBindViewHolder.
            for (int j = 0; j < 9; j++) {
                imgview[j] = (ImageView) v.findViewById(ImagaId[j]);
                rel[j] = (RelativeLayout) v.findViewById(RelId[j]);
                textList[j] = (TextView) v.findViewById(TextId[j]);
            }
        }
    }

}
