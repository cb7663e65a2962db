/*
 * Sets the theme's selectable-item background as this layout's foreground, so the pressed feedback
 * draws over the children.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * A clickable cell that shows the platform's touch ripple while pressed.
 */
public class RippleView extends RelativeLayout {

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)
                && value.resourceId != 0) {
            setForeground(context.getDrawable(value.resourceId));
        }
        // Without being clickable the view would not enter the pressed state, and the foreground
        // would show no feedback.
        setClickable(true);
    }
}
