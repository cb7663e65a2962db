/*
 * Subclass of BaseEventEntity that adds no fields or methods of its own.
 */
package com.midebex.cjdg.info;

import com.midebex.cjdg.BaseEventEntity;

public class InfoMainPic extends BaseEventEntity {

}
