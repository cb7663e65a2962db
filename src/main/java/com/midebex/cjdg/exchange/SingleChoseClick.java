package com.midebex.cjdg.exchange;

/**
 * A row click in a choice list: the row clicked before and the row clicked now.
 */
public interface SingleChoseClick {
	void Click(int lastPosition, int position);
}
