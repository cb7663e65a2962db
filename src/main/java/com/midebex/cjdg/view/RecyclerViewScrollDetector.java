/*
 * Turns vertical scroll deltas above 6 pixels into up or down callbacks that subclasses supply.
 */
package com.midebex.cjdg.view;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewScrollDetector extends RecyclerView.OnScrollListener {
	private int mScrollThreshold = 6;

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
		if (isSignificantDelta) {
			// Positive dy calls onScrollUp and negative dy calls onScrollDown.
			if (dy > 0) {
				onScrollUp();
			} else {
				onScrollDown();
			}
		}
	}


	public abstract void onScrollUp();

	public abstract void onScrollDown();
}
