/*
 * Wraps three settings requests to the server: send a verification code, change the password, and
 * fetch company contact details. Each method builds a form list that starts with the current
 * user's access token, posts it through HttpPostUtile.GetResult and reads the reply with
 * JSonDecode. The task classes below call these from doInBackground, off the UI thread, and hand
 * the results to an activity.
 */
package com.midebex.cjdg.setting;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.info.InfoCompanyContact;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class HttpSetting {

    // 发送验证码到手机，返回是否已经发送
    public static boolean SenMSM(String phone) {
        List<NameValuePair> datas = new ArrayList<NameValuePair>();
        datas.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        datas.add(new NameValuePair("phone", phone));
        // The app's version name is read from string resources and sent along with the phone
        // number.
        datas.add(new NameValuePair("appVersionName", CjdgApplacation.getApplication().getResources().getString(R.string.version_name)));

        String json = HttpPostUtile.GetResult(MyConst.URI.Setting.SENDMSM, datas);
        // Any decode failure, including a missing or malformed reply, is swallowed and falls
        // through to false, so callers cannot tell a network error from a refused request.
        try {
            JSonDecode decode = new JSonDecode(json);
            if (decode.isSuccess()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    // 修改密码
    public static boolean updateUserPassword(String newPassword, String oldPassword) {
        List<NameValuePair> datas = new ArrayList<NameValuePair>();
        datas.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        datas.add(new NameValuePair("oldPassword", oldPassword));
        datas.add(new NameValuePair("newPassword", newPassword));

        String json = HttpPostUtile.GetResult(MyConst.URI.Setting.UPDATERUSERPASSWORD, datas);
        try {
            JSonDecode decode = new JSonDecode(json);
            if (decode.isSuccess()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    // 获取公司联系方式
    public static InfoCompanyContact orgGetContactByAppId() {
        List<NameValuePair> datas = new ArrayList<NameValuePair>();
        datas.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

        String json = HttpPostUtile.GetResult(MyConst.URI.Setting.ORG_GETCONTACTBYAPPID, datas);
        try {
            JSonDecode decode = new JSonDecode(json);
            if (decode.isSuccess()) {
                // Only the first element of the reply's array is read; an empty array throws, is
                // caught below and yields null.
                MyJSONObject jo = decode.getArray().getJSONObject(0);
                InfoCompanyContact info = new InfoCompanyContact();
                info.setEmail(jo.getString("email"));
                info.setTel(jo.getString("tel"));
                return info;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null stands for failure of any kind; TaskOrgGetContactByAppId passes it straight to
        // ActivityAbout.OnInfoBack.
        return null;
    }

}
