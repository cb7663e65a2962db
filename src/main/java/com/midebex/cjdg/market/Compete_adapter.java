/*
 * Shows each CompeteInfo from the list it is given as a compete_item row with the name, amount and
 * strength code. getView reads the entry at the position and reuses recycled rows through a
 * ViewHolder kept in the row's tag. Because the caller's list is kept and not copied, its changes
 * appear once notifyDataSetChanged is called.
 */
package com.midebex.cjdg.market;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midebex.cjdg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞品界面的adapter
 */
public class Compete_adapter extends BaseAdapter {

	private Context context;

	private List<CompeteInfo> infos = new ArrayList<CompeteInfo>();
	LayoutInflater infater = null;

	public Compete_adapter(Context context, List<CompeteInfo> infos) {
		this.context = context;
		this.infos = infos;
		infater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the CompeteInfo, and getItemId returns 0 for every row.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CompeteInfo info = infos.get(position);

		ViewHolder holder;
		// A recycled row with no tag is inflated again, since it has no holder to reuse.
		if (convertView != null) {

			if (convertView.getTag() != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = infater.inflate(R.layout.compete_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}

		} else {
			convertView = infater.inflate(R.layout.compete_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}

		holder.tv_name.setText(info.getName());
		holder.tv_jinbi.setText(info.getJnum());
		// Shows the stored strength code, "1" or "2" when the entry came from the add dialog.
		holder.tv_lidu.setText(info.getType());
		return convertView;
	}

	class ViewHolder {

		TextView tv_name;
		TextView tv_jinbi;
		TextView tv_lidu;

		@SuppressLint("CutPasteId")
		public ViewHolder(View view) {
			tv_name = (TextView) view.findViewById(R.id.item_name);
			tv_jinbi = (TextView) view.findViewById(R.id.item_jinbi);
			tv_lidu = (TextView) view.findViewById(R.id.item_ld);
		}
	}
}
