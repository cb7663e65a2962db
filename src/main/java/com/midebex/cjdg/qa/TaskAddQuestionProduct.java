/*
 * Attaches a product to a question through HttpQa.addQuestionProduct. Call setqId and setBean
 * before getResult, otherwise null fields are sent.
 */
package com.midebex.cjdg.qa;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.ProductBean;

public class TaskAddQuestionProduct extends BaseTask {

	private String qId;
	private ProductBean bean;

	public void setqId(String qId) {
		this.qId = qId;
	}

	public void setBean(ProductBean bean) {
		this.bean = bean;
	}

	@Override
	public Object getResult() {
		return HttpQa.addQuestionProduct(qId, bean);
	}

}
