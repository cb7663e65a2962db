/*
 * Shows a list of lecture content items, one row each, and handles the taps made on those rows.
 * For each row, onBindViewHolder fills in the author header, the title and description, the
 * counters and the follow state. It then shows either a picture set or a video player, chosen by
 * the item's content type. Taps on like, save, follow, unfollow, play and comment change the item
 * bean and the row's views first, then start a background task for the server call. The comment
 * bar is set through setEdit_bottom and is shared by all rows. Comment taps do nothing until it
 * has been set.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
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

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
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
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.cardrecycle.ScreenUtil;
import com.midebex.cjdg.view.dialog.ShareDialog;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LectureCenterContentAdapterNight extends RecyclerView.Adapter<LectureCenterContentAdapterNight.ViewHolder> {

    private LinearLayout edit_bottom;
    private EditText ed_content;
    private TextView send_bt;
    private Context context;
    /**
     * The adapter keeps the list reference it is given and reads from it on every bind and comment
     * send. Changes the caller makes to that list show after a notify call.
     */
    private List<LectureCenterContentBean> list;
    private LayoutInflater inflater;
    private RecyclerViewItemClickListener itemClickListener;

    /**
     * These nine IDs fill img_arry, in the same order, in the ViewHolder constructor. The loop
     * there runs i from 0 to 8, so this array needs at least nine entries.
     */
    private int[] ImagaId = new int[]{R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7, R.id.img_8};

    public LectureCenterContentAdapterNight(List<LectureCenterContentBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Runs after a comment is sent, from either the send button or the keyboard's send action. It
     * runs after the item's comment count has been raised, but not after the server replies.
     */
    private OnCommentCallback onCommentCallback;

    public void setOnCommentCallback(OnCommentCallback onCommentCallback) {
        this.onCommentCallback = onCommentCallback;
    }

    public interface OnCommentCallback {
        void commentCallback();
    }

    /**
     * Looks up the text field and the send button inside the given bar. A null bar clears
     * edit_bottom but leaves ed_content and send_bt as they were.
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

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever viewType is passed in.
        return new ViewHolder(inflater.inflate(R.layout.item_lecture_center_list_content_night, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        // pos and bean are captured by the listeners below, so each handler acts on the item that
        // was bound, not on the holder's current position.
        final LectureCenterContentBean bean = list.get(pos);
        holder.lecture_content.setText(bean.getSourceDes());
        holder.lecture_content.setMaxLines(5);
        ViewUtile.setHeadIcon(context, holder.head_icon, bean.getHeadPic());
        // Taps on the whole row and taps on the content text both report the bound position to
        // itemClickListener, when one is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.OnItemClickListener(pos);
            }
        });

        holder.head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the lecturer profile. Both "id" and "lecrid" carry the lecturer ID, and
                // "index" carries this row's position.
                Intent intent = new Intent(context, ActivityLectureUserInfo.class);
                intent.putExtra("id", bean.getLecturerId());
                intent.putExtra("lecrid", bean.getLecturerId());
                intent.putExtra("index", pos);
                context.startActivity(intent);
            }
        });

        // This later call sets the limit that stays in effect, so the content shows at most four
        // lines.
        holder.lecture_content.setMaxLines(4);
        holder.lecture_title.setText(bean.getContentTitle());
        holder.lecture_title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press shows a popup with a single copy action. The action puts the
                // title's current text on the clipboard as plain text with no label.
                TextUtil.showPopupwindow(v, context, new TextUtil.ToDO() {
                    @Override
                    public void callBack() {
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null, holder.lecture_title.getText().toString()));
                    }
                }, "复制");
                return true;
            }
        });
        holder.lecture_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TextUtil.showPopupwindow(v, context, new TextUtil.ToDO() {
                    @Override
                    public void callBack() {
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null, holder.lecture_content.getText().toString()));
                    }
                }, "复制");
                return true;
            }
        });
        holder.lecture_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.OnItemClickListener(pos);
            }
        });
        // Without lecturer info, the name is cleared so a recycled row does not keep the previous name.
        if (bean.getLecturerInfo() != null) {
            holder.user_name.setText(ViewUtile.getName(bean.getLecturerInfo().getLecturerName()));
        } else {
            holder.user_name.setText("");
        }
        // Builds two leading spaces, then the browse prefix, the count and the times suffix. A
        // clickNum of "12" gives "  " + browse + "12" + times.
        String clickNum = "  " + context.getResources().getString(R.string.browse) + bean.getClickNum() + context.getResources().getString(R.string.times);
        holder.click_num.setText(clickNum);

        // An empty count string counts as 0. A non-numeric string makes Integer.valueOf throw
        // NumberFormatException.
        int savenum = (TextUtil.isEmpty(bean.getFavoriteNum())) ? 0 : Integer.valueOf(bean.getFavoriteNum());
        int likenum = (TextUtil.isEmpty(bean.getLikeNum())) ? 0 : Integer.valueOf(bean.getLikeNum());
        int sharenum = (TextUtil.isEmpty(bean.getShareNum())) ? 0 : Integer.valueOf(bean.getShareNum());
        int forumnum = (TextUtil.isEmpty(bean.getCommentNum())) ? 0 : Integer.valueOf(bean.getCommentNum());
        TextUtil.deleNumText(holder.common_num, forumnum, context.getResources().getString(R.string.commone_default));
        TextUtil.deleNumText(holder.save_num, savenum, context.getResources().getString(R.string.collection_default));
        TextUtil.deleNumText(holder.like_num, likenum, context.getResources().getString(R.string.like_default));
        TextUtil.deleNumText(holder.share_text, sharenum, context.getResources().getString(R.string.share_default));
        // The like icon takes its liked look only when evalFlag is exactly "1".
        TextUtil.likeColorChange(holder.tv_like, "1".equals(bean.getEvalFlag()));

        if (bean.getLecturerInfo() != null) {
            LecturerInfo info = bean.getLecturerInfo();
            if (!TextUtils.isEmpty(info.getLevel())) {
                holder.level_icon.setVisibility(View.VISIBLE);
                // The level is parsed as an integer. Only 1 to 10 pick a background, and any other
                // number leaves the icon visible with the background it already had.
                switch (Integer.valueOf(info.getLevel())) {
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
            // The honor label shows only when the lecturer has a non-empty honor description.
            if (TextUtils.isEmpty(info.getHonorDes())) {
                holder.level_name.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(info.getHonorDes())) {
                holder.level_name.setVisibility(View.VISIBLE);
                holder.level_name.setText(info.getHonorDes());
            }
        } else if (bean.getLecturerInfo() == null) {
            Log.i("lecture_debug", "onBindViewHolder: 我执行了这里");
            holder.level_icon.setVisibility(View.GONE);
            holder.level_name.setVisibility(View.GONE);
        }
        // These wire this row's share, like and save buttons. Each helper reads the bean's current
        // flags at bind time.
        shareLecture(bean, holder.share_btn, holder.share_view, holder.share_text);
        likeClick(holder, bean);
        saveClick(holder, bean);
        if ("1".equals(bean.getFavFlag())) {
            bean.setFavFlag("1");
        } else if ("0".equals(bean.getFavFlag())) {
            bean.setFavFlag("0");
        }
        // The save icon takes its saved look only when favFlag is exactly "1".
        TextUtil.collectionColorChange(holder.tv_save, "1".equals(bean.getFavFlag()));
        // createTimeMilli is parsed as a long millisecond value and shown relative to now. When it
        // is empty, the view keeps whatever text it already had.
        if (!TextUtils.isEmpty(bean.getCreateTimeMilli())) {
            holder.create_time.setText(UtileUse.getFromNow(Long.valueOf(bean.getCreateTimeMilli())));
        }
        // A fansFlag of "0" shows the follow button in red, and "1" shows the followed state. Any
        // other value leaves both views as they were.
        if ("0".equals(bean.getFansFlag())) {
            holder.focusable.setText(R.string.text_lecture_center_fans);
            holder.focusable.setTextColor(Color.parseColor("#FF5651"));
            holder.is_focusable.setVisibility(View.GONE);
            holder.focusable_btn.setVisibility(View.VISIBLE);
        } else if ("1".equals(bean.getFansFlag())) {
            holder.focusable_btn.setVisibility(View.GONE);
            holder.is_focusable.setVisibility(View.VISIBLE);
        }
        holder.focusable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean flag is set before the request, so a later re-bind shows the followed
                // state. The request is started and no result is awaited.
                bean.setFansFlag("1");
                holder.is_focusable.setVisibility(View.VISIBLE);
                holder.focusable_btn.setVisibility(View.GONE);
                TaskFocusLecture taskfocuslecture = new TaskFocusLecture();
                LectureRequestEntity entity = new LectureRequestEntity();
                entity.setId(bean.getLecturerId());
                taskfocuslecture.setEntity(entity);
                taskfocuslecture.startTaskPool();
            }
        });
        holder.is_focusable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unfollowing restores the follow button but colors its text blue, where a fresh
                // bind uses red. It then shows a toast and starts TaskDelFans with the lecturer
                // ID.
                bean.setFansFlag("0");
                holder.is_focusable.setVisibility(View.GONE);
                holder.focusable_btn.setVisibility(View.VISIBLE);
                holder.focusable.setText(R.string.text_lecture_center_fans);
                holder.focusable.setTextColor(Color.parseColor("#0099FF"));
                ToastUtil.toast(context, R.string.tv_text_unsubscribe);
                TaskDelFans delFans = new TaskDelFans();
                delFans.setId(bean.getLecturerId());
                delFans.startTaskPool();
            }
        });
        // For text items the video parts are hidden, and the pictures come from the
        // comma-separated sourceUrl.
        if ("text".equals(bean.getContentType())) {
            holder.video.setVisibility(View.GONE);
            holder.video_lay.setVisibility(View.GONE);
            final String pics = bean.getSourceUrl();
            holder.video_pro.setVisibility(View.GONE);
            // This call runs before the pictures are laid out. When the item has tags, it replaces
            // the plain description set at the top of this method.
            setMoreImgAndVideoImgTag(holder.lecture_content, bean.getTagList(), bean.getSourceDes(), bean.getHeadPic(), pos);
            if (TextUtils.isEmpty(pics)) {
                hideImg(holder);
            } else {
                // Splitting on commas gives one entry per picture, so "a.jpg,b.jpg" shows two. A
                // tap passes its index and the whole array to the photo viewer.
                final String[] img = pics.split(",");
                int screen = ScreenUtil.getScreenWidth(context);
                final GridOnclick gridonclick = new GridOnclick() {
                    @Override
                    public void onclick(int pos) {
                        TurnUtile.showPhotoList(context, pos, img);
                    }
                };
                // The pictures are laid out within the screen width minus 15 dp.
                ViewUtile.showQImageList(context, img, holder.gridview, holder.img_arry, holder.single_img, holder.sigle_img_linear, screen - ViewUtile.dp2px(15, context), gridonclick, 2, 10, 10, true);
            }
        } else if ("video".equals(bean.getContentType())) {
            // Video items hide the picture views and the tag view, then set up the player only
            // when the media URL is non-empty.
            hideImg(holder);
            holder.tag_group.setVisibility(View.GONE);
            LectureCenterMediaInfoBean info = bean.getMediaInfo();
            setMoreImgAndVideoImgTag(holder.lecture_content, bean.getTagList(), bean.getSourceDes(), bean.getHeadPic(), pos);
            if (info != null && !TextUtils.isEmpty(info.getMediaUrl())) {
                holder.video.setVisibility(View.VISIBLE);
                // A media URL without "http" is taken as a relative path and prefixed with
                // MyConst.VIDEO_PATH. "v/1.mp4" becomes VIDEO_PATH + "v/1.mp4".
                if (info.getMediaUrl().contains("http") == false) {
                    holder.video.setUp(MyConst.VIDEO_PATH + info.getMediaUrl(),
                            JZVideoPlayerStandard.SCREEN_WINDOW_LIST, "");
                } else if (info.getMediaUrl().contains("http")) {
                    holder.video.setUp(info.getMediaUrl(),
                            JZVideoPlayerStandard.SCREEN_WINDOW_LIST, "");
                }
                // The overlay's visibility comes from the bean flag, so a recycled row restores
                // the state the player listeners last stored.
                if (bean.isShowVideoPro()) {
                    holder.video_pro.setVisibility(View.VISIBLE);
                } else if (!bean.isShowVideoPro()) {
                    holder.video_pro.setVisibility(View.GONE);
                }
                holder.video_lay.setVisibility(View.VISIBLE);
                holder.video_duration.setText(info.getDurationDes());
                // The item's logo image is used as the thumbnail when present. Otherwise the media
                // screenshot is used.
                if (TextUtils.isEmpty(bean.getLogoImg())) {
                    BitmapManager.loadListPic(context, info.getScreenShot(), holder.video.thumbImageView);
                } else if (!TextUtils.isEmpty(bean.getLogoImg())) {
                    BitmapManager.loadListPic(context, bean.getLogoImg(), holder.video.thumbImageView);
                }
                // Starting playback hides the thumbnail and the overlay and clears the bean flag.
                // A re-bind during playback then keeps the overlay hidden.
                holder.video.setOnVideoStartListener(new JZVideoPlayer.OnVideoStartListener() {
                    @Override
                    public void onVideoStart() {
                        holder.video.thumbImageView.setVisibility(View.GONE);
                        holder.video_pro.setVisibility(View.GONE);
                        bean.setShowVideoPro(false);
                    }
                });
                // A video tap shows the count plus one, without the two leading spaces used at
                // bind, and reports the view with the content ID. The bean's clickNum is not
                // changed, so a re-bind shows the stored count again.
                holder.video.setOnVideoPlayListener(new JZVideoPlayer.OnVideoPlayListener() {
                    @Override
                    public void onVideoClick() {
                        if (!TextUtils.isEmpty(bean.getClickNum())) {
                            int clikenum = Integer.valueOf(bean.getClickNum()) + 1;
                            String clickNum = context.getResources().getString(R.string.browse) + clikenum + context.getResources().getString(R.string.times);
                            holder.click_num.setText(clickNum);
                        }
                        TaskLectureClick clicks = new TaskLectureClick();
                        LectureRequestEntity entity = new LectureRequestEntity();
                        entity.setContId(bean.getContentId());
                        clicks.setEntity(entity);
                        clicks.startTaskPool();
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
                // On stop, the overlay and the thumbnail come back, and the bean flag is set so a
                // re-bind shows the overlay too.
                holder.video.setOnVideoStopListener(new JZVideoPlayer.OnVideoStopListener() {
                    @Override
                    public void onVideoStop() {
                        holder.video_pro.setVisibility(View.VISIBLE);
                        holder.video.thumbImageView.setVisibility(View.VISIBLE);
                        bean.setShowVideoPro(true);
                    }
                });
                holder.video.setOnVideoResumeListener(new JZVideoPlayer.OnVideoResumeListener() {
                    @Override
                    public void onVideoResume() {
                        holder.video_pro.setVisibility(View.GONE);
                        bean.setShowVideoPro(false);
                    }
                });
            } else {
                // With no media info or an empty URL, the player, its layout and the overlay are
                // all hidden.
                holder.video.setVisibility(View.GONE);
                holder.video_lay.setVisibility(View.GONE);
                holder.video_pro.setVisibility(View.GONE);
            }
        }
        // Opens the shared comment bar for this row. Each tap replaces the send button's listener
        // and the keyboard action listener, so a comment goes to the row whose comment button was
        // tapped last.
        holder.common_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_bottom == null) {
                    return;
                }
                edit_bottom.setVisibility(View.VISIBLE);
                CommonUtils.openKeybord(ed_content);
                send_bt.setOnClickListener(new ViewListener(pos));
                ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the keyboard's send action is handled here. A blank trimmed text
                        // shows a toast and keeps the bar open. Returning false lets the keyboard
                        // go on with its default handling.
                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            if (TextUtils.isEmpty(ed_content.getText().toString().trim())) {
                                ToastUtil.toast(context, R.string.tv_text_Input_cannot_be_empty);
                            } else {
                                edit_bottom.setVisibility(View.GONE);
                                CommonUtils.closeKeybord(ed_content, context);
                                LectureCenterContentBean lecturebean = list.get(pos);
                                LectureRequestEntity entity = new LectureRequestEntity();
                                // The content ID goes into the entity's lecturerId field and the
                                // trimmed text into lecturerDes. The success toast is shown before
                                // the task has run.
                                entity.setLecturerId(lecturebean.getContentId());
                                entity.setLecturerDes(ed_content.getText().toString().trim());
                                ToastUtil.toast(context, R.string.comment_success);
                                final TaskAddLectureComment task = new TaskAddLectureComment();
                                // The local count goes up by one before the request: "3" becomes
                                // "4", and an empty count becomes "1". The row itself is not
                                // redrawn here.
                                int comment = !TextUtils.isEmpty(lecturebean.getCommentNum()) ? Integer.parseInt(lecturebean.getCommentNum()) : 0;
                                lecturebean.setCommentNum(String.valueOf(comment + 1));
                                task.setEntity(entity);
                                task.execute();
                                if (onCommentCallback != null) {
                                    onCommentCallback.commentCallback();
                                }
                            }
                        }
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Hides both the single-picture view and the grid, the two places the picture helper can fill.
     */
    private void hideImg(ViewHolder holder) {
        holder.sigle_img_linear.setVisibility(View.GONE);
        holder.gridview.setVisibility(View.GONE);

    }

    /**
     * A save goes ahead only when favFlag is "0". With any other value the tap does nothing, so it
     * never removes a saved item.
     */
    private void saveClick(final ViewHolder holder, final LectureCenterContentBean bean) {
        holder.save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(bean.getFavFlag())) {
                    // The loading view shows only when the context is a BaseActivity, and the
                    // callback stops it under the same check.
                    if (context != null)
                        if (context instanceof BaseActivity)
                            ((BaseActivity) context).loading_views.load(true);
                    TaskAddSave addSave = new TaskAddSave();
                    addSave.setContId(bean.getContentId());
                    addSave.setiResponseCallback(new IResponseCallback() {
                        @Override
                        public void responseCallback(int type, Object result) {
                            if (context != null)
                                if (context instanceof BaseActivity)
                                    ((BaseActivity) context).loading_views.stop();
                            // The callback result is cast to boolean. Only true updates the flag,
                            // the icon, the color and the count. The count goes up only when it
                            // was non-empty, so an empty count stays as it is.
                            boolean b = (boolean) result;
                            if (b) {
                                ToastUtil.toast(context, R.string.tv_text_collected);
                                bean.setFavFlag("1");
                                context.getResources().getDrawable(R.drawable.bg_lecture_save);
                                holder.tv_save.setText(context.getResources().getString(R.string.icon_no_stroke_sport));
                                TextUtil.setDyncTextColor(holder.tv_save, collectionColor);
                                if (!TextUtils.isEmpty(bean.getFavoriteNum())) {
                                    int favorite = Integer.valueOf(bean.getFavoriteNum()) + 1;
                                    bean.setFavoriteNum(favorite + "");
                                    TextUtil.deleNumText(holder.save_num, favorite, context.getResources().getString(R.string.collection_default));
                                }
                            }
                        }
                    });
                    addSave.execute();
                }
            }
        });
    }

    /**
     * Two-color arrays passed to setDyncTextColor for the saved and liked icons.
     */
    int[] collectionColor = {Color.parseColor("#FFDF8B"), Color.parseColor("#FFB847")};
    int[] likeColor = {Color.parseColor("#FF8F89"), Color.parseColor("#FF5651")};

    private void likeClick(final ViewHolder holder, final LectureCenterContentBean bean) {
        holder.like_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liking works one way only. A second tap on a liked item returns at once, and
                // nothing here removes a like.
                if ("1".equals(bean.getEvalFlag())) return;
                bean.setEvalFlag("1");
                context.getResources().getDrawable(R.drawable.bg_lecture_liked);
                holder.tv_like.setText(context.getResources().getString(R.string.icon__no_stroke_heart));
                TextUtil.setDyncTextColor(holder.tv_like, likeColor);
                if (!TextUtils.isEmpty(bean.getLikeNum())) {
                    int like = Integer.valueOf(bean.getLikeNum()) + 1;
                    bean.setLikeNum(String.valueOf(like));
                    // Here the count is written as a plain number, while bind formats it through
                    // deleNumText.
                    holder.like_num.setText(String.valueOf(like));
                }
                // The like is reported for the content ID with type "content" and likeFlag "1".
                // The local state has already changed, whatever the task's outcome.
                TaskLectureLike taskLike = new TaskLectureLike();
                LectureRequestEntity entity = new LectureRequestEntity();
                entity.setId(bean.getContentId());
                entity.setEvaType("content");
                entity.setLikeFlag("1");
                taskLike.setEntity(entity);
                taskLike.startTaskPool();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        if (list != null)
            return list.size();
        return 0;
    }

    /**
     * The send button's listener for one row, holding the position that was current when the
     * comment bar was opened.
     */
    class ViewListener implements View.OnClickListener {
        private int pos;

        public ViewListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View view) {
            // The blank-text check runs before the null check on the bar. The remaining steps
            // match the keyboard send path: hide the bar, send the content ID with the text, raise
            // the local count, then fire the callback.
            if (TextUtils.isEmpty(ed_content.getText().toString().trim())) {
                ToastUtil.toast(context, R.string.tv_text_Input_cannot_be_empty);
                return;
            }
            if (edit_bottom == null) {
                return;
            }
            edit_bottom.setVisibility(View.GONE);
            CommonUtils.closeKeybord(ed_content, context);
            LectureCenterContentBean bean = list.get(pos);
            LectureRequestEntity entity = new LectureRequestEntity();
            entity.setLecturerId(bean.getContentId());
            entity.setLecturerDes(ed_content.getText().toString().trim());
            ToastUtil.toast(context, R.string.comment_success);
            final TaskAddLectureComment task = new TaskAddLectureComment();
            int comment = !TextUtils.isEmpty(bean.getCommentNum()) ? Integer.parseInt(bean.getCommentNum()) : 0;
            bean.setCommentNum(String.valueOf(comment + 1));
            task.setEntity(entity);
            task.execute();
            if (onCommentCallback != null) {
                onCommentCallback.commentCallback();
            }
        }
    }

    /**
     * Looks up each child view once, when the row is created, so binds only set values on them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView common_num;
        private IconTextView tv_common;
        private RelativeLayout common_btn, focusable_btn;
        private CircleImageView head_icon;
        private TextView user_name;
        private TextView create_time, focusable, is_focusable;
        private TextView lecture_title;
        private TextView lecture_content;
        private TextView click_num;
        private RelativeLayout like_btn, save_btn;
        private TextView save_num;
        private IconTextView tv_save;
        private TextView like_num;
        private IconTextView tv_like;
        private RelativeLayout share_btn;
        private RelativeLayout text_lay;
        private LinearLayout view_lay;
        private LinearLayout common_ray;
        private RelativeLayout video_pro;
        private JZVideoPlayerStandard video;
        private RelativeLayout video_lay;
        private TextView video_duration;
        private TextView tag_group;
        private TextView level_icon;
        private RelativeLayout sigle_img_linear;
        private ImageView single_img;
        private GridLayout gridview;
        /**
         * Nine slots, filled from ImagaId in the constructor and passed to the picture layout
         * helper.
         */
        private ImageView[] img_arry = new ImageView[9];
        private TextView level_name;
        private IconTextView share_view;
        private TextView share_text;

        public ViewHolder(View itemView) {
            super(itemView);
            common_num = (TextView) itemView.findViewById(R.id.common_num);
            tv_common = (IconTextView) itemView.findViewById(R.id.tv_common);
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
            tv_save = (IconTextView) itemView.findViewById(R.id.tv_save);
            like_num = (TextView) itemView.findViewById(R.id.like_num);
            tv_like = (IconTextView) itemView.findViewById(R.id.tv_like);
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
            share_view = (IconTextView) itemView.findViewById(R.id.share_view);
            share_text = (TextView) itemView.findViewById(R.id.share_text);
            for (int i = 0; i < 9; i++) {
                img_arry[i] = (ImageView) itemView.findViewById(ImagaId[i]);
            }
            gridview = (GridLayout) itemView.findViewById(R.id.gridview);
            single_img = (ImageView) itemView.findViewById(R.id.single_img);
            sigle_img_linear = (RelativeLayout) itemView.findViewById(R.id.sigle_img_linear);
        }
    }

    /**
     * rect matches the shortest run from "[" to the next "]", such as "[more]". topicRegex matches
     * "#name#" where the name holds no "#".
     */
    public static final String rect = "\\[.+?\\]";
    public static final String topicRegex = "#([^#]+?)#";

    /**
     * Rebuilds the content text with each tag prefixed as "#name# " and makes the tags clickable.
     * Texts over 75 characters are also cut, and bracketed parts of the appended "more" marker get
     * enlarged, clickable spans.
     */
    private void setMoreImgAndVideoImgTag(TextView tv, final List<LectureCenterTagBean> tagList, String sourceDes, final String logoImg, final int pos) {
        // With no tags the method returns at once, so the view keeps the plain description set at
        // the start of the bind.
        if (tagList == null || tagList.size() == 0) return;
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < tagList.size(); i++) {
            LectureCenterTagBean entity = tagList.get(i);
            stringBuffer.append("#");
            stringBuffer.append(entity.getTagName());
            stringBuffer.append("#");
            stringBuffer.append(" ");
        }
        // The tags "A" and "B" with the description " hi " give "#A# #B# hi".
        String text = stringBuffer.append(sourceDes.trim()).toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // For text over 75 characters, the first 76 are kept, followed by "..." and the "more"
        // string. Searching from index 76 on means brackets inside the kept text get no span.
        if (text.length() > 75) {
            // 文本过长时截断，并追加"更多"
            text = text.substring(0, 76) + "..." + context.getResources().getString(R.string.tv_text_more);
            ssb.append(TextUtil.ToDBC(text));
            Matcher matcher = Pattern.compile(rect).matcher(text);
            matcher.region(76, text.length());
            while (matcher.find()) {
                // The span covers only the inside of each bracket pair. "[more]" found at 79..85
                // gets a span at 80..84, so the brackets themselves are neither tinted nor
                // clickable.
                ssb.setSpan(new SpannableClickable(Color.parseColor("#0099FF")) {
                    @Override
                    public void onClick(View widget) {
                        if (itemClickListener != null) {
                            itemClickListener.OnItemClickListener(pos);
                        }
                    }
                }, matcher.start() + 1, matcher.end() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // AbsoluteSizeSpan with one int argument sizes the text in pixels, so the enlarged
                // part is 50 px whatever the screen density.
                ssb.setSpan(new AbsoluteSizeSpan(50),
                        matcher.start() + 1, matcher.end() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        } else {
            ssb.append(TextUtil.ToDBC(text));
        }
        // The topic pattern runs over the whole text, including any truncation. Tags are written
        // first, so the first matches follow tagList order. A later "#...#" in the description
        // gets an index of tagList.size() or more, and the guard below makes its tap do nothing.
        Matcher matcher = Pattern.compile(topicRegex).matcher(text);
        int currentIndex = 0;
        while (matcher.find()) {
            final int finalCurrentIndex = currentIndex;
            ssb.setSpan(new SpannableClickable(Color.parseColor("#0099FF")) {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, ActivityLectureTagDetail.class);
                    if (finalCurrentIndex >= tagList.size()) return;
                    intent.putExtra("tagBean", (Serializable) tagList.get(finalCurrentIndex));
                    intent.putExtra("headPic", logoImg);
                    context.startActivity(intent);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            currentIndex++;
        }
        tv.setText(ssb);
        // LinkMovementMethod is set so that taps on the text reach the clickable spans.
        tv.setMovementMethod(new LinkMovementMethod());
    }

    //分享课程
    private void shareLecture(final LectureCenterContentBean bean,
                              final RelativeLayout share_btn,
                              final TextView share_view,
                              final TextView share_txt) {
        // These values are read once at bind, so the share tap uses the bean's share fields as
        // they were when the row was bound.
        final String isShare = bean.getIsShare();
        final String shareUrl = bean.getShareUrl();
        final String title = bean.getContentTitle();
        final String pic = bean.getLogoImg();
        final String info = bean.getSourceDes();

        // The share icon and label are dark when sharing is allowed ("1") and grey otherwise.
        if ("1".equals(isShare)) {
            share_view.setTextColor(Color.parseColor("#333333"));
            share_txt.setTextColor(Color.parseColor("#333333"));
        } else {
            share_view.setTextColor(Color.parseColor("#9b9b9b"));
            share_txt.setTextColor(Color.parseColor("#9b9b9b"));
        }
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is refused with a toast when the URL is empty or isShare is not "1".
                // Otherwise a share dialog opens with the title, description, logo and URL, and
                // forum sharing turned off.
                if (TextUtils.isEmpty(shareUrl) || !"1".equals(isShare)) {
                    ToastUtil.toast(context, "不可分享");
                    return;
                }
                ShareDialog dirg = new ShareDialog(context);
                dirg.setCanShareForum(false);
                dirg.shareDataConfig(
                        title, info, pic, shareUrl);
                dirg.show();
            }
        });
    }

}
