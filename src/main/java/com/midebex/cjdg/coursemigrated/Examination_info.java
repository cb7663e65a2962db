/*
 * Holds one exam question: its title, description, picture address and answer options. The
 * constructor starts with an empty option list so a parser can append options through getList
 * without a null check, as HTTP_Coursemig.getExamin_info does.
 */
package com.midebex.cjdg.coursemigrated;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试信息
 */
public class Examination_info {
	private String tm_title;// 题目标题
	private String tm_cont;// 题目内容
	private int id;// 题目 ID
	private String tm_daan;// 题目答案
	/**
	 * getList returns this same list object, so adding to the returned list changes this
	 * question's options.
	 */
	private List<Option_info> list;// 题目选项
	/**
	 * HTTP_Coursemig sets this to 3 for every parsed question.
	 */
	private int tm_num;

	/**
	 * The parser always starts this at false.
	 */
	private boolean tm_boolean;

	private String _forum_imag;// 图片地址

	public Examination_info() {
		list = new ArrayList<Option_info>();
	}

	public String get_forum_imag() {
		return _forum_imag;
	}

	public void set_forum_imag(String _forum_imag) {
		this._forum_imag = _forum_imag;
	}

	public int getTm_num() {
		return tm_num;
	}

	public void setTm_num(int tm_num) {
		this.tm_num = tm_num;
	}

	public boolean isTm_boolean() {
		return tm_boolean;
	}

	public void setTm_boolean(boolean tm_boolean) {
		this.tm_boolean = tm_boolean;
	}

	public List<Option_info> getList() {
		return list;
	}

	/**
	 * Replaces the stored list reference, so later additions through getList go into the list
	 * passed in here.
	 */
	public void setList(List<Option_info> list) {
		this.list = list;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTm_title() {
		return tm_title;
	}

	public void setTm_title(String tm_title) {
		this.tm_title = tm_title;
	}

	public String getTm_cont() {
		return tm_cont;
	}

	public void setTm_cont(String tm_cont) {
		this.tm_cont = tm_cont;
	}

	public String getTm_daan() {
		return tm_daan;
	}

	public void setTm_daan(String tm_daan) {
		this.tm_daan = tm_daan;
	}

}
