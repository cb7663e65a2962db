/*
 * Event entity that adds no fields or behavior to BaseEventEntity; receivers tell it apart by its
 * class alone.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseEventEntity;

public class EventCruiseRequestAdd extends BaseEventEntity {
    public EventCruiseRequestAdd() {
    }
}
