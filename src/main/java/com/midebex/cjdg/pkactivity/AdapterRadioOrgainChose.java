/*
 * Presents a single-choice list of organisation types, where each row shows a name and a checkbox
 * whose state is read from the item's isCheck flag. Tapping a row other than the last chosen one
 * reports the previous and new positions through RadioChoseOrgain, then records the new position
 * as both current and last. The adapter never changes the flags itself, so a checkbox only moves
 * after the callback updates the items and the rows are rebound.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;

import java.util.List;

public class AdapterRadioOrgainChose extends RecyclerView.Adapter<AdapterRadioOrgainChose.ViewHolder> {
    private Context context;
    private List<OrgainType> list;
    /**
     * Both positions start at -1, meaning nothing is chosen yet, so the first tap reports -1 as
     * the previous position. setLastPostion lets the caller seed a preselected row.
     */
    private int lastPostion = -1;
    private int currentPosition = -1;
    private RadioChoseOrgain radioChoseOrgain;

    public AdapterRadioOrgainChose(Context context, List<OrgainType> list) {
        this.context = context;
        this.list = list;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setItemClick(RadioChoseOrgain radioChoseOrgain) {
        this.radioChoseOrgain = radioChoseOrgain;
    }

    public int getLastPostion() {
        return lastPostion;
    }

    public void setLastPostion(int lastPostion) {
        this.lastPostion = lastPostion;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_orgain_chose, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterRadioOrgainChose.ViewHolder viewHolder, final int position) {
        OrgainType orgainType = list.get(position);
        viewHolder.tv.setText(orgainType.getName());
        // Both branches are needed because holders are reused; setting only the checked case would
        // leave a stale tick on recycled rows.
        if (orgainType.isCheck()){
            viewHolder.cb.setChecked(true);
        }else {
            viewHolder.cb.setChecked(false);
        }
        viewHolder.item_orgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the already chosen row again does nothing. The callback is invoked
                // without a null check, so setItemClick must run before any row can be tapped.
                if (lastPostion != position) {
                    radioChoseOrgain.updateData(lastPostion, position);
                    setCurrentPosition(position);
                    lastPostion = position;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;
        private CheckBox cb;
        private LinearLayout item_orgain;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.orgain_orgain_tv);
            cb = itemView.findViewById(R.id.orgain_check_cb);
            item_orgain = itemView.findViewById(R.id.item_orgain);
        }
    }

    public interface RadioChoseOrgain {
        public void updateData(int lastPoistion, int currenPosition);
    }
}
