/*
 * Loads the cached articles of one type for the current user from the local database on a
 * background thread. It converts them to Article and hands them to Fragment_New_Dynamic.onDbResult
 * on the UI thread.
 */
package com.midebex.cjdg.dbcatch;

import android.os.AsyncTask;

import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.opensthestory.Article;
import com.midebex.cjdg.opensthestory.Fragment_New_Dynamic;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

public class TaskGetArticleDb extends AsyncTask<Object, Void, List<Article>> {

	
	Fragment_New_Dynamic frg;
	long type;
	
	
	

	public TaskGetArticleDb(Fragment_New_Dynamic frg,long type) {
		this.type=type;
		this.frg = frg;
	}

	@Override
	protected List<Article> doInBackground(Object... params) {
		// With no logged-in user appId stays empty, so only rows stored with an empty appId match.
		String appId="";
		if(UserManager.getUser()!=null ){
			
			appId=UserManager.getUser().getAppId();
		}
		List<ArticleDBInfo> list=null;
		FinalDb db = BitmapManager.getMessageCatchDb();
		if (db != null) {
			// A missing database or a failed query leaves list null, and the fragment then
			// receives an empty list rather than null.
			try {
				list = db.findAllByWhere(ArticleDBInfo.class, "type='"+type+"' and appId='"+appId+"'");
			} catch (Exception e) {
				
			}
		}
		
		List<Article> list1 = new ArrayList<Article>();
		if (list != null) {
			for (ArticleDBInfo articleDBInfo : list) {
				list1.add(articleDBInfo.toObjInfo());
			}
			
			return list1;
		}
		
		return list1;
	}

	@Override
	protected void onPostExecute(List<Article> result) {
		super.onPostExecute(result);
		frg.onDbResult(result);
	}
}
