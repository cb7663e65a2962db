/*
 * Payload-free event; only its type tells it apart from other events.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseEventEntity;

public class EventLectureRefresh extends BaseEventEntity {


    public EventLectureRefresh() {
        super();
    }
}
