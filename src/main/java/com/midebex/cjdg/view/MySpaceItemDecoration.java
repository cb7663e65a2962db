/*
 * Adds grid spacing to RecyclerView items: every item gets a top gap, and the horizontal gaps are
 * split according to the item's column, using the span count given at construction.
 */
package com.midebex.cjdg.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.util.ViewUtile;

public class MySpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int span;

    public MySpaceItemDecoration(int space, int span) {
        // The dp value is converted to pixels once, using the application context.
        this.space = ViewUtile.dp2px(space, CjdgApplacation.getApplication());
        this.span = span;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example with span 3 and space 8px: positions 0 and 3 get no horizontal inset, while
        // positions 1, 2, 4 and 5 get left 8 and right 0.
        if (span > 2) {
            int position = parent.getChildLayoutPosition(view);
            if (position == 0 || position % span == 0) {
                outRect.left = 0;
                outRect.right = 0;
            } else if ((position + 1) % span == 0) {
                if (outRect.left == 0) {
                    outRect.left = space;
                }
                outRect.right = 0;
            } else if (position % span != 0 && position > 0) {
                outRect.right = 0;
                if (outRect.left == 0) {
                    outRect.left = space;
                }
            }
        } else {
            if (parent.getChildLayoutPosition(view) % span == 0) {
                // Example with span 2 and space 10: position 0 gets left 10 and right 5, and
                // position 1 gets left 5 and right 10.
                outRect.right = (outRect.left = space) / 2;
            } else {
                outRect.left = (outRect.right = space) / 2;
            }
        }
        outRect.top = space;
        outRect.bottom = 0;
    }
}
