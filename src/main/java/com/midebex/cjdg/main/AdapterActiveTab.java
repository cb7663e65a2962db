/*
 * Drives a two-tab header whose labels come from string resources, one for activities and one for
 * topics, and highlights whichever tab is selected. The constructor builds one MainMediaType per
 * label, with only the first marked selected. onBindViewHolder styles each tab from its isSelect
 * flag. A click calls initType to move the selection flag, then reports the index to the
 * registered RecyclerViewItemClickListener.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;

import java.util.ArrayList;
import java.util.List;

public class AdapterActiveTab extends RecyclerView.Adapter<AdapterActiveTab.ViewHolder> {
    private Context context;
    /**
     * Tab labels; their order fixes the tab indexes reported to the click listener, and the array
     * length is the item count.
     */
    private String typeName[] = {TextUtil.getGlobalText(R.string.title_text_activity), TextUtil.getGlobalText(R.string.title_text_topic)};// 类型
    /**
     * Selection state per tab, kept parallel to typeName by the constructor; setmList replaces it
     * wholesale.
     */
    private List<MainMediaType> mList = new ArrayList<>();

    private int num;
    private RecyclerViewItemClickListener itemClickListener;
    private LayoutInflater inflater;

    public AdapterActiveTab(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Only index 0 starts selected, so the first tab is highlighted before any click.
        for (int i = 0; i < typeName.length; i++) {
            if (i == 0) {
                MainMediaType mediaType = new MainMediaType();
                mediaType.setSelect(true);
                mediaType.setTypeName(typeName[i]);
                mList.add(mediaType);
            } else {
                MainMediaType mediaType = new MainMediaType();
                mediaType.setSelect(false);
                mediaType.setTypeName(typeName[i]);
                mList.add(mediaType);
            }
        }
    }

    /**
     * Swaps the state list without notifying the adapter, and getItemCount still uses
     * typeName.length, so the new list must hold at least as many entries as there are labels.
     */
    public void setmList(List<MainMediaType> mList) {
        this.mList = mList;
    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @NonNull
    @Override
    public AdapterActiveTab.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_active_tab, null));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int index) {
        MainMediaType mediaType = mList.get(index);
        holder.type_name.setText(mediaType.getTypeName());
        // A selected tab shows its underline and bold text in the select color, using a separate
        // night color when ViewUtile.isDeepColor() is true. An unselected tab hides the underline
        // and uses normal text in the unselect color.
        if (mediaType.isSelect) {
            holder.type_select_line.setVisibility(View.VISIBLE);
            //夜间模式的特殊颜色处理
            if (ViewUtile.isDeepColor()) {
                holder.type_name.setTextColor(context.getResources().getColor(R.color.tab_home_text_color_select_night));
            } else {
                holder.type_name.setTextColor(context.getResources().getColor(R.color.tab_home_text_color_select));
            }
            holder.type_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.type_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.type_select_line.setVisibility(View.GONE);
            holder.type_name.setTextColor(context.getResources().getColor(R.color.tab_home_text_color_unselect));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the flags before the listener runs, so the listener sees the new
                // selection; initType itself does not notify the adapter.
                initType(index);
                if (itemClickListener != null) {
                    itemClickListener.OnItemClickListener(index);
                }
            }
        });
        // The first tab hides the red point and sits flush left, while later tabs are pushed right
        // by 52dp. The red point's visibility is set only for index 0, so other tabs keep whatever
        // the layout or a recycled holder left.
        if (index == 0) {
            holder.theme_red_point.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.item_content.getLayoutParams();
            layoutParams.leftMargin = 0;
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.item_content.getLayoutParams();
            layoutParams.leftMargin = ViewUtile.dp2px(52, context);
        }
    }

    /**
     * Marks exactly the given position as selected and clears every other entry. A position
     * outside the list clears all of them.
     */
    public void initType(int position) {
        for (int i = 0; i < mList.size(); i++) {
            if (position != i) {
                mList.get(i).setSelect(false);
            } else {
                mList.get(i).setSelect(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return typeName.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type_select_line, type_name;
        private View item_content;
        private TextView theme_red_point;

        public ViewHolder(@NonNull View view) {
            super(view);
            type_select_line = (TextView) view.findViewById(R.id.type_select_line);
            type_name = (TextView) view.findViewById(R.id.type_name);
            item_content = view.findViewById(R.id.item_content);
            theme_red_point = (TextView) view.findViewById(R.id.theme_red_point);

        }
    }

    /**
     * Label and selection flag for one tab. onBindViewHolder reads isSelect directly, which the
     * enclosing class can do because it is the outer class.
     */
    static class MainMediaType {
        private String typeName;
        private boolean isSelect;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

}
