/*
 * After each downward scroll step, checks whether the bottom of the visible area has reached the
 * height of the single child, and if so calls onLoadMore.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A scroll view that tells its listener when it has been scrolled to the bottom of its content,
 * so the screen can load more.
 */
public class ObservableScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Only downward scrolling, where y grows, is checked; scrolling up or a view with no child
        // does nothing.
        if (scrollViewListener == null || y <= oldy || getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        // Example: with a view 800 high and content 2000 high, the call comes once y reaches 1200.
        if (y + getHeight() >= child.getMeasuredHeight()) {
            scrollViewListener.onLoadMore();
        }
    }

    public interface ScrollViewListener {
        void onLoadMore();
    }

    public interface ScrollViewUpDownListener {
        void upScroll();

        void downScroll();
    }
}
