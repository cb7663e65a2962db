/*
 * Each refreshData rebuilds every child view: a vertical stack of horizontal rows with numColumns
 * cells each, all equally weighted. The last row is padded with empty weighted views so every cell
 * keeps the same width. The items are copied into the grid's own list, and a tap reports the
 * cell's index in that list.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of icon cells (an icon over its name), numColumns to a row, as the share panel shows
 * its targets. A tap on a cell reports the cell's position to the item click listener.
 */
public class PageGridView<T extends PageGridView.ItemModel> extends LinearLayout {

    private static final int DEFAULT_COLUMNS = 4;

    /**
     * A copy of the caller's items; later changes to the caller's list do not show until
     * refreshData runs again.
     */
    private final List<T> data = new ArrayList<>();
    private int numColumns = DEFAULT_COLUMNS;
    private OnItemClickListener onItemClickListener;

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Keeps the current column count.
     */
    public void setData(List<T> list) {
        setData(list, numColumns);
    }

    public void setData(List<T> list, int numColumns) {
        // Zero or a negative count falls back to 4.
        this.numColumns = numColumns > 0 ? numColumns : DEFAULT_COLUMNS;
        refreshData(list);
    }

    public void refreshData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Every earlier row is removed; with a null or empty list the grid ends empty and row
        // stays null.
        removeAllViews();
        LinearLayout row = null;
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            // A new row starts at each multiple of numColumns: with 4 columns, items 0, 4 and 8
            // open rows.
            if (i % numColumns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(0, pad, 0, pad);
            ImageView icon = new ImageView(getContext());
            // A 44 dp square icon, for example 132 px at density 3.
            int size = (int) (44 * getResources().getDisplayMetrics().density);
            cell.addView(icon, new LayoutParams(size, size));
            TextView name = new TextView(getContext());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setGravity(Gravity.CENTER);
            name.setText(data.get(i).getItemName());
            cell.addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            data.get(i).setIcon(icon);
            // The index is captured for each cell, so every click reports that cell's own
            // position.
            final int position = i;
            cell.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The listener is read when the click happens, so it can be set before or
                    // after the data.
                    onItemClickListener.onItemClick(position);
                }
            });
            // Zero width with weight 1 splits the row's width equally among its slots.
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (row != null) {
            // Example: 6 items with 4 columns gives rest 2, and two spacers fill slots 2 and 3.
            // When the count divides evenly, rest is 0 and no spacer is added.
            for (int rest = data.size() % numColumns; rest != 0 && rest < numColumns; rest++) {
                row.addView(new android.view.View(getContext()), new LayoutParams(0, 0, 1));
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** One cell of the grid: its name, and its icon put into the cell's image view. */
    public interface ItemModel {
        String getItemName();

        void setIcon(ImageView imageView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
