/*
 * Provides the RecyclerView form of the grouped rows: each row shows one to three ModuleInfo
 * entries from one inner group. onCreateViewHolder inflates the row layout with an inflater built
 * in the constructor. onBindViewHolder fills the slots through showData, showIView and showIView1
 * by group size, then toggles last_dive so that only the final row shows it. Taps on a slot reach
 * the OnDataSelectSkip callback declared in AdapterMyNew, which is read when the tap happens.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterMyNewPage extends RecyclerView.Adapter<AdapterMyNewPage.ViewHolder> {

	Context context;
	List<List<ModuleInfo>> list;
	/**
	 * Uses the list adapter's callback interface, so one handler type serves both adapters.
	 */
	private AdapterMyNew.OnDataSelectSkip onDataSelectSkip;
	RecyclerViewItemClickListener itemClickListener;
	/**
	 * Created once in the constructor and reused for every new holder.
	 */
	private LayoutInflater inflater;


	public void setItemClickListener (RecyclerViewItemClickListener itemClickListener){
		this.itemClickListener = itemClickListener;
	}
	public void setOnDataSelectSkip(AdapterMyNew.OnDataSelectSkip onDataSelectSkip) {
		this.onDataSelectSkip = onDataSelectSkip;
	}
	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		// No parent is passed, so the row is not attached here; RecyclerView attaches the holder's
		// view itself.
		return new ViewHolder(inflater.inflate(R.layout.adapter_my_new, null));
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		List<ModuleInfo> list1 = list.get(position);
		// Each branch sets both extra slots and both dividers, because a holder last bound to a
		// three-entry group may now get a one-entry group. Groups of any other size match no
		// branch and leave the holder's views unchanged.
		if (list1.size() == 1) {
			showData(holder, list1);
			holder.linear1.setVisibility(View.GONE);
			holder.linear2.setVisibility(View.GONE);
			holder.view_bottom.setVisibility(View.GONE);
			holder.view_bottom1.setVisibility(View.GONE);

		} else if (list1.size() == 2) {
			showData(holder, list1);
			showIView(holder, list1);
			holder.linear1.setVisibility(View.VISIBLE);
			holder.linear2.setVisibility(View.GONE);

			holder.view_bottom.setVisibility(View.VISIBLE);
			holder.view_bottom1.setVisibility(View.GONE);

		} else if (list1.size() == 3) {
			showData(holder, list1);
			showIView(holder, list1);
			showIView1(holder, list1);
			holder.linear1.setVisibility(View.VISIBLE);
			holder.view_bottom1.setVisibility(View.VISIBLE);
			holder.linear2.setVisibility(View.VISIBLE);
			holder.view_bottom.setVisibility(View.VISIBLE);

		}
		// For example, with 5 groups only position 4 shows last_dive. Every other position hides
		// it, so a holder recycled from the old last row does not keep it.
		int size = list.size();
		if (position == size - 1) {
			holder.last_dive.setVisibility(View.VISIBLE);
		} else {
			holder.last_dive.setVisibility(View.GONE);
		}
	}
	@Override
	public int getItemCount() {
		// A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
		if (list != null) {
			return list.size();
		}
		return 0;
	}

	/**
	 * Only replaces the reference; the caller must notify the adapter before rows are rebound.
	 */
	public void setList(List<List<ModuleInfo>> list) {
		this.list = list;
	}
	/**
	 * The list may be null; getItemCount treats that as empty.
	 */
	public AdapterMyNewPage(Context context, List<List<ModuleInfo>> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);

	}

	/**
	 * Holds the lookups for the three slots of one row: unsuffixed fields for the first, suffix 1
	 * for the second, suffix 2 for the third, plus last_dive for the final row.
	 */
	class ViewHolder extends  RecyclerView.ViewHolder  {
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

		View view_bottom1, view_bottom;

		View last_dive;

		public ViewHolder(View view) {
			super(view);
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





	/**
	 * Fills the first slot from entry 0. Types 1000, 1001, 1004 and 1005 get bundled drawables;
	 * any other type has getImg loaded by BitmapManager into form_icon. The name is set in every
	 * case.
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
		// The listener is replaced on each bind and captures list1, so a recycled holder reports
		// the entry it currently shows.
		viewHolder.linear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {//跳转
				if (onDataSelectSkip != null) {
					onDataSelectSkip.onSkipSelect(list1.get(0));
				}
			}
		});

		// Type 120 shows the switch, checked from isTurnOn, and hides right_icon; other types do
		// the reverse. Both are set either way because holders are reused.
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
	 * Applies the first slot's rules to entry 1 and the suffix-1 views; it is called only when the
	 * group has at least two entries.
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
	 * Applies the same rules to entry 2 and the suffix-2 views; it is called only for groups of
	 * three.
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
		// Switch-or-icon choice for the third entry, following the same rule as the first two
		// slots.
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
