/*
 * Sends an AddCruiseShopQUEInfo through HttpCruiseShop; the setters must run before getResult,
 * which reads the fields as they stand at that moment.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.callback.IServiceSubmitError;
import com.midebex.cjdg.info.AddCruiseShopQUEInfo;

public class TaskAddQUE extends BaseTask {

	private AddCruiseShopQUEInfo info;
	private boolean isfeedback;
	private IServiceSubmitError submitError;

	public void setIsfeedback(boolean isfeedback) {
		this.isfeedback = isfeedback;
	}

	public void setInfo(AddCruiseShopQUEInfo info) {
		this.info = info;
	}

	public void setSubmitError(IServiceSubmitError submitError) {
		this.submitError = submitError;
	}

	@Override
	public Object getResult() {
		// When isfeedback is true, feedback also receives submitError; otherwise supplement
		// receives info alone.
		if (isfeedback) {
			return HttpCruiseShop.feedback(info, submitError);
		} else {
			return HttpCruiseShop.supplement(info);
		}
	}

}
