/*
 * Opens the app database and, on a schema version change, hands the upgrade to MigrationHelper
 * with callbacks that create or drop all tables through DaoMaster, plus the DAO classes whose
 * tables take part.
 */
package com.midebex.cjdg.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {
	public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	@Override
	public void onUpgrade(Database db, int oldVersion, int newVersion) {
		// The DAO classes listed after the listener are the ones passed into the migration.
		MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener(){
			@Override
			public void onCreateAllTables (Database db, boolean ifNotExists){
				DaoMaster.createAllTables(db, ifNotExists);
			}

			@Override
			public void onDropAllTables (Database db, boolean ifExists){
				// Passes true instead of the received ifExists, so dropping never fails on a table
				// that is already missing.
				DaoMaster.dropAllTables(db, true);
			}
		}, InfoAccountDao.class, DynamicArticleDao.class, InfoSearchHistoryDao.class,
				LocalCourseTimeBeanDao.class, NoteDao.class, VideoEntityDao.class, ExhibitLocalEntityDao.class,
				WholeSearchHistoryEntityDao.class);
	}

}
