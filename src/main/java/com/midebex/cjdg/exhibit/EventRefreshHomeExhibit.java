package com.midebex.cjdg.exhibit;

import com.midebex.cjdg.BaseEventEntity;

/**
 *刷新形象展示
 */

public class EventRefreshHomeExhibit extends BaseEventEntity {
}
