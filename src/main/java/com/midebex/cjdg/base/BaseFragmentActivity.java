package com.midebex.cjdg.base;

/**
 * A title-bar screen that holds fragments (pages or a conversation) and may build its views
 * in onCreate instead of initView.
 */
public abstract class BaseFragmentActivity extends MyActivity {

	@Override
	public void initView() {
	}
}
