/*
 * Static helpers for the platform scoring screens. Each one sends a single request with the
 * current user's access token added as the last parameter, then decodes the reply. Queries go out
 * through GetResultForGet, and the single claim call goes out through postRequest. Every helper
 * reads the reply's code first. Only when it is 200 do the helpers other than receiveOneScore
 * parse the whole reply with Gson into their result type. Any other code, or a JSONException,
 * yields null, so callers must treat null as failure. The tasks in this package call these helpers
 * from doInBackground.
 */
package com.midebex.cjdg.platformchange;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HttpPlatform {
    /**
     * 查询能够领取的分数
     *
     * @param acmtType
     */
    public static PlatFormCanGetScoreList queryCanGetScore(String acmtType) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("acmtType", acmtType));
        // Requires a current user, since the token is read from it at call time.
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String result = HttpPostUtile.GetResultForGet(MyConst.URI.platFormChange.GETPLATFORMCHANGESCORE, params);
        try {
            int rspCode = new JSonDecode(result).getCode();
            // The code is read from the reply text itself by JSonDecode; anything but 200 is
            // reported as null, like a parse failure.
            if (rspCode == 200) {
                return new Gson().fromJson(result, PlatFormCanGetScoreList.class);
            } else {
                return null;
            }
        } catch (JSONException e) {
            // Logs the parse failure and reports it to the caller as null, the same as a non-200
            // code.
            e.printStackTrace();
            return null;
        }
    }
    /**
     * 查询对应的排名前数据
     *
     * @param acmtType
     * @param timeType
     */
    public static PlatformChangeScoreRankingList queryPlatformScoreList(String acmtType,String timeType) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("acmtType", acmtType));
        // Sent alongside acmtType exactly as given; no check is made here.
        params.add(new NameValuePair("timeType", timeType));
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String result = HttpPostUtile.GetResultForGet(MyConst.URI.platFormChange.GETPLATFORMCHANGESRANKING, params);
        try {
            int rspCode = new JSonDecode(result).getCode();
            if (rspCode == 200) {
                return new Gson().fromJson(result, PlatformChangeScoreRankingList.class);
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 领取单个分数信息
     *
     * @param logId
     */
    public static Void receiveOneScore(String logId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("logId", logId));
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // Unlike the queries, this call goes through postRequest, with null as its middle
        // argument.
        String result = HttpPostUtile.postRequest(MyConst.URI.platFormChange.PLATFORMRECEIVEASCORE, null, params);
        try {
            int rspCode = new JSonDecode(result).getCode();
            // Every path returns null, since the declared type Void allows nothing else, so the
            // reply code does not change the outcome.
            if (rspCode == 200) {
                return null;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 查询个人已领取的分数
     *
     * @param acmtType
     * @param timeType
     * @param page
     * @param rows
     */
    public static PlatformAlreadyGetSorceInfo queryAlreadyGetScore(String acmtType,String timeType,int page,int rows) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("acmtType", acmtType));
        params.add(new NameValuePair("timeType", timeType));
        // page and rows go out as decimal strings; for example, page 2 and rows 20 become "2" and
        // "20".
        params.add(new NameValuePair("page", ""+page));
        params.add(new NameValuePair("rows", ""+rows));
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String result = HttpPostUtile.GetResultForGet(MyConst.URI.platFormChange.QUERYONESELFGETHISTORYSCOREHISTORY, params);
        try {
            int rspCode = new JSonDecode(result).getCode();
            if (rspCode == 200) {
                return new Gson().fromJson(result, PlatformAlreadyGetSorceInfo.class);
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取个人的成就数据
     *
     * @param acmtType
     */
    public static PlatformOnselfInfo getOnSelfAchieveMent(String acmtType) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("acmtType", acmtType));
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String result = HttpPostUtile.GetResultForGet(MyConst.URI.platFormChange.GETONESELFACHIEVEMENT, params);
        try {
            int rspCode = new JSonDecode(result).getCode();
            if (rspCode == 200) {
                return new Gson().fromJson(result, PlatformOnselfInfo.class);
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

}
