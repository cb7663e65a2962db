/*
 * Loads head items off the main thread and passes them to Fragment_main.HomePageImage. params[0]
 * must be that fragment; it is saved in doInBackground for onPostExecute, and a null result is
 * passed on as is.
 */
package com.midebex.cjdg.main;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class TaskGetActivityList extends AsyncTask<Object, Void, List<HeadJson>> {
	Http_Head_Page headpager;
	List<HeadJson> list = new ArrayList<HeadJson>();
	Fragment_main farMain;

	@Override
	protected List<HeadJson> doInBackground(Object... params) {
		farMain = (Fragment_main) params[0];
		return Http_Head_Page.getActivityList(farMain.getActivity());
	}

	// 这里的result就是上面doInBackground执行后的返回值
	@Override
	protected void onPostExecute(List<HeadJson> result) {
		super.onPostExecute(result);
		farMain.HomePageImage(result);
	}

}
