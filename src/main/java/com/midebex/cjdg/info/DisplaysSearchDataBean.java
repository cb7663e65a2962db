package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class DisplaysSearchDataBean implements Serializable {

	/**
	 * This is a raw List, so no element type is checked here and readers must cast each element
	 * themselves.
	 */
	private List feedbackAreas;
	private List<DisplaysShopBean> feedbackShops;
	private List<DisplaysTaskBean> feedbackTasks;

	/**
	 * @return the feedbackAreas
	 */
	public List getFeedbackAreas() {
		return feedbackAreas;
	}

	/**
	 * @param feedbackAreas
	 *            the feedbackAreas to set
	 */
	public void setFeedbackAreas(List feedbackAreas) {
		this.feedbackAreas = feedbackAreas;
	}

	/**
	 * @return the feedbackShops
	 */
	public List<DisplaysShopBean> getFeedbackShops() {
		return feedbackShops;
	}

	/**
	 * @param feedbackShops
	 *            the feedbackShops to set
	 */
	public void setFeedbackShops(List<DisplaysShopBean> feedbackShops) {
		this.feedbackShops = feedbackShops;
	}

	/**
	 * @return the feedbackTasks
	 */
	public List<DisplaysTaskBean> getFeedbackTasks() {
		return feedbackTasks;
	}

	/**
	 * @param feedbackTasks
	 *            the feedbackTasks to set
	 */
	public void setFeedbackTasks(List feedbackTasks) {
		// The parameter is a raw List, so the compiler does not check that its elements are
		// DisplaysTaskBean. getFeedbackTasks still hands them out as that type.
		this.feedbackTasks = feedbackTasks;
	}

}
