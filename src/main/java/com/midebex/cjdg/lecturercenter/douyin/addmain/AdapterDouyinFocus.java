/*
 * Binds a list of short-video entries to full-screen-width cards, each showing the author's
 * avatar, name and relative post time, a scrollable description, like, comment and reward counts,
 * an optional share button and a list-mode video player. Every tap on the avatar, comment, reward
 * or share button, and each like toggle, goes to one InterfaceDouyinClick callback with the bound
 * position and, for some, an extra view the receiver can use to tell cases apart. Autoplay is
 * driven by two fields shared across binds. isFirstLoad starts item 0 on its first bind.
 * currentPosition, set from outside, asks the next bind of that row to play again and is then
 * reset.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.cardrecycle.ScreenUtil;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no copy of the data: the list reference from the constructor is read on each bind and on
 * each count.
 */
public class AdapterDouyinFocus extends RecyclerView.Adapter<AdapterDouyinFocus.ViewHolder> {

    Context context;
    InterfaceDouyinClick clickListener;

    List<InfoDouyinVideo> list = new ArrayList<>();

    /**
     * Stays true until position 0 has been bound once; setFirstLoad(true) re-arms the first-item
     * autoplay.
     */
    private boolean isFirstLoad = true;
    /**
     * -1 means no replay is pending, because adapter positions are never negative and so never
     * match it.
     */
    private int currentPosition = -1;

