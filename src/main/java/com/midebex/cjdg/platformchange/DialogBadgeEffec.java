/*
 * Activity that shows a badge image over a transparent, full-screen window and starts the frame
 * animation held by that image.
 */
package com.midebex.cjdg.platformchange;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.midebex.cjdg.R;

public class DialogBadgeEffec extends Activity {
    private ImageView iv_badge;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_badge_effec);
        iv_badge = (ImageView) findViewById(R.id.iv_badge);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The cast requires the image's drawable in this layout to be an AnimationDrawable, and
        // the animation starts only after the content view is set.
        AnimationDrawable badgeAni = (AnimationDrawable) iv_badge.getDrawable();
        badgeAni.start();
    }
}
