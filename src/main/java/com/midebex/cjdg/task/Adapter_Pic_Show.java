/*
 * Fills the picture grid inside one task-form row. With type 5 each slot shows its local picture
 * or an add icon. A tap on a slot records the row and slot in the activity's pot, creates pic_file
 * and opens ShowPhotoDialog, and onActivityResult then stores the result back into that slot. With
 * type 7 only non-empty URLs are shown, and a tap opens an image viewer. Any other type inflates
 * cells without binding an image or a click.
 */
package com.midebex.cjdg.task;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.task.view.dialog.ShowPhotoDialog;

public class Adapter_Pic_Show extends BaseAdapter implements View.OnClickListener {

	/**
	 * pos is the row's index in the activity's list; type selects the display mode.
	 */
	int pos,type;
	ActivityTaskShare act;
	/**
	 * The row's own array, so slots the activity writes show up once the outer adapter is
	 * notified.
	 */
	String[] pic_list;

	public Adapter_Pic_Show(ActivityTaskShare act,String[] pic_list,int pos,int type) {
		this.act = act;
		this.pic_list=pic_list;
		this.pos = pos;
		this.type = type;
	}

	@Override
	public int getCount() {
		return pic_list.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(act).inflate(
					R.layout.task_adapter_item, null);
			holder = new ViewHolder();
			holder.upload_img = (ImageView) convertView
					.findViewById(R.id.upload_img);
			holder.rel = (RelativeLayout) convertView.findViewById(R.id.rel);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String url = pic_list[position];
		if(type == 5){
			holder.upload_img.setOnClickListener(this);
			// The tag carries the slot index that onClick reads back as child_pos.
			holder.upload_img.setTag(position);
			if (url != null&&url.length() > 0) {
				BitmapManager.getFinalBitmap(act).display(holder.upload_img, url);
				holder.upload_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} else {
				holder.upload_img.setScaleType(ImageView.ScaleType.FIT_XY);
				holder.upload_img.setImageResource(R.drawable.add_pic_icon);
			}
		}else if(type == 7){
			if (url != null&&url.length() > 0) {
				BitmapManager.getFinalBitmap(act).display(holder.upload_img, url);
				holder.upload_img.setOnClickListener(this);
				holder.upload_img.setTag(position);
				// An empty URL hides the whole cell, so the grid shows only uploaded pictures.
				holder.rel.setVisibility(View.VISIBLE);
			} else {
				holder.rel.setVisibility(View.GONE);
			}
		}
		

		return convertView;
	}

	class ViewHolder {
		RelativeLayout rel;
		ImageView upload_img;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.upload_img:
			int child_pos = (Integer) v.getTag();
			if(type == 5){
				// The activity keeps this row and slot pair until the photo result arrives.
				act.pot.x = pos;
				act.pot.y = child_pos;
				act.pic_file = ToastUtil.getPicFile();
				act.dialog = new ShowPhotoDialog(R.style.dialog, act.pic_file, act,1);
				act.dialog.show();
			}else{
				// Opens the viewer on the whole array at the index of the tapped slot.
				Intent intent=new Intent(act, ActivityShowImgList.class);
				intent.putExtra("position", child_pos);
				intent.putExtra("fileUrl", pic_list);
				act.startActivity(intent);
			}
			break;

		}

	}

}
