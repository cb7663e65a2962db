/*
 * Holds a teaching plan: a change-permission flag, a checkpoint number, a target text, a list of
 * TeachingItem entries and a public finishNum counter. Items are created through getItem, which
 * fills each item's fields from its arguments. The detail object does not add them to
 * userTeachingItems itself, so the caller collects them in a list and passes it to
 * setUserTeachingItems.
 */
package com.midebex.cjdg.info;

import java.util.List;

public class InfoTeachingDetail {
	private boolean canChangeState;
	private int checkpoint;
	private String teachingTarget;
	private List<TeachingItem> userTeachingItems;

	/**
	 * Public with no accessors; nothing here computes it from the item list.
	 */
	public int finishNum;

	public boolean isCanChangeState() {
		return canChangeState;
	}

	public void setCanChangeState(boolean canChangeState) {
		this.canChangeState = canChangeState;
	}

	/**
	 * Must be called on a detail instance because TeachingItem is an inner class. It writes the
	 * item's private fields directly, which the enclosing class may do, and returns a fresh item
	 * on each call.
	 */
	public TeachingItem getItem(String teachingItemId, String checkpointId, String title, String teachingItem, String appId, String off) {
		TeachingItem item = new TeachingItem();
		item.appId = appId;
		item.teachingItem = teachingItem;
		item.teachingItemId = teachingItemId;
		item.checkpointId = checkpointId;
		item.title = title;
		item.off = off;
		return item;
	}

	public int getCheckpoint() {
		return checkpoint;
	}

	public void setCheckpoint(int checkpoint) {
		this.checkpoint = checkpoint;
	}

	public String getTeachingTarget() {
		return teachingTarget;
	}

	public void setTeachingTarget(String teachingTarget) {
		this.teachingTarget = teachingTarget;
	}

	public List<TeachingItem> getUserTeachingItems() {
		return userTeachingItems;
	}

	public void setUserTeachingItems(List<TeachingItem> userTeachingItems) {
		this.userTeachingItems = userTeachingItems;
	}

	/**
	 * Non-static, so each item keeps a reference to the detail that created it and can only be
	 * built through an existing InfoTeachingDetail, as getItem does.
	 */
	public class TeachingItem {
		private String teachingItemId;
		private String checkpointId;
		private String title;
		private String teachingItem;
		private String appId;
		private String off;

		public String getTeachingItemId() {
			return teachingItemId;
		}

		public void setTeachingItemId(String teachingItemId) {
			this.teachingItemId = teachingItemId;
		}

		public String getCheckpointId() {
			return checkpointId;
		}

		public void setCheckpointId(String checkpointId) {
			this.checkpointId = checkpointId;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTeachingItem() {
			return teachingItem;
		}

		public void setTeachingItem(String teachingItem) {
			this.teachingItem = teachingItem;
		}

		public String getAppId() {
			return appId;
		}

		public void setAppId(String appId) {
			this.appId = appId;
		}

		public String getOff() {
			return off;
		}

		public void setOff(String off) {
			this.off = off;
		}

	}

}
