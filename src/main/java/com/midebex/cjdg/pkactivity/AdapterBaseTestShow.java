/*
 * Shows a list of strings, one TextView row each. An optional OperationTextAdapterExtertal can
 * style each row's background and text view by position. The hook runs before the text is set, so
 * the list's string always replaces any text the hook writes. Passing null gives plain rows.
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

import java.util.List;

public class AdapterBaseTestShow extends RecyclerView.Adapter<AdapterBaseTestShow.ViewHolder> {

    private Context context;
    private List<String> list;
    private OperationTextAdapterExtertal operionSetting;
    public AdapterBaseTestShow(Context context, List<String> list, OperationTextAdapterExtertal operionSetting){
        this.context=context;
        this.list=list;
        this.operionSetting=operionSetting;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.base_text, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both hooks receive the same position, the row view first and its text view second.
        if (null!=operionSetting){
            operionSetting.backGround(holder.itemView,position);
            operionSetting.textOperation(holder.text,position);
        }
        holder.text.setText(list.get(position));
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
