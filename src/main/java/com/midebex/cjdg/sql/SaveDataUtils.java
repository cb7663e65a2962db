package com.midebex.cjdg.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.midebex.cjdg.common.User_SQl;

public class SaveDataUtils implements SaveInfoDao {

	private SaveDataHelper dbOpenHelper = null;
	private SQLiteDatabase db = null;

	/**
	 * Opens the database at construction; each method below takes the handle from the helper again,
	 * since InsertSave closes it.
	 */
	public SaveDataUtils(Context c) {
		dbOpenHelper = new SaveDataHelper(c);
		db = dbOpenHelper.getReadableDatabase();
	}

	/**
	 * 插入 用户信息
	 */
	@Override
	public Boolean InsertSave(User_SQl s) {
		Boolean b;
		try {
			db = dbOpenHelper.getWritableDatabase();
			// The 13 bound values must stay in the same order as the 13 listed columns.
			db.execSQL(
					"insert into user(name,QQ,wx,icon,sex,jingyan,s_jingyan,nengl,pingpai,riqi,dengji,nicheng,daogoujibie) values(?,?,?,?,?,?,?,?,?,?,?,?,?)",
					new Object[] { s.getName(), s.getQQ(), s.getWx(), s.getIcon(), s.getSex(), s.getJingyan(),
							s.getS_jingyan(), s.getNengl(), s.getPingpai(), s.getRiqi(), s.getDengji(), s.getNicheng(),
							s.getDaogoujibie() });
			db.close();
			b = true;
		} catch (Exception e) {
			b = false;
		}
		return b;
	}

	/**
	 * 读取 用户信息
	 */
	@Override
	public User_SQl user_sql() {
		// Only the first row is read. On an empty table the cursor has no row, and null is returned.
		db = dbOpenHelper.getReadableDatabase();
		Cursor c = db.rawQuery("select * from user", null);
		if (!c.moveToFirst()) {
			c.close();
			return null;
		}
		User_SQl s = new User_SQl();
		s.setName(c.getString(c.getColumnIndex("name")));
		s.setQQ(c.getString(c.getColumnIndex("QQ")));
		s.setWx(c.getString(c.getColumnIndex("wx")));
		s.setIcon(c.getString(c.getColumnIndex("icon")));
		s.setSex(c.getString(c.getColumnIndex("sex")));
		s.setJingyan(c.getString(c.getColumnIndex("jingyan")));
		s.setS_jingyan(c.getString(c.getColumnIndex("s_jingyan")));
		s.setNengl(c.getString(c.getColumnIndex("nengl")));
		s.setPingpai(c.getString(c.getColumnIndex("pingpai")));
		s.setRiqi(c.getString(c.getColumnIndex("riqi")));
		s.setDengji(c.getString(c.getColumnIndex("dengji")));
		s.setNicheng(c.getString(c.getColumnIndex("nicheng")));
		s.setDaogoujibie(c.getString(c.getColumnIndex("daogoujibie")));
		c.close();
		return s;
	}

}
