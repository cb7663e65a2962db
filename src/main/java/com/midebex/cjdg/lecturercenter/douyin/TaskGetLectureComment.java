/*
 * Loads one page of comments for a content id in the background and passes them to the
 * FragmentComments given at construction. doInBackground packs contId, page and rows into a
 * LectureRequestEntity for HttpDouyin.getLectureComment.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.LectureCommentBean;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;

import java.util.List;

public class TaskGetLectureComment extends BaseAsycTask<Void, Void, List<LectureCommentBean>> {

    FragmentComments fra;
    String contId;
    int page, rows;
    /**
     * needClear is not sent to the server. It is only handed back with the result so the fragment
     * knows whether to replace its list or append to it.
     */
    boolean needClear;

    public TaskGetLectureComment(FragmentComments fra, String contId, int page, int rows, boolean needClear) {
        this.page = page;
        this.rows = rows;
        this.contId = contId;
        this.fra = fra;
        this.needClear = needClear;
    }

    @Override
    protected List<LectureCommentBean> doInBackground(Void... v) {
        LectureRequestEntity entity = new LectureRequestEntity();
        entity.setContId(contId);
        entity.setPage(page);
        entity.setRows(rows);
        return HttpDouyin.getLectureComment(entity);
    }

    @Override
    protected void onPostExecute(List<LectureCommentBean> result) {
        super.onPostExecute(result);
        // The result goes through even when null, together with the needClear flag chosen by the
        // caller.
        fra.onListBack(result,needClear);
    }

}
