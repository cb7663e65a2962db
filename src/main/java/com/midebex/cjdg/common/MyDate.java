/*
 * Formatted date, formatted time and epoch millis; it prints as date.
 */
package com.midebex.cjdg.common;

import java.io.Serializable;

public class MyDate implements Serializable{

	public String date;
	public String stime;
	public long time;
	@Override
	public String toString() {
		return date;
	}
}
