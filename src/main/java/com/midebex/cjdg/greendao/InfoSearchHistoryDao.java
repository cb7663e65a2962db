/*
 * Maps InfoSearchHistory objects to rows of the INFO_SEARCH_HISTORY table through greenDAO, keyed
 * by the search text itself. The static createTable and dropTable manage the schema, the
 * bindValues pair writes an entity's fields into an insert or update statement, and the readEntity
 * and readKey methods rebuild entities or keys from cursor rows. All of these share one column
 * order: Properties ordinals 0 to 3, statement parameters 1 to 4 and cursor positions offset+0 to
 * offset+3 must stay aligned, or values land in the wrong columns.
 */
package com.midebex.cjdg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.midebex.cjdg.util.dbutil.InfoSearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "INFO_SEARCH_HISTORY".
*/
public class InfoSearchHistoryDao extends AbstractDao<InfoSearchHistory, String> {

    public static final String TABLENAME = "INFO_SEARCH_HISTORY";

    /**
     * Properties of entity InfoSearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument true makes this the primary key, so the table holds at most one row
         * per distinct search text.
         */
        public final static Property SearchContent = new Property(0, String.class, "searchContent", true, "SEARCH_CONTENT");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property CreatTime = new Property(2, long.class, "creatTime", false, "CREAT_TIME");
        public final static Property CreatUserId = new Property(3, String.class, "creatUserId", false, "CREAT_USER_ID");
    }


    public InfoSearchHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public InfoSearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INFO_SEARCH_HISTORY\" (" + //
                "\"SEARCH_CONTENT\" TEXT PRIMARY KEY NOT NULL ," + // 0: searchContent
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"CREAT_TIME\" INTEGER NOT NULL ," + // 2: creatTime
                "\"CREAT_USER_ID\" TEXT);"); // 3: creatUserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INFO_SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InfoSearchHistory entity) {
        // The statement is reused between entities and a null field skips its bind, so without
        // this reset the previous entity's value would stay in that slot instead of NULL.
        stmt.clearBindings();
 
        String searchContent = entity.getSearchContent();
        // A null search text leaves parameter 1 NULL, which the NOT NULL primary key column
        // rejects.
        if (searchContent != null) {
            stmt.bindString(1, searchContent);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getCreatTime());
 
        String creatUserId = entity.getCreatUserId();
        if (creatUserId != null) {
            stmt.bindString(4, creatUserId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement; the
     * two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, InfoSearchHistory entity) {
        stmt.clearBindings();
 
        String searchContent = entity.getSearchContent();
        if (searchContent != null) {
            stmt.bindString(1, searchContent);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getCreatTime());
 
        String creatUserId = entity.getCreatUserId();
        if (creatUserId != null) {
            stmt.bindString(4, creatUserId);
        }
    }

    /**
     * The key is text rather than the SQLite row id, so rowId is ignored and the entity's own
     * search text is returned as its key.
     */
    @Override
    protected final String updateKeyAfterInsert(InfoSearchHistory entity, long rowId) {
        // Unsupported or missing PK type
        return entity.getSearchContent();
    }
    
    @Override
    public String getKey(InfoSearchHistory entity) {
        if(entity != null) {
            return entity.getSearchContent();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this has no null check on the entity, so passing null throws a
     * NullPointerException.
     */
    @Override
    public boolean hasKey(InfoSearchHistory entity) {
        return entity.getSearchContent() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public InfoSearchHistory readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column: 0 for a plain query, or 4 if
        // four other columns come first, reading columns 4 to 7. TYPE and CREAT_TIME are NOT NULL,
        // so they are read without null checks.
        InfoSearchHistory entity = new InfoSearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // searchContent
            cursor.getInt(offset + 1), // type
            cursor.getLong(offset + 2), // creatTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // creatUserId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InfoSearchHistory entity, int offset) {
        // Refills an existing instance in place instead of allocating one, with the same column
        // order as the constructor form above.
        entity.setSearchContent(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setCreatTime(cursor.getLong(offset + 2));
        entity.setCreatUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0, returning null when it holds SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
}
