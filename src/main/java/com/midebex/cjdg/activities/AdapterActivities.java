/*
 * Binds a list of activity records to rows of item_activities_list, reusing each row through a
 * ViewHolder kept in the view's tag. Each row shows an optional logo loaded through the shared
 * bitmap loader, plus the intro, title, reply and like counts and a deadline label. Three badges
 * are shown or hidden from the counts and the publish time.
 */
package com.midebex.cjdg.activities;

import com.midebex.cjdg.info.InfoActivities;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.task.UtileUse;

import java.util.List;

public class AdapterActivities extends BaseAdapter {
	List<InfoActivities> list;
	Context context;

	public AdapterActivities(Context context, List<InfoActivities> list) {
		super();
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
		// The row position doubles as the item id, so ids do not stay stable when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_activities_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		InfoActivities info = list.get(position);
		// Every branch sets visibility explicitly, because a recycled row may still show the
		// previous item's logo or badges.
		if (info.getActLogo() != null && info.getActLogo().length() > 0) {
			holder.content_img.setVisibility(View.VISIBLE);
			BitmapManager.getFinalBitmap(context).display(holder.content_img, info.getActLogo());
		} else {
			holder.content_img.setVisibility(View.GONE);
		}
		holder.content.setText(info.getIntro());
		holder.activities_name.setText(info.getActTitle());
		if (info.getEndTime() > 0) {
			holder.time.setText(UtileUse.getFromNow(info.getEndTime()));
		} else {
			holder.time.setText("");
		}
		// Counts are turned into strings first; passing an int to setText would look it up as a
		// string resource id.
		holder.comments_num.setText(info.getReplyCnt() + "");
		holder.praise_num.setText(info.getLikeCnt() + "");

		/**
		 * 显示截止时间
		 */
		if (info.getEndTime() > 0) {
			// This label replaces the relative time set above; an end time of zero or less means
			// the activity has no deadline.
			holder.time.setText("截止：" + UtileUse.toShortDateString(info.getEndTime()));
		} else {
			holder.time.setText("截止：永久");
		}
		/***
		 * 精选标示
		 */
		if (info.getLikeCnt() > 20) {
			holder.tv_jing.setVisibility(View.VISIBLE);
		} else {
			holder.tv_jing.setVisibility(View.GONE);
		}
		/***
		 * new标示
		 */
		if ((System.currentTimeMillis() - info.getPubTime()) < 1000 * 60 * 60 * 24) {
			holder.tv_new.setVisibility(View.VISIBLE);
		} else {
			holder.tv_new.setVisibility(View.GONE);
		}
		/**
		 * 活动 热门标示
		 */
		if (info.getReplyCnt() > 20) {
			// Same strict threshold as the like badge, applied to the reply count.
			holder.tv_hot.setVisibility(View.VISIBLE);
		} else {
			holder.tv_hot.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		TextView activities_name;
		ImageView content_img;
		TextView content;
		TextView time;
		TextView comments_num;
		TextView praise_num;
		TextView tv_new;
		TextView tv_hot;
		TextView tv_jing;

		public ViewHolder(View v) {
			activities_name = (TextView) v.findViewById(R.id.activities_name);
			content_img = (ImageView) v.findViewById(R.id.content_img);
			content = (TextView) v.findViewById(R.id.content);
			time = (TextView) v.findViewById(R.id.time);
			comments_num = (TextView) v.findViewById(R.id.comments_num);
			praise_num = (TextView) v.findViewById(R.id.praise_num);
			tv_new = (TextView) v.findViewById(R.id.tv_new);
			tv_hot = (TextView) v.findViewById(R.id.tv_hot);
			tv_jing = (TextView) v.findViewById(R.id.tv_jing);
		}
	}

}
