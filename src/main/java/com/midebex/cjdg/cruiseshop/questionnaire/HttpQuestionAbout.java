/*
 * Fetches the two questionnaire lists over blocking GET requests, each sending the user's access
 * token to its own endpoint. The JSON array in a successful response is mapped element by element
 * into QuestionInvoidInfo objects, with the same field mapping in both methods, so a new field has
 * to be added to both. A successful response with an empty array yields an empty list; an
 * unsuccessful response or a JSONException yields null, which the fragments treat as a failed load
 * and keep their old rows. Callers are the two AsyncTasks, which run these calls off the main
 * thread.
 */
package com.midebex.cjdg.cruiseshop.questionnaire;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HttpQuestionAbout {
    /**
     * Feeds TaskGetQuestionResult and so FragmentQuestionInvolved.
     */
    public static List<QuestionInvoidInfo> getQuestionBeenInvoid() {

        List<NameValuePair> paramAr = new ArrayList<NameValuePair>();
        // Dereferences the current user directly, so a user must already be set in UserManager.
        paramAr.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

        // Blocks until the server answers; call only from a background thread, as the task's
        // doInBackground does.
        String result = HttpPostUtile.GetResultForGet(MyConst.URI.CruiseShop.GETQUESTIONBEENINVOID, paramAr);
        try {
            JSonDecode jsonDecode = new JSonDecode(result);

            // An unsuccessful response skips parsing and falls through to return null.
            if (jsonDecode.isSuccess()) {
                List<QuestionInvoidInfo> list = new ArrayList<>();
                MyJSONArray array = jsonDecode.getArray();
                // Three array elements produce three items in the same order; zero elements return
                // an empty, non-null list.
                for (int i = 0; i < array.length(); i++) {
                    MyJSONObject obj = array.getJSONObject(i);
                    QuestionInvoidInfo item = new QuestionInvoidInfo();
                    item.setAppId(obj.getString("appId"));
                    // collectNum and status are read as ints, the rest as strings;
                    // isSearchMobileReport stays a string because the adapters compare it with
                    // "0".
                    item.setCollectNum(obj.getInt("collectNum"));
                    item.setDetailUrl(obj.getString("detailUrl"));
                    item.setEndTime(obj.getString("endTime"));
                    item.setEndWrittenTime(obj.getString("endWrittenTime"));
                    item.setStartWrittenTime(obj.getString("startWrittenTime"));
                    item.setStatus(obj.getInt("status"));
                    item.setStatusName(obj.getString("statusName"));
                    item.setTitle(obj.getString("title"));
                    item.setUserId(obj.getString("userId"));
                    item.setUserProjectId(obj.getString("userProjectId"));
                    item.setIsSearchMobileReport(obj.getString("isSearchMobileReport"));
                    item.setMobileReportUrl(obj.getString("mobileReportUrl"));
                    list.add(item);
                }
                return list;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null is the single failure signal for both the unsuccessful and the exception paths.
        return null;
    }

    /**
     * Same request and parsing as getQuestionBeenInvoid against a different endpoint; feeds
     * TaskGetBeQuestionResult and so FragmentQuestionNotInvolve.
     */
    public static List<QuestionInvoidInfo> getQuestionBeInvoid() {
        List<NameValuePair> paramAr = new ArrayList<NameValuePair>();
        paramAr.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String result = HttpPostUtile.GetResultForGet(MyConst.URI.CruiseShop.GETQUESTIONBEINVOID, paramAr);
        try {
            JSonDecode jsonDecode = new JSonDecode(result);
            // Unsuccessful responses return null, not an empty list.
            if (jsonDecode.isSuccess()) {
                List<QuestionInvoidInfo> list = new ArrayList<>();
                MyJSONArray array = jsonDecode.getArray();
                for (int i = 0; i < array.length(); i++) {
                    MyJSONObject obj = array.getJSONObject(i);
                    QuestionInvoidInfo item = new QuestionInvoidInfo();
                    item.setAppId(obj.getString("appId"));
                    item.setCollectNum(obj.getInt("collectNum"));
                    item.setDetailUrl(obj.getString("detailUrl"));
                    item.setEndTime(obj.getString("endTime"));
                    item.setEndWrittenTime(obj.getString("endWrittenTime"));
                    item.setStartWrittenTime(obj.getString("startWrittenTime"));
                    item.setStatus(obj.getInt("status"));
                    item.setStatusName(obj.getString("statusName"));
                    item.setTitle(obj.getString("title"));
                    item.setUserId(obj.getString("userId"));
                    item.setUserProjectId(obj.getString("userProjectId"));
                    item.setIsSearchMobileReport(obj.getString("isSearchMobileReport"));
                    item.setMobileReportUrl(obj.getString("mobileReportUrl"));
                    list.add(item);
                }
                // Reached only on success, so an empty list here means the server sent no rows.
                return list;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
