/*
 * Orders Integers ascending; compare(3, 5) returns -1, compare(5, 3) returns 1, and equal values
 * return 0.
 */
package com.midebex.cjdg.cruiseshop;

import java.util.Comparator;

public class TreeMapSetting implements Comparator<Integer> {

	@Override
	public int compare(Integer lhs, Integer rhs) {
		if (lhs > rhs) {
			return 1;
		} else if (lhs < rhs) {
			return -1;
		}
		return 0;
	}

}
