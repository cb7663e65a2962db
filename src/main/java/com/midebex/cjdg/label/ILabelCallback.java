/*
 * Single-method callback that hands a LabelModel to its implementer.
 */
package com.midebex.cjdg.label;

public interface ILabelCallback {
	public void labeladd(LabelModel model);
}
