/*
 * Shows a list of local image paths as a grid of thumbnails and opens a photo viewer at the tapped
 * image. Each getView call both binds one image and resizes the grid: the number of paths picks
 * one, two or three columns, and the given width sets each cell's size. That resizing only happens
 * after setGridView has been called. setList swaps the paths, and the same list backs both the
 * drawn cells and the array handed to the viewer.
 */
package com.midebex.cjdg.cruiseshop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterSendGridview2 extends BaseAdapter implements View.OnClickListener {


    List<String> list;
    BaseActivity act;
    private GridView gridView;

    public void setGridView(GridView gridView) {
        this.gridView = gridView;
    }

    public AdapterSendGridview2(List<String> list, BaseActivity act, int width) {
        this.list = list;
        this.act = act;
        Width = width;
    }

    /**
     * Total width in pixels that the cells share; it is divided by the column count to size each
     * cell.
     */
    int Width;

    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class ViewHolder {
        ImageView add_img;
        LinearLayout pic_re;

        public ViewHolder(View view) {
            add_img = (ImageView) view.findViewById(R.id.add_img);
            pic_re = (LinearLayout) view.findViewById(R.id.pic_re);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(act).inflate(
                    R.layout.item_cruise_que, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Sizing example with Width 900: one path gives a single 900x450 cell, two give two
        // 450x450 cells, and three or more give 300x280 cells in three columns with 5dp spacing.
        // These branches read list.size() directly, which is reached only when getCount returned a
        // size, so the list is non-null whenever a row is drawn.
        if (list.size() == 1 && gridView != null) {
            gridView.setNumColumns(1);
            holder.pic_re.getLayoutParams().width = Width;
            holder.pic_re.getLayoutParams().height = Width / 2;
        } else if (list.size() == 2 && gridView != null) {
            gridView.setNumColumns(2);
            gridView.setHorizontalSpacing(ViewUtile.dp2px(5, act));
            holder.pic_re.getLayoutParams().width = Width / 2;
            holder.pic_re.getLayoutParams().height = Width / 2;
        } else if (list.size() > 2 && gridView != null) {
            gridView.setNumColumns(3);
            holder.pic_re.getLayoutParams().width = (Width / 3) ;
            holder.pic_re.getLayoutParams().height = (Width / 3)-20;
            gridView.setHorizontalSpacing(ViewUtile.dp2px(5, act));
            gridView.setVerticalSpacing(ViewUtile.dp2px(5, act));
        }
        BitmapManager.loadLocal(act, list.get(position), holder.add_img);
        // The row position is stored as the cell's tag so the one shared click listener can tell
        // which image was tapped.
        holder.pic_re.setOnClickListener(this);
        holder.pic_re.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pic_re:
                int index = (int) v.getTag();
                // The whole list is copied into an array so the viewer receives every path and
                // starts at the tapped index.
                String[] urls = new String[list.size()];
                urls = list.toArray(urls);
                TurnUtile.showPhotoList(act, index, urls);
                break;
        }
    }

}
