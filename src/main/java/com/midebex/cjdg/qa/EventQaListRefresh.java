/*
 * Event carrying one InfoAnswer in a public field set at construction, built on BaseEventEntity.
 */
package com.midebex.cjdg.qa;

import com.midebex.cjdg.BaseEventEntity;
import com.midebex.cjdg.info.InfoAnswer;

public class EventQaListRefresh extends BaseEventEntity {

    public InfoAnswer infoAnswer;

    public EventQaListRefresh(InfoAnswer infoAnswer){
        this.infoAnswer = infoAnswer;
    }
}
