/*
 * Holds the endpoint URLs and the routines that fetch a reply and turn its JSON into a
 * BaseDepponInfo or a raw JSONObject. URLs are built from two mutable base strings into the final
 * fields of a URIO instance, and the public urio reference is swapped for a new instance whenever
 * a base changes, so callers should read urio at call time. Each BaseDepponInfo parser reads an
 * integer code, treats 200 as success and reads result, or a named key, mostly through Gson; any
 * other code copies msg. The generic parsers return a wrapper even when parsing fails, while
 * BaseHttpDepponString and getQaDialogInfo return null.
 */
package com.midebex.cjdg.main.deppon.httputil;

import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.main.deppon.bean.ShowQaDialogInfo;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpDepponUtile {

    /**
     * URL fields are instance finals computed once from the two base strings when a URIO is built,
     * so later base changes reach them only through a new instance.
     */
    public static class URIO {
        public URIO() {
        }

        /**
         * Absolute URLs like this one ignore both bases and stay the same after any reset.
         */
        public final String upLoadFile = "http://tutor.training-host.example:600/complain/uploadFile";

        /**
         * Each base ends in a slash, so the relative paths here start without one and are simply
         * concatenated.
         */
        public final String AppMystudy = DepponConst + "app/mystudy";
        public final String GETSTUDYLESSONLIST = DepponConst
                + "app/getStudyLessonList";
        public final String GETRECOMLIST = DepponConst + "app/getRecomList";
        public final String GETALLINDEXHTML = DepponConst + "app/getAllIndexHtml";
        /**
         * Task endpoints use the second base, DepponTaskConst, which resetTaskConst changes
         * independently of resetConst.
         */
        public final String DEPPONTASKLIST = DepponTaskConst
                + "v1/draw_task/list";
        public final String DEPPONTASKFINISH = DepponTaskConst
                + "v1/draw_task/finish";
        public final String GETXUNZHANG = DepponTaskConst + "api/medal/mine";
        public final String DRAWTASKRECORD = DepponTaskConst
                + "v1/draw_task/record";
        public final String DEPPONCOURSEURL = DepponTaskConst + "api/role/module";
        public final String ISWHELLBIGV = DepponConst + "headmark/queryUserIsV";

        public final String MEDALSHOW = DepponTaskConst + "api/medal/show";
        public final String APINEWS = DepponTaskConst + "api/news";
        public final String NEWSCOUNT = DepponTaskConst + "api/news/count";
        public final String SIGINGETGOLDRANKING = DepponConst + "app/getLessonUrl2";
        public final String SINGINGOLDRANKING = DepponConst + "ek/api/driver/viewCount";
        public final String DEPPONGETIDENTITYLIST = DepponTaskConst + "api/role";
        public final String DEPPONCHANGEIDENTITYLOGIN = DepponTaskConst + "api/role/";
        public final String BoHOST = "http://tutor.training-host.example:600/";
        public final String ENTERPRISESDK = "https://portal.logistics-corp.example/oauthLogin/enterpriseSDK";
        public final String OAUTHLOGINWAY = "http://portal.logistics-corp.example/oauthLogin/oauthLoginWay";
        public final String CREATETOKEN = "https://points.logistics-corp.example/cims/expressclass2/createToken.action";
        public final String QUERYTODAYREWARD = "http://points.logistics-corp.example/cims/expressclass2/queryTodayReward.action";

        public final String DASHBOARD =  "http://portal.logistics-corp.example/home/dashboard";//获取首页工作台数据
        public final String GETQoUSERINFO =  "http://portal.logistics-corp.example/functionMove/getOaUserInfo";//获取用户身份信息

    }

    /**
     * These two bases must be declared before urio: static fields initialise in textual order, and
     * a URIO built earlier would prefix every relative URL with "null".
     */
    private static String DepponConst = "http://lesson.training-host.example:88/";
    private static String DepponTaskConst = "http://lesson.training-host.example:300/";
    /**
     * Replaced, not mutated, by the reset methods; anyone holding the old instance or a copied URL
     * keeps the old values.
     */
    public static URIO urio = new URIO();
    public static final String bmsToken = "bmsToken";

    // Rebuilds all URLs on the new base
    public static void resetConst(String base) {
        // A slash is always appended, so pass base without one: resetConst("B") makes AppMystudy
        // "B/app/mystudy".
        DepponConst = base + "/";
        // A new URIO is required because the old one's fields were fixed at construction; it also
        // picks up the current task base unchanged.
        urio = new URIO();
    }

    // Rebuilds all URLs on the new task base
    public static void resetTaskConst(String base) {
        // Same slash rule as resetConst; the rebuilt URIO keeps the current course base.
        DepponTaskConst = base + "/";
        urio = new URIO();
    }

    /**
     * Sends a GET with no parameters; a reply that cannot be parsed as a JSON object makes it
     * print the error and return null.
     */
    public static JSONObject getAuthLoginWay() {
        String result = HttpPostUtile.GetResultForGet(
        		urio.OAUTHLOGINWAY, null);
        try {
            JSONObject authLoginJson = new JSONObject(result);
            return authLoginJson;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Posts code as a form field and returns the parsed reply, or null under the same failure rule
     * as getAuthLoginWay.
     */
    public static JSONObject enterpriseWWSDK(String code) {
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("code", code));
        String result = HttpPostUtile.GetResultForPost(urio.ENTERPRISESDK,
                parameters);
        try {
            JSONObject enterpriseJson = new JSONObject(result);
            return enterpriseJson;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The wrapper is created inside the try, so any failure, including a non-200 reply lacking
     * msg, returns null rather than a failed wrapper.
     */
    public static BaseDepponInfo<String> BaseHttpDepponString(String url,
                                                              List<NameValuePair> parameters) {
        String result = HttpPostUtile.GetResultForGet(url, parameters);
        try {
            BaseDepponInfo<String> info = new BaseDepponInfo<String>();
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            info.setCode(code);
            if (code == 200) {
                info.setSuccess(true);
                info.setResult(jsonObject.getString("result"));
            } else {
                info.setSuccess(false);
                info.setMsg(jsonObject.getString("msg"));
            }
            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Follows the same null-on-failure rule as BaseHttpDepponString; on code 200 the result field
     * is read as text and Gson turns it into a list through a TypeToken, needed because a Class
     * object cannot carry the element type.
     */
    public static BaseDepponInfo<List<ShowQaDialogInfo>> getQaDialogInfo(
            String url, List<NameValuePair> parameters) {

        String result = HttpPostUtile.GetResultForGet(url, parameters);
        try {
            BaseDepponInfo<List<ShowQaDialogInfo>> info = new BaseDepponInfo<List<ShowQaDialogInfo>>();
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            info.setCode(code);
            if (code == 200) {
                info.setSuccess(true);
                Gson gson = new Gson();
                String resultArray = jsonObject.getString("result");
                List<ShowQaDialogInfo> showQaDialogInfos = gson.fromJson(resultArray, new TypeToken<List<ShowQaDialogInfo>>() {
                }.getType());
                info.setResult(showQaDialogInfos);
            } else {
                info.setSuccess(false);
                info.setMsg(jsonObject.getString("msg"));
            }
            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * The wrapper is created with success false before the try, so a reply that cannot be parsed
     * still returns it, with code left unset if parsing failed before code was read. For code 200
     * the result text is converted by Gson into cls; for any other code only msg is copied.
     */
    public static <T> BaseDepponInfo<T> BaseHttpDepponJson(String url,
                                                           List<NameValuePair> parameters, Class<T> cls) {
        String result = HttpPostUtile.GetResultForGet(url, parameters);
        BaseDepponInfo<T> info = new BaseDepponInfo<T>();
        info.setSuccess(false);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            // Code is stored before branching, so a failed call still exposes the server's code,
            // such as 401, even if msg is absent.
            info.setCode(code);
            if (code == 200) {

                info.setSuccess(true);
                Gson gson = new Gson();
                String resultArray = jsonObject.getString("result");
                info.setResult(gson.fromJson(resultArray, cls));
            } else {
                info.setMsg(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Identical to BaseHttpDepponJson except that the payload is read from the key named by
     * dataName, such as "data", instead of result.
     */
    public static <T> BaseDepponInfo<T> BaseHttpDepponJsonForDataName(String url,
                                                                      List<NameValuePair> parameters, String dataName, Class<T> cls) {
        String result = HttpPostUtile.GetResultForGet(url, parameters);
        BaseDepponInfo<T> info = new BaseDepponInfo<T>();
        info.setSuccess(false);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            info.setCode(code);
            if (code == 200) {

                info.setSuccess(true);
                Gson gson = new Gson();
                String resultArray = jsonObject.getString(dataName);
                info.setResult(gson.fromJson(resultArray, cls));
            } else {
                info.setMsg(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Requires result to be a JSON array of objects; each element is converted separately, so a
     * result holding two objects gives a list of two and an empty array gives an empty list.
     */
    public static <T> BaseDepponInfo<List<T>> BaseHttpDepponJsonArry(String url,
                                                                     List<NameValuePair> parameters, Class<T> cls) {
        String result = HttpPostUtile.GetResultForGet(url, parameters);
        BaseDepponInfo<List<T>> info = new BaseDepponInfo<List<T>>();
        info.setSuccess(false);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            info.setCode(code);
            if (code == 200) {
                info.setSuccess(true);
                // The has() check is needed because getString on a missing key throws and would
                // abort the parse before result is set.
                if (jsonObject.has("moreUrl")) {
                    info.setMoreUrl(jsonObject.getString("moreUrl"));
                }
                Gson gson = new Gson();
                JSONArray resultArray = jsonObject.getJSONArray("result");
                List<T> array = new ArrayList<T>();
                for (int i = 0; i < resultArray.length(); i++) {
                    T entity = gson.fromJson(resultArray.getJSONObject(i)
                            .toString(), cls);
                    array.add(entity);
                }
                info.setResult(array);
            } else {
                info.setMsg(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Same parsing as the URL overload, but on a body the caller already holds, with no network
     * call.
     */
    public static <T> BaseDepponInfo<List<T>> BaseHttpDepponJsonArry(String result,
                                                                     Class<T> cls) {
        BaseDepponInfo<List<T>> info = new BaseDepponInfo<List<T>>();
        info.setSuccess(false);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            info.setCode(code);
            if (code == 200) {
                info.setSuccess(true);
                if (jsonObject.has("moreUrl")) {
                    info.setMoreUrl(jsonObject.getString("moreUrl"));
                }
                Gson gson = new Gson();
                JSONArray resultArray = jsonObject.getJSONArray("result");
                List<T> array = new ArrayList<T>();
                for (int i = 0; i < resultArray.length(); i++) {
                    T entity = gson.fromJson(resultArray.getJSONObject(i)
                            .toString(), cls);
                    array.add(entity);
                }
                info.setResult(array);
            } else {
                info.setMsg(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * POST counterpart of BaseHttpDepponJson, with the same parsing and failure rules.
     */
    public static <T> BaseDepponInfo<T> BaseHttpDepponJsonPost(String url,
                                                               List<NameValuePair> parameters, Class<T> cls) {
        String result = HttpPostUtile.GetResultForPost(url, parameters);
        BaseDepponInfo<T> info = new BaseDepponInfo<T>();
        info.setSuccess(false);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            info.setCode(code);
            if (code == 200) {

                info.setSuccess(true);
                Gson gson = new Gson();
                String resultArray = jsonObject.getString("result");
                info.setResult(gson.fromJson(resultArray, cls));
            } else {
                info.setMsg(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * POST counterpart of the URL-based BaseHttpDepponJsonArry, with the same array and moreUrl
     * handling.
     */
    public static <T> BaseDepponInfo<List<T>> BaseHttpDepponJsonArryPost(
            String url, List<NameValuePair> parameters, Class<T> cls) {
        String result = HttpPostUtile.GetResultForPost(url, parameters);
        BaseDepponInfo<List<T>> info = new BaseDepponInfo<List<T>>();
        info.setSuccess(false);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            info.setCode(code);
            if (code == 200) {
                info.setSuccess(true);
                if (jsonObject.has("moreUrl")) {
                    info.setMoreUrl(jsonObject.getString("moreUrl"));
                }
                Gson gson = new Gson();
                JSONArray resultArray = jsonObject.getJSONArray("result");
                List<T> array = new ArrayList<T>();
                for (int i = 0; i < resultArray.length(); i++) {
                    T entity = gson.fromJson(resultArray.getJSONObject(i)
                            .toString(), cls);
                    array.add(entity);
                }
                info.setResult(array);
            } else {
                info.setMsg(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

}
