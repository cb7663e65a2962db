/*
 * Turns a list of CourseInfo into RecyclerView rows. onCreateViewHolder inflates the row layout,
 * and the ViewHolder looks up its picture and two text views once. onBindViewHolder then fills
 * those views for each position and sets the row click. The list and context given to the
 * constructor are read again on every bind and count. The click listener is optional and can be
 * set at any time through setItemClick; until it is set, taps do nothing.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

/**
 * The courses of a checkpoint: picture, name and state (status "3" passed, else not studied); a
 * tap goes to the item listener.
 */
public class AdapterJoureyCourse extends RecyclerView.Adapter<AdapterJoureyCourse.ViewHolder> {
	/**
	 * Kept by reference and read directly by getItemCount and onBindViewHolder, so the caller must
	 * notify the adapter after changing it.
	 */
	List<CourseInfo> list;
	Context context;
	RecyclerViewItemClickListener listener;

	public AdapterJoureyCourse(List<CourseInfo> list, Context context) {
		this.list = list;
		this.context = context;
	}

	public void setItemClick(RecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_jourey_course, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		CourseInfo info = list.get(position);
		holder.course_name.setText(info.getCourseName());
		// Only the exact string "3" counts as passed; any other status, null included, shows the
		// not-studied text.
		holder.course_state.setText(TextUtil.getContent(context, "3".equals(info.getStatus()) ? R.string.passed : R.string.no_study));
		// The stored image path is first turned into a public URL of the img_w640 type, then
		// loaded into the row's ImageView.
		BitmapManager.loadPic(context, FileManager.getPublicURL(info.getCourseImg(), FileManager.Type.img_w640), holder.course_img);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read when the row is tapped, not when it is bound; while it is
				// null the tap is ignored.
				if (listener != null) {
					listener.OnItemClickListener(position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		ImageView course_img;
		TextView course_name, course_state;

		public ViewHolder(View view) {
			super(view);
			course_img = (ImageView) view.findViewById(R.id.course_img);
			course_name = (TextView) view.findViewById(R.id.course_name);
			course_state = (TextView) view.findViewById(R.id.course_state);
		}
	}
}
