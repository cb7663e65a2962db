/*
 * Binds a list of VideoEntity to item_viewdeo_list rows. Each row shows the icon loaded by
 * BitmapManager, the title from the content text and the size from the content length.
 */
package com.midebex.cjdg.myinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.dbutil.VideoEntity;

import java.util.List;

/**
 * Rows of downloaded videos: icon, title and size, as ActivityMyVideoLoad shows them.
 */
public class AdapterVideoLoad extends RecyclerView.Adapter<AdapterVideoLoad.ViewHolder> {
	private Context context;
	private List<VideoEntity> list;

	public AdapterVideoLoad(Context context, List<VideoEntity> list) {
		this.context = context;
		// Kept by reference, so changes the caller makes to the list show once it notifies the
		// adapter.
		this.list = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_viewdeo_list, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		VideoEntity videoEntity = list.get(position);
		BitmapManager.loadPic(context, videoEntity.getIconUrl(), holder.video_icon);
		holder.videoName.setText(videoEntity.getContentText());
		holder.fileSize.setText(videoEntity.getContentLength());
	}

	@Override
	public int getItemCount() {
		// The row count equals the list size, so an empty list shows no rows.
		return list.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		ImageView video_icon;
		TextView videoName, fileSize;

		/**
		 * Looks up the three views once per row view, so binding a recycled row only sets their
		 * contents.
		 */
		ViewHolder(View view) {
			super(view);
			video_icon = view.findViewById(R.id.viewdeo_icon);
			videoName = view.findViewById(R.id.video_name);
			fileSize = view.findViewById(R.id.file_size);
		}
	}
}
