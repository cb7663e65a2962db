/*
 * Task result: hot topics requested with limit 4, or null on failure.
 */
package com.midebex.cjdg.forum.square;

import com.midebex.cjdg.BaseTask;

public class TaskHotTopic extends BaseTask {

    @Override
    public Object getResult() {
        return HttpSquare.getHotToSquare();
    }

}
