package com.midebex.cjdg.forum.topic;

/** EventBus event: a post of a topic was changed or deleted; the topic's post list and header reload. */
public class TopicListRefreshEvent {
}
