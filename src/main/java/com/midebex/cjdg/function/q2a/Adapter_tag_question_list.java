/*
 * Fills a list view with question rows for one tag, reading straight from the owning activity's
 * `list` field, so it shows whatever list the activity holds at the moment. Each row is inflated
 * once with its child views cached in a ViewHolder tag, then refilled from the question at its
 * position. The avatar is always loaded from the question's path through BitmapManager.
 */
package com.midebex.cjdg.function.q2a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.task.UtileUse;

import java.util.Random;

public class Adapter_tag_question_list extends BaseAdapter {

	Activity_function_q2a_tag_question_list activity;
	
	Random r = new Random();
	
	public Adapter_tag_question_list(Activity_function_q2a_tag_question_list activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown before the activity has data.
		return activity.list == null ? 0 : activity.list.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Question q = activity.list.get(position);
		ViewHolder holder;
		// Only a fresh row is inflated; a recycled row reuses the holder in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_q2a_question_list, null);
			holder = new ViewHolder();
			holder.tagContainer = (TextView) convertView.findViewById(R.id.tag_container);
			holder.head_icon = (ImageView) convertView.findViewById(R.id.head_icon);
			holder.user_name = (TextView) convertView.findViewById(R.id.user_name);
			holder.published_time = (TextView) convertView.findViewById(R.id.published_time);
			holder.content_text = (TextView) convertView.findViewById(R.id.content_text);
			holder.answer_count = (TextView) convertView.findViewById(R.id.answer_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The avatar is requested for every row, whatever its path, with no default picture.
		BitmapManager.getFinalBitmap(activity).display(holder.head_icon, FileManager.getPublicURL(q.userHeadPic, FileManager.Type.img_head));
		holder.user_name.setText(q.username);
		// The time is cleared when it is absent, so a recycled row shows no stale value.
		if (q.createTime != null){
			holder.published_time.setText(UtileUse.getFromNow(q.createTime.time));
		}else{
			holder.published_time.setText("");
		}
		holder.content_text.setText(q.name);
		holder.answer_count.setText(q.answer_count + "");
		
		// Tag names are joined with a trailing space each; an empty or null tag list clears the
		// field.
		if (q.tags != null && q.tags.size() > 0) {
			String tags = "";
			for (int i = 0; i < q.tags.size(); i++) {
				tags += q.tags.get(i).name + " ";
			}
			holder.tagContainer.setText(tags);
		} else {
			holder.tagContainer.setText("");
		}

		return convertView;
	}

	class ViewHolder {
		TextView tagContainer;
		ImageView head_icon;
		TextView user_name;
		TextView published_time;
		TextView content_text;
		TextView answer_count;
	}
}
