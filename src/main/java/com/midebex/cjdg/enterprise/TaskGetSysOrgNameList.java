/*
 * Fetches one page of store rows in the background and returns them to the screen that started the
 * load. execute expects, in order, the activity, the page string, the rows string, the search text
 * and a Boolean clear flag, and any other types fail at the casts. onPostExecute passes the list
 * only to Shop_Activity or Personalcenter_dianpu and drops it for any other activity.
 */
package com.midebex.cjdg.enterprise;

import com.midebex.cjdg.common.Shop_utils;
import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.personalcenter.Personalcenter_dianpu;

import java.util.List;

public class TaskGetSysOrgNameList extends AsyncTask<Object, Void, List<Shop_utils>>{
	Activity act; boolean needClear;
	@Override
	protected List<Shop_utils> doInBackground(Object... params) {
		act=(Activity) params[0];
		String page=(String) params[1];
		String rows=(String) params[2];
		String content=(String) params[3];
		needClear=(Boolean) params[4];
		return HTTP_Enterprise.getSysOrgNameList(page,rows,content);
	}
	@Override
	protected void onPostExecute(List<Shop_utils> list) {
		super.onPostExecute(list);
		if(act instanceof Shop_Activity){
			((Shop_Activity)act).getShop_data(list,needClear);
		}else if(act instanceof Personalcenter_dianpu){
			((Personalcenter_dianpu)act).getShop_data(list,needClear);
		}
	}

}
