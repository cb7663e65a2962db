package com.midebex.cjdg.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.util.ViewUtile;

/**
 * Gives evenly spaced grid cells. Each item is assumed to fill exactly one span.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    /**
     * 使用前调用此方法
     *
     * @Example:
     *  rv.addItemDecoration(new GridSpacingItemDecoration(1, 5, false));
     *  rv.setLayoutManager(new GridLayoutManager(this, 1));
     *
     * @param spanCount
     *            列数
     * @param spacing
     *            偏移量（单位dp）
     * @param includeEdge
     *            是否包含上下左右边界
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        // Converted from dp once, here, so later density changes are not picked up.
        this.spacing = ViewUtile.dp2px(spacing, CjdgApplacation.getApplication());
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example: spanCount 3, spacing 30 gives left/right 30/10, 20/20 and 10/30. Every
            // inner gap and both outer edges are 30 (integer division).
            outRect.left = spacing - column * spacing / spanCount; // spacing
            // - column
            // * ((1f /
            // spanCount)
            // * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1)
            // * ((1f /
            // spanCount)
            // * spacing)

            if (position < spanCount) { // top edge
                // Only the first row gets a top edge; every row gets a bottom one.
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Example: spanCount 3, spacing 30 gives 0/20, 10/10 and 20/0. Inner gaps are 30 and
            // outer edges 0.
            outRect.left = column * spacing / spanCount; // column * ((1f /
            // spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing
            // -
            // (column
            // +
            // 1)
            // *
            // ((1f
            // /
            // spanCount)
            // *
            // spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
