/*
 * Binds each forum post in a RecyclerView to a night-theme card: author, time, text with clickable
 * topic tags and links, a shared article or activity, a video or up to nine images, and the likes
 * and comments under it. onBindViewHolder fills the card and attaches listeners. Those listeners
 * drive the rest of the file. submitLikes updates the post at once and sends the like in the
 * background. submitComment and tellback borrow the comment box and send button from the host
 * activity and refresh the card when the server returns the new comment list. Each handler writes
 * counts and lists straight back into the FourmInfo objects held in list, so a recycled card
 * re-binds with the changed values.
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
 * Adapter that owns no data of its own: it reads and mutates the caller's FourmInfo list and uses
 * the host Activity for inflation, resources, navigation and the shared comment input.
 */
public class AdapterForumList2Night extends RecyclerView.Adapter<AdapterForumList2Night.ViewHolder> {
    /**
     * Every listener looks posts up here by the adapter position captured at bind time, so the
     * list must not be reordered without notifying the adapter.
     */
    List<FourmInfo> list;
    private ViewLoading loading;

    /**
     * Registers an optional view that is hidden while the comment keyboard is open and shown again
     * once a comment or reply is sent; if it is never set, those steps are skipped.
     */
    public void setData_type_select(RelativeLayout data_type_select) {
        this.data_type_select = data_type_select;
    }

    private RelativeLayout data_type_select;
    /**
     * Available width in pixels; the video height, single-image size and grid cell size are all
     * derived from it.
     */
    int Width;
    /**
     * The three id arrays are read in parallel by ViewHolder, so index j in each names the image,
     * frame and tag label of the same grid cell; all three must keep nine entries in the same
     * order.
     */
    private int[] ImagaId = {R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7, R.id.img_8};
    private int[] RelId = {R.id.rel_0, R.id.rel_1, R.id.rel_2, R.id.rel_3, R.id.rel_4, R.id.rel_5, R.id.rel_6, R.id.rel_7, R.id.rel_8};
    private int[] TextId = {R.id.text_0, R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4, R.id.text_5, R.id.text_6, R.id.text_7, R.id.text_8};

    private final int MIN_LENTH = UtileUse.dip2px(240);
    private final int MAX_LENTH = 460;

    /**
     * Host activity, used for inflating, colours, strings and starting screens; the comment
     * features also cast it to ActivityOnePost or ActivityForumTopicDetailList to reach their
     * input widgets.
     */
    private Activity act;
    /**
     * Set only by the fragment constructor; ViewListener checks it for a FragmentLableForm to
     * record the clicked position.
     */
    BaseFragment fra;

    private LikeClick likeClick;

    /**
     * Fragment variant: takes the activity from the fragment at construction time, so the fragment
     * should already be attached when the adapter is built.
     */
    public AdapterForumList2Night(BaseFragment fra, List<FourmInfo> list, int Width) {
        this.fra = fra;
        this.act = fra.getActivity();
        this.list = list;
        this.Width = Width;
    }

    /**
     * Activity variant: fra stays null, so no fragment is told which post was opened.
     */
    public AdapterForumList2Night(Activity act, List<FourmInfo> list, int Width) {
        this.act = act;
        this.list = list;
        this.Width = Width;
    }

    public void setLikeClick(LikeClick likeClick) {
        this.likeClick = likeClick;
    }

