/*
 * Renders rows like the plain string list, but over TextChoseInfo items, showing each item's
 * getText value. It also adds a row tap that reports the bound position to the LikeClick from
 * setItemClick. The styling hook runs first, then the listener is set, then the text, so the
 * item's text wins over anything the hook writes.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;

import java.util.List;

public class AdapterBaseTestShowMatch extends RecyclerView.Adapter<AdapterBaseTestShowMatch.ViewHolder> {
    private LikeClick itemClick;
    private Context context;
    private List<TextChoseInfo> list;
    private OperationTextAdapterExtertal operionSetting;
    /**
     * Read only when a row is tapped, so it may be set after binding; while it is null, taps are
     * ignored.
     */
    public void setItemClick(LikeClick likeClick){
        this.itemClick=likeClick;
    }

    public AdapterBaseTestShowMatch(Context context, List<TextChoseInfo> list, OperationTextAdapterExtertal operionSetting){
        this.context=context;
        this.list=list;
        this.operionSetting=operionSetting;

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.base_text_match, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (null!=operionSetting){
            operionSetting.backGround(holder.itemView,position);
            operionSetting.textOperation(holder.text,position);
        }
        // Replaced on every bind so a reused row reports its new position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick!=null){
                    itemClick.onClickListener(position);
                }
            }
        });
        holder.text.setText(list.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the single text view, found once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView text;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text=itemView.findViewById(R.id.text);
        }
    }
}
