/*
 * Carries no fields of its own; receivers tell it apart only by its class.
 */
package com.midebex.cjdg.meeting;

import com.midebex.cjdg.BaseEventEntity;

public class EventMeetingListRefresh extends BaseEventEntity {
}
