/*
 * Reads cached forum posts for the current user's appId on a background thread. It converts them
 * to Froum_info and passes them to Forum_activity.onDbback on the UI thread.
 */
package com.midebex.cjdg.dbcatch;

import android.os.AsyncTask;

import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.forum.Forum_activity;
import com.midebex.cjdg.forum.Froum_info;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 取出数据库中的论坛资料
 * 
 */
public class TaskGetFormCatch extends AsyncTask<Object, Void, List<Froum_info>> {
	
	Forum_activity act;
	
	public TaskGetFormCatch(Forum_activity act) {
		this.act = act;
	}

	@Override
	protected List<Froum_info> doInBackground(Object... params) {
		String appId="";
		if(UserManager.getUser()!=null){
			appId=UserManager.getUser().getAppId();
		}
		FinalDb db = BitmapManager.getMessageCatchDb();
		List<Form_info_db> list=null;
		if (db != null) {
			try {
				// Query errors are swallowed; like a missing database, they leave list null.
				list = db.findAllByWhere(Form_info_db.class, "appId='"+appId+"'");
			} catch (Exception e) {
				
			}
		}
		// The callback always receives a list, which is empty when nothing was loaded or the query
		// failed.
		List<Froum_info> list1 = new ArrayList<Froum_info>();
		if (list != null) {
			for (Form_info_db info1 : list) {
				list1.add(info1.toFormInfo());
			}
		}else {
			return list1;
		}
		
		return list1;
	}

	@Override
	protected void onPostExecute(List<Froum_info> result) {
		super.onPostExecute(result);
		act.onDbback(result);
	}
}
