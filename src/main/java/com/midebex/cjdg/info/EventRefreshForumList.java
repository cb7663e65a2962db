/*
 * A stateless event type that adds nothing to BaseEventEntity.
 */
package com.midebex.cjdg.info;

import com.midebex.cjdg.BaseEventEntity;

/**
 * 刷新帖子列表
 */
public class EventRefreshForumList extends BaseEventEntity {

	/**
	 * Delegates to the superclass's no-argument constructor.
	 */
	public EventRefreshForumList() {
		super();
	}

}
