/*
 * Renders comment rows for Froum_detail_activity from a list of Froum_comment_info and reuses rows
 * through the ViewHolder kept in each row's tag. getView stores the row position in each clickable
 * child's tag, and the shared onClick reads it back to open the commenter's profile or the reply
 * screen, or to show the reply/copy/report dialog. Nested replies appear in an inner list backed
 * by MyList_to_pinglun.
 */
package com.midebex.cjdg.forum;

import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.dialog.DialogClickImp;
import com.midebex.cjdg.task.view.dialog.DialogStyle;

import java.util.List;

public class Froum_comment_adapter extends BaseAdapter implements View.OnClickListener {
	List<Froum_comment_info> list;
	LayoutInflater infater = null;
	private Froum_detail_activity context;
	ClipboardManager clipboardManager;

	Froum_comment_adapter(Froum_detail_activity context, List<Froum_comment_info> list) {
		this.list = list;
		this.context = context;
		infater = LayoutInflater.from(context);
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
		View view = null;
		ViewHolder holder;
		final Froum_comment_info commt_info = list.get(position);
		if (convertview == null) {
			view = infater.inflate(R.layout.item_froum_comment, null);
			holder = new ViewHolder(view);
			// 将设置好的布局保存到缓存中，并将其设置在Tag里，以便后面方便取出Tag
			view.setTag(holder);
		} else {
			view = convertview;
			holder = (ViewHolder) convertview.getTag();
		}
		// Uses the default avatar when the icon is null, empty or the literal text "null"; the
		// equals call on the literal cannot throw on null, and the length check runs only after
		// the null test.
		if ("null".equals(commt_info.get_User_icon()) || commt_info.get_User_icon() == null
				|| commt_info.get_User_icon().length() <= 0) {
			holder.im_comm_froum_photo.setImageResource(R.drawable.grzl_touxiang);
		} else {
			BitmapManager.getFinalBitmap(context).display(holder.im_comm_froum_photo, FileManager.getPublicURL(commt_info.get_User_icon(), FileManager.Type.img_head));
		}
		// Visibility is set in both branches because a reused row may still show another comment's
		// replies.
		if (commt_info.getList() != null && commt_info.getList().size() > 0) {
			MyList_to_pinglun adList_to_pinglun = new MyList_to_pinglun(context, commt_info.getList(), commt_info.get_topc_id());
			holder.my_list_erji_cont.setVisibility(View.VISIBLE);
			holder.my_list_erji_cont.setAdapter(adList_to_pinglun);
		} else {
			holder.my_list_erji_cont.setVisibility(View.GONE);
		}
		holder.user_comment_froum_name.setText(commt_info.get_User_name());
		// A missing time clears the text so a reused row does not keep an old date; otherwise the
		// time is shown relative to now.
		if (commt_info.get_User_titme() != null) {
			holder.tv_comm_froum_data.setText(UtileUse.getFromNow(commt_info.get_User_titme().time));
		} else {
			holder.tv_comm_froum_data.setText("");
		}
		// Four leading spaces indent the comment body.
		holder.tv_comm_froum_cont.setText("    " + commt_info.get_USer_cont());
		// Tags are reset on every bind because a reused view may now stand for a different
		// position.
		holder.im_comm_froum_photo.setTag(position);
		holder.im_comm_froum_photo.setOnClickListener(this);

		holder.im_item_froum_dianzan.setTag(position);
		holder.im_item_froum_dianzan.setOnClickListener(this);

		holder.im_item_froum_pinglun.setTag(position);
		holder.im_item_froum_pinglun.setOnClickListener(this);
		holder.re_forum_title.setTag(position);
		holder.re_forum_title.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.re_forum_title:
			// The position comes from the tag set in getView, so the click maps to the row bound
			// last to this view.
			final int pos = (Integer) v.getTag();
			showDta(pos);
			break;
		case R.id.im_comm_froum_photo:
			final int index2 = (Integer) v.getTag();
			Intent inte = new Intent(context, Froum_message_activity.class);
			// The commenter id is sent as a string, together with a boolean extra set to true.
			inte.putExtra("userid", list.get(index2).get_User_id() + "");
			inte.putExtra("boolean", true);
			context.startActivity(inte);
			break;
		case R.id.im_item_froum_pinglun:
			final int index1 = (Integer) v.getTag();
			// Opens the reply screen with the comment's topc id and author name and isFrist false,
			// the same extras as the dialog's reply button.
			Intent intent = new Intent(context, Frum_comments.class);
			intent.putExtra("id", list.get(index1).get_topc_id());
			intent.putExtra("username", list.get(index1).get_User_name());
			intent.putExtra("isFrist", false);
			context.startActivity(intent);
			break;

		default:
			break;
		}
	}

	// 评论操作对话框：回复、复制或举报
	private void showDta(final int index) {
		// POS_BT1 replies, POS_BT2 copies the text, and POS_BT3 reports with kind 2. The report
		// uses the static user_id and froum_id of Froum_detail_activity.
		new DialogStyle(context, "回复", "复制", true, new DialogClickImp() {

			@Override
			public void onBtClick(int pos) {
				if (pos == DialogStyle.POS_BT1) {
					String username = list.get(index).get_User_name();
					Intent intent = new Intent(context, Frum_comments.class);
					intent.putExtra("id", list.get(index).get_topc_id());
					intent.putExtra("username", username);
					intent.putExtra("isFrist", false);
					context.startActivity(intent);
				} else if (pos == DialogStyle.POS_BT2) {
					String cope = list.get(index).get_USer_cont();
					// Uses the text-only android.text.ClipboardManager, so only the plain comment
					// text is copied.
					clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
					clipboardManager.setText(cope);
					ToastUtil.toast(context, "复制成功");
				} else if (pos == DialogStyle.POS_BT3) {
					new Task_report(Froum_detail_activity.user_id, Froum_detail_activity.froum_id, list.get(index).get_topc_id(), 2, context).execute();
				}
			}
		});
	}
}
