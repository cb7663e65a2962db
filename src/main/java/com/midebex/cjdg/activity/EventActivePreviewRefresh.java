/*
 * Event type with no fields of its own, signalling that an activity preview needs a refresh.
 */
package com.midebex.cjdg.activity;

import com.midebex.cjdg.BaseEventEntity;

public class EventActivePreviewRefresh extends BaseEventEntity {

}
