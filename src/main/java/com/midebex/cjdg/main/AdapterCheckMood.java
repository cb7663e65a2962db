/*
 * Fills a classic list or grid with mood choices, each row showing the mood's picture and
 * description from a MoodInfo. getView reuses a recycled row when one is given and finds its views
 * through the ViewHold stored in the view's tag, inflating a new row only when there is none.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.MoodInfo;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterCheckMood extends BaseAdapter {
    private final Context mContext;
    private List<MoodInfo> list;

    public AdapterCheckMood(Context mContext, List<MoodInfo> list) {
        this.mContext = mContext;
        this.list = list;

    }

    // 图片封装为一个数组
    private final int[] drawables = {R.drawable.icon_excute, R.drawable.icon_happy,
            R.drawable.icon_chuckle, R.drawable.icon_angle,
            R.drawable.icon_cry};

    @Override
    public int getCount() {
        return list.size();
    }


    /**
     * Returns no item object and a constant ID of 0, so callers must look up the mood by position
     * in the list they passed in.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHold hview;
        // A null convertView means nothing can be recycled, so the row is inflated and its views
        // are cached in the tag. Otherwise the cached holder skips the findViewById lookups.
        if (convertView == null) {
            hview = new ViewHold();
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.activie_check_mood, null);
            hview.imageView = (ImageView) view.findViewById(R.id.check_im1);
            hview.textView = (TextView) view.findViewById(R.id.check_text1);
            view.setTag(hview);
        } else {
            view = convertView;
            hview = (ViewHold) view.getTag();
        }
        BitmapManager.loadPic(mContext, list.get(position).getMoodPic(), hview.imageView);
        hview.textView.setText(list.get(position).getMoodDesc());
        return view;
    }

    private class ViewHold {
        ImageView imageView;
        TextView textView;
    }
}
