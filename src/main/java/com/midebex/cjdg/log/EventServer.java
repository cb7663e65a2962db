/*
 * Offers an init instance method whose body is empty, so calling it has no effect.
 */
package com.midebex.cjdg.log;

public class EventServer {

	public void init() {
	}
}
