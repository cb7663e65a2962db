/*
 * Backs a grid of chosen local image paths, with an extra add tile after the images until maxNum
 * tiles are reached. getView makes each tile a square one third of the given width minus a margin.
 * It tags both the tile and its delete button with the position, so the single onClick can tell
 * which image was touched. Tapping the add tile calls the media dialog callback or, when none is
 * set, starts picture selection. Tapping an image opens ActivityShowLabelList with every path and
 * its tags, and tapping delete removes the path from the list passed in and redraws.
 */
package com.midebex.cjdg.pkactivity;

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
import com.midebex.cjdg.forum.AdapterSendGridview;
import com.midebex.cjdg.info.LablesImgInfo;
import com.midebex.cjdg.label.LabelTagViewSumEntity;
import com.midebex.cjdg.showphoto.ActivityShowLabelList;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdapterSendGridviewPk extends BaseAdapter implements View.OnClickListener {
	List<String> list;
	BaseActivity act;
	int Width;
	private Map<String, LabelTagViewSumEntity> labelTagSumEntityMap;
	/**
	 * Limit on the number of tiles. It is 9 unless the four-argument constructor sets it.
	 */
	private int maxNum = 9;

	public AdapterSendGridviewPk(List<String> list, BaseActivity act, int Width) {
		super();
		this.list = list;
		this.act = act;
		this.Width = Width;
	}

	public AdapterSendGridviewPk(List<String> list, BaseActivity act, int Width, int maxNum) {
		super();
		this.list = list;
		this.act = act;
		this.Width = Width;
		this.maxNum = maxNum;
	}


	/**
	 * Typed as the callback declared in AdapterSendGridview, not the IMediaDialogCallback declared
	 * below. When it is null, the add tile falls back to TurnUtile.selectPic.
	 */
	private AdapterSendGridview.IMediaDialogCallback iMediaDialogCallback;

	public void setiMediaDialogCallback(AdapterSendGridview.IMediaDialogCallback iMediaDialogCallback) {
		this.iMediaDialogCallback = iMediaDialogCallback;
	}

	/**
	 * Maps an image path to its label tags. It is optional and only read when an image is opened.
	 */
	public void setLabelTagSumEntityMap(Map<String, LabelTagViewSumEntity> labelTagSumEntityMap) {
		this.labelTagSumEntityMap = labelTagSumEntityMap;
	}

	public interface IMediaDialogCallback {
		void showMediaDialog();
	}

	class ViewHolder {
		ImageView add_img;
		RelativeLayout pic_re;
		Button del_pic;

		public ViewHolder(View view) {
			add_img = (ImageView) view.findViewById(R.id.add_img);
			pic_re = (RelativeLayout) view.findViewById(R.id.pic_re);
			del_pic = (Button) view.findViewById(R.id.del_pic);
		}
	}

	@Override
	public int getCount() {
		// Example: maxNum 9 with 4 images gives 5 tiles, four images plus the add tile. With 9
		// images it gives 9 tiles and no add tile.
		if (list.size() < maxNum) {
			return list.size() + 1;
		}
		return maxNum;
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
		View view = convertView;
		ViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(act).inflate(R.layout.item_send_forum, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Three tiles per row. For example, a Width of 1080 with dip2px(36) returning 108 gives
		// (1080 - 108) / 3 = 324 px for each side.
		int w = (Width - UtileUse.dip2px(36)) / 3;
		holder.pic_re.getLayoutParams().width = w;
		holder.pic_re.getLayoutParams().height = w;
		// The position one past the last image is the add tile, which has no delete button.
		if (list.size() == position) {
			holder.del_pic.setVisibility(View.GONE);
			holder.add_img.setImageResource(R.drawable.add_pic_icon);
		} else {
			holder.del_pic.setVisibility(View.VISIBLE);
			BitmapManager.loadLocal(act, list.get(position), holder.add_img);
		}
		// Listeners and tags are set on every bind because a recycled view still carries the
		// position of its previous row.
		holder.pic_re.setOnClickListener(this);
		holder.del_pic.setOnClickListener(this);
		holder.pic_re.setTag(position);
		holder.del_pic.setTag(position);
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.pic_re) {
			int pos = (Integer) v.getTag();
			// TurnUtile.selectPic is passed maxNum minus the image count, e.g. 9 - 4 = 5.
			if (pos == list.size()) {
				if (iMediaDialogCallback != null) {
					iMediaDialogCallback.showMediaDialog();
				} else
					TurnUtile.selectPic(act, maxNum - list.size(), act.getClass().getName());
			} else {
				String[] str = new String[this.list.size()];
				String[] array = this.list.toArray(str);
				Intent intent = new Intent(act, ActivityShowLabelList.class);
				List<LablesImgInfo> lables = new ArrayList<LablesImgInfo>();
				// Builds one LablesImgInfo per path in list order, so the passed position points
				// at the same image. Tags are attached only where the map has an entry for that
				// path.
				for (int i = 0; i < array.length; i++) {
					LablesImgInfo info = new LablesImgInfo();
					info.setPath(array[i]);
					if (labelTagSumEntityMap != null) {
						LabelTagViewSumEntity entity = labelTagSumEntityMap.get(array[i]);
						if (entity != null)
							info.setTags(entity.getLabesList());
					}
					lables.add(info);
				}
				intent.putExtra("lables", (Serializable) lables);
				intent.putExtra("position", pos);
				act.startActivity(intent);
			}

		} else if (v.getId() == R.id.del_pic) {
			int pos = (Integer) v.getTag();
			// The tag is unboxed into an int, so this removes by index rather than by value. The
			// redraw then lets the add tile come back.
			list.remove(pos);
			notifyDataSetChanged();
		}
	}
}
