/*
 * Posts one comment in the background for ShopingComent_activity and returns the Boolean outcome
 * to its Returnresult.
 */
package com.midebex.cjdg.opensthestory;

import android.os.AsyncTask;

public class Task_Coment extends AsyncTask<Object, Void, Boolean> {
	ShopingComent_activity act;
	String id,cont;
	int stren;
	public Task_Coment(ShopingComent_activity act,String id,String cont,int stren){
		this.act=act;
		this.id = id;
		this.cont= cont;
		this.stren=stren;
	}
	@Override
	protected Boolean doInBackground(Object... params) {
		// The id and the rating are both sent as strings.
		return HTTP_Dgs.AddCommentByArticleId((id+""), cont, (stren+""), act);
	}
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.Returnresult(result);
	}
}
