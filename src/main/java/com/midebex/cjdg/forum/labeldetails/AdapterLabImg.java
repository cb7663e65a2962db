/*
 * RecyclerView adapter that shows a list of image keys as square thumbnails. Each cell is sized
 * from a width passed in and turned into a public w640 URL through FileManager. A click on a cell
 * reports its position to the listener set with setItemClickListener.
 */
package com.midebex.cjdg.forum.labeldetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

public class AdapterLabImg extends RecyclerView.Adapter<AdapterLabImg.ViewHolder> {

	List<String> list;
	Context context;
	/**
	 * Total width used to size cells. It is split across three columns in onBindViewHolder.
	 */
	int width;
	public AdapterLabImg(Context context, List<String> list,int width) {
		this.context = context;
		this.list = list;
		this.width=width;
	}
	RecyclerViewItemClickListener listener;

	public void setItemClickListener(RecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_lab_img, null);
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder h, final int position) {
		
		// Each side is a third of the width minus 4dp in pixels. For width 1080, that is 360 minus
		// dip2px(4).
		int size = width/3-UtileUse.dip2px(4);
		h.show_img.getLayoutParams().width = size;
		h.show_img.getLayoutParams().height = size;
		// Null entries keep the cell's size but skip loading an image.
		if(list.get(position) != null){
			if(list.get(position) != null){
				BitmapManager.loadPic(context, FileManager.getPublicURL(list.get(position),FileManager.Type.img_w640), h.show_img);
			}
		}
		h.itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The position is the one captured at bind time and is passed straight to the
				// listener, which must be set before any click.
				listener.OnItemClickListener(position);
			}
		});

	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		ImageView show_img;

		public ViewHolder(View view) {
			super(view);
			show_img = (ImageView) view.findViewById(R.id.show_img);
		}

	}
}
