/*
 * Search-history record for one search text, with static helpers that read and delete records of
 * one type belonging to the current user through DbAccountUtil's write session. Reads return rows
 * newest first by creatTime. The delete helpers remove rows by primary key, passing the search
 * text as that key. Every helper catches its own exceptions and only prints them.
 */
package com.midebex.cjdg.util.dbutil;

import android.content.Context;

import com.midebex.cjdg.greendao.InfoSearchHistoryDao;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.List;

public class InfoSearchHistory {
	private String searchContent;
	private int type;//搜索类型
	/**
	 * Sort key for the read helpers, which order it descending.
	 */
	private long creatTime;
	private String creatUserId;

	public InfoSearchHistory(String searchContent, int type, long creatTime,
			String creatUserId) {
		super();
		this.searchContent = searchContent;
		this.type = type;
		this.creatTime = creatTime;
		this.creatUserId = creatUserId;
	}
	public InfoSearchHistory() {}
	
	public String getCreatUserId() {
		return creatUserId;
	}
	public void setCreatUserId(String creatUserId) {
		this.creatUserId = creatUserId;
	}

	public String getSearchContent() {
		return searchContent;
	}

	public void setSearchContent(String searchContent) {
		this.searchContent = searchContent;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getCreatTime() {
		return creatTime;
	}

	public void setCreatTime(long creatTime) {
		this.creatTime = creatTime;
	}

	/**
	 * The type is passed to the query as a string; returns at most 10 rows, or null if the query
	 * throws.
	 */
	public static List<InfoSearchHistory> getDb(Context act, int type) {
		List<InfoSearchHistory> mList = null;
		try {
			mList = DbAccountUtil
					.getInstance()
					.getDaoSession(act)
					.queryBuilder(InfoSearchHistory.class)
					.where(InfoSearchHistoryDao.Properties.Type.eq(type+""),
							InfoSearchHistoryDao.Properties.CreatUserId.eq(UserManager.getUser().getSysUserId()))
					.orderDesc(InfoSearchHistoryDao.Properties.CreatTime)
					.limit(10).list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mList;
	}

	/**
	 * Same query as the overload above, with a caller-chosen cap instead of 10.
	 */
	public static List<InfoSearchHistory> getDb(Context act, int type, int limit) {
		List<InfoSearchHistory> mList = null;
		try {
			mList = DbAccountUtil
					.getInstance()
					.getDaoSession(act)
					.queryBuilder(InfoSearchHistory.class)
					.where(InfoSearchHistoryDao.Properties.Type.eq(type+""),
							InfoSearchHistoryDao.Properties.CreatUserId.eq(UserManager.getUser().getSysUserId()))
					.orderDesc(InfoSearchHistoryDao.Properties.CreatTime)
					.limit(limit).list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mList;
	}

	public static void delData(Context act, int type) {
		try {
			// Loads every matching row first to gather the keys, because the delete call below
			// takes keys rather than a condition.
			List<InfoSearchHistory> list = DbAccountUtil.getInstance()
					.getDaoSession(act)
					.queryBuilder(InfoSearchHistory.class)
					.where(InfoSearchHistoryDao.Properties.Type.eq(type+""),
							InfoSearchHistoryDao.Properties.CreatUserId.eq(UserManager.getUser().getSysUserId()))
					.orderDesc( InfoSearchHistoryDao.Properties.CreatTime).list();
			 String[] s = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				s[i] = list.get(i).getSearchContent();
			}

			DbAccountUtil.getInstance().getDaoSession(act).getInfoSearchHistoryDao().deleteByKeyInTx(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void delSpecifyData(Context act, int type, String str) {
		try {
			// Deletes by the key str alone; type does not narrow it, so the row with that key is
			// removed whatever its type or owner.
			DbAccountUtil.getInstance().getDaoSession(act).getInfoSearchHistoryDao().deleteByKeyInTx(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
 
	
	
}
