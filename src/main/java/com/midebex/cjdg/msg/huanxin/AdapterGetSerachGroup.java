/*
 * A RecyclerView adapter whose item count is always zero, so a RecyclerView using it never asks it
 * to create or bind a row. Its holder only wraps the view passed to it.
 */
package com.midebex.cjdg.msg.huanxin;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AdapterGetSerachGroup extends RecyclerView.Adapter<AdapterGetSerachGroup.ViewHold> {



    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterGetSerachGroup.ViewHold holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class ViewHold extends  RecyclerView.ViewHolder{

        public ViewHold(@NonNull View itemView) {
            super(itemView);
        }
    }


}