    public void setFirstLoad(boolean firstLoad) {
        isFirstLoad = firstLoad;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * The list reference is kept as given, so later changes to the caller's list show up in
     * getItemCount and binding once the adapter is notified.
     */
    public AdapterDouyinFocus(Context context, List<InfoDouyinVideo> list, InterfaceDouyinClick clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
        // Built once and shared by every cover load, so each thumbnail shows the default
        // placeholder drawable.
        options = new RequestOptions();
        options.placeholder(R.drawable.bg_douyin_default);
    }

    @NonNull
    @Override
    public AdapterDouyinFocus.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_douyin_foucs, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    private RequestOptions options = null;

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The final position is captured by every listener below, so a click reports the position
        // this holder had when it was bound.
        final InfoDouyinVideo infoDouyinVideo = list.get(position);

        holder.create_time.setText(UtileUse.getFromNow(infoDouyinVideo.getCreateTime()));
        holder.user_name.setText(UtileUse.getUserName(infoDouyinVideo.getLecturerName()));
        ViewUtile.setHeadIcon(context, holder.focus_head, infoDouyinVideo.getIcon());

        holder.focus_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clickListener) {
                    // The avatar, reward and share clicks pass null as the third argument, so the
                    // receiver tells them apart only by the view.
                    clickListener.onViewClick(view, position, null);
                }
            }
        });

        holder.comments_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clickListener) {
                    // Passes the comment-count TextView so the receiver can update the count this
                    // holder shows.
                    clickListener.onViewClick(view, position, holder.comments_num);
                }
            }
        });

        holder.reward_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clickListener) {
                    clickListener.onViewClick(view, position, null);
                }
            }
        });

        holder.share_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clickListener) {
                    clickListener.onViewClick(view, position, null);
                }
            }
        });

        //点赞和取消点赞
        if (1 == infoDouyinVideo.getIsLike()) {
            // Only the value 1 counts as liked; any other value shows the button unliked.
            holder.star_button.setLiked(true);
        } else {
            holder.star_button.setLiked(false);
        }
        //点赞数
        holder.like_tv.setText("" + infoDouyinVideo.getLikenum());
        //打赏数
        holder.reward_num.setText("" + infoDouyinVideo.getRewardNum());
        //评论数
        holder.comments_num.setText("" + infoDouyinVideo.getCommnetnum());

        //描述
        holder.douyin_description.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (UtileUse.notEmpty(infoDouyinVideo.getDescription())) {
            holder.douyin_description.setText(infoDouyinVideo.getDescription());
        } else {
            holder.douyin_description.setText("");
        }

        if (null != infoDouyinVideo.getTagList() && infoDouyinVideo.getTagList().size() > 0) {
            String tags = "";
            for (int i = 0; i < infoDouyinVideo.getTagList().size(); i++) {
                tags += infoDouyinVideo.getTagList().get(i).getTagName() + "  ";
            }
        }

        // Both directions report star_button as the view. A like sends null as the third argument
        // and an unlike sends star_button, which is how the receiver tells the two apart.
        holder.star_button.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (null != clickListener) {
                    clickListener.onViewClick(holder.star_button, position, null);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (null != clickListener) {
                    clickListener.onViewClick(holder.star_button, position, holder.star_button);
                }
            }
        });

        // Only 1 shows the button; any other value uses GONE, which also removes its space from
        // the row.
        if (infoDouyinVideo.getIsShare() == 1) {
            //是否能分享 1可以
            holder.share_bt.setVisibility(View.VISIBLE);
        } else {
            //是否能分享 0不可以
            holder.share_bt.setVisibility(View.GONE);
        }

        //加载视频封面
        if (!TextUtils.isEmpty(infoDouyinVideo.getScreenShot())) {
            // Any address containing "http" anywhere is used as given. Otherwise the name is
            // appended to a fixed base, so "a.jpg" becomes the base followed by "a.jpg".
            if (infoDouyinVideo.getScreenShot().contains("http")) {
                BitmapManager.loadPic(context, infoDouyinVideo.getScreenShot(), holder.ijkVideoView.thumbImageView, options);
            } else {
                BitmapManager.loadPic(context, "http://media.example/" + infoDouyinVideo.getScreenShot(), holder.ijkVideoView.thumbImageView, options);
            }
        } else if (TextUtils.isEmpty(infoDouyinVideo.getScreenShot())) {
            BitmapManager.loadPic(context, "", holder.ijkVideoView.thumbImageView, options);
        }

        //给播放器配置视频地址
        if (!TextUtils.isEmpty(infoDouyinVideo.getVideo()) && infoDouyinVideo.getVideo().contains("http")) {
            holder.ijkVideoView.setUp(infoDouyinVideo.getVideo(), JZVideoPlayerStandard.SCREEN_WINDOW_LIST, "");
        } else if (!TextUtils.isEmpty(infoDouyinVideo.getVideo()) && !infoDouyinVideo.getVideo().contains("http")) {
            holder.ijkVideoView.setUp(MyConst.VIDEO_PATH + infoDouyinVideo.getVideo(), JZVideoPlayerStandard.SCREEN_WINDOW_LIST, "");
        }

        // Called through the player class on every bind, so it is a class-level setting rather
        // than one for this holder.
        JZVideoPlayerStandard.setShowTitleBar(false);
        // Each card is forced to the full screen width, whatever width the inflated layout had.
        int itemWidth = ScreenUtil.getScreenWidth(context);
        LinearLayout.LayoutParams lpjm = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        holder.item_content.setLayoutParams(lpjm);
        LinearLayout.LayoutParams lpVideo = (LinearLayout.LayoutParams) holder.ijkVideoView.getLayoutParams();
        // The video takes 60% of the screen height less 40dp. On a 1920 px screen at density 3
        // that is 1920*6/10 = 1152, minus 120, giving 1032 px. The multiply runs before the
        // integer divide, so no precision is lost early.
        lpVideo.height = ScreenUtil.getScreenHeight(context) * 6 / 10 - ViewUtile.dp2px(40f, context);

        //判断是否第一次，第一个播放
        if (isFirstLoad && position == 0) {
            holder.ijkVideoView.playVideo();
            isFirstLoad = false;
        }
        //当前position的视频重新播放
        if (position == currentPosition && !isFirstLoad) {
            holder.ijkVideoView.playVideo();
            currentPosition = -1;
        }

        //判断是否显示点赞。自己的话点赞取消
        if (TextUtils.equals(infoDouyinVideo.getUserId(), UserManager.getUser().getSysUserId())) {
            holder.star_button.setVisibility(View.GONE);
        } else {
            holder.star_button.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it has to agree with the list at the
        // time the adapter is notified of changes.
        return list.size();
    }

    /**
     * Looks up every child view once per inflated row. Binding then only reassigns content and
     * listeners, because RecyclerView reuses holders for other positions.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private PlayerConfig mPlayerConfig;                         //配置
        View item_content;
        CircleImageView focus_head;                                 //头像
        TextView user_name;                                         //名字
        TextView create_time;                                       //时间
        TextView douyin_description;                                //描述
        LikeButton star_button;                                     //点赞按钮
        TextView like_tv;                                           //点赞数量
        Button comments_bt;                                         //评论按钮
        TextView comments_num;                                      //评论数量
        Button reward_bt;                                           //打赏按钮
        TextView reward_num;                                        //打赏数量
        Button share_bt;                                            //分享按钮
        ImageView cover_img;                                        //视频的封面图片
        JZVideoPlayerStandard ijkVideoView;                         //视频控件

        public ViewHolder(View view) {
            super(view);
            item_content = view.findViewById(R.id.item_content);
            focus_head = view.findViewById(R.id.focus_head);
            user_name = view.findViewById(R.id.user_name);
            create_time = view.findViewById(R.id.create_time);
            douyin_description = view.findViewById(R.id.douyin_description);
            star_button = view.findViewById(R.id.star_button);
            like_tv = view.findViewById(R.id.like_tv);
            comments_bt = view.findViewById(R.id.comments_bt);
            comments_num = view.findViewById(R.id.comments_num);
            reward_bt = view.findViewById(R.id.reward_bt);
            reward_num = view.findViewById(R.id.reward_num);
            share_bt = view.findViewById(R.id.share_bt);
            cover_img = view.findViewById(R.id.cover_img);
            ijkVideoView = view.findViewById(R.id.ijkVideoView);
            // A separate player configuration is built for each holder, with automatic screen
            // rotation and registration with the player manager.
            mPlayerConfig = new PlayerConfig.Builder()
                    .autoRotate()   //自动旋转屏幕
                    .addToPlayerManager()
                    .build();
        }
    }

}
