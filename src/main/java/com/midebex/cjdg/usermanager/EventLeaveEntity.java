/*
 * Declares a BaseEventEntity subclass with no members of its own; everything is inherited.
 */
package com.midebex.cjdg.usermanager;

import com.midebex.cjdg.BaseEventEntity;

public class EventLeaveEntity extends BaseEventEntity{
}
