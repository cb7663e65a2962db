/*
 * Shows a list of InfoTags as rows, each with a name and a selected or unselected background, and
 * keeps at most one tag selected in the data. onBindViewHolder paints each row from the bean's
 * select flag. Its click handler toggles that flag, calls initSelect to clear every other entry,
 * then passes the row position to the optional RecyclerViewItemClickListener. The adapter holds
 * the caller's list reference, so flag changes are visible to the code that passed the list in.
 */
package com.midebex.cjdg.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoTags;

import java.util.List;

public class AdapterMobileType extends RecyclerView.Adapter<AdapterMobileType.ViewHolder> {

    private List<InfoTags> listData;
    private Context context;
    private LayoutInflater inflater;

    private RecyclerViewItemClickListener itemClickListener;

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Stores the given list reference as is, and creates one LayoutInflater from context that is
     * reused for every row.
     */
    public AdapterMobileType(List<InfoTags> datas, Context context) {
        this.listData = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mobile_type, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The bean is captured here, so the click handler toggles this same object rather than
        // looking it up again.
        final InfoTags bean = listData.get(position);
        holder.type_name.setText(bean.getTypeName());
        if (bean.isSelect()) {
            holder.select_icon.setBackground(context.getResources().getDrawable(R.drawable.bg_item_select));
        } else {
            holder.select_icon.setBackground(context.getResources().getDrawable(R.drawable.bg_item_unselect));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this row's background is repainted on click; other rows whose flags
                // initSelect clears keep their old background until they are bound again.
                if (bean.isSelect()) {
                    bean.setSelect(false);
                    holder.select_icon.setBackground(context.getResources().getDrawable(R.drawable.bg_item_unselect));
                } else {
                    holder.select_icon.setBackground(context.getResources().getDrawable(R.drawable.bg_item_select));
                    bean.setSelect(true);
                }
                // Runs after the toggle, so clicking an unselected row leaves it the only selected
                // one, and clicking the selected row leaves none selected.
                initSelect(position);

                if (itemClickListener != null) {
                    itemClickListener.OnItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        if (listData != null) {
            return listData.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView select_icon, type_name;

        public ViewHolder(View itemView) {
            super(itemView);
            select_icon = (TextView) itemView.findViewById(R.id.select_icon);
            type_name = (TextView) itemView.findViewById(R.id.type_name);
        }
    }

    /**
     * Clears the flag on every entry except position; with three tags and position 1, entries 0
     * and 2 become unselected and entry 1 keeps what the click just set.
     */
    private void initSelect(int position) {
        for (int i=0;i<listData.size();i++){
            if (i!=position){
                listData.get(i).setSelect(false);
            }
        }
    }

}
