/*
 * Grid adapter for picking up to nine local images for a new post, showing each chosen image with
 * a delete button plus an add tile while fewer than nine are chosen. Tapping the add tile asks
 * TurnUtile.selectPic for the remaining count, tapping an image opens ActivityShowLabelList with
 * the whole list and that index, and delete removes the entry and refreshes the grid.
 */
package com.midebex.cjdg.forum;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LablesImgInfo;
import com.midebex.cjdg.showphoto.ActivityShowLabelList;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.io.Serializable;
import java.util.List;

public class AdapterSendForum extends BaseAdapter implements View.OnClickListener{

	List<LablesImgInfo> list;
	BaseActivity act;
	int Width;
	public AdapterSendForum(List<LablesImgInfo> list, BaseActivity act, int Width) {
		this.list = list;
		this.act = act;
		this.Width = Width;
	}
	
	@Override
	public int getCount() {
		// Example: three images give four cells, the last being the add tile, while nine images
		// give nine cells and no add tile.
		return list.size() < 9 ? list.size() + 1 : 9;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(act).inflate(R.layout.item_send_forum, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Four square tiles fit per row after 36dp of spacing; if dip2px gives 108 px on a 1080-px
		// width, each tile is (1080 - 108)/4 = 243 px.
		int pic_w = (Width - UtileUse.dip2px(act, 36))/4;
		holder.pic_re.getLayoutParams().width = pic_w;
		holder.pic_re.getLayoutParams().height = pic_w;
		// The cell whose position equals the list size is the add tile.
		if (list.size() == position) {
			holder.del_pic.setVisibility(View.GONE);
			holder.add_img.setImageResource(R.drawable.add_pic_icon);
		}else{
			holder.del_pic.setVisibility(View.VISIBLE);
			BitmapManager.loadLocal(act, list.get(position).getPath(), holder.add_img); 
		}
		holder.pic_re.setOnClickListener(this);
		holder.del_pic.setOnClickListener(this);
		// The position travels in the tag because one listener is shared by all cells.
		holder.pic_re.setTag(position);
		holder.del_pic.setTag(position);
		return convertView;
	}
	
	class ViewHolder{
		ImageView add_img;
		RelativeLayout pic_re;
		Button del_pic;
		public ViewHolder(View v) {
			add_img = (ImageView) v.findViewById(R.id.add_img);
			pic_re = (RelativeLayout)v.findViewById(R.id.pic_re);
			del_pic = (Button)v.findViewById(R.id.del_pic);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.pic_re) {
			int pos = (Integer)v.getTag();
			if (pos == list.size()) {
				TurnUtile.selectPic(act, 9 - list.size());
			}else{
				Intent intent = new Intent(act, ActivityShowLabelList.class); 
				intent.putExtra("lables", (Serializable) list);
				intent.putExtra("position", pos); 
				act.startActivity(intent);
			}
		}else if (v.getId() == R.id.del_pic) {
			int pos = (Integer)v.getTag();
			// pos is an int, so this removes by index, not by object.
			list.remove(pos);
			this.notifyDataSetChanged();
		}
	}
}
