/*
 * Binds each Froum_info in a list to a reused item_froum row inside a Forum_activity. getView
 * fills the row and stores the row position as a tag on each clickable child. The shared onClick,
 * onItemClick and onLongClick handlers read that tag back to find the Froum_info to act on. They
 * open other screens, copy text, start a share, or run My_Task, TaskDeleteBbs, Task_pingbi or
 * Task_report after dialog choices. Some handlers change list entries in place (favour flag,
 * count, the getXiaoxi value) and call notifyDataSetChanged so rows redraw from the same list the
 * activity passed in.
 */
package com.midebex.cjdg.forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseChangeSkin;
import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.ShareUtile;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.MyCircleImageView;
import com.midebex.cjdg.task.view.MyGridView;
import com.midebex.cjdg.task.view.dialog.ConfirmDialog;
import com.midebex.cjdg.task.view.dialog.DialogClickImp;
import com.midebex.cjdg.task.view.dialog.DialogStyle;

import java.util.List;

public class Froum_main_Adapter extends BaseAdapter implements View.OnClickListener, AdapterView.OnItemClickListener, View.OnLongClickListener {

	/**
	 * Obtained once in the constructor from the activity's layout inflater system service.
	 */
	LayoutInflater infater = null;
	private Forum_activity context;
	/**
	 * Held by reference; the positions stored in view tags index straight into this list on every
	 * tap.
	 */
	private List<Froum_info> list;
	/**
	 * Replaced on each bind of a row that has images, so it holds only the image adapter of the
	 * row bound last.
	 */
	Froum_image_adapter adapter;
	String[] report = { "举报", "屏蔽此作者" };

