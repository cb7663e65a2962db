/*
 * Carries rows across a schema change. Each listed DAO's table that exists is first copied to a
 * NAME_TEMP table, and then the listener drops and recreates every table. After that, the columns
 * that both the copy and the new schema have are inserted back, and each copy is dropped. The
 * copies have to be made before onDropAllTables runs, or the rows are gone. A column that is new
 * in the schema is left NULL or at its default, and a column that was removed is lost.
 */
package com.midebex.cjdg.greendao;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Upgrades the schema without losing rows: each table of the given DAOs is copied aside, all
 * tables are dropped and created anew, and the columns that both versions have are copied back.
 */
public final class MigrationHelper {

	/** Drops and creates the tables of the schema. */
	public interface ReCreateAllTableListener {
		void onCreateAllTables(Database db, boolean ifNotExists);

		void onDropAllTables(Database db, boolean ifExists);
	}

	private static final String TEMP = "_TEMP";

	@SafeVarargs
	public static void migrate(Database db, ReCreateAllTableListener listener,
			Class<? extends AbstractDao<?, ?>>... daoClasses) {
		List<DaoConfig> configs = new ArrayList<>();
		for (Class<? extends AbstractDao<?, ?>> cls : daoClasses) {
			configs.add(new DaoConfig(db, cls));
		}
		for (DaoConfig config : configs) {
			// A table that did not exist before (a new DAO) gets no copy, so the copy-back loop
			// skips it.
			if (tableExists(db, config.tablename)) {
				// Clears a copy left over from an earlier run that stopped midway; otherwise the
				// CREATE below would fail.
				db.execSQL("DROP TABLE IF EXISTS \"" + config.tablename + TEMP + "\"");
				// CREATE TABLE AS SELECT copies the rows and column names but not keys or
				// constraints.
				db.execSQL("CREATE TABLE \"" + config.tablename + TEMP + "\" AS SELECT * FROM \"" + config.tablename + "\"");
			}
		}
		listener.onDropAllTables(db, true);
		// With ifNotExists false, creation fails if a table survived the drop.
		listener.onCreateAllTables(db, false);
		for (DaoConfig config : configs) {
			String temp = config.tablename + TEMP;
			if (!tableExists(db, temp)) {
				continue;
			}
			List<String> old = columns(db, temp);
			List<String> kept = new ArrayList<>();
			// Example: the copy has A and B and the new schema has A and C, so only "A" is copied
			// back and C stays NULL or at its default.
			for (String column : config.allColumns) {
				if (old.contains(column)) {
					kept.add("\"" + column + "\"");
				}
			}
			// With no shared column nothing is inserted, but the copy is still dropped.
			if (!kept.isEmpty()) {
				String list = TextUtils.join(",", kept);
				db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + list + ") SELECT " + list + " FROM \"" + temp + "\"");
			}
			db.execSQL("DROP TABLE \"" + temp + "\"");
		}
	}

	private static boolean tableExists(Database db, String table) {
		Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
				new String[]{table});
		try {
			// sqlite_master lists one row per table, so a count above 0 means the table exists.
			return cursor.moveToFirst() && cursor.getInt(0) > 0;
		} finally {
			cursor.close();
		}
	}

	private static List<String> columns(Database db, String table) {
		// LIMIT 0 returns no rows, but the cursor still reports the table's column names.
		Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
		try {
			return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
		} finally {
			cursor.close();
		}
	}
}
