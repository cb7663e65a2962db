/*
 * Fills a list view with question rows taken straight from the owning fragment's `list` field, so
 * the adapter keeps no data of its own and always shows whatever list the fragment holds at the
 * moment. Each row is inflated once, and its child views are cached in a ViewHolder stored as the
 * view's tag. Recycled rows are refilled from the question at their position. Tapping the avatar
 * opens the forum message screen for that question's author.
 */
package com.midebex.cjdg.function.q2a;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.forum.Froum_message_activity;
import com.midebex.cjdg.task.UtileUse;

public class AdapterToAnswerQuestion extends BaseAdapter {

	/**
	 * Tag used only by log() for debug output.
	 */
	private static final String TAG = AdapterToAnswerQuestion.class.getSimpleName();

	Fragment_function_q2a_answer fragment;

	public AdapterToAnswerQuestion(Fragment_function_q2a_answer fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows before the fragment has
		// data.
		return fragment.list == null ? 0 : fragment.list.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Question q = fragment.list.get(position);
		ViewHolder holder;
		// Only a fresh row is inflated and has its views looked up; a recycled row already carries
		// its holder in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(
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

		// A missing or empty avatar path sets the bundled icon explicitly, because a recycled row
		// would otherwise keep the previous user's picture.
		if(q.userHeadPic==null || q.userHeadPic.equals("")){
			holder.head_icon.setImageResource(R.drawable.head_icon);
		}else{
			BitmapManager.getFinalBitmap(fragment.getActivity()).display(holder.head_icon, FileManager.getPublicURL(q.userHeadPic, FileManager.Type.img_head));
		}
		holder.user_name.setText(UtileUse.getUserName(q.username));
		if (q.createTime != null)
			holder.published_time.setText(UtileUse.getFromNow(q.createTime.time));
		holder.content_text.setText(q.name);
		holder.answer_count.setText(q.answer_count + "");

		// Tag names are joined with a space after each one, e.g. "java" and "ui" give "java ui ".
		// An empty or null tag list clears the field so a recycled row shows no old tags.
		if (q.tags != null && q.tags.size() > 0) {
			String tags = "";
			for (int i = 0; i < q.tags.size(); i++) {
				tags += q.tags.get(i).name + " ";
			}
			holder.tagContainer.setText(tags);
		} else {
			holder.tagContainer.setText("");
		}
		
		// The row position is stored on the avatar view and read back when it is tapped. The
		// author id is then looked up in the fragment's list as it stands at tap time.
		holder.head_icon.setTag(position);
		holder.head_icon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int index = (Integer)v.getTag();
				Intent intent = new Intent(fragment.getActivity(), Froum_message_activity.class);
				intent.putExtra("userid", fragment.list.get(index).userid);
				intent.putExtra("boolean", true);
				fragment.getActivity().startActivity(intent);
			}
		});

		return convertView;
	}

	private void log(String msg) {
		Log.d(TAG, msg);
	}

	/**
	 * Caches the six child views found once per inflated row.
	 */
	class ViewHolder {
		TextView tagContainer;
		ImageView head_icon;
		TextView user_name;
		TextView published_time;
		TextView content_text;
		TextView answer_count;
	}
}
