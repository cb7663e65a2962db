/*
 * Binds Mypingl rows for MyPingLun_activity. Each row shows the comment text in quotes, its
 * relative time, a line reading "<name>  的帖子" and an unread marker when xiaoxi is 1. The list is
 * the activity's own, held by reference. onClick reads a row index from the clicked view's Integer
 * tag and opens Froum_detail_activity with that row's name, text and the serialized Mypingl.
 */
package com.midebex.cjdg.forum;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.task.UtileUse;

import java.util.List;


public class MyPingLun_adapter extends BaseAdapter implements View.OnClickListener {
	LayoutInflater infater = null;
	private List<Mypingl> list;
	Context context;
	MyPingLun_activity activity;

	public MyPingLun_adapter(List<Mypingl> list, Context context) {
		this.context = context;
		this.list = list;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		Mypingl info = list.get(position);
		if (convertView == null) {
			view = infater.inflate(R.layout.mypinglun, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// String concatenation turns a null neirong into the text "null" between the quotes.
		holder.pinglun_neirong.setText("“" + info.getNeirong() + "”");
		// The date is optional; setting "" clears the time a recycled row showed before.
		if (info.getDate() != null)
			holder.pinglun_shijian.setText(UtileUse.getFromNow(info.getDate().time));
		else
			holder.pinglun_shijian.setText("");
		holder.pinglun_ren.setText(info.getName() + "  的帖子");
		// Only the value 1 shows the marker; 0 or any other value hides it, and hiding it here
		// stops a recycled row from keeping an old marker.
		if (info.getXiaoxi() == 1)
			holder.pinglun_tishi.setVisibility(View.VISIBLE);
		else
			holder.pinglun_tishi.setVisibility(View.GONE);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pinglun_my:
			// Expects the view's tag to be an Integer row position.
			int index = (Integer) v.getTag();
			Mypingl ping = list.get(index);
			Intent intent = new Intent(context, Froum_detail_activity.class);
			intent.putExtra("name", list.get(index).getName());
			intent.putExtra("String", list.get(index).getNeirong());
			Bundle bundle = new Bundle();
			// Mypingl implements Serializable, which lets it go into the Bundle.
			bundle.putSerializable("ping", ping);
			intent.putExtras(bundle);
			context.startActivity(intent);
			break;
		}
	}

	class ViewHolder {
		TextView pinglun_neirong, pinglun_shijian, pinglun_ren;
		RelativeLayout pinglun_my;
		ImageView pinglun_tishi;

		@SuppressLint("CutPasteId")
		public ViewHolder(View view) {
			pinglun_neirong = (TextView) view.findViewById(R.id.pinglun_neirong);
			pinglun_shijian = (TextView) view.findViewById(R.id.pinglun_shijian);
			pinglun_ren = (TextView) view.findViewById(R.id.pinglun_ren);
			pinglun_my = (RelativeLayout) view.findViewById(R.id.pinglun_my);
			pinglun_tishi = (ImageView) view.findViewById(R.id.pinglun_tishi);

		}

	}

}
