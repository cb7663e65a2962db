package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so serializing it also writes every element of feedbackshops, and that element
 * type must be Serializable too.
 */
public class DisplaysTaskBean implements Serializable {
	/**
	 * A bean built without server values reads as finish 0 and not expanded.
	 */
	private int finish = 0; 
	/**
	 * The field is named isExpand and the accessors are isExpand/setExpand, so the bean property
	 * is expand.
	 */
	private boolean isExpand=false;
	/**
	 * @return the finish
	 */
	public int getFinish() {
		return finish;
	}

	/**
	 * @param finish
	 *            the finish to set
	 */
	public void setFinish(int finish) {
		this.finish = finish;
	}

	/**
	 * @return the isExpand
	 */
	public boolean isExpand() {
		return isExpand;
	}

	/**
	 * @param isExpand
	 *            the isExpand to set
	 */
	public void setExpand(boolean isExpand) {
		this.isExpand = isExpand;
	}

	/**
	 * @return the endDate
	 */
	public String getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate
	 *            the endDate to set
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return the feedbackNumber
	 */
	public String getFeedbackNumber() {
		return feedbackNumber;
	}

	/**
	 * @param feedbackNumber
	 *            the feedbackNumber to set
	 */
	public void setFeedbackNumber(String feedbackNumber) {
		this.feedbackNumber = feedbackNumber;
	}

	/**
	 * @return the feedbackTotal
	 */
	public String getFeedbackTotal() {
		return feedbackTotal;
	}

	/**
	 * @param feedbackTotal
	 *            the feedbackTotal to set
	 */
	public void setFeedbackTotal(String feedbackTotal) {
		this.feedbackTotal = feedbackTotal;
	}

	/**
	 * @return the feedbackshops
	 */
	public List<DisplaysShopBean> getFeedbackshops() {
		return feedbackshops;
	}

	/**
	 * @param feedbackshops
	 *            the feedbackshops to set
	 */
	public void setFeedbackshops(List<DisplaysShopBean> feedbackshops) {
		this.feedbackshops = feedbackshops;
	}

	private String endDate; // 结束日期
	/**
	 * These counts are strings, so parse both before arithmetic. For example, feedbackNumber "3"
	 * and feedbackTotal "10" give 3/10 = 30%.
	 */
	private String feedbackNumber; // 汇总任务已反馈总数
	private String feedbackTotal; // 汇总任务可反馈总数
	private List<DisplaysShopBean> feedbackshops; // 卖场反馈集合

	/**
	 * @return the newTaskId
	 */
	public String getNewTaskId() {
		return newTaskId;
	}

	/**
	 * @param newTaskId
	 *            the newTaskId to set
	 */
	public void setNewTaskId(String newTaskId) {
		this.newTaskId = newTaskId;
	}

	/**
	 * @return the startDate
	 */
	public String getStartDate() {
		return startDate;
	}

	/**
	 * @param startDate
	 *            the startDate to set
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * @return the taskId
	 */
	public String getTaskId() {
		return taskId;
	}

	/**
	 * @param taskId
	 *            the taskId to set
	 */
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	/**
	 * @return the taskName
	 */
	public String getTaskName() {
		return taskName;
	}

	/**
	 * @param taskName
	 *            the taskName to set
	 */
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	/**
	 * Three task ids are held separately here. None is derived from another in this class.
	 */
	private String newTaskId; // 新的任务ID
	private String startDate; // 开始日期
	private String taskId; // 陈列任务ID
	private String taskName; // 陈列任务名称

	public String getBasicTaskId() {
		return basicTaskId;
	}

	public void setBasicTaskId(String basicTaskId) {
		this.basicTaskId = basicTaskId;
	}

	private String basicTaskId;// 陈列基础任务ID

}
