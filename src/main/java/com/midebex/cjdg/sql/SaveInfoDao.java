/*
 * Contract for storing a User_SQl record and reading one back.
 */
package com.midebex.cjdg.sql;

import com.midebex.cjdg.common.User_SQl;

public interface SaveInfoDao {
	/**
	 * 保存数据
	 * 
	 * @param s
	 */
	public Boolean InsertSave(User_SQl s);

	public User_SQl user_sql();
}
