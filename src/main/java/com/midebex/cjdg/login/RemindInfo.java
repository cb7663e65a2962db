/*
 * Holds one reminder as the remind list answers it. Every field has only a getter and a setter,
 * with no checks or conversions, so the object mirrors the parsed answer field by field. It is
 * Serializable so a reminder can be passed whole, and that works only if the ModuleInfo held in
 * modules is Serializable too.
 */
package com.midebex.cjdg.login;

import com.midebex.cjdg.info.ModuleInfo;

import java.io.Serializable;

/**
 * One reminder set for the user (popup on the main screen), as the remind list answers it.
 */
public class RemindInfo implements Serializable {
	private String content;
	/**
	 * goldFlag and remindFlag are real booleans while isDelete, isForce, showFlag and isJump are
	 * Strings, so an absent flag reads false for the first two and null for the others.
	 */
	private boolean goldFlag;
	/**
	 * goldNum and setId are ints, so a missing value reads as 0 rather than null.
	 */
	private int goldNum;
	private String isDelete;
	private String name;
	private String isForce;
	private String typeFlag;
	private String pushSet;
	private boolean remindFlag;
	private int setId;
	private String type;
	private String showFlag;
	private String jumpModule;
	private String showImg;
	private String template;
	/**
	 * Serializing a RemindInfo with this set throws NotSerializableException unless ModuleInfo's
	 * runtime class is Serializable.
	 */
	private ModuleInfo modules;
	private String buttonText;
	private String isJump;
	/**
	 * Stored as given; nothing here checks that it is a valid address.
	 */
	private String jumpUrl;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean getGoldFlag() {
		return goldFlag;
	}

	public void setGoldFlag(boolean goldFlag) {
		this.goldFlag = goldFlag;
	}

	public int getGoldNum() {
		return goldNum;
	}

	public void setGoldNum(int goldNum) {
		this.goldNum = goldNum;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIsForce() {
		return isForce;
	}

	public void setIsForce(String isForce) {
		this.isForce = isForce;
	}

	public String getTypeFlag() {
		return typeFlag;
	}

	public void setTypeFlag(String typeFlag) {
		this.typeFlag = typeFlag;
	}

	public String getPushSet() {
		return pushSet;
	}

	public void setPushSet(String pushSet) {
		this.pushSet = pushSet;
	}

	public boolean getRemindFlag() {
		return remindFlag;
	}

	public void setRemindFlag(boolean remindFlag) {
		this.remindFlag = remindFlag;
	}

	public int getSetId() {
		return setId;
	}

	public void setSetId(int setId) {
		this.setId = setId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getShowFlag() {
		return showFlag;
	}

	public void setShowFlag(String showFlag) {
		this.showFlag = showFlag;
	}

	public String getJumpModule() {
		return jumpModule;
	}

	public void setJumpModule(String jumpModule) {
		this.jumpModule = jumpModule;
	}

	public String getShowImg() {
		return showImg;
	}

	public void setShowImg(String showImg) {
		this.showImg = showImg;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public ModuleInfo getModules() {
		return modules;
	}

	public void setModules(ModuleInfo modules) {
		this.modules = modules;
	}

	public String getButtonText() {
		return buttonText;
	}

	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}

	public String getIsJump() {
		return isJump;
	}

	public void setIsJump(String isJump) {
		this.isJump = isJump;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}
}
