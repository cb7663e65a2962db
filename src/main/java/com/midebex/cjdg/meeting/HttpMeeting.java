/*
 * Wraps the meeting server endpoints as blocking static calls. Each call builds name/value
 * parameters starting with the stored user's access token, posts them through
 * HttpPostUtile.GetResult and treats response code 102 as success. List, detail and sign calls
 * then parse the same JSON with Gson and return the data object or its rows. The boolean calls
 * return true on 102 and false otherwise. On any other code, a missing data object or an
 * exception, which is only printed, the other calls return null. No state is kept between calls,
 * but each one reads UserManager.getUser(), which must be non-null.
 */
package com.midebex.cjdg.meeting;

import android.text.TextUtils;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.InfoLimitMain;
import com.midebex.cjdg.info.MeetingBean;
import com.midebex.cjdg.info.MeetingDetailResponseBean;
import com.midebex.cjdg.info.MeetingListBean;
import com.midebex.cjdg.info.MeetingListRequestEntity;
import com.midebex.cjdg.info.MeetingListResponseBean;
import com.midebex.cjdg.info.MeetingSignBean;
import com.midebex.cjdg.info.MeetingSignListBean;
import com.midebex.cjdg.info.MeetingSignListResponse;
import com.midebex.cjdg.info.MeetingSignResultBean;
import com.midebex.cjdg.info.MeetingSignResultResponseBean;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.AesUtils;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HttpMeeting {

    /**
     *  获取用户 参与/管理 的会议列表
     */
    public static List<MeetingBean> getUserMeetingList(MeetingListRequestEntity entity) {
        List<MeetingBean> mlist;

        List<NameValuePair> plist = new ArrayList<NameValuePair>();
        plist.add(new NameValuePair(MeetingConst.accessToken, UserManager.getUser()
                .getAccessToken()));
        // Page number is sent as its decimal text, and every page request asks for a fixed 10
        // rows.
        plist.add(new NameValuePair(MeetingConst.page, entity.getPage() + ""));
        plist.add(new NameValuePair(MeetingConst.rows, "10"));
        plist.add(new NameValuePair(MeetingConst.endDate, entity.getEndDate()));
        plist.add(new NameValuePair(MeetingConst.beginDate, entity.getBeginDate()));
        plist.add(new NameValuePair(MeetingConst.type, entity.getType()));
        plist.add(new NameValuePair(MeetingConst.meetingCode, entity.getMeetingCode()));
        plist.add(new NameValuePair(MeetingConst.meetingTitle, entity.getMeetingTitle()));
        // This call and getCreateMeetingList send the flag filter; getMeetingList does not.
        plist.add(new NameValuePair(MeetingConst.flag, entity.getFlag()));


        // The reply text is decoded twice: once by JSonDecode to read the code, then by Gson for
        // the body. An unparsable reply throws inside the try and ends in null.
        String json = HttpPostUtile.GetResult(MyConst.URI.Meeting.LISTUSERMEETING, plist);
        try {
            JSonDecode decode = new JSonDecode(json);
            // Only 102 counts as success. Every other code falls through to the final return null.
            if (decode.getCode() == 102) {
                Gson gson = new Gson();
                MeetingListResponseBean bean = gson.fromJson(json, MeetingListResponseBean.class);
                MeetingListBean dataObject = bean.getDataObject();
                // A successful reply without a data object also gives null, so callers see it the
                // same way as a failed request.
                if(dataObject!=null){
                    mlist = dataObject.getRows();
                            return mlist;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     *  获取签到列表/人
     */
    public static List getMeetingPeoples(String meetingId, String eventMethodName,
                                                          String signed,String page) {
        List<MeetingSignBean> mlist;

        List<NameValuePair> plist = new ArrayList<NameValuePair>();
        plist.add(new NameValuePair(MeetingConst.accessToken, UserManager.getUser()
                .getAccessToken()));
        plist.add(new NameValuePair(MeetingConst.meetingId, meetingId));
        // A null or empty signed value defaults to "1". Any other value is sent exactly as passed.
        if(TextUtils.isEmpty(signed)){
            plist.add(new NameValuePair(MeetingConst.signed,"1"));
        }else {
            if(!TextUtils.isEmpty(signed)){
                plist.add(new NameValuePair(MeetingConst.signed, signed));
            }
        }
        // page is optional. Without it no page parameter is sent at all, while rows is still fixed
        // at 10.
        if(!TextUtils.isEmpty(page)){
            plist.add(new NameValuePair(MeetingConst.page, page));
        }
        plist.add(new NameValuePair(MeetingConst.rows, "10"));
        // eventMethodName is used as both the key and the value, so its text becomes a parameter
        // name in the request.
        plist.add(new NameValuePair(eventMethodName, eventMethodName));

        String json = HttpPostUtile.GetResult(MyConst.URI.Meeting.GETCOUNTMEM, plist);
        try {
            JSonDecode decode = new JSonDecode(json);
            if (decode.getCode() == 102) {
                Gson gson = new Gson();
                MeetingSignListResponse responseBean = gson.fromJson(json, MeetingSignListResponse.class);
                MeetingSignListBean signListBean = responseBean.getDataObject();
                if(signListBean!=null){
                    mlist = signListBean.getMember();
                        // The total count from the reply is stored only on the first member, so
                        // callers read it from element 0. An empty or null member list carries no
                        // count, and a null member list is returned as null.
                        if (mlist != null && mlist.size()>0) {
                            String count = signListBean.getCount();
                            mlist.get(0).setCount(count);
                        }
                            return mlist;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     *  获取会议列表
     */
    public static List<MeetingBean> getMeetingList(MeetingListRequestEntity entity) {
        List<MeetingBean> mlist;

        List<NameValuePair> plist = new ArrayList<NameValuePair>();
        plist.add(new NameValuePair(MeetingConst.accessToken, UserManager.getUser()
                .getAccessToken()));
        // Sends the same paging, date, type, code and title fields as getUserMeetingList, but
        // without flag, and posts them to LISTMEETING.
        plist.add(new NameValuePair(MeetingConst.page, entity.getPage() + ""));
        plist.add(new NameValuePair(MeetingConst.rows, "10"));
        plist.add(new NameValuePair(MeetingConst.endDate, entity.getEndDate()));
        plist.add(new NameValuePair(MeetingConst.beginDate, entity.getBeginDate()));
        plist.add(new NameValuePair(MeetingConst.type, entity.getType()));
        plist.add(new NameValuePair(MeetingConst.meetingCode, entity.getMeetingCode()));
        plist.add(new NameValuePair(MeetingConst.meetingTitle, entity.getMeetingTitle()));


        String json = HttpPostUtile.GetResult(MyConst.URI.Meeting.LISTMEETING, plist);
        try {
            JSonDecode decode = new JSonDecode(json);
            if (decode.getCode() == 102) {
                Gson gson = new Gson();
                MeetingListResponseBean bean = gson.fromJson(json, MeetingListResponseBean.class);
                MeetingListBean dataObject = bean.getDataObject();
                if(dataObject!=null){
                    mlist = dataObject.getRows();
                            return mlist;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     *  创建新会议
     */
    public static boolean createMeeting(MeetingListRequestEntity entity) {

        List<NameValuePair> plist = new ArrayList<NameValuePair>();
        plist.add(new NameValuePair(MeetingConst.accessToken, UserManager.getUser()
                .getAccessToken()));
        plist.add(new NameValuePair(MeetingConst.description, entity.getDescription()));
        plist.add(new NameValuePair(MeetingConst.endDate, entity.getEndDate()));
        plist.add(new NameValuePair(MeetingConst.beginDate, entity.getBeginDate()));
        plist.add(new NameValuePair(MeetingConst.estimatedNumber, entity.getEstimatedNumber()));
        plist.add(new NameValuePair(MeetingConst.meetingTheme, entity.getMeetingTheme()));
        plist.add(new NameValuePair(MeetingConst.meetingTitle, entity.getMeetingTitle()));
        plist.add(new NameValuePair(MeetingConst.meetingPlace, entity.getMeetingPlace()));

        JSONObject jsonObject = new JSONObject();
        // Copies every parameter into one JSON object keyed by name. A failing put is skipped
        // silently, and org.json drops a key whose value is null rather than storing it.
        for (int i = 0; i < plist.size(); i++) {
            NameValuePair nameValuePair = plist.get(i);
            String key = nameValuePair.getKey();
            String value = nameValuePair.getValue();
            try {
                jsonObject.put(key, value);
            } catch (Exception e) {
            }
        }

        // With a key from the user's limits the parameters are sent encrypted in one field
        List<NameValuePair> plist2 = new ArrayList<NameValuePair>();
        Map<String, InfoLimitMain> map = UserManager.getUser().getLimit_map();
        // The key is the paramValue of that limit entry, and the JSON goes out as the single
        // cjdgParams field, with the token inside the encrypted text. With no map or no entry,
        // plist is posted as separate plain fields and the JSON object is not sent.
        if (map != null && map.get("yekSea") != null) {
            InfoLimitMain limit = map.get("yekSea");
            String paramValue = limit.getParamValue();
            String encrypt2 = AesUtils.encrypt2(jsonObject.toString(), paramValue);
            plist2.add(new NameValuePair("cjdgParams", encrypt2));
        } else {
            plist2 = plist;
        }


        String json = HttpPostUtile.GetResult(MyConst.URI.Meeting.ADDMEETING, plist2);
        try {
            JSonDecode decode = new JSonDecode(json);
            // Success is judged by code 102 alone; nothing else in the reply is read.
            if (decode.getCode() == 102) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     *  签到
     */
    public static MeetingSignResultBean meetingSign(String meetingId, String code) {

        List<NameValuePair> plist = new ArrayList<NameValuePair>();
        plist.add(new NameValuePair(MeetingConst.accessToken, UserManager.getUser()
                .getAccessToken()));
        plist.add(new NameValuePair(MeetingConst.meetingId, meetingId));
        plist.add(new NameValuePair(MeetingConst.meetingCode, code));
        // Longitude, latitude and address come from the stored user at call time and are turned
        // into text by string concatenation.
        plist.add(new NameValuePair("signLng", "" + UserManager.getUser().getLongitude()));
        plist.add(new NameValuePair("signLat", "" + UserManager.getUser().getLatitude()));
        plist.add(new NameValuePair("signAddress", UserManager.getUser().getAddress()));


        String json = HttpPostUtile.GetResult(MyConst.URI.Meeting.SIGNIN, plist);
        try {
            JSonDecode decode = new JSonDecode(json);
            if (decode.getCode() == 102) {
                Gson gson = new Gson();
                MeetingSignResultResponseBean meetingSignListResponse = gson.fromJson(json,
                        MeetingSignResultResponseBean.class);
                MeetingSignResultBean dataObject = meetingSignListResponse.getDataObject();
                // Code 102 without a data object still returns null, so callers cannot tell it
                // from a failed sign-in.
                if(dataObject!=null){
                    return dataObject;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     *  停止签到
     */
    public static boolean stopSign(String meetingId) {

        List<NameValuePair> plist = new ArrayList<NameValuePair>();
        plist.add(new NameValuePair(MeetingConst.accessToken, UserManager.getUser()
                .getAccessToken()));
        plist.add(new NameValuePair(MeetingConst.meetingId, meetingId));


        // True only on code 102; any other code or an exception gives false.
        String json = HttpPostUtile.GetResult(MyConst.URI.Meeting.STOPSIGN, plist);
        try {
            JSonDecode decode = new JSonDecode(json);
            if (decode.getCode() == 102) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     *  我组建的会议列表
     */
    public static List<MeetingBean> getCreateMeetingList(MeetingListRequestEntity entity) {
        List<MeetingBean> mlist;

        List<NameValuePair> plist = new ArrayList<NameValuePair>();
        plist.add(new NameValuePair(MeetingConst.accessToken, UserManager.getUser()
                .getAccessToken()));
        // Sends the same parameters as getUserMeetingList, flag included, to
        // LISTUSERCREATEDMEETING.
        plist.add(new NameValuePair(MeetingConst.page, entity.getPage() + ""));
        plist.add(new NameValuePair(MeetingConst.rows, "10"));
        plist.add(new NameValuePair(MeetingConst.endDate, entity.getEndDate()));
        plist.add(new NameValuePair(MeetingConst.beginDate, entity.getBeginDate()));
        plist.add(new NameValuePair(MeetingConst.type, entity.getType()));
        plist.add(new NameValuePair(MeetingConst.meetingCode, entity.getMeetingCode()));
        plist.add(new NameValuePair(MeetingConst.meetingTitle, entity.getMeetingTitle()));
        plist.add(new NameValuePair(MeetingConst.flag, entity.getFlag()));


        String json = HttpPostUtile.GetResult(MyConst.URI.Meeting.LISTUSERCREATEDMEETING, plist);
        try {
            JSonDecode decode = new JSonDecode(json);
            if (decode.getCode() == 102) {
                Gson gson = new Gson();
                MeetingListResponseBean bean = gson.fromJson(json, MeetingListResponseBean.class);
                MeetingListBean dataObject = bean.getDataObject();
                if(dataObject!=null){
                    mlist = dataObject.getRows();
                            return mlist;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     *  获取会议详情
     */
    public static MeetingBean getMeetingInfo(String meetingCode,String meetingId) {

        List<NameValuePair> plist = new ArrayList<NameValuePair>();
        plist.add(new NameValuePair(MeetingConst.accessToken, UserManager.getUser()
                .getAccessToken()));
        // Both meetingCode and meetingId are always added, with whatever values the caller passed.
        plist.add(new NameValuePair(MeetingConst.meetingCode, meetingCode));
        plist.add(new NameValuePair(MeetingConst.meetingId, meetingId));

        String json = HttpPostUtile.GetResult(MyConst.URI.Meeting.GETMEETINGINFO, plist);
        try {
            JSonDecode decode = new JSonDecode(json);
            if (decode.getCode() == 102) {
                Gson gson = new Gson();
                MeetingDetailResponseBean meetingBean = gson.fromJson(json,
                        MeetingDetailResponseBean.class);
                // Returns the detail object as parsed by Gson, or null when the reply has none.
                MeetingBean dataObject = meetingBean.getDataObject();
                if(dataObject!=null){
                    return dataObject;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     *  修改会议
     */
    public static boolean updateMeeting(String meetingId) {

        List<NameValuePair> plist = new ArrayList<NameValuePair>();
        plist.add(new NameValuePair(MeetingConst.accessToken, UserManager.getUser()
                .getAccessToken()));
        // Only the token and meeting id are sent; the request carries no other meeting fields.
        plist.add(new NameValuePair(MeetingConst.meetingId, meetingId));


        String json = HttpPostUtile.GetResult(MyConst.URI.Meeting.updateGAMEMeeting, plist);
        try {
            JSonDecode decode = new JSonDecode(json);
            if (decode.getCode() == 102) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
