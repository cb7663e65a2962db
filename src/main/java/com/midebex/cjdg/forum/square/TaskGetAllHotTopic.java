/*
 * Task result: the hot-topic list from getAllHotToSquare, or null on failure.
 */
package com.midebex.cjdg.forum.square;

import com.midebex.cjdg.BaseTask;

public class TaskGetAllHotTopic extends BaseTask {

    @Override
    public Object getResult() {
        return HttpSquare.getAllHotToSquare();
    }

}
