/*
 * Sends a like for one broadcast through HttpLiveRequest.liveLike; getResult returns its Boolean
 * outcome as is.
 */
package com.midebex.cjdg.live;

import com.midebex.cjdg.BaseAppTask;

public class TaskLiveLike extends BaseAppTask<Void,Void,Boolean> {
    private String broadCastId;

    public TaskLiveLike(String broadCastId) {
        this.broadCastId = broadCastId;
    }



    @Override
    public Boolean getResult() {
        return HttpLiveRequest.liveLike(broadCastId);
    }
}
