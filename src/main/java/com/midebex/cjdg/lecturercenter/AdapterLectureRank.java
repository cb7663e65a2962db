/*
 * Renders a lecturer ranking list. Each row shows a rank marker (medal drawables for the first
 * three positions, a numeral after that), the lecturer's name and avatar, and post, fan and heat
 * figures formatted by dataNumInfo. It also holds a follow/unfollow toggle made of two views, of
 * which only one is visible at a time. A tap on the toggle flips the bean's fansFlag and swaps the
 * views at once, then starts TaskFocusLecture or TaskDelFans to send the change. Tapping the
 * avatar opens the lecturer's user-info activity.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.info.LectureRankBean;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterLectureRank extends RecyclerView.Adapter<AdapterLectureRank.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<LectureRankBean> listData;

    public AdapterLectureRank(Context context, List<LectureRankBean> listData) {
        this.context = context;
        this.listData = listData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_lecture_rank, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        final LectureRankBean bean = listData.get(i);
        if (bean != null) {
            // The row is made visible again because a null entry hides it, and holders are
            // recycled between positions.
            holder.itemView.setVisibility(View.VISIBLE);
            // The level text is set first. For positions past the top three it is then overwritten
            // with the position-based rank.
            holder.level_num.setText(bean.getLevel());
            holder.user_name.setText(bean.getLecturerName());
            ViewUtile.setHeadIcon(context, holder.head_icon, bean.getHeadPic());
            // Medals and numbers depend on the adapter position, not on the level's value; the
            // level only decides whether a marker is shown. For example, position 4 shows "5". An
            // empty level leaves both marker views' visibility from an earlier bind.
            if (!TextUtils.isEmpty(bean.getLevel())) {
                holder.level_logo.setVisibility(View.VISIBLE);
                holder.level_num.setVisibility(View.GONE);
                if (i == 0) {
                    holder.level_logo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rank_first));
                } else if (i == 1) {
                    holder.level_logo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rank_second));
                } else if (i == 2) {
                    holder.level_logo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rank_third));
                } else {
                    holder.level_logo.setVisibility(View.GONE);
                    holder.level_num.setVisibility(View.VISIBLE);
                    holder.level_num.setText(String.valueOf(i + 1));
                }
            }
            //发帖
            dataNumInfo(context.getResources().getString(R.string.tv_text_post), bean.getCourseNum(), holder.content_num);
            //粉丝
            dataNumInfo(context.getResources().getString(R.string.tv_text_fan), bean.getFansNum(), holder.fans_num);
            //热度
            int num = 0;
            // The heat index is parsed as a double and truncated toward zero, so "87.9" shows 87.
            // An empty value leaves the heat text unset. A non-numeric value makes parseDouble
            // throw NumberFormatException.
            if (!TextUtils.isEmpty(bean.getAggregativeIndc())) {
                double doubleNum = Double.parseDouble(bean.getAggregativeIndc());
                num = (int) doubleNum;
                dataNumInfo(context.getResources().getString(R.string.tv_text_heat), String.valueOf(num), holder.like_num);
            }
            holder.head_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ActivityLectureUserInfo.class);
                    // Both extras carry the lecturer id.
                    intent.putExtra("id", bean.getLecturerId());
                    intent.putExtra("lecrid", bean.getLecturerId());
                    context.startActivity(intent);

                }
            });

            // "0" means not followed and shows the styled follow button; "1" means followed and
            // shows the followed view. Any other value leaves the visibility from an earlier bind.
            if ("0".equals(bean.getFansFlag())) {
                holder.focusable.setText(R.string.text_lecture_center_fans);
                holder.focusable.setTextColor(Color.parseColor("#0099FF"));
                holder.focusable.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lecture_fanus_rank));
                Drawable drawable = context.getResources().getDrawable(R.drawable.bg_lecture_fan);
                holder.focusable.setGravity(Gravity.CENTER);
                holder.focusable.setCompoundDrawablePadding(5);
                // The icon is drawn 25 pixels wide and 30 high, starting 5 pixels from the left of
                // its bounds.
                drawable.setBounds(5, 0, 30, 30);
                holder.focusable.setCompoundDrawables(drawable, null, null, null);
                holder.is_focusable.setVisibility(View.GONE);
                holder.focusable.setVisibility(View.VISIBLE);
            } else if ("1".equals(bean.getFansFlag())) {
                holder.focusable.setVisibility(View.GONE);
                holder.is_focusable.setVisibility(View.VISIBLE);
            }
            holder.focusable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean's flag is changed together with the views, so a rebind after
                    // scrolling shows the new state. The request is started afterwards on the task
                    // pool.
                    bean.setFansFlag("1");
                    holder.is_focusable.setVisibility(View.VISIBLE);
                    holder.focusable.setVisibility(View.GONE);
                    TaskFocusLecture taskFocusLecture = new TaskFocusLecture();
                    LectureRequestEntity entity = new LectureRequestEntity();
                    entity.setId(bean.getLecturerId());
                    taskFocusLecture.setEntity(entity);
                    taskFocusLecture.startTaskPool();
                }
            });
            holder.is_focusable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unfollowing reapplies the same follow-button styling as the "0" branch
                    // above, then shows a toast and starts the remove-fan task for this lecturer.
                    bean.setFansFlag("0");
                    holder.is_focusable.setVisibility(View.GONE);
                    holder.focusable.setVisibility(View.VISIBLE);
                    holder.focusable.setText(R.string.text_lecture_center_fans);
                    holder.focusable.setTextColor(Color.parseColor("#0099FF"));
                    holder.focusable.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lecture_fanus_rank));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.bg_lecture_fan);
                    holder.focusable.setGravity(Gravity.CENTER);
                    holder.focusable.setCompoundDrawablePadding(5);
                    drawable.setBounds(5, 0, 30, 30);
                    holder.focusable.setCompoundDrawables(drawable, null, null, null);
                    ToastUtil.toast(context, R.string.tv_text_unsubscribe);
                    TaskDelFans fans = new TaskDelFans();
                    fans.setId(bean.getLecturerId());
                    fans.startTaskPool();
                }
            });
        } else {
            // A null entry hides the whole row; no other binding is done for it.
            holder.itemView.setVisibility(View.GONE);
        }

    }

    /**
     * Builds "name: number" with the label part (the name plus ": ", length name + 2) in 10sp grey
     * and the number in 12sp darker grey. For example, a 2-character name with "128" styles the
     * range 0–4 as the label and 4–7 as the number. dataNum must be non-null, since its length
     * sets the span end.
     */
    private void dataNumInfo(String dataName, String dataNum, TextView textView) {
        SpannableStringBuilder spBuilder = new SpannableStringBuilder();
        spBuilder.append(dataName).append(": ").append(dataNum);
        spBuilder.setSpan(new AbsoluteSizeSpan(ViewUtile.sp2px(10, context)), 0, dataName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#909090")), 0, dataName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.setSpan(new AbsoluteSizeSpan(ViewUtile.sp2px(12, context)), dataName.length() + 2, dataName.length() + 2 + dataNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#707070")), dataName.length() + 2, dataName.length() + 2 + dataNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spBuilder);
        textView.setMovementMethod(new CircleMovementMethod(context));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (listData != null) {
            return listData.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView level_logo;//level_logo
        private TextView level_num;//level_num
        private CircleImageView head_icon;//head_icon
        private TextView user_name;//user_name
        private TextView content_num;//content_num
        private TextView fans_num;//fans_num
        private TextView like_num;//like_num
        private TextView focusable;//focusable
        private TextView is_focusable;//is_focusable

        public ViewHolder(View view) {
            super(view);
            level_logo = (TextView) view.findViewById(R.id.level_logo);
            level_num = (TextView) view.findViewById(R.id.level_num);
            head_icon = (CircleImageView) view.findViewById(R.id.head_icon);
            user_name = (TextView) view.findViewById(R.id.user_name);
            content_num = (TextView) view.findViewById(R.id.content_num);
            fans_num = (TextView) view.findViewById(R.id.fans_num);
            like_num = (TextView) view.findViewById(R.id.like_num);
            focusable = (TextView) view.findViewById(R.id.focusable);
            is_focusable = (TextView) view.findViewById(R.id.is_focusable);

        }
    }
}
