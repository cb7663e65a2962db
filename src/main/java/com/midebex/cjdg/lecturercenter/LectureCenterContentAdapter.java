/*
 * Binds a list of lecturer content items to feed cards in a RecyclerView. Each card shows the
 * author, level and honor, a title, a description with tappable tag topics, either an image grid
 * or a video player, and counters for views, likes, favorites and comments. onBindViewHolder fills
 * one ViewHolder from one LectureCenterContentBean and wires its click handlers. Likes, favorites,
 * follows, video views and comments update the bean and the card at once, then start a background
 * task. Comment entry goes through one input bar that the host supplies via setEdit_bottom; every
 * card shares it and points it at the tapped position. Flags kept on the beans let like, favorite,
 * follow and video-overlay state survive view recycling.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.GridOnclick;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.forum.spannable.SpannableClickable;
import com.midebex.cjdg.info.LectureCenterContentBean;
import com.midebex.cjdg.info.LectureCenterMediaInfoBean;
import com.midebex.cjdg.info.LectureCenterTagBean;
import com.midebex.cjdg.info.LecturerInfo;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.cardrecycle.ScreenUtil;
import com.midebex.cjdg.view.dialog.ShareDialog;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter whose item state lives in the beans of list rather than in the views, because holders
 * are reused across positions and every bind rewrites them from the bean.
 */
public class LectureCenterContentAdapter extends RecyclerView.Adapter<LectureCenterContentAdapter.ViewHolder> {
    /**
     * 讲师的内容
     */
    private List<LectureCenterContentBean> list;
    /**
     * Used for inflation, resources, starting activities, toasts and the clipboard; the favorite
     * flow also checks whether it is a BaseActivity in order to show its loading view.
     */
    private Context context;
    private LayoutInflater inflater;

    /**
     * Receives the adapter position when a card, its description or the "more" link of a truncated
     * description is tapped; each use checks it for null, so it may be left unset.
     */
    private RecyclerViewItemClickListener itemClickListener;
    /**
     * Told after a comment is submitted, by either the send button or the keyboard send action, so
     * the host can react; may be null.
     */
    private OnCommentCallback onCommentCallback;

    public void setOnCommentCallback(OnCommentCallback onCommentCallback) {
        this.onCommentCallback = onCommentCallback;
    }

    /**
     * One comment input bar owned by the host screen and shared by all cards; while it is null,
     * tapping a card's comment button does nothing.
     */
    private LinearLayout edit_bottom;
    private EditText ed_content;
    private TextView send_bt;

