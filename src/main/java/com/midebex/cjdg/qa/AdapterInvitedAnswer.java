/*
 * Lists invitable users with name, post and avatar, and lets at most one of them be selected. The
 * selection lives in each QaInvitedAnswerBean's select flag inside the caller's list, so the
 * caller reads the choice from that list. A row tap toggles its own bean, clears every other bean,
 * redraws all rows and then passes the position to the item listener. Tapping the avatar opens
 * that user's profile instead of selecting.
 */
package com.midebex.cjdg.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.QaInvitedAnswerBean;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

/**
 * 邀请答案中的适配器
 */
public class AdapterInvitedAnswer extends RecyclerView.Adapter<AdapterInvitedAnswer.ViewHolder> {

    private LayoutInflater inflater;
    private List<QaInvitedAnswerBean> listData;
    private Context context;
    /**
     * Told the tapped position after the selection has already been updated in listData.
     */
    private RecyclerViewItemClickListener itemClickListener;

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AdapterInvitedAnswer(List<QaInvitedAnswerBean> listData, Context context) {
        this.listData = listData;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout_ attributes on the item's root are not applied.
        return new ViewHolder(inflater.inflate(R.layout.item_invited_answer,null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The handlers capture this bean, so a tap always acts on this row's object.
        final QaInvitedAnswerBean bean = listData.get(position);
        holder.user_name.setText(bean.getDutyUserName());
        holder.org_name.setText(bean.getUserPost());

        ViewUtile.setHeadIcon(context, holder.head_icon, bean.getUserPic());

        holder.head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile is opened with getDutyUser(), which is a separate value from the
                // getDutyUserName() shown as the name.
                TurnUtile.turnUserInfo(context, bean.getDutyUser());
            }
        });

        // Recycled holders keep the previous icon, so it is redrawn from the bean on every bind.
        if(bean.isSelect()){
            holder.select_icon.setBackground(context.getResources().getDrawable(R.drawable.bg_item_select));
        }else{
            holder.select_icon.setBackground(context.getResources().getDrawable(R.drawable.bg_item_unselect));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the selected row clears it, so no bean may end up selected, and the
                // listener still gets the position. Example: B is selected and A is tapped, so A
                // becomes true and B false; tapping A again leaves none selected.
                if(bean.isSelect()){
                    bean.setSelect(false);
                    holder.select_icon.setBackground(context.getResources().getDrawable(R.drawable.bg_item_unselect));
                }else{
                    holder.select_icon.setBackground(context.getResources().getDrawable(R.drawable.bg_item_select));
                    bean.setSelect(true);
                }

                // Every other bean is then deselected, keeping at most one selected, and the rows are
                // redrawn so other rows' icons show it.
                initSelect(position);
                notifyDataSetChanged();

                if(itemClickListener != null){
                    itemClickListener.OnItemClickListener(position);
                }
            }
        });

    }

    /**
     * 初始化选中状态，只能选一个 选中其他
     * @param currenSelectPos
     */
    private void initSelect(int currenSelectPos){
        // The flag at currenSelectPos is left as the toggle set it; every other index is set to
        // false.
        for(int i = 0; i < listData.size(); i++){
            if(i != currenSelectPos){
                listData.get(i).setSelect(false);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        if(listData == null){
            return 0;
        }
        return listData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private CircleImageView head_icon;
        private TextView user_name;
        private ImageView select_icon;
        private TextView org_name;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            head_icon= (CircleImageView) itemView.findViewById(R.id.head_icon);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            select_icon = (ImageView) itemView.findViewById(R.id.select_icon);
            org_name = (TextView) itemView.findViewById(R.id.org_name);
        }
    }
}
