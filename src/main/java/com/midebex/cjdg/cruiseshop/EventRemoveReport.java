/*
 * Event entity that adds nothing to BaseEventEntity; its class alone is what receivers match on.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseEventEntity;

/**
 * 移除报告page
 */

public class EventRemoveReport extends BaseEventEntity {

    public EventRemoveReport(){

    }
}
