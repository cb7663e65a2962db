/*
 * Binds answer rows from a list of InfoExerCiseContent. The ViewHolder caches the title, content,
 * time and image views. onBindViewHolder fills the texts, sizes and loads the picture, and sets a
 * click that reports the position to the listener given through onItemClick. Width is fixed at
 * construction and is used on every bind to size the image.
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
import com.midebex.cjdg.info.InfoExerCiseContent;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

/**
 * The answers given to an exercise: title, text, time and the first picture (a third of the screen width wide); a tap goes to the item listener.
 */
public class AdapterPraphrasedList extends RecyclerView.Adapter<AdapterPraphrasedList.ViewHolder> {
	Context context;
	List<InfoExerCiseContent> list;
	/**
	 * The width the caller passes in, used as pixels by the layout params; each row's image gets a
	 * third of it.
	 */
	int Width;
	RecyclerViewItemClickListener listener;

	public AdapterPraphrasedList(Context context, List<InfoExerCiseContent> list, int Width) {
		this.context = context;
		this.list = list;
		this.Width = Width;
	}

	public void onItemClick(RecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_praphrased_list, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		InfoExerCiseContent info = list.get(position);
		holder.title.setText(info.getTitle());
		holder.content.setText(info.getContent());
		holder.time.setText(info.getCreateTime());
		// Integer division: a Width of 1080 gives 360 and 1000 gives 333. The image's existing
		// layout params are changed in place on each bind.
		holder.image.getLayoutParams().width = Width / 3;
		// Images holds comma-separated entries, and only the first is loaded: "a.jpg,b.jpg" shows
		// a.jpg. When UtileUse.notEmpty rejects the value, the image is set to GONE, so a recycled
		// row does not keep showing an earlier picture.
		if (UtileUse.notEmpty(info.getImages())) {
			holder.image.setVisibility(View.VISIBLE);
			BitmapManager.loadPic(context, info.getImages().split(",")[0], holder.image);
		} else {
			holder.image.setVisibility(View.GONE);
		}
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at tap time; until onItemClick has set it, taps are
				// ignored.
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
		TextView title;
		TextView content;
		TextView time;
		ImageView image;

		public ViewHolder(View view) {
			super(view);
			title = (TextView) view.findViewById(R.id.title);
			content = (TextView) view.findViewById(R.id.content);
			time = (TextView) view.findViewById(R.id.time);
			image = (ImageView) view.findViewById(R.id.image);
		}
	}
}
