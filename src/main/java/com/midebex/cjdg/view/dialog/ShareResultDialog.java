package com.midebex.cjdg.view.dialog;

import java.io.Serializable;

public interface ShareResultDialog extends Serializable {

	/**
	 * ShareDialog reports 1 for forum or chooser, 2 for chat group, otherwise ShareUtile's code.
	 */
	void shareSuccess(int nCode);

}
