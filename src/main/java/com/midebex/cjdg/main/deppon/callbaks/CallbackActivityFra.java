/*
 * Offers a refresh hook that does nothing unless an implementer overrides it.
 */
package com.midebex.cjdg.main.deppon.callbaks;

public interface CallbackActivityFra {
	default void onNeedRefresh() {
		
	}
}
