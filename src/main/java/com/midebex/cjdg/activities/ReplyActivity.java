package com.midebex.cjdg.activities;

import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.qiniu.io.PutExtra;

public class ReplyActivity extends MyActivity implements FileManager.FileManagerCallback {

	@Override
	public void initView() {

	}

	@Override
	public void setContent() {

	}

	/**
	 * FileManager callback with an upload token and extra. This implementation does nothing with
	 * them.
	 */
	@Override
	public void toDo(String token, PutExtra extra, Object... params) {

	}

}
