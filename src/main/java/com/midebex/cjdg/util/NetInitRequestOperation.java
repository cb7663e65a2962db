package com.midebex.cjdg.util;

/** The requests of a paged list that TextUtil.netRequestInit wires up. */
public interface NetInitRequestOperation {

	/** The first load. */
	void startNetRequest();

	/** The next page, when the list is scrolled to its end. */
	void loadMoreRequest();

	/** Pull to refresh. */
	void OnRefreshRequest();
}
