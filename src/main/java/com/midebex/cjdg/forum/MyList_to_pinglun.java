/*
 * Lists the replies under a forum topic inside Froum_detail_activity. Each row shows the author's
 * avatar, name, relative time and indented text. Tapping the avatar opens Froum_message_activity
 * for that author, and tapping the row header opens the reply-or-copy dialog built by showLie.
 * State passes through view tags: the avatar's tag carries the author id as a Long and the
 * header's tag carries the row position as an Integer, and onClick reads both back. The list is
 * held by reference, not copied, so a change the activity makes shows only after
 * notifyDataSetChanged.
 */
package com.midebex.cjdg.forum;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.MyCircleImageView;
import com.midebex.cjdg.task.view.MyListview;
import com.midebex.cjdg.task.view.dialog.DialogClickImp;
import com.midebex.cjdg.task.view.dialog.DialogStyle;

import java.util.List;

public class MyList_to_pinglun extends BaseAdapter implements View.OnClickListener {
	LayoutInflater infater = null;
	List<Froum_to_pingl> list;
	/**
	 * Fetched again from the system service on every copy in showLie, so it is never read before
	 * the first copy.
	 */
	ClipboardManager clipboardManager;
	private Froum_detail_activity context;
	/**
	 * Topic the replies belong to; sent as the "id" extra when the reply screen opens.
	 */
	int topc_id;

	MyList_to_pinglun(Froum_detail_activity context, List<Froum_to_pingl> list,
			int topc_id) {
		this.list = list;
		this.context = context;
		infater = LayoutInflater.from(context);
		this.topc_id = topc_id;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		View view = convertview;
		ViewHolder holder;
		// The item is read before the view is bound, so position must be a valid index into list.
		Froum_to_pingl info = list.get(position);
		// Inflates a row only when there is nothing to recycle and caches its ViewHolder in the
		// view's tag; recycled rows get the cached holder back instead of looking up the child
		// views again.
		if (convertview == null) {
			view = infater.inflate(R.layout.item_froum_to_comment, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertview.getTag();
		}
		// A non-empty icon path is resolved by FileManager.getPublicURL as a head image and loaded
		// through BitmapManager; null or "" falls back to the default drawable. The else branch
		// also clears a recycled row's old avatar.
		if (info.get_User_icon() != null && info.get_User_icon().length() > 0)
			BitmapManager.getFinalBitmap(context).display(
					holder.im_comm_froum_photo,
					FileManager.getPublicURL(info.get_User_icon(), FileManager.Type.img_head));
		else
			holder.im_comm_froum_photo
					.setImageResource(R.drawable.grzl_touxiang);
		holder.im_comm_froum_photo.setOnClickListener(this);
		// onClick unboxes this tag as a Long, so the id stored here must be a long value.
		holder.im_comm_froum_photo.setTag(info.get_User_id());
		holder.user_comment_froum_name.setText(info.get_User_name());
		// There is no null check here, so every reply must carry a time object; its time field is
		// turned into relative text by getFromNow.
		holder.tv_comm_froum_data.setText(UtileUse.getFromNow(info.get_User_titme().time));
		// The four leading spaces indent the first line of the reply text.
		holder.tv_comm_froum_cont.setText("    " + info.get_USer_cont());
		// Binding the position again on every getView keeps a recycled row pointing at the reply
		// it now shows.
		holder.re_forum_title_to.setTag(position);
		holder.re_forum_title_to.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// The avatar is matched by im_comm_froum_photo_to because that is the id the ViewHolder
		// looks up.
		switch (v.getId()) {
		case R.id.re_forum_title_to:
			int in = (Integer) v.getTag();
			showLie(in);
			break;
		case R.id.im_comm_froum_photo_to:
			long userid = (Long) v.getTag();
			Intent inte = new Intent(context, Froum_message_activity.class);
			// The id travels as a String extra; for example 42L is sent as "42".
			inte.putExtra("userid", userid + "");
			context.startActivity(inte);
			break;
		}

	}

	/**
	 * Caches child-view lookups for one inflated row.
	 */
	class ViewHolder {
		MyCircleImageView im_comm_froum_photo;
		TextView user_comment_froum_name;
		TextView tv_comm_froum_data;
		TextView tv_comm_froum_cont;
		MyListview my_list_erji_cont;
		ImageView image;
		LinearLayout im_item_froum_dianzan, im_item_froum_pinglun;
		RelativeLayout re_forum_title_to;
		ImageView shuxian;

		@SuppressLint("CutPasteId")
		public ViewHolder(View view) {

			im_comm_froum_photo = (MyCircleImageView) view
					.findViewById(R.id.im_comm_froum_photo_to);
			user_comment_froum_name = (TextView) view
					.findViewById(R.id.user_comment_froum_name_to);
			tv_comm_froum_data = (TextView) view
					.findViewById(R.id.tv_comm_froum_data_to);
			tv_comm_froum_cont = (TextView) view
					.findViewById(R.id.tv_comm_froum_cont_to);
			my_list_erji_cont = (MyListview) view
					.findViewById(R.id.my_list_erji_cont_to);
			re_forum_title_to = (RelativeLayout) view
					.findViewById(R.id.re_forum_title_to);
			shuxian = (ImageView) view
					.findViewById(R.id.shuxian);
		}

	}

	/**
	 * Shows a two-button dialog for the reply at index in. POS_BT1 opens the reply screen
	 * addressed to that reply's author, and POS_BT2 copies the reply text. The index is read
	 * again when a button is pressed, so the list must still hold that position then.
	 */
	private void showLie(final int in) {

		new DialogStyle(context, "回复", "复制", true,
				new DialogClickImp() {

					@Override
					public void onBtClick(int pos) {
						switch (pos) {
						case DialogStyle.POS_BT1:
							Intent intent = new Intent(context, Frum_comments.class);
							intent.putExtra("id", topc_id);
							intent.putExtra("username", list.get(in).get_User_name());
							intent.putExtra("isFrist", false);
							context.startActivity(intent);
							break;
						case DialogStyle.POS_BT2:
							String cope = list.get(in).get_USer_cont();
							clipboardManager = (ClipboardManager) context
									.getSystemService(Context.CLIPBOARD_SERVICE);
							clipboardManager.setText(cope);
							ToastUtil.toast(context, "复制成功");
							break;
						}
					}
				});
	}

}
