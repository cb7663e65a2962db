/*
 * Feeds a grid whose cells are vertical LinearLayouts built in code: a square picture a third of
 * width wide, with the area name below it. getView builds a cell only when no recycled view is
 * passed in. It then loads the position's picture through BitmapManager and sets the position's
 * name.
 */
package com.midebex.cjdg.displays;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.info.DisplaysBackBean;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

/**
 * The feedback grid of a display task: each cell the area's picture and its name, three to a row of the
 * given screen width.
 */
public class BackListAdapter extends BaseAdapter {
    private Context context;
    private List<DisplaysBackBean> list;
    /**
     * The width that is divided by three; for example, 1080 gives square cells of 360 px.
     */
    private int width;

    public BackListAdapter(List<DisplaysBackBean> list, Context context, int width) {
        this.list = list;
        this.context = context;
        this.width = width;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Not reached with a null list, because getCount then reports 0.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is taken to be a cell built here, with child 0 the ImageView and child 1
        // the TextView.
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null) {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            // Integer division drops the remainder; for example, 1000 gives 333 px.
            cell.setLayoutParams(new AbsListView.LayoutParams(width / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView img = new ImageView(context);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(img, new LinearLayout.LayoutParams(width / 3, width / 3));
            cell.addView(new TextView(context));
        }
        DisplaysBackBean bean = list.get(position);
        // The picture is loaded on every bind, recycled or not, so a reused cell shows the picture
        // for its new position.
        BitmapManager.loadPic(context, bean.getPicUrl(), (ImageView) cell.getChildAt(0));
        ((TextView) cell.getChildAt(1)).setText(bean.getAreaName());
        return cell;
    }
}
