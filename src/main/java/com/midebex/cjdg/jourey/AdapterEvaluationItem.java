/*
 * Shows the options of one choice-type evaluation item, each with the check icon when its
 * isChecked is 1 and the plain option icon otherwise. Tapping a row changes nothing here; it only
 * passes the row position to the listener given to setOnitemClick. That listener must update the
 * options and call notifyDataSetChanged for the icons to change. Without a listener, taps are
 * ignored and the list is read-only.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.EvaluationInfo;

import java.util.List;

public class AdapterEvaluationItem
        extends RecyclerView.Adapter<AdapterEvaluationItem.ViewHolder> {
    Context context;
    List<EvaluationInfo.EvaluationInfoItem.ExamItemInfo> list;
    /**
     * Null until setOnitemClick is called.
     */
    RecyclerViewItemClickListener listener;
    public AdapterEvaluationItem(Context context, List<EvaluationInfo.EvaluationInfoItem.ExamItemInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AdapterEvaluationItem.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_evaluation_item, null);
        return new ViewHolder(view);
    }
    public void setOnitemClick(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final AdapterEvaluationItem.ViewHolder holder, final int position) {
        final EvaluationInfo.EvaluationInfoItem.ExamItemInfo info = list.get(position);
        holder.exam_text.setText(info.getOptionContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the bound position, which indexes the same options list the caller
                    // handed in.
                    listener.OnItemClickListener(position);
                }
            }
        });
        // Any isChecked value other than 1 shows the unchecked icon.
        if (1 == info.getIsChecked()) {
            holder.exam_img.setBackgroundResource(R.drawable.check);
        } else {
            holder.exam_img.setBackgroundResource(R.drawable.exam_item);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView exam_img;
        public TextView exam_text;

        public ViewHolder(View view) {
            super(view);
            exam_img = (ImageView) view.findViewById(R.id.exam_img);
            exam_text = (TextView) view.findViewById(R.id.exam_text);
        }
    }
}
