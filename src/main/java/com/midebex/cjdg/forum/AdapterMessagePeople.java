/*
 * Fills ten rows, each showing the same fixed display name and the same avatar image loaded from a
 * fixed address. The LayoutInflater is built once in the constructor and reused for every row.
 */
package com.midebex.cjdg.forum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterMessagePeople extends RecyclerView.Adapter<AdapterMessagePeople.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Raw List taken from the caller; onBindViewHolder does not read from it.
     */
    private List listData;

    public AdapterMessagePeople(List listData, Context context) {
        this.listData = listData;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's root layout attributes are not resolved against
        // the RecyclerView.
        View view = inflater.inflate(R.layout.item_message_people, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.user_name.setText("示例用户");
        String url = "http://img.zcool.cn/community/0142135541fe180000019ae9b8cf86.jpg@1280w_1l_2o_100sh.png";
        // Every row loads the same image through the shared avatar loader.
        ViewUtile.setHeadIcon(context, holder.head_icon, url);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at ten, whatever the size of listData.
        return 10;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView head_icon;
        private TextView user_name;

        public ViewHolder(View view) {
            super(view);
            head_icon = (CircleImageView) view.findViewById(R.id.head_icon);
            user_name = (TextView) view.findViewById(R.id.user_name);
        }
    }
}
