/*
 * Holds one feedback record as plain fields, each with a get/set pair, plus a display flag and a
 * map of string pairs. Every accessor reads or writes its field directly with no checks, so nulls,
 * empty strings and any int value pass through unchanged. The class is Serializable and Cloneable,
 * and clone makes a shallow copy in which reference fields point at the same objects as the
 * source.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.HashMap;

public class DisplaysFeedbackAreaBean implements Serializable, Cloneable {

	/**
	 * Defaults to false. The accessors are named isShowTopView and setShowTopView, so bean
	 * introspection sees a boolean property called showTopView rather than isShowTopView.
	 */
	private boolean isShowTopView;

	public boolean isShowTopView() {
		return isShowTopView;
	}

	public void setShowTopView(boolean isShowTopView) {
		this.isShowTopView = isShowTopView;
	}

	private String sysFeedbackId;
	private String sysDetailId;
	private String sysUserId;
	private String name;
	private String localfile;
	private String loginName;
	/**
	 * The int fields usFlag, pos and isBack start at 0 until a setter runs, so a 0 read back
	 * cannot be told apart from a value that was never set.
	 */
	private int usFlag;
	private String sTel;
	private String taskId;
	private String taskName;
	private String imag;
	private String amendMents;
	private int pos;

	private String nickName;
	private String headpic;
	private int isBack;
	private String imag_url;
	private String videoUrl;

	public String getImag_url() {
		return imag_url;
	}

	public void setImag_url(String imag_url) {
		this.imag_url = imag_url;
	}

	/**
	 * This getter reads totle_pic, which is declared further down; Java field order does not
	 * affect access, so moving the declaration changes nothing.
	 */
	public int getTotle_pic() {
		return totle_pic;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void setTotle_pic(int totle_pic) {
		this.totle_pic = totle_pic;
	}

	private int totle_pic; // 判断该反馈上传了多少图片

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	public String getHxLoginName() {
		return hxLoginName;
	}

	public void setHxLoginName(String hxLoginName) {
		this.hxLoginName = hxLoginName;
	}

	private String hxLoginName;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getHeadpic() {
		return headpic;
	}

	public void setHeadpic(String headpic) {
		this.headpic = headpic;
	}

	public int getIsBack() {
		return isBack;
	}

	public void setIsBack(int isBack) {
		this.isBack = isBack;
	}

	public String getSysFeedbackId() {
		return sysFeedbackId;
	}

	public void setSysFeedbackId(String sysFeedbackId) {
		this.sysFeedbackId = sysFeedbackId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLocalfile() {
		return localfile;
	}

	public void setLocalfile(String localfile) {
		this.localfile = localfile;
	}

	private String paramName;
	private String paramId;

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamId() {
		return paramId;
	}

	public void setParamId(String paramId) {
		this.paramId = paramId;
	}

	public String getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(String sysUserId) {
		this.sysUserId = sysUserId;
	}

	public String getSysDetailId() {
		return sysDetailId;
	}

	public void setSysDetailId(String sysDetailId) {
		this.sysDetailId = sysDetailId;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public int getUsFlag() {
		return usFlag;
	}

	public void setUsFlag(int usFlag) {
		this.usFlag = usFlag;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getsTel() {
		return sTel;
	}

	public void setsTel(String sTel) {
		this.sTel = sTel;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getImag() {
		return imag;
	}

	public void setImag(String imag) {
		this.imag = imag;
	}

	public String getAmendMents() {
		return amendMents;
	}

	public void setAmendMents(String amendMents) {
		this.amendMents = amendMents;
	}
	/**
	 * Stored by reference. Changes a caller makes to the map it passed in, or to the map returned
	 * by getTypeValue, show up in this bean and in any clone of it.
	 */
	private HashMap<String, String> typeValue;
	
	public void setTypeValue(HashMap<String, String> typeValue){
		this.typeValue=typeValue;
	}
	
	public HashMap<String, String> getTypeValue(){
		return typeValue;
	}
	
	/**
	 * Returns this class's type instead of Object, so callers need no cast.
	 */
	@Override
	public DisplaysFeedbackAreaBean clone() {
		// Starts as null, so if CloneNotSupportedException is caught the method prints the stack
		// trace and returns null rather than throwing.
		DisplaysFeedbackAreaBean o = null;
		try {
			// Object.clone copies each field value one by one. Strings and primitives behave as
			// independent copies, but typeValue ends up as the same HashMap instance in both
			// objects.
			o = (DisplaysFeedbackAreaBean) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return o;
	}
}
