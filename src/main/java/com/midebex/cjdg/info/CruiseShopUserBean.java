/*
 * Describes one user in a patrol user list: system id, employee code, name, post id, post name and
 * head picture. Field and accessor names keep their underscores, such as getSys_user_id, so any
 * mapping by property name must use these exact forms.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class CruiseShopUserBean implements Serializable {
	private String sys_user_id;// 用户id
	private String user_code;// 员工号
	private String name;// 人员名称
	private String user_post;// 岗位id
	private String head_pic;// 头像
	private String user_post_name;// 岗位名称

	public String getSys_user_id() {
		return sys_user_id;
	}

	public void setSys_user_id(String sys_user_id) {
		this.sys_user_id = sys_user_id;
	}

	public String getUser_code() {
		return user_code;
	}

	public void setUser_code(String user_code) {
		this.user_code = user_code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUser_post() {
		return user_post;
	}

	public void setUser_post(String user_post) {
		this.user_post = user_post;
	}

	public String getHead_pic() {
		return head_pic;
	}

	public void setHead_pic(String head_pic) {
		this.head_pic = head_pic;
	}

	public String getUser_post_name() {
		return user_post_name;
	}

	public void setUser_post_name(String user_post_name) {
		this.user_post_name = user_post_name;
	}

}
