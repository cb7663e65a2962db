/*
 * Event with no fields of its own; FragmentProductListData reloads its list when it receives one.
 */
package com.midebex.cjdg.product;

import com.midebex.cjdg.BaseEventEntity;

public class EventProductFocus extends BaseEventEntity {
    //关注/取消关注后，更新list
}
