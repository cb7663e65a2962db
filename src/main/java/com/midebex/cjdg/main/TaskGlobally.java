package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAsycTask;

public class TaskGlobally extends BaseAsycTask<Void, Void, Void> {

	@Override
	protected Void doInBackground(Void... params) {
		HttpMain.globally();
		return null;
	}
}
