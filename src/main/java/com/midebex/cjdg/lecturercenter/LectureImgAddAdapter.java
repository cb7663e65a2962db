/*
 * Lays out picked image paths in a grid of square cells, with a trailing "add" cell while fewer
 * than nine paths are held. The adapter is itself the click handler for every cell and reads the
 * position from each view's tag. An add-cell tap opens the picker for the remaining slots, and an
 * image tap opens a preview starting at that image. A delete tap removes the path, refreshes, and
 * resizes the grid by the new count, so setGridView must be called before any delete. The context
 * must be an Activity, because it is cast to one.
 */
package com.midebex.cjdg.lecturercenter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class LectureImgAddAdapter extends BaseAdapter implements View.OnClickListener {
    private List<String> list;
    private Context context;
    private LayoutInflater inflater;
    private GridView gridView;
    /**
     * Screen width in pixels, read once in the constructor and used both for cell size and for
     * grid height.
     */
    private int Width;

    public void setGridView(GridView gridView) {
        this.gridView = gridView;
    }

    public LectureImgAddAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        Width = CommonUtils.getWidthPixels((Activity) context);
    }

    @Override
    public int getCount() {
        // With 4 paths there are 5 cells (4 images plus add). With 9 or more there are exactly 9
        // and no add cell.
        if (list.size() < 9) {
            return list.size() + 1;
        }
        return 9;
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
            convertView = inflater.inflate(R.layout.item_img_select, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //每行三张图，减去52dp的边距和间距

        int pictureWidth = (Width - UtileUse.dip2px(52)) / 3;
        holder.pic_re.getLayoutParams().width = pictureWidth;
        holder.pic_re.getLayoutParams().height = pictureWidth;

        // position equals list.size() only on the trailing add cell, which exists only while fewer
        // than 9 paths are held.
        if (list.size() == position) {
            holder.del_pic.setVisibility(View.GONE);
            holder.add_img.setImageResource(R.drawable.bg_img_add_btn);
        } else if (list.size() != position) {
            holder.del_pic.setVisibility(View.VISIBLE);
            BitmapManager.loadLocal(context, list.get(position), holder.add_img);
        }

        // Positions travel in the view tags, because one listener serves all cells.
        holder.pic_re.setOnClickListener(this);
        holder.del_pic.setOnClickListener(this);
        holder.pic_re.setTag(position);
        holder.del_pic.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pic_re) {
            int id = (int) v.getTag();
            // The picker is asked for 9 minus the current count; with 3 paths, up to 6 more can be
            // chosen.
            if (id == list.size()) {
                //选择本地照片
                TurnUtile.selectPic(1 , 9-list.size(), (Activity) context);
            } else if (id != list.size()) {
                //浏览预览图片
                String[] arry = new String[list.size()];
                // Copies the paths into an array for the preview, which opens at index id.
                String[] arry2 = list.toArray(arry);
                TurnUtile.showPhotoList(context, id, arry2);
            }
        } else if (v.getId() == R.id.del_pic) {
            int id = (int) v.getTag();
            //删除图片并刷新
            list.remove(id);
            notifyDataSetChanged();
            // Height follows the remaining count. 5 or 6 gives a third of the screen height. 0 to
            // 3 gives Width/1.5. 7 or more gives screen height/2.5. Exactly 4 matches no branch
            // and keeps the previous height.
            if (list.size() > 4 && list.size() < 7) {
                gridView.getLayoutParams().height = CommonUtils
                        .getHeightPixels((Activity) context) / 3;
            } else if (list.size() < 4) {
                gridView.getLayoutParams().height = (int) (Width / 1.5);
            } else if (list.size() > 6) {
                gridView.getLayoutParams().height = (int) (CommonUtils
                        .getHeightPixels((Activity) context) / 2.5);
            }
        }
    }

    class ViewHolder {
        ImageView add_img;
        Button del_pic;
        RelativeLayout pic_re;

        public ViewHolder(View convertView) {
            this.add_img = convertView.findViewById(R.id.add_img);
            pic_re = convertView.findViewById(R.id.pic_re);
            del_pic = convertView.findViewById(R.id.del_pic);
        }
    }
}
