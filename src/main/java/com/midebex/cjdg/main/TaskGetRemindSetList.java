package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.login.HTTPLogin;
import com.midebex.cjdg.login.RemindInfo;
import com.midebex.cjdg.main.deppon.MainActivityDeppon;

import java.lang.ref.WeakReference;
import java.util.List;

public class TaskGetRemindSetList extends
		BaseAsycTask<Void, Void, List<RemindInfo>> {
	private WeakReference<BaseActivity> weak;

	public TaskGetRemindSetList(BaseActivity activity) {
		weak = new WeakReference<BaseActivity>(activity);
	}

	@Override
	protected List<RemindInfo> doInBackground(Void... voids) {
		return HTTPLogin.getRemindSetList();
	}

	@Override
	protected void onPostExecute(List<RemindInfo> result) {
		super.onPostExecute(result);
		if (weak.get() != null) {
			if (weak.get() instanceof MainActivity) {
				((MainActivity) weak.get()).deleteRemind(result);
			} else if (weak.get() instanceof MainActivityDeppon) {
				// MainActivityDeppon receives no callback
			}
		}
	}

}
