package com.midebex.cjdg.jourey;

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
import com.midebex.cjdg.showphoto.ActivityShowLabelList;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.io.Serializable;
import java.util.List;

/**
 * Backs a grid of selected local images, at most 9, and adds an extra "add" tile at the end while
 * fewer than 9 are selected. Tapping an image opens the full label list at that position, tapping
 * the add tile opens picture selection for the remaining slots, and the delete button removes that
 * image from the shared list.
 */
public class AdapterAddPraphrased extends BaseAdapter implements View.OnClickListener {
	List<String> list;
	BaseActivity act;
	/**
	 * The available width in pixels. Each tile is sized from it.
	 */
	int Width;

	public AdapterAddPraphrased(List<String> list, BaseActivity act, int width) {
		this.list = list;
		this.act = act;
		Width = width;
	}

	@Override
	public int getCount() {
		// With 4 images there are 5 cells, and position 4 is the add tile. With 9 images there are
		// 9 cells and no add tile.
		if (list.size() < 9) {
			return list.size() + 1;
		} else {
			return 9;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(act).inflate(R.layout.item_send_forum, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Three square tiles per row from the width minus 36dp. For example, with a width of
		// 1080px and 36dp equal to 108px, each tile is (1080 - 108) / 3 = 324px.
		int lableWidth = (Width - UtileUse.dip2px(36.0F)) / 3;
		holder.pic_re.getLayoutParams().width = lableWidth;
		holder.pic_re.getLayoutParams().height = lableWidth;
		if (list.size() == position) {
			holder.del_pic.setVisibility(View.GONE);
			holder.add_img.setImageResource(R.drawable.add_pic_icon);
		}else{
			holder.del_pic.setVisibility(View.VISIBLE);
			BitmapManager.loadLocal(act, list.get(position), holder.add_img);
		}
		holder.pic_re.setOnClickListener(this);
		holder.del_pic.setOnClickListener(this);
		// Tags are reset on every bind because recycled views would otherwise keep an old
		// position.
		holder.pic_re.setTag(position);
		holder.del_pic.setTag(position);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.pic_re){
			int position = (Integer) v.getTag();
			if (position == list.size()) {
			    // Only the remaining slots may be picked, so with 6 images selected at most 3 more
			    // can be chosen.
			    TurnUtile.selectPic(act, 9 - list.size());
			}else{
				Intent it = new Intent(act, ActivityShowLabelList.class);
				it.putExtra("lables", (Serializable)list);
				it.putExtra("position", position);
				act.startActivity(it);
			}
		}else if(v.getId() == R.id.del_pic){
			int position = (Integer) v.getTag();
			// The position is removed as an int index, not as an object. The grid then redraws, so
			// later images shift left and the add tile returns if it was hidden.
			list.remove(position);
			notifyDataSetChanged();
		}
	}

	class ViewHolder {
		ImageView add_img;
		RelativeLayout pic_re;
		Button del_pic;
		public ViewHolder(View view){
			add_img = (ImageView) view.findViewById(R.id.add_img);
			pic_re = (RelativeLayout) view.findViewById(R.id.pic_re);
			del_pic = (Button) view.findViewById(R.id.del_pic);
		}
	}

}