    /**
     * The loading view is optional; startLoading and stopLoading do nothing while it is null, so
     * network calls still run without a spinner.
     */
    public void setLoading(ViewLoading loading) {
        this.loading = loading;
    }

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


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with parent but attachToRoot false, because RecyclerView attaches the item view
        // itself.
        View view = LayoutInflater.from(act).inflate(R.layout.adapter_forum_list2_night, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills one card from list.get(position) and resets every piece of visibility and listener
     * state, because holders are recycled and would otherwise keep the previous post's media,
     * likes or comments.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FourmInfo info = list.get(position);
        holder.user_name.setText(ViewUtile.getUserName(info.getShowName()));
        ViewUtile.setHeadIcon(act, holder.head_icon, info.getHeadPic());
        holder.head_icon.setOnClickListener(new ViewListener(position));
        // Shows the creation time relative to now, not as an absolute date.
        holder.create_time.setText(UtileUse.getFromNow(info.getCreateDate()));
        holder.like_tv.setText(info.getActivityFavour() + "");
        // A positive favour id means the current user already likes the post; zero or negative
        // draws the icon and count in the neutral colour.
        if (info.getFavourId() > 0) {
            holder.likes_icon.setTextColor(act.getResources().getColor(R.color.user_color));
            holder.like_tv.setTextColor(act.getResources().getColor(R.color.user_color));
        } else if (info.getFavourId() == 0 || info.getFavourId() < 0) {
            holder.likes_icon.setTextColor(act.getResources().getColor(R.color.title_name_black));
            holder.like_tv.setTextColor(act.getResources().getColor(R.color.title_name_black));
        }

        String textContent;
        // Only descriptions longer than 100 characters are cut: a 130-character text shows its
        // first 100 characters plus six dots, and a null description passes through as null.
        if (info.getActivityDescription() != null && info.getActivityDescription().length() > 100) {
            textContent = info.getActivityDescription().substring(0, 100) + "......";
        } else {
            textContent = info.getActivityDescription();
        }
        // Early pass so the likes and comments block is hidden when both counts are zero; it runs
        // again after the comment list is filled.
        hideShowCommentLike(info.getActivityFavour(), info.getNum(), holder);
        // Turns the possibly truncated text into a Spannable with clickable links and topic tags
        // and sets it on the content view.
        setTopicData(holder.forum_content, info, textContent);

        //分享的数据
        shareDataBind(info.getShareBean(), holder);
        // Long press opens the text popup from TextUtil; returning false leaves the event
        // unconsumed.
        holder.forum_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TextUtil.showPopupwindow(v, act);
                return false;
            }
        });

        // One listener serves the whole card and the text; it tells them apart by view id.
        ViewListener viewListener = new ViewListener(position);
        holder.totle_linear.setOnClickListener(viewListener);
        holder.forum_content.setOnClickListener(viewListener);

        // the cover image
        // 视频优先显示(如果list.get(position).video != null   :显示视频)
        if (!TextUtil.isEmpty(info.getVideo())) {
            // A video hides both image layouts, so a post with a video and images shows only the
            // video.
            holder.video_choose.setVisibility(View.VISIBLE);
            holder.gridview.setVisibility(View.GONE);
            holder.sigle_img_linear.setVisibility(View.GONE);
            holder.video_choose.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Keeps a 16:9 frame on the width left after the side margin: if Width is 1080 and
            // dip2px(77) yields 231, the height is (1080 - 231) * 9 / 16 = 477 pixels after
            // integer division.
            final int vheight = (Width - UtileUse.dip2px(77)) * 9 / 16;
            holder.video_choose.getLayoutParams().height = vheight;
            // Builds the playable address by prefixing the stored video path with
            // MyConst.VIDEO_PATH; the same address is passed to the activity's video listener,
            // which requires act to be a MyActivity.
            holder.video_choose.setUp(MyConst.VIDEO_PATH + info.getVideo(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
            ((MyActivity) act).initCountlyVideoListern(holder.video_choose, MyConst.VIDEO_PATH + info.getVideo());
            // A cover value without "http" is treated as relative and prefixed with a fixed media
            // host, while a full address is loaded as is; an empty cover leaves the thumbnail
            // untouched.
            if (!TextUtils.isEmpty(info.getImg()) && !info.getImg().contains("http")) {
                BitmapManager.loadPic(act, "http://media.example/" + info.getImg(), holder.video_choose.thumbImageView);
            } else if (!TextUtils.isEmpty(info.getImg()) && info.getImg().contains("http")) {
                BitmapManager.loadPic(act, info.getImg(), holder.video_choose.thumbImageView);
            }


        } else {
            // Treats the post as imageless when the array is empty or its first entry is null or
            // blank; the array itself is assumed to be non-null.
            if (info.getImage_arr().length <= 0 || info.getImage_arr()[0] == null || !UtileUse.notEmpty(info.getImage_arr()[0].trim())) {
                /**
                 * 没有图片时全部隐藏
                 */
                holder.gridview.setVisibility(View.GONE);
                holder.video_choose.setVisibility(View.GONE);
                holder.sigle_img_linear.setVisibility(View.GONE);
            } else if (info.getImage_arr().length == 1) {
                holder.video_choose.setVisibility(View.GONE);
                holder.gridview.setVisibility(View.GONE);
                holder.sigle_img_linear.setVisibility(View.VISIBLE);
                // Cell index 0 is passed so the photo viewer opens on the first image.
                holder.sigle_img_linear.setOnClickListener(new GridOnclick(position, 0));
                // Loads the 640-wide variant sized from two thirds of the width: with Width 1080
                // that is 1080 / 3 * 2 = 720, giving 670 and 660 for the two size arguments.
                BitmapManager.loadIntoUseFitWidth(act, FileManager.getPublicURL(info.getImage_arr()[0], FileManager.Type.img_w640), holder.single_img, Width / 3 * 2 - 50, Width / 3 * 2 - 60);

                //只有一张图片 - 如果标签的集合数据不为空 & 有标签
                if (info.getImage_list() != null && info.getImage_list().get(0) != null
                        && info.getImage_list().get(0).isHasTags()) {
                    holder.text_.setVisibility(View.VISIBLE);
                } else {
                    holder.text_.setVisibility(View.GONE);
                }
            } else {
                holder.video_choose.setVisibility(View.GONE);
                holder.sigle_img_linear.setVisibility(View.GONE);
                holder.gridview.setVisibility(View.VISIBLE);
                // TextUtil.setPicPadding picks the cell width, cell height and image variant for
                // this image count from the width minus the margin.
                final PicFormatPackaging packaging = TextUtil.setPicPadding(Width - UtileUse.dip2px(70), info.getImage_arr().length);
                final int pic_width = packaging.getPic_width();
                final int pic_hight = packaging.getPic_hight();
                final FileManager.Type type = packaging.getType();
                // Walks all nine cells each time, so cells left visible by a previous post with
                // more images are hidden again.
                for (int j = 0; j < 9; j++) {
                    if (j < info.getImage_arr().length) {
                        holder.rel[j].setVisibility(View.VISIBLE);
                        holder.rel[j].getLayoutParams().width = pic_width;
                        holder.rel[j].getLayoutParams().height = pic_hight;
                        // Lets TextUtil position cell j for the given image count, so the grid
                        // shape follows how many images the post has.
                        TextUtil.setImageLayout(holder.rel[j], j, info.getImage_arr().length, act, false);
                        holder.rel[j].setOnClickListener(new GridOnclick(position, j));
                        BitmapManager.loadListPic(act, FileManager.getPublicURL(info.getImage_arr()[j], type), holder.imgview[j]);

                        // The tag label of a cell is shown only when image_list has an entry at
                        // the same index marked as tagged; image_list is indexed in step with the
                        // image array.
                        if (info.getImage_list() != null && info.getImage_list().get(j) != null
                                && info.getImage_list().get(j).isHasTags()) {
                            holder.textList[j].setVisibility(View.VISIBLE);
                        } else {
                            holder.textList[j].setVisibility(View.GONE);
                        }
                    } else {
                        holder.rel[j].setVisibility(View.GONE);
                    }
                }
            }
        }

        holder.likesListView.setContext(act);
        // Passes the total like count, which may be larger than the number of likers in the list,
        // so the praise view can limit or summarise what it shows.
        holder.likesListView.setDataLimitNum(info.getActivityFavour());
        //Praise赞显示
        if (info.getFavortItemList() != null) {
            // A list that is present but empty hides the praise row the same way a missing list
            // does.
            holder.likesListView.setDatas(info.getFavortItemList());
            if (info.getFavortItemList().size() > 0) {
                holder.likesListView.setVisibility(View.VISIBLE);
            } else {
                holder.likesListView.setVisibility(View.GONE);
            }
        } else if (info.getFavortItemList() == null) {
            holder.likesListView.setVisibility(View.GONE);
        }

        // 喜欢的按钮
        holder.like_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitLikes(holder, info);
            }
        });
        // 评论的按钮
        holder.comment_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment(info, holder);
            }
        });

        // Zero shows the generic comments label instead of the digit 0.
        if (info.getNum() == 0) {
            holder.comment_tv.setText(R.string.article_comments);
        } else if (info.getNum() > 0) {
            holder.comment_tv.setText(info.getNum() + "");
        }

        // 评论的监听
        holder.commentListView.setContext(act);
        // The preview list shows the replies embedded in the post; the count text above comes from
        // getNum, which can be larger.
        List<CommentItem> bbsTopicReply = info.getBbsTopicReply();
        if (bbsTopicReply != null && bbsTopicReply.size() > 0) {
            holder.commentListView.setDatas(bbsTopicReply);
            holder.commentListView.setVisibility(View.VISIBLE);
        } else {
            holder.commentListView.setVisibility(View.GONE);

        }
        // 控制隐藏评论赞整个部分
        hideShowCommentLike(info.getActivityFavour(), info.getNum(), holder);
        // 评论显示更多
        moreCommentItemInfo(holder, info);
        // comment的监听
        holder.commentListView.setOnItemClickListener(new CommentListView.OnItemClickListener() {
            @Override
            public void onItemClick(CommentItem maincommentItem, CommentItem replayitem) {
                // Four cases follow. Tapping your own top-level comment offers deletion, tapping
                // your own reply offers deletion, and tapping anyone else's comment or reply
                // starts a reply to it.
                if (replayitem == null && UserManager.getUser().getSysUserId().equals(maincommentItem.getCreateUser())) {
                    CommentDialog dialog = new CommentDialog(maincommentItem, replayitem, act);
                    dialog.setViewLoading(loading);
                    dialog.setOnCommentDeletecallback(new CommentDialog.IOnCommentDeletecallback() {
                        @Override
                        public void deleteComment(List<CommentItem> deletList, int replyId) {
                            // Deleting a top-level comment also removes its replies, so the count
                            // drops by one plus one per reply: 10 comments with a deleted comment
                            // that had 3 replies leaves 10 - 1 - 3 = 6.
                            int count = info.getNum() - 1;
                            List<CommentItem> topicReply = maincommentItem.getReplyList();
                            if (topicReply != null) {
                                for (int index = 0; index < topicReply.size(); index++) {
                                    count--;
                                }
                            }

                            // The new count and the list returned by the dialog are written back
                            // into the post, so a later re-bind shows the state after deletion.
                            info.setNum(count);
                            holder.comment_tv.setText(count + "");
                            if (count == 0) {
                                holder.comment_tv.setText(R.string.article_comments);
                            }
                            info.setBbsTopicReply(deletList);
                            holder.commentListView.setDatas(deletList);
                            hideShowCommentLike(info.getActivityFavour(), info.getNum(), holder);
                            moreCommentItemInfo(holder, info);
                        }
                    });
                    dialog.show();
                } else if (replayitem != null && UserManager.getUser().getSysUserId().equals(replayitem.getCreateUser())) {
                    // The reply itself is passed as both arguments, so the dialog acts on that
                    // single reply.
                    CommentDialog dialog = new CommentDialog(replayitem, replayitem, act);
                    dialog.setViewLoading(loading);
                    dialog.setOnCommentDeletecallback(new CommentDialog.IOnCommentDeletecallback() {
                        @Override
                        public void deleteComment(List<CommentItem> deletList, int replyId) {
                            // A reply has no nested replies counted here, so exactly one is
                            // subtracted.
                            int count = info.getNum() - 1;
                            info.setNum(count);
                            holder.comment_tv.setText(count + "");
                            holder.commentListView.setDatas(deletList);
                            info.setBbsTopicReply(deletList);
                            hideShowCommentLike(info.getActivityFavour(), info.getNum(), holder);
                            moreCommentItemInfo(holder, info);
                        }
                    });
                    dialog.show();

                } else if (replayitem != null && !UserManager.getUser().getSysUserId().equals(replayitem.getCreateUser())) {
                    // Someone else's reply: opens the reply box aimed at that reply.
                    tellback(replayitem, holder, info.getBbsTopicReply(), info);
                } else if (replayitem == null && !UserManager.getUser().getSysUserId().equals(maincommentItem.getCreateUser())) { // 评论回复特殊情况
                    // Someone else's top-level comment: on ActivityOnePost the hint names its
                    // author, by real name when ActivityForumList.nameType is "1" and by nickname
                    // when it is "0".
                    if ("1".equals(ActivityForumList.nameType) && act instanceof ActivityOnePost) {
                        ((ActivityOnePost) act).ed_content.setHint("@" + maincommentItem.getCreateName());
                    } else if ("0".equals(ActivityForumList.nameType) && act instanceof ActivityOnePost) {
                        ((ActivityOnePost) act).ed_content.setHint("@" + maincommentItem.getCreateNickName());
                    }
                    // The hint is set before tellback so the user sees who is being answered when
                    // the keyboard opens.
                    tellback(maincommentItem, holder, info.getBbsTopicReply(), info);
                }
            }
        });

        // 喜欢的监听(点击点赞用户)
        holder.likesListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
            @Override
            public void onClick(int postion) {
                // Only the first five likers open a profile; taps on later entries in the praise
                // view are ignored.
                if (info.getFavortItemList() != null && info.getFavortItemList().get(postion) != null) {
                    if (postion < 5) {
                        Intent intent = new Intent(act, ActivityUserInfo.class);
                        intent.putExtra("sysUserId", info.getFavortItemList().get(postion).getCreateUser());
                        act.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One card per post; there are no extra view types or headers.
        return list.size();
    }


    // 回复提交评论
    private void tellback(final CommentItem replayitem, final ViewHolder viewHolder, final List<CommentItem> commentItem, final FourmInfo fourmInfo) {
        // Replies use the host's comment box and send button, not views inside the card, so only
        // ActivityOnePost and ActivityForumTopicDetailList support replying.
        EditText ed_content = null;
        TextView send_bt = null;
        if (act instanceof ActivityOnePost) {
            ed_content = ((ActivityOnePost) act).ed_content;
            ed_content.requestFocus();
            send_bt = ((ActivityOnePost) act).send_bt;
        } else if (act instanceof ActivityForumTopicDetailList) {
            ed_content = ((ActivityForumTopicDetailList) act).getEd_content();
            ed_content.requestFocus();
            send_bt = ((ActivityForumTopicDetailList) act).getSend_bt();
        }
        if (data_type_select != null) {
            data_type_select.setVisibility(View.GONE);
        }
        // Any other host, or a host whose widgets are missing, leaves the call here after focus
        // and the optional view have already been changed.
        if (ed_content == null || send_bt == null) {
            return;
        }
        // Each call replaces the editor-action and click listeners on the shared box and button,
        // so a send always goes to the last comment tapped and updates that card.
        CommonUtils.openKeybord(ed_content);
        final EditText ed_contents = ed_content;
        ed_contents.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action submits; other editor actions fall through to return
                // false.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = ed_contents.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.toast(act, TextUtil.getContent(act, R.string.replay_content_no_empty));
                        // An empty or whitespace-only reply is rejected with a toast before any
                        // request or keyboard change.
                        return false;
                    }
                    CommonUtils.closeKeybord(ed_contents, act);
                    if (data_type_select != null) {
                        data_type_select.setVisibility(View.VISIBLE);
                    }
                    // The spinner started here is stopped only in the response callback, so that
                    // callback must always run, even when the request fails.
                    startLoading();
                    TaskReplyForumComment task = new TaskReplyForumComment();
                    // The reply is tied to the activity and topic ids of the comment being
                    // answered, and its target field carries the current user's id.
                    task.setType("1");
                    TellbackInfo mtellbackinfo = new TellbackInfo();
                    mtellbackinfo.setImg("");
                    mtellbackinfo.setReplyTarget(UserManager.getUser().getSysUserId());
                    mtellbackinfo.setContext(content);
                    mtellbackinfo.setActivityId(replayitem.getActivitId());
                    mtellbackinfo.setTopicId(replayitem.getTopicId());
                    task.setMtellbackinfo(mtellbackinfo);
                    task.setiResponseCallback(new IResponseCallback() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void responseCallback(int resultCode, Object result) {
                            stopLoading();
                            // A null result is how failure reaches this code: only the spinner is
                            // stopped, and the typed text stays in the box for another try.
                            ArrayList<CommentItem> replyList = (ArrayList<CommentItem>) result;
                            // On success the server's full reply list replaces the post's list
                            // instead of the new reply being appended locally.
                            if (replyList != null) {
                                ed_contents.setText("");
                                fourmInfo.setBbsTopicReply(replyList);
                                ed_contents.setHint("");
                                viewHolder.commentListView.setDatas(replyList);
                                ToastUtil.toast(act, TextUtil.getContent(act, R.string.replay_success));
                                ed_contents.setText("");
                                // The count is bumped locally by one and not re-read from the
                                // server response.
                                int count = fourmInfo.getNum() + 1;
                                fourmInfo.setNum(count);
                                viewHolder.comment_tv.setText(count + "");
                                hideShowCommentLike(fourmInfo.getActivityFavour(), fourmInfo.getNum(), viewHolder);
                                moreCommentItemInfo(viewHolder, fourmInfo);
                            }
                        }
                    });
                    task.execute();
                }
                // Returning false leaves the editor action unconsumed in every case.
                return false;
            }
        });
        // Same submit path as the keyboard send action, started from the send button.
        send_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = ed_contents.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.toast(act, TextUtil.getContent(act, R.string.replay_content_no_empty));
                    return;
                }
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
                    @SuppressWarnings("unchecked")
                    @Override
                    public void responseCallback(int resultCode, Object result) {
                        stopLoading();
                        ArrayList<CommentItem> replyList = (ArrayList<CommentItem>) result;
                        if (replyList != null) {
                            ed_contents.setText("");
                            fourmInfo.setBbsTopicReply(replyList);
                            ed_contents.setHint("");
                            viewHolder.commentListView.setDatas(replyList);
                            ToastUtil.toast(act, TextUtil.getContent(act, R.string.replay_success));
                            ed_contents.setText("");
                            int count = fourmInfo.getNum() + 1;
                            fourmInfo.setNum(count);
                            viewHolder.comment_tv.setText(count + "");
                            hideShowCommentLike(fourmInfo.getActivityFavour(), fourmInfo.getNum(), viewHolder);
                            moreCommentItemInfo(viewHolder, fourmInfo);
                        }
                    }
                });
                task.execute();
            }
        });
    }

    // 内容评论
    private void submitComment(final FourmInfo info, final ViewHolder holder) {
        // Posts a new top-level comment on the post through the host's comment box;
        // ActivityForumTopicDetailList is checked first, then ActivityOnePost.
        EditText ed_content = null;
        TextView send_bt = null;
        if (act instanceof ActivityForumTopicDetailList) {
            ed_content = ((ActivityForumTopicDetailList) act).getEd_content();
            send_bt = ((ActivityForumTopicDetailList) act).getSend_bt();
        } else if (act instanceof ActivityOnePost) {
            ed_content = ((ActivityOnePost) act).getEd_content();
            send_bt = ((ActivityOnePost) act).getSend_bt();
        }
        // With no comment box the method leaves the view untouched; with a box but no send button
        // it still opens the keyboard before stopping at the second check.
        if (ed_content == null) {
            return;
        }

        // Resets the hint so any "@name" left by an earlier reply is replaced by the plain comment
        // hint.
        ed_content.setHint(R.string.hint_text_article_tell);
        if (data_type_select != null) {
            data_type_select.setVisibility(View.GONE);
        }
        CommonUtils.openKeybord(ed_content);
        CommonUtils.openKeybord(ed_content);
        ed_content.requestFocus();
        // The listeners below capture this card's post and holder and overwrite any set by earlier
        // calls on the same shared widgets.
        if (send_bt == null) {
            return;
        }
        final EditText ed_content2 = ed_content;
        ed_content2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = ed_content2.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.toast(act, TextUtil.getContent(act, R.string.common_content_not_empty));
                        return false;
                    }
                    CommonUtils.closeKeybord(ed_content2, act);
                    if (data_type_select != null) {
                        data_type_select.setVisibility(View.VISIBLE);
                    }
                    // The comment area is made visible before the request finishes, so it shows
                    // even when the post had no likes or comments yet.
                    holder.digCommentBody.setVisibility(View.VISIBLE);
                    holder.commentListView.setVisibility(View.VISIBLE);
                    startLoading();
                    TaskForumComment task = new TaskForumComment();
                    task.setType("1");

                    // Unlike replies, a comment is tied only to the post's activity id.
                    task.setServiceCode(1);
                    task.setActivityid(info.getActivityId());
                    task.setContent(content);
                    task.setiResponseCallback(new IResponseCallback() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void responseCallback(int resultCode, Object result) {
                            stopLoading();
                            // As with replies, a non-null list means success and replaces the
                            // post's comments; null only stops the spinner.
                            ArrayList<CommentItem> commentItem = (ArrayList<CommentItem>) result;
                            if (commentItem != null) {
                                ToastUtil.toast(act, TextUtil.getContent(act, R.string.comment_success));
                                ed_content2.setText("");
                                int count = info.getNum() + 1;
                                info.setBbsTopicReply(commentItem);
                                info.setNum(count);
                                holder.comment_tv.setText(count + "");
                                holder.commentListView.setDatas(commentItem);
                                hideShowCommentLike(info.getActivityFavour(), info.getNum(), holder);
                                moreCommentItemInfo(holder, info);
                            }
                        }
                    });
                    task.execute();

                }
                // Returning false leaves the editor action unconsumed.
                return false;
            }
        });

        // Button path doing the same checks and request as the keyboard send action above.
        send_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = ed_content2.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.toast(act, TextUtil.getContent(act, R.string.common_content_not_empty));
                    return;
                }
                CommonUtils.closeKeybord(ed_content2, act);
                if (data_type_select != null) {
                    data_type_select.setVisibility(View.VISIBLE);
                }
                holder.digCommentBody.setVisibility(View.VISIBLE);
                holder.commentListView.setVisibility(View.VISIBLE);
                startLoading();
                TaskForumComment task = new TaskForumComment();
                task.setType("1");
                task.setServiceCode(1);
                task.setActivityid(info.getActivityId());
                task.setContent(content);
                task.setiResponseCallback(new IResponseCallback() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void responseCallback(int resultCode, Object result) {
                        stopLoading();
                        ArrayList<CommentItem> commentItem = (ArrayList<CommentItem>) result;
                        if (commentItem != null) {
                            ToastUtil.toast(act, TextUtil.getContent(act, R.string.comment_success));
                            ed_content2.setText("");
                            int count = info.getNum() + 1;
                            info.setBbsTopicReply(commentItem);
                            info.setNum(count);
                            holder.comment_tv.setText(count + "");
                            holder.commentListView.setDatas(commentItem);
                            hideShowCommentLike(info.getActivityFavour(), info.getNum(), holder);
                            moreCommentItemInfo(holder, info);
                        }
                    }
                });
                task.execute();

            }
        });
    }

    /**
     * 评论显示更多
     *
     * @param holder
     * @param info
     */
    private void moreCommentItemInfo(final ViewHolder holder, FourmInfo info) {
        // Caps the visible comments at five and shows a "see all" row with the total when the post
        // has more than five comments. It acts on whatever rows the comment view holds when
        // called, so every caller runs it after setDatas.
        List<CommentItem> commentList = info.getBbsTopicReply();
        int allCount = 0;
        // 超过5条的评论项隐藏
        int StartPosition = 0;
        // Rows from index 5 on are hidden; earlier rows keep the visibility the list view gave
        // them.
        int StartPosition_last = holder.commentListView.getChildCount();
        for (int index = StartPosition; index < StartPosition_last; index++) {
            if (index > 4) {
                holder.commentListView.getChildAt(index).setVisibility(View.GONE);
            }
        }

        if (commentList != null) {
            allCount = info.getNum();
            // The link row uses the post's total count, not the size of the embedded list: with
            // getNum() of 8 the row reads the see-all text, then 8, then the comment-count text. A
            // null reply list leaves the row as it was.
            if (allCount > 5) {
                holder.comment_num_info.setText(TextUtil.getContent(act, R.string.see_all) + allCount + TextUtil.getContent(act, R.string.count_comment));
                holder.latest_num_layout.setVisibility(View.VISIBLE);
            } else {
                holder.latest_num_layout.setVisibility(View.GONE);
            }
        }
    }

    // 判断是否喜欢
    private boolean islikely(final List<FavortItem> favortItemList) {
        // Tells whether the current user appears as the creator of any like in the list; a null or
        // empty list returns false.
        if (favortItemList != null) {
            for (int j = 0; j < favortItemList.size(); j++) {
                FavortItem item = favortItemList.get(j);
                if (UserManager.getUser().getSysUserId().equals(item.getCreateUser())) {
                    return true;
                }
            }
        }
        return false;
    }

    // 控制喜欢的按钮
    private void submitLikes(final ViewHolder holder, final FourmInfo info) {
        // Toggles the current user's like without waiting for the server: the request is sent in
        // the background and the count, colour, liker list and favour id are changed at once.
        if (info.getFavourId() <= 0) { // 显示点赞图标加减1
            TaskFormlistLike task = new TaskFormlistLike();
            task.setServiceCode(1);
            task.setEditType("1");
            task.setTopicId(info.getActivityId());
            task.setFavourType("1");
            task.setFavourRelId(info.getActivityId());
            // THREAD_POOL_EXECUTOR lets like requests run in parallel instead of queuing behind
            // other AsyncTasks on the serial executor; no callback is set, so a failed request
            // does not roll back the local change.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // The local count goes up by one: a post with 4 likes shows 5 straight away.
            info.setActivityFavour(info.getActivityFavour() + 1);
            holder.like_tv.setText(info.getActivityFavour() + "");
            holder.likes_icon.setTextColor(act.getResources().getColor(R.color.user_color));
            holder.like_tv.setTextColor(act.getResources().getColor(R.color.user_color));
            // 赞显示
            List<FavortItem> favortItemList = info.getFavortItemList();
            holder.digCommentBody.setVisibility(View.VISIBLE);
            FavortItem item = new FavortItem();
            item.setName(UserManager.getUser().getName());
            item.setNickName(UserManager.getUser().getNickName());
            item.setCreateUser(UserManager.getUser().getSysUserId());
            item.setHeadPic(UserManager.getUser().getHeadPic());
            item.setFavourRelId(info.getActivityId());
            item.setShowName(TextUtil.setNameOrNickName(UserManager.getUser().getName(), UserManager.getUser().getNickName()));

            // Favour id 1 marks the post as liked for the colour check at the end and for the next
            // tap, which will then take the cancel path.
            info.setFavourId(1);
            if (favortItemList == null) {
                favortItemList = new ArrayList<FavortItem>();
                info.setFavortItemList(favortItemList);
            }
            // The current user is appended as a liker, creating and storing the list on the post
            // when it was null.
            favortItemList.add(item);
            holder.likesListView.setDataLimitNum(info.getActivityFavour());
            holder.likesListView.setDatas(favortItemList);
            holder.likesListView.setVisibility(View.VISIBLE);
            ViewUtile.annimateSuofang(holder.likes_icon);
        } else {// 取消
            // Cancel path: editType "2" asks the server to remove the like.
            TaskFormlistLike task = new TaskFormlistLike();
            task.setServiceCode(1);
            task.setEditType("2");
            task.setTopicId(info.getActivityId());
            task.setFavourType("1");
            task.setFavourRelId(info.getActivityId());
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            info.setActivityFavour(info.getActivityFavour() - 1);
            holder.like_tv.setText(info.getActivityFavour() + "");
            holder.likes_icon.setTextColor(act.getResources().getColor(R.color.title_name_black));
            holder.like_tv.setTextColor(act.getResources().getColor(R.color.title_name_black));
            // 赞显示
            List<FavortItem> favortItemList = info.getFavortItemList();
            holder.digCommentBody.setVisibility(View.VISIBLE);
            FavortItem deleteItem = null;
            // Favour id 0 marks the post as not liked, so the next tap will like it again.
            info.setFavourId(0);
            if (favortItemList != null) {
                // Removes only the first like created by the current user; when none is found the
                // list stays as it is and only the count changes.
                for (int i = 0; i < favortItemList.size(); i++) {
                    if (UserManager.getUser().getSysUserId().equals(favortItemList.get(i).getCreateUser())) {
                        deleteItem = favortItemList.get(i);
                        break;
                    }
                }
                if (deleteItem != null) {
                    favortItemList.remove(deleteItem);
                }
                holder.likesListView.setDataLimitNum(info.getActivityFavour());
                holder.likesListView.setDatas(favortItemList);
                holder.likesListView.setVisibility(View.VISIBLE);

                // When the post has no comments and no likers left, the whole likes and comments
                // area is hidden again.
                if (info.getNum() == 0 && info.getFavortItemList().size() == 0) {
                    holder.digCommentBody.setVisibility(View.GONE);
                    holder.likesListView.setVisibility(View.GONE);
                }

            }
            ViewUtile.annimateSuofang(holder.likes_icon);
        }
        // Re-applies the colours from the favour id just set, so both paths end with the icon
        // matching the new state.
        if (info.getFavourId() > 0) {
            holder.likes_icon.setTextColor(act.getResources().getColor(R.color.user_color));
            holder.like_tv.setTextColor(act.getResources().getColor(R.color.user_color));
        } else if (info.getFavourId() == 0 || info.getFavourId() < 0) {
            holder.likes_icon.setTextColor(act.getResources().getColor(R.color.title_name_black));
            holder.like_tv.setTextColor(act.getResources().getColor(R.color.title_name_black));
        }
    }


    /**
     * Holds every view a card needs, looked up once per inflated layout; the nine-slot arrays hold
     * the grid cells in id order.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView[] imgview = new ImageView[9];
        TextView[] textList = new TextView[9];
        RelativeLayout[] rel = new RelativeLayout[9];
        TextView likes_icon;// 喜欢的图标
        View latest_num_layout;// 点击全部评论的布局
        TextView comment_num_info;// 点击全部评论的文字
        CircleImageView head_icon;// 头像
        TextView user_name, create_time, like_tv, comment_tv;// 论坛的一些属性值
        TextView forum_content;// 内容的值
        LinearLayout totle_linear, like_linear;// 整体内容、喜欢的按钮
        GridLayout gridview;// 图片 gridview
        View comment_linear;// 评论的按钮
        CommentListView commentListView;
        PraiseListView likesListView;
        TextView share_content, share_title;
        ImageView share_icon;
        RelativeLayout share_layout;

        JZVideoPlayerStandard video_choose;
        ImageView single_img;// 单张图片
        RelativeLayout sigle_img_linear;// 单张图片的线性布局
        TextView text_;// 单张图片des
        View digCommentBody;// 这是赞跟评论的整个部分

        public ViewHolder(View convertView) {
            super(convertView);
            likes_icon = (TextView) convertView.findViewById(R.id.likes_icon);
            latest_num_layout = convertView.findViewById(R.id.latest_num_layout);
            comment_num_info = (TextView) convertView.findViewById(R.id.comment_num_info);
            head_icon = (CircleImageView) convertView.findViewById(R.id.head_icon);
            user_name = (TextView) convertView.findViewById(R.id.user_name);
            create_time = (TextView) convertView.findViewById(R.id.create_time);
            comment_linear = convertView.findViewById(R.id.comment_linear);
            comment_tv = (TextView) convertView.findViewById(R.id.comment_tv);
            like_linear = (LinearLayout) convertView.findViewById(R.id.like_linear);
            like_tv = (TextView) convertView.findViewById(R.id.like_tv);
            forum_content = (TextView) convertView.findViewById(R.id.forum_content);
            totle_linear = (LinearLayout) convertView.findViewById(R.id.totle_linear);
            gridview = (GridLayout) convertView.findViewById(R.id.gridview);
            commentListView = (CommentListView) convertView.findViewById(R.id.commentList);
            likesListView = (com.midebex.cjdg.widget.PraiseListView) convertView.findViewById(R.id.praiseListView);
            share_layout = (RelativeLayout) convertView.findViewById(R.id.share_layout);
            share_icon = (ImageView) convertView.findViewById(R.id.share_icon);
            share_content = (TextView) convertView.findViewById(R.id.share_content);
            share_title = (TextView) convertView.findViewById(R.id.share_title);
            video_choose = (JZVideoPlayerStandard) convertView.findViewById(R.id.video_choose);
            single_img = (ImageView) convertView.findViewById(R.id.single_img);
            sigle_img_linear = (RelativeLayout) convertView.findViewById(R.id.sigle_img_linear);
            text_ = (TextView) convertView.findViewById(R.id.text_);
            digCommentBody = convertView.findViewById(R.id.digCommentBody);

            // Fills the three arrays from the id arrays at the same index, so cell j's frame,
            // image and tag label line up.
            for (int i = 0; i < 9; i++) {
                imgview[i] = (ImageView) convertView.findViewById(ImagaId[i]);
                rel[i] = (RelativeLayout) convertView.findViewById(RelId[i]);
                textList[i] = (TextView) convertView.findViewById(TextId[i]);

            }

        }
    }

    /**
     * Click handler bound to one adapter position; the position is fixed at bind time and the post
     * is read from list when the click happens.
     */
    private class ViewListener implements View.OnClickListener {
        private int pos;

        public ViewListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id: the text and the card body open the post, and
            // the avatar opens the author's profile.
            switch (v.getId()) {
                case R.id.forum_content:
                case R.id.totle_linear:
                    Intent intent = new Intent(act, ActivityForumDetail.class);
                    intent.putExtra("info", list.get(pos));
                    // Opens the detail screen with request code 101, passing the whole FourmInfo
                    // under "info"; the result is delivered to the activity because act starts it,
                    // even when the adapter was built from a fragment.
                    act.startActivityForResult(intent, 101);
                    if (act instanceof ActivityForumTopicDetailList) {
                        ((ActivityForumTopicDetailList) act).click_pos = pos;
                    } else if (act instanceof ActivityOnePost) {
                        ((ActivityOnePost) act).click_pos = pos;
                    }
                    // Also records the position on a FragmentLableForm host, in addition to the
                    // activity cases above.
                    if (fra != null && fra instanceof FragmentLableForm) {
                        ((FragmentLableForm) fra).click_pos = pos;
                    }
                    break;
                case R.id.head_icon:
                    // Opens the profile of the post's creator.
                    TurnUtile.turnUserInfo(act, list.get(pos).getCreateUser());
                    break;
            }
        }
    }

    /**
     * Matches the shortest run of non-# characters between two # signs, so "#a# and #b#" gives two
     * topics, "#a#" and "#b#".
     */
    private static final String topicRegex = "#([^#]+?)#"; // 话题

    /**
     * 说明：帖子分享里面链接 or 话题数据 填充
     *遍历所有匹配项，找出指定的匹配项
     * @param TextView      显示该帖子文本的控件
     * @param fourm_info    该帖子所对应的信息详情
     * @param content       该列表里面这条帖子的文本
     */
    private void setTopicData(TextView TextView, FourmInfo fourm_info, String content) {
        //提取带标签正则 #([^#]+?)#  ——>  #话题标签#
        String topicRegex = "#([^#]+?)#";
        // A null description becomes an empty string, so the matchers and the builder always have
        // text.
        if (content == null) {
            content = "";
        }
        Pattern topic_pattern = Pattern.compile(topicRegex);
        Matcher topic_matcher = topic_pattern.matcher(content);
        // 此处forum_content:SpannableStringBuilder
        SpannableStringBuilder forum_content = new SpannableStringBuilder(content);
        // 取出所有的话题  #([^#]+?)#(带标签的)  topicBeanlist
        final List<ForumTopicResponseBean> topicBeanlist = fourm_info.getToplist();
        //处理url：去掉<a></a>并设置可点击链接
        deleteUrl(act, content, forum_content);
        // filterNum counts link tags before the current topic; each removed pair is 7 characters
        // ("<a>" is 3, "</a>" is 4).
        int filterNum = 0;
        boolean isUrl = false;
        String firstStr = "";

        if (topicBeanlist != null && topicBeanlist.size() > 0) {
            // Topics get spans only when the post carries a topic list; otherwise the text keeps
            // only its link spans.
            while (topic_matcher.find()) {
                String atContent = topic_matcher.group();
                // The raw text up to the end of this topic decides how many link tags were removed
                // before it.
                firstStr = content.substring(0, topic_matcher.end());     //该话题标签及其前面的数据
                if (firstStr.contains("<a>") && firstStr.contains("</a>")) {
                    isUrl = true;
                    // Splitting on the tag pattern leaves one more piece than there are links,
                    // even when the text starts with a link, because the leading empty piece is
                    // kept and the piece ending in '#' is never empty; so filterNum is pieces
                    // minus one.
                    String[] strings = firstStr.split("<a>(.+?)</a>");
                    filterNum = strings.length - 1;
                } else {
                    isUrl = false;
                    filterNum = 0;
                }

                // Worked case: "see <a>a.cn</a> #fun#" has the topic at 16..21 in the raw text
                // with one link before it, so the span goes at 9..14 in the stripped "see a.cn
                // #fun#".
                final int topicStart = isUrl ? (topic_matcher.start() - (filterNum * 7)) : topic_matcher.start();//取得正则的开始位置 & 减去已删除的<a></a>个数*7
                final int topicEnd = isUrl ? (topic_matcher.end() - (filterNum * 7)) : topic_matcher.end();//取得正则的结束位置 & 减去已删除的<a></a>个数*7

                final String tag = topic_matcher.group().replaceAll("#", "");//去掉前后的#
                // Matching ignores '#' on both sides, and only topics named in the post's topic
                // list become clickable; a tag with no match stays plain text.
                for (final ForumTopicResponseBean forumTopicResponseBean : topicBeanlist) {
                    if (TextUtils.isEmpty(forumTopicResponseBean.getTopicName())) {
                        continue;
                    }
                    String beanTag = forumTopicResponseBean.getTopicName().replaceAll("#", "");
                    //制造可点击跳转的话题标签
                    if (tag.equals(beanTag)) {
                        SpannableClickable spannableClickable = new SpannableClickable(act.getResources().getColor(R.color.title_blue)) {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(act, ActivityForumTopicDetailList.class);
                                intent.putExtra("ForumTopicResponseBean", forumTopicResponseBean);
                                act.startActivity(intent);
                            }
                        };
                        // The span colours the tag and opens the topic list screen for that topic
                        // bean when tapped.
                        forum_content.setSpan(spannableClickable, topicStart, topicEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Stops at the first topic with the same name, so a tag never gets two
                        // overlapping spans.
                        break;
                    }
                }
            }
        }
        //刷新Text界面
        TextView.setText(forum_content);
        // Spans in a TextView react to taps only with a movement method set; CircleMovementMethod
        // is installed here for that.
        TextView.setMovementMethod(new CircleMovementMethod(act));
    }

    /**-----------------------------
     * 说明：处理URL to webView
     *-----------------------------
     * @param context               Activity
     * @param content               该帖子所对应的文本内容
     * @param spannableStringBuilder SpannableStringBuilder
     */
    public void deleteUrl(final Context context, final String content, SpannableStringBuilder spannableStringBuilder) {
        //定义url匹配规则
        String topicRegex = "<a>(.+?)</a>";
        //模式匹配
        Pattern pattern = Pattern.compile(topicRegex);
        //取出所有标签
        Matcher matcher = pattern.matcher(content);
        // Number of links already stripped from the builder; every later raw offset is moved left
        // by 7 per link.
        int index = 0;

        while (matcher.find()) {
            // 前面已删除的<a></a>每个占7个字符
            final int start = matcher.start() - index * 7;
            final int end = matcher.end() - index * 7;
            final String url = matcher.group(1);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String urlContent = url; //去掉<a></a>
                    if (urlContent.contains("http") || urlContent.contains("https")) {

                    } else {
                        urlContent = "http://" + urlContent;
                    }
                    TurnUtile.turnWebViewAct(context, "", urlContent);
                }
            };
            // The span is put on the inner text first so it moves with that text when the tags
            // around it are deleted. In "see <a>a.cn</a>" the match is 4..15 and the span covers
            // 7..11.
            spannableStringBuilder.setSpan(clickableSpan, start + 3, end - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Removing "<a>" shifts everything after it left by 3, so the span becomes 4..8.
            spannableStringBuilder.replace(start, start + 3, "");
            // The closing tag now sits at end - 7 to end - 3, which is 8..12 in the example;
            // removing it leaves "see a.cn" with the span on "a.cn".
            spannableStringBuilder.replace(end - 7, end - 3, "");
            index++;
        }
    }

    /**
     * 说明：帖子分享里面所对应的图片 or 标题 or 内容
     *
     * @param forumShareBean
     * @param holder
     */
    private void shareDataBind(final ForumShareBean forumShareBean, ViewHolder holder) {
        // Cards without shared content hide the share block; because holders are recycled, the
        // hide must run on every bind.
        if (forumShareBean == null) {
            holder.share_layout.setVisibility(View.GONE);
        } else {
            holder.share_layout.setVisibility(View.VISIBLE);
            holder.share_content.setText(forumShareBean.getIntro());
            holder.share_title.setText(forumShareBean.getTitle());
            String img = forumShareBean.getImg();
            final String shareType = forumShareBean.getShareType();
            if (!TextUtils.isEmpty(img)) {
                BitmapManager.loadPic(act, img, holder.share_icon);
            }
            holder.share_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //分享类型：0文章、2活动
                    if ("0".equals(shareType)) {
                        // Share type "0" opens the article screen with the shared id as articleId,
                        // "2" opens the activity details with it as actId, and any other type
                        // makes the click do nothing.
                        Intent intent = new Intent(act, ActivityDynamicArticleBack.class);
                        intent.putExtra("name", TextUtil.getContent(act, R.string.article));
                        intent.putExtra("articleId", forumShareBean.getRelationId());
                        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the target
                        // screen forward instead of starting a second one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        act.startActivity(intent);
                    } else if ("2".equals(shareType)) { //分享->活动
                        Intent intent = new Intent(act, ActivityActivitiesDetails.class);
                        intent.putExtra("actId", forumShareBean.getRelationId());
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        act.startActivity(intent);
                    }
                }
            });
        }
    }

    // 没赞数和评论数的隐藏评论赞整体部分
    private void hideShowCommentLike(int likeCount, int comnetCount, ViewHolder holder) {
        // The area stays visible when either count is above zero; only zero likes and zero
        // comments hide it.
        if (likeCount == 0 && comnetCount == 0){
            holder.digCommentBody.setVisibility(View.GONE);
        }else{
            holder.digCommentBody.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the photo viewer for one image of a post. The first constructor argument is the
     * adapter position and is stored as index; the second is the image slot and is stored as
     * position.
     */
    class GridOnclick implements View.OnClickListener {
        private int index;
        private int position;
        private ImageView imageView;

        public GridOnclick(int index, int position) {
            this.index = index;
            this.position = position;

        }

        @Override
        public void onClick(View v) {
            // Looks up the post by adapter position when clicked and opens the viewer at the
            // stored image slot with the post's image list, so GridOnclick(3, 2) shows the third
            // image of the fourth post.
            FourmInfo info = list.get(index);
            TurnUtile.showPhotoLabelList(act, position, info.getImage_list());
        }

    }
}
