/*
 * Event with no fields of its own; FragmentProductForum reloads its first page when it receives
 * one.
 */
package com.midebex.cjdg.product;

import com.midebex.cjdg.BaseEventEntity;

public class EventProductForumRefresh extends BaseEventEntity {

    // 评论/取消评论，更新list
}
