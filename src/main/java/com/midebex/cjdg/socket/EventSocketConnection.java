/*
 * Subclass of BaseEventEntity that adds no fields or methods of its own.
 */
package com.midebex.cjdg.socket;

import com.midebex.cjdg.BaseEventEntity;

public class EventSocketConnection extends BaseEventEntity {
}