	Froum_main_Adapter(Forum_activity context, List<Froum_info> list) {
		this.context = context;
		this.list = list;
		infater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		ViewHolder holder;
		if (convertview == null) {
			convertview = infater.inflate(R.layout.item_froum, null);
			holder = new ViewHolder(convertview);
			convertview.setTag(holder);
		} else {
			holder = (ViewHolder) convertview.getTag();
		}

		Froum_info info = list.get(position);
		if (info.get_forum_User_icon() != null && info.get_forum_User_icon().length() > 0) {
			BitmapManager.getFinalBitmap(context).display(holder.im_comment_froum,
					FileManager.getPublicURL(info.get_forum_User_icon(), FileManager.Type.img_head));
		} else {
			holder.im_comment_froum.setImageResource(R.drawable.grzl_touxiang);
		}

		// The comma-separated image string is padded with empty strings up to the next multiple of
		// 3 so the grid fills whole rows. Example: 4 names gives 4 % 3 = 1, so num = 4 + 3 - 1 = 6
		// and slots 4 and 5 are empty; 3 names keeps num at 3.
		if (info.get_forum_imag() != null && info.get_forum_imag().length() > 0) {
			String[] str_list = info.get_forum_imag().split(",");
			int num = 0;
			if ((str_list.length % 3) > 0) {
				num = str_list.length + 3 - str_list.length % 3;
			} else {
				num = str_list.length;
			}
			String[] pic_list = new String[num];
			for (int i = 0; i < num; i++) {
				if (i < str_list.length) {
					pic_list[i] = str_list[i];
				} else {
					pic_list[i] = "";
				}
			}
			adapter = new Froum_image_adapter(pic_list, context);
			holder.list_imag.setAdapter(adapter);
			holder.list_imag.setVisibility(View.VISIBLE);
		} else {
			holder.list_imag.setVisibility(View.GONE);
		}
		// A zero count shows a fixed label instead of the number.
		if (info.get_zan_nuber() != 0) {
			holder.tv_froum_zan.setText(info.get_zan_nuber() + "");
		} else {
			holder.tv_froum_zan.setText("喜欢");
		}
		if (info.get_pinlun_nuber() != 0) {
			holder.tv_froum_pinglun.setText(info.get_pinlun_nuber() + "");
		} else {
			holder.tv_froum_pinglun.setText("0");
		}

		// Text longer than 90 characters is cut to its first 90 and an ellipsis is appended; null
		// text takes the else branch and is passed to setText as is.
		if (info.get_forum_Cont() != null && info.get_forum_Cont().length() > 90) {
			holder.tv_froum_cont.setText(info.get_forum_Cont().substring(0, 90) + "……");
		} else {
			holder.tv_froum_cont.setText(info.get_forum_Cont());
		}
		holder.tv_froum_cont.setOnLongClickListener(this);
		holder.tv_froum_cont.setOnClickListener(this);
		holder.tv_froum_cont.setTag(position);
		if (info.get_forum_Name() != null && info.get_forum_Name().length() > 0) {
			holder.user_froum_name.setText(info.get_forum_Name());
		} else {
			holder.user_froum_name.setText("未设置登陆名");
		}
		holder.tv_froum_data.setText(UtileUse.getFromNow(info.get_forum_Titme().time));
		// The marker is visible only when getXiaoxi is "1" and the activity's type is not 3.
		if ("1".equals(info.getXiaoxi()) && context.type != 3) {
			holder.froum_fatie.setVisibility(View.VISIBLE);
		} else {
			holder.froum_fatie.setVisibility(View.GONE);
		}
		// A favour id of 0 selects the not-yet-favoured background; any other value selects the
		// red one.
		if (info.getFavourId() == 0) {
			holder.xihuan_text.setBackgroundResource(R.drawable.froum_dianzanx);
		} else {
			holder.xihuan_text.setBackgroundResource(R.drawable.froum_xihua_red);
		}
		// The grid carries the row position because onItemClick's own position argument is the
		// image index inside the grid, not the row.
		holder.list_imag.setTag(position);
		holder.list_imag.setOnItemClickListener(this);
		holder.im_comment_froum.setTag(position);
		holder.im_comment_froum.setOnClickListener(this);
		holder.lin_froum_fenxiang.setTag(position);
		holder.lin_froum_fenxiang.setOnClickListener(this);
		holder.lin_froum_pinglun.setTag(position);
		holder.lin_froum_pinglun.setOnClickListener(this);
		holder.lin_froum_zan.setTag(position);
		holder.lin_froum_zan.setOnClickListener(this);
		holder.re_item_s.setTag(position);
		holder.re_item_s.setOnClickListener(this);
		holder.im_item_froum_1.setTag(position);
		holder.im_item_froum_1.setOnClickListener(this);
		return convertview;
	}

