/*
 * Question subtype for choice questions; adds no state beyond an empty nested SelectionItem.
 */
package com.midebex.cjdg.exam;

/**
 * 选择题
 *
 */
public class Selection extends Questions {
	public static class SelectionItem {
	}

}
