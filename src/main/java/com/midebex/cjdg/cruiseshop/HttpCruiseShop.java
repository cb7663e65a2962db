/*
 * Wraps a set of shop-task, invitation and report HTTP endpoints as static calls. Each method
 * builds a NameValuePair list that begins with the current user's access token from UserManager,
 * posts it through HttpPostUtile to a URI.CruiseShop address, and turns the response text into
 * info beans. The text is wrapped in JSonDecode first. Most methods parse only when its code is
 * 102; a few test isSuccess() instead. Parsing is either field-by-field reads through MyJSONObject
 * and MyJSONArray, or a Gson mapping onto a response bean whose getDataObject() is returned. The
 * class holds no fields, and on a non-matching code or a caught exception its methods return null
 * or false.
 */
package com.midebex.cjdg.cruiseshop;

import android.text.TextUtils;

import static com.midebex.cjdg.MyConst.URI;
import com.midebex.cjdg.callback.IServiceSubmitError;
import com.midebex.cjdg.info.AddCruiseShopQUEInfo;
import com.midebex.cjdg.info.CompleOrCloseInfo;
import com.midebex.cjdg.info.CruiseInviterBean;
import com.midebex.cjdg.info.CruiseInviterResponseBean;
import com.midebex.cjdg.info.CruiseRequestEntity;
import com.midebex.cjdg.info.CruiseRequestInfo;
import com.midebex.cjdg.info.CruiseRequestResponse;
import com.midebex.cjdg.info.CruiseRequestUserResponseBean;
import com.midebex.cjdg.info.CruiseRequestedShopBean;
import com.midebex.cjdg.info.CruiseShopCreateQEInfo;
import com.midebex.cjdg.info.CruiseShopDetailInfo;
import com.midebex.cjdg.info.CruiseShopHistoryBean;
import com.midebex.cjdg.info.CruiseShopHistoryResponseBean;
import com.midebex.cjdg.info.CruiseShopInfor;
import com.midebex.cjdg.info.CruiseShopPlanUrl;
import com.midebex.cjdg.info.CruiseShopPlanUrlResponse;
import com.midebex.cjdg.info.CruiseShopQes;
import com.midebex.cjdg.info.CruiseShopReportItemBean;
import com.midebex.cjdg.info.CruiseShopReportObjectBean;
import com.midebex.cjdg.info.CruiseShopReportQueryRequestEntity;
import com.midebex.cjdg.info.CruiseShopReportResponseBean;
import com.midebex.cjdg.info.CruiseShopUserBean;
import com.midebex.cjdg.info.CruiseShopUserObjectBean;
import com.midebex.cjdg.info.CruiseShopUserResponseBean;
import com.midebex.cjdg.info.LBSShopInfo;
import com.midebex.cjdg.info.LocationInfo;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.ShopCruiseItemInfo;
import com.midebex.cjdg.info.ShopInfoBean2;
import com.midebex.cjdg.info.ShopPersonInfo;
import com.midebex.cjdg.info.TtSceneTaskFeedback;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A holder of static request methods. Each call waits for HttpPostUtile to return the response
 * text before parsing it. Each reads UserManager.getUser() when it is called, so UserManager must
 * already hold a user before any method here is used.
 */
public class HttpCruiseShop {
    /**
     * Fetches one page of shops, each with its grouped tasks, for the given status. For every shop
     * entry it reads count, shopName and shopId, then builds a ShopCruiseItemInfo for each element
     * of the nested list, including the deadline-derived overdue flag and the newest feedback.
     * Returns the list, possibly empty, only when the code is 102. Any other code, or an exception
     * during parsing, gives null and discards the shops already parsed.
     */
    public static List<CruiseShopInfor> getCruiseShopCount(String status, int page) {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("status", status));
        // page is sent as text, while rows is fixed at 20, so page counts batches of 20 requested
        // rows.
        list.add(new NameValuePair("page", page + ""));
        list.add(new NameValuePair("rows", 20 + ""));
        // The response text is decoded inside the try, so a failure while decoding it also ends in
        // the catch and the null return.
        String data = HttpPostUtile.GetResult(URI.CruiseShop.GETSHOPGROUPBYCOUNT, list);

