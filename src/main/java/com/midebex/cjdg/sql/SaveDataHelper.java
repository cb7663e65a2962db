/*
 * Opens detailshreens.db through SQLiteOpenHelper and, when the file is first created, builds the
 * user table whose columns SaveDataUtils writes and reads.
 */
package com.midebex.cjdg.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 *  建立数据库
 *
 */
class SaveDataHelper extends SQLiteOpenHelper {
	/**
	 * SQLiteOpenHelper calls onCreate for a new database and onUpgrade when the stored version is
	 * lower than this; onUpgrade here changes nothing.
	 */
	private static final int VERSION = 1;
	private static final String DATABASE_NAME = "detailshreens.db";

	public SaveDataHelper(Context context) {
		super(context, DATABASE_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql;
		// 用户信息表；表已存在时不再重建
		sql = "create table if not exists user(_id integer primary key autoincrement,"
				+ "name varchar(50),QQ varchar(50),wx varchar(50),icon varchar(50),sex varchar(50),jingyan varchar(50),s_jingyan varchar(50) ,nengl varchar(50),pingpai varchar(50),riqi varchar(50),dengji varchar(50),nicheng varchar(50),daogoujibie integer)";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
