/*
 * A serializable record of a user's profile and task standing: identity and contact strings, store
 * and post ids, a reason text, age, and game values such as energy, gold and two experience
 * counts. Every accessor reads or writes its field directly with no checks, so nulls and any int
 * value pass through as given. Getter and setter names follow the field spellings, including
 * Userame and the underscored User_ fields.
 */
package com.midebex.cjdg.task;

import com.midebex.cjdg.common.MyDate;

import java.io.Serializable;

public class User_Info implements Serializable {
	private int id;
	private String Userame;
	private String User_icon;
	private MyDate date;
	/**
	 * Stored as an int, while the User_gw_id field next to it is a String.
	 */
	private int User_dp_id;
	private String User_gw_id;
	private String User_why;
	private String User_dianpu;
	private String User_qq;
	private String User_wx;
	private int User_age;
	private int energyVal;
	/**
	 * A long, the same type as TaskInfo's taskId.
	 */
	private long taskId;
	private String toretain_why;
	private int refObjId;
	private String userStatusName;
	private int gold;
	
	
	public int getEnergyVal() {
		return energyVal;
	}
	public void setEnergyVal(int energyVal) {
		this.energyVal = energyVal;
	}
	public int getRoleExp() {
		return roleExp;
	}
	public void setRoleExp(int roleExp) {
		this.roleExp = roleExp;
	}
	public int getAbilityExp() {
		return abilityExp;
	}
	public void setAbilityExp(int abilityExp) {
		this.abilityExp = abilityExp;
	}
	public int getGold() {
		return gold;
	}
	public void setGold(int gold) {
		this.gold = gold;
	}
	/**
	 * Declared after their accessors, which Java allows; default serialization matches fields by
	 * name, so their place in the class has no effect.
	 */
	private int roleExp;
	private int abilityExp;
	
	public int getRefObjId() {
		return refObjId;
	}
	public void setRefObjId(int refObjId) {
		this.refObjId = refObjId;
	}
	public String getUserStatusName() {
		return userStatusName;
	}
	public void setUserStatusName(String userStatusName) {
		this.userStatusName = userStatusName;
	}
	public long getTaskId() {
		return taskId;
	}
	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}
	public String getToretain_why() {
		return toretain_why;
	}
	public void setToretain_why(String toretain_why) {
		this.toretain_why = toretain_why;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getUserame() {
		return Userame;
	}
	public void setUserame(String userame) {
		Userame = userame;
	}
	public String getUser_icon() {
		return User_icon;
	}
	public void setUser_icon(String user_icon) {
		User_icon = user_icon;
	}
	public MyDate getDate() {
		return date;
	}
	public void setDate(MyDate date) {
		this.date = date;
	}
	public int getUser_dp_id() {
		return User_dp_id;
	}
	public void setUser_dp_id(int user_dp_id) {
		User_dp_id = user_dp_id;
	}
	public String getUser_gw_id() {
		return User_gw_id;
	}
	public void setUser_gw_id(String user_gw_id) {
		User_gw_id = user_gw_id;
	}
	public String getUser_why() {
		return User_why;
	}
	public void setUser_why(String user_why) {
		User_why = user_why;
	}
	public String getUser_dianpu() {
		return User_dianpu;
	}
	public void setUser_dianpu(String user_dianpu) {
		User_dianpu = user_dianpu;
	}
	public String getUser_qq() {
		return User_qq;
	}
	public void setUser_qq(String user_qq) {
		User_qq = user_qq;
	}
	public String getUser_wx() {
		return User_wx;
	}
	public void setUser_wx(String user_wx) {
		User_wx = user_wx;
	}
	public int getUser_age() {
		return User_age;
	}
	public void setUser_age(int user_age) {
		User_age = user_age;
	}

}
