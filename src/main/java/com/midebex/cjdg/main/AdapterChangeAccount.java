/*
 * Lists saved login accounts for switching, with options to delete or edit each entry. Each row
 * shows the avatar, nickname, and account, and marks the row whose sysUserId matches the logged-in
 * user from UserManager. Delete removes the account from both the shared list and the local
 * account database. Row taps and edit taps are passed out by position to the listener set through
 * onItemClick and to setItemEditor.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.dbutil.InfoAccount;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterChangeAccount extends RecyclerView.Adapter<AdapterChangeAccount.ViewHolder> {

    Context context;
    List<InfoAccount> list;
    RecyclerViewItemClickListener listener;
    private LikeClick itemEditor;

    public void setItemEditor(LikeClick itemEditor) {
        this.itemEditor = itemEditor;
    }

    public AdapterChangeAccount(Context context, List<InfoAccount> list) {
        this.context = context;
        this.list = list;
    }

    public void onItemClick(RecyclerViewItemClickListener listener) {
        this.listener = listener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_change_account, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InfoAccount info = list.get(position);

        ViewUtile.setHeadIcon(context, holder.head_icon, info.getHeadPic());

        // Falls back to a fixed placeholder label when the nickname is empty.
        if (UtileUse.notEmpty(info.getNickName())) {
            holder.user_name.setText(info.getNickName());
        } else {
            holder.user_name.setText("无昵称");
        }

        holder.user_account.setText(info.getAccount());
        // The check mark appears only when a user ID is set and it equals this account's ID; a
        // null current ID marks no row.
        if (UserManager.getUser().getSysUserId() != null && UserManager.getUser().getSysUserId().equals(info.getSysUserid())) {
            holder.select_icon.setVisibility(View.VISIBLE);
        } else {
            holder.select_icon.setVisibility(View.GONE);
        }
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by object, not by index, so it stays correct even when the bound
                // position has gone stale after earlier deletions. The in-memory list is updated
                // before the database row is deleted.
                list.remove(info);
                notifyDataSetChanged();
                DbAccountUtil.getInstance().delete(context, info);
            }
        });

        holder.item_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position passed here is the one captured at bind time; after a delete,
                    // every row is rebound by notifyDataSetChanged, which refreshes it.
                    listener.OnItemClickListener(position);
                }
            }
        });
         // Edit is offered for every account except the logged-in one, and for all accounts when
         // there is no current user ID.
         if(UserManager.getUser().getSysUserId() == null || !UserManager.getUser().getSysUserId().equals(list.get(position).getSysUserid())){
             holder.editor.setVisibility(View.VISIBLE);
         }else{
             holder.editor.setVisibility(View.GONE);
         }
        holder.editor.setOnClickListener(v -> {
            if (itemEditor != null) {
                itemEditor.onClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout item_rel;
        CircleImageView head_icon;
        TextView user_name;
        TextView user_account;
        TextView select_icon;
        Button delete;
        Button editor;

        public ViewHolder(View view) {
            super(view);

            item_rel = (RelativeLayout) view.findViewById(R.id.item_rel);
            head_icon = (CircleImageView) view.findViewById(R.id.head_icon);
            user_name = (TextView) view.findViewById(R.id.user_name);
            user_account = (TextView) view.findViewById(R.id.user_account);
            select_icon = (TextView) view.findViewById(R.id.select_icon);
            delete = (Button) view.findViewById(R.id.delete);
            editor = (Button) view.findViewById(R.id.editor);
        }
    }
}
