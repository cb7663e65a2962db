/*
 * Binds each InfoDouyinVideo to a full-screen-width feed item that shows the author header,
 * description, tag chips, the like, comment, reward and share controls, a cover image and a player
 * container sized from the screen height. Taps on the avatar, comment, reward and share buttons go
 * to the InterfaceDouyinClick given to the constructor, and a tap on the player container goes to
 * the OnPlayListener. A like or unlike updates the model and counter at once and then starts
 * TaskLectureLike or TaskLectureDelLike, unless setUnEnable(true) has locked the account. Each
 * bind also queues a video preload in PreloadManager, keyed by the item position.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LectureCenterTagBean;
import com.midebex.cjdg.lecturercenter.TaskLectureDelLike;
import com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskLectureLike;
import com.midebex.cjdg.lecturercenter.douyin.util.catchs.PreloadManager;
import com.midebex.cjdg.util.BaseAtAndTime;
import com.midebex.cjdg.util.DataBindUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.PrepareView2;
import com.midebex.cjdg.view.cardrecycle.ScreenUtil;
import com.midebex.cjdg.view.tagview.FlowLayout;
import com.midebex.cjdg.view.tagview.TagAdapter;
import com.midebex.cjdg.view.tagview.TagFlowLayout;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.component.CompleteView;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.List;

public class AdapterDouyinFocus2 extends RecyclerView.Adapter<AdapterDouyinFocus2.ViewHolder> {

    Context context;
    /**
     * Replaced by the constructor argument, so the adapter works on the caller's own list object;
     * getItemCount reads its size on every call.
     */
    List<InfoDouyinVideo> list = new ArrayList<>();
    InterfaceDouyinClick clickListener;

    /**
     * Stays true until position 0 has been bound once.
     */
    private boolean isFirstLoad = true;
    /**
     * -1 means no position is set; setCurrentPosition sets it, and onBindViewHolder clears it.
     */
    private int currentPosition = -1;
    /**
     * Built once in the constructor with fitCenter and passed to every cover load.
     */
    private RequestOptions options = null;

    /**
     * When true, both like callbacks put the button back to the model's state and show the
     * account-locked toast instead of changing anything.
     */
    public void setUnEnable(boolean unEnable) {
        isUnEnable = unEnable;
    }

    private boolean isUnEnable;
    private LayoutInflater inflater;

    public AdapterDouyinFocus2(Context context, List<InfoDouyinVideo> list, InterfaceDouyinClick clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
        options = new RequestOptions();
        options.fitCenter();
        inflater = LayoutInflater.from(context);
    }

    private OnPlayListener onPlayListener;

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    /**
     * Receives the position of the item whose player container was tapped.
     */
    public interface OnPlayListener {
        void onPlayer(int position);
    }

    public void setFirstLoad(boolean firstLoad) {
        isFirstLoad = firstLoad;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the root's XML layout params are not applied; the bind
        // step sets item_content's width itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_douyin_foucs2, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        // Every listener below captures this bind-time position, so a click can report a stale
        // index if items move without a rebind.
        final int position = i;
        final InfoDouyinVideo infoDouyin = list.get(position);

        /*------------------- 基础字段 -----------------------*/
        holder.create_time.setText(UtileUse.getFromNow(infoDouyin.getCreateTime())); // 时间
        holder.user_name.setText(UtileUse.getUserName(infoDouyin.getLecturerName())); // 用户名字
        holder.start_play.setBackgroundResource(R.drawable.jz_click_play_selector);
        ViewUtile.setHeadIcon(context, holder.focus_head, infoDouyin.getIcon()); // 用户头像
        holder.focus_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // Avatar, reward and share clicks pass null as the third argument; only the
                    // comment click passes its count view, so the receiver can update it.
                    clickListener.onViewClick(view, position, null);
                }
            }
        });
        holder.comments_bt.setOnClickListener(new View.OnClickListener() { // 评论按钮
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onViewClick(view, position, holder.comments_num);
                }
            }
        });
        holder.reward_bt.setOnClickListener(new View.OnClickListener() { // 打赏按钮
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onViewClick(view, position, null);
                }
            }
        });
        holder.share_bt.setOnClickListener(new View.OnClickListener() { // 分享按钮
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onViewClick(view, position, null);
                }
            }
        });

        /*--------------------- 点赞按钮 -------------------------*/
        if (infoDouyin.getIsLike() == 1) { // 是否已点赞
            holder.star_button.setLiked(true);
        } else {
            holder.star_button.setLiked(false);
        }
        // The counts are joined to "" so that setText gets a String; passing an int would be read
        // as a string resource id.
        holder.like_tv.setText(infoDouyin.getLikenum() + "");
        holder.reward_num.setText(infoDouyin.getRewardNum() + "");
        holder.comments_num.setText(infoDouyin.getCommnetnum() + "");
        holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Lets a long description scroll inside its own TextView.
        holder.douyin_description.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (UtileUse.notEmpty(infoDouyin.getDescription())) { // 设置描述内容
            BaseAtAndTime baseAtAndTime = new BaseAtAndTime();
            baseAtAndTime.setCont(infoDouyin.getDescription());
            DataBindUtil.setAtTextColor(holder.douyin_description, baseAtAndTime);
        } else {
            holder.douyin_description.setText("暂无描述");
        }

        /*--------------- 设置tags ---------------------*/
        if (infoDouyin.getTagList() != null && infoDouyin.getTagList().size() > 0) {
            holder.tag_list.setVisibility(View.VISIBLE);
            final List<LectureCenterTagBean> tagList = infoDouyin.getTagList();
            holder.tag_list.setAdapter(new TagAdapter<LectureCenterTagBean>(tagList) {
                @Override
                public View getView(FlowLayout parent, int i, LectureCenterTagBean presonTag) {
                    TextView tv = (TextView) inflater.inflate(R.layout.item_douyin_tags_view, null);
                    // Only the first chip gets the tag icon. setBounds is required because
                    // setCompoundDrawables draws with the bounds as given, and the other chips
                    // clear their drawables explicitly.
                    if (i == 0) {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.douyin_tags);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        tv.setCompoundDrawables(null, null, null, null);
                    }

                    tv.setText(presonTag.getTagName());
                    return tv;
                }
            });

            // Tapping a chip opens ActivityDouyinSearchContent with the tag name under "keyStore".
            // Returning true marks the tap as handled.
            holder.tag_list.setOnTagClickListener((view, position1, parent) -> {
                LectureCenterTagBean bean = tagList.get(position1);
                Intent intent = new Intent(context, ActivityDouyinSearchContent.class);
                intent.putExtra(FragmentDouyinSearch.class.getName(), FragmentDouyinSearch.class.getName());
                intent.putExtra("keyStore",bean.getTagName());
                context.startActivity(intent);
                return true;
            });
        } else {
            holder.tag_list.setVisibility(View.GONE);
        }

        /*----------------------- 点赞功能 --------------------*/
        holder.star_button.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // The locked branch returns before the model changes, so only the button is reset
                // and no request is sent.
                if (isUnEnable) {
                    ToastUtil.toast(context, R.string.tv_text_account_lock_by_admin);
                    holder.star_button.setLiked(infoDouyin.getIsLike() == 1);
                    return;
                }
                // The model and counter change before the request starts, and the request result
                // is not awaited. For example, 5 likes become 6 and isLike becomes 1.
                holder.star_button.setLiked(true);
                infoDouyin.setIsLike(1);
                infoDouyin.setLikenum(infoDouyin.getLikenum() + 1);
                holder.like_tv.setText(infoDouyin.getLikenum() + "");

                new TaskLectureLike(infoDouyin.getContentId()).start();
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (isUnEnable) {
                    ToastUtil.toast(context, R.string.tv_text_account_lock_by_admin);
                    holder.star_button.setLiked(infoDouyin.getIsLike() == 1);
                    return;
                }
                // Mirror of liked: 6 likes become 5, isLike becomes 0, and then the delete request
                // starts.
                infoDouyin.setIsLike(0);
                infoDouyin.setLikenum(infoDouyin.getLikenum() - 1);
                holder.star_button.setLiked(false);
                holder.like_tv.setText(infoDouyin.getLikenum() + "");

                new TaskLectureDelLike(infoDouyin.getContentId()).start();
            }
        });

        /*
         * 显示与否分享按钮
         */
        if (infoDouyin.getIsShare() == 1) {
            holder.share_bt.setVisibility(View.VISIBLE);
        } else {
            holder.share_bt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(infoDouyin.getScreenShot())) {
            // A screenshot containing "http" anywhere is used as a full URL; any other non-empty
            // value is treated as a path on the media host.
            if (infoDouyin.getScreenShot().contains("http")) {
                BitmapManager.loadListPic(context, infoDouyin.getScreenShot(), holder.thumb, options);
            } else {
                BitmapManager.loadListPic(context, "http://media-cdn.example/" + infoDouyin.getScreenShot(),
                        holder.thumb, options);
            }
        } else if (TextUtils.isEmpty(infoDouyin.getScreenShot())) {
            BitmapManager.loadListPic(context, "", holder.thumb, options);
        }

        /*预下载视频*/
        if (!TextUtils.isEmpty(infoDouyin.getVideo()) && infoDouyin.getVideo().contains("http")) { // 完整地址
            PreloadManager.getInstance(context)
                    .addPreloadTask(infoDouyin.getVideo(), position);
        } else if (!TextUtils.isEmpty(infoDouyin.getVideo()) && !infoDouyin.getVideo().contains("http")) {  // 相对路径
            PreloadManager.getInstance(context)
                    .addPreloadTask(MyConst.VIDEO_PATH + infoDouyin.getVideo(), position);
        }

        /*---------------- 修改视频控件样式 --------开始-----------------*/
        LinearLayout.LayoutParams item = null;
        // The item is forced to the screen width on every bind, whatever the parent's width.
        item = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(context), LinearLayout.LayoutParams.MATCH_PARENT);
        holder.item_content.setLayoutParams(item);
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) holder.player_container.getLayoutParams();
        // The multiplication runs before the integer division to keep precision. On a 2000 px tall
        // screen at density 3, the result is 2000*6/10 - 120 = 1080 px.
        mParams.height = ((ScreenUtil.getScreenHeight(context) * 6 / 10) - ViewUtile.dp2px(40.0F, context));
        holder.player_container.setLayoutParams(mParams);

        /*---------------- 修改视频控件样式 --------结束-----------------*/

        if (isFirstLoad && position == 0) {
            isFirstLoad = false;
        }
        if (position == currentPosition && !isFirstLoad) {
            currentPosition = -1;
        }

        // TextUtils.equals also treats two nulls as equal, so an item with no userId hides the
        // star when the current user's sysUserId is null as well.
        if (TextUtils.equals(infoDouyin.getUserId(), UserManager.getUser().getSysUserId())) { // 本人不能点赞，就干掉小星星
            holder.star_button.setVisibility(View.GONE);
        } else {
            holder.star_button.setVisibility(View.VISIBLE);
        }

        holder.player_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPlayListener != null) {
                    onPlayListener.onPlayer(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CompleteView complete_view;
        FrameLayout player_container; // 视频视图
        PrepareView2 prepare_view;

        CircleImageView focus_head; // 头像
        TextView user_name; // 用户名字
        TextView create_time; // 创建时间
        TextView douyin_description; // 描述
        LikeButton star_button; // 点赞按钮
        TextView like_tv; // 点赞数字
        Button comments_bt; // 评论按钮
        TextView comments_num; // 评论数字
        Button reward_bt; // 打赏按钮
        TextView reward_num; // 打赏数字
        Button share_bt; // 分享按钮
        ImageView cover_img; // 封面
        TagFlowLayout tag_list; // 标签
        ImageView thumb; // 封面图

        View item_content; // 这是item
        ImageView start_play;

        public ViewHolder(View view) {
            super(view);
            // Lets code that holds only the item view get this holder back through getTag().
            view.setTag(this);

            item_content = view.findViewById(R.id.item_content);

            focus_head = view.findViewById(R.id.focus_head);
            user_name = (TextView) view.findViewById(R.id.user_name);
            create_time = (TextView) view.findViewById(R.id.create_time);
            douyin_description = (TextView) view.findViewById(R.id.douyin_description);
            star_button = (LikeButton) view.findViewById(R.id.star_button);
            like_tv = (TextView) view.findViewById(R.id.like_tv);
            comments_bt = (Button) view.findViewById(R.id.comments_bt);
            comments_num = (TextView) view.findViewById(R.id.comments_num);
            reward_bt = (Button) view.findViewById(R.id.reward_bt);
            reward_num = (TextView) view.findViewById(R.id.reward_num);
            share_bt = (Button) view.findViewById(R.id.share_bt);

            cover_img = view.findViewById(R.id.cover_img);
            player_container = view.findViewById(R.id.player_container);
            prepare_view = view.findViewById(R.id.prepare_view);

            tag_list = (TagFlowLayout) view.findViewById(R.id.tag_list);
            thumb = view.findViewById(R.id.thumb);
            // onBindViewHolder sets CENTER_CROP on every bind, so this FIT_CENTER only applies
            // before the first bind.
            thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
            start_play = view.findViewById(R.id.start_play);
        }
    }
}
