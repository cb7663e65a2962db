/*
 * Binds lecture content beans into timeline rows showing an optional date header, title, type
 * label, relative publish time and the favourite, click and comment counts. Each bean's timeShow
 * flag decides whether its row shows the header. A tap on a row only reports the position to the
 * RecyclerViewItemClickListener set through setItemClickListener. The list is held by reference,
 * so changes to it show up after the owner notifies the adapter.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.LectureCenterContentBean;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;

import java.util.List;

public class LectureContentListAdapter extends RecyclerView.Adapter<LectureContentListAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView year;
        private TextView month;
        private TextView date;
        private TextView lecture_title;
        private TextView content_type;
        private TextView lecture_time;
        private TextView lecture_save_num;
        private TextView lecture_click_num;
        private TextView lecture_comment_num;
        private RelativeLayout time_lay;

        public ViewHolder(View itemView) {
            super(itemView);
            year = (TextView) itemView.findViewById(R.id.year);
            month = (TextView) itemView.findViewById(R.id.month);
            date = (TextView) itemView.findViewById(R.id.date);
            lecture_title = (TextView) itemView.findViewById(R.id.lecture_title);
            content_type = (TextView) itemView.findViewById(R.id.content_type);
            lecture_time = (TextView) itemView.findViewById(R.id.lecture_time);
            lecture_save_num = (TextView) itemView.findViewById(R.id.lecture_save_num);
            lecture_click_num = (TextView) itemView.findViewById(R.id.lecture_click_num);
            lecture_comment_num = (TextView) itemView.findViewById(R.id.lecture_comment_num);
            time_lay= (RelativeLayout)itemView.findViewById(R.id.time_lay);
        }
    }


    private List<LectureCenterContentBean> list;
    private Context context;
    private LayoutInflater inflater;
    private RecyclerViewItemClickListener itemClickListener;

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public LectureContentListAdapter(List<LectureCenterContentBean> list, Context context){
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's layout_* attributes are not applied
        // against the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.item_lecture_user, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final LectureCenterContentBean contentBean = list.get(position);
        // When createTime is null the header's visibility is not touched, so a recycled row keeps
        // whatever visibility it had before.
        if(contentBean.getCreateTime()!= null) {
            if (contentBean.isTimeShow()) {
                LectureCenterContentBean.CreateTime time = contentBean.getCreateTime();
                holder.time_lay.setVisibility(View.VISIBLE);
                holder.year.setText(time.getYear());
                // The large date field shows the bean's getPostNumOfMonth value rather than a day
                // taken from createTime.
                holder.date.setText(contentBean.getPostNumOfMonth());
                // The month number is joined with the localized month suffix into a single label.
                holder.month.setText(time.getMonthValue() + TextUtil.getGlobalText(R.string.tv_text_month));
            } else {
                // INVISIBLE rather than GONE keeps the header's space, so rows with and without a
                // header stay aligned.
                holder.time_lay.setVisibility(View.INVISIBLE);
            }
        }
        holder.lecture_click_num.setText(contentBean.getClickNum());
        holder.lecture_comment_num.setText(contentBean.getCommentNum());
        holder.lecture_save_num.setText(contentBean.getFavoriteNum());
        holder.lecture_title.setText(contentBean.getContentTitle());

        // Only "video" and "text" set a label, and the comparison is case-sensitive. Any other
        // type leaves the text from the previous binding of this holder.
        if ("video".equals(contentBean.getContentType())) {
            holder.content_type.setText(R.string.text_video);
        } else if ("text".equals(contentBean.getContentType())){
            holder.content_type.setText(R.string.text_img_text);
        }
        // The value must parse as a decimal long or Long.valueOf throws. When it is empty the time
        // text is not cleared and keeps its earlier value.
        if(!TextUtils.isEmpty(contentBean.getCreateTimeMilli())){
            holder.lecture_time.setText(UtileUse.getFromNow(Long.valueOf(contentBean.getCreateTimeMilli())));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    // The position is the one captured at bind time and is reported only if a
                    // listener was set.
                    itemClickListener.OnItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if(list != null){
            return list.size();
        }
        return 0;
    }

}
