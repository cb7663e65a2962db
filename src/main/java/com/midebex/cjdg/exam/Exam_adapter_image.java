/*
 * Supplies image items from an array of image paths. getView reuses rows through a ViewHolder. It
 * hides the image for entries that are null or two characters or shorter, and otherwise loads a
 * 200x200 public URL through BitmapManager and tags the ImageView with the raw path. onItemClick
 * opens ActivityShowImgList at position 0 with a one-element array holding the clicked view's tag
 * string, when that tag is non-empty.
 */
package com.midebex.cjdg.exam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.FileManager;

public class Exam_adapter_image extends BaseAdapter implements
		AdapterView.OnItemClickListener {
	private Context context;
	private String[] list;
	LayoutInflater infater = null;

	public Exam_adapter_image(String[] string, Context con) {

		list = string;
		context = con;

		infater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {

		return list.length;

	}

	@Override
	public Object getItem(int position) {

		return list[position];
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		// The holder caches the ImageView so recycled rows skip findViewById.
		ViewHolder holder;
		View view;

		String image = list[position];
		if (convertview == null) {

			view = infater.inflate(R.layout.item_froum_image, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			view = convertview;
			holder = (ViewHolder) convertview.getTag();
		}
		// A hidden entry still returns its row, so every array position keeps its slot and
		// getCount stays equal to the array length.
		if (image == null || image.length() <= 2) {
			holder.im_item_froum_1.setVisibility(View.GONE);
		} else {
			holder.im_item_froum_1.setVisibility(View.VISIBLE);
			BitmapManager.getFinalBitmap(context).display(
					holder.im_item_froum_1,
					FileManager.getPublicURL(image, FileManager.Type.img_w200_h200));
			holder.im_item_froum_1.setTag(image);
		}
		return view;
	}

	class ViewHolder {
		ImageView im_item_froum_1;

		@SuppressLint("CutPasteId")
		public ViewHolder(View view) {

			im_item_froum_1 = (ImageView) view
					.findViewById(R.id.item_froum_image);

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String icon = (String) view.getTag();
		if (icon != null && icon.length() > 0) {
			String[] arr2 = new String[] { icon };
			Intent intent = new Intent(context, ActivityShowImgList.class);
			intent.putExtra("position", 0);
			intent.putExtra("fileUrl", arr2);
			context.startActivity(intent);
		}

	}

}
