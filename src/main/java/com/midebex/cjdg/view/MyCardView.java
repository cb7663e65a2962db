/*
 * CardView subclass adding no behavior; both constructors only pass their arguments to CardView.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class MyCardView extends CardView {
    public MyCardView(Context context) {
        super(context);
    }

    public MyCardView(Context context, AttributeSet attr ) {
        super(context, attr);
    }
}
