/*
 * Lists the teams being set up, one card per CreateDefaultTermInfo. Each card shows the team name,
 * the chosen member count, a numbered label with the player type, and a delete control. Two
 * separate LikeClick callbacks receive the position: setItemClick handles a tap on the card and
 * onItemDeleteListern handles the delete control. The card's border color follows the item's
 * isClick flag each time the row is bound.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;

import java.util.List;

public class AdapterCreateTerm extends RecyclerView.Adapter<AdapterCreateTerm.ViewHold> {

    private Context context;
    private List<CreateDefaultTermInfo> memberList;
    private LikeClick like;
    private LikeClick itemDelete;


    public AdapterCreateTerm(Context context, List<CreateDefaultTermInfo> memberList) {
        this.memberList = memberList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_create_term, parent, false);
        ViewHold adapterHold = new ViewHold(inflate);
        return adapterHold;
    }


    public void onItemDeleteListern(LikeClick itemDelete) {
        this.itemDelete = itemDelete;
    }

    public void setItemClick(LikeClick like) {
        this.like = like;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHold hold, final int position) {
        CreateDefaultTermInfo member = memberList.get(position);
        hold.tv_term_name.setText(member.getPlayerName());
        // Builds the count line from two string resources placed around the member count, with no
        // separators added.
        hold.chose_term_num.setText(TextUtil.getContent(context,R.string.already_chose) + member.getMemberCount() + TextUtil.getContent(context,R.string.num));
        hold.ll_create_term.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (like != null) {
                    like.onClickListener(position);
                }
            }
        });
        // The player type is turned into a string so deleShowPlayerType can compare it with "4"
        // and "2".
        String s = deleShowPlayerType("" + member.getPlayerType());
        // Numbering is 1-based: position 0 with player type 2 reads 战队1, then a tab, then the
        // branch label in parentheses.
        hold.tv_term_num.setText("战队" + (position + 1) + "\t (" + s + ")");
        hold.iv_term_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemDelete != null) {
                    itemDelete.onClickListener(position);
                }
            }
        });

        // The card layout's background must be a GradientDrawable or this cast throws. Both
        // branches set the stroke, so a recycled card never keeps the previous item's border.
        GradientDrawable myGrad = (GradientDrawable) hold.ll_create_term.getBackground();
        if (!member.isClick()) {
            // The stroke is 1dp converted to pixels. The chosen and unchosen states differ only in
            // the color resource.
            myGrad.setStroke(ViewUtile.dp2px(1, context), context.getResources().getColor(R.color.window_back_ground));
        } else {
            myGrad.setStroke(ViewUtile.dp2px(1, context), context.getResources().getColor(R.color.item_chose_color));

        }
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }


    public class ViewHold extends RecyclerView.ViewHolder {
        private TextView tv_term_name;
        private TextView chose_term_num;
        private TextView tv_term_num;
        private LinearLayout ll_create_term;
        private RelativeLayout iv_term_delete;

        public ViewHold(View itemView) {
            super(itemView);
            tv_term_name = itemView.findViewById(R.id.tv_term_name);
            chose_term_num = itemView.findViewById(R.id.chose_term_num);
            tv_term_num = itemView.findViewById(R.id.tv_term_num);
            ll_create_term = itemView.findViewById(R.id.ll_create_term);
            iv_term_delete = itemView.findViewById(R.id.iv_term_delete);
        }
    }

    /**
     * Only "4" and "2" have their own labels; every other value falls back to the shop label.
     */
    public String deleShowPlayerType(String playerType) {
        if ("4".equals(playerType)) {
            return TextUtil.getContent(context,R.string.area);
        } else if ("2".equals(playerType)) {
            return TextUtil.getContent(context,R.string.branch);
        } else {
            return TextUtil.getContent(context,R.string.shop);
        }
    }
}
