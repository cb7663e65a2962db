/*
 * Fetches one page of professional tasks with a blocking POST to the GETBUSINESSFEEDBACK endpoint.
 * The form carries the access token, page, rows and filter, plus isComplate when it is set. The
 * JSON reply is parsed with Gson. TaskProfessional calls it from getResult.
 */
package com.midebex.cjdg.professionals;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.ProfessionalBean;
import com.midebex.cjdg.info.ProfessionalRequestEntity;
import com.midebex.cjdg.info.ProfessionalResponseBean;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HttpProfessional {
    public static List<ProfessionalBean> getProfessionals(ProfessionalRequestEntity entity) {
        List<NameValuePair> listData = new ArrayList<NameValuePair>();
        listData.add(new NameValuePair(ProfessionCode.ACCESSTOKEN, UserManager.getUser().getAccessToken()));
        listData.add(new NameValuePair(ProfessionCode.PAGE, entity.getPage() + ""));
        listData.add(new NameValuePair(ProfessionCode.ROWS, entity.getRows() + ""));
        listData.add(new NameValuePair(ProfessionCode.FLITER, entity.getFilter()));
        //标记当前是否是已完成
        if(UtileUse.notEmpty(entity.getIsComplate())){
            listData.add(new NameValuePair(ProfessionCode.ISCOMPLATE, entity.getIsComplate() + ""));
        }
        String backGson = HttpPostUtile.GetResult(MyConst.URI.Professional.GETBUSINESSFEEDBACK, listData);

        try {
            JSonDecode jSonDecode = new JSonDecode(backGson);
            // Only reply code 102 yields a list. Any other code, and any exception thrown while
            // decoding or parsing, returns null, which FragmentProfessional treats as a failed
            // load.
            if (jSonDecode.getCode() == 102) {
                return new Gson().fromJson(backGson, ProfessionalResponseBean.class).getDataObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }
}
