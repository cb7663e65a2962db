/*
 * Data holder for one task kind in the new task list. It has display fields (name, icon, desc), a
 * total, a taskType string and its task rows. Everything is Serializable, including the nested
 * RowsBean with its Date, so it can go into Intent extras. The lists set here must also be
 * serializable at runtime.
 */
package com.midebex.cjdg.main;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One kind of task in the task list (its newest tasks in rows); the list comes from HttpMain.findShowNewTaskList1.
 */
public class NewTaskInfo implements Serializable {
	private String name;
	private String icon;
	private String desc;
	/**
	 * Stored apart from rows; nothing here ties it to rows.size().
	 */
	private int total;
	private String taskType;
	/**
	 * Null until set.
	 */
	private List<RowsBean> rows;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getTaskType() {
		return taskType;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

	public List<RowsBean> getRows() {
		return rows;
	}

	public void setRows(List<RowsBean> rows) {
		this.rows = rows;
	}

	/** One task of the kind. */
	public static class RowsBean implements Serializable {
		/**
		 * Kept as a String, unlike the int ids of the other holders in this package.
		 */
		private String taskId;
		private String taskTitle;
		private String taskIntro;
		private String picUrl;
		private int gold;
		private int templateFlag;
		/**
		 * Kept as a raw long, beside publishTime, which is held as a Date.
		 */
		private long endTimeLong;
		private Date publishTime;

		public String getTaskId() {
			return taskId;
		}

		public void setTaskId(String taskId) {
			this.taskId = taskId;
		}

		public String getTaskTitle() {
			return taskTitle;
		}

		public void setTaskTitle(String taskTitle) {
			this.taskTitle = taskTitle;
		}

		public String getTaskIntro() {
			return taskIntro;
		}

		public void setTaskIntro(String taskIntro) {
			this.taskIntro = taskIntro;
		}

		public String getPicUrl() {
			return picUrl;
		}

		public void setPicUrl(String picUrl) {
			this.picUrl = picUrl;
		}

		public int getGold() {
			return gold;
		}

		public void setGold(int gold) {
			this.gold = gold;
		}

		public int getTemplateFlag() {
			return templateFlag;
		}

		public void setTemplateFlag(int templateFlag) {
			this.templateFlag = templateFlag;
		}

		public long getEndTimeLong() {
			return endTimeLong;
		}

		public void setEndTimeLong(long endTimeLong) {
			this.endTimeLong = endTimeLong;
		}

		public Date getPublishTime() {
			return publishTime;
		}

		public void setPublishTime(Date publishTime) {
			this.publishTime = publishTime;
		}
	}

}
