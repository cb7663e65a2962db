/*
 * A serializable record for one piece of guidance feedback: its text and media, who sent it, when,
 * and the verdict held in usFlag. Screens pass instances to activities through Bundle extras, and
 * the constants below give the values that usFlag and type are compared against.
 */
package com.midebex.cjdg.function.guide;

import com.midebex.cjdg.common.MyDate;

import java.io.Serializable;

public class FeedbackDetail implements Serializable {

	public int id;
	public String amendMents; // 该参数的改正意见
	public MyDate feedbackDate = new MyDate(); // 反馈时间
	public String feedbackText; // 反馈内容
	public String imag; // 图片动图
	public MyDate instructDate = new MyDate(); // 意见反馈时间
	public long sysUserId; // 用户ID
	public String userName; // 用户名
	public int usFlag; // 1合格 0 不合格
	public boolean isUp; // false（直接点击关闭） true（上一试提交了）
	public String taskName; // 任务名
	public long taskId; // 任务ID
	public int sysDetailId; // 意见反馈参数详情编码
	/**
	 * Static, so one sort order is shared by every instance and every screen that reads it;
	 * ORDER_TIME and ORDER_SHOP are its values.
	 */
	public static int order_type;
	public int type = TYPE_NORMAL;
	public static final int ORDER_TIME = 0;
	public static final int ORDER_SHOP = 1;
	// type
	public static final int TYPE_NORMAL = 100;
	public static final int TYPE_COPED_ORIGIN = 101; // 原来别人的指导路过来的
	public static final int TYPE_COPED_NEW = 102; // 第一步 新增的指导，将原来的指导编码和路过给赋予新的
	// flag
	public static final int UNQUALIFIED = 0;
	/**
	 * With UNQUALIFIED above, these are the usFlag values; the feedback grid shows a pass badge
	 * for QUALIFIED, GOOD and EXCELLENT, a fail badge for UNQUALIFIED and none for the rest.
	 */
	public static final int QUALIFIED = 1;
	public static final int UNGUIDE = 2;
	public static final int GOOD = 3;
	public static final int EXCELLENT = 4;

	public String paramName;
	public String picUrl;
	public String video_url;
	// 定位水印信息
	public String location;
	public String sTel;
	public String orgName;
	public String loginName;

	public FeedbackDetail() {
		super();
	}

	/**
	 * Copies only the fields assigned here, so the others keep their defaults; the MyDate fields
	 * are shared by reference, so changing a date through one object changes it in the other.
	 */
	public FeedbackDetail(FeedbackDetail f) {
		super();
		this.id = f.id;
		this.amendMents = f.amendMents;
		this.feedbackDate = f.feedbackDate;
		this.feedbackText = f.feedbackText;
		this.imag = f.imag;
		this.instructDate = f.instructDate;
		this.sysUserId = f.sysUserId;
		this.userName = f.userName;
		this.usFlag = f.usFlag;
		this.isUp = f.isUp;
		this.video_url = f.video_url;
		this.picUrl = f.picUrl;
		this.type = f.type;
	}

	@Override
	public String toString() {
		return "FeedbackDetail [sysDetailId=" + id + ", amendMents=" + amendMents + ", feedbackDate=" + feedbackDate
				+ ", feedbackText=" + feedbackText + ", imag=" + imag + ", instructDate=" + instructDate
				+ ", sysUserId=" + sysUserId + ", userName=" + userName + ", usFlag=" + usFlag + ", isUp=" + isUp
				+ ", taskName=" + taskName + ", taskId=" + taskId + ", type=" + type + ", video_url=" + video_url
				+ ", thumbnail=" + ", picUrl=" + picUrl + ", location=" + location + "]";
	}
}
