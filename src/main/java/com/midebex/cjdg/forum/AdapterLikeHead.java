/*
 * Shows the avatars of users who liked an item, capped at ten. Tapping an avatar opens that user's
 * profile only when the liker's app id equals the signed-in user's app id.
 */
package com.midebex.cjdg.forum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoFaviour;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterLikeHead extends RecyclerView.Adapter<AdapterLikeHead.ViewHolder> {
    Context context;
    List<InfoFaviour> list;
    RecyclerViewItemClickListener itemClickListener;

    public AdapterLikeHead(Context context, List<InfoFaviour> list) {
        this.context = context;
        this.list = list;
    }

    public void onItemClick(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener  = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout attributes from the XML are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_like_head, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ViewUtile.setHeadIcon(context, holder.head_icon, list.get(position).getHeadPic());
        holder.head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Profiles from a different app id are not opened; the tap then does nothing.
                if (UserManager.getUser().getAppId().equals(list.get(position).getAppId())){
                    TurnUtile.turnUserInfo(context, list.get(position).getCreateUser());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the visible avatars, e.g. 25 likes show 10 items and 4 likes show 4.
        if (list.size() <= 10){
            return list.size();
        }else {
            return 10;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        CircleImageView head_icon;
        public ViewHolder(View view) {
            super(view);
            head_icon = (CircleImageView) view.findViewById(R.id.head_icon);
        }
    }
}
