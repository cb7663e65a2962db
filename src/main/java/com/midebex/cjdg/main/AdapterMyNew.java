/*
 * Builds list rows in which each row shows one, two or three ModuleInfo entries taken from one
 * inner group of the outer list. getView inflates a row or reuses a recycled one. It then fills
 * the first slot with showData, the second with showIView and the third with showIView1, depending
 * on the group's size, and shows or hides the extra slots and dividers to match. Each slot picks
 * its icon from the entry's type. A tap on a slot hands that entry to the OnDataSelectSkip
 * callback, which is read from a shared field when the tap happens.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.ArrayList;
import java.util.List;

public class AdapterMyNew extends BaseAdapter {

	Context context;
	/**
	 * One group per row; getView only handles groups of one to three entries.
	 */
	List<List<ModuleInfo>> list = new ArrayList<List<ModuleInfo>>();
	/**
	 * Read inside each click handler rather than at bind time, so a callback set after rows are
	 * drawn still receives taps; while it is null, taps do nothing.
	 */
	private OnDataSelectSkip onDataSelectSkip;
	RecyclerViewItemClickListener itemClickListener;

	/**
	 * Receives the single ModuleInfo behind the slot that was tapped.
	 */
	public interface OnDataSelectSkip{
		void onSkipSelect(ModuleInfo moduleInfo);
	}
	public void setOnDataSelectSkip(OnDataSelectSkip onDataSelectSkip) {
		this.onDataSelectSkip = onDataSelectSkip;
	}

	/**
	 * Only replaces the reference; rows change only after the caller calls notifyDataSetChanged.
	 */
	public void setList(List<List<ModuleInfo>> list) {
		this.list = list;
	}
	public void setItemClick(RecyclerViewItemClickListener itemClickListener){
		this.itemClickListener = itemClickListener;
	}
	public AdapterMyNew(Context context, List<List<ModuleInfo>> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// No null guard here, so the list passed to the constructor or setList must not be null.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the whole group for the row, not a single ModuleInfo.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches the view lookups of one row so a reused row skips findViewById; unsuffixed fields
	 * belong to the first slot, suffix 1 to the second and suffix 2 to the third.
	 */
	class ViewHolder {
		RelativeLayout linear;
		ImageView form_icon;
		TextView show_tv;
		View right_icon;
		Switch swh_status;
		View item_layout;

		RelativeLayout linear1;
		ImageView form_icon1;
		TextView show_tv1;
		View right_icon1;
		Switch swh_status1;

		RelativeLayout linear2;
		ImageView form_icon2;
		TextView show_tv2;
		View right_icon2;
		Switch swh_status2;

		/**
		 * getView shows view_bottom together with the second slot and view_bottom1 together with
		 * the third.
		 */
		View view_bottom1, view_bottom;

		View last_dive;

		public ViewHolder(View view) {

			linear = view.findViewById(R.id.linear);
			form_icon = view.findViewById(R.id.form_icon);
			show_tv = view.findViewById(R.id.show_tv);
			right_icon = view.findViewById(R.id.right_icon);
			swh_status = view.findViewById(R.id.swh_status);//开关
			right_icon = view.findViewById(R.id.right_icon);
			item_layout = view.findViewById(R.id.item_layout);

			linear1 = view.findViewById(R.id.linear1);
			form_icon1 = view.findViewById(R.id.form_icon1);
			show_tv1 = view.findViewById(R.id.show_tv1);
			right_icon1 = view.findViewById(R.id.right_icon1);
			swh_status1 = view.findViewById(R.id.swh_status1);//开关
			right_icon1 = view.findViewById(R.id.right_icon1);

			linear2 = view.findViewById(R.id.linear2);
			form_icon2 = view.findViewById(R.id.form_icon2);
			show_tv2 = view.findViewById(R.id.show_tv2);
			right_icon2 = view.findViewById(R.id.right_icon2);
			swh_status2 = view.findViewById(R.id.swh_status2);//开关
			right_icon2 = view.findViewById(R.id.right_icon2);

			view_bottom1 = view.findViewById(R.id.view_bottom1);
			view_bottom = view.findViewById(R.id.view_bottom);
			last_dive = view.findViewById(R.id.last_dive);

		}
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder viewHolder = null;
		// A null view means there is no recycled row, so the layout is inflated and its holder
		// stored as the tag; otherwise the holder comes back from that tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.adapter_my_new, null);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		List<ModuleInfo> list1 = list.get(position);

		// Every branch sets all four visibilities because a recycled row may still show slots from
		// a larger group. For a group of 2, the second slot and view_bottom become visible, while
		// the third slot and view_bottom1 are hidden. A group of 0 or more than 3 entries matches
		// no branch, so the row's views are left as they were.
		if (list1.size() == 1) {
			showData(viewHolder, list1);
			viewHolder.linear1.setVisibility(View.GONE);
			viewHolder.linear2.setVisibility(View.GONE);
			viewHolder.view_bottom.setVisibility(View.GONE);
			viewHolder.view_bottom1.setVisibility(View.GONE);
		} else if (list1.size() == 2) {
			showData(viewHolder, list1);
			showIView(viewHolder, list1);

			viewHolder.linear1.setVisibility(View.VISIBLE);
			viewHolder.linear2.setVisibility(View.GONE);

			viewHolder.view_bottom.setVisibility(View.VISIBLE);
			viewHolder.view_bottom1.setVisibility(View.GONE);
		} else if (list1.size() == 3) {
			showData(viewHolder, list1);
			showIView(viewHolder, list1);
			showIView1(viewHolder, list1);

			viewHolder.linear1.setVisibility(View.VISIBLE);
			viewHolder.linear2.setVisibility(View.VISIBLE);
			viewHolder.view_bottom.setVisibility(View.VISIBLE);
			viewHolder.view_bottom1.setVisibility(View.VISIBLE);
		}

		return view;
	}





	/**
	 * Fills the first slot from entry 0. Types 1000, 1001, 1004 and 1005 use bundled drawables;
	 * any other type has its image loaded from getImg through BitmapManager. The name always comes
	 * from getModuleName.
	 */
	private void showData(ViewHolder viewHolder, List<ModuleInfo> list1) {

		if (list1.get(0).getType() == 1000) {
			viewHolder.form_icon.setImageResource(R.drawable.bg_myload_icon);
			viewHolder.show_tv.setText(list1.get(0).getModuleName());
		}else if (list1.get(0).getType() == 1001) {
			viewHolder.form_icon.setImageResource(R.drawable.my_collect);
			viewHolder.show_tv.setText(list1.get(0).getModuleName());
		}else if (list1.get(0).getType() == 1004) {
			viewHolder.form_icon.setImageResource(R.drawable.setting_icon);
			viewHolder.show_tv.setText(list1.get(0).getModuleName());
		}else if (list1.get(0).getType() == 1005) {
			viewHolder.form_icon.setImageResource(R.drawable.my_gold_bill);
			viewHolder.show_tv.setText(list1.get(0).getModuleName());
		}
		else {
			BitmapManager.loadPic(context, list1.get(0).getImg(), viewHolder.form_icon);
			viewHolder.show_tv.setText(list1.get(0).getModuleName());
		}
		// A new listener is set on every bind so a recycled row reports the entry of its current
		// group; list1 is captured, so the tap delivers list1.get(0) from this bind.
		viewHolder.linear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {//跳转
				if (onDataSelectSkip != null) {
					onDataSelectSkip.onSkipSelect(list1.get(0));
				}
			}
		});

		// Type 120 shows the switch instead of right_icon and sets its checked state from
		// isTurnOn; any other type hides the switch and shows right_icon. Both views are set in
		// each case so a reused row drops the previous entry's choice.
		if (list1.get(0).getType() == 120) {//开关类型
			viewHolder.swh_status.setVisibility(View.VISIBLE);
			viewHolder.right_icon.setVisibility(View.GONE);
			if (list1.get(0).isTurnOn()) {
				viewHolder.swh_status.setChecked(true);
			} else {
				viewHolder.swh_status.setChecked(false);
			}

		} else {
			viewHolder.swh_status.setVisibility(View.GONE);
			viewHolder.right_icon.setVisibility(View.VISIBLE);

		}


	}

	/**
	 * Applies the same icon, name, click and switch rules to entry 1 and the suffix-1 views;
	 * getView calls it only for groups of two or three, since get(1) would throw on a single
	 * entry.
	 */
	private void showIView(ViewHolder viewHolder, List<ModuleInfo> list1) {
		if (list1.get(1).getType() == 1000) {
			viewHolder.form_icon1.setImageResource(R.drawable.bg_myload_icon);
			viewHolder.show_tv1.setText(list1.get(1).getModuleName());
		}else if (list1.get(1).getType() == 1001) {
			viewHolder.form_icon1.setImageResource(R.drawable.my_collect);
			viewHolder.show_tv1.setText(list1.get(1).getModuleName());
		}else if (list1.get(1).getType() == 1004) {
			viewHolder.form_icon1.setImageResource(R.drawable.setting_icon);
			viewHolder.show_tv1.setText(list1.get(1).getModuleName());
		}else if (list1.get(1).getType() == 1005) {
			viewHolder.form_icon1.setImageResource(R.drawable.my_gold_bill);
			viewHolder.show_tv1.setText(list1.get(1).getModuleName());
		}
		else {
			BitmapManager.loadPic(context, list1.get(1).getImg(), viewHolder.form_icon1);
			viewHolder.show_tv1.setText(list1.get(1).getModuleName());
		}

		// The tap on the second slot delivers list1.get(1).
		viewHolder.linear1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {//跳转
				if (onDataSelectSkip != null) {
					onDataSelectSkip.onSkipSelect(list1.get(1));
				}
			}
		});
		if (list1.get(1).getType() == 120) {//开关类型
			viewHolder.swh_status1.setVisibility(View.VISIBLE);
			viewHolder.right_icon1.setVisibility(View.GONE);
			if (list1.get(1).isTurnOn()) {
				viewHolder.swh_status1.setChecked(true);
			} else {
				viewHolder.swh_status1.setChecked(false);
			}

		} else {
			viewHolder.swh_status1.setVisibility(View.GONE);
			viewHolder.right_icon1.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Applies the same rules to entry 2 and the suffix-2 views; getView calls it only for groups
	 * of exactly three.
	 */
	private void showIView1(ViewHolder viewHolder, List<ModuleInfo> list1) {
		if (list1.get(2).getType() == 1000) {
			viewHolder.form_icon2.setImageResource(R.drawable.bg_myload_icon);
			viewHolder.show_tv2.setText(list1.get(2).getModuleName());
		}else if (list1.get(2).getType() == 1001) {
			viewHolder.form_icon2.setImageResource(R.drawable.my_collect);
			viewHolder.show_tv2.setText(list1.get(2).getModuleName());
		}else if (list1.get(2).getType() == 1004) {
			viewHolder.form_icon2.setImageResource(R.drawable.setting_icon);
			viewHolder.show_tv2.setText(list1.get(2).getModuleName());
		}else if (list1.get(2).getType() == 1005) {
			viewHolder.form_icon2.setImageResource(R.drawable.my_gold_bill);
			viewHolder.show_tv2.setText(list1.get(2).getModuleName());
		}
		else {
			BitmapManager.loadPic(context, list1.get(2).getImg(), viewHolder.form_icon2);
			viewHolder.show_tv2.setText(list1.get(2).getModuleName());
		}

		// The tap on the third slot delivers list1.get(2).
		viewHolder.linear2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {//跳转
				if (onDataSelectSkip != null) {
					onDataSelectSkip.onSkipSelect(list1.get(2));
				}
			}
		});
		// Same switch-or-icon choice as in the other slots, here for the third entry.
		if (list1.get(2).getType() == 120) {//开关类型
			viewHolder.swh_status2.setVisibility(View.VISIBLE);
			viewHolder.right_icon2.setVisibility(View.GONE);
			if (list1.get(2).isTurnOn()) {
				viewHolder.swh_status2.setChecked(true);
			} else {
				viewHolder.swh_status2.setChecked(false);
			}
		} else {
			viewHolder.swh_status2.setVisibility(View.GONE);
			viewHolder.right_icon2.setVisibility(View.VISIBLE);
		}
	}

}
