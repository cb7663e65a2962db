/*
 * A ViewPager page transformer that shrinks each page and moves it toward the middle, based on how
 * far the page's centre is from the pager's centre. It works this out from the view positions, not
 * from the position argument, and it finds the pager once from the first page's parent.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 缩放动画,基于ViewPager
 */

public class ZoomOutPagerTransformer implements ViewPager.PageTransformer {


    private ViewPager viewPager;
    private int maxTranslateOffsetX;

    public ZoomOutPagerTransformer(Context context) {
        // The largest horizontal shift, converted from 50dp to pixels.
        this.maxTranslateOffsetX = dp2px(context, 50);
    }

    //当前page 在view的哪个位置就显示在哪个位置上
    @Override
    public void transformPage(View view, float position) {

        if (viewPager == null) {
            // Cached on the first call; every page's parent must be the ViewPager, because of this
            // cast.
            viewPager = (ViewPager) view.getParent();
        }
        // Example: pager width 1000 and a page whose centre is 1000 px right of the pager centre
        // gives rate 0.38, so scale is 0.62 and, at density 2, the shift is −38 px. A centred page
        // gives rate 0 and is left unchanged.
        float rate = (float) 0.38 * (view.getLeft() - viewPager.getScrollX() + view.getMeasuredWidth() / 2 - viewPager.getMeasuredWidth() / 2) / viewPager.getMeasuredWidth();
        // 缩放系数
        float scaleFactor = 1 - Math.abs(rate);
        // Skips pages whose centre is about 2.6 pager widths or more from the middle, where the
        // scale would be zero or less.
        if (scaleFactor > 0) {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            //每次滑动后进行微小的左移
            view.setTranslationX(-maxTranslateOffsetX * rate);
        }
    }

    private int dp2px(Context context, float dipValue) {
        float m = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; 50dp at density 3 gives 150.
        return (int) (dipValue * m + 0.5f);
    }
}
