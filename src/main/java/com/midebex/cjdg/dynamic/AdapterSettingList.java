/*
 * Shows three fixed sharing-period options (1 day, 7 days, permanent) with descriptions and lets
 * at most one be selected. The constructor builds the option list and preselects one from
 * mydateType. Each row tap clears the other rows and toggles the tapped one. It then reports the
 * choice through OnShareSelectListener as a code from 1 to 3, or -1 when the tapped row was
 * deselected, and redraws all rows.
 */
package com.midebex.cjdg.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ViewUtile;

import java.util.ArrayList;
import java.util.List;

public class AdapterSettingList extends RecyclerView.Adapter<AdapterSettingList.ViewHolder> {
    private LayoutInflater inflater;
    private List<SettingName> mList;
    private Context context;
    private OnShareSelectListener itemClickListener;
    /**
     * Index of the option selected when the adapter is built: 0, 1 or 2 picks that row, a negative
     * value picks the permanent row, and 3 or more picks none.
     */
    private int mydateType = -1;

    public AdapterSettingList(Context context, int mydateType) {
        super();
        this.context = context;
        this.mydateType = mydateType;
        inflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            SettingName bean = new SettingName();
            if (i == 0) {
                bean.setTimeName("1天");
                bean.setInfoText("适用于隐私性较强的内部资料。");
            } else if (i == 1) {
                bean.setTimeName("7天");
                bean.setInfoText("适用于小组或部门内分享资料。");
            } else {
                bean.setTimeName("永久有效");
                bean.setInfoText("适用于个人内容，公开资料。");
                bean.setInfoTitle("此项安全级别较低，不建议用于公司内部资料及其他私密性内容。");

                if(mydateType < 0)
                    bean.setSelect(true);
            }

            if(mydateType >=0 && mydateType == i)
                bean.setSelect(true);

            mList.add(bean);
        }
    }

    public void setItemClickListener(OnShareSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_share_setting, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        SettingName bean = mList.get(position);
        // Only the third row shows the warning title, with no bottom padding under its
        // description; the other rows hide the title and pad 15dp.
        if (position == 2) {
            holder.info_title.setVisibility(View.VISIBLE);
            holder.info_text.setPadding(0, 0, 0,
                    ViewUtile.dp2px(0,context));
            holder.info_title.setText(bean.infoTitle);
        } else {
            holder.info_title.setVisibility(View.GONE);
            holder.info_text.setPadding(0, 0, 0,
                    ViewUtile.dp2px(15, context));
        }
        holder.time_name.setText(bean.timeName);
        holder.info_text.setText(bean.infoText);

        if(bean.isSelect){
            holder.item_select.setBackground(context.getResources().getDrawable(R.drawable.btn_item_blue_select));
        }else {
            holder.item_select.setBackground(context.getResources().getDrawable(R.drawable.bg_que_option_unselect));
        }
        // Example: row 2 is selected and the user taps row 0. initState clears row 2, row 0
        // becomes selected and the listener gets 1. Tapping row 0 again deselects it and the
        // listener gets -1.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initState(position);
                if(bean.isSelect){
                    bean.setSelect(false);
                    holder.item_select.setBackground(context.getResources().getDrawable(R.drawable.bg_que_option_unselect));
                    if (itemClickListener != null)
                        itemClickListener.onShareTypeSelect(-1);
                }else{
                    bean.setSelect(true);
                    holder.item_select.setBackground(context.getResources().getDrawable(R.drawable.btn_item_blue_select));
                    if (itemClickListener != null)
                        itemClickListener.onShareTypeSelect(position + 1);
                }
                // Redraws every row, so rows cleared by initState also get their unselected
                // background.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Deselects every row except the given position, leaving that row's state for the caller to
     * toggle.
     */
    private void initState(int position) {
        for (int i = 0; i < mList.size(); i++) {
            SettingName bean = mList.get(i);
            if (i != position && bean.isSelect) {
                bean.setSelect(false);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Fixed at three, matching the three options built in the constructor.
        return 3;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView time_name, info_title, info_text, item_select;

        public ViewHolder(View itemView) {
            super(itemView);
            time_name = itemView.findViewById(R.id.time_name);
            info_text = itemView.findViewById(R.id.info_text);
            info_title = itemView.findViewById(R.id.info_title);
            item_select = itemView.findViewById(R.id.item_select);
        }
    }

    /**
     * One option's display texts and selection state; infoTitle is set only for the permanent
     * option.
     */
    class SettingName {
        private String timeName;
        private String infoTitle;
        private String infoText;
        private boolean isSelect;

        public void setTimeName(String timeName) {
            this.timeName = timeName;
        }

        public void setInfoTitle(String infoTitle) {
            this.infoTitle = infoTitle;
        }

        public void setInfoText(String infoText) {
            this.infoText = infoText;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    public interface OnShareSelectListener {
        void onShareTypeSelect(int type); //1:一天  2：7天  3：永久  -1：未选择
    }
}
