/*
 * Single-method callback that passes an implementer a float value through afterTextChange.
 */
package com.midebex.cjdg.jourey;

public interface InterfaceAfterTextChange {
	void afterTextChange(float number);
}
