/*
 * Declares a RecyclerView adapter with no items: getItemCount returns 0, so the list never asks it
 * to create or bind a row.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AdapterMainActivitData extends RecyclerView.Adapter<AdapterMainActivitData.ViewHolder> {
    private Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A count of zero keeps onCreateViewHolder and onBindViewHolder from ever being called.
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
