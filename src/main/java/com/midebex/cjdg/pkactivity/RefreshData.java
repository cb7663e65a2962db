/*
 * Event type with no fields of its own; anything it carries comes from BaseEventEntity.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseEventEntity;

public class RefreshData extends BaseEventEntity {
}
