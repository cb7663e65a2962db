/*
 * Shows a fixed list of four filter labels, loaded from string resources in the constructor.
 * Tapping a label passes its index, 0 to 3 in the order added, to the LikeClick set through
 * setItemClick. getList hands out the same list, so callers can map an index back to its label.
 */
package com.midebex.cjdg.exchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterStringChose extends RecyclerView.Adapter<AdapterStringChose.ViewHold> {
    /**
     * Created with the field and filled only in the constructor. The order of adds sets the index
     * each label reports.
     */
    private List<String> list = new ArrayList<>();
    private LikeClick liike;
    private Context context;

    public AdapterStringChose(Context context) {
        this.context = context;
        list.add(TextUtil.getContent(context, R.string.all));
        list.add(TextUtil.getContent(context, R.string.hottest));
        list.add(TextUtil.getContent(context, R.string.we_can_redeem));
        list.add(TextUtil.getContent(context, R.string.second_light));
    }

    public void setItemClick(LikeClick liike) {
        this.liike = liike;
    }

    /**
     * Returns the live list, not a copy, so edits to it change what later binds show.
     */
    public List<String> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the row gets the RecyclerView's layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_base_text, viewGroup, false);
        return new ViewHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHold viewHolder, int i) {
        viewHolder.tv_item.setText(list.get(i));
        // Reports the bind-time position i. Taps do nothing while no callback is set.
        viewHolder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (liike != null) {
                    liike.onClickListener(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHold extends RecyclerView.ViewHolder {
        private TextView tv_item;
        private LinearLayout item_view;

        public ViewHold(@NonNull View view) {
            super(view);
            tv_item = view.findViewById(R.id.tv_item);
            item_view = view.findViewById(R.id.item_view);
        }
    }
}
