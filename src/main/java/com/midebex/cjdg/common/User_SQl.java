/*
 * Plain holder for a user's profile values, each stored as a String behind a getter and setter.
 * Every field starts as null, and no setter checks, trims or converts its input. Null and empty
 * strings are therefore stored exactly as given.
 */
package com.midebex.cjdg.common;

public class User_SQl{
	
	private String name;
	private String QQ;
	private	String wx;
	private	String icon;
	private	String sex;
	private	String jingyan;
	private	String s_jingyan;
	private	String nengl;
	private	String pingpai;
	private	String dengji;
	private	String daogoujibie;
	
	/**
	 * Unlike the other fields, this one is public, so callers can read or write it directly as
	 * well as through getJinbi and setJinbi. Both routes touch the same value.
	 */
	public String jinbi;
	
	/**
	 * Declared apart from the other fields, but it works like them, with getRiqi and setRiqi
	 * further down.
	 */
	private String riqi;
	
	/***
	 * 昵称
	 */
	private String nicheng;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getQQ() {
		return QQ;
	}
	public void setQQ(String qQ) {
		// The parameter is spelled qQ, so the field can be assigned without this. If the parameter
		// were renamed to QQ, this line would assign the parameter to itself and leave the field
		// unchanged.
		QQ = qQ;
	}
	public String getWx() {
		return wx;
	}
	public void setWx(String wx) {
		this.wx = wx;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getJingyan() {
		return jingyan;
	}
	public void setJingyan(String jingyan) {
		this.jingyan = jingyan;
	}
	public String getS_jingyan() {
		return s_jingyan;
	}
	public void setS_jingyan(String s_jingyan) {
		this.s_jingyan = s_jingyan;
	}
	public String getNengl() {
		return nengl;
	}
	public void setNengl(String nengl) {
		this.nengl = nengl;
	}
	public String getPingpai() {
		return pingpai;
	}
	public void setPingpai(String pingpai) {
		this.pingpai = pingpai;
	}
	public String getRiqi() {
		return riqi;
	}
	public void setRiqi(String riqi) {
		this.riqi = riqi;
	}
	public String getDengji() {
		return dengji;
	}
	public void setDengji(String dengji) {
		this.dengji = dengji;
	}
	public String getDaogoujibie() {
		return daogoujibie;
	}
	public void setDaogoujibie(String daogoujibie) {
		this.daogoujibie = daogoujibie;
	}
	public String getNicheng() {
		return nicheng;
	}
	public void setNicheng(String nicheng) {
		this.nicheng = nicheng;
	}
	public String getJinbi() {
		return jinbi;
	}
	public void setJinbi(String jinbi) {
		this.jinbi = jinbi;
	}
}
