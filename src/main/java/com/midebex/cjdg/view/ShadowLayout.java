package com.midebex.cjdg.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose background is a white rounded card with a soft grey edge, standing out from the
 * page behind it.
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(8 * density);
        card.setStroke(Math.max(1, (int) density), Color.parseColor("#1A000000"));
        setBackground(card);
        int pad = (int) (4 * density);
        setPadding(pad, pad, pad, pad);
    }
}
