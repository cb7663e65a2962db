/*
 * Shows up to nine images from the list in a grid of square cells, plus a trailing add cell while
 * fewer than nine are in the list. onBindViewHolder sizes each cell and tags both the cell and its
 * delete button with the position. The adapter handles every click itself: onClick reads that tag
 * to open the picker for the add cell, open the label viewer for an image, or remove an image. The
 * list is the caller's own, so removals here change it. Redrawing after a delete is left to the
 * delete listener.
 */
package com.midebex.cjdg.forum;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.LablesImgInfo;
import com.midebex.cjdg.showphoto.ActivityShowLabelList;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.io.Serializable;
import java.util.List;

public class AdapterSendImg extends RecyclerView.Adapter<AdapterSendImg.ViewHolder> implements View.OnClickListener {

	BaseActivity act;
	int Width;
	List<LablesImgInfo> list;
	private LayoutInflater inflater;

	public interface OnDeleteImgListener {
		void onDeleteImg();
	}

	private OnDeleteImgListener onDeleteImgListener;

	public void setOnDeleteImgListener(OnDeleteImgListener onDeleteImgListener) {
		this.onDeleteImgListener = onDeleteImgListener;
	}

	private RecyclerViewItemClickListener itemClickListener;

	public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}


	/**
	 * Keeps the caller's list reference rather than a copy, so both sides see the same additions
	 * and removals.
	 */
	public AdapterSendImg(List<LablesImgInfo> list, BaseActivity act, int Width) {
		this.act = act;
		this.inflater = LayoutInflater.from(act);
		this.Width = Width;
		this.list = list;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(inflater.inflate(R.layout.item_send_forum, null));
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// Fits three cells across after taking 48 dp of spacing off the width; for example, a
		// width of 1080 px with spacing that converts to 144 px gives cells of 312 px.
		int picW = (Width - UtileUse.dip2px(16 * 3)) / 3;
		holder.pic_re.getLayoutParams().width = picW;
		holder.pic_re.getLayoutParams().height = picW;
		// A position equal to the list size is the extra add cell, which exists only while fewer
		// than nine images are in the list.
		if (list.size() == position) {//添加图片的按钮
			holder.del_pic.setVisibility(View.GONE);
			holder.add_img.setImageResource(R.drawable.add_pic_icon);
		} else if (list.size() > position) {//有图片展示
			holder.del_pic.setVisibility(View.VISIBLE);
			String path = list.get(position).getPath();
			BitmapManager.loadPic(act, path, holder.add_img);
		}
		holder.pic_re.setOnClickListener(this);
		holder.del_pic.setOnClickListener(this);
		holder.pic_re.setTag(position);
		holder.del_pic.setTag(position);
	}

	@Override
	public int getItemCount() {
		if (list != null) {
			// Under nine images the count is the size plus one for the add cell, so 4 images give
			// 5 cells; at nine the add cell is dropped.
			if (list.size() < 9) {//不满9张 加1
				return list.size() + 1;
			} else {//满9张
				return 9;
			}
		}
		return 0;
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		Button del_pic;
		ImageView add_img;
		RelativeLayout pic_re;

		public ViewHolder(View itemView) {
			super(itemView);
			this.add_img = itemView.findViewById(R.id.add_img);
			this.pic_re = itemView.findViewById(R.id.pic_re);
			this.del_pic = itemView.findViewById(R.id.del_pic);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.pic_re) {
			int position = (int) v.getTag();
			if (position == list.size()) {
				// 有监听就全用监听里的。不用自带的
				if (itemClickListener != null) {
					itemClickListener.OnItemClickListener(position);
				} else {
					TurnUtile.selectPic(act, 9 - list.size(), act.getClass().getName());
				}
			} else {
				Intent intent = new Intent(act, ActivityShowLabelList.class);
				intent.putExtra("lables", (Serializable) list);
				intent.putExtra("position", position);
				act.startActivity(intent);
			}
		} else if (v.getId() == R.id.del_pic) {
			int position = (int) v.getTag();
			list.remove(position);
			if (onDeleteImgListener != null) {
				onDeleteImgListener.onDeleteImg();
			}
		}
	}
}
