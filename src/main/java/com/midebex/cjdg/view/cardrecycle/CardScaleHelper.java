/*
 * Wires a horizontal RecyclerView into a gallery. One scroll listener records the snapped card
 * when scrolling stops and rescales the visible cards on each scroll step. The snap helper is then
 * attached, and a posted task restores the saved position and applies the first scaling once the
 * list has been laid out. Nothing here runs until attachToRecyclerView is called, and
 * setCurrentItemPos affects the restore only if it is called before the posted task runs.
 */
package com.midebex.cjdg.view.cardrecycle;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontal list behave as a card gallery: the list snaps to one card at a time
 * (CardLinearSnapHelper), and the cards beside the current one are drawn smaller.
 */
public class CardScaleHelper {

    /**
     * Size of a card a full card width away from the centre, relative to the centred card.
     */
    private static final float SCALE = 0.9f;

    private RecyclerView mRecyclerView;
    private int mCurrentItemPos;
    /**
     * Copied from the static default when the helper is created, so later changes to the static do
     * not reach it.
     */
    private int mPagePadding = CardAdapterHelper.sPagePadding;
    private final CardLinearSnapHelper mSnapHelper = new CardLinearSnapHelper();

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snap = mSnapHelper.findSnapView(recyclerView.getLayoutManager());
                    if (snap != null) {
                        // The snapped card's adapter position becomes the current item.
                        mCurrentItemPos = recyclerView.getChildAdapterPosition(snap);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scaleCards();
            }
        });
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Position 0 is left to the list's own start; a later position is scrolled so that
                // its card starts page padding plus the peek width from the left, 30 dp with the
                // defaults.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager && mCurrentItemPos > 0) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(mCurrentItemPos,
                            ScreenUtil.dip2px(recyclerView.getContext(), mPagePadding + CardAdapterHelper.sShowLeftCardWidth));
                }
                scaleCards();
            }
        });
    }

    private void scaleCards() {
        if (mRecyclerView == null) {
            return;
        }
        float center = mRecyclerView.getWidth() / 2f;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // Distance from the list centre in card widths, capped at 1: a card half a width
            // off-centre scales to 1 - 0.1 * 0.5 = 0.95, and one a width or more off scales to
            // 0.9. Only the height is scaled.
            float distance = Math.min(1f, Math.abs(center - childCenter) / Math.max(1, child.getWidth()));
            float scale = 1f - (1f - SCALE) * distance;
            child.setScaleY(scale);
        }
    }

    public void setCurrentItemPos(int currentItemPos) {
        mCurrentItemPos = currentItemPos;
    }

    public int getCurrentItemPos() {
        return mCurrentItemPos;
    }

    public void setPagePadding(int pagePadding) {
        mPagePadding = pagePadding;
    }
}
