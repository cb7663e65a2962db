/*
 * Lists the accounts saved on the device as InfoAccount rows, each with avatar, nickname, account
 * and a marker on the account the current user is signed in as. Each row has a delete control,
 * which updates both this list and the local account store. A tap on the row hands the account and
 * its index to the listener registered through onItemClick.
 */
package com.midebex.cjdg.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemListener;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.dbutil.InfoAccount;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterLoginAccount extends RecyclerView.Adapter<AdapterLoginAccount.ViewHolder> {
	Context context;
	List<InfoAccount> list;
	/**
	 * Set through onItemClick; while it is null, row taps do nothing.
	 */
	RecyclerViewItemListener<InfoAccount> listener;
	private String loginName;
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public AdapterLoginAccount(Context context, List<InfoAccount> list) {
		this.context = context;
		this.list = list;
	}
	public void onItemClick(RecyclerViewItemListener<InfoAccount> listener ) {
		this.listener=listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_login_account, null);
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		InfoAccount info = list.get(position);
		ViewUtile.setHeadIcon(context, holder.head_icon, info.getHeadPic());
		// An empty or missing nickname shows the fixed placeholder text instead.
		if (UtileUse.notEmpty(info.getNickName())){
			holder.user_name.setText(info.getNickName());
		}else{
			holder.user_name.setText("无昵称");
		}
		holder.user_account.setText(info.getAccount());
		// The marker shows only when the current user's id is non-null and equals this account's
		// sysUserid. The null check keeps equals from being called on a null id.
		if (UserManager.getUser().getSysUserId()!=null&&UserManager.getUser().getSysUserId().equals(info.getSysUserid())){
			holder.select_icon.setVisibility(View.VISIBLE);
		}else {
			holder.select_icon.setVisibility(View.GONE);
		}

		//删除账号
		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The account is removed from the list by object, not by index, and then deleted
				// from the store. notifyDataSetChanged rebinds every row, so each click handler is
				// set again with its new position.
				list.remove(info);
				notifyDataSetChanged();
				DbAccountUtil.getInstance().delete(context, info);
			}
		});
		holder.item_rel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// position is the index at bind time, passed along with the account itself.
					listener.OnItemClickListener(info, position);
				}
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
		LinearLayout delete;

		public ViewHolder(View view) {
			super(view);
			item_rel = view.findViewById(R.id.item_rel);
			head_icon=view.findViewById(R.id.head_icon);
			user_name = view.findViewById(R.id.user_name);
			user_account = view.findViewById(R.id.user_account);
			select_icon = view.findViewById(R.id.select_icon);
			delete = view.findViewById(R.id.delete);

		}
	}
}
