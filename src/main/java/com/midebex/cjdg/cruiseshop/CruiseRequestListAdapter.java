/*
 * Shows CruiseRequestInfo entries as rows that all use one layout, each with the user's display
 * name and avatar. Tapping anywhere on a row opens that user's profile. The list reference passed
 * in is kept and read by position, and a null list shows no rows.
 */
package com.midebex.cjdg.cruiseshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.CruiseRequestInfo;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class CruiseRequestListAdapter extends RecyclerView.Adapter<CruiseRequestListAdapter.ViewHolder>{
    private Context context;
    private LayoutInflater inflater;
    private List<CruiseRequestInfo> listData;

    public CruiseRequestListAdapter(List<CruiseRequestInfo> listData,Context context) {
        this.listData = listData;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_request_list,null));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CruiseRequestInfo info = listData.get(position);
        // The raw name goes through ViewUtile.getUserName before it is shown, and the avatar is
        // loaded through ViewUtile.setHeadIcon.
        holder.user_name.setText(ViewUtile.getUserName(info.getName()));
        ViewUtile.setHeadIcon(context,holder.head_icon,info.getHeadPic());
        //跳转用户信息
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile is opened by the entry's outsider id, which onClick reads from the
                // entry captured for this row.
                TurnUtile.turnUserInfo(context,info.getOutsider());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (listData != null) {
            return listData.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView user_name;
        private CircleImageView head_icon;
        public ViewHolder(View itemView) {
            super(itemView);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            // The avatar view has id user_head in this layout but is kept in head_icon.
            head_icon = (CircleImageView) itemView.findViewById(R.id.user_head);
        }
    }
}
