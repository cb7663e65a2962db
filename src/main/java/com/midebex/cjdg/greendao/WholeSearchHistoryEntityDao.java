/*
 * Maps WholeSearchHistoryEntity objects to a three-column SQLite table through greenDAO, whose
 * AbstractDao calls these hooks to build statements and read rows. The string SYS_USERID column,
 * not the KEY column, is the primary key, so the table holds at most one row per user id.
 * createTable and dropTable are static and can run before any DAO instance exists. The other
 * methods translate between entity fields and column positions 0 to 2 in declared order.
 */
package com.midebex.cjdg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.midebex.cjdg.util.dbutil.WholeSearchHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WHOLE_SEARCH_HISTORY_ENTITY".
*/
public class WholeSearchHistoryEntityDao extends AbstractDao<WholeSearchHistoryEntity, String> {

    public static final String TABLENAME = "WHOLE_SEARCH_HISTORY_ENTITY";

    /**
     * Properties of entity WholeSearchHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property ordinals match the column order in createTable and the cursor offsets used by
         * readEntity; the boolean marks SysUserid as the primary key.
         */
        public final static Property Key = new Property(0, String.class, "key", false, "KEY");
        public final static Property SysUserid = new Property(1, String.class, "sysUserid", true, "SYS_USERID");
        public final static Property SearchContent = new Property(2, String.class, "searchContent", false, "SEARCH_CONTENT");
    }


    public WholeSearchHistoryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public WholeSearchHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table, so repeated calls
        // don't fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WHOLE_SEARCH_HISTORY_ENTITY\" (" + //
                "\"KEY\" TEXT," + // 0: key
                "\"SYS_USERID\" TEXT PRIMARY KEY NOT NULL ," + // 1: sysUserid
                "\"SEARCH_CONTENT\" TEXT);"); // 2: searchContent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WHOLE_SEARCH_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WholeSearchHistoryEntity entity) {
        // Statement parameters are 1-based and follow column order; clearing first leaves a
        // parameter NULL when its field is null, instead of keeping a value bound for an earlier
        // entity.
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String sysUserid = entity.getSysUserid();
        if (sysUserid != null) {
            stmt.bindString(2, sysUserid);
        }
 
        String searchContent = entity.getSearchContent();
        if (searchContent != null) {
            stmt.bindString(3, searchContent);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WholeSearchHistoryEntity entity) {
        // Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; both must
        // change together if a column is added.
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String sysUserid = entity.getSysUserid();
        if (sysUserid != null) {
            stmt.bindString(2, sysUserid);
        }
 
        String searchContent = entity.getSearchContent();
        if (searchContent != null) {
            stmt.bindString(3, searchContent);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is SYS_USERID, so it is read from offset + 1, not from offset + 0 where the KEY
        // column sits.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public WholeSearchHistoryEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; each SQL NULL is passed
        // to the constructor as null.
        WholeSearchHistoryEntity entity = new WholeSearchHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sysUserid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // searchContent
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WholeSearchHistoryEntity entity, int offset) {
        // Refreshes an existing object in place, with the same column mapping as the constructor
        // form.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSysUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearchContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(WholeSearchHistoryEntity entity, long rowId) {
        // The key is a string supplied by the caller, so the SQLite rowId is ignored and the
        // entity's own sysUserid is returned.
        return entity.getSysUserid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(WholeSearchHistoryEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getSysUserid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WholeSearchHistoryEntity entity) {
        // An entity without a sysUserid has no key, so greenDAO cannot update or delete it by key.
        return entity.getSysUserid() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
