/*
 * Holds the base addresses and endpoint strings for the Deppon requests, and three helpers that
 * send a GET and unpack a reply envelope. The envelope has an integer "code": 200 means success
 * with the payload under "result", and any other code carries a "msg". The string helper keeps
 * "result" as text, the object helper maps it with Gson, and the list helper maps each array
 * element. Any exception, from the request, bad JSON or a missing key, is printed and turned into
 * a null return.
 */
package com.midebex.cjdg.main.deppon;

import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpDepponUtile {
   private static String DepponConst = "http://lesson.app.example:88/";
    private static String DepponTaskConst = "http://lesson.app.example:300/";

    /**
     * URIO fields are final and computed when the object is built, so urio is rebuilt here;
     * without that, old addresses would remain. Only the first base changes: reset("X") gives
     * "X/app/mystudy", while the task endpoints keep DepponTaskConst.
     */
    public static void reset(String dom) {
        DepponConst = dom + "/";
        urio = new URIO();
    }

    // 获取地址：
    static class URIO {
        public final String AppMystudy = DepponConst + "app/mystudy";
        /**
         * 获取内训课列表、名师课列表、实时直播、线下体验课
         */
        public final String GETSTUDYLESSONLIST = DepponConst + "app/getStudyLessonList";
        /**
         * 模板列表
         */
        public final String GETRECOMLIST = DepponConst + "app/getRecomList";
        /**
         * 任务列表
         */
        public final String DEPPONTASKLIST = DepponTaskConst + "v1/draw_task/list";
        /**
         * 提交任务
         */
        public final String DEPPONTASKFINISH = DepponTaskConst + "v1/draw_task/finish";
        /**
         * 获取课程网址
         */
        public final String DEPPONCOURSEURL = DepponConst + "app/getLessonUrl";
    }

    /**
     * Shared by all HttpDeppon requests and replaced whenever reset runs.
     */
    public static URIO urio = new URIO();

    public static BaseDepponInfo<String> BaseHttpDepponString(String url, List<NameValuePair> data) {
        String depponData = HttpPostUtile.GetResultForGet(url, data);
        try {
            BaseDepponInfo<String> result = new BaseDepponInfo<>();
            JSONObject jsonObject = new JSONObject(depponData);
            // getInt throws when "code" is missing or not numeric, which falls into the catch and
            // returns null.
            int code = jsonObject.getInt("code");
            result.setCode(code);
            if (code == 200) {
                result.setSuccess(true);
                result.setResult(jsonObject.getString("result"));
            } else {
                result.setSuccess(false);
                // On a non-200 code, a missing "msg" key throws, so the whole call returns null
                // instead of a failed result.
                result.setMsg(jsonObject.getString("msg"));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> BaseDepponInfo<T> BaseHttpDepponJson(String url, List<NameValuePair> data, Class<T> classOfT) {
        String depponData = HttpPostUtile.GetResultForGet(url, data);
        try {
            BaseDepponInfo<T> result = new BaseDepponInfo<>();
            JSONObject jsonObject = new JSONObject(depponData);
            int code = jsonObject.getInt("code");
            result.setCode(code);
            if (code == 200) {
                result.setSuccess(true);
                Gson gson = new Gson();
                // The result value is read as a string before Gson parses it. A nested object
                // comes back as its JSON text, and a plain true becomes "true", which Gson maps to
                // a Boolean.
                T t = gson.fromJson(jsonObject.getString("result"), classOfT);
                result.setResult(t);
            } else {
                result.setSuccess(false);
                result.setMsg(jsonObject.getString("msg"));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> BaseDepponInfoList<T> BaseHttpDepponJsonArry(String url, List<NameValuePair> data,
                                                                   Class<T> classOfT) {
        String depponData = HttpPostUtile.GetResultForGet(url, data);
        try {
            BaseDepponInfoList<T> result = new BaseDepponInfoList<>();
            JSONObject jsonObject = new JSONObject(depponData);
            int code = jsonObject.getInt("code");
            result.setCode(code);
            if (code == 200) {
                result.setSuccess(true);
                // moreUrl is optional; when it is absent the field keeps whatever
                // BaseDepponInfoList starts with.
                if(jsonObject.has("moreUrl")) {
                    result.setMoreUrl(jsonObject.getString("moreUrl"));
                }
                Gson gson = new Gson();
                // If "result" is missing or not an array, this throws and the call returns null.
                JSONArray jsonArray = jsonObject.getJSONArray("result");
                List<T> list = new ArrayList<T>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element must be a JSON object. A plain value in the array throws, and
                    // the whole list is lost.
                    T t = gson.fromJson(jsonArray.getJSONObject(i).toString(), classOfT);
                    list.add(t);
                }
                result.setResult(list);
            } else {
                result.setSuccess(false);
                result.setMsg(jsonObject.getString("msg"));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
