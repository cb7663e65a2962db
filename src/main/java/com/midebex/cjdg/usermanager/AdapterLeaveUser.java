/*
 * Binds each UserManagerLeaveBean of the caller's list to a row. The name falls back to the
 * nickname when empty, and the second line joins the non-empty details with two spaces.
 */
package com.midebex.cjdg.usermanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.UserManagerLeaveBean;
import com.midebex.cjdg.util.TextUtil;

import java.util.List;

/**
 * The users who left (ActivityUserManagerAbdicateUsers): name (the nickname when there is none), then shop, post,
 * leave date and reason. Rows use the search row layout without the avatar and the pick mark.
 */
public class AdapterLeaveUser extends RecyclerView.Adapter<AdapterLeaveUser.ViewHolder> {

	private final Context context;
	private final List<UserManagerLeaveBean> list;

	public AdapterLeaveUser(Context context, List<UserManagerLeaveBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_usermanager_search_user, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		UserManagerLeaveBean bean = list.get(position);
		holder.user_name.setText(TextUtil.isEmpty(bean.getName()) ? bean.getNickName() : bean.getName());
		StringBuilder sb = new StringBuilder();
		// Empty or null parts are skipped, and the separator goes only between kept parts. Org
		// "X", an empty post, date "D" and reason "R" give "X  D  R".
		for (String s : new String[] { bean.getOrgName(), bean.getPostName(), bean.getLeaveDateStr(), bean.getLeaveReason() }) {
			if (!TextUtil.isEmpty(s)) {
				sb.append(sb.length() > 0 ? "  " : "").append(s);
			}
		}
		holder.user_tel.setText(sb);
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
			// head_icon and leave_flag are hidden once, when the row is made; binding never shows
			// them, so recycled rows stay the same.
			itemView.findViewById(R.id.head_icon).setVisibility(View.GONE);
			itemView.findViewById(R.id.leave_flag).setVisibility(View.GONE);
		}
	}
}
