/*
 * Maps DepponTaskBean objects to rows of the DEPPON_TASK_BEAN table for greenDAO. The table's five
 * columns are declared once as Property objects for queries and are created or dropped by static
 * SQL. bindValues fills a statement from an entity, and readEntity reads one back from a cursor.
 * These parts share one column order: the Property ordinal, the CREATE TABLE position, the bind
 * index minus one and the cursor offset all match.
 */
package com.midebex.cjdg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.midebex.cjdg.main.deppon.bean.DepponTaskBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEPPON_TASK_BEAN" (Deppon daily task counts).
*/
public class DepponTaskBeanDao extends AbstractDao<DepponTaskBean, Long> {

    /**
     * Table name given to the library and to queries; it must equal the quoted name in the SQL
     * below.
     */
    public static final String TABLENAME = "DEPPON_TASK_BEAN";

    /**
     * Properties of entity DepponTaskBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 give each column's place in the row, the same places readEntity reads
         * after its offset; only Id is the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property CreatTime = new Property(2, String.class, "creatTime", false, "CREAT_TIME");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property FinishiTimes = new Property(4, int.class, "finishiTimes", false, "FINISHI_TIMES");
    }


    public DepponTaskBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DepponTaskBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left in place instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEPPON_TASK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT ," + // 1: userId
                "\"CREAT_TIME\" TEXT ," + // 2: creatTime
                "\"TYPE\" TEXT ," + // 3: type
                "\"FINISHI_TIMES\" INTEGER NOT NULL);"); // 4: finishiTimes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEPPON_TASK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DepponTaskBean entity) {
        // Cleared first because the statement is reused across entities: a null field skips its
        // bind, and the slot must then read as NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns a rowid larger than any used before in
        // this table; after rows 1 to 4, for example, the new row gets 5.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String creatTime = entity.getCreatTime();
        if (creatTime != null) {
            stmt.bindString(3, creatTime);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        // finishiTimes is a primitive int, so it is bound unconditionally, which satisfies the NOT
        // NULL column.
        stmt.bindLong(5, entity.getFinishiTimes());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DepponTaskBean entity) {
        // Same bindings as the method above but for the platform statement type; the two methods
        // must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String creatTime = entity.getCreatTime();
        if (creatTime != null) {
            stmt.bindString(3, creatTime);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        stmt.bindLong(5, entity.getFinishiTimes());
    }

    @Override
    protected final Long updateKeyAfterInsert(DepponTaskBean entity, long rowId) {
        // Copies SQLite's new rowid into the entity, so the object can later be updated or deleted
        // by key; rowId 5 sets id 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DepponTaskBean entity) {
        // Accepts a null entity and returns null, while hasKey below expects a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DepponTaskBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the DAO write the key that SQLite assigns back into the entity after an
        // insert.
        return true;
    }

    @Override
    public DepponTaskBean readEntity(Cursor cursor, int offset) {
        DepponTaskBean entity = new DepponTaskBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DepponTaskBean entity, int offset) {
        // offset is the cursor index of _id: 0 for a plain query, and larger when these columns
        // follow others; with offset 3, finishiTimes comes from column 7.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreatTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No null check: the int is read directly, matching the NOT NULL column.
        entity.setFinishiTimes(cursor.getInt(offset + 4));
     }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column, at the same offset readEntity uses.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
