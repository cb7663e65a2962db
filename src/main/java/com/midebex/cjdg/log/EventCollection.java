/*
 * Abstract base that counts how many times trigger has been called and exposes that count through
 * getCount.
 */
package com.midebex.cjdg.log;

public abstract class EventCollection {

	private int count;

	public void trigger() {
		count++;
	}

	public int getCount() {
		return count;
	}

}
