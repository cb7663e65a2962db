/*
 * A serializable record for one task, plus two public static lookup tables indexed by task type: a
 * label array and a drawable array. TaskListFragment reads taskType to pick the screen a tapped
 * row opens, and compares expendEnergy with the user's energy before opening it. For types 3 and 5
 * the whole object is written into a Bundle with putSerializable. That serializes its non-null
 * MyDate fields too, so those values must be serializable.
 */
package com.midebex.cjdg.task;

import com.midebex.cjdg.R;
import com.midebex.cjdg.common.MyDate;

import java.io.Serializable;

public class TaskInfo implements Serializable {

	/**
	 * Labels by task type: 28 entries, so valid indexes run from 0 to 27. Position i matches
	 * position i of task_pic, so a new type must be appended to both arrays at the same index.
	 */
	public static String task_name[] = new String[] { "", "个人任务", "企业任务",
			"陈列反馈任务", "语音反馈任务", "考试", "课程", "离职挽留", "新人确认", "认识小伙伴", "文章",
			"销售反馈", "调研问卷", "主推任务", "大单分享", "表单文章任务", "竞品调研", "会议反馈", "播唛任务",
			"活动搜集1", "活动搜集2", "质量反馈", "VIP邀约", "VIP活动回馈", "VIP调研", "新品调研",
			"搭配任务", "一衣三搭" };

	/**
	 * Drawable ids by task type, with the same 28 positions as task_name. Some icons repeat for
	 * different types, for example the first entry and the entries at positions 6 and 10.
	 */
	public static int task_pic[] = new int[] { R.drawable.task_exam,
			R.drawable.task_personnal, R.drawable.task_conmpny,
			R.drawable.task_show, R.drawable.task_voice,
			R.drawable.task_article_icon, R.drawable.task_exam,
			R.drawable.yuangonglizhi, R.drawable.xinrenjiaru,
			R.drawable.xinrenjiaru, R.drawable.task_exam,
			R.drawable.xiaoshoufankui, R.drawable.diaoyan,
			R.drawable.task_featured_pic, R.drawable.task_shared_pic,
			R.drawable.task_form_article, R.drawable.task_info_survey,
			R.drawable.task_meeting_feedback, R.drawable.task_bomai,
			R.drawable.task_activity_collect, R.drawable.task_activity_collect,
			R.drawable.task_quality_feedback, R.drawable.task_vip_invite,
			R.drawable.task_vipactivity_feedback, R.drawable.task_vip_reserch,
			R.drawable.task_new_suervey, R.drawable.task_mach_icon,
			R.drawable.task_form_article };
	private String userName;
	private int id;
	private String gameTaskDesc;
	private long taskId;
	/**
	 * Drives the dispatch in TaskListFragment. Values 1–5 and 10–12 each open their own screen,
	 * values above 12 share ActivityTaskShare, and 0 and 6–9 open nothing.
	 */
	private int taskType;
	private String taskTitle;
	private MyDate startTime;
	private MyDate updateTime;
	private MyDate createTime;
	/**
	 * Task cost. A tap goes ahead only when the user's max energy is at least this value; the
	 * value is also passed on as the "energy" extra.
	 */
	private MyDate endTime;
	private int applyToLevel;
	private long createUser;
	private int rewardsGold;
	private int rewardsExp;
	private int rewardsSkillExp;
	private int expendEnergy;
	private String levelInterval;
	/**
	 * Sent as the "relId" extra only for task types above 12.
	 */
	private long relElementIds;
	/**
	 * Kept as a String. The accessor isMFeedback below returns the raw string without converting
	 * it to a boolean.
	 */
	private String isMFeedback;

	/**
	 * Set and read only through its accessors; no logic here depends on it.
	 */
	private int feedIsBackNum;
	
	

	public int getFeedIsBackNum() {
		return feedIsBackNum;
	}

	public void setFeedIsBackNum(int feedIsBackNum) {
		this.feedIsBackNum = feedIsBackNum;
	}

	public int getId() {
		return id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getGameTaskDesc() {
		return gameTaskDesc;
	}

	public void setGameTaskDesc(String gameTaskDesc) {
		this.gameTaskDesc = gameTaskDesc;
	}

	public long getTaskId() {
		return taskId;
	}

	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}

	public int getTaskType() {
		return taskType;
	}

	public void setTaskType(int taskType) {
		this.taskType = taskType;
	}

	public String getTaskTitle() {
		return taskTitle;
	}

	public void setTaskTitle(String taskTitle) {
		this.taskTitle = taskTitle;
	}

	public MyDate getStartTime() {
		return startTime;
	}

	public void setStartTime(MyDate startTime) {
		this.startTime = startTime;
	}

	public MyDate getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(MyDate updateTime) {
		this.updateTime = updateTime;
	}

	public MyDate getCreateTime() {
		return createTime;
	}

	public void setCreateTime(MyDate createTime) {
		this.createTime = createTime;
	}

	public MyDate getEndTime() {
		return endTime;
	}

	public void setEndTime(MyDate endTime) {
		this.endTime = endTime;
	}

	public int getApplyToLevel() {
		return applyToLevel;
	}

	public void setApplyToLevel(int applyToLevel) {
		this.applyToLevel = applyToLevel;
	}

	public long getCreateUser() {
		return createUser;
	}

	public void setCreateUser(long createUser) {
		this.createUser = createUser;
	}

	public int getRewardsGold() {
		return rewardsGold;
	}

	public void setRewardsGold(int rewardsGold) {
		this.rewardsGold = rewardsGold;
	}

	public int getRewardsExp() {
		return rewardsExp;
	}

	public void setRewardsExp(int rewardsExp) {
		this.rewardsExp = rewardsExp;
	}

	public int getRewardsSkillExp() {
		return rewardsSkillExp;
	}

	public void setRewardsSkillExp(int rewardsSkillExp) {
		this.rewardsSkillExp = rewardsSkillExp;
	}

	public int getExpendEnergy() {
		return expendEnergy;
	}

	public void setExpendEnergy(int expendEnergy) {
		this.expendEnergy = expendEnergy;
	}

	public String getLevelInterval() {
		return levelInterval;
	}

	public void setLevelInterval(String levelInterval) {
		this.levelInterval = levelInterval;
	}

	public long getRelElementIds() {
		return relElementIds;
	}

	public void setRelElementIds(long relElementIds) {
		this.relElementIds = relElementIds;
	}

	/**
	 * Despite its name, returns the stored String unchanged, which may be null.
	 */
	public String isMFeedback() {
		return isMFeedback;
	}

	public void setMFeedback(String isMFeedback) {
		this.isMFeedback = isMFeedback;
	}

}
