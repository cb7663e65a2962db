/*
 * Event with no data of its own; its type alone tells it apart from other BaseEventEntity events.
 */
package com.midebex.cjdg.qa;

import com.midebex.cjdg.BaseEventEntity;

public class EventQaRefreshList extends BaseEventEntity{
}
