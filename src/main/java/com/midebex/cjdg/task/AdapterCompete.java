/*
 * Binds FormworkInfo rows to a RecyclerView, each with a title from getAdd_name. A row that
 * already has a non-empty attribute value shows it as read-only text; otherwise it shows an empty
 * input field. Visibility is set on every bind, so reused holders never keep the previous row's
 * state.
 */
package com.midebex.cjdg.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.FormworkInfo;
import com.midebex.cjdg.util.UtileUse;

import java.util.List;

public class AdapterCompete extends RecyclerView.Adapter<AdapterCompete.ViewHolder> {
    Context context;
    List<FormworkInfo> list;

    /**
     * Keeps the caller's list reference, so later changes to that list show up after the caller
     * notifies the adapter.
     */
    public AdapterCompete(Context context, List<FormworkInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_compete, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FormworkInfo info = list.get(position);
        holder.content_tv.setText(info.getAttributeValue());
        holder.title_tv.setText(info.getAdd_name());
        if (UtileUse.notEmpty(info.getAttributeValue())) {
            holder.content_tv.setVisibility(View.VISIBLE);
            holder.input_ed.setVisibility(View.GONE);
        } else {
            holder.content_tv.setVisibility(View.GONE);
            holder.input_ed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three child views once per holder so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title_tv, content_tv;
        EditText input_ed;

        public ViewHolder(View view) {
            super(view);
            input_ed = (EditText) view.findViewById(R.id.input_ed);
            content_tv = (TextView) view.findViewById(R.id.content_tv);
            title_tv = (TextView) view.findViewById(R.id.title_tv);
        }

    }

}
