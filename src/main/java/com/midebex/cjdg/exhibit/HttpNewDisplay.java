/*
 * Static helpers that turn the caller's arguments into a fresh string-to-string parameter map for
 * exhibit shop and task requests and hand it to ApiUtil, along with the activity, the expected
 * response class and the callback. Numbers are turned into text by appending them to an empty
 * string. The page size is fixed at "10" in every method except displayTaskRequest, which takes
 * rows from the caller. Most methods call getRequestData with one full URI. isUploadExhibitSearch
 * uses getData with a base and a path, and shopFoc uses postData. Nothing is returned, so results
 * reach the caller only through IResponseCall, and no state is shared between calls.
 */
package com.midebex.cjdg.exhibit;

import android.text.TextUtils;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.IResponseCall;

import java.util.HashMap;
import java.util.Map;

public class HttpNewDisplay {


    /**
     * 展示商列表
     *
     * @param context
     */
    public static <T> void displayShopRequest(BaseActivity context, String fromto, int page, Class<T> clazz, IResponseCall<T> iResponseCall) {
        Map<String, String> params = new HashMap<String, String>();
        // HashMap accepts null values, so a null fromto is put in the map as is and not checked
        // here.
        params.put("shopName", fromto);
        // 第几页
        params.put("page", page + "");
        // The page size is fixed, so callers can only choose which page to fetch.
        params.put("rows", "10");
        ApiUtil.getRequestData(MyConst.URI.exhibit.SEARCHDISPLAYSHOPRESULT, params, context, clazz, iResponseCall);
    }

    /**
     * 展示商列表 带参数searchFlag和displayTaskId
     * @param searchFlag 搜索标志位   1 左侧关注列表输入框搜索                                    2 右侧任务已绑定列表输入框搜索                                    3 检索重点关注或全部点击搜索图标
     * @param displayTaskId 左侧点击的任务id
     */
    public static <T> void displayShopRequestContainTaskId(BaseActivity context, String fromto, int searchFlag,String displayTaskId ,int page, Class<T> clazz, IResponseCall<T> iResponseCall) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("shopName", fromto);
        // 第几页
        params.put("page", page + "");
        // When displayTaskId is null or empty the key is left out, and the request matches
        // displayShopRequest except for searchFlag. Appending "" to a String does not change it.
        if(!TextUtils.isEmpty(displayTaskId)) {
            params.put("displayTaskId", displayTaskId+"");
        }
        // searchFlag is sent as its decimal text, for example 2 becomes "2". The range 1 to 3
        // given in the Javadoc is not checked.
        params.put("searchFlag", searchFlag+"");
        params.put("rows", "10");
        ApiUtil.getRequestData(MyConst.URI.exhibit.SEARCHDISPLAYSHOPRESULT, params, context, clazz, iResponseCall);
    }
    /**
     * 展示任务列表
     *
     */
    public static <T> void displayTaskRequest(BaseActivity context, String keywordType, int page, int rows, boolean menuType, Class<T> clazz, IResponseCall<T> iResponseCall) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("taskName", keywordType);
        // 第几页
        params.put("page", page + "");
        // Unlike the other list requests, the page size comes from the caller, for example rows 20
        // is sent as "20".
        params.put("rows", rows + "");
        ApiUtil.getRequestData(MyConst.URI.exhibit.SEARCHDISPLAYTASKRESULT, params, context, clazz, iResponseCall);
    }

    /**
     * 绑定的展示商
     *
     */
    public static <T> void displayTaskSearchShopList(BaseActivity context, int taskId, int page, boolean menuType, Class<T> clazz, IResponseCall<T> iResponseCall) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("displayTaskId", taskId + "");
        // 第几页
        params.put("page", page + "");
        params.put("rows", "10");
        // The endpoint is built by joining MyConst.BASEEXHIBIT with a fixed path, rather than
        // taken from a MyConst.URI constant.
        ApiUtil.getRequestData(MyConst.BASEEXHIBIT + "display/task/shop/getTaskToShopList", params, context, clazz, iResponseCall);
    }

    /**
     * 已绑定的任务
     * @param context
     * @param shopId
     * @param page
     * @param menuType
     * @param clazz
     * @param iResponseCall
     * @param <T>
     */
    public static <T> void displayShopSearchTaskList(BaseActivity context, long shopId, int page, boolean menuType, Class<T> clazz, IResponseCall<T> iResponseCall) {
        Map<String, String> params = new HashMap<String, String>();
        // The long id is sent as plain decimal text, for example 1024L becomes "1024".
        params.put("shopId", shopId + "");
        // 第几页
        params.put("page", page + "");
        params.put("rows", "10");
        ApiUtil.getRequestData(MyConst.BASEEXHIBIT + "display/task/getShopToTaskList", params, context, clazz, iResponseCall);
    }
    /**
     * 绑定展示任务的搜索列表
     */
    public static <T> void isUploadExhibitSearch(BaseActivity context, String taskName, int page, Class<T> clazz, IResponseCall<T> iResponseCall) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("rows", "10");
        params.put("page", page+"");
        params.put("param", "2");
        params.put("taskName", taskName);
        // getData takes the base and the relative path as separate arguments, unlike the
        // getRequestData calls above, which take one joined address.
        ApiUtil.getData(MyConst.BASEEXHIBIT, "display/task/app/list", params, context, clazz, iResponseCall);
    }

    /**
     * 展示商关注接口
     * @param shopId
     * @param isFollow
     * @param context
     * @param clazz
     * @param iResponseCall
     * @param <T>
     */
    public static <T> void shopFoc(String shopId ,int isFollow, BaseActivity context, Class<T> clazz, IResponseCall<T> iResponseCall) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("rows", "10");
        // isFollow is sent as its decimal text.
        params.put("isFollow", isFollow+"");
        params.put("shopId", shopId);
        // This is the only helper here that goes through ApiUtil.postData.
        ApiUtil.postData(MyConst.BASEEXHIBIT, "display/shop/update", params, context, clazz, iResponseCall);
    }
}
