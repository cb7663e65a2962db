/*
 * Builds the request for each remote call and hands it to a parsing helper in HttpDepponUtile.
 * Each method adds the current user's access token first, appends its own parameters, and passes
 * an endpoint from HttpDepponUtile.urio plus the expected result class. The helper performs the
 * request on the calling thread and returns null on any failure, so callers run these methods off
 * the main thread and check for null.
 */
package com.midebex.cjdg.main.deppon;

import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.main.deppon.task.InfoDepponTask;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有信息请求
 */

public class HttpDeppon {
    /**
     * Parses the result object into InfoDepponStudy through the single-object helper.
     */
    public static BaseDepponInfo<InfoDepponStudy> app_index() {
        List<NameValuePair> par = new ArrayList<NameValuePair>();
        par.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

        BaseDepponInfo<InfoDepponStudy> data = HttpDepponUtile.BaseHttpDepponJson(HttpDepponUtile.urio.AppMystudy, par, InfoDepponStudy.class);
        return data;
    }

    /**
     * 课程列表
     *
     * @return
     * @flag 课程列表
     */
    public static BaseDepponInfoList<InfoDepponLesson> getStudyLessonList(int page, int rows) {
        List<NameValuePair> par = new ArrayList<NameValuePair>();
        par.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // page and rows are sent as decimal strings. For example, page 2 with rows 10 sends "2"
        // and "10".
        par.add(new NameValuePair("page", "" + page));
        par.add(new NameValuePair("rows", "" + rows));
        // flag is always sent as "1" here; getRecomList sends no flag.
        par.add(new NameValuePair("flag", "" + 1));
        BaseDepponInfoList<InfoDepponLesson> data = HttpDepponUtile.BaseHttpDepponJsonArry(HttpDepponUtile.urio.GETSTUDYLESSONLIST, par, InfoDepponLesson.class);
        return data;
    }

    /**
     * @param page
     * @param rows
     * @return
     * @flag 模板列表
     */
    public static BaseDepponInfoList<InfoDepponLesson> getRecomList(int page, int rows) {
        List<NameValuePair> par = new ArrayList<NameValuePair>();
        par.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        par.add(new NameValuePair("page", "" + page));
        par.add(new NameValuePair("rows", "" + rows));
        BaseDepponInfoList<InfoDepponLesson> data = HttpDepponUtile.BaseHttpDepponJsonArry(HttpDepponUtile.urio.GETRECOMLIST, par, InfoDepponLesson.class);
        return data;
    }

    /**
     * @return 任务列表
     * @flag
     */
    public static BaseDepponInfoList<InfoDepponTask> getDepponTaskList() {
        List<NameValuePair> par = new ArrayList<NameValuePair>();
        par.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // The task list uses the endpoint built on the second base address, so reset does not move
        // it.
        BaseDepponInfoList<InfoDepponTask> data = HttpDepponUtile.BaseHttpDepponJsonArry(HttpDepponUtile.urio.DEPPONTASKLIST, par, InfoDepponTask.class);
        return data;
    }

    /**
     * @param did
     * @return 提交任务
     * @Flag
     */
    public static BaseDepponInfo<Boolean> submit_task(String did) {
        List<NameValuePair> par = new ArrayList<NameValuePair>();
        par.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        par.add(new NameValuePair("did", did));

        // The result value is parsed by Gson as a Boolean, so the server must send a true/false
        // value.
        BaseDepponInfo<Boolean> data = HttpDepponUtile.BaseHttpDepponJson(HttpDepponUtile.urio.DEPPONTASKFINISH, par, Boolean.class);
        return data;
    }

    /**
     * @return Web地址
     */
    public static BaseDepponInfo<String> getLessonUrl() {
        List<NameValuePair> par = new ArrayList<NameValuePair>();
        par.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // Uses the string helper, so the result comes back unparsed.
        BaseDepponInfo<String> data = HttpDepponUtile.BaseHttpDepponString(HttpDepponUtile.urio.DEPPONCOURSEURL, par);
        return data;
    }
}
