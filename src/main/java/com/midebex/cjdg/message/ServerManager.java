/*
 * Eagerly created singleton whose startUp hook has an empty body.
 */
package com.midebex.cjdg.message;

public class ServerManager {

	private static ServerManager manager = new ServerManager();
	
	public static ServerManager getSystem() {
		return manager;
	}
	
	public static void startUp() {
	}
}
