/*
 * Wraps the live-streaming server endpoints as static, synchronous methods. Most of them start
 * from setParams, which always puts the user's access token first, then add their own fields and
 * call HttpPostUtile. A few instead post a bean body and append the token to the URL. The response
 * string is wrapped in JSonDecode, and on success its data part is turned into the result type
 * through TextUtil's Gson helpers. A JSONException is printed, and the method returns null, or
 * false for the two methods that return boolean. getLiveLoginInfo also stores its result on the
 * user held by UserManager.
 */
package com.midebex.cjdg.live;

import android.util.Log;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.LiveRewardBeanResponse;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.LoginInfo;
import com.midebex.cjdg.util.LiveCatePageInfo;
import com.midebex.cjdg.util.LiveRoomListInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * function : 直播相关请求
 */
public class HttpLiveRequest {
    /**
     * Builds the query parameters with accessToken first, followed by one pair for each map entry
     * in the map's iteration order. Values go through String.valueOf, so a null value becomes the
     * text "null". An entry that throws is logged and skipped. Every caller here passes null, so
     * the result holds only the token.
     */
    private static List<NameValuePair> setParams(Map<String, Object> maps) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        if (maps != null && maps.size() > 0) {
            Set<Map.Entry<String, Object>> set = maps.entrySet();
            Iterator<Map.Entry<String, Object>> it = set.iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                try {
                    params.add(new NameValuePair(entry.getKey(), String.valueOf(entry.getValue())));
                } catch (Exception ex) {
                    Log.i("wucong", entry.getKey() + ex.toString());
                }
            }

        }
        return params;
    }

    //首页获取直播分类
    public static List<LiveCatePageInfo> getLiveCatePage() {

        List<NameValuePair> params = setParams(null);
        // A page size of Integer.MAX_VALUE on page 1 asks for all categories in a single response.
        params.add(new NameValuePair("pageSize", Integer.MAX_VALUE + ""));
        params.add(new NameValuePair("nowPage", 1 + ""));
        params.add(new NameValuePair("mounted", 1 + ""));
        String data = HttpPostUtile.GetResultForGet(MyConst.URI.liveanout.LIVEHOMEPAECATEINFO, params);
        // The result stays null if decoding throws or the server reports failure. Otherwise the
        // method returns whatever the Gson helper produced.
        List<LiveCatePageInfo> messageVOs = null;
        try {
            JSonDecode decode = new JSonDecode(data);
            if (decode.isSuccess()) {
                messageVOs = TextUtil.GsonFormatToList(new TypeToken<ArrayList<LiveCatePageInfo>>() {
                }, decode.getData());
                return messageVOs;
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return messageVOs;
    }

    //获取指定分类下的直播列表 roomCate –分类  pageSize –10
    public static List<LiveRoomListInfo> getLiveRoomList(String cateId, String nowPage) {

        List<NameValuePair> params = setParams(null);
        params.add(new NameValuePair("roomCate", cateId));
        params.add(new NameValuePair("nowPage", nowPage));
        // The page size is fixed at 10. The caller chooses only the category and the page number.
        params.add(new NameValuePair("pageSize", 10 + ""));
        String data = HttpPostUtile.GetResultForGet(MyConst.URI.liveanout.GETLIVEROOMLIST, params);
        List<LiveRoomListInfo> roomListInfos = null;
        try {
            JSonDecode decode = new JSonDecode(data);
            if (decode.isSuccess()) {
                roomListInfos = TextUtil.GsonFormatToList(new TypeToken<ArrayList<LiveRoomListInfo>>() {
                }, decode.getData());
                return roomListInfos;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return roomListInfos;
    }

    //获取指定房间的直播详情
    public static LiveRoomDetailsInfoForTx getLiveRoomDetails(String roomId, String liveStatus) {
        List<NameValuePair> params = setParams(null);
        params.add(new NameValuePair("roomId", roomId));
        params.add(new NameValuePair("liveStatus", liveStatus));
        String data = HttpPostUtile.GetResultForGet(MyConst.URI.liveanout.GETLIVEROOMDETAILS, params);
        List<LiveRoomDetailsInfoForTx> roomDetails = null;
        try {
            JSonDecode decode = new JSonDecode(data);
            if (decode.isSuccess()) {
                roomDetails = TextUtil.GsonFormatToList(new TypeToken<ArrayList<LiveRoomDetailsInfoForTx>>() {
                }, decode.getData());
                // The server sends the details as an array, and only the first element is used. An
                // empty or null array gives null.
                if (null != roomDetails && roomDetails.size() > 0) {
                    return roomDetails.get(0);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return null;
    }

    //主播发起直播
    public static LiveAnchorPlayInfo anchorStartLive(String roomId, String liveStatus, String pullUrl, String pushUrl) {
        LiveRoomDetailsBean liveRoomDetailsBean = new LiveRoomDetailsBean();
        liveRoomDetailsBean.setRoomId(roomId);
        liveRoomDetailsBean.setLiveStatus(liveStatus);
        liveRoomDetailsBean.setPullUrl(pullUrl);
        liveRoomDetailsBean.setPushUrl(pushUrl);
        // This posts to the same URI that getLiveRoomDetails reads with GET. The body carries the
        // bean, so the token goes in the query string.
        String data = HttpPostUtile.PostBodyResult(MyConst.URI.liveanout.GETLIVEROOMDETAILS + "?accessToken=" + UserManager.getUser().getAccessToken(), liveRoomDetailsBean);
        LiveAnchorPlayInfo liveAnchorPlayInfo = null;
        try {
            JSonDecode decode = new JSonDecode(data);
            if (decode.isSuccess()) {
                liveAnchorPlayInfo = TextUtil.GsonFormatToClass(LiveAnchorPlayInfo.class, decode.getData());
                return liveAnchorPlayInfo;
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return liveAnchorPlayInfo;
    }

    //主播停止直播
    public static Void liveAnchorStop(String roomId, String roomName, String broadcastId) {
        List<NameValuePair> params = setParams(null);
        params.add(new NameValuePair("roomId", roomId));
        params.add(new NameValuePair("broadCastId", broadcastId));
        // Unlike the GET calls, this posts the parameters. The result is not used, and the method
        // always returns null.
        String data = HttpPostUtile.postRequest(MyConst.URI.liveanout.LIVEROOMSTOPPLAY, null, params);
        try {
            JSonDecode decode = new JSonDecode(data);
            // The success flag is read and then discarded. Failure only prints a stack trace if
            // the response cannot be parsed.
            decode.isSuccess();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //记录观众进入直播间
    public static Void recordLiveLog(String roomId, String broadCastId) {
        List<NameValuePair> params = setParams(null);
        params.add(new NameValuePair("roomId", roomId));
        params.add(new NameValuePair("broadCastId", broadCastId));
        // This records the viewer's entry for the given room and broadcast. The response is parsed
        // but does not change the null return.
        String data = HttpPostUtile.GetResultForGet(MyConst.URI.liveanout.POSTRECORDLIVESEELOG, params);
        try {
            JSonDecode decode = new JSonDecode(data);
            decode.isSuccess();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //记录观众退出操作
    public static Void recordExitLiveLog(String roomId, String broadCastId) {
        List<NameValuePair> params = setParams(null);
        params.add(new NameValuePair("roomId", roomId));
        params.add(new NameValuePair("broadCastId", broadCastId));
        // This mirrors recordLiveLog but calls the leave endpoint. It returns null whether or not
        // the server accepted it.
        String data = HttpPostUtile.GetResultForGet(MyConst.URI.liveanout.LEAVELOG, params);
        try {
            JSonDecode decode = new JSonDecode(data);
            decode.isSuccess();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //打赏
    public static boolean liveReward(String broadcastId, String rewardTo, String giftType, String giftNum, String totalNum) {
        setParams(null);
        LiveRewardBean liveRewardBean = new LiveRewardBean();
        liveRewardBean.setBroadcastId(broadcastId);
        liveRewardBean.setGiftNum(giftNum);
        liveRewardBean.setRewardTo(rewardTo);
        liveRewardBean.setTotalNum(totalNum);
        liveRewardBean.setGiftType(giftType);
        // The reward fields go in a JSON body, so the token is appended to the URL. The method
        // returns true only when JSonDecode reports success.
        String data = HttpPostUtile.PostBodyResult(MyConst.URI.liveanout.ReWARD + "?accessToken=" + UserManager.getUser().getAccessToken(), liveRewardBean);
        try {
            JSonDecode decode = new JSonDecode(data);
            if (decode.isSuccess()) {

                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    //点赞
    public static boolean liveLike(String broadCastId) {
        List<NameValuePair> params = setParams(null);
        params.add(new NameValuePair("broadCastId", broadCastId));
        // The like is posted with the token and broadcast id. A parse error or a server failure
        // both give false.
        String data = HttpPostUtile.postRequest(MyConst.URI.liveanout.LIKE, null, params);
        try {
            JSonDecode decode = new JSonDecode(data);
            if (decode.isSuccess()) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return false;
    }

    //打赏列表展示
    public static List<LiveRewardBeanResponse.DataObjectBean.ListBean> rewardList(String broadCastId, int nowPage) {
        List<LiveRewardBeanResponse.DataObjectBean.ListBean> listBeen = null;
        List<NameValuePair> params = setParams(null);
        // The list asks for order "1" and 50 entries per page. The caller passes nowPage.
        params.add(new NameValuePair("order", "1"));
        params.add(new NameValuePair("nowPage", nowPage + ""));
        params.add(new NameValuePair("broadCastId", broadCastId));
        params.add(new NameValuePair("pageSize", 50 + ""));
        String data = HttpPostUtile.GetResultForGet(MyConst.URI.liveanout.PAGE, params);
        try {
            JSonDecode decode = new JSonDecode(data);
            if (decode.isSuccess()) {
                // The whole response body is parsed, not just its data part, because
                // LiveRewardBeanResponse models the full envelope and the list sits under
                // dataObject. A missing dataObject leaves the result null.
                LiveRewardBeanResponse response = new Gson().fromJson(data, LiveRewardBeanResponse.class);
                if (null != response && null != response.getDataObject()) {
                    listBeen = response.getDataObject().getList();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return listBeen;
    }

    //获取直播IM用户信息
    public static Void getLiveLoginInfo() {
        List<NameValuePair> params = setParams(null);
        String data = HttpPostUtile.GetResultForGet(MyConst.URI.liveanout.LIVEIMLOGININFO, params);
        try {
            JSonDecode decode = new JSonDecode(data);
            if (decode.isSuccess()) {
                // The raw data string is stored as the IM user id on the current user. Callers
                // read it from UserManager after this returns null.
                UserManager.getUser().setTXIMuserId(decode.getData());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //im登录sign获取接口
    public static LoginInfo getLiveLoginUserSign() {
        List<NameValuePair> params = setParams(null);
        String data = HttpPostUtile.GetResultForGet(MyConst.URI.liveanout.GETLIVEIMLOGINUSERSIGN, params);
        try {
            JSonDecode decode = new JSonDecode(data);
            if (decode.isSuccess()) {
                // The data part becomes a LoginInfo. The method gives null if the call fails.
                LoginInfo loginInfo = TextUtil.GsonFormatToClass(LoginInfo.class, decode.getData());
                return loginInfo;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Void createLiveRoom() {


        return null;

    }

    //主播进入直播间后请求推流地址
    public static Void getLiveAnchorAddress(String roomId, int hvScreen, int level) {

        RoomPushStreamInfo roomPushStreamInfo = new RoomPushStreamInfo();
        roomPushStreamInfo.setRoomId(roomId);
        roomPushStreamInfo.setHvScreen(hvScreen);
        roomPushStreamInfo.setKbpsValue(level);
        // The push-stream settings are posted as a body, with the level sent as the kbps value.
        // The response is not read, so the method returns null whatever the server answers.
        HttpPostUtile.PostBodyResult(MyConst.URI.liveanout.ANCHORPLAYANDGETPUSHSTREAM + "?accessToken=" + UserManager.getUser().getAccessToken(), roomPushStreamInfo);
        return null;
    }

    //查询直播结束后录制的视频
    public static LiveRoomDetailsInfoForTx getRecordVideo(String roomId) {
        List<NameValuePair> params = setParams(null);
        params.add(new NameValuePair("roomId", roomId));
        String data = HttpPostUtile.GetResultForGet(MyConst.URI.liveanout.PLAYERSEERECORDVIDEO, params);
        try {
            JSonDecode decode = new JSonDecode(data);
            if (decode.isSuccess()) {
                // The recorded video is returned as a single details object, unlike
                // getLiveRoomDetails, which takes the first element of an array.
                return TextUtil.GsonFormatToClass(LiveRoomDetailsInfoForTx.class, decode.getData());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //修改直播间信息
    public static Boolean changeLiveRoomInfo(String roomId, String roomName) {
        List<NameValuePair> params = setParams(null);
        params.add(new NameValuePair("roomId", roomId));
        params.add(new NameValuePair("roomName", roomName));
        String data = HttpPostUtile.GetResultForGet(MyConst.URI.liveanout.UPDATAROOMINFO, params);
        try {
            JSonDecode decode = new JSonDecode(data);
            if (decode.isSuccess()) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On failure this returns null rather than false, so a caller that unboxes the Boolean
        // must check for null first.
        return null;
    }
}
