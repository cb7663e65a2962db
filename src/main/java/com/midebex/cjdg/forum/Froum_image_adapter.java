/*
 * Feeds a post's picture grid with one cell per entry of pics. A null or empty name gives a blank
 * cell, so callers can pad the grid with empty names. Each other name is turned by FileManager
 * into a public URL of the 200×200 image size and shown in the cell through BitmapManager's bitmap
 * loader.
 */
package com.midebex.cjdg.forum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.FileManager;

/** The picture grid of a post: one cell per picture name; an empty name is a filler cell that shows nothing. */
public class Froum_image_adapter extends BaseAdapter {

	private final String[] pics;
	private final Context context;

	public Froum_image_adapter(String[] pics, Context context) {
		this.pics = pics;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null array counts as empty; getItem and getView need a non-null array, since they are
		// only asked for positions below getCount.
		return pics == null ? 0 : pics.length;
	}

	@Override
	public Object getItem(int position) {
		return pics[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_froum_image, parent, false);
		}
		ImageView img = (ImageView) convertView.findViewById(R.id.item_froum_image);
		String pic = pics[position];
		// Clearing the drawable matters because a recycled convertView may still show an earlier
		// picture.
		if (pic == null || pic.length() == 0) {
			img.setImageDrawable(null);
		} else {
			BitmapManager.getFinalBitmap(context).display(img, FileManager.getPublicURL(pic, FileManager.Type.img_w200_h200));
		}
		return convertView;
	}
}
