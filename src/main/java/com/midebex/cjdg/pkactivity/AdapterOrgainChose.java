/*
 * Lists members to choose from in a RecyclerView, one row per member with a name and a checkbox,
 * plus an extra marker shown only for member type "4" when the adapter's type is "5". Each row tap
 * is passed to the LikeClick along with the row's position.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;

import java.util.List;

public class AdapterOrgainChose extends RecyclerView.Adapter<AdapterOrgainChose.ViewHolder> {
    private Context context;
    private List<MemberInfo> list;
    /**
     * When true, every bound row's checkbox is set checked; when false, the adapter leaves the
     * checkbox as it finds it.
     */
    private boolean ischose;
    private LikeClick likeClick;
    private String type;
    public AdapterOrgainChose(Context context, List<MemberInfo> list, boolean ischose, String type) {
        this.context=context;
        this.list=list;
        this.ischose=ischose;
        this.type = type;
    }
    /**
     * Must be set before any row is tapped, since the row listener calls it without a null check.
     */
    public void setItemClick(LikeClick likeClick){
        this.likeClick=likeClick;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_orgain_chose, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv.setText(list.get(position).getMemberName());
        if (ischose) holder.cb.setChecked(true);
        // Both strings are compared with "x".equals, so a null type just hides the marker.
        if ("4".equals(list.get(position).getMemberType()) && "5".equals(type)) {
            holder.is_area.setVisibility(View.VISIBLE);
        } else {
            holder.is_area.setVisibility(View.GONE);
        }
        holder.item_orgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound.
                likeClick.onClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        private CheckBox cb;
        private TextView tv;
        private LinearLayout item_orgain;
        private ImageView is_area;
        public ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.orgain_orgain_tv);
            cb = (CheckBox) itemView.findViewById(R.id.orgain_check_cb);
            item_orgain = (LinearLayout) itemView.findViewById(R.id.item_orgain);
            is_area = itemView.findViewById(R.id.is_area);
        }
    }
}
