package com.midebex.cjdg.view.cardrecycle;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sizes the cards of a horizontal card gallery: each card is as wide as the list less room for
 * the neighbouring cards to peek in (2 * (page padding + shown width)), and the first and last
 * cards get the outer margins that let them sit in the middle.
 */
public class CardAdapterHelper {

    /** Gap between cards, dp. */
    public static int sPagePadding = 15;
    /** Width of a neighbouring card that shows, dp. */
    public static int sShowLeftCardWidth = 15;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        lp.width = parent.getWidth() - ScreenUtil.dip2px(itemView.getContext(), 2 * (sPagePadding + sShowLeftCardWidth));
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = ScreenUtil.dip2px(itemView.getContext(), sPagePadding);
        itemView.setPadding(padding, 0, padding, 0);
        int leftMargin = position == 0 ? padding + ScreenUtil.dip2px(itemView.getContext(), sShowLeftCardWidth) : 0;
        int rightMargin = position == itemCount - 1 ? padding + ScreenUtil.dip2px(itemView.getContext(), sShowLeftCardWidth) : 0;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        if (lp.leftMargin != leftMargin || lp.rightMargin != rightMargin) {
            lp.setMargins(leftMargin, 0, rightMargin, 0);
            itemView.setLayoutParams(lp);
        }
    }
}
