/*
 * Binds a list of NewVideoDataBean items to RecyclerView rows, each with an inline JZ video
 * player, an author header, like, comment and share controls, and a description and tag section
 * that folds open and shut. Per-row state lives on the bean itself: whether the progress overlay
 * shows, whether the info section is open, the like flag, and the first-load flag used for click
 * counting. Because of this, a recycled row gets its state back when it is bound again. Player
 * listeners change that state as playback starts, restarts, stops and resumes, and server requests
 * go out through TaskVideoClick and TaskVideoLike. The context must be an Activity and also a
 * MyActivity, since binding casts it to both.
 */
package com.midebex.cjdg.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.NewVideoBean;
import com.midebex.cjdg.info.NewVideoDataBean;
import com.midebex.cjdg.info.NewVideoListRequestEntity;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.GroupTagViewNight;
import com.midebex.cjdg.view.dialog.ShareDialog;

import java.util.List;

public class MainVideoListAdapter extends RecyclerView.Adapter<MainVideoListAdapter.ViewHolder> {

    /**
     * Backing data, indexed by position in onBindViewHolder; getItemCount treats a null list as
     * empty.
     */
    private List<NewVideoDataBean> list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * When true, each bind ends by forcing the thumbnail visible; false leaves the thumbnail as
     * the player listeners left it.
     */
    private boolean isShowVideoIcon = false;
    /**
     * Optional; if set, it is told the position before the detail screen opens.
     */
    private RecyclerViewItemClickListener itemClickListener;