    /**
     * Call before users can tap a comment button; it caches the input field and send button from
     * inside the bar, and both comment paths read those cached views.
     */
    public void setEdit_bottom(LinearLayout edit_bottom) {
        this.edit_bottom = edit_bottom;
        if (edit_bottom != null) {
            ed_content = (EditText) edit_bottom.findViewById(R.id.ed_content);
            send_bt = (TextView) edit_bottom.findViewById(R.id.send_bt);
        }
    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so changes the caller makes to it
     * show up in getItemCount and the next bind.
     */
    public LectureCenterContentAdapter(List<LectureCenterContentBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LectureCenterContentAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new ViewHolder(
                inflater.inflate(R.layout.item_lecture_center_list_content, null));
    }

    /**
     * Rewrites every view of the recycled holder from the bean at pos, so branches that skip a
     * view leave whatever an earlier bind put there. Handlers are created per bind and capture pos
     * and bean, which makes taps act on the item shown at bind time.
     */
    @Override
    public void onBindViewHolder(final LectureCenterContentAdapter.ViewHolder holder, final int pos) {
        final LectureCenterContentBean bean = list.get(pos);
        holder.lecture_content.setText(bean.getSourceDes());
        holder.lecture_content.setMaxLines(5);
        // The avatar also opens the lecturer's profile, through the click listener set below.
        ViewUtile.setHeadIcon(context, holder.head_icon, bean.getHeadPic());
        holder.common_num.setText(bean.getCommentNum());
        // A tap on the whole card only reports the position; what it opens is up to the host's
        // listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.OnItemClickListener(pos);
                }
            }
        });

        // Opens the lecturer profile screen, passing the lecturer id under two extra keys plus the
        // card position.
        holder.head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityLectureUserInfo.class);
                intent.putExtra("id", bean.getLecturerId());
                intent.putExtra("lecrid", bean.getLecturerId());
                intent.putExtra("index", pos);
                context.startActivity(intent);
            }
        });
        holder.lecture_content.setMaxLines(4);

        holder.lecture_title.setText(bean.getContentTitle());
        // A long press on the title shows a one-item popup; its action copies the title's current
        // text to the clipboard as a plain-text clip with no label.
        holder.lecture_title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TextUtil.showPopupwindow(v, context, new TextUtil.ToDO() {
                    @Override
                    public void callBack() {
                        ClipboardManager cmb = (ClipboardManager) context
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null, holder.lecture_title
                                .getText().toString()));
                    }
                }, "复制");
                // Returning true consumes the long press so no click is also delivered to the
                // view.
                return true;
            }
        });

        // Same copy popup for the description; it copies the text as displayed, which after tag
        // formatting includes the #tag# prefix and any truncation.
        holder.lecture_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TextUtil.showPopupwindow(v, context, new TextUtil.ToDO() {
                    @Override
                    public void callBack() {
                        ClipboardManager cmb = (ClipboardManager) context
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null, holder.lecture_content
                                .getText().toString()));
                    }
                }, "复制");
                return true;
            }
        });

        // The description gets its own click handler because the clickable spans set later need
        // the view to handle touches; it reports the card position like the whole-card click.
        holder.lecture_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.OnItemClickListener(pos);
                }
            }
        });

        // Without lecturer info the name is cleared explicitly, so a recycled holder does not keep
        // another author's name.
        if (bean.getLecturerInfo() != null) {
            holder.user_name.setText(ViewUtile.getName(bean.getLecturerInfo().getLecturerName()));
        } else {
            holder.user_name.setText("");
        }
        // Builds the view label as browse text + count + times text; for example a click count of
        // "12" gives the browse string, then 12, then the times string.
        String click_count = context.getResources().getString(R.string.browse) + bean.getClickNum() + context.getResources().getString(R.string.times);
        holder.click_num.setText(click_count);

        //收藏人数
        holder.save_num.setText(bean.getFavoriteNum());

        //点赞人数
        holder.like_num.setText(bean.getLikeNum());

        //点赞按钮背景
        if ("0".equals(bean.getEvalFlag())) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_lecture_like);
            holder.tv_like.setBackground(drawable);
        } else if ("1".equals(bean.getEvalFlag())) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_lecture_liked);
            holder.tv_like.setBackground(drawable);
        }

        // Level badge and honor text come from the lecturer info; when it is missing, both are
        // hidden in the last branch of this block.
        if (bean.getLecturerInfo() != null) {
            LecturerInfo lecturerInfo = bean.getLecturerInfo();
            if (!TextUtils.isEmpty(lecturerInfo.getLevel())) {
                holder.level_icon.setVisibility(View.VISIBLE);
                // Parses the level string as an integer and maps 1 to 10 onto the ten level
                // drawables; other numbers match no case and set no drawable, while the icon stays
                // visible.
                switch (Integer.valueOf(lecturerInfo.getLevel())) {
                    case 1:
                        holder.level_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lecture_level_1));
                        break;
                    case 2:
                        holder.level_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lecture_level_2));
                        break;
                    case 3:
                        holder.level_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lecture_level_3));
                        break;
                    case 4:
                        holder.level_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lecture_level_4));
                        break;
                    case 5:
                        holder.level_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lecture_level_5));
                        break;
                    case 6:
                        holder.level_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lecture_level_6));
                        break;
                    case 7:
                        holder.level_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lecture_level_7));
                        break;
                    case 8:
                        holder.level_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lecture_level_8));
                        break;
                    case 9:
                        holder.level_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lecture_level_9));
                        break;
                    case 10:
                        holder.level_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lecture_level_10));
                        break;
                }
            } else {
                holder.level_icon.setVisibility(View.GONE);
            }
            // The honor line is visible only when the honor description is non-empty.
            if (TextUtils.isEmpty(lecturerInfo.getHonorDes())) {
                holder.level_name.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(lecturerInfo.getHonorDes())) {
                holder.level_name.setVisibility(View.VISIBLE);
                holder.level_name.setText(lecturerInfo.getHonorDes());
            }
        } else if (bean.getLecturerInfo() == null) {
            holder.level_icon.setVisibility(View.GONE);
            holder.level_name.setVisibility(View.GONE);
        }

        //分享
        shareLecture(bean, holder.share_btn, holder.share_view);
        //点赞
        likeClick(holder, bean);
        //收藏
        saveClick(holder, bean);

        // Favorite icon follows favFlag; writing the same value back keeps the flag in the "0"/"1"
        // form that saveClick compares against.
        if ("1".equals(bean.getFavFlag())) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_lecture_save);
            holder.tv_save.setBackground(drawable);
            bean.setFavFlag("1");
        } else if ("0".equals(bean.getFavFlag())) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_lecture_unsave);
            holder.tv_save.setBackground(drawable);
            bean.setFavFlag("0");
        }

        //创建时间
        if (!TextUtils.isEmpty(bean.getCreateTimeMilli())) {
            // The stored creation time is a string of epoch milliseconds; it is parsed to a long
            // and shown relative to now. When it is empty, the text is not touched.
            holder.create_time.setText(UtileUse.getFromNow(Long.valueOf(bean.getCreateTimeMilli())));
        }

        //是否关注
        if ("0".equals(bean.getFansFlag())) {
            holder.focusable.setText(R.string.text_lecture_center_fans);
            holder.focusable.setTextColor(Color.parseColor("#0099FF"));
            holder.is_focusable.setVisibility(View.GONE);
            holder.focusable_btn.setVisibility(View.VISIBLE);
        } else if ("1".equals(bean.getFansFlag())) {
            holder.focusable_btn.setVisibility(View.GONE);
            holder.is_focusable.setVisibility(View.VISIBLE);
        }

        //关注
        holder.focusable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setFansFlag("1");
                holder.is_focusable.setVisibility(View.VISIBLE);
                holder.focusable_btn.setVisibility(View.GONE);
                TaskFocusLecture taskFocusLecture = new TaskFocusLecture();
                LectureRequestEntity lectureRequestEntity = new LectureRequestEntity();

                lectureRequestEntity.setId(bean.getLecturerId());
                taskFocusLecture.setEntity(lectureRequestEntity);
                taskFocusLecture.startTaskPool();

            }
        });

        //取消关注
        holder.is_focusable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setFansFlag("0");
                holder.is_focusable.setVisibility(View.GONE);
                holder.focusable_btn.setVisibility(View.VISIBLE);
                holder.focusable.setText(R.string.text_lecture_center_fans);
                holder.focusable.setTextColor(Color.parseColor("#0099FF"));
                ToastUtil.toast(context, R.string.tv_text_unsubscribe);

                TaskDelFans taskDelFans = new TaskDelFans();
                taskDelFans.setId(bean.getLecturerId());
                taskDelFans.startTaskPool();

            }
        });

        // Text items hide all video views and show images from sourceUrl; video items hide the
        // images and set up the player. Any other content type leaves both as they were.
        if ("text".equals(bean.getContentType())) {
            holder.video.setVisibility(View.GONE);
            holder.video_lay.setVisibility(View.GONE);
            String source = bean.getSourceUrl();
            holder.video_pro.setVisibility(View.GONE);
            // Replaces the plain description set earlier with the tag-prefixed, clickable version;
            // with no tags the method returns at once and the plain text stays.
            setMoreImgAndVideoImgTag(holder.lecture_content, bean.getTagList(), bean.getSourceDes(), bean.getHeadPic(), pos);
            if (TextUtils.isEmpty(source)) {
                hideImg(holder);
            } else {
                // sourceUrl holds comma-separated image URLs; the array is captured so a tap on
                // image index pos opens the photo viewer over the same list.
                final String[] img = source.split(",");
                int width = ScreenUtil.getScreenWidth(context);
                // Images are laid out for the screen width minus 15dp, converted to pixels.
                ViewUtile.showQImageList(context, img, holder.gridview, holder.img_arry, holder.single_img, holder.sigle_img_linear, width - ViewUtile.dp2px(15f, context), new GridOnclick() {
                    @Override
                    public void onclick(int pos) {
                        TurnUtile.showPhotoList(context, pos, img);
                    }
                }, 2, 10, 10, true);
            }
        } else if ("video".equals(bean.getContentType())) {
            hideImg(holder);

            holder.tag_group.setVisibility(View.GONE);

            final LectureCenterMediaInfoBean lectureCenterMediaInfoBean = bean.getMediaInfo();
            //顶部标签
            setMoreImgAndVideoImgTag(holder.lecture_content, bean.getTagList(), bean.getSourceDes(), bean.getHeadPic(), pos);
            // The player is set up only when the media info and a non-empty media URL exist;
            // otherwise the last branch hides the player, its layout and the overlay.
            if (lectureCenterMediaInfoBean != null && lectureCenterMediaInfoBean.getMediaUrl() != null && !TextUtils.isEmpty(lectureCenterMediaInfoBean.getMediaUrl())) {
                holder.video.setVisibility(View.VISIBLE);

                // A media URL without "http" in it is treated as a path and prefixed with the
                // fixed video host; one that contains "http" is used as is.
                if (!lectureCenterMediaInfoBean.getMediaUrl().contains("http")) {
                    holder.video.setUp("http://video.media-host.example/" + lectureCenterMediaInfoBean.getMediaUrl(), JZVideoPlayerStandard.SCREEN_WINDOW_LIST, "");
                } else if (lectureCenterMediaInfoBean.getMediaUrl().contains("http")) {
                    holder.video.setUp(lectureCenterMediaInfoBean.getMediaUrl(), JZVideoPlayerStandard.SCREEN_WINDOW_LIST, "");
                }

                // The overlay's visibility is restored from the bean, because the player listeners
                // below store it there each time playback starts, stops, restarts or resumes.
                if (bean.isShowVideoPro()) {
                    holder.video_pro.setVisibility(View.VISIBLE);
                } else if (!bean.isShowVideoPro()) {
                    holder.video_pro.setVisibility(View.GONE);
                }
                holder.video_lay.setVisibility(View.VISIBLE);
                holder.video_duration.setText(lectureCenterMediaInfoBean.getDurationDes());
                // The item's logo image, when set, is the video thumbnail; otherwise the media
                // screenshot is used.
                if (TextUtils.isEmpty(bean.getLogoImg())) {
                    BitmapManager.loadListPic(context, lectureCenterMediaInfoBean.getScreenShot(), holder.video.thumbImageView);
                } else if (!TextUtils.isEmpty(bean.getLogoImg())) {
                    BitmapManager.loadListPic(context, bean.getLogoImg(), holder.video.thumbImageView);
                }

                holder.video.setOnVideoStartListener(new JZVideoPlayer.OnVideoStartListener() {
                    @Override
                    public void onVideoStart() {
                        holder.video.thumbImageView.setVisibility(View.GONE);
                        holder.video_pro.setVisibility(View.GONE);
                        bean.setShowVideoPro(false);
                    }
                });

                // On a play tap the label shows the stored click count plus one, and a task
                // reports the view with the content id. The bean's click count itself is not
                // changed here.
                holder.video.setOnVideoPlayListener(new JZVideoPlayer.OnVideoPlayListener() {
                    @Override
                    public void onVideoClick() {
                        if (!TextUtils.isEmpty(bean.getClickNum())) {
                            int click_num = Integer.valueOf(bean.getClickNum()) + 1;
                            String video_click = context.getResources().getString(R.string.browse) + click_num + context.getResources().getString(R.string.times);
                            holder.click_num.setText(video_click);
                        }
                        //增加浏览次数
                        TaskLectureClick taskLectureClick = new TaskLectureClick();
                        LectureRequestEntity lectureRequestEntity = new LectureRequestEntity();
                        lectureRequestEntity.setContId(bean.getContentId());
                        taskLectureClick.setEntity(lectureRequestEntity);
                        taskLectureClick.startTaskPool();
                    }
                });

                holder.video.setOnVideoStopListener(new JZVideoPlayer.OnVideoStopListener() {
                    @Override
                    public void onVideoStop() {
                        holder.video.thumbImageView.setVisibility(View.VISIBLE);
                    }
                });

                holder.video.setChangeVideoIcon(true);

                holder.video.setOnVideoRestartListener(new JZVideoPlayer.OnVideoRestartListener() {
                    @Override
                    public void onVideoRestart() {
                        holder.video_pro.setVisibility(View.GONE);
                        bean.setShowVideoPro(false);
                    }
                });
                // Stopping playback brings back the thumbnail and overlay and records showVideoPro
                // = true, so a later rebind of this position shows the overlay again.
                holder.video.setOnVideoStopListener(new JZVideoPlayer.OnVideoStopListener() {
                    @Override
                    public void onVideoStop() {
                        holder.video_pro.setVisibility(View.VISIBLE);
                        holder.video.thumbImageView.setVisibility(View.VISIBLE);
                        bean.setShowVideoPro(true);
                    }
                });

                // Resume and restart hide the overlay and clear the flag, the same as
                // onVideoStart.
                holder.video.setOnVideoResumeListener(new JZVideoPlayer.OnVideoResumeListener() {
                    @Override
                    public void onVideoResume() {
                        holder.video_pro.setVisibility(View.GONE);
                        bean.setShowVideoPro(false);
                    }
                });
            } else {
                holder.video.setVisibility(View.GONE);
                holder.video_lay.setVisibility(View.GONE);
                holder.video_pro.setVisibility(View.GONE);
            }
        }

        // Comment flow: nothing happens for the user's own content or when no input bar was
        // supplied. Otherwise the shared bar opens with the keyboard and both its send button and
        // keyboard send action are re-pointed at this position, replacing the handlers from any
        // card tapped before.
        holder.common_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the signed-in user's id with the content's creator; the same check
                // below hides this button for the user's own content.
                if (UserManager.getUser().getSysUserId().equals(bean.getCreateUser())) {
                    return;
                } else {
                    if (edit_bottom == null) {
                        return;
                    } else {
                        edit_bottom.setVisibility(View.VISIBLE);
                        CommonUtils.openKeybord(ed_content);
                        send_bt.setOnClickListener(new ViewListener(pos));
                        ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                // 4: IME_ACTION_SEND
                                if (actionId == 4) {

                                    // Text that is blank after trimming is rejected with a toast
                                    // and the bar stays open.
                                    if (!TextUtils.isEmpty(ed_content.getText().toString().trim())) {
                                        edit_bottom.setVisibility(View.GONE);
                                        CommonUtils.closeKeybord(ed_content, context);

                                        // Reads the bean by the captured position when send is
                                        // pressed, then sends the content id and the trimmed text.
                                        // The content id goes into the lecturer-id field of the
                                        // request.
                                        LectureCenterContentBean contentBean = list.get(pos);
                                        LectureRequestEntity entity = new LectureRequestEntity();
                                        entity.setLecturerId(contentBean.getContentId());

                                        entity.setLecturerDes(ed_content.getText().toString().trim());
                                        // The success toast and the local count change happen
                                        // before the request runs. The count starts at 0 when
                                        // empty, so for example "" becomes "1" and "7" becomes
                                        // "8".
                                        ToastUtil.toast(context, R.string.comment_success);
                                        int commentNum = 0;
                                        if (!TextUtils.isEmpty(contentBean.getCommentNum())) {
                                            commentNum = Integer.parseInt(contentBean.getCommentNum());
                                        }
                                        commentNum++;
                                        contentBean.setCommentNum(String.valueOf(commentNum));
                                        TaskAddLectureComment taskAddLectureComment = new TaskAddLectureComment();
                                        taskAddLectureComment.setEntity(entity);
                                        taskAddLectureComment.execute();

                                        // Only the bean's count changes here; the host's callback
                                        // is the hook for reacting to it, since no item is
                                        // refreshed in this code.
                                        if (onCommentCallback != null) {
                                            onCommentCallback.commentCallback();
                                        }
                                    } else {
                                        ToastUtil.toast(context, R.string.tv_text_Input_cannot_be_empty);
                                        return false;
                                    }
                                }
                                return false;
                            }
                        });
                    }
                }
            }
        });

        // Own content never shows the comment button; everyone else's does.
        if (UserManager.getUser().getSysUserId().equals(bean.getCreateUser())) {
            holder.common_btn.setVisibility(View.GONE);
        } else if (!UserManager.getUser().getSysUserId().equals(bean.getCreateUser())) {
            holder.common_btn.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Host hook fired after a comment is sent; it carries no data about which item or what text.
     */
    public interface OnCommentCallback {
        public void commentCallback();
    }

    /**
     * Hides both image containers, used for text items with no URLs and for every video item.
     */
    private void hideImg(LectureCenterContentAdapter.ViewHolder holder) {
        holder.sigle_img_linear.setVisibility(View.GONE);
        holder.gridview.setVisibility(View.GONE);

    }

    /**
     * A favorite can only be added here: a tap does something only while favFlag is "0", and
     * nothing in this adapter sets it back to "0".
     */
    private void saveClick(final ViewHolder holder, final LectureCenterContentBean bean) {
        holder.save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(bean.getFavFlag())) {
                    // Shows the host activity's loading view during the request; other contexts
                    // simply skip it.
                    if (context != null && context instanceof BaseActivity)
                        ((BaseActivity) context).loading_views.load(true);
                    TaskAddSave taskAddSave = new TaskAddSave();
                    taskAddSave.setContId(bean.getContentId());
                    taskAddSave.setiResponseCallback(new IResponseCallback() {
                        @Override
                        public void responseCallback(int what, Object data) {
                            if (context != null && context instanceof BaseActivity)
                                ((BaseActivity) context).loading_views.stop();
                            if ((Boolean) data) {
                                ToastUtil.toast(context, R.string.tv_text_collected);
                                bean.setFavFlag("1");
                                Drawable drawable = context.getResources().getDrawable(R.drawable.bg_lecture_save);
                                holder.tv_save.setBackground(drawable);

                                // The favorite count is raised only when it is non-empty, for
                                // example "3" becomes "4"; an empty count is left as it is.
                                if (!TextUtils.isEmpty(bean.getFavoriteNum())) {
                                    int like_num = Integer.valueOf(bean.getFavoriteNum()) + 1;
                                    bean.setFavoriteNum("" + like_num);
                                    holder.save_num.setText(String.valueOf(like_num));
                                }
                            }

                        }
                    });
                    taskAddSave.execute();
                }
            }
        });
    }

    /**
     * A like is one-way: the first tap marks the bean liked and updates the icon and count, and
     * later taps return early, so the request is sent at most once per bean.
     */
    private void likeClick(final ViewHolder holder, final LectureCenterContentBean bean) {
        holder.like_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(bean.getEvalFlag()))
                    return;

                bean.setEvalFlag("1");
                Drawable drawable = context.getResources().getDrawable(R.drawable.bg_lecture_liked);
                holder.tv_like.setBackground(drawable);

                // The like count rises by one only when it is non-empty; for example "9" becomes
                // "10" both in the bean and on screen.
                if (!TextUtils.isEmpty(bean.getLikeNum())) {
                    int like_num = Integer.valueOf(bean.getLikeNum()) + 1;
                    bean.setLikeNum(String.valueOf(like_num));
                    holder.like_num.setText(String.valueOf(like_num));
                }
                TaskLectureLike taskLectureLike = new TaskLectureLike();
                LectureRequestEntity requestEntity = new LectureRequestEntity();
                // The request names the content id, evaluation type "content" and like flag "1".
                requestEntity.setId(bean.getContentId());
                requestEntity.setEvaType("content");
                requestEntity.setLikeFlag("1");
                taskLectureLike.setEntity(requestEntity);
                taskLectureLike.startTaskPool();
            }
        });

    }

    /**
     * A null list is treated as empty.
     */
    @Override
    public int getItemCount() {
        if (list != null)
            return list.size();
        else
            return 0;
    }

    /**
     * Send-button handler for the shared comment bar, created with the position of the card whose
     * comment button was tapped.
     */
    class ViewListener implements View.OnClickListener {
        private int pos;

        public ViewListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            // Blank input after trimming only shows a toast. Otherwise the bar is closed with the
            // keyboard before the request, and the method stops early if no bar was supplied.
            if (!TextUtils.isEmpty(ed_content.getText().toString().trim())) {
                if (edit_bottom == null) {
                    return;
                } else {
                    edit_bottom.setVisibility(View.GONE);
                    CommonUtils.closeKeybord(ed_content, context);
                }

                // Same steps as the keyboard send path: the bean is read by the stored position,
                // the comment count is raised locally and the add-comment task runs with the
                // content id and trimmed text.
                LectureCenterContentBean bean = list.get(pos);
                LectureRequestEntity entity = new LectureRequestEntity();
                entity.setLecturerId(bean.getContentId());

                entity.setLecturerDes(ed_content.getText().toString().trim());
                ToastUtil.toast(context, R.string.comment_success);
                int commentNum = 0;
                if (!TextUtils.isEmpty(bean.getCommentNum())) {
                    commentNum = Integer.parseInt(bean.getCommentNum());
                }
                commentNum++;
                bean.setCommentNum(String.valueOf(commentNum));
                TaskAddLectureComment taskAddLectureComment = new TaskAddLectureComment();
                taskAddLectureComment.setEntity(entity);
                taskAddLectureComment.execute();

                if (onCommentCallback != null) {
                    onCommentCallback.commentCallback();
                }
            } else {
                ToastUtil.toast(context, R.string.tv_text_Input_cannot_be_empty);
                return;
            }
        }
    }

    /**
     * Matches a topic written as #name#: the shortest run of non-# characters between two # signs.
     */
    public static final String topicRegex = "#([^#]+?)#";
    /**
     * Matches the shortest run of characters between square brackets; it finds the tappable "more"
     * part of a truncated description.
     */
    public static final String rect = "\\[.+?\\]";

    /**
     * Puts one #tagName# and a space before the trimmed description for each tag, truncates long
     * text, and makes each topic match open its tag's detail screen. Tags come first, so the nth
     * match lines up with tagList.get(n) as long as tag names contain no #.
     */
    private void setMoreImgAndVideoImgTag(TextView topic, final List<LectureCenterTagBean> tagList, String content, final String headIcon, final int pos) {
        // With no tags the view keeps the plain description set by onBindViewHolder.
        if (tagList == null || tagList.size() == 0)
            return;
        Matcher m;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < tagList.size(); i++) {
            LectureCenterTagBean lectureCenterTagBean = tagList.get(i);
            sb.append("#").append(lectureCenterTagBean.getTagName()).append("#").append(" ");
        }
        content = sb.append(content.trim()).toString();
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // Text longer than 75 characters keeps its first 76 and gets "..." plus the "more" string.
        // For example, 100 characters become 76 + "..." + the more text.
        if (content.length() > 75) {
            content = content.substring(0, 76);
            content += "..." + context.getResources().getString(R.string.tv_text_more);
            spannable.append(TextUtil.ToDBC(content));
            // Searches only from index 76, the appended suffix, so brackets in the description
            // itself never become the "more" link.
            Matcher more = Pattern.compile(rect).matcher(content);
            more.region(76, content.length());
            while (more.find()) {
                // Color span that reports the card position when tapped, over the text between the
                // brackets and without the brackets themselves.
                spannable.setSpan(new SpannableClickable(Color.parseColor("#0099FF")) {
                    @Override
                    public void onClick(View widget) {
                        if (itemClickListener != null) {
                            itemClickListener.OnItemClickListener(pos);
                        }

                    }
                }, more.start() + 1, more.end() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Sets the same bracketed text to an absolute size of 50 pixels.
                spannable.setSpan(
                        new AbsoluteSizeSpan(50),
                        more.start() + 1, more.end() - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            spannable.append(TextUtil.ToDBC(content));
        }

        // Counts topic matches in order so each span's handler knows which tag it stands for.
        int key = 0;
        // 话题
        m = Pattern.compile(topicRegex).matcher(content);
        while (m.find()) {
            final int currentIndex = key;
            spannable.setSpan(new SpannableClickable(Color.parseColor("#0099FF")) {
                        @Override
                        public void onClick(View widget) {
                            Intent intent = new Intent(context, ActivityLectureTagDetail.class);
                            // A #...# inside the description gives a match index at or beyond the
                            // tag count; tapping it does nothing.
                            if (currentIndex >= tagList.size())
                                return;
                            // Passes the tag bean cast to Serializable, so the tag bean class must
                            // implement it, together with the avatar URL.
                            intent.putExtra("tagBean", (Serializable) tagList.get(currentIndex));
                            intent.putExtra("headPic", headIcon);
                            context.startActivity(intent);
                        }
                    }, m.start(),
                    m.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            key++;
        }

        topic.setText(spannable);
        // Spans only receive taps when the TextView uses a link movement method.
        topic.setMovementMethod(new LinkMovementMethod());

    }

    /**
     * The nine image view ids of the grid, in slot order; the ViewHolder fills img_arry from them
     * one to one.
     */
    private int[] ImagaId = {R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5,
            R.id.img_6, R.id.img_7, R.id.img_8};

    /**
     * Looks up every child view once per inflated item, so binds only read fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView common_num;
        private TextView tv_common;
        //评论
        private RelativeLayout common_btn;
        private CircleImageView head_icon;
        private TextView user_name;

        private TextView focusable;
        //关注
        private RelativeLayout focusable_btn;
        //已关注
        private TextView is_focusable;

        private TextView lecture_title;
        private TextView lecture_content;
        private TextView click_num;
        // 点赞
        private RelativeLayout like_btn;
        //收藏
        private RelativeLayout save_btn;
        // 收藏
        private TextView save_num;
        // 字体
        private TextView tv_save;
        // 点赞
        private TextView like_num;
        //字体
        private TextView tv_like;

        private TextView share_view;

        //分享
        private RelativeLayout share_btn;

        private RelativeLayout text_lay;
        private JZVideoPlayerStandard video;
        private LinearLayout view_lay;
        private LinearLayout common_ray;
        private RelativeLayout video_pro;
        private TextView video_duration;
        private RelativeLayout video_lay;

        private TextView tag_group;

        private TextView level_icon;
        private TextView level_name;
        private TextView create_time;

        private GridLayout gridview;
        /**
         * Nine slots, matching the nine ids in ImagaId and the loop bound in the constructor.
         */
        private ImageView[] img_arry = new ImageView[9];
        private ImageView single_img;
        private RelativeLayout sigle_img_linear;

        public ViewHolder(View itemView) {
            super(itemView);
            common_num = (TextView) itemView.findViewById(R.id.common_num);
            tv_common = (TextView) itemView.findViewById(R.id.tv_common);
            common_btn = (RelativeLayout) itemView.findViewById(R.id.common_btn);

            focusable_btn = (RelativeLayout) itemView.findViewById(R.id.focusable_btn);
            head_icon = (CircleImageView) itemView.findViewById(R.id.head_icon);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            create_time = (TextView) itemView.findViewById(R.id.create_time);
            focusable = (TextView) itemView.findViewById(R.id.focusable);
            is_focusable = (TextView) itemView.findViewById(R.id.is_focusable);

            lecture_title = (TextView) itemView.findViewById(R.id.lecture_title);
            lecture_content = (TextView) itemView.findViewById(R.id.lecture_content);
            click_num = (TextView) itemView.findViewById(R.id.click_num);

            like_btn = (RelativeLayout) itemView.findViewById(R.id.like_btn);
            save_btn = (RelativeLayout) itemView.findViewById(R.id.save_btn);
            save_num = (TextView) itemView.findViewById(R.id.save_num);
            tv_save = (TextView) itemView.findViewById(R.id.tv_save);
            like_num = (TextView) itemView.findViewById(R.id.like_num);
            tv_like = (TextView) itemView.findViewById(R.id.tv_like);

            share_btn = (RelativeLayout) itemView.findViewById(R.id.share_btn);

            text_lay = (RelativeLayout) itemView.findViewById(R.id.text_lay);

            video = (JZVideoPlayerStandard) itemView.findViewById(R.id.video);
            view_lay = (LinearLayout) itemView.findViewById(R.id.view_lay);
            common_ray = (LinearLayout) itemView.findViewById(R.id.common_ray);
            video_pro = (RelativeLayout) itemView.findViewById(R.id.video_pro);
            video_duration = (TextView) itemView.findViewById(R.id.video_duration);
            video_lay = (RelativeLayout) itemView.findViewById(R.id.video_lay);

            tag_group = (TextView) itemView.findViewById(R.id.tag_group);
            level_icon = (TextView) itemView.findViewById(R.id.level_icon);
            level_name = (TextView) itemView.findViewById(R.id.level_name);
            share_view = (TextView) itemView.findViewById(R.id.share_view);

            // Fills img_arry by index from ImagaId, so the grid's slot order follows the order of
            // the ids.
            for (int i = 0; i < 9; i++) {
                img_arry[i] = (ImageView) itemView.findViewById(ImagaId[i]);
            }
            gridview = (GridLayout) itemView.findViewById(R.id.gridview);
            single_img = (ImageView) itemView.findViewById(R.id.single_img);
            sigle_img_linear = (RelativeLayout) itemView.findViewById(R.id.sigle_img_linear);
        }
    }

    /**
     * Sets the share icon and enables the share button from the item's isShare flag, then attaches
     * a handler that opens the share dialog.
     */
    private void shareLecture(LectureCenterContentBean bean, final RelativeLayout relativeLayout, final TextView share_icon) {
        final String isShare = bean.getIsShare();
        final String shareUrl = bean.getShareUrl();
        final String title = bean.getContentTitle();
        final String pic = bean.getLogoImg();
        final String info = bean.getSourceDes();

        // Only isShare "1" shows the active icon; any other value, null included, shows the
        // inactive one.
        if ("1".equals(isShare)) {
            share_icon.setBackground(context.getResources().getDrawable(R.drawable.bg_video_share));
            relativeLayout.setClickable(true);
        } else {
            share_icon.setBackground(context.getResources().getDrawable(R.drawable.bg_video_unshare));
            relativeLayout.setClickable(false);
        }


        // The handler checks both a non-empty share URL and isShare "1" itself before building the
        // dialog, so a tap does nothing unless both hold.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(shareUrl)) {
                    //share
                    if ("1".equals(isShare)) {
                        ShareDialog shareDialog = new ShareDialog(context);
                        // Turns off sharing to the forum, then passes title, description, logo
                        // image and URL as the shared content.
                        shareDialog.setCanShareForum(false);
                        shareDialog.shareDataConfig(title, info, pic, shareUrl);
                        shareDialog.show();
                    }
                }
            }
        });

    }

}
