/*
 * Lists the teaching items of an InfoTeachingDetail, one row each with a title, content and a
 * state badge. The item list is read once in the constructor. The adapter itself handles taps on
 * each badge and finds the row from the position stored in the badge's tag.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoTeachingDetail;

import java.util.List;

public class AdapterTrainTeaching extends RecyclerView.Adapter<AdapterTrainTeaching.ViewHolder> implements View
        .OnClickListener {

    public List<InfoTeachingDetail.TeachingItem> list;
    public Context context;
    InfoTeachingDetail teachingDetail;

    public AdapterTrainTeaching(Context context, InfoTeachingDetail infoTeachingDetail) {
        list = infoTeachingDetail.getUserTeachingItems();
        this.context = context;
        this.teachingDetail = infoTeachingDetail;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView train_name;
        TextView train_state;
        TextView train_content;

        public ViewHolder(View itemView) {
            super(itemView);
            train_name = (TextView) itemView.findViewById(R.id.train_name);
            train_state = (TextView) itemView.findViewById(R.id.train_state);
            train_content = (TextView) itemView.findViewById(R.id.train_content);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_group_train layout; viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_train, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InfoTeachingDetail.TeachingItem teaInfo = list.get(position);
        holder.train_content.setText(teaInfo.getTeachingItem());
        holder.train_name.setText(teaInfo.getTitle());
        // The listener and tag are set on every bind because holders are recycled, so the tag must
        // track the row currently shown.
        holder.train_state.setOnClickListener(this);
        holder.train_state.setTag(position);
        // An off value of "0" shows the unfinished badge; anything else, null included, shows the
        // finished one.
        if ("0".equals(teaInfo.getOff())) {
            holder.train_state.setBackgroundResource(R.drawable.train_unfinish);
        } else {
            holder.train_state.setBackgroundResource(R.drawable.train_finish);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.train_state:
                // The cast works because onBindViewHolder stored the position as an Integer tag.
                int pos = (int) v.getTag();
                break;
            default:
                break;
        }
    }
}
