package com.midebex.cjdg.function.guide;

import java.util.List;

/** The feedback of one shop (HTTP_feedback.getFeedbackList groups the answer by shop). */
public class FeebakUnreadInfo {

	private String shopName;
	private List<FeedbackDetail> feedback_list;

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setFeedback_list(List<FeedbackDetail> feedback_list) {
		this.feedback_list = feedback_list;
	}
}
