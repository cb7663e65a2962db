/*
 * Binds InfoNoFeedback entries into rows that show an avatar, a name and a shop name, plus message
 * and call buttons. The message button shows a "no chat" toast when the entry has no login name or
 * it matches the signed-in user's. The call button opens the dialer for a digits-only number and
 * otherwise shows a toast. The list is held by reference, so the owner changes it in place and
 * notifies.
 */
package com.midebex.cjdg.display;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoNoFeedback;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterUndo extends RecyclerView.Adapter<AdapterUndo.ViewHolder>{
	/**
	 * The same list object that ActivityUndoList clears and fills.
	 */
	List<InfoNoFeedback> list ;
	Context context;
	public AdapterUndo(List<InfoNoFeedback> data,Context context){
		this.list = data;
		this.context=context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated without a parent.
		View v = LayoutInflater.from(context).inflate(R.layout.adapter_undo,null);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final InfoNoFeedback info = list.get(position);

		// The avatar and the name pass through ViewUtile before display; the shop name is shown as
		// is.
		ViewUtile.setHeadIcon(context,holder.head_icon,info.getHeadPic());
		holder.undo_name.setText(ViewUtile.getName(info.getName()));
		holder.undo_shop_name.setText(info.getShopName());

		holder.send_msg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The null check comes first, so equals is never called on a missing login name.
				if ((info.getLoginName()==null)||(info.getLoginName().equals(UserManager.getUser().getLoginName()))){
					ToastUtil.toast(context, TextUtil.getContent(context,R.string.no_chat));
				}
			}
		});
		holder.call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The whole number must be digits. "12345" opens the dialer, while "123-45" or an
				// empty value shows the toast.
				if (UtileUse.notEmpty(info.getTel())&&info.getTel().matches("[0-9]+")){
					Intent intent = new Intent();
					// ACTION_DIAL only fills in the dialer with the number, and the user still
					// places the call.
					intent.setAction(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:" + info.getTel()));
					context.startActivity(intent);
				}else{
					ToastUtil.toast(context, TextUtil.getContent(context,R.string.not_photo_num));
				}
			}
		});
	}



	@Override
	public int getItemCount() {
		// Counts the shared list at call time, so it reflects the owner's latest changes once
		// notified.
		return list.size();
	}
	public class ViewHolder extends RecyclerView.ViewHolder{

		CircleImageView head_icon;
		TextView undo_name;
		TextView undo_shop_name;
		TextView send_msg;
		TextView call;
		public ViewHolder(View itemView) {
			super(itemView);
			head_icon = itemView.findViewById(R.id.head_icon);
			undo_name = itemView.findViewById(R.id.undo_name);
			undo_shop_name = itemView.findViewById(R.id.undo_shop_name);
			send_msg = itemView.findViewById(R.id.send_msg);
			call = itemView.findViewById(R.id.call);
		}
	}
}
