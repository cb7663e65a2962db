package com.midebex.cjdg.view.dialog;

import java.io.Serializable;

public interface ShareResultDialog extends Serializable {

	/**
	 * ShareDialog reports 1 for forum or chooser, 2 for chat group, otherwise ShareUtile's code.
	 */
	void shareSuccess(int nCode);

	/** A share result listener that gets the result code as text (the channel). */
	interface ShareResultListener extends ShareResultDialog {
		void shareSucceed(String channel);

		@Override
		default void shareSuccess(int nCode) {
			shareSucceed(String.valueOf(nCode));
		}
	}

}
