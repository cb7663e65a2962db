/*
 * Lists every liker with avatar, display name and a relative time of the like. A tap on the avatar
 * or on the name row opens that user's profile, but only when the liker's app id equals the
 * signed-in user's app id. Each bind attaches listeners that hold the row's position.
 */
package com.midebex.cjdg.forum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoFaviour;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterLikeList extends RecyclerView.Adapter<AdapterLikeList.ViewHolder> {
    List<InfoFaviour> list;
    Context context;

    public AdapterLikeList(Context context, List<InfoFaviour> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's root layout attributes are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_like_list, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InfoFaviour info = list.get(position);
        holder.name.setText(ViewUtile.getUserName(info.getShowName()));
        ViewUtile.setHeadIcon(context, holder.head_icon, info.getHeadPic());
        // Two separate listener instances carry the same position; both share the single onClick
        // path below.
        holder.head_icon.setOnClickListener(new ViewListener(position));
        holder.user_linear.setOnClickListener(new ViewListener(position));
        // getFromNow2 takes the like's creation time as stored and turns it into the text shown.
        holder.time.setText(UtileUse.getFromNow2(info.getCreateTime()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView head_icon;
        TextView name;
        LinearLayout user_linear;
        TextView time;

        public ViewHolder(View view) {
            super(view);
            head_icon = (CircleImageView) view.findViewById(R.id.head_icon);
            name = (TextView) view.findViewById(R.id.name);
            user_linear = (LinearLayout) view.findViewById(R.id.user_linear);
            time = (TextView) view.findViewById(R.id.time);
        }
    }

    private class ViewListener implements View.OnClickListener {
        private int pos;

        public ViewListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View view) {
            // The avatar and the name row are handled the same way; taps on any other view id are
            // ignored.
            if (view.getId() == R.id.head_icon || view.getId() == R.id.user_linear) {
                if (UserManager.getUser().getAppId().equals(list.get(pos).getAppId())) {
                    TurnUtile.turnUserInfo(context, list.get(pos).getCreateUser());
                }
            }
        }
    }
}
