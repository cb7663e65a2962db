/*
 * Binds each InfoDouyinVideo in a caller-owned list to a full-screen item view with a thumbnail,
 * author, title, description, tags, counters, and buttons for follow, like, comment, reward and
 * share. onBindViewHolder queues the item's video with PreloadManager and records the position in
 * the holder. onViewDetachedFromWindow uses that recorded position to cancel the same preload.
 * Listeners change the bean in place and start background tasks to sync, so a later rebind shows
 * the changed state. The effective flag blocks most interactions, and a non-empty replyCommId
 * makes each bind open the comment dialog.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LectureCenterTagBean;
import com.midebex.cjdg.lecturercenter.TaskLectureDelLike;
import com.midebex.cjdg.lecturercenter.douyin.FragmentComments;
import com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskAddLectureFocus;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskDelLecturerFans;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskLectureLike;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskShareContent;
import com.midebex.cjdg.lecturercenter.douyin.util.catchs.PreloadManager;
import com.midebex.cjdg.lecturercenter.douyin.wight.TikTokView;
import com.midebex.cjdg.util.BaseAtAndTime;
import com.midebex.cjdg.util.DataBindUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.dbutil.Note;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.dialog.ShareDialog;
import com.midebex.cjdg.view.dialog.ShareResultDialog;
import com.midebex.cjdg.view.tagview.FlowLayout;
import com.midebex.cjdg.view.tagview.TagAdapter;
import com.midebex.cjdg.view.tagview.TagFlowLayout;
import com.bumptech.glide.request.RequestOptions;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.ViewHolder> {
    /**
     * The adapter keeps the caller's list reference without copying it. Listeners edit these beans
     * in place, and getItemCount reads the list size on every call.
     */
    private List<InfoDouyinVideo> mVideoBeans;
    /**
     * Shared by all holders and set only on detach. Once set it stays non-null, so a detach whose
     * recorded position is past the list end removes the previously stored path again.
     */
    private String preloadVideoPath = null;
    private Context context;
    private BaseFragment fra;
    /**
     * Passed unchanged to every FragmentComments dialog built here; the adapter does not use it
     * for its own layout.
     */
    private int Hight;
    /**
     * When true, taps on the head icon, comments and reward do nothing, follow and like toggles
     * are reverted, and repeated-click likes are ignored. Share and tag taps still work.
     */
    private boolean effective;
    /**
     * Built from the fragment's activity and used only for tag chips; item views are inflated with
     * the parent's context.
     */
    private LayoutInflater inflater;
    private boolean isVideo;
    /**
     * May stay null, and reward taps then do nothing.
     */
    private InterfaceGold interfaceGold;
    /**
     * Null when the first constructor is used. When non-empty, every bind opens the comment
     * dialog, and every dialog gets this value in its arguments.
     */
    String replyCommId;

    /**
     * Time of the last counted share success. A success less than 200 ms after it is ignored:
     * success at 1000 counts and sets 1000, success at 1150 (gap 150) is skipped, success at 1300
     * counts.
     */
    private long sharetime = 0;

    public void setVideo(boolean _isVideo) {
        isVideo = _isVideo;
    }


    public void setInterfaceGold(InterfaceGold interfaceGold) {
        this.interfaceGold = interfaceGold;
    }

    /**
     * The context is taken from fra.getActivity() at construction, so the fragment needs its
     * activity at that point. The inflater, dialogs and activity starts all use that one context.
     */
    public TikTokAdapter(List<InfoDouyinVideo> mVideoBeans, BaseFragment fra, int hight, boolean effective) {
        this.mVideoBeans = mVideoBeans;
        this.context = fra.getActivity();
        this.fra = fra;
        Hight = hight;
        this.effective = effective;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Same as the first constructor, except that a non-empty replyCommId makes every bind open the
     * comment dialog.
     */
    public TikTokAdapter(List<InfoDouyinVideo> mVideoBeans, BaseFragment fra, int hight, boolean effective, String replyCommId) {
        this.mVideoBeans = mVideoBeans;
        this.context = fra.getActivity();
        this.fra = fra;
        Hight = hight;
        this.effective = effective;
        this.replyCommId = replyCommId;
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Uses attachToRoot false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_video_main_item, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * 当view退出屏幕的时候，移除该项的预加载任务
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        // Looks up the item through holder.mPosition from the last bind. The size check skips the
        // lookup if the list has shrunk: for a holder bound at 2 after the list drops to 2 items,
        // no new path is computed.
        super.onViewDetachedFromWindow(holder);
        if (mVideoBeans.size() > holder.mPosition) {
            InfoDouyinVideo videoBean = mVideoBeans.get(holder.mPosition);
            // This string must match the one queued in onBindViewHolder exactly, or
            // removePreloadTask will not find the task.
            preloadVideoPath = MyConst.VIDEO_PATH + videoBean.getVideo();
        }
        // Null only before the first in-range detach; after that, removal always runs for some
        // path.
        if (preloadVideoPath != null) {
            PreloadManager.getInstance(holder.itemView.getContext()).removePreloadTask(preloadVideoPath);
        }
    }


    @SuppressLint({"CheckResult", "ClickableViewAccessibility", "WrongConstant"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int mPosition) {
        // Every bind reattaches all listeners, replacing those from the holder's previous item.
        // Each lambda captures this item's bean and this holder.
        final InfoDouyinVideo infoDouyinVideo = mVideoBeans.get(mPosition);
        // Opens the dialog during binding, not on a tap, so each bound item opens one dialog. The
        // dialog is built but only shown when the context is a BaseActivity.
        if (!TextUtil.isEmpty(replyCommId)) {
            FragmentComments fcomments = new FragmentComments(infoDouyinVideo, Hight, holder.comments_num);
            fcomments.setStyle(R.style.dialog_douyin, R.style.FullScreen);
            Bundle mBundle = new Bundle();
            mBundle.putString("replyCommId", replyCommId);
            fcomments.setArguments(mBundle);
            if (context instanceof BaseActivity) {
                fcomments.show(((BaseActivity) context).getSupportFragmentManager(), "Dialog");
            }
        }

        // Queues a preload keyed by MyConst.VIDEO_PATH plus the video value, together with this
        // position; the detach handler cancels it with the same key.
        PreloadManager.getInstance(context).addPreloadTask(MyConst.VIDEO_PATH + infoDouyinVideo.getVideo(), mPosition);

        RequestOptions options = new RequestOptions();
        options.fitCenter();
        // A black placeholder shows until the thumbnail loads.
        options.placeholder(android.R.color.black);
        // The thumbnail URL is built from the video field through getPublicURL with type
        // img_video_offset0, not from a separate image field.
        BitmapManager.loadPic(context, FileManager.getPublicURL("http://media.example/" + infoDouyinVideo.getVideo()
                , FileManager.Type.img_video_offset0), holder.mThumb, options);
        // Recorded so that onViewDetachedFromWindow can find this item later. It changes only on
        // rebind, not when items move.
        holder.mPosition = mPosition;

        holder.user_name.setText("@" + infoDouyinVideo.getLecturerName());
        if(isVideo){
            holder.add_time.setText(UtileUse.getFromNow(infoDouyinVideo.getCreateTime()));
        }else{
            holder.add_time.setText(UtileUse.getFromNow(infoDouyinVideo.getCreateTime()));
        }
        BaseAtAndTime myAtAndTime = new BaseAtAndTime();
        // A title that fails UtileUse.notEmpty is replaced by an empty string before formatting.
        myAtAndTime.setCont(UtileUse.notEmpty(infoDouyinVideo.getContentTitle()) ? infoDouyinVideo.getContentTitle() : "");
        DataBindUtil.setAtTextColor(holder.douyin_title, myAtAndTime);

        ViewUtile.setHeadIcon(context, holder.head_icon, infoDouyinVideo.getIcon());

        holder.head_icon.setOnClickListener((view) -> {
            if (effective) {
                return;
            }
            // Opens the author's profile using both the user id and the lecture id.
            TurnUtile.turnDouyinUserInfo(context, infoDouyinVideo.getUserId(), infoDouyinVideo.getLectureId());
        });

        holder.comments_bt.setOnClickListener((view) -> {
            if (effective) {
                return;
            }
            // Each tap builds a new dialog and passes replyCommId, even when it is null.
            FragmentComments fcomments = new FragmentComments(infoDouyinVideo, Hight, holder.comments_num);
            fcomments.setStyle(R.style.dialog_douyin, R.style.FullScreen);
            Bundle mBundle = new Bundle();
            mBundle.putString("replyCommId", replyCommId);
            fcomments.setArguments(mBundle);
            if (context instanceof BaseActivity) {
                fcomments.show(((BaseActivity) context).getSupportFragmentManager(), "Dialog");
            }
        });

        holder.reward_bt.setOnClickListener((view) -> {
            if (effective) {
                return;
            }
            if (interfaceGold != null) {
                // TextUtils.equals treats two nulls as equal. The author of the video gets
                // showPreviewDialog for the content, and any other viewer triggers addAuthorGold.
                if (TextUtils.equals(infoDouyinVideo.getUserId(), UserManager.getUser().getSysUserId())) {
                    interfaceGold.showPreviewDialog(infoDouyinVideo.getContentId());
                } else {
                    interfaceGold.addAuthorGold();
                }
            }
        });

        // Sharing is not blocked by effective.
        holder.share_bt.setOnClickListener((view) -> {
            ShareDialog sharedialog = new ShareDialog(context);
            // The share image is the same thumbnail URL used for mThumb.
            String video = FileManager.getPublicURL("http://media.example/" + infoDouyinVideo.getVideo(), FileManager.Type.img_video_offset0);
            sharedialog.shareDataConfig(infoDouyinVideo.getContentTitle(), infoDouyinVideo.getDescription(), video, infoDouyinVideo.getShareUrl(), new ShareResultDialog.ShareResultListener() {
                @Override
                public void shareSucceed(String channel) {
                    // Counts a success only if more than 200 ms have passed since the last counted
                    // one.
                    if (System.currentTimeMillis() - sharetime > 200) {
                        // The visible counter updates 1500 ms later, and it is made visible even
                        // if it was hidden. With shareNum 0, the counter appears and shows 1.
                        holder.share_bt.postDelayed(() -> {
                            holder.shared_num.setVisibility(View.VISIBLE);
                            infoDouyinVideo.setShareNum(infoDouyinVideo.getShareNum() + 1);
                            holder.shared_num.setText(String.valueOf(infoDouyinVideo.getShareNum()));

                        }, 1500);

                        // The sync task starts right away rather than after the delay, and the
                        // timestamp is taken after it starts.
                        new TaskShareContent(infoDouyinVideo.getContentId()).start();
                        sharetime = System.currentTimeMillis();
                    }

                }
            });

            // Forum sharing is always off. When UtileUse.isDeppon is true, three more channels are
            // also turned off.
            sharedialog.setCanShareForum(false);
            if (UtileUse.isDeppon()) {
                sharedialog.setCanShareDingDing(false);
                sharedialog.setCanShareChatGroup(false);
                sharedialog.setCanShareMoreUser(false);
            }
            sharedialog.show();
        });

        // 关注和点赞状态
        if (infoDouyinVideo.getIsfans() == 1) {
            holder.focus_tv.setLiked(true);
        } else {
            holder.focus_tv.setLiked(false);
        }
        if (infoDouyinVideo.getIsLike() == 1) {
            holder.star_button.setLiked(true);
        } else {
            holder.star_button.setLiked(false);
        }
        // Like, reward and comment counts are shown even when zero, unlike the share count.
        holder.like_tv.setText(String.valueOf(infoDouyinVideo.getLikenum()));
        holder.reward_num.setText(String.valueOf(infoDouyinVideo.getRewardNum()));

        holder.comments_num.setText(String.valueOf(infoDouyinVideo.getCommnetnum()));
        // Lets a long description scroll inside its own TextView.
        holder.des_ed.setMovementMethod(ScrollingMovementMethod.getInstance());

        BaseAtAndTime myAtAndTime4 = new BaseAtAndTime();
        // An empty description falls back to a fixed placeholder text.
        myAtAndTime4.setCont(UtileUse.notEmpty(infoDouyinVideo.getDescription()) ? infoDouyinVideo.getDescription() : "暂无描述");
        DataBindUtil.setAtTextColor(holder.des_ed, myAtAndTime4);

        ViewUtile.setHeadIcon(context, holder.head_icon, infoDouyinVideo.getIcon());

        // On down and move, parents are asked not to intercept, so the description scrolls instead
        // of the parent. Up releases this. Returning false lets the TextView still handle each
        // event.
        holder.des_ed.setOnTouchListener((v, event) -> {

            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        //显示 标签
        if (infoDouyinVideo.getTagList() != null && infoDouyinVideo.getTagList().size() > 0) {
            holder.tag_list.setVisibility(View.VISIBLE);
            List<LectureCenterTagBean> tagList = infoDouyinVideo.getTagList();
            holder.tag_list.setAdapter(new TagAdapter<LectureCenterTagBean>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, LectureCenterTagBean s) {
                    TextView tv = (TextView) inflater.inflate(R.layout.item_douyin_tags_view, null);

                    // Only the first tag has the leading icon. The bounds must be set because
                    // setCompoundDrawables uses a drawable's existing bounds, and the else branch
                    // clears the icon from other tags.
                    if (position == 0) {
                        Drawable topDrawable = context.getResources().getDrawable(R.drawable.douyin_tags);
                        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                        tv.setCompoundDrawables(topDrawable, null, null, null);
                    } else {
                        tv.setCompoundDrawables(null, null, null, null);
                    }
                    tv.setText(s.getTagName());
                    return tv;
                }
            });

            // A tag tap opens the search screen with the tag name under "keyStore". Returning true
            // consumes the tap, and effective does not block it.
            holder.tag_list.setOnTagClickListener((view, position, parent) -> {
                LectureCenterTagBean lec = tagList.get(position);
                Intent i = new Intent(context, ActivityDouyinSearchContent.class);
                i.putExtra("keyStore", lec.getTagName());
                context.startActivity(i);
                return true;
            });

        } else {
            holder.tag_list.setVisibility(View.GONE);
        }

        // In effective mode the toggle is forced back. Otherwise isfans is set on the bean and a
        // follow or unfollow task starts with the lecture id.
        holder.focus_tv.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (effective) {
                    holder.focus_tv.setLiked(false);
                    return;
                }
                infoDouyinVideo.setIsfans(1);
                holder.focus_tv.setLiked(true);
                new TaskAddLectureFocus(infoDouyinVideo.getLectureId()).start();
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (effective) {
                    holder.focus_tv.setLiked(true);
                    return;
                }
                infoDouyinVideo.setIsfans(0);
                holder.focus_tv.setLiked(false);
                new TaskDelLecturerFans(infoDouyinVideo.getLectureId()).start();
            }
        });
        // Uses the same author comparison as reward: the follow button is hidden on the viewer's
        // own videos.
        if (TextUtils.equals(infoDouyinVideo.getUserId(), UserManager.getUser().getSysUserId())) {
            holder.focus_tv.setVisibility(View.GONE);
        } else {
            holder.focus_tv.setVisibility(View.VISIBLE);
        }

        // Likes change the count by one in each direction (5 becomes 6, then 5 again). Only a
        // like, not an unlike, posts a Note event.
        holder.star_button.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (effective) {
                    holder.star_button.setLiked(false);
                    return;
                }
                infoDouyinVideo.setIsLike(1);
                infoDouyinVideo.setLikenum(infoDouyinVideo.getLikenum() + 1);
                holder.like_tv.setText("" + infoDouyinVideo.getLikenum());
                new TaskLectureLike(infoDouyinVideo.getContentId()).start();
                EventBus.getDefault().post(new Note());
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (effective) {
                    holder.star_button.setLiked(true);
                    return;
                }
                infoDouyinVideo.setIsLike(0);
                infoDouyinVideo.setLikenum(infoDouyinVideo.getLikenum() - 1);
                holder.like_tv.setText("" + infoDouyinVideo.getLikenum());
                new TaskLectureDelLike(infoDouyinVideo.getContentId()).start();
            }
        });

        // The share button appears only when isShare is 1. The count appears only when it is above
        // zero, so with shareNum 0 the button shows without a number.
        if (infoDouyinVideo.getIsShare() == 1) {
            holder.share_bt.setVisibility(View.VISIBLE);
            if (infoDouyinVideo.getShareNum() > 0) {
                holder.shared_num.setVisibility(View.VISIBLE);
                holder.shared_num.setText(String.valueOf(infoDouyinVideo.getShareNum()));
            } else {
                holder.shared_num.setVisibility(View.GONE);
            }
        } else {
            holder.share_bt.setVisibility(View.GONE);
            holder.shared_num.setVisibility(View.GONE);
        }


        // The TikTokView callback only ever likes, never unlikes. It does nothing if the bean is
        // already liked, and unlike the button it posts no Note event.
        holder.mTikTokView.setClickContinuityeListener((x, y) -> {
            if (effective) {
                return;
            }
            if (1 != infoDouyinVideo.getIsLike()) {
                holder.star_button.setLiked(true);
                infoDouyinVideo.setIsLike(1);

                infoDouyinVideo.setLikenum(infoDouyinVideo.getLikenum() + 1);
                holder.like_tv.setText("" + infoDouyinVideo.getLikenum());
                new TaskLectureLike(infoDouyinVideo.getContentId()).start();
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter. The other methods run only for existing items, so
        // they read the list without a null check.
        return mVideoBeans != null ? mVideoBeans.size() : 0;
    }


    /**
     * Caches the item's subviews. The item view's tag points back to the holder, so code that has
     * only the view can recover it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Position from the last bind; it stays 0 until the first bind.
         */
        public int mPosition;
        public TikTokView mTikTokView;
        TagFlowLayout tag_list;
        ImageView mThumb;
        public FrameLayout mPlayerContainer;
        CircleImageView head_icon;
        LikeButton focus_tv;
        LikeButton star_button;
        TextView like_tv;
        Button comments_bt;
        TextView comments_num;
        Button reward_bt;
        public TextView reward_num;
        TextView des_ed;
        Button share_bt;
        TextView user_name;
        TextView add_time;
        TextView douyin_title;
        TextView shared_num;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setTag(this);
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            tag_list = itemView.findViewById(R.id.tag_list);
            // The thumbnail is looked up inside mTikTokView, so the layout must keep iv_thumb as a
            // descendant of it.
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);
            head_icon = itemView.findViewById(R.id.head_icon);
            focus_tv = itemView.findViewById(R.id.focus_tv);
            star_button = itemView.findViewById(R.id.star_button);
            like_tv = itemView.findViewById(R.id.like_tv);
            comments_bt = itemView.findViewById(R.id.comments_bt);
            comments_num = itemView.findViewById(R.id.comments_num);
            reward_bt = itemView.findViewById(R.id.reward_bt);
            reward_num = itemView.findViewById(R.id.reward_num);
            des_ed = itemView.findViewById(R.id.des_ed);
            share_bt = itemView.findViewById(R.id.share_bt);
            user_name = itemView.findViewById(R.id.user_name);
            add_time = itemView.findViewById(R.id.add_time);
            douyin_title = itemView.findViewById(R.id.douyin_title);
            shared_num = itemView.findViewById(R.id.shared_num);
        }
    }
}
