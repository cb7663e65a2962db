/*
 * Loads the friend list in the background and hands it to the Fragment_Addr_List that was passed
 * as the first execute argument.
 */
package com.midebex.cjdg.main.message;

import android.os.AsyncTask;

import com.midebex.cjdg.main.message.content.InfoFriends;

import java.util.List;

public class TaskGetUserFriends extends AsyncTask<Object, Void, List<InfoFriends>> {
	Fragment_Addr_List fragment;
	@Override
	protected List<InfoFriends> doInBackground(Object... params) {
		// The fragment is kept in a field so onPostExecute can reach it. The list passed on is
		// never null, because getUserFriends always returns a list.
		fragment = (Fragment_Addr_List) params[0];
		return HttpMessage.getUserFriends(fragment.getActivity());
	}

	@Override
	protected void onPostExecute(List<InfoFriends> result) {
		super.onPostExecute(result);
		fragment.updateView(result);

	}
}
