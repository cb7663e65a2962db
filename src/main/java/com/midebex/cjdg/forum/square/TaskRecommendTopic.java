/*
 * Task result: the recommended-topic list from getEntTopics, or null on failure.
 */
package com.midebex.cjdg.forum.square;

import com.midebex.cjdg.BaseTask;

public class TaskRecommendTopic extends BaseTask {

    @Override
    public Object getResult() {
        return HttpSquare.getEntTopics();
    }

}
