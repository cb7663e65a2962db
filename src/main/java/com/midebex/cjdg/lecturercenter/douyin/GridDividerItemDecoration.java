/*
 * getItemOffsets gives each cell room for the dividers, and onDraw fills that room with the
 * paint's colour before the children draw over it. A cell's column is its adapter position modulo
 * the span count, which assumes each item takes exactly one span. Instances come only from
 * Builder. Builder reads its dimension and colour resources when each setter is called, so its
 * context must be usable at those calls.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines between the cells of a grid list: horizontalSpan wide between columns, verticalSpan high
 * between rows, in one colour; with showLastLine false the last row gets no line below it.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();

    private GridDividerItemDecoration(int horizontalSpan, int verticalSpan, int color, boolean showLastLine) {
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
        this.showLastLine = showLastLine;
        paint.setColor(color);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager other than GridLayoutManager, null included, counts as one column.
        // With one column the left and right offsets both come out 0, so only row lines remain.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    private boolean inLastRow(int position, int itemCount, int spanCount) {
        // Example: 10 items in 3 columns gives 10 % 3 = 1, so the last row starts at 9. With 9
        // items the remainder is 0, the last row is full, and it starts at 6.
        int lastRowStart = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        return position >= lastRowStart;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = spanCount(parent);
        // The item count from state is the adapter's current count, so the last-row test follows
        // inserts and removals.
        int itemCount = state.getItemCount();
        int column = position % spanCount;
        // Each cell gives up an equal part of the column gaps.
        outRect.left = column * horizontalSpan / spanCount;
        // With horizontalSpan 30 and 3 columns, column 0 gets left 0 and right 20, column 1 gets
        // 10 and 10, and column 2 gets 20 and 0. Each gap between cells is then 30, and the outer
        // edges get nothing.
        outRect.right = horizontalSpan - (column + 1) * horizontalSpan / spanCount;
        // The bottom offset is the row gap; it is left out only for the last row, and only when
        // showLastLine is false.
        outRect.bottom = (!showLastLine && inLastRow(position, itemCount, spanCount)) ? 0 : verticalSpan;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            // These bounds include the decoration offsets and margins, so the part outside the
            // child is exactly the space reserved in getItemOffsets.
            parent.getDecoratedBoundsWithMargins(child, offsets);
            // Fills the column gap to the right of the child, from its top down to the bottom of
            // the row gap; a zero-width gap draws nothing.
            c.drawRect(child.getRight(), child.getTop(), offsets.right, offsets.bottom, paint);
            // Fills the row gap under the child across its full decorated width, so the corner
            // where the two gaps meet is covered too.
            c.drawRect(offsets.left, child.getBottom(), offsets.right, offsets.bottom, paint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Pixel sizes that stay 0, meaning no gap, unless their setters are called.
         */
        private int horizontalSpan;
        private int verticalSpan;
        /**
         * Stays 0, which is a fully transparent colour, if setColorResource is never called.
         */
        private int color;
        /**
         * Lines under the last row are drawn unless setShowLastLine(false) is called.
         */
        private boolean showLastLine = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(@DimenRes int resId) {
            // getDimensionPixelSize rounds the dimension to whole pixels and gives at least 1
            // pixel for a non-zero size.
            this.horizontalSpan = context.getResources().getDimensionPixelSize(resId);
            return this;
        }

        public Builder setVerticalSpan(@DimenRes int resId) {
            this.verticalSpan = context.getResources().getDimensionPixelSize(resId);
            return this;
        }

        public Builder setColorResource(@ColorRes int resId) {
            this.color = ContextCompat.getColor(context, resId);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridDividerItemDecoration build() {
            return new GridDividerItemDecoration(horizontalSpan, verticalSpan, color, showLastLine);
        }
    }
}
