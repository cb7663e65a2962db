/*
 * Binds a list of lecture content beans into rows of item_lecture_tag_detail, showing the lecturer
 * name, relative creation time, title, head picture, click, comment and favorite counts, and a
 * content-type label. The adapter keeps the caller's list and context. onCreateViewHolder inflates
 * a row, ViewHolder looks up its views once, and onBindViewHolder then fills them for each
 * position. Tapping a row opens ActivityLectureDetail with the content id under "contId". Tapping
 * the head picture opens ActivityLectureUserInfo with the lecturer id.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LectureCenterContentBean;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class LectureTagDetailAdapter extends
                RecyclerView.Adapter<LectureTagDetailAdapter.ViewHolder> {

    /**
     * The list is held as passed in, not copied. getItemCount treats a null list as empty.
     */
    private List<LectureCenterContentBean> listData;
    private LayoutInflater                 inflater;
    /**
     * This context inflates rows, loads head pictures and starts activities from the click
     * handlers.
     */
    private Context                        context;

    public LectureTagDetailAdapter(List<LectureCenterContentBean> listData, Context context) {
        this.listData = listData;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself while the row still gets
        // the parent's layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_lecture_tag_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LectureCenterContentBean bean = listData.get(position);
        // With no lecturer info, the name view is cleared.
        if (bean.getLecturerInfo() != null) {
            holder.user_name.setText(bean.getLecturerInfo().getLecturerName());
        }
        else {
            // Rows are recycled, so without this clear a row would keep the previous bean's name.
            holder.user_name.setText("");
        }
        // The creation time arrives as a millisecond string, which Long.valueOf parses before
        // UtileUse.getFromNow formats it. When the string is empty or null, create_time is left as
        // it was.
        if (!TextUtils.isEmpty(bean.getCreateTimeMilli())) {
            holder.create_time.setText(UtileUse.getFromNow(Long.valueOf(bean
                            .getCreateTimeMilli())));
        }
        holder.lecture_title.setText(bean.getContentTitle());
        ViewUtile.setHeadIcon(context, holder.head_icon, bean.getHeadPic());
        holder.lecture_click_num.setText(bean.getClickNum());
        holder.lecture_comment_num.setText(bean.getCommentNum());
        holder.lecture_save_num.setText(bean.getFavoriteNum());
        // Only "video" and "text" set a label. Any other type clears content_type.
        if ("video".equals(bean.getContentType())) {
            holder.content_type.setText(R.string.text_video);
        }
        else if ("text".equals(bean.getContentType())) {
            holder.content_type.setText(R.string.text_img_text);
        }
        else {
            holder.content_type.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At click time the bean is read again from listData, using the position captured
                // when the row was bound.
                LectureCenterContentBean bean = listData.get(position);
                Intent intent;
                intent = new Intent(context, ActivityLectureDetail.class);
                intent.putExtra("contId", bean.getContentId());
                context.startActivity(intent);
            }
        });
        holder.head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityLectureUserInfo.class);
                intent.putExtra("id",bean.getLecturerId());
                // The same lecturer id goes under both "id" and "lecrid".
                intent.putExtra("lecrid",bean.getLecturerId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (listData != null) {
            return listData.size();
        }
        else {
            return 0;
        }
    }

    /**
     * Holds the row's views so binding does not call findViewById again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView head_icon;
        private TextView        user_name, create_time, lecture_title, lecture_click_num,
                        lecture_save_num, lecture_comment_num, content_type;

        public ViewHolder(View v) {
            super(v);
            head_icon = (CircleImageView) v.findViewById(R.id.head_icon);
            user_name = (TextView) v.findViewById(R.id.user_name);
            create_time = (TextView) v.findViewById(R.id.create_time);
            lecture_title = (TextView) v.findViewById(R.id.lecture_title);
            lecture_click_num = (TextView) v.findViewById(R.id.lecture_click_num);
            lecture_save_num = (TextView) v.findViewById(R.id.lecture_save_num);
            lecture_comment_num = (TextView) v.findViewById(R.id.lecture_comment_num);
            content_type = (TextView) v.findViewById(R.id.content_type);
        }
    }

}
