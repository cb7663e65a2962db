/*
 * Declares a single callback that receives a new int value, newPot.
 */
package com.midebex.cjdg.shopercenter;

public interface IntefacePointChangeCallback {
	public void onPointChangeLiserner(int newPot);
}
