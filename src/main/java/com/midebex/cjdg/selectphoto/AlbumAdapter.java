/*
 * Draws the picker's album rows in plain code, with no layout file. Each row is a horizontal
 * LinearLayout holding the cover image and a name label. update replaces the whole contents and
 * redraws. getView reuses a recycled row when it can and then refills the cover, label and
 * background from the album at that position.
 */
package com.midebex.cjdg.selectphoto;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.info.AlbumModel;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The album list of the photo picker: each row shows the album's cover, name and number of
 * pictures; the chosen album is marked.
 */
public class AlbumAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The list handed in by the caller is used as the adapter's own data; update clears and
     * refills it in place, so the caller's list changes with it.
     */
    private final ArrayList<AlbumModel> albums;

    public AlbumAdapter(Context context, ArrayList<AlbumModel> albums) {
        this.context = context;
        this.albums = albums;
    }

    /**
     * A null list leaves the adapter empty rather than failing, and notifyDataSetChanged makes the
     * list view redraw either way.
     */
    public void update(List<AlbumModel> list) {
        albums.clear();
        if (list != null) {
            albums.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public AlbumModel getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 64 dp turned into pixels for the square cover. For example, density 2.0 gives a 128 px
        // cover and 32 px of text padding.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        LinearLayout row;
        // Only a LinearLayout built by this method comes back here, so the code can rely on child
        // 0 being the ImageView and child 1 the TextView.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(context);
            name.setPadding(size / 4, 0, 0, 0);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        AlbumModel album = albums.get(position);
        ImageView cover = (ImageView) row.getChildAt(0);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is cleared when the album has no picture, so a recycled row does not keep
        // showing another album's image.
        if (album.getRecent() != null) {
            BitmapManager.loadListPic(context, album.getRecent(), cover);
        } else {
            cover.setImageDrawable(null);
        }
        TextView name = (TextView) row.getChildAt(1);
        name.setText(album.getName() + " (" + album.getCount() + ")");
        // The album whose check flag is set gets a light grey background and every other row is
        // white, which marks the current choice.
        row.setBackgroundColor(album.isCheck() ? Color.parseColor("#EEEEEE") : Color.WHITE);
        return row;
    }
}
