package com.midebex.cjdg.opensthestory;

import android.os.AsyncTask;

import java.util.List;

public class Task_opethe extends AsyncTask<Object, Void, List<Article>> {
	Fragment_New_Dynamic frg;
	long id;
	int page;
	boolean needClear;
	
	@Override
	protected List<Article> doInBackground(Object... params) {
		// params must be (Fragment_New_Dynamic, Long id, Integer page, Boolean needClear), with 10
		// items per page. needClear is not sent; it only comes back to getOpendata.
		frg = (Fragment_New_Dynamic) params[0];
		id = (Long) params[1];
		page = (Integer) params[2];
		needClear = (Boolean) params[3];
		// 每页10条
		return	HTTP_Dgs.upLoad(id, frg.getActivity(), page, 10);
	}
	
	@Override
	protected void onPostExecute(List<Article> result) {
		super.onPostExecute(result);
		frg.getOpendata(result, needClear);
	}
}
