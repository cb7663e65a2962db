/*
 * Fetches the user's post list for Personalcenter_gangweia through HTTP_Enterprise.getUserPost in
 * the background, then gives it to onPostBack.
 */
package com.midebex.cjdg.personalcenter;

import android.os.AsyncTask;

import com.midebex.cjdg.enterprise.HTTP_Enterprise;
import com.midebex.cjdg.info.PostInfo;

import java.util.List;

public class TaskGetPostList extends AsyncTask<Void, Void, List<PostInfo>> {
Personalcenter_gangweia act;
public TaskGetPostList(Personalcenter_gangweia act) {
	super();
	this.act = act;
}
@Override
protected List<PostInfo> doInBackground(Void... params) {
	List<PostInfo> result = HTTP_Enterprise.getUserPost(act);
	return result;
}
@Override
protected void onPostExecute(List<PostInfo> result) {
	super.onPostExecute(result);
	// The list is passed exactly as getUserPost returned it, so onPostBack must cope with whatever
	// that call yields.
	act.onPostBack(result);
}
}
