/*
 * Maps ExhibitLocalEntity objects to rows of EXHIBIT_LOCAL_ENTITY, which are keyed by an exhibitId
 * string rather than a generated number and have one CONTENT text column. The static methods build
 * and drop the table. bindValues, readEntity and the key methods follow the Properties order, with
 * the exhibit id first.
 */
package com.midebex.cjdg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.midebex.cjdg.util.dbutil.ExhibitLocalEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EXHIBIT_LOCAL_ENTITY" (display feedback drafts).
*/
public class ExhibitLocalEntityDao extends AbstractDao<ExhibitLocalEntity, String> {

    public static final String TABLENAME = "EXHIBIT_LOCAL_ENTITY";

    /**
     * Properties of entity ExhibitLocalEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only key property: a String stored in EXHIBIT_ID, so rows are found by the caller's
         * own id rather than by _id.
         */
        public final static Property ExhibitId = new Property(0, String.class, "exhibitId", true, "EXHIBIT_ID");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
    }


    public ExhibitLocalEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ExhibitLocalEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT PRIMARY KEY NOT NULL means the id must be set before insert; inserting a second row
        // with the same id fails unless insertOrReplace is used.
        db.execSQL("CREATE TABLE " + constraint + "\"EXHIBIT_LOCAL_ENTITY\" (" + //
                "\"EXHIBIT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: exhibitId
                "\"CONTENT\" TEXT);"); // 1: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXHIBIT_LOCAL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExhibitLocalEntity entity) {
        // Cleared so a null content reads as NULL instead of keeping the previous entity's text in
        // slot 2.
        stmt.clearBindings();
 
        String exhibitId = entity.getExhibitId();
        // A null exhibitId leaves slot 1 NULL, which the NOT NULL key column rejects on insert.
        if (exhibitId != null) {
            stmt.bindString(1, exhibitId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExhibitLocalEntity entity) {
        stmt.clearBindings();
 
        String exhibitId = entity.getExhibitId();
        if (exhibitId != null) {
            stmt.bindString(1, exhibitId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(ExhibitLocalEntity entity, long rowId) {
        // rowId is ignored: the key is the string the caller set, so nothing is written back into
        // the entity.
        return entity.getExhibitId();
    }

    @Override
    public String getKey(ExhibitLocalEntity entity) {
        if(entity != null) {
            return entity.getExhibitId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExhibitLocalEntity entity) {
        // True only when the caller has set an id; SQLite never generates one for this table.
        return entity.getExhibitId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public ExhibitLocalEntity readEntity(Cursor cursor, int offset) {
        ExhibitLocalEntity entity = new ExhibitLocalEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExhibitLocalEntity entity, int offset) {
        // Reads the key and content with NULL checks at offset and offset plus 1.
        entity.setExhibitId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the string key from the first column at the given offset, or null when that
        // column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
}
