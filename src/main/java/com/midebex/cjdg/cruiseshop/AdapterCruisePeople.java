/*
 * Shows a list of people, each with a head picture, name, organisation and a selected or
 * unselected marker, and turns taps into callbacks. Tapping the head picture opens that person's
 * user info through TurnUtile. Tapping the row reports the tapped position and the previously
 * tapped one to the SingleChoseClick set by setitemClick. The marker is drawn only from each
 * bean's isSelect flag. The adapter never changes those flags itself, so the marker follows them
 * only when a row is bound again.
 */
package com.midebex.cjdg.cruiseshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.exchange.SingleChoseClick;
import com.midebex.cjdg.info.CruiseRequestUserBean;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterCruisePeople extends RecyclerView.Adapter<AdapterCruisePeople.Viewhold> {

    private Context context;
    /**
     * Read on every bind and by getItemCount, which calls size on it directly, so it must not be
     * null.
     */
    private List<CruiseRequestUserBean> list;
    private SingleChoseClick likeClick;
    /**
     * Position of the last row tapped, or -1 before any tap; it persists across bindings so each
     * click can report which row was chosen before.
     */
    private int lastPostion = -1;

    public AdapterCruisePeople(Context context, List<CruiseRequestUserBean> list) {
        super();
        this.context = context;
        this.list = list;
    }

    public void setitemClick(SingleChoseClick likeClick) {
        this.likeClick = likeClick;
    }

    @Override
    public Viewhold onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_cruise_share, null);
        return new Viewhold(inflate);
    }

    @Override
    public void onBindViewHolder(Viewhold viewhold, final int position) {
        final CruiseRequestUserBean bean = list.get(position);

        ViewUtile.setHeadIcon(context, viewhold.head_icon, bean.getHeadPic());
        viewhold.head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TurnUtile.turnUserInfo(context, bean.getSysUserId());
            }
        });
        String name = bean.getName();
        String nickName = bean.getNickName();
        String orgName = bean.getOrgName();

        viewhold.org_name.setText(orgName);
        viewhold.user_name.setText(name);

        viewhold.rl_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old position is passed first and then replaced, so the listener sees each
                // previous choice exactly once. With no listener set, taps are ignored and
                // lastPostion stays unchanged.
                if (likeClick != null) {
                    likeClick.Click(position, lastPostion);
                    lastPostion = position;
                }
            }
        });

        if (bean.isSelect()) {
            viewhold.select_icon.setBackgroundResource(R.drawable.bg_que_option_selected);
        } else
            viewhold.select_icon.setBackgroundResource(R.drawable.bg_que_option_unselect);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Viewhold extends RecyclerView.ViewHolder {
        private CircleImageView head_icon;
        private TextView user_name;
        private ImageView select_icon;
        private TextView org_name;
        private RelativeLayout rl_total;

        public Viewhold(View itemView) {
            super(itemView);
            head_icon = itemView.findViewById(R.id.head_icon);
            user_name = itemView.findViewById(R.id.user_name);
            select_icon = itemView.findViewById(R.id.select_icon);
            org_name = itemView.findViewById(R.id.org_name);
            rl_total = itemView.findViewById(R.id.rl_total);
        }
    }

}
