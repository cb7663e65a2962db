/*
 * Binds users to list rows showing avatar, name and phone, and marks each row selected or not from
 * the user's own select flag. A row tap is passed to the SingleChoseClick handler together with
 * the position tapped before it, and the adapter then remembers the new position. Tapping the row
 * of the logged-in user shows a toast instead. Tapping the avatar opens that user's info screen.
 */
package com.midebex.cjdg.usermanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.exchange.SingleChoseClick;
import com.midebex.cjdg.info.UserManagerUserBean;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterSearchUser extends RecyclerView.Adapter<AdapterSearchUser.ViewHolder>{
	private Context context;
	private LayoutInflater inflater;
	private List<UserManagerUserBean> list;
	/**
	 * Position of the last row handed to the click handler; -1 means none, and the activity resets
	 * it to -1 after each refresh.
	 */
	private int lastClickItem = -1;
	private SingleChoseClick click;
	private OnUserSelectListener onUserSelectListener;
	
	public AdapterSearchUser(Context context, List<UserManagerUserBean> list) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.list = list;
	}
	
	public void setClick(SingleChoseClick click) {
		this.click = click;
	}
	
	public void setLastClickItem(int lastClickItem) {
		this.lastClickItem = lastClickItem;
	}
	
	public void setOnUserSelectListner(OnUserSelectListener onUserSelectListener){
		this.onUserSelectListener = onUserSelectListener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The row layout is inflated with no parent.
		return new ViewHolder(inflater.inflate(R.layout.item_usermanager_search_user, null));
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder,final int position) {
		final UserManagerUserBean bean = list.get(position);
		String headPic = bean.getHeadPic();
		final String userId = bean.getSysUserId();
		String user_name = bean.getName();
		String nickName = bean.getNickName();
		ViewUtile.setHeadIcon(context, holder.head_icon, headPic);
		// An empty real name falls back to the nickname before display.
		if(TextUtil.isEmpty(user_name)){
			user_name = nickName;
		}
		holder.user_name.setText(ViewUtile.getUserName(user_name));
		holder.user_tel.setText(bean.getTel());
		holder.head_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TurnUtile.turnUserInfo(context, userId);
			}
		});
		
		holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Compares the logged-in user's id with the row's id, so a user can never
						// choose themselves. Without a click handler set, the tap is ignored and
						// lastClickItem is not updated.
						if(!UserManager.getUser().getSysUserId().equals(bean.getSysUserId())) {
							if(click != null) {
								// Uses the position captured when the row was bound, and passes
								// the old lastClickItem before storing the new one.
								click.Click(lastClickItem, position);
								lastClickItem = position;
							}
						}else{
							ToastUtil.toast(context, TextUtil.getContent(context, R.string.connot_leave_myself));
						}
					}
				});
		// The flag background is always set to one of two drawables, so a recycled view never
		// keeps the previous row's look.
		if(bean.isSelect()){
			holder.leave_flag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_leave_select));
		}else if(!bean.isSelect()){
			holder.leave_flag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_leave_unselect));
		}
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows.
		return list == null ? 0 : list.size();
	}
	
	/**
	 * Lets the owner receive a list of users and rebuild its selection from their select flags.
	 */
	public interface OnUserSelectListener{
		void selectUser(List<UserManagerUserBean> userList);
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		private TextView user_name;
		private TextView user_tel;
		private TextView user_delete;
		private CircleImageView head_icon;
		private TextView leave_flag;
		public ViewHolder(View itemView) {
			super(itemView);
			user_name = (TextView) itemView.findViewById(R.id.user_name);
			user_tel = (TextView) itemView.findViewById(R.id.user_tel);
			user_delete = (TextView) itemView.findViewById(R.id.user_delete);
			head_icon = (CircleImageView) itemView.findViewById(R.id.head_icon);
			leave_flag = (TextView) itemView.findViewById(R.id.leave_flag);
		}
	}
}
