/*
 * Queries a String for a path through path_certificate_query and hands it to
 * FragmentFinished.onUrlBack.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;

public class TaskPathCertificateQuery extends BaseAsycTask<Void, Void, String> {

	String pathId;

	FragmentFinished fra;

	public TaskPathCertificateQuery(FragmentFinished fra, String pathId) {
		super();
		this.pathId = pathId;
		this.fra = fra;

	}

	@Override
	protected String doInBackground(Void... params) {

		return HttpJourey.path_certificate_query(pathId);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		// The String is passed on as returned, with no empty or null check.
		fra.onUrlBack(result);
	}
}
