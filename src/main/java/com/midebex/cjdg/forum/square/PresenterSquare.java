/*
 * Starts background tasks for the square's three data sets and routes their results to the view
 * through the two callbacks it is given. Each task is tagged with a service code that the view
 * switches on. The presenter also owns the page counter for the tag list.
 */
package com.midebex.cjdg.forum.square;

import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.IResponseCallback;

public class PresenterSquare {

    private IListCallback iListCallback;
    private IResponseCallback iResponseCallback;


    public PresenterSquare(IListCallback iListCallback, IResponseCallback iResponseCallback) {
        this.iListCallback = iListCallback;
        this.iResponseCallback = iResponseCallback;
    }


    /**
     * 标签分页
     */
    private int page = 1;

    public void labelLoading(boolean isRefresh) {

        // Refresh restarts at 1 and load-more advances first, e.g. a refresh followed by two
        // footer loads requests pages 1, 2 and 3.
        if (isRefresh) {
            page = 1;
        } else {
            ++page;
        }

        TaskHotTagPage task = new TaskHotTagPage();

        task.setPage(page);


        task.setiListCallback(iListCallback);
        task.setServiceCode(1);
        task.setRefresh(isRefresh);

        task.startTaskPool();

    }


    public void recommendTopicLoading() {
        TaskRecommendTopic task = new TaskRecommendTopic();
        task.setServiceCode(1);
        task.setiResponseCallback(iResponseCallback);
        task.startTaskPool();
    }

    public void hotTopicLoading() {
        TaskGetAllHotTopic task = new TaskGetAllHotTopic();
        task.setServiceCode(2);
        task.setiResponseCallback(iResponseCallback);
        task.startTaskPool();
    }


}
