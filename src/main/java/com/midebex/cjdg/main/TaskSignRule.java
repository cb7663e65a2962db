/*
 * A thin BaseAppTask whose getResult makes one HttpMain call and returns its value as is, with no
 * checks.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.MainSignRuleBean;

/**
 * Loads the check-in rules (HttpMain.getSignRule).
 */
public class TaskSignRule extends BaseAppTask<Void, Void, MainSignRuleBean> {
	@Override
	public MainSignRuleBean getResult() {
		return HttpMain.getSignRule();
	}
}
