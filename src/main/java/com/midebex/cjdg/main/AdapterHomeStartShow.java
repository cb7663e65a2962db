/*
 * Binds lecture-center content items into feed rows showing the author's avatar and name, a read
 * count, a title, and a description whose tag topics become tappable links. onBindViewHolder
 * branches on content type. "text" items lay out their comma-separated source URLs in a
 * three-column photo grid, and "video" items set up a list-mode player with a duration label and a
 * thumbnail. showImageOrVideo switches which of the two areas is visible, and
 * setMoreImgAndVideoImgTag builds the span-styled description. A row click raises the bean's click
 * count and opens the detail screen, while video listeners keep the bean's overlay flag in step
 * with playback so that a rebound row restores it.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.spannable.SpannableClickable;
import com.midebex.cjdg.info.LectureCenterContentBean;
import com.midebex.cjdg.info.LectureCenterMediaInfoBean;
import com.midebex.cjdg.info.LectureCenterTagBean;
import com.midebex.cjdg.lecturercenter.ActivityLectureDetail;
import com.midebex.cjdg.lecturercenter.ActivityLectureTagDetail;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.lecturercenter.TaskLectureClick;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class AdapterHomeStartShow extends RecyclerView.Adapter<AdapterHomeStartShow.ViewHolder> {
    private Context context;
    private List<LectureCenterContentBean> lists;
    /**
     * Full width available to the list, in pixels, from which the photo cell size is derived.
     */
    private int width;
    /**
     * Matches a topic written as #name#; the lazy quantifier and the [^#] class keep each match to
     * one pair of hash marks, so "#a# #b#" gives two matches.
     */
    public static final String topicRegex = "#([^#]+?)#";
    /**
     * Matches the shortest run of text enclosed in square brackets, brackets included.
     */
    public static final String rect = "\\[.+?]";

    public AdapterHomeStartShow(Context context, List<LectureCenterContentBean> lists, int width) {
        this.context = context;
        this.lists = lists;
        this.width = width;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_home_start_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LectureCenterContentBean bean = lists.get(position);
        ViewUtile.setHeadIcon(context, holder.start_icon, bean.getHeadPic());
        if (bean.getLecturerInfo() != null) {
            holder.tv_start_name.setText(ViewUtile.getName(bean.getLecturerInfo().getLecturerName()));
        }
        // Read label is two spaces, the raw count string, then the times and read labels; the row
        // click rebuilds this same format after raising the count.
        String s = "  " + bean.getClickNum() + context.getResources().getString(R.string.times) + context.getResources().getString(R.string.read);
        holder.tv_brows_num.setText(s);
        holder.tv_start_title.setText(bean.getContentTitle());
        // Tag list and head picture are passed along so a tapped topic can open the tag screen
        // with them.
        setMoreImgAndVideoImgTag(holder.tv_start_content, bean.getTagList(), bean.getSourceDes(), bean.getHeadPic());
        if ("text".equals(bean.getContentType())) {
            // sourceUrl holds image addresses separated by commas; the array is also captured by
            // the grid's click handler below.
            final String[] split = bean.getSourceUrl().split(",");
            showImageOrVideo(1, holder);
            if (split.length > 0) {
                holder.recycler_show_photo.setVisibility(View.VISIBLE);
                // Grid area is the full width minus 45dp, split into three square cells; for
                // example width 1080 with 45dp = 135px gives 945 / 3 = 315px per side.
                int lay_width = width - ViewUtile.dp2px(45, context);
                int picWidth = lay_width / 3;
                int picHeight = picWidth;
                AdapterShowSinglePhoto adapterShowSinglePhoto = new AdapterShowSinglePhoto(context,4, Arrays.asList(split), picWidth, picHeight, 0, 3);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
                    //禁止横向滑动
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                };
                // Tapping a photo opens the photo viewer at that photo's index over the whole URL
                // array.
                adapterShowSinglePhoto.setItemClick(position1 -> {
                    TurnUtile.showPhotoList(context, position1, split);
                });
                holder.recycler_show_photo.setLayoutManager(gridLayoutManager);
                holder.recycler_show_photo.setAdapter(adapterShowSinglePhoto);
            }
        } else if ("video".equals(bean.getContentType())) {
            showImageOrVideo(2, holder);
            LectureCenterMediaInfoBean mediaInfo = bean.getMediaInfo();
            if (mediaInfo != null && !TextUtils.isEmpty(mediaInfo.getMediaUrl())) {
                holder.video.setVisibility(View.VISIBLE);
                // Addresses without "http" are treated as relative and prefixed with
                // MyConst.VIDEO_PATH; others go to the player unchanged.
                if (!mediaInfo.getMediaUrl().contains("http")) {
                    holder.video.setUp(MyConst.VIDEO_PATH + mediaInfo.getMediaUrl(), JZVideoPlayer.SCREEN_WINDOW_LIST, "");
                } else if (mediaInfo.getMediaUrl().contains("http")) {
                    holder.video.setUp(mediaInfo.getMediaUrl(), JZVideoPlayer.SCREEN_WINDOW_LIST, "");
                }
                // Overlay visibility comes from the bean flag, not the recycled holder, so a row
                // scrolled back into view shows the state its playback listeners last stored.
                if (bean.isShowVideoPro()) {
                    holder.video_pro.setVisibility(View.VISIBLE);
                } else if (!bean.isShowVideoPro()) {
                    holder.video_pro.setVisibility(View.GONE);
                }
                holder.video_lay.setVisibility(View.VISIBLE);
                holder.video_duration.setText(mediaInfo.getDurationDes());
                // Thumbnail prefers the item's logo image and falls back to the media screenshot
                // when the logo is empty.
                if (TextUtils.isEmpty(bean.getLogoImg())) {
                    BitmapManager.loadListPic(context, mediaInfo.getScreenShot(), holder.video.thumbImageView);
                } else if (!TextUtils.isEmpty(bean.getLogoImg())) {
                    BitmapManager.loadListPic(context, bean.getLogoImg(), holder.video.thumbImageView);
                }
                holder.video.setOnVideoStartListener(() -> {
                    holder.video.thumbImageView.setVisibility(View.GONE);
                    holder.video_pro.setVisibility(View.GONE);
                    bean.setShowVideoPro(false);
                });
                // On play the label shows the count plus one without storing it in the bean, and a
                // TaskLectureClick is started with the content id as its request entity.
                holder.video.setOnVideoPlayListener(() -> {
                    if (!TextUtils.isEmpty(bean.getClickNum())) {
                        int clickNum = Integer.parseInt(bean.getClickNum()) + 1;
                        String s2 = context.getResources().getString(R.string.browse) + clickNum + context.getResources().getString(R.string.times);
                        holder.tv_brows_num.setText(s2);
                    }
                    TaskLectureClick taskLectureClick = new TaskLectureClick();
                    LectureRequestEntity lectureRequestEntity = new LectureRequestEntity();
                    lectureRequestEntity.setContId(bean.getContentId());
                    taskLectureClick.setEntity(lectureRequestEntity);
                    taskLectureClick.startTaskPool();
                });
                holder.video.setOnVideoStopListener(() -> {
                    holder.video.thumbImageView.setVisibility(View.VISIBLE);
                });
                holder.video.setChangeVideoIcon(true);
                holder.video.setOnVideoRestartListener(() -> {
                    holder.video_pro.setVisibility(View.GONE);
                    bean.setShowVideoPro(false);
                });
                // Stopping shows the overlay and thumbnail again and sets the flag to true, which
                // the bind step above reads back on the next bind.
                holder.video.setOnVideoStopListener(() -> {
                    holder.video_pro.setVisibility(View.VISIBLE);
                    holder.video.thumbImageView.setVisibility(View.VISIBLE);
                    bean.setShowVideoPro(true);
                });
                holder.video.setOnVideoResumeListener(() -> {
                    holder.video_pro.setVisibility(View.GONE);
                    bean.setShowVideoPro(false);
                });
            }
        }
        // Raises the stored click count by one, or sets it to "1" when empty, then redraws the
        // read label and opens ActivityLectureDetail with the content id, lecturer id, the bean
        // itself and this row's bind-time position.
        holder.itemView.setOnClickListener(v -> {
            String clickNum = bean.getClickNum();
            if (!TextUtils.isEmpty(clickNum)) {
                int i = Integer.parseInt(clickNum) + 1;
                bean.setClickNum(i + "");
            } else {
                bean.setClickNum("1");
            }
            String s1 = "  " + bean.getClickNum() + context.getResources().getString(R.string.times) + context.getResources().getString(R.string.read);
            holder.tv_brows_num.setText(s1);
            Intent intent = new Intent(context, ActivityLectureDetail.class);
            intent.putExtra("contId", bean.getContentId());
            intent.putExtra("lecrId", bean.getLecturerId());
            intent.putExtra("lectureBean", bean);
            intent.putExtra("index", position);
            context.startActivity(intent);
        });
    }

    /**
     * Writes each tag as "#name# " in list order, followed by the trimmed description, and shows
     * the raw description with no spans when there are no tags. Because tags are written first and
     * in order, the nth topic match lines up with tagList entry n.
     */
    private void setMoreImgAndVideoImgTag(TextView view, List<LectureCenterTagBean> tagList, String str, String headIcon) {
        if (tagList != null && tagList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < tagList.size(); i++) {
                LectureCenterTagBean tag = tagList.get(i);
                stringBuilder.append("#" + tag.getTagName() + "#" + " ");
            }
            stringBuilder.append(str.trim());
            str = stringBuilder.toString();
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            // Texts over 75 characters keep their first 76, then get "..." and the "more" label; a
            // 120-character text becomes 76 characters plus that suffix, which starts at index 76.
            if (str.length() > 75) {
                str = str.substring(0, 76) + "..." + context.getResources().getString(R.string.tv_text_more);
                spanBuilder.append(TextUtil.ToDBC(str));
                Pattern pattern = Pattern.compile(rect);
                Matcher matcher = pattern.matcher(str);
                // Only the added "more" label is searched, not brackets in the text itself.
                matcher.region(76, str.length());
                while (matcher.find()) {
                    // The range start+1 to end-1 leaves out the brackets, so only the enclosed
                    // text is coloured and set to 50px.
                    spanBuilder.setSpan(new SpannableClickable(Color.parseColor("#0099FF")) {
                        @Override
                        public void onClick(@NotNull View widget) {

                        }
                    }, matcher.start() + 1, matcher.end() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanBuilder.setSpan(new AbsoluteSizeSpan(50), matcher.start() + 1, matcher.end() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                spanBuilder.append(TextUtil.ToDBC(str));
            }
            // Topic matching runs over the final string, truncated or not, and each match's order
            // is kept in finalIndex for its click handler.
            Pattern pattern = Pattern.compile(topicRegex);
            Matcher matcher = pattern.matcher(str);
            int index = 0;
            while (matcher.find()) {
                int finalIndex = index;
                spanBuilder.setSpan(new SpannableClickable(Color.parseColor("#0099FF")) {
                    @Override
                    public void onClick(@NotNull View widget) {
                        Intent intent = new Intent(context, ActivityLectureTagDetail.class);
                        // topics found in the description text have no matching tag
                        if (finalIndex >= tagList.size()) {
                            return;
                        }
                        intent.putExtra("tagBean", (Serializable) tagList.get(finalIndex));
                        intent.putExtra("headPic", headIcon);
                        context.startActivity(intent);
                    }
                }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                index++;
            }
            view.setText(spanBuilder);
            // LinkMovementMethod lets the clickable spans receive taps; without it the topics
            // would be coloured but not react.
            view.setMovementMethod(new LinkMovementMethod());
        } else {
            view.setText(str);
        }
    }

    /**
     * Shows the photo grid for i == 1 and the video area for i == 2; any other value leaves both
     * as they are.
     */
    public void showImageOrVideo(int i, ViewHolder holder) {
        if (i == 1) {
            holder.recycler_show_photo.setVisibility(View.VISIBLE);
            holder.video_lay.setVisibility(View.GONE);
        } else if (i == 2) {
            holder.recycler_show_photo.setVisibility(View.GONE);
            holder.video_lay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    /**
     * Caches the row's views, looked up once by id when the holder is created and reused on every
     * bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView start_icon;
        private TextView tv_start_name;
        private TextView tv_brows_num;
        private TextView tv_start_title;
        private TextView tv_start_content;
        private RecyclerView recycler_show_photo;

        private RelativeLayout video_lay;
        private JZVideoPlayerStandard video;
        private RelativeLayout video_pro;
        private TextView video_duration;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            start_icon = itemView.findViewById(R.id.start_icon);
            tv_start_name = itemView.findViewById(R.id.tv_start_name);
            tv_brows_num = itemView.findViewById(R.id.tv_brows_num);
            tv_start_title = itemView.findViewById(R.id.tv_start_title);
            tv_start_content = itemView.findViewById(R.id.tv_start_content);
            video_lay = itemView.findViewById(R.id.video_lay);
            video = itemView.findViewById(R.id.video);
            video_pro = itemView.findViewById(R.id.video_pro);
            video_duration = itemView.findViewById(R.id.video_duration);
            recycler_show_photo = itemView.findViewById(R.id.recycler_show_photo);
        }
    }
}
