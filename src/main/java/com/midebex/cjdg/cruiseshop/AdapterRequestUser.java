/*
 * Lists the names of requested users, each row with a button whose taps are passed by position to
 * a RecyclerViewItemClickListener. The adapter only reports the tap. Any change to the list, and
 * the refresh that must follow it, is left to the listener's owner.
 */
package com.midebex.cjdg.cruiseshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.CruiseRequestUserBean;

import java.util.List;

public class AdapterRequestUser extends RecyclerView.Adapter<AdapterRequestUser.ViewHolder>{
    /**
     * Optional, and may be set or replaced at any time, because it is read only when a button is
     * tapped.
     */
    private RecyclerViewItemClickListener itemClickListener;

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private List<CruiseRequestUserBean> listRequest;
    private LayoutInflater inflater;

    public AdapterRequestUser(List<CruiseRequestUserBean> listRequest, Context context) {
        this.listRequest = listRequest;
        inflater=LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_cruise_requerst,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        CruiseRequestUserBean bean = listRequest.get(position);
        holder.request_user.setText(bean.getName());
        // The reported position is the one this row was bound with; with no listener set, taps do
        // nothing.
        holder.delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null){
                    itemClickListener.OnItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound against it.
        return listRequest!=null?listRequest.size():0;
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView request_user;
        private TextView delete_btn;

        public ViewHolder(View itemView) {
            super(itemView);
            delete_btn = itemView.findViewById(R.id.delete_btn);
            request_user = itemView.findViewById(R.id.request_user);
        }
    }


}
