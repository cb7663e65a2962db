/*
 * Holds a static bindEvent method whose body is empty, so calling it does nothing.
 */
package com.midebex.cjdg.log;

public class EventManager {

	public static void bindEvent() {
	}

}
