/*
 * Adapts a list of ModuleInfo entries into rows with a name, an icon and divider views that mark
 * groups of three. getView reuses recycled rows through a ViewHolder kept in the view tag. It
 * loads the icon from its URL through BitmapManager when one is set and falls back to a bundled
 * icon otherwise. The list is read live by reference, so its owner must call notifyDataSetChanged
 * after changing it.
 */
package com.midebex.cjdg.shopercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.info.ModuleInfo;

import java.util.List;

public class Adapter_Fragment_ShopCenture extends BaseAdapter {

    List<ModuleInfo> list;
    Context context;

    public Adapter_Fragment_ShopCenture(Context context, List<ModuleInfo> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_fragment_shopcenture, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ModuleInfo info = list.get(position);
        viewHolder.item_name.setText(info.getModuleName());
        // A null or empty image string shows the local member icon, which also replaces any image
        // left on a recycled row.
        if (info.getImg() != null && info.getImg().length() > 0) {
            BitmapManager.getFinalBitmap(context).display(viewHolder.shoper_icon, info.getImg());
        } else {
            viewHolder.shoper_icon.setImageResource(R.drawable.shoper_icon_member);
        }

        // Positions 0, 3, 6, and so on start a group and show the separation view. With seven
        // items, separation shows at 0, 3 and 6, and bt_line2 replaces bt_line1 at 2, 5 and 6,
        // since 6 is the last item.
        if (position % 3 == 0) {
            viewHolder.separation.setVisibility(View.VISIBLE);
        } else {
            viewHolder.separation.setVisibility(View.GONE);
        }
        if ((position + 1) % 3 == 0 || position == list.size() - 1) {
            viewHolder.bt_line1.setVisibility(View.GONE);
            viewHolder.bt_line2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bt_line1.setVisibility(View.VISIBLE);
            viewHolder.bt_line2.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {

        View separation;
        ImageView shoper_icon;
        TextView item_name;
        View bt_line1, bt_line2;

        public ViewHolder(View v) {
            separation = v.findViewById(R.id.separation);
            shoper_icon = (ImageView) v.findViewById(R.id.shoper_icon);
            item_name = (TextView) v.findViewById(R.id.item_name);
            bt_line1 = v.findViewById(R.id.bt_line1);
            bt_line2 = v.findViewById(R.id.bt_line2);
        }
    }
}
