/*
 * Loads the book list for a module from HttpMain.getBookList. It returns the list to an
 * ActivityCollege or a FragmentCollege, depending on which constructor built the task. Each
 * constructor fills only its own weak reference and leaves the other one null.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.college.ActivityCollege;
import com.midebex.cjdg.college.FragmentCollege;
import com.midebex.cjdg.info.BookInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class TaskGetBookList extends BaseAsycTask<Void, Void, List<BookInfo>> {

	public TaskGetBookList(ActivityCollege activity, String moduleId) {
		weak = new WeakReference<ActivityCollege>(activity);
		this.moduleId = moduleId;
	}

	private String moduleId;
	public TaskGetBookList(FragmentCollege fra, String moduleId) {
		weakfra = new WeakReference<FragmentCollege>(fra);
		this.moduleId = moduleId;
	}

	

	private WeakReference<ActivityCollege> weak;
	private WeakReference<FragmentCollege> weakfra;
	@Override
	protected List<BookInfo> doInBackground(Void... params) {
		return HttpMain.getBookList(moduleId);
	}

	@Override
	protected void onPostExecute(List<BookInfo> result) {
		super.onPostExecute(result);
		// Checking the reference fields for null, and not only get(), is what picks the caller;
		// the activity is tried first, then the fragment.
		if(weak != null && weak.get() != null)
		weak.get().onListBack(result);
		else if(weakfra != null && weakfra.get() != null)
			weakfra.get().onListBack(result);
	}
}