	/**
	 * Re-splits and pads the image string, then reads the tapped slot. The padding here always
	 * adds 3 - length % 3, so a count already divisible by 3 gets three blanks: 3 names give num =
	 * 6. A non-empty slot opens ActivityShowImgList with the unpadded array and the tapped index;
	 * a blank slot opens the post detail through turnTo.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int pos = (Integer) parent.getTag();
		Froum_info info = list.get(pos);
		String[] str_list = info.get_forum_imag().split(",");
		int num = str_list.length + 3 - (str_list.length % 3);
		String[] pic_list = new String[num];
		for (int i = 0; i < num; i++) {
			if (i < str_list.length) {
				pic_list[i] = str_list[i];
			} else {
				pic_list[i] = "";
			}
		}
		String img = pic_list[position];
		if (img.length() > 0) {
			Intent intent = new Intent(context, ActivityShowImgList.class);
			intent.putExtra("position", position);
			intent.putExtra("fileUrl", str_list);
			context.startActivity(intent);
		} else {
			turnTo(pos);
		}
	}

	/**
	 * Every row child shares this handler and is told apart by view id; each branch reads the row
	 * position from the tag set in getView.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_froum_cont:
		case R.id.re_item_s:
			int position4 = (Integer) v.getTag();
			turnTo(position4);
			break;
		case R.id.im_comment_froum_imageview: // 他的信息
			int position = (Integer) v.getTag();
			Intent intent = new Intent(context, Froum_message_activity.class);
			intent.putExtra("userid", list.get(position).get_forum_user_id() + "");
			intent.putExtra("boolean", true);
			context.startActivity(intent);
			break;

		case R.id.lin_froum_zan:// 赞
			int position3 = (Integer) v.getTag();
			Froum_info info3 = list.get(position3);
			// Only a tap on a post not yet favoured acts. Flag and count change locally and the
			// row redraws before My_Task starts, so the screen does not wait for the request.
			if (info3.getFavourId() == 0) {
				info3.setFavourId(1);
				info3.set_zan_nuber(info3.get_zan_nuber() + 1);
				notifyDataSetChanged();
				My_Task my_task = new My_Task(context, "1", info3.get_forum_user_id() + "", info3.get_forum_id() + "",
						"1", info3.get_forum_id() + "", position3);
				my_task.execute();
			}
			break;

		case R.id.lin_froum_pinglun:// 评论
			int position2 = (Integer) v.getTag();
			Froum_info info = list.get(position2);
			Intent intent2 = new Intent(context, Frum_comments.class);
			intent2.putExtra("id", info.get_forum_id());
			intent2.putExtra("isFrist", true);
			context.startActivity(intent2);
			break;

		case R.id.lin_froum_fenxiang:// 分享

			int position1 = (Integer) v.getTag();
			Froum_info infos = list.get(position1);
			// Falls back to the skin logo when the post has no image string or its first
			// comma-separated entry is empty.
			String imgUrl =null;
			if(infos.get_forum_imag()!=null){
				String imagUrlData[] = infos.get_forum_imag().split(",");
				if(imagUrlData[0].length()>0){
					imgUrl = imagUrlData[0];
				}
			}
			if(imgUrl==null){
				imgUrl = BaseChangeSkin.getInstance().getLogoUrl();
			}
			ShareUtile.getInstence().sharedUrl(context, imgUrl, infos.get_forum_Cont(), imgUrl, infos.get_forum_Cont());
			break;

		case R.id.im_item_froum_1:
			int position5 = (Integer) v.getTag();
			Froum_info info5 = list.get(position5);
			User user = UserManager.getUser();
			// Compares the author id, as a string, with the logged-in user's id. The author gets
			// the delete dialog; anyone else, or no logged-in user, gets the block and report
			// dialog.
			if (user != null && (info5.get_forum_user_id() + "").equals(user.getSysUserId())) {
				delForme(position5);
			} else {
				chooseDate(position5);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Opens the post detail for a result with request code 10002, passing the Froum_info as a
	 * serializable extra and its position as "pos". After that, a "1" getXiaoxi value is reset to
	 * "0" and the list redraws, which hides the froum_fatie marker on that row.
	 */
	void turnTo(int pos) {
		Froum_info info = list.get(pos);
		Intent intent = new Intent(context, Froum_detail_activity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("info", info);
		intent.putExtras(bundle);
		intent.putExtra("pos", pos);
		context.startActivityForResult(intent, 10002);
		if ("1".equals(info.getXiaoxi())) {
			info.setXiaoxi("0");
			notifyDataSetChanged();
		}
	}

	/**
	 * index_num is captured when the dialog is built, and the item is looked up again only after
	 * confirmation. The activity's loading view starts before TaskDeleteBbs runs with the post id
	 * and row index.
	 */
	private void delForme(final int index_num) {
		new DialogStyle(context, "删除此贴", true, new DialogClickImp() {
			@Override
			public void onBtClick(int pos) {
				// POS_BT1 only opens the confirmation. The delete task runs only when the
				// confirmation reports BT_CLICK.
				if (DialogStyle.POS_BT1 == pos) {
					new ConfirmDialog(context, "确定删除此贴？", true, new DialogClickImp() {
						@Override
						public void onBtClick(int pos) {
							if (ConfirmDialog.BT_CLICK == pos) {
								Froum_info info = list.get(index_num);
								context.loading_view_forum.load();
								new TaskDeleteBbs(context, info.get_forum_id() + "", index_num).execute();
							}
						}
					});
				}
			}
		});
	}

	/**
	 * Offers two actions on another author's post. POS_BT1 opens a confirmation, and after it
	 * Task_pingbi runs with 1, the activity and the author id.
	 */
	private void chooseDate(final int index_num) {
		new DialogStyle(context, "屏蔽此作者", "举报", true, new DialogClickImp() {
			@Override
			public void onBtClick(int pos) {
				if (pos == DialogStyle.POS_BT1) {
					new ConfirmDialog(context, "屏蔽之后将无法看到对方的发帖，确定屏蔽此作者？", true, new DialogClickImp() {

						@Override
						public void onBtClick(int pos) {
							if (ConfirmDialog.BT_CLICK == pos) {
								long user_id = list.get(index_num).get_forum_user_id();
								Task_pingbi pingbi = new Task_pingbi();
								pingbi.execute(1, context, user_id);
							}
						}
					});
				} else if (pos == DialogStyle.POS_BT2) {
					// Reporting runs immediately on POS_BT2, with no confirmation step.
					new Task_report(list.get(index_num).get_forum_user_id(), list.get(index_num).get_forum_id(), 0, 1,
							context).execute();
				}

			}
		});
	}

	/**
	 * Holds the row's child views, found once per inflated row, so rebinding skips findViewById.
	 */
	class ViewHolder {
		TextView tv_froum_zan, tv_froum_pinglun, tv_froum_cont;
		MyCircleImageView im_comment_froum;
		TextView user_froum_name, tv_froum_data;
		MyGridView list_imag;
		LinearLayout lin_froum_zan, lin_froum_pinglun, lin_froum_fenxiang, im_item_froum_1;
		RelativeLayout re_item_s;
		ImageView froum_fatie;
		TextView xihuan_text;

		public ViewHolder(View view) {
			tv_froum_zan = (TextView) view.findViewById(R.id.tv_froum_zan);
			tv_froum_pinglun = (TextView) view.findViewById(R.id.tv_froum_pinglun);
			tv_froum_cont = (TextView) view.findViewById(R.id.tv_froum_cont);
			im_comment_froum = (MyCircleImageView) view.findViewById(R.id.im_comment_froum_imageview);
			user_froum_name = (TextView) view.findViewById(R.id.user_froum_name);
			tv_froum_data = (TextView) view.findViewById(R.id.tv_froum_data);
			list_imag = (MyGridView) view.findViewById(R.id.list_imag);
			lin_froum_zan = (LinearLayout) view.findViewById(R.id.lin_froum_zan);
			lin_froum_pinglun = (LinearLayout) view.findViewById(R.id.lin_froum_pinglun);
			lin_froum_fenxiang = (LinearLayout) view.findViewById(R.id.lin_froum_fenxiang);
			im_item_froum_1 = (LinearLayout) view.findViewById(R.id.im_item_froum_1);
			re_item_s = (RelativeLayout) view.findViewById(R.id.re_item_s);
			froum_fatie = (ImageView) view.findViewById(R.id.froum_fatie);
			xihuan_text = (TextView) view.findViewById(R.id.xihuan_text);
		}
	}

	/**
	 * Copies the full post text, not the 90-character display. Returning true consumes the long
	 * press, so the click listener on the same view does not also fire.
	 */
	@Override
	public boolean onLongClick(View v) {
		if (v.getId() == R.id.tv_froum_cont) {
			int pos_click = (Integer) v.getTag();
			UtileUse.copyText(context, list.get(pos_click).get_forum_Cont());
		}
		return true;
	}
}
