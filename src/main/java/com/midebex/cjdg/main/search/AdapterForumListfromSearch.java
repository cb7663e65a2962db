/*
 * Binds forum posts (FourmInfo) from a search into RecyclerView rows. Each row shows the author,
 * the time, text with clickable #topic# and <a> links, and either a video, one image or a grid of
 * up to nine. It also shows a shared-content card, a like count with likers, and up to five
 * comments. onBindViewHolder drives all of it: it calls setTopicData (which runs deleteUrl on the
 * same builder first), shareDataBind and moreCommentItemInfo, and wires taps that open other
 * activities or report the row position to the listener from setItemClick. submitLikes toggles a
 * like optimistically, editing the FourmInfo held in list and starting a TaskFormlistLike in the
 * background.
 */
package com.midebex.cjdg.main.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.activity.ActivityActivitiesDetails;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
import com.midebex.cjdg.forum.ActivityForumList;
import com.midebex.cjdg.forum.ActivityUserInfo;
import com.midebex.cjdg.forum.TaskFormlistLike;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.forum.spannable.SpannableClickable;
import com.midebex.cjdg.forum.topic.ActivityForumTopicDetailList;
import com.midebex.cjdg.info.CommentItem;
import com.midebex.cjdg.info.FavortItem;
import com.midebex.cjdg.info.ForumShareBean;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.util.PicFormatPackaging;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.webview.ActivityWebShow;
import com.midebex.cjdg.widget.CommentListView;
import com.midebex.cjdg.widget.PraiseListView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdapterForumListfromSearch extends RecyclerView.Adapter<AdapterForumListfromSearch.ViewHolder> {

    /**
     * Host used to inflate rows, read resources and start activities; video rows cast it to
     * MyActivity.
     */
    private Activity act;

    /**
     * Backing data indexed by adapter position; submitLikes edits its entries in place, so a later
     * rebind shows the toggled like state.
     */
    List<FourmInfo> list;
    /**
     * Row width in pixels, the base for the video height, the single-image size and the grid cell
     * size.
     */
    int Width;
    /**
     * Optional; while null, taps on the row body and text do nothing.
     */
    RecyclerViewItemClickListener listener;

    public AdapterForumListfromSearch(Activity act, List<FourmInfo> list, int width) {
        super();
        this.act = act;
        this.list = list;
        this.Width = width;
    }


    public void setItemClick(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }


    public AdapterForumListfromSearch.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.act).inflate(R.layout.adapter_forum_list2, parent, false);
        return new AdapterForumListfromSearch.ViewHolder(itemView);
    }



    /**
     * Holders are recycled, so every media branch below sets the video, grid and single-image
     * views explicitly; otherwise a previous post's media would stay visible.
     */
    public void onBindViewHolder(final AdapterForumListfromSearch.ViewHolder holder, final int position) {
        final FourmInfo info = this.list.get(position);


        // nameType is a static value set elsewhere; for any value other than "1" or "0" the name
        // view keeps whatever text it had.
        if ("1".equals(ActivityForumList.nameType)) {//真实用户名
            holder.user_name.setText(ViewUtile.getUserName(info.getName()));
        } else if ("0".equals(ActivityForumList.nameType)) {//昵称
            holder.user_name.setText(ViewUtile.getName(info.getNickName()));
        }

        ViewUtile.setHeadIcon(act, holder.head_icon, info.getHeadPic());
        holder.head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TurnUtile.turnUserInfo(act, list.get(position).getCreateUser());
            }
        });
        holder.create_time.setText(UtileUse.getFromNow(info.getCreateDate()));

        holder.like_tv.setText(info.getActivityFavour() + "");
        // A positive favourId means the current user already likes the post; zero or negative
        // means not, the same test submitLikes uses to choose add or cancel.
        if (info.getFavourId() > 0) {
            holder.likes_icon.setTextColor(this.act.getResources().getColor(R.color.user_color));
            holder.like_tv.setTextColor(this.act.getResources().getColor(R.color.user_color));
        } else if (info.getFavourId() == 0 || info.getFavourId() < 0) {
            holder.likes_icon.setTextColor(this.act.getResources().getColor(R.color.title_name_black));
            holder.like_tv.setTextColor(this.act.getResources().getColor(R.color.title_name_black));
        }
        String forumContent = null;
        // Text longer than 100 characters is cut to its first 100 plus "......". Topic and link
        // markup is parsed after the cut, so it is recognised only when it is complete within the
        // kept text.
        if (info.getActivityDescription() != null && info.getActivityDescription().length() > 100) {
            forumContent = info.getActivityDescription().substring(0, 100) + "......";
        } else forumContent = info.getActivityDescription() == null ? "" : info.getActivityDescription();
        setTopicData(holder.forum_content, info, forumContent);
        shareDataBind(info.getShareBean(), holder);
        holder.forum_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {// 文本长按复制
                TextUtil.showPopupwindow(v, act);
                return true;
            }
        });
        holder.totle_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 文本点击进入详情页面
                if (listener != null) listener.OnItemClickListener(position);
            }
        });
        holder.forum_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 文本点击进入详情页面
                if (listener != null) listener.OnItemClickListener(position);
            }
        });
        // A video value starting with "http" (which also covers https) takes priority over images;
        // any other video value falls through to the image branches.
        if (!TextUtil.isEmpty(info.getVideo()) && info.getVideo().startsWith("http")) {
            holder.video_choose.setVisibility(View.VISIBLE);
            holder.gridview.setVisibility(View.GONE);
            holder.sigle_img_linear.setVisibility(View.GONE);
            holder.video_choose.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 16:9 height from the row width less 20dp; e.g. Width 1080 with dip2px(20) = 60 gives
            // 1020 * 9 / 16 = 573 px after integer division.
            holder.video_choose.getLayoutParams().height = (Width - UtileUse.dip2px(20)) * 9 / 16;
            holder.video_choose.setUp(info.getVideo(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");

            ((MyActivity) act).initCountlyVideoListern(holder.video_choose, info.getVideo());

            BitmapManager.loadPic(act,
                    FileManager.getPublicURL(info.getVideo(), FileManager.Type.img_video_16_9), holder.video_choose.thumbImageView);
        } else {
            // Images count only when the first entry is non-null and not blank; otherwise all
            // three media views are hidden.
            if ((info.getImage_arr().length > 0) && (info.getImage_arr()[0] != null) && UtileUse.notEmpty(info.getImage_arr()[0].trim())) {
                holder.video_choose.setVisibility(View.GONE);
                if (info.getImage_arr().length == 1) {
                    holder.gridview.setVisibility(View.GONE);
                    holder.sigle_img_linear.setVisibility(View.VISIBLE);
                    holder.sigle_img_linear.setOnClickListener(new GridOnclick(position, 0));

                    // Division happens before multiplying; e.g. Width 1080 gives 1080 / 3 * 2 - 50
                    // = 670 and 670 - 10 = 660.
                    BitmapManager.loadIntoUseFitWidth(act,
                            FileManager.getPublicURL(info.getImage_arr()[0], FileManager.Type.img_w640),
                            holder.single_img, Width / 3 * 2 - 50, Width / 3 * 2 - 60);
                    // image_list is read in parallel with image_arr; the tag label shows when the
                    // first image entry has tags.
                    if ((info.getImage_list() != null) && (info.getImage_list().get(0) != null) && info.getImage_list().get(0).isHasTags()) {
                        holder.text_.setVisibility(View.VISIBLE);
                    } else {
                        holder.text_.setVisibility(View.GONE);
                    }
                } else {//多张布局
                    holder.sigle_img_linear.setVisibility(View.GONE);
                    holder.gridview.setVisibility(View.VISIBLE);
                    // Cell width, cell height and the image URL type come from setPicPadding,
                    // given the width less 77dp and the image count.
                    PicFormatPackaging pic = TextUtil.setPicPadding(Width - UtileUse.dip2px(77), info.getImage_arr().length);
                    int Width_ = pic.getPic_width();
                    int Heigth_ = pic.getPic_hight();
                    FileManager.Type type = pic.getType();
                    // All nine slots are visited so that slots past the image count are hidden in
                    // a recycled holder; a post with more than nine images shows only the first
                    // nine.
                    for (int i = 0; i < 9; i++) {
                        if (i < info.getImage_arr().length) {
                            holder.rel[i].setVisibility(View.VISIBLE);
                            holder.rel[i].getLayoutParams().width = Width_;
                            holder.rel[i].getLayoutParams().height = Heigth_;
                            TextUtil.setImageLayout(holder.rel[i], i, info.getImage_arr().length, act, true);
                            // Arguments are the row position, then the image index within the
                            // post.
                            holder.rel[i].setOnClickListener(new GridOnclick(position, i));
                            BitmapManager.loadListPic(act, FileManager.getPublicURL(info.getImage_arr()[i], type), holder.imgview[i]);
                            if ((info.getImage_list() != null) && (info.getImage_list().get(i) != null) && info.getImage_list().get(i).isHasTags()) {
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
                holder.gridview.setVisibility(View.GONE);
                holder.video_choose.setVisibility(View.GONE);
                holder.sigle_img_linear.setVisibility(View.GONE);
            }
        }

        holder.likesListView.setContext(act);
        // The limit follows the post's total like count, not the size of the liker list.
        holder.likesListView.setDataLimitNum(info.getActivityFavour());
        if (info.getFavortItemList() != null) {   //如果不为空，进行更新操作
            holder.likesListView.setDatas(info.getFavortItemList());
            if (info.getFavortItemList().size() > 0) {
                holder.likesListView.setVisibility(View.VISIBLE);
            } else {
                holder.likesListView.setVisibility(View.GONE);
            }
        } else if (info.getFavortItemList() == null) {
            holder.likesListView.setVisibility(View.GONE);
        }
        holder.like_linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitLikes(holder, info);
            }
        });
        // Zero shows the comment label and a positive count shows the number.
        if (info.getNum() == 0) {
            holder.comment_tv.setText(TextUtil.getContent(act, R.string.comment));
        } else if (info.getNum() > 0) {
            holder.comment_tv.setText(info.getNum() + "");
        }
        holder.commentListView.setContext(act);
        List<CommentItem> bbsCommitList = info.getBbsTopicReply();
        if (bbsCommitList != null && bbsCommitList.size() > 0) {
            holder.commentListView.setDatas(bbsCommitList);
            holder.commentListView.setVisibility(View.VISIBLE);
        } else {
            holder.commentListView.setVisibility(View.GONE);
        }

        // Caps the visible comments at five and decides whether the see-all line shows.
        moreCommentItemInfo(holder.commentListView, holder.comment_num_info, info);
        holder.likesListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
            @Override
            public void onClick(int position2) {
                // Only the first five likers open a profile when tapped.
                if (info.getFavortItemList() != null && info.getFavortItemList().get(position2) != null && position2 < 5) {
                    Intent i = new Intent(act,

                            ActivityUserInfo.class);
                    i.putExtra("sysUserId", info.getFavortItemList().get(position2).getCreateUser());
                    act.startActivity(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches every view of one row. The three arrays hold the nine grid slots, each with its
     * container, image and tag label at the same index.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView[] imgview = new ImageView[9];
        TextView[] textList = new TextView[9];
        RelativeLayout[] rel = new RelativeLayout[9];
        TextView likes_icon;
        TextView comment_num_info;
        CircleImageView head_icon;
        TextView user_name;
        TextView create_time;
        LinearLayout comment_linear;
        TextView comment_tv;
        LinearLayout like_linear;
        TextView like_tv;
        TextView forum_content;
        LinearLayout totle_linear;
        GridLayout gridview;
        CommentListView commentListView;
        PraiseListView likesListView;
        RelativeLayout share_layout;
        ImageView share_icon;
        TextView share_content;
        TextView share_title;
        JZVideoPlayerStandard video_choose;
        ImageView single_img;
        RelativeLayout sigle_img_linear;
        TextView text_;


        public ViewHolder(View itemView) {
            super(itemView);
            likes_icon = (TextView) itemView.findViewById(R.id.likes_icon);
            comment_num_info = (TextView) itemView.findViewById(R.id.comment_num_info);
            head_icon = (CircleImageView) itemView.findViewById(R.id.head_icon);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            create_time = (TextView) itemView.findViewById(R.id.create_time);
            comment_linear = (LinearLayout) itemView.findViewById(R.id.comment_linear);
            comment_tv = (TextView) itemView.findViewById(R.id.comment_tv);
            like_linear = (LinearLayout) itemView.findViewById(R.id.like_linear);
            like_tv = (TextView) itemView.findViewById(R.id.like_tv);
            forum_content = (TextView) itemView.findViewById(R.id.forum_content);
            totle_linear = (LinearLayout) itemView.findViewById(R.id.totle_linear);
            gridview = (GridLayout) itemView.findViewById(R.id.gridview);
            commentListView = (CommentListView) itemView.findViewById(R.id.commentList);
            likesListView = (PraiseListView) itemView.findViewById(R.id.praiseListView);
            share_layout = (RelativeLayout) itemView.findViewById(R.id.share_layout);
            share_icon = (ImageView) itemView.findViewById(R.id.share_icon);
            share_content = (TextView) itemView.findViewById(R.id.share_content);
            share_title = (TextView) itemView.findViewById(R.id.share_title);
            video_choose = (JZVideoPlayerStandard) itemView.findViewById(R.id.video_choose);
            single_img = (ImageView) itemView.findViewById(R.id.single_img);
            sigle_img_linear = (RelativeLayout) itemView.findViewById(R.id.sigle_img_linear);
            text_ = (TextView) itemView.findViewById(R.id.text_);
            // The id arrays are instance fields of the adapter, initialised when the adapter was
            // built, so this inner class can read them here.
            for (int i = 0; i < 9; i++) {
                imgview[i] = (ImageView) itemView.findViewById(ImagaId[i]);
                rel[i] = (RelativeLayout) itemView.findViewById(RelId[i]);
                textList[i] = (TextView) itemView.findViewById(TextId[i]);
            }

        }

    }

    /**
     * Opens the photo viewer on one image of a post. The constructor's first argument is the row
     * position (stored as index) and its second is the image index (stored as position). The post
     * is read from list at tap time.
     */
    class GridOnclick implements View.OnClickListener {
        private int index;
        private ImageView imageView;
        private int position;

        public GridOnclick(int index, int i) {
            this.index = index;
            this.position = i;
        }

        @Override
        public void onClick(View v) {
            FourmInfo info = list.get(this.index);
            TurnUtile.showPhotoLabelList(act, position, info.getImage_list());
        }
    }

    /**
     * Ids of the nine grid slots in display order, 0 to 8, used by ViewHolder to fill its arrays.
     */
    private int[] ImagaId = {R.id.img_0, R.id.img_1, R.id.img_2
            , R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7, R.id.img_8}
            , RelId = {R.id.rel_0, R.id.rel_1, R.id.rel_2
            , R.id.rel_3, R.id.rel_4, R.id.rel_5, R.id.rel_6, R.id.rel_7, R.id.rel_8}
            , TextId = {R.id.text_0, R.id.text_1, R.id.text_2
            , R.id.text_3, R.id.text_4, R.id.text_5, R.id.text_6, R.id.text_7, R.id.text_8};

    /**
     * Hides comment children from index 5 on, so at most five show. If the reply list exists and
     * getNum() exceeds five, it shows a see-all line built as see_all + count + count_comment;
     * e.g. getNum() 8 puts 8 between the two strings. The count comes from getNum, not the list
     * size.
     */
    private void moreCommentItemInfo(CommentListView commentListView, TextView comment_num_info, FourmInfo info) {
        List<CommentItem> par = info.getBbsTopicReply();
        int childCount = commentListView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (i > (4)) {
                View view = commentListView.getChildAt(i);
                view.setVisibility(View.GONE);
            }
        }
        if (par != null) {
            int size = info.getNum();
            if (size > 5) {
                comment_num_info.setVisibility(View.VISIBLE);
                comment_num_info.setText(TextUtil.getContent(act, R.string.see_all) + info.getNum() + TextUtil.getContent(act, R.string.count_comment));
            } else if (size <= 5) {
                comment_num_info.setVisibility(View.GONE);
            }
        } else {
            comment_num_info.setVisibility(View.GONE);
        }

    }

    /**
     * Toggles the current user's like. The request task starts on the thread pool and the counts,
     * colours and liker list change at once without waiting for it. editType "1" adds and "2"
     * cancels, with the activity id used as both topic id and relation id.
     */
    private void submitLikes(final ViewHolder holder, FourmInfo info) {
        ViewUtile.annimateSuofang(holder.likes_icon);
        List<FavortItem> list;
        if (info.getFavourId() <= 0) {
            TaskFormlistLike task = new TaskFormlistLike();
            task.setServiceCode(1);
            task.setEditType("1");//1新增2取消
            task.setTopicId(info.getActivityId());
            task.setFavourType("1");
            task.setFavourRelId(info.getActivityId());
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // The count goes up by one; e.g. 4 becomes 5, and both icon and count turn user_color.
            info.setActivityFavour(info.getActivityFavour() + 1);
            holder.like_tv.setText(info.getActivityFavour() + "");
            holder.likes_icon.setTextColor(act.getResources().getColor(R.color.user_color));
            holder.like_tv.setTextColor(act.getResources().getColor(R.color.user_color));
            list = info.getFavortItemList();
            FavortItem item = new FavortItem();
            item.setName(UserManager.getUser().getName());
            item.setNickName(UserManager.getUser().getNickName());
            item.setCreateUser(UserManager.getUser().getSysUserId());
            item.setHeadPic(UserManager.getUser().getHeadPic());
            item.setFavourRelId(info.getActivityId());
            // A favourId of 1 marks the post as liked, so the next tap takes the cancel branch.
            info.setFavourId(1);
            // A missing liker list is created and stored back on info, so later binds see the new
            // entry.
            if (list == null) {
                list = new ArrayList<FavortItem>();
                info.setFavortItemList(list);
            }
            list.add(item);
            holder.likesListView.setDataLimitNum(info.getActivityFavour());
            holder.likesListView.setDatas(list);
            holder.likesListView.setVisibility(View.VISIBLE);
        } else {
            TaskFormlistLike task = new TaskFormlistLike();
            task.setServiceCode(1);
            task.setEditType("2");//1新增2取消
            task.setTopicId(info.getActivityId());
            task.setFavourType("1");
            task.setFavourRelId(info.getActivityId());
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            info.setActivityFavour(info.getActivityFavour() - 1);
            holder.like_tv.setText(info.getActivityFavour() + "");
            holder.likes_icon.setTextColor(act.getResources().getColor(R.color.title_name_black));
            holder.like_tv.setTextColor(act.getResources().getColor(R.color.title_name_black));
            list = info.getFavortItemList();
            // Reset even when no own entry is found below, so the next tap adds again.
            info.setFavourId(0);
            if (list != null) {
                FavortItem item = null;
                // Only the first entry whose creator equals the current user's id is removed.
                for (int i = 0; i < list.size(); i++) {
                    FavortItem favortItem = list.get(i);
                    if (UserManager.getUser().getSysUserId().equals(favortItem.getCreateUser())) {
                        item = favortItem;
                        break;
                    }
                }
                if (item != null) {
                    list.remove(item);
                }
                holder.likesListView.setDataLimitNum(info.getActivityFavour());
                holder.likesListView.setDatas(list);
                // The liker row hides once its last entry is removed.
                holder.likesListView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }


    /**
     * Lazy match of non-# characters: "#a##b#" yields "#a#" then "#b#", and an empty "##" never
     * matches.
     */
    private static final String topicRegex = "#([^#]+?)#";// 匹配话题的正则表达式

    /**
     * Builds the row text. deleteUrl first strips <a></a> tags from the builder and makes their
     * contents clickable. Then each #topic# whose name is in the post's toplist gets a span that
     * opens that topic's detail list. The matcher runs on the untouched string, so its offsets are
     * corrected for the removed tags.
     */
    private void setTopicData(TextView tvForumContent, FourmInfo bean, String forumContent) {
        if (forumContent == null) {
            forumContent = "";
        }
        Pattern pattern = Pattern.compile(topicRegex);
        Matcher matcher = pattern.matcher(forumContent.toString());
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(forumContent);
        List<ForumTopicResponseBean> toplist = bean.getToplist();
        deleteUrl(act, forumContent, ssBuilder);
        // Without a topic list no topic spans are added, but the link spans from deleteUrl remain.
        if (toplist != null && toplist.size() > 0) {
            // 增加链接点击事件
            for (; matcher.find(); ) {
                String name = matcher.group();// 如：#哈哈3# 或者 #哈哈 2#
                for (int i = 0; i < toplist.size(); i++) {
                    final ForumTopicResponseBean data = toplist.get(i);
                    if (TextUtils.isEmpty(data.getTopicName()))
                        continue;
                    // Names are compared with every '#' removed, and the first matching toplist
                    // entry wins.
                    String tagName = data.getTopicName().replaceAll("#", "");
                    if (!name.replaceAll("#", "").equals(tagName))
                        continue;

                    int count = 0;
                    // count is the number of <a>…</a> pairs before the end of this topic, and each
                    // pair removed 7 characters from the builder. E.g. for "a <a>x</a> #t#" the
                    // split gives ["a ", " #t#"], so count is 1 and the match at 11..14 is spanned
                    // at 4..7, where "#t#" sits in "a x #t#".
                    String subSequence = forumContent.substring(0, matcher.end());
                    // 网址字符串中包含<a>和</a>标签，需要将其在长度中减去
                    if (subSequence.contains("<a>") && subSequence.contains("</a>")) {
                        count = subSequence.split("<a>(.+?)</a>").length - 1;
                    }
                    SpannableClickable clickable = new SpannableClickable(
                            act.getResources().getColor(R.color.title_blue)) {
                        public void onClick(View widget) {
                            Intent i = new Intent(act, ActivityForumTopicDetailList.class);
                            i.putExtra("ForumTopicResponseBean", data);
                            act.startActivity(i);
                        }
                    };
                    ssBuilder.setSpan(clickable, matcher.start() - 7 * count, matcher.end() - 7 * count,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }

            }
        }
        tvForumContent.setText(ssBuilder);
        // Clickable spans receive taps only with a movement method set on the view;
        // CircleMovementMethod provides it here.
        tvForumContent.setMovementMethod(new CircleMovementMethod(act));
    }

    /**
     * Removes each <a> and </a> tag from stringBuilder and puts a ClickableSpan over the text
     * between them that opens ActivityWebShow. Matches come from the untouched string, so j * 7
     * shifts each by the 3 + 4 characters already removed per earlier pair.
     */
    public void deleteUrl(final Context context, final String string, SpannableStringBuilder stringBuilder) {
        String regex = "<a>(.+?)</a>";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(string);
        // j:用于记录标记的个数
        for (int j = 0; m.find(); j++) {
            final int start = m.start() - j * 7;
            final int end = m.end() - j * 7;
            // 链接文本取自原始字符串，不受已删除标签的偏移影响
            final String linkText = m.group(1);

            ClickableSpan c = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, ActivityWebShow.class);
                    String substring = linkText;
                    if (substring.contains("http") || substring.contains("https")) {
                        intent.putExtra("url", substring);
                    } else {
                        intent.putExtra("url", "http://" + substring);
                    }
                    context.startActivity(intent);
                }
            };
            // The span is set before the deletions so the builder shifts it with the text. E.g.
            // "go <a>x.com</a> now": the span goes on 6..11, 3..6 is removed, then 8..12, leaving
            // "x.com" spanned at 3..8.
            stringBuilder.setSpan(c, start + 3, end - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.replace(start, start + 3, "");
            // With the 3-character <a> gone, the 4-character closing tag now starts at end - 7 and
            // ends at end - 3.
            stringBuilder.replace(end - 7, end - 3, "");
        }
    }

    /**
     * No share bean hides the card. Share type "0" opens an article and "2" an activity detail,
     * both passing relationId; with any other type the tap does nothing.
     */
    private void shareDataBind(final ForumShareBean bean, ViewHolder holder) {
        if (bean == null) {
            holder.share_layout.setVisibility(View.GONE);
            return;
        }
        holder.share_layout.setVisibility(View.VISIBLE);
        holder.share_content.setText(bean.getIntro());
        holder.share_title.setText(bean.getTitle());
        final String img = bean.getImg();
        final String shareType = bean.getShareType();
        // With an empty image URL, share_icon is not reloaded and keeps its current drawable.
        if (!TextUtils.isEmpty(img))
            BitmapManager.loadPic(act, img, holder.share_icon);
        holder.share_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if ("0".equals(shareType)) {
                    Intent intent = new Intent(act, ActivityDynamicArticleBack.class);
                    intent.putExtra("name", TextUtil.getContent(act, R.string.article));
                    intent.putExtra("articleId", bean.getRelationId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("tag", 4);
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