    /**
     * The context must be an Activity and a MyActivity, because onBindViewHolder casts it to both.
     */
    public MainVideoListAdapter(List<NewVideoDataBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Takes effect only on later binds; no notify call is made here.
     */
    public void setShowVideoIcon(boolean showVideoIcon) {
        isShowVideoIcon = showVideoIcon;
    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Caches each row's child views once, so binding does no repeated findViewById lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView comment_num/*评论数*/, like_num/*点赞数*/, video_title/*视频标题*/, video_click_num/*播放量*/;
        private CircleImageView head_icon;
        private TextView people_name/*名字*/;
        private JZVideoPlayerStandard video;
        private GroupTagViewNight video_tag/*标签*/;
        private TextView video_info/*视频介绍*/;
        private RelativeLayout share_btn/*分享*/;
        private TextView video_duration/*视频时间*/;
        private RelativeLayout video_pro/*视频进度条背景*/;
        private LinearLayout like;//点赞
        private LinearLayout comment;//评论
        private RelativeLayout content_btn;//视频介绍按钮
        private TextView video_info_icon;//展开视频介绍上箭头
        private TextView share_icon;
        private TextView like_icon;
        private View hot_chose1;

        public ViewHolder(View itemView) {
            super(itemView);
            video = (JZVideoPlayerStandard) itemView.findViewById(R.id.video);
            video_title = (TextView) itemView.findViewById(R.id.hot_video_title);
            head_icon = (CircleImageView) itemView.findViewById(R.id.head_icon);
            people_name = (TextView) itemView.findViewById(R.id.people_name);
            like_num = (TextView) itemView.findViewById(R.id.like_num);
            comment_num = (TextView) itemView.findViewById(R.id.comment_num);
            comment = (LinearLayout) itemView.findViewById(R.id.comment);
            share_btn = (RelativeLayout) itemView.findViewById(R.id.share_btn);
            like = (LinearLayout) itemView.findViewById(R.id.like);
            content_btn = (RelativeLayout) itemView.findViewById(R.id.content_btn);
            video_info_icon = (TextView) itemView.findViewById(R.id.video_info_icon);
            video_info = (TextView) itemView.findViewById(R.id.video_info);
            video_tag = (GroupTagViewNight) itemView.findViewById(R.id.video_tag);
            video_duration = (TextView) itemView.findViewById(R.id.video_duration);
            video_click_num = (TextView) itemView.findViewById(R.id.video_click_num);
            like_icon = (TextView) itemView.findViewById(R.id.like_icon);
            video_pro = (RelativeLayout) itemView.findViewById(R.id.video_pro);
            share_icon = (TextView) itemView.findViewById(R.id.share_icon);
            hot_chose1 = itemView.findViewById(R.id.hot_chose1);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout_* attributes of the item layout are
        // not applied as RecyclerView layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_main_video_list, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // sysVideo may be null; the player setup further down branches on that.
        final NewVideoDataBean bean = list.get(position);
        final NewVideoBean data = bean.getSysVideo();
        /*头像*/
        ViewUtile.setHeadIcon(context, holder.head_icon, bean.getHeadPic());

        holder.comment_num.setText(bean.getCommentNum());
        holder.like_num.setText(bean.getLikeNum());
        holder.video_title.setText(bean.getHotTitle());
        // Set to true here and to false again near the end of this method, so each bind leaves it
        // false.
        holder.video.canShowDownLoad(true);

        // A topFlag of 1 shows the marker view; any other value hides it, which resets rows
        // recycled from a flagged item.
        if (1 == bean.getTopFlag()) {
            holder.hot_chose1.setVisibility(View.VISIBLE);
        } else {
            holder.hot_chose1.setVisibility(View.GONE);
        }

        // With no nickname, the name shown is the user name run through ViewUtile.getUserName.
        if (TextUtils.isEmpty(bean.getNickName())) {
            holder.people_name.setText(ViewUtile.getUserName(bean.getUserName()));
        } else {
            if (!TextUtils.isEmpty(bean.getNickName()))
                holder.people_name.setText(bean.getNickName());
        }
        // The tag type is set before the buttons are added.
        holder.video_tag.setGroupTagType(GroupTagViewNight.GroupTagType.VideoTag);
        holder.video_tag.addButtons(bean.getTags());
        holder.video_info.setText(bean.getHotDes());
        holder.video_click_num.setText(bean.getClickNum() + TextUtil.getContent(context, R.string.play_one));

        //头部 左右间隔为15dp 视频宽高比16/9
        holder.video.getLayoutParams().height = (CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(30.0F, context)) * 9 / 16;

        // The overlay's visibility comes from the bean flag that the player listeners keep up to
        // date, so a recycled row shows the right state.
        if (bean.isShowVideoPro()) {
            holder.video_pro.setVisibility(View.VISIBLE);
        } else {
            if (!bean.isShowVideoPro()) {
                holder.video_pro.setVisibility(View.GONE);
            }
        }
        // Only "0" shows the not-liked icon; any other value, null included, shows the liked icon.
        if ("0".equals(bean.getUserLike())) {
            holder.like_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_like));
        } else {
            if (!"0".equals(bean.getUserLike())) {
                holder.like_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_liked));
            }
        }
        // Tapping the avatar opens the profile of the video's creator.
        holder.head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TurnUtile.turnUserInfo(context, bean.getCreateUser());
            }
        });
        //分享
        if ("1".equals(bean.getIsShare())) {
            holder.share_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_share));
            holder.share_btn.setEnabled(true);
        } else {
            if (!"1".equals(bean.getIsShare())) {
                holder.share_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_unshare));
                holder.share_btn.setEnabled(false);
            }
        }
        // Without sysVideo the player gets an empty URL and a start listener that does nothing,
        // and the duration text is left as it was. The restart, stop and resume listeners are
        // still attached.
        if (data != null) {
            holder.video_duration.setText(data.getDuration());
            // The cover image is preferred and the screenshot is the fallback; if both are empty,
            // no thumbnail load is made.
            if (!TextUtils.isEmpty(bean.getVideoCover())) {
                BitmapManager.loadPic(context, bean.getVideoCover(), holder.video.thumbImageView);
            } else {
                if (TextUtils.isEmpty(bean.getVideoCover()) && !TextUtils.isEmpty(data.getScreenShot())) {
                    BitmapManager.loadPic(context, data.getScreenShot(), holder.video.thumbImageView);
                }
            }
            // The player is set up in list-window mode with an empty title.
            holder.video.setUp(data.getVideoUrl(), JZVideoPlayer.SCREEN_WINDOW_LIST, "");
            ((MyActivity) context).initCountlyVideoListern(holder.video, data.getVideoUrl());
            holder.video.setChangeVideoIcon(true);
            holder.video.setOnVideoStartListener(new JZVideoPlayer.OnVideoStartListener() {
                @Override
                public void onVideoStart() {
                    // Sends a click-count request only on the first start since the last stop (see
                    // onVideoClickConunt), then hides the thumbnail and overlay and stores that on
                    // the bean.
                    onVideoClickConunt(bean, holder);
                    holder.video.thumbImageView.setVisibility(View.GONE);
                    holder.video_pro.setVisibility(View.GONE);
                    holder.video.video_content.setVisibility(View.VISIBLE);
                    bean.setShowVideoPro(false);
                }
            });
        } else {
            // An empty URL is still set, so a recycled row does not keep the previous item's
            // video.
            holder.video.setUp("", JZVideoPlayer.SCREEN_WINDOW_LIST, "");
            holder.video.setOnVideoStartListener(new JZVideoPlayer.OnVideoStartListener() {
                @Override
                public void onVideoStart() {
                }
            });
        }
        // A restart hides the overlay and records that on the bean, so rebinding keeps it hidden.
        holder.video.setOnVideoRestartListener(new JZVideoPlayer.OnVideoRestartListener() {
            @Override
            public void onVideoRestart() {
                holder.video_pro.setVisibility(View.GONE);
                bean.setShowVideoPro(false);
            }
        });
        // A stop sets firstLoad back to true, so the next start counts again. For example, start
        // (counted), pause, resume (not counted), stop, start (counted). It also shows the overlay
        // and thumbnail.
        holder.video.setOnVideoStopListener(new JZVideoPlayer.OnVideoStopListener() {
            @Override
            public void onVideoStop() {
                bean.setFirstLoad(true);
                holder.video_pro.setVisibility(View.VISIBLE);
                holder.video.thumbImageView.setVisibility(View.VISIBLE);
                bean.setShowVideoPro(true);
            }
        });
        // A resume hides the overlay but does not touch firstLoad, so resuming never sends a click
        // count.
        holder.video.setOnVideoResumeListener(new JZVideoPlayer.OnVideoResumeListener() {
            @Override
            public void onVideoResume() {
                holder.video_pro.setVisibility(View.GONE);
                bean.setShowVideoPro(false);
            }
        });

        //点赞
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(bean.getUserLike())) {
                    return;
                }
                if (!TextUtils.isEmpty(bean.getLikeNum())) {
                    int i = Integer.parseInt(bean.getLikeNum()) + 1;
                    bean.setLikeNum(i + "");
                    bean.setUserLike("1");
                    holder.like_num.setText(String.valueOf(i));
                }
                holder.like_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_liked));
                onVideoLike(bean, holder);
            }
        });
        // The listener gets the position captured at bind time, then the detail screen opens with
        // the bean as the "videoBean" extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.OnItemClickListener(position);
                }
                Intent i = new Intent(context, ActivityVideoDetail.class);
                i.putExtra("videoBean", bean);
                context.startActivity(i);
            }
        });
        //分享
        holder.share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(bean.getIsShare())) {
                    return;
                }
                if (data != null) {
                    if (TextUtils.isEmpty(bean.getVideoCover())) {
                        share(bean.getHotTitle(), bean.getHotDes(), data.getScreenShot(), data.getVideoUrl());
                    } else {
                        share(bean.getHotTitle(), bean.getHotDes(), bean.getVideoCover(), data.getVideoUrl());
                    }
                }
            }
        });
        holder.video.canShowDownLoad(false);

        // Restores the info section from the bean. When open, tags show only if the list is
        // non-empty and the description only if it is non-empty; when closed, both are hidden.
        if (bean.isInfoOpen()) {
            holder.video_info_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_info_open));
            if (bean.getTags() == null || bean.getTags().size() == 0) {
                holder.video_tag.setVisibility(View.GONE);
            } else {
                if (bean.getTags() != null && bean.getTags().size() > 0) {
                    holder.video_tag.setVisibility(View.VISIBLE);
                }
            }
            if (TextUtils.isEmpty(bean.getHotDes())) {
                holder.video_info.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(bean.getHotDes()))
                    holder.video_info.setVisibility(View.VISIBLE);
            }
        } else {
            if (!bean.isInfoOpen()) {
                holder.video_info_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_info_close));
                holder.video_tag.setVisibility(View.GONE);
                holder.video_info.setVisibility(View.GONE);
            }
        }
        // Toggles the info section using the same visibility rules as binding and flips the bean
        // flag, so a later rebind matches what the user last chose.
        holder.content_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isInfoOpen()) {
                    holder.video_info_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_info_close));
                    holder.video_info.setVisibility(View.GONE);
                    holder.video_tag.setVisibility(View.GONE);
                    bean.setInfoOpen(false);
                } else {
                    holder.video_info_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_info_open));
                    if (bean.getTags() == null || bean.getTags().size() == 0) {
                        holder.video_tag.setVisibility(View.GONE);
                    } else {
                        if (bean.getTags() != null && bean.getTags().size() > 0) {
                            holder.video_tag.setVisibility(View.VISIBLE);
                        }
                    }
                    if (TextUtils.isEmpty(bean.getHotDes())) {
                        holder.video_info.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(bean.getHotDes()))
                            holder.video_info.setVisibility(View.VISIBLE);
                    }
                    bean.setInfoOpen(true);
                }
            }
        });
        // Only forces the thumbnail visible; it never hides it.
        if (isShowVideoIcon) {
            holder.video.thumbImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a ShareDialog on the adapter's context with the given title, description, image and
     * link, turns off three share targets, and shows it right away.
     */
    private void share(String shareTitle, String shareDescription, String shareImage, String shareUrl) {
        ShareDialog sdialog = new ShareDialog(context);
        //不分享到本板块
        sdialog.setCanShareForum(false);
        sdialog.shareDataConfig(shareTitle, shareDescription, shareImage, shareUrl);
        //不分享给更多用户
        sdialog.setCanShareMoreUser(false);
        //不分享到会话
        sdialog.setCanShareChatGroup(false);
        sdialog.show();
    }

    /**
     * firstLoad is cleared before the request goes out, so further starts before a stop send
     * nothing. On a true response the stored count goes up by one (for example "99" becomes
     * "100"). The text is updated only if the holder is still bound to this same bean, because the
     * row may have been recycled for another item by the time the response arrives.
     */
    private void onVideoClickConunt(final NewVideoDataBean bean, final ViewHolder holder) {
        if (bean.isFirstLoad()) {
            bean.setFirstLoad(false);
            Log.e("页面时长统计", "页面时长统计");
            TaskVideoClick taskVideoClick = new TaskVideoClick();
            NewVideoListRequestEntity entity = new NewVideoListRequestEntity();
            entity.setHotid(bean.getHotId());
            taskVideoClick.setEntity(entity);
            taskVideoClick.setiResponseCallback(new IResponseCallback() {
                @Override
                public void responseCallback(int i, Object s) {
                    if ((boolean) s) {
                        if (!TextUtils.isEmpty(bean.getClickNum())) {
                            int clickNum = Integer.parseInt(bean.getClickNum()) + 1;
                            bean.setClickNum(clickNum + "");
                            int p = holder.getAdapterPosition();
                            if (p != RecyclerView.NO_POSITION && list.get(p) == bean) {
                                holder.video_click_num.setText(clickNum + "次播放");
                            }
                        }
                    }
                }
            });
            taskVideoClick.execute();
        }
    }

    /**
     * Sends like = "1" for the bean's hot id; the row's count and icon were already updated by the
     * click handler before this call.
     */
    private void onVideoLike(final NewVideoDataBean bean, final ViewHolder holder) {
        TaskVideoLike taskVideoLike = new TaskVideoLike();
        NewVideoListRequestEntity entity = new NewVideoListRequestEntity();
        entity.setHotid(bean.getHotId());
        entity.setLike("1");
        taskVideoLike.setEntity(entity);
        taskVideoLike.setiResponseCallback(new IResponseCallback() {
            @Override
            public void responseCallback(int i, Object s) {
                ((Boolean) s).booleanValue();
            }
        });
        taskVideoLike.execute();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so no bind is attempted.
        return list == null ? 0 : list.size();
    }
}
