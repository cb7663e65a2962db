/*
 * Extends LinearSnapHelper so that a public flag can make the snap distance zero, leaving the list
 * where the fling stopped.
 */
package com.midebex.cjdg.view.cardrecycle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearSnapHelper whose snapping can be turned off with {@link #mNoNeedToScroll}.
 */
public class CardLinearSnapHelper extends LinearSnapHelper {
    /**
     * Read on each snap calculation, so callers may toggle it at any time.
     */
    public boolean mNoNeedToScroll = false;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (mNoNeedToScroll) {
            // Zero x and y offsets make the snap scroll move nothing.
            return new int[]{0, 0};
        }
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
