/*
 * Callback through which a seek bar reports its current progress.
 */
package com.midebex.cjdg.live;

import android.widget.SeekBar;

public interface OnSeekBarListener
{
    public void seekBarChageListern(int progress, SeekBar seekBar);
}