        try {
            JSonDecode jSonDecode = new JSonDecode(data);
            // The list is created before the code check but returned only inside it, so a non-102
            // reply yields null rather than an empty list.
            List<CruiseShopInfor> object = new ArrayList<CruiseShopInfor>();
            if (jSonDecode.getCode() == 102) {
                MyJSONArray jsonArray = jSonDecode.getArray();
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    MyJSONObject jsonObject = jsonArray.getJSONObject(i);
                    String count = jsonObject.getString("count");
                    String shopName = jsonObject.getString("shopName");
                    String shopId = jsonObject.getString("shopId");
                    // Each shop carries its tasks under list; a shop whose array is empty is still
                    // added, with empty task lists.
                    MyJSONArray list1 = jsonObject.getJSONArray("list");
                    int length2 = list1.length();
                    List<ShopCruiseItemInfo> cruiseItems = new ArrayList<ShopCruiseItemInfo>();
                    List<ShopCruiseItemInfo> heads = new ArrayList<ShopCruiseItemInfo>();
                    for (int j = 0; j < length2; j++) {
                        MyJSONObject jsonObject1 = list1.getJSONObject(j);
                        long createTime = jsonObject1.getTime("createTime");
                        String taskDesc = jsonObject1.getString("taskDesc");
                        String taskId = jsonObject1.getString("taskId");
                        String typeName = jsonObject1.getString("typeName");
                        String isClose = jsonObject1.getString("isClose");
                        String taskState = jsonObject1.getString("taskState");
                        String type = jsonObject1.getString("type");
                        long updateTime = jsonObject1.getTime("updateTime");
                        ShopCruiseItemInfo shopCruiseItemInfo = new ShopCruiseItemInfo();
                        shopCruiseItemInfo.setCreateTime(createTime);
                        shopCruiseItemInfo.setType(type);
                        shopCruiseItemInfo.setTaskDesc(taskDesc);
                        shopCruiseItemInfo.setTaskId(taskId);
                        shopCruiseItemInfo.setTypeName(typeName);
                        shopCruiseItemInfo.setIsClose(isClose);
                        shopCruiseItemInfo.setUpdateTime(updateTime);
                        shopCruiseItemInfo.setTaskState(taskState);

                        // getJSONObject2 serves as the presence test, and only a non-null result
                        // leads to reading feedbackDeadline's time as a long. That value is
                        // compared with System.currentTimeMillis(), so it is handled as epoch
                        // milliseconds. A deadline of now minus 5000 sets isOverdue to "1"; a
                        // future deadline leaves isOverdue unset here.
                        if(jsonObject1.getJSONObject2("feedbackDeadline")!=null){
                            long oo = jsonObject1.getJSONObject("feedbackDeadline").getLong("time");
                            shopCruiseItemInfo.setFeedbackDeadline(oo);
                            if(oo<System.currentTimeMillis()){
                                shopCruiseItemInfo.setIsOverdue("1");
                            }

                        }

                        // newFeedBack is read with no presence test in this method. An exception
                        // from it or from any of its fields reaches the catch below, and the whole
                        // page then comes back as null.
                        MyJSONObject json = jsonObject1.getJSONObject("newFeedBack");
                        TtSceneTaskFeedback ttSceneTaskFeedback = new TtSceneTaskFeedback();
                        ttSceneTaskFeedback.setFeedbackId(json.getString("feedbackId"));
                        ttSceneTaskFeedback.setTaskId(json.getString("taskId"));
                        ttSceneTaskFeedback.setFeedbackDesc(json.getString("feedbackDesc"));
                        ttSceneTaskFeedback.setCreater(json.getString("creater"));
                        ttSceneTaskFeedback.setCreateTime(json.getTime("createTime"));
                        ttSceneTaskFeedback.setFeedbackType(json.getString("feedbackType"));
                        ttSceneTaskFeedback.setSceneTaskPics(json.getString("sceneTaskPics"));
                        ttSceneTaskFeedback.setCreaterName(json.getString("createrName"));
                        ttSceneTaskFeedback.setCreaterHeadPic(json.getString("createrHeadPic"));
                        // count is the one numeric field of the feedback and is read with getInt,
                        // unlike the string fields around it.
                        ttSceneTaskFeedback.setCount(json.getInt("count"));
                        shopCruiseItemInfo.setNewFeedBack(ttSceneTaskFeedback);
                        // The same item object goes into both lists, so heads and cruiseItems
                        // share instances, and a change made through one list shows in the other.
                        cruiseItems.add(shopCruiseItemInfo);
                        heads.add(shopCruiseItemInfo);

                    }
                    CruiseShopInfor cruiseShopInfor = new CruiseShopInfor();
                    cruiseShopInfor.setCount(count);
                    cruiseShopInfor.setShopId(shopId);
                    cruiseShopInfor.setShopName(shopName);
                    // heads holds every task of the shop, in the same order as cruiseItems.
                    cruiseShopInfor.setHeadFirstList(heads);

                    cruiseShopInfor.setCruiseItemInfoList(cruiseItems);
                    object.add(cruiseShopInfor);
                }
                return object;
            }
        } catch (Exception e) {
            // Exceptions are only printed, so callers get null and cannot tell a failed request or
            // parse from a non-102 reply.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据门店和状态查询门店任务列表
     */
    public static List<ShopCruiseItemInfo> getCruiseShopQUEItem(String status, String shopId, int page) {
        // Requests one page of 20 rows of the given shop's tasks, filtered by status, and maps
        // each entry to a ShopCruiseItemInfo without feedback details. Returns the list when the
        // code is 102, and null for any other code or on an exception.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("status", status));
        list.add(new NameValuePair("shopId", shopId));
        list.add(new NameValuePair("page", page + ""));
        list.add(new NameValuePair("rows", 20 + ""));
        String data = HttpPostUtile.GetResult(URI.CruiseShop.GETBYSHOPID, list);
        try {
            JSonDecode jSonDecode = new JSonDecode(data);
            List<ShopCruiseItemInfo> object = new ArrayList<ShopCruiseItemInfo>();
            if (jSonDecode.getCode() == 102) {
                MyJSONArray jsonArray = jSonDecode.getArray();
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    MyJSONObject jsonObject = jsonArray.getJSONObject(i);
                    long createTime = jsonObject.getTime("createTime");
                    long updateTime = jsonObject.getTime("updateTime");
                    String taskDesc = jsonObject.getString("taskDesc");
                    String taskId = jsonObject.getString("taskId");
                    String typeName = jsonObject.getString("typeName");
                    String isClose = jsonObject.getString("isClose");
                    String taskState = jsonObject.getString("taskState");
                    String type = jsonObject.getString("type");
                    // isOverdue comes from the server field here, and the feedbackDeadline check
                    // below can also set it.
                    String isOverdue = jsonObject.getString("isOverdue");
                    ShopCruiseItemInfo shopCruiseItemInfo = new ShopCruiseItemInfo();
                    shopCruiseItemInfo.setTaskState(taskState);

                    // Same deadline rule as in getCruiseShopCount: a feedbackDeadline that is
                    // present and whose time is earlier than System.currentTimeMillis() sets
                    // isOverdue to "1".
                    if(jsonObject.getJSONObject2("feedbackDeadline")!=null){
                        long oo = jsonObject.getJSONObject("feedbackDeadline").getLong("time");
                        shopCruiseItemInfo.setFeedbackDeadline(oo);
                        if(oo<System.currentTimeMillis()){
                            shopCruiseItemInfo.setIsOverdue("1");
                        }

                    }
                    shopCruiseItemInfo.setIsClose(isClose);
                    shopCruiseItemInfo.setIsOverdue(isOverdue);
                    shopCruiseItemInfo.setCreateTime(createTime);
                    shopCruiseItemInfo.setTaskDesc(taskDesc);
                    shopCruiseItemInfo.setTaskId(taskId);
                    shopCruiseItemInfo.setTypeName(typeName);
                    shopCruiseItemInfo.setUpdateTime(updateTime);
                    shopCruiseItemInfo.setType(type);
                    object.add(shopCruiseItemInfo);
                }
                return object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the same request as getCruiseShopQUEItem to the same GETBYSHOPID address, with an
     * extra isShop parameter, and also attaches the newest feedback when an entry carries one.
     * Returns the list, empty if the array is, on code 102, and null for any other code or on an
     * exception.
     */
    public static List<ShopCruiseItemInfo> getCruiseShopQUEItem2(String status, String shopId, int page, String isShop) {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("status", status));
        list.add(new NameValuePair("shopId", shopId));
        list.add(new NameValuePair("page", page + ""));
        list.add(new NameValuePair("rows", 20 + ""));
        // isShop is the only parameter that sets this request apart from getCruiseShopQUEItem's,
        // and it is passed on unchanged.
        list.add(new NameValuePair("isShop", isShop));
        String data = HttpPostUtile.GetResult(URI.CruiseShop.GETBYSHOPID, list);
        try {
            JSonDecode jSonDecode = new JSonDecode(data);
            List<ShopCruiseItemInfo> object = new ArrayList<ShopCruiseItemInfo>();
            if (jSonDecode.getCode() == 102) {
                MyJSONArray jsonArray = jSonDecode.getArray();
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    MyJSONObject jsonObject = jsonArray.getJSONObject(i);
                    long createTime = jsonObject.getTime("createTime");
                    long updateTime = jsonObject.getTime("updateTime");
                    String taskDesc = jsonObject.getString("taskDesc");
                    String taskId = jsonObject.getString("taskId");
                    String typeName = jsonObject.getString("typeName");
                    String isClose = jsonObject.getString("isClose");
                    String taskState = jsonObject.getString("taskState");
                    String type = jsonObject.getString("type");
                    String isOverdue = jsonObject.getString("isOverdue");
                    ShopCruiseItemInfo shopCruiseItemInfo = new ShopCruiseItemInfo();
                    shopCruiseItemInfo.setTaskState(taskState);
                    shopCruiseItemInfo.setIsClose(isClose);
                    if(jsonObject.getJSONObject2("feedbackDeadline")!=null){
                        long oo = jsonObject.getJSONObject("feedbackDeadline").getLong("time");
                        shopCruiseItemInfo.setFeedbackDeadline(oo);
                        if(oo<System.currentTimeMillis()){
                            shopCruiseItemInfo.setIsOverdue("1");
                        }

                    }
                    shopCruiseItemInfo.setCreateTime(createTime);
                    shopCruiseItemInfo.setTaskDesc(taskDesc);
                    shopCruiseItemInfo.setTaskId(taskId);
                    shopCruiseItemInfo.setTypeName(typeName);
                    shopCruiseItemInfo.setUpdateTime(updateTime);
                    shopCruiseItemInfo.setType(type);
                    shopCruiseItemInfo.setIsOverdue(isOverdue);
                    MyJSONObject myJSONObject = jsonObject.getJSONObject("newFeedBack");
                    // When getJSONObject yields null, the item is still added, only without a
                    // feedback, so callers of this method must allow getNewFeedBack() to be null.
                    if(myJSONObject!=null){
                        TtSceneTaskFeedback ttSceneTaskFeedback = new TtSceneTaskFeedback();
                        ttSceneTaskFeedback.setFeedbackId(myJSONObject.getString("feedbackId"));
                        ttSceneTaskFeedback.setTaskId(myJSONObject.getString("taskId"));
                        ttSceneTaskFeedback.setFeedbackDesc(myJSONObject.getString("feedbackDesc"));
                        ttSceneTaskFeedback.setCreater(myJSONObject.getString("creater"));
                        ttSceneTaskFeedback.setCreateTime(myJSONObject.getTime("createTime"));
                        ttSceneTaskFeedback.setFeedbackType(myJSONObject.getString("feedbackType"));
                        ttSceneTaskFeedback.setSceneTaskPics(myJSONObject.getString("sceneTaskPics"));
                        ttSceneTaskFeedback.setCreaterName(myJSONObject.getString("createrName"));
                        ttSceneTaskFeedback.setCreaterHeadPic(myJSONObject.getString("createrHeadPic"));
                        // count is read with getInt, while every other feedback field is read as a
                        // string or a time.
                        ttSceneTaskFeedback.setCount(myJSONObject.getInt("count"));

                        shopCruiseItemInfo.setNewFeedBack(ttSceneTaskFeedback);
                    }
                    object.add(shopCruiseItemInfo);
                }
                return object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 添加问题
     */
    public static String createQUE(CruiseShopCreateQEInfo creatInfo) {
        // Posts a new task built from creatInfo and returns the taskId taken from the reply, or
        // null for a non-102 code or on an exception. Every field is sent as given, with outSider
        // under the key held in CruiseCode.outSider.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("assignShop", creatInfo.getAssignShop()));
        list.add(new NameValuePair("assignUser", creatInfo.getAssignUser()));
        list.add(new NameValuePair("taskDesc", creatInfo.getTaskDesc()));
        list.add(new NameValuePair("picUrls", creatInfo.getPicUrls()));
        list.add(new NameValuePair("typeIds", creatInfo.getTypeIds()));
        list.add(new NameValuePair("video", creatInfo.getVideo()));
        list.add(new NameValuePair(CruiseCode.outSider, creatInfo.getOutSider()));
        String data = HttpPostUtile.GetResult(URI.CruiseShop.CREATE, list);
        try {
            JSonDecode jSonDecode = new JSonDecode(data);

            if (jSonDecode.getCode() == 102) {
                // The new id is read from the reply's object form, not the array form used by the
                // list calls.
                MyJSONObject object = jSonDecode.getObject();
                return object.getString("taskId");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取门店人员
     */
    public static List<ShopPersonInfo> getShopPersonList(String storeid, int page) {
        // Lists one page of 20 rows of staff for the given store and copies five string fields per
        // entry into ShopPersonInfo. The request key here is storeid, while the task calls use
        // shopId.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("storeid", storeid));
        list.add(new NameValuePair("page", page + ""));
        list.add(new NameValuePair("rows", 20 + ""));
        String data = HttpPostUtile.GetResult(URI.CruiseShop.GETSTOREUSERLIST, list);

        try {
            JSonDecode jSonDecode = new JSonDecode(data);
            List<ShopPersonInfo> object = new ArrayList<ShopPersonInfo>();

            if (jSonDecode.getCode() == 102) {
                MyJSONArray array = jSonDecode.getArray();
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    MyJSONObject jsonObject = array.getJSONObject(i);
                    String sysUsername = jsonObject.getString("sysUsername");
                    String postName = jsonObject.getString("postName");
                    String sysUserId = jsonObject.getString("sysUserId");
                    String userPost = jsonObject.getString("userPost");
                    String belongOrgId = jsonObject.getString("belongOrgId");
                    ShopPersonInfo shopPersonInfo = new ShopPersonInfo();
                    shopPersonInfo.setBelongOrgId(belongOrgId);
                    shopPersonInfo.setPostName(postName);
                    shopPersonInfo.setSysUserName(sysUsername);
                    shopPersonInfo.setSysUserId(sysUserId);
                    shopPersonInfo.setUserPost(userPost);
                    object.add(shopPersonInfo);
                }
                return object;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取问题分类
     */
    public static List<CruiseShopQes> getShopQUES() {
        // Loads the whole category list, with no paging parameters. It keeps the server's order
        // and turns each entry's typeName and typeId into a CruiseShopQes.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String data = HttpPostUtile.GetResult(URI.CruiseShop.GETCATEGORYLIST, list);
        try {
            JSonDecode jSonDecode = new JSonDecode(data);
            List<CruiseShopQes> object = new ArrayList<CruiseShopQes>();

            if (jSonDecode.getCode() == 102) {
                MyJSONArray array = jSonDecode.getArray();
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    MyJSONObject jsonObject = array.getJSONObject(i);
                    String queName = jsonObject.getString("typeName");
                    String queId = jsonObject.getString("typeId");
                    CruiseShopQes cruiseShopQes = new CruiseShopQes();
                    cruiseShopQes.setTypeId(queId);
                    cruiseShopQes.setTypeName(queName);
                    object.add(cruiseShopQes);
                }
                return object;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取附近的lbs门店列表
     */
    public static List<LBSShopInfo> getLBSshoplist(int page, LocationInfo locationInfo) {
        // Pages through shops near the given location at 30 rows per page, and sends the
        // location's shop name as the orgName filter. Success is judged by isSuccess() rather than
        // the 102 check. distance is kept as the server's text and is not converted.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("page", page + ""));
        list.add(new NameValuePair("rows", 30 + ""));
        list.add(new NameValuePair("lng", locationInfo.getLng()));
        list.add(new NameValuePair("lat", locationInfo.getLat()));
        list.add(new NameValuePair("orgName",locationInfo.getShopName()));
        String data = HttpPostUtile.GetResult(URI.CruiseShop.GETSYSORGLBSLIST, list);
        try {
            JSonDecode jSonDecode = new JSonDecode(data);
            if (jSonDecode.isSuccess()) {
                List<LBSShopInfo> lbsShopInfoList = new ArrayList<LBSShopInfo>();
                MyJSONArray array = jSonDecode.getArray();
                for (int i = 0; i < array.length(); i++) {
                    MyJSONObject myJSONObject = array.getJSONObject(i);
                    LBSShopInfo lbsShopInfo = new LBSShopInfo();
                    lbsShopInfo.setOrgName(myJSONObject.getString("orgName"));
                    lbsShopInfo.setSysOrgId(myJSONObject.getString("sysOrgId"));
                    lbsShopInfo.setDistance(myJSONObject.getString("distance"));
                    lbsShopInfo.setName(myJSONObject.getString("name"));
                    lbsShopInfo.setOrgLoc(myJSONObject.getString("orgLoc"));
                    lbsShopInfoList.add(lbsShopInfo);
                }
                return lbsShopInfoList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取问题详情
     */
    public static CruiseShopDetailInfo getQUEDetail(String taskId) {
        // Loads one task into a CruiseShopDetailInfo, with its assignee, creator, pictures,
        // outsiders and feedback history. Success is judged by isSuccess(). An exception while
        // reading any section discards everything read so far and returns null.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("taskId", taskId));
        String data = HttpPostUtile.GetResult(URI.CruiseShop.GETBYID, list);
        try {
            JSonDecode jSonDecode = new JSonDecode(data);
            if (jSonDecode.isSuccess()) {
                CruiseShopDetailInfo cruiseShopDetailInfo = new CruiseShopDetailInfo();
                MyJSONObject myJSONObject = jSonDecode.getObject();
                String assignShop = myJSONObject.getString("assignShop");
                String assignShopName = myJSONObject.getString("assignShopName");
                String assignUser = myJSONObject.getString("assignUser");
                String creater = myJSONObject.getString("creater");
                String taskDesc = myJSONObject.getString("taskDesc");
                // taskId1 is the id echoed back by the server, while the feedback entries below
                // are tagged with the taskId argument.
                String taskId1 = myJSONObject.getString("taskId");
                String typeIds = myJSONObject.getString("typeIds");
                String typeNames = myJSONObject.getString("typeNames");
                long createTime = myJSONObject.getTime("createTime");
                String isClose = myJSONObject.getString("isClose");
                String complateInstr = myJSONObject.getString(("complateInstr"));
                String cloesInstr = myJSONObject.getString("cloesInstr");
                String taskState = myJSONObject.getString("taskState");
                String recentFeedbackTime = myJSONObject.getString("recentFeedbackTime");
                cruiseShopDetailInfo.setTaskStateStr(myJSONObject.getString("taskStateStr"));
                // Deadline handling matches the list methods: a feedbackDeadline that is present
                // and earlier than the current time marks the detail overdue with "1".
                if(myJSONObject.getJSONObject2("feedbackDeadline")!=null){
                    long oo = myJSONObject.getJSONObject("feedbackDeadline").getLong("time");
                    cruiseShopDetailInfo.setFeedbackDeadline(oo);
                    if(oo<System.currentTimeMillis()){
                        cruiseShopDetailInfo.setIsOverdue("1");
                    }

                }
                cruiseShopDetailInfo.setCreaterHeadPic(myJSONObject.getString("createrHeadPic"));
                cruiseShopDetailInfo.setCreaterName(myJSONObject.getString("createrName"));
                cruiseShopDetailInfo.setCreaterNickName(myJSONObject.getString("createrNickName"));

                cruiseShopDetailInfo.setCurrentLoginId(myJSONObject.getString("currentLoginId"));

                cruiseShopDetailInfo.setAssignUserName(myJSONObject.getString("assignUserName"));
                cruiseShopDetailInfo.setAssignUser(myJSONObject.getString("assignUser"));
                cruiseShopDetailInfo.setAssignUserHeadPic(myJSONObject.getString("assignUserHeadPic"));
                cruiseShopDetailInfo.setAssignUserNickName(myJSONObject.getString("assignUserNickName"));
                cruiseShopDetailInfo.setAssignHeadPost(myJSONObject.getString("assignHeadPost"));
                cruiseShopDetailInfo.setAssignPostName(myJSONObject.getString("assignPostName"));

                // isClose becomes a boolean only for "0" and "1". Any other value, null included,
                // leaves the bean's default close state untouched.
                if ("0".equals(isClose)) {
                    cruiseShopDetailInfo.setClose(false);
                } else if ("1".equals(isClose)) {
                    cruiseShopDetailInfo.setClose(true);
                }

                // handle is true when the task is neither closed (isClose "1") nor in taskState
                // "3". For example, isClose "0" with taskState "2" gives true. isClose "0" with
                // taskState "3", or isClose "1" with any state, gives false. A null isClose or
                // taskState matches neither value, so handle then becomes true.
                if (!"1".equals(isClose) && !"3".equals(taskState)) {
                    if (!"1".equals(isClose) && !"3".equals(taskState)) {
                        cruiseShopDetailInfo.setHandle(true);
                    }
                }else {
                    cruiseShopDetailInfo.setHandle(false);
                }
                cruiseShopDetailInfo.setAssignShop(assignShop);
                cruiseShopDetailInfo.setAssignShopName(assignShopName);
                cruiseShopDetailInfo.setAssignUser(assignUser);
                cruiseShopDetailInfo.setCloesInstr(cloesInstr);
                cruiseShopDetailInfo.setCreater(creater);
                cruiseShopDetailInfo.setCreateTime(createTime);
                cruiseShopDetailInfo.setTypeIds(typeIds);
                cruiseShopDetailInfo.setTypeNames(typeNames);
                cruiseShopDetailInfo.setTaskState(taskState);
                cruiseShopDetailInfo.setComplateInstr(complateInstr);
                cruiseShopDetailInfo.setTaskDesc(taskDesc);
                cruiseShopDetailInfo.setTaskId(taskId1);
                cruiseShopDetailInfo.setRecentFeedbackTime(recentFeedbackTime);

                // Each picture entry adds its picUrl in order. Its video field is also set on the
                // detail on every pass, so the value kept is the last entry's, and with no entries
                // setVideo is never called.
                MyJSONArray sceneTaskPics2 = myJSONObject.getJSONArray("sceneTaskPics");
                List<String> persons = new ArrayList<String>();
                for (int i = 0; i < sceneTaskPics2.length(); i++) {
                    MyJSONObject sceneTaskPics2Object = sceneTaskPics2.getJSONObject(i);
                    persons.add(sceneTaskPics2Object.getString("picUrl"));
                    cruiseShopDetailInfo.setVideo(sceneTaskPics2.getJSONObject(i).getString("video"));
                }
                cruiseShopDetailInfo.setSceneTaskPics(persons);


                // Outsiders are copied field by field into CruiseRequestInfo and keep the server's
                // order.
                MyJSONArray outsiderList = myJSONObject.getJSONArray("outsiderList");
                List<CruiseRequestInfo> outsiders = new ArrayList<>();
                for (int i = 0; i < outsiderList.length(); i++) {
                    CruiseRequestInfo cruiseRequestInfo = new CruiseRequestInfo();
                    MyJSONObject js = outsiderList.getJSONObject(i);
                    cruiseRequestInfo.setHeadPost(js.getString("headPost"));
                    cruiseRequestInfo.setOrgName(js.getString("orgName"));
                    cruiseRequestInfo.setOutsider(js.getString("outsider"));
                    cruiseRequestInfo.setName(js.getString("name"));
                    cruiseRequestInfo.setNickName(js.getString("nickName"));
                    cruiseRequestInfo.setHeadPic(js.getString("headPic"));
                    cruiseRequestInfo.setPostName(js.getString("postName"));
                    outsiders.add(cruiseRequestInfo);
                }
                cruiseShopDetailInfo.setOutsiderList(outsiders);

                /**************************补充**************************/

                MyJSONArray feedbacks = myJSONObject.getJSONArray("feedbacks");
                // Each feedback entry becomes an AddCruiseShopQUEInfo holding its type, time,
                // description, id, creator, pictures and video.
                List<AddCruiseShopQUEInfo> addCruiseShopQUEInfos = new ArrayList<>();
                for (int i = 0; i < feedbacks.length(); i++) {
                    MyJSONObject addJson = feedbacks.getJSONObject(i);
                    AddCruiseShopQUEInfo addCruiseShopQUEInfo = new AddCruiseShopQUEInfo();
                    addCruiseShopQUEInfo.setTaskid(taskId);
                    addCruiseShopQUEInfo.setFeedbackType(addJson.getString("feedbackType"));
                    addCruiseShopQUEInfo.setAddTime(addJson.getTime("createTime"));
                    addCruiseShopQUEInfo.setQueInfo(addJson.getString("feedbackDesc"));
                    addCruiseShopQUEInfo.setQueId(addJson.getString("feedbackId"));
                    addCruiseShopQUEInfo.setCreaterName(addJson.getString("createrName"));
                    addCruiseShopQUEInfo.setCreaterHeadPic(addJson.getString("createrHeadPic"));
                    addCruiseShopQUEInfo.setCreater(addJson.getString("creater"));
                    //记录补充次数
                    if (!TextUtils.isEmpty(addJson.getString("feedbackType"))) {
                        // Only entries with feedbackType "0" are numbered: the detail's counter is
                        // incremented and the new value is stored on the entry. Starting from 0,
                        // the types "0", "1", "0" give supplement indexes 1 and 2, leave the
                        // middle entry unnumbered, and end with currentADDindex at 2. The counter
                        // lives on the fresh detail object, so numbering starts again on every
                        // call.
                        if ("0".equals(addJson.getString("feedbackType"))) {
                            int index = cruiseShopDetailInfo.getCurrentADDindex() + 1;
                            cruiseShopDetailInfo.setCurrentADDindex(index);
                            addCruiseShopQUEInfo.setSupplementindex(index);
                        }
                    }

                    //存储补充的图片
                    MyJSONArray pics = addJson.getJSONArray("sceneTaskPics");
                    // Same rule as the task pictures: video is set once per picture entry, so each
                    // feedback keeps the value of its last entry.
                    List<String> outsiders2 = new ArrayList<>();
                    for (int j = 0; j < pics.length(); j++) {
                        MyJSONObject pic = pics.getJSONObject(j);
                        outsiders2.add(pic.getString("picUrl"));
                        addCruiseShopQUEInfo.setVideo(pics.getJSONObject(j).getString("video"));
                    }
                    addCruiseShopQUEInfo.setPicUrls(outsiders2);

                    addCruiseShopQUEInfos.add(addCruiseShopQUEInfo);
                }
                cruiseShopDetailInfo.setFeedbacks(addCruiseShopQUEInfos);


                // Reached only after every section has parsed without an exception.
                return cruiseShopDetailInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 补充问题
     */
    public static boolean supplement(AddCruiseShopQUEInfo addInfo) {
        // Posts a supplement to an existing task and reports whether the code was 102; any other
        // code, or an exception, gives false. The description is sent under the key desc.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("taskId", addInfo.getTaskid()));
        list.add(new NameValuePair("desc", addInfo.getQueInfo()));
        // picUrls is sent whenever getPicStr() is non-null, so an empty string is still sent. The
        // video is sent only when non-empty, under the key videourl.
        if (addInfo.getPicStr() != null) {
            list.add(new NameValuePair("picUrls", addInfo.getPicStr()));
        }
        if(!TextUtils.isEmpty(addInfo.getVideo()))
        {
            list.add(new NameValuePair("videourl", addInfo.getVideo()));
        }
        String data = HttpPostUtile.GetResult(URI.CruiseShop.SUPPLEMENT, list);

        try {
            JSonDecode jSonDecode = new JSonDecode(data);
            if (jSonDecode.getCode() == 102) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Fetches the selectable options for the given valueType and maps each one to a valueId and
     * value pair in CompleOrCloseInfo. Success is judged by isSuccess(); otherwise, or on an
     * exception, it returns null.
     */
    public static List<CompleOrCloseInfo> getListOption(String valueType) {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("valueType", valueType));
        String data = HttpPostUtile.GetResult(URI.CruiseShop.GETQUESTIONOPTIONLIST, list);
        try {
            JSonDecode jSonDecode = new JSonDecode(data);
            if (jSonDecode.isSuccess()) {
                List<CompleOrCloseInfo> listvalue = new ArrayList<CompleOrCloseInfo>();
                MyJSONArray myJSONJSONArray = jSonDecode.getArray();
                for (int i = 0; i < myJSONJSONArray.length(); i++) {
                    MyJSONObject optionInfo = myJSONJSONArray.getJSONObject(i);
                    CompleOrCloseInfo option = new CompleOrCloseInfo();
                    option.setValueId(optionInfo.getString("valueId"));
                    option.setValue(optionInfo.getString("value"));
                    listvalue.add(option);
                }
                return listvalue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 告诉服务器任务完成或关闭
     */
    public static boolean finshTask(String id, String desc, String ishandle) {
        // Ends a task through one of two addresses chosen by ishandle, sending the same taskId and
        // desc to either one. Returns true only for code 102.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("taskId", id));
        list.add(new NameValuePair("desc", desc));
        String data = "";
        // Only the exact string "1" selects CLOSE. "0", any other text, or null goes to COMPLATE.
        if ("1".equals(ishandle))//关闭
            data = HttpPostUtile.GetResult(URI.CruiseShop.CLOSE, list);
        else
            data = HttpPostUtile.GetResult(URI.CruiseShop.COMPLATE, list);
        try {
            JSonDecode jSonDecode = new JSonDecode(data);
            if (jSonDecode.getCode() == 102) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 提交跟进反馈
     */

    public static boolean feedback(AddCruiseShopQUEInfo feedback, IServiceSubmitError openAddressError) {
        // Posts a follow-up for the task to the FEEDBACK address, with the same keys that
        // supplement uses. Returns true for code 102 and false otherwise.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("taskId", feedback.getTaskid()));
        list.add(new NameValuePair("desc", feedback.getQueInfo()));
        if (!TextUtils.isEmpty(feedback.getVideo())) {
            list.add(new NameValuePair("videourl", feedback.getVideo()));
        }
        if (feedback.getPicStr() != null) {
            list.add(new NameValuePair("picUrls", feedback.getPicStr()));
        }

        // Unlike supplement, the video is added before the pictures. The null and empty tests on
        // each are the same as there.
        String data = HttpPostUtile.GetResult(URI.CruiseShop.FEEDBACK, list);
        try {
            JSonDecode jSonDecode = new JSonDecode(data);
            if (jSonDecode.getCode() == 102) {
                return true;
            } else if (!TextUtils.isEmpty(data) && (data.contains("完成") || data.contains("关闭")) && openAddressError != null) {
                openAddressError.onErrorCallback(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 根据筛选条件搜索非门店成员列表
     */
    public static List getByNotShopMember(CruiseRequestEntity obj) {
        // Searches people outside the task's shop by filter, 10 rows per page, and returns the
        // dataObject that Gson maps into CruiseRequestUserResponseBean. The parameter list and
        // return type are raw Lists, so the element type is whatever that bean declares.
        List list = new ArrayList();
        list.add(new NameValuePair(CruiseCode.ACCESSTOKEN, UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair(CruiseCode.PAGE, obj.getPage() + ""));
        list.add(new NameValuePair(CruiseCode.ROWS, 10 + ""));
        list.add(new NameValuePair(CruiseCode.FILTER, obj.getFilter()));
        list.add(new NameValuePair(CruiseCode.TASKID, obj.getTaskId()));

        String json = HttpPostUtile.GetResult(URI.CruiseShop.GETBYNOTSHOPNUMBER, list);
        try {

            JSonDecode JSonDecode = new JSonDecode(json);
            if (JSonDecode.getCode() == 102) {

                // Gson parses the same text again after JSonDecode's code check. If the reply has
                // no dataObject, the field is left null and that null is returned.
                return new Gson().fromJson(json, CruiseRequestUserResponseBean.class).getDataObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 根据筛选条件获取可选人员
     */
    public static List getCruiseChosePeople(CruiseRequestEntity obj) {
        // Uses the same address and mapping as getByNotShopMember, but sends no taskId.
        List list = new ArrayList();
        list.add(new NameValuePair(CruiseCode.ACCESSTOKEN, UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair(CruiseCode.PAGE, obj.getPage() + ""));
        list.add(new NameValuePair(CruiseCode.ROWS, 10 + ""));
        list.add(new NameValuePair(CruiseCode.FILTER, obj.getFilter()));

        String json = HttpPostUtile.GetResult(URI.CruiseShop.GETBYNOTSHOPNUMBER, list);
        try {

            JSonDecode JSonDecode = new JSonDecode(json);
            if (JSonDecode.getCode() == 102) {

                return new Gson().fromJson(json, CruiseRequestUserResponseBean.class).getDataObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 添加邀请人员
     */
    public static boolean addShopMember(CruiseRequestEntity obj) {
        // Adds the users in obj.getUserIds() as inviters on obj's task. Only the reply code
        // decides the result; no data from the response is read.
        List list = new ArrayList();
        list.add(new NameValuePair(CruiseCode.ACCESSTOKEN, UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair(CruiseCode.USERIDS, obj.getUserIds()));
        list.add(new NameValuePair(CruiseCode.TASKID, obj.getTaskId()));

        String json = HttpPostUtile.GetResult(URI.CruiseShop.ADDINVITERS, list);
        try {

            JSonDecode JSonDecode = new JSonDecode(json);
            if (JSonDecode.getCode() == 102) {

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 获取邀请历史记录
     */
    public static List<CruiseInviterBean> getHistoryRecodeRequest(int limit, String taskId) {
        // Sends limit as text together with the task id, and returns the dataObject list of
        // CruiseInviterResponseBean for code 102, or null otherwise.
        List list = new ArrayList();
        list.add(new NameValuePair(CruiseCode.ACCESSTOKEN, UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair(CruiseCode.LIMIT, limit + ""));
        list.add(new NameValuePair(CruiseCode.TASKID, taskId));

        String json = HttpPostUtile.GetResult(URI.CruiseShop.GETINVITATIONHISTORY, list);
        try {

            JSonDecode JSonDecode = new JSonDecode(json);
            if (JSonDecode.getCode() == 102) {

                return new Gson().fromJson(json, CruiseInviterResponseBean.class).getDataObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取已邀请人员
     */
    public static List<CruiseInviterBean> getRequestList(String taskId) {
        // Lists the people already invited to the task from the INVITATIONBYTID address, mapped
        // through the same CruiseInviterResponseBean as the history call.
        List list = new ArrayList();
        list.add(new NameValuePair(CruiseCode.ACCESSTOKEN, UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair(CruiseCode.TASKID, taskId));

        String json = HttpPostUtile.GetResult(URI.CruiseShop.INVITATIONBYTID, list);
        try {

            JSonDecode JSonDecode = new JSonDecode(json);
            if (JSonDecode.getCode() == 102) {

                return new Gson().fromJson(json, CruiseInviterResponseBean.class).getDataObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取历史指派门店
     */
    public static List<CruiseShopHistoryBean> getHistoryShop(int limit) {
        // Requests the previously assigned shops with the given limit and returns the dataObject
        // of CruiseShopHistoryResponseBean, or null for a non-102 code or an exception.
        List list = new ArrayList();
        list.add(new NameValuePair(CruiseCode.ACCESSTOKEN, UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair(CruiseCode.LIMIT, limit + ""));

        String json = HttpPostUtile.GetResult(URI.CruiseShop.GETHISTORYASSIGNSHOP, list);
        try {

            JSonDecode JSonDecode = new JSonDecode(json);
            if (JSonDecode.getCode() == 102) {

                return new Gson().fromJson(json, CruiseShopHistoryResponseBean.class).getDataObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 根据条件获取巡店报告
     */
    public static List<CruiseShopReportItemBean> getCruiseShopReportQuery(CruiseShopReportQueryRequestEntity obj) {
        // Searches reports with optional shop and keyword filters through GetBodyResult, which
        // also receives obj itself. The reply's dataObject is unwrapped and its data list is
        // returned, or null when dataObject is missing.
        List list = new ArrayList();
        list.add(new NameValuePair(CruiseCode.ACCESSTOKEN, UserManager.getUser().getAccessToken()));
        // dataType is fixed to "shopguide" here and in the other GetBodyResult calls of this
        // class.
        list.add(new NameValuePair(CruiseCode.DATATYPE, "shopguide"));
        // The shop id and keyword are left out completely when null or empty, rather than sent
        // blank.
        if (!TextUtils.isEmpty(obj.getShopId())) {
            list.add(new NameValuePair(CruiseCode.SHOPID, obj.getShopId()));

        }
        if (!TextUtils.isEmpty(obj.getKeyword())) {
            list.add(new NameValuePair(CruiseCode.KEYWORD, obj.getKeyword()));

        }
        // The paging keys come from CruiseCode.reportPage and reportPageSize, with both values
        // taken from obj rather than a fixed row count.
        list.add(new NameValuePair(CruiseCode.reportPage, obj.getPage() + ""));
        list.add(new NameValuePair(CruiseCode.reportPageSize, obj.getRows() + ""));

        String json = HttpPostUtile.GetBodyResult(URI.CruiseShop.CRUISEELEMENTQUERY, list, obj);
        try {

            JSonDecode JSonDecode = new JSonDecode(json);
            if (JSonDecode.getCode() == 102) {

                CruiseShopReportObjectBean bean = new Gson()
                        .fromJson(json, CruiseShopReportResponseBean.class).getDataObject();
                if (bean != null) {
                    return bean.getData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 判断选中的巡店报告是否可以被删除
     */
    public static DeleteCruiseReportInfo deleteCuriseReportCheck(String task) {
        // Asks whether the reports described by task can be deleted, sending task under the key
        // json with fromType "1". A successful reply gives canDelete true with a fixed warning
        // text; otherwise the server's msg becomes the description.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("ratel_return_value_formatter", "shopguide"));
        list.add(new NameValuePair("fromType", "1"));
        list.add(new NameValuePair("json", task));
        String data = HttpPostUtile.GetResult(URI.CruiseShop.CHECKCANDELETE, list);

        try {
            JSonDecode jSonDecode = new JSonDecode(data);
            DeleteCruiseReportInfo deleteCruiseReportInfo=new DeleteCruiseReportInfo();
            if(jSonDecode.isSuccess()){
                deleteCruiseReportInfo.setCanDelete(true);
                // The fixed text says that a report cannot be recovered after it is deleted.
                deleteCruiseReportInfo.setDeleteDescript("报告删除之后将无法恢复");
            }else{
                // The raw text is parsed again with org.json to read msg. If msg is missing,
                // getString throws JSONException and the method returns null instead of a bean.
                JSONObject jsonObject=new JSONObject(data);
                String msg=jsonObject.getString("msg");
                deleteCruiseReportInfo.setCanDelete(false);
                deleteCruiseReportInfo.setDeleteDescript(msg);
            }
            return deleteCruiseReportInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除选中的巡店报告（可以被删除的）
     */
    public static boolean deleteCuriseReport(String task) {
        // Deletes the reports described by task, sent the same way as the check but with fromType
        // "2" and to a different address. It returns only true or false, so the reason for a
        // refusal is available only from deleteCuriseReportCheck.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("ratel_return_value_formatter", "shopguide"));
        list.add(new NameValuePair("fromType", "2"));
        list.add(new NameValuePair("json", task));
        String data = HttpPostUtile.GetResult(URI.CruiseShop.CRUISEREPORTDELETE, list);
        try {
            JSonDecode jSonDecode = new JSonDecode(data);
            if (jSonDecode.isSuccess()) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 根据关键字查询相应的巡店门店
     */
    public static List<CruiseRequestedShopBean> getRequestedShopQuery(CruiseShopReportQueryRequestEntity obj) {
        // Looks up shops that match obj's keyword. Unlike the report query, the keyword is always
        // sent, even when empty. The reply is mapped through CruiseShopReportResponseBean as well,
        // but its rows list is returned instead of data.
        List list = new ArrayList();
        list.add(new NameValuePair(CruiseCode.ACCESSTOKEN, UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair(CruiseCode.DATATYPE, "shopguide"));
        list.add(new NameValuePair(CruiseCode.KEYWORD, obj.getKeyword()));

        String json = HttpPostUtile.GetBodyResult(URI.CruiseShop.GETINSPRELATIVESHOP, list, obj);
        try {

            JSonDecode JSonDecode = new JSonDecode(json);
            if (JSonDecode.getCode() == 102) {
                CruiseShopReportObjectBean bean = new Gson()
                        .fromJson(json, CruiseShopReportResponseBean.class).getDataObject();
                if (bean != null) {
                    return bean.getRows();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取门店信息
     */
    public static ShopInfoBean2 getShopInfo(String shopId) {
        // Reads the shop's fields as a list of name, value and fieldName entries and folds them
        // into one ShopInfoBean2. GetBodyResult receives null as its extra argument here.
        List list = new ArrayList();
        list.add(new NameValuePair(CruiseCode.ACCESSTOKEN, UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair(CruiseCode.DATATYPE, "shopguide"));
        list.add(new NameValuePair(CruiseCode.SHOPID, shopId));
        String data = HttpPostUtile.GetBodyResult(URI.CruiseShop.GETSHOPINFO, list, null);

        try {
            JSonDecode jSonDecode = new JSonDecode(data);
            if (jSonDecode.getCode() == 102) {
                MyJSONArray jsonArray = jSonDecode.getArray();

                ShopInfoBean2 bean = new ShopInfoBean2();

                List<ShopInfoBean2.ChildBean> ksyList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    MyJSONObject jsonObject = jsonArray.getJSONObject(i);
                    // A child is built for every entry, but it is kept only when its fieldName is
                    // neither "name" nor "storeTel". For example, entries with the fieldNames
                    // name, storeTel and address set the shop name and phone from the first two
                    // values, and leave ksyList holding one child for address.
                    ShopInfoBean2.ChildBean child = bean.getChild(jsonObject.getString("name"), jsonObject.getString("value"), jsonObject.getString("fieldName"));
                    if ("name".equals(jsonObject.getString("fieldName"))) {
                        bean.setShopName(jsonObject.getString("value"));
                    } else if ("storeTel".equals(jsonObject.getString("fieldName"))) {
                        bean.setTel(jsonObject.getString("value"));
                    } else {
                        ksyList.add(child);
                    }
                }
                bean.setKsyList(ksyList);

                return bean;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 根据shopid查询门店人员
     */
    public static List<CruiseShopUserBean> getShopUser(CruiseShopReportQueryRequestEntity obj) {
        // Pages through the members of obj's shop using the pageSize and pageIndex keys. Returns
        // the data list of the unwrapped CruiseShopUserObjectBean, or null when dataObject is
        // absent.
        List list = new ArrayList();
        list.add(new NameValuePair(CruiseCode.ACCESSTOKEN, UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair(CruiseCode.DATATYPE, "shopguide"));
        list.add(new NameValuePair(CruiseCode.SHOPID, obj.getShopId()));
        list.add(new NameValuePair("pageSize", obj.getRows() + ""));
        list.add(new NameValuePair("pageIndex", obj.getPage() + ""));

        String json = HttpPostUtile.GetBodyResult(URI.CruiseShop.GETSHOPMEMBER, list, obj);
        try {
            JSonDecode JSonDecode = new JSonDecode(json);
            if (JSonDecode.getCode() == 102) {
                CruiseShopUserObjectBean bean = new Gson()
                        .fromJson(json, CruiseShopUserResponseBean.class).getDataObject();
                if (bean != null) {
                    return bean.getData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 查询巡店是否开启
     */
    public static boolean isCruiseStart() {
        // Returns the boolean held in the reply's dataObject. A non-102 code, a dataObject that
        // org.json cannot read as a boolean, or any other exception all give false, so false does
        // not tell a failure apart from a false setting.
        List list = new ArrayList();
        list.add(new NameValuePair(CruiseCode.ACCESSTOKEN, UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair(CruiseCode.DATATYPE, "shopguide"));

        String json = HttpPostUtile.GetBodyResult(URI.CruiseShop.isCruiseStart, list, null);
        try {

            JSonDecode JSonDecode = new JSonDecode(json);
            if (JSonDecode.getCode() == 102) {
                JSONObject jsonObject = new JSONObject(json);
                return jsonObject.getBoolean("dataObject");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 获取外部人员历史记录
     */
    public static List<CruiseRequestInfo> getRequestOutsideList(String taskId) {
        // Returns the task's outsider history with a fixed limit of 10, mapped by Gson into
        // CruiseRequestResponse. A null mapping result returns null instead of being dereferenced.
        List list = new ArrayList();
        list.add(new NameValuePair(CruiseCode.ACCESSTOKEN, UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair(CruiseCode.TASKID, taskId));
        list.add(new NameValuePair(CruiseCode.LIMIT, "10"));
        String json = HttpPostUtile.GetResult(URI.CruiseShop.GETOUTSIDERHISTORY, list);
        try {

            JSonDecode JSonDecode = new JSonDecode(json);
            if (JSonDecode.getCode() == 102) {
                CruiseRequestResponse cruiseRequestResponse = new Gson().fromJson(json, CruiseRequestResponse.class);
                if(cruiseRequestResponse!=null){
                    return cruiseRequestResponse.getDataObject();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 巡店计划路径
     */
    public static CruiseShopPlanUrl getPlanUrl() {
        // Fetches the plan URL object from the dataObject of CruiseShopPlanUrlResponse. The code
        // check comes before the Gson mapping, and any exception, including one from a null
        // mapping result, gives null.
        List list = new ArrayList();
        list.add(new NameValuePair(CruiseCode.ACCESSTOKEN, UserManager.getUser().getAccessToken()));
        String json = HttpPostUtile.GetResult(URI.CruiseShop.GETPATROLSHOPPLANURL, list);
        try {

            JSonDecode JSonDecode = new JSonDecode(json);
            if (JSonDecode.getCode() == 102) {
                CruiseShopPlanUrlResponse cruiseShopPlanUrlResponse = new Gson().fromJson(json, CruiseShopPlanUrlResponse.class);
                return cruiseShopPlanUrlResponse.getDataObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
