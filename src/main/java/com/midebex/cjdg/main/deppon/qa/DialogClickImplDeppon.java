/*
 * Receives a dialog, the code of the pressed button, and an entered number.
 */
package com.midebex.cjdg.main.deppon.qa;

import android.app.Dialog;

public interface DialogClickImplDeppon {
    void onBtClick(Dialog dialog, int btn, int nums);
}
