/*
 * Builds one label and one SeekBar per name in code, stacked vertically; each bar stores its value
 * in levels and then sends all three levels at once. Because levels is kept in the panel, moving
 * one bar also resends the current values of the other two.
 */
package com.midebex.cjdg.live.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.midebex.cjdg.live.liveroom.ui.fragment.LiveRoomBeautyKit;

/**
 * The beauty panel of a live room: three sliders (smooth, whiten, ruddy, 0 to 9) whose levels go
 * to the kit given by setProxy.
 */
public class BeautyPanel extends LinearLayout {

    private LiveRoomBeautyKit proxy;
    /**
     * Index 0 is smooth, 1 whiten and 2 ruddy, in the order of names and of setBeautyStyle's
     * arguments.
     */
    private final int[] levels = new int[3];

    public BeautyPanel(Context context) {
        this(context, null);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String[] names = {"磨皮", "美白", "红润"};
        for (int i = 0; i < names.length; i++) {
            // The listener needs an effectively final copy of i.
            final int index = i;
            TextView label = new TextView(context);
            label.setText(names[i]);
            SeekBar bar = new SeekBar(context);
            bar.setMax(9);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    levels[index] = progress;
                    // Changes made before setProxy only update levels and reach the kit with the
                    // next change; for example, whiten set to 4 and then smooth to 2 sends (0, 2,
                    // 4, 0).
                    if (proxy != null) {
                        // The style argument is always 0.
                        proxy.setBeautyStyle(0, levels[0], levels[1], levels[2]);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            addView(label);
            addView(bar);
        }
    }

    public void setProxy(LiveRoomBeautyKit proxy) {
        this.proxy = proxy;
    }
}
