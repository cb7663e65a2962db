/*
 * Shows each topic's name in a row and reports taps by position to a
 * RecyclerViewItemClickListener. The list is held by reference, so the owner changes it in place
 * and calls notifyDataSetChanged to refresh.
 */
package com.midebex.cjdg.forum.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.ForumTopicResponseBean;

import java.util.List;

/**
 * 热门话题列表
 */
public class AdapterHotTopicList extends RecyclerView.Adapter<AdapterHotTopicList.ViewHolder> {

    private List<ForumTopicResponseBean> list;

    private LayoutInflater inflater;

    private RecyclerViewItemClickListener itemClickListener;

    public AdapterHotTopicList(Context context, List<ForumTopicResponseBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);

    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's XML layout parameters are not applied against
        // the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.item_forum_topic,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ForumTopicResponseBean bean = list.get(position);
        holder.topic_name.setText(bean.getTopicName());//获得话题名称
        // Only the name text is clickable, and the listener receives the position captured at bind
        // time.
        holder.topic_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if (itemClickListener!=null){
                    itemClickListener.OnItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView topic_name;


        public ViewHolder(View itemView) {
            super(itemView);
            topic_name = (TextView) itemView.findViewById(R.id.topic_name);
        }
    }



}
