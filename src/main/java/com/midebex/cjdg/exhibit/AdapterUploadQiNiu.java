/*
 * Feeds a three-column grid of local images that ends with an "add" cell until maxPic images are
 * present. Tapping the add cell calls addImgListener, while tapping an image opens a photo viewer
 * over imgArray, a snapshot of local paths. Delete removes the image from the shared list,
 * refreshes the grid and passes the list to onDeletePic. Images still uploading show their
 * progress as a percentage. The context must be an Activity.
 */
package com.midebex.cjdg.exhibit;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoUploadImg;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterUploadQiNiu extends BaseAdapter {

	private List<InfoUploadImg> imgList;
	/**
	 * Local paths in list order; rebuilt only in the constructor and setImgList.
	 */
	private String[] imgArray;
	private Context context;
	private LayoutInflater inflater;
	private int itemSize;
	private int maxPic;

	private OnSelectPicListener<InfoUploadImg> onSelectPicListener;

	public AdapterUploadQiNiu(List<InfoUploadImg> imgList, Context context,
			int maxPic) {
		this.imgList = imgList;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// With a 1080px screen at density 3, the 45dp inset is 135px, so each cell is (1080 - 135)
		// / 3 = 315px square.
		this.itemSize = (CommonUtils.getWidthPixels((Activity) context) - ViewUtile
				.dp2px(45f, context))
				/ 3;
		// imgList must be non-null here, since its size is read directly.
		this.imgArray = new String[imgList.size()];
		this.maxPic = maxPic;

		for (int i = 0; i < imgList.size(); i++) {
			imgArray[i] = imgList.get(i).getLocal_path();
		}
	}

	public void setImgList(List<InfoUploadImg> imgList) {
		this.imgList = imgList;
		this.imgArray = new String[imgList.size()];
		for (int i = 0; i < imgList.size(); i++) {
			imgArray[i] = imgList.get(i).getLocal_path();
		}
	}

	/**
	 * One extra cell for "add" until the list is full: with maxPic 9, four images give 5 cells and
	 * nine give 9. A null list shows a single add cell.
	 */
	@Override
	public int getCount() {
		if (imgList != null) {
			if (imgList.size() == maxPic) {
				return maxPic;
			} else {
				return imgList.size() + 1;
			}
		} else {
			return 1;
		}
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.item_exhibit_img_upload_select,
					viewGroup, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		if (imgList != null) {
			// The cell one past the last image is the add cell, and it exists only while the list
			// is below maxPic.
			if (position == imgList.size() && imgList.size() != maxPic) {
				holder.delete_img.setVisibility(View.GONE);
				holder.upload_progress.setVisibility(View.GONE);
				holder.img_upload.setImageResource(R.drawable.add_pic_icon);
			} else {
				holder.delete_img.setVisibility(View.VISIBLE);
				holder.img_upload.setVisibility(View.VISIBLE);

				BitmapManager.loadLocal(context,
						imgList.get(position).getLocal_path(),
						holder.img_upload);

				if (imgList.get(position).isUploading()) {
					holder.upload_progress.setVisibility(View.VISIBLE);

					// The progress fraction is scaled and truncated, e.g. 0.456 displays as "45%".
					holder.upload_progress.setText((int) (imgList.get(position)
							.getUpload_progress() * 100.0)
							+ "%");
				} else {
					holder.upload_progress.setVisibility(View.GONE);
				}
			}
		} else {
			holder.img_upload.setImageResource(R.drawable.add_pic_icon);
			holder.delete_img.setVisibility(View.GONE);
		}

		// A new listener is made on each getView so that it captures the current position of the
		// recycled view.
		ViewListener listener = new ViewListener(position);
		holder.delete_img.setOnClickListener(listener);
		holder.img_upload.setOnClickListener(listener);
		holder.img_lay.getLayoutParams().height = itemSize;
		holder.img_lay.getLayoutParams().width = itemSize;
		return view;
	}

	private class ViewListener implements View.OnClickListener {
		private int pos;

		public ViewListener(int pos) {
			this.pos = pos;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.img_upload:
				// A position equal to the list size can only be the add cell.
				if (pos == imgList.size()) {
					if (onSelectPicListener != null) {
						onSelectPicListener.addImgListener();
					}
				} else {
					TurnUtile.showPhotoList(context, pos, imgArray);
				}
				break;
			case R.id.delete_img:
				// The delete runs only when a listener is set, and it removes the item from the
				// caller's own list before refreshing.
				if (onSelectPicListener != null) {
					imgList.remove(pos);
					notifyDataSetChanged();
					onSelectPicListener.onDeletePic(imgList);
				}
				break;

			default:
				break;
			}
		}

	}

	class ViewHolder {
		ImageView img_upload;
		TextView delete_img;
		TextView upload_progress;
		RelativeLayout img_lay;

		public ViewHolder(View view) {
			this.img_upload = (ImageView) view.findViewById(R.id.img_upload);
			this.delete_img = (TextView) view.findViewById(R.id.delete_img);
			this.upload_progress = (TextView) view
					.findViewById(R.id.upload_progress);
			this.img_lay = (RelativeLayout) view.findViewById(R.id.img_lay);
		}
	}

	public void setOnSelectPicListener(
			OnSelectPicListener<InfoUploadImg> onSelectPicListener) {
		this.onSelectPicListener = onSelectPicListener;
	}

	/**
	 * addImgListener asks the host to pick another picture; onDeletePic receives the list after a
	 * removal.
	 */
	public interface OnSelectPicListener<T> {
		void addImgListener();

		void onDeletePic(List<T> list);
	}
}
