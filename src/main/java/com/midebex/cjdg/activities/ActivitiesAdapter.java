/*
 * Binds a list of InfoActivities to ListView rows, with each description rendered as HTML in a web
 * view, and opens ActivitiesDetailsActivity with the tapped item put into the intent. Row views
 * are reused through a holder stored as the view tag. The adapter keeps the list reference it was
 * given, so whoever changes that list must call notifyDataSetChanged.
 */
package com.midebex.cjdg.activities;

import com.midebex.cjdg.info.InfoActivities;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.task.view.BaseWebview;
import com.midebex.cjdg.task.view.WebViewClickListener;

import java.util.List;

public class ActivitiesAdapter extends BaseAdapter implements View.OnClickListener {

	Context context;
	List<InfoActivities> list;

	public ActivitiesAdapter(Context context, List<InfoActivities> list) {
		this.context = context;
		this.list = list;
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
		ViewHolder holder;
		// A row is inflated only when there is no recycled view; otherwise the holder saved in the
		// tag is reused. Every field below must therefore be set for each position, or a recycled
		// row would keep the previous item's text and visibility.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_activities_list, null);
			holder = new ViewHolder();
			holder.activities_name = (TextView) convertView
					.findViewById(R.id.activities_name);
			holder.show_content = (BaseWebview) convertView
					.findViewById(R.id.show_content);
			holder.username = (TextView) convertView.findViewById(R.id.username);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.comments_num = (TextView) convertView
					.findViewById(R.id.comments_num);
			holder.my_rel = (RelativeLayout) convertView.findViewById(R.id.my_rel);
			holder.hot_show = (TextView) convertView.findViewById(R.id.hot_show);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		InfoActivities info = list.get(position);

		// Clearing first drops the previous item's page from a recycled web view before the new
		// HTML loads.
		holder.show_content.clearView();
		holder.show_content.loadDataWithBaseURL(null,
				info.getActivityDescription(), "text/html", "utf-8", null);
		holder.show_content.getSettings().setLoadWithOverviewMode(true);
		holder.activities_name.setText(info.getActivityName());
		// The position tag is how the one shared onClick finds which item's row was tapped.
		holder.my_rel.setTag(position);
		holder.my_rel.setOnClickListener(this);
		holder.username.setText(info.getName());
		holder.time.setText(info.getCreateDate().stime);
		// The shown count is getNum minus one, so a getNum of 5 shows "4".
		holder.comments_num.setText((info.getNum() - 1) + "");
		// Only counts above 20 show the badge; exactly 20 hides it. GONE is set explicitly so
		// recycled rows do not keep the badge.
		if (info.getNum() > 20) {
			holder.hot_show.setVisibility(View.VISIBLE);
		} else {
			holder.hot_show.setVisibility(View.GONE);
		}
		holder.show_content.setOnTouchListener(new WebViewClickListener(holder.show_content,
				parent, position));
		return convertView;
	}

	class ViewHolder {
		TextView activities_name;
		BaseWebview show_content;
		TextView username;
		TextView time;
		TextView comments_num;
		RelativeLayout my_rel;
		TextView hot_show;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_rel:// 进入评论详情页
			// The tag was set to the row position in getView, so it unboxes to an index into list.
			int position = (Integer) v.getTag();
			Intent details = new Intent(context,
					ActivitiesDetailsActivity.class);
			Bundle bundle = new Bundle();
			// The same "InfoActivities" extra key is used by ActivitiesListFragment's item click,
			// so both paths open the details screen the same way.
			bundle.putSerializable("InfoActivities", list.get(position));
			details.putExtras(bundle);
			context.startActivity(details);
			break;
		}
	}

}
