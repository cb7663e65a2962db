/*
 * Binds each UserManagerOrgBean of the caller's list to a row showing the org name and location. A
 * tap on the row starts the shop-users screen with that bean's sysOrgId.
 */
package com.midebex.cjdg.usermanager;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.UserManagerOrgBean;

import java.util.List;

/**
 * The shops found by the user-management search (name, address); a tap opens the shop's users
 * (ActivityUserManagerShopUsers, extra "sysOrgId"). Rows use the search row layout without the avatar.
 */
public class AdapterSearchShop extends RecyclerView.Adapter<AdapterSearchShop.ViewHolder> {

	private final Context context;
	private final List<UserManagerOrgBean> list;

	public AdapterSearchShop(Context context, List<UserManagerOrgBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_usermanager_search_user, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final UserManagerOrgBean bean = list.get(position);
		holder.user_name.setText(bean.getOrgName());
		holder.user_tel.setText(bean.getOrgLoc());
		// The listener is set on every bind and captures this position's bean, so a recycled row
		// opens the shop it now shows, not one it showed before.
		holder.itemView.setOnClickListener(v -> context.startActivity(
				new Intent(context, ActivityUserManagerShopUsers.class).putExtra("sysOrgId", bean.getSysOrgId())));
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so no row is bound.
		return list == null ? 0 : list.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		final TextView user_name;
		final TextView user_tel;

		ViewHolder(View itemView) {
			super(itemView);
			user_name = itemView.findViewById(R.id.user_name);
			user_tel = itemView.findViewById(R.id.user_tel);
			itemView.findViewById(R.id.head_icon).setVisibility(View.GONE);
			// head_icon and leave_flag are hidden when the row is made; binding never shows them,
			// so recycled rows stay the same.
			itemView.findViewById(R.id.leave_flag).setVisibility(View.GONE);
		}
	}
}
