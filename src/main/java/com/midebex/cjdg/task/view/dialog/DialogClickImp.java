/*
 * Callback through which the dialogs report the code of the tapped button.
 */
package com.midebex.cjdg.task.view.dialog;

public interface DialogClickImp {
	void onBtClick(int resId);
}
