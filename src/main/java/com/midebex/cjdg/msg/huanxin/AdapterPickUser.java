/*
 * Binds a list of EaseUser group members into rows or grid cells and forwards taps to two optional
 * callbacks. The type given to the constructor chooses rows or cells once. onCreateViewHolder
 * picks the layout by type, and ViewHold looks up the name view by the id that layout uses.
 * onBindViewHolder sets the avatar and the display name, then attaches listeners that report the
 * holder's adapter position at tap time.
 */
package com.midebex.cjdg.msg.huanxin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.domain.EaseUser;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.ViewUtile;

import java.util.List;

/**
 * The group members to pick from (for an @ in a group chat): one a row (type 1) or one a grid
 * cell (type 0). A tap picks the member; a tap on the avatar reports it apart.
 */
public class AdapterPickUser extends RecyclerView.Adapter<AdapterPickUser.ViewHold> {
	private final PickAtUserActivity context;
	private final List<EaseUser> list;
	/**
	 * Fixed for the adapter's life: 1 selects the row layout and any other value the grid layout;
	 * ViewHold applies the same test to pick the name view id.
	 */
	private final int type;
	private RecyclerViewItemClickListener itemClick;
	private LikeClick avatarTurn;

	public AdapterPickUser(PickAtUserActivity context, List<EaseUser> list, int type) {
		this.context = context;
		this.list = list;
		this.type = type;
	}

	public void setItemClick(RecyclerViewItemClickListener itemClick) {
		this.itemClick = itemClick;
	}

	public void setAvatarTurn(LikeClick avatarTurn) {
		this.avatarTurn = avatarTurn;
	}

	@NonNull
	@Override
	public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		int layout = type == 1 ? R.layout.adapter_add_group_member : R.layout.adapter_add_group_member_gride;
		return new ViewHold(LayoutInflater.from(context).inflate(layout, parent, false), type);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHold holder, int position) {
		EaseUser user = list.get(position);
		ViewUtile.setHeadIcon(context, holder.avatar, user.getAvatar());
		// Falls back to the user name when the nick is null or empty: nick "" with name "u123"
		// shows "u123".
		holder.name.setText(user.getNick() != null && !user.getNick().isEmpty() ? user.getNick() : user.getName());
		holder.itemView.setOnClickListener(v -> {
			if (itemClick != null) {
				// The position is read when the tap happens, not when the row is bound, so a list
				// that has shifted reports the current row. While an update is pending it can be
				// RecyclerView.NO_POSITION (-1), which is passed on as is.
				itemClick.OnItemClickListener(holder.getAdapterPosition());
			}
		});
		// The avatar's own listener takes the tap, so a tap on the avatar goes only to avatarTurn
		// and not to itemClick.
		holder.avatar.setOnClickListener(v -> {
			if (avatarTurn != null) {
				avatarTurn.onClickListener(holder.getAdapterPosition());
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	static class ViewHold extends RecyclerView.ViewHolder {
		ImageView avatar;
		TextView name;

		ViewHold(View itemView, int type) {
			super(itemView);
			avatar = itemView.findViewById(R.id.avatar);
			name = itemView.findViewById(type == 1 ? R.id.tv_member_name : R.id.tv_name);
		}
	}
}
