/*
 * Fills the area with the adapter's views in rows, left to right with a fixed gap. setAdapter
 * swaps in the new tiles and asks for a layout. onMeasure takes the size it is offered and
 * measures each tile to its content. onLayout then wraps to a new row, below the tallest tile of
 * the row before, when a tile would pass the right edge.
 */
package waterview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its adapter's views out in rows, left to right, wrapping to a new row when one is full, so
 * a repeated watermark text tiles the area. Tiles beyond the bottom are not shown.
 */
public class WaterView extends ViewGroup {

    /**
     * Pixel gap both between tiles of a row and between rows: 40 dp, so 80 px at a density of 2.
     */
    private final int spacing;

    public WaterView(Context context) {
        this(context, null);
    }

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (40 * getResources().getDisplayMetrics().density);
    }

    public <T> void setAdapter(WaterTagAdapter<T> adapter) {
        // Clearing first makes a second call replace the tiles rather than add to them. A null
        // adapter leaves the view empty, and a null view from getView is skipped.
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(this, i, adapter.getItem(i));
                if (child != null) {
                    addView(child, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                }
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A row wraps only once it already holds a tile (x > 0), so a tile wider than the view
            // starts at x 0 instead of leaving an empty band above it. With width 720, 300 px
            // tiles and gap 80: x is 0, then 380 (380+300=680 fits), then 760, and 760+300 passes
            // 720, so the third tile starts the next row.
            if (x > 0 && x + w > width) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
