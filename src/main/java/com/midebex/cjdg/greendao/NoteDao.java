/*
 * Maps Note objects to rows of the NOTE table and back, for greenDAO's AbstractDao. The ordinals 0
 * to 5 in Properties, the column order in createTable, the bind indexes 1 to 6 and the readEntity
 * offsets all follow one order, and they have to change together. The key is an auto-incremented
 * _id: an entity with a null id is inserted without one, and updateKeyAfterInsert writes the new
 * row id back into the entity. The count and the content flag are kept as text, and dates as epoch
 * milliseconds.
 */
package com.midebex.cjdg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.midebex.cjdg.util.dbutil.Note;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "NOTE" (daily action counts).
*/
public class NoteDao extends AbstractDao<Note, Long> {

    public static final String TABLENAME = "NOTE";

    /**
     * Properties of entity Note.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * This is the key property, in column _id at ordinal 0, which is why readKey reads at
         * offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        /**
         * Kept as TEXT even though it holds a count, so any ordering or arithmetic on it has to
         * parse it first.
         */
        public final static Property Count = new Property(2, String.class, "count", false, "COUNT");
        public final static Property ContentFlag = new Property(3, String.class, "contentFlag", false, "CONTENT_FLAG");
        public final static Property Date = new Property(4, java.util.Date.class, "date", false, "DATE");
        public final static Property Img_url = new Property(5, String.class, "img_url", false, "IMG_URL");
    }


    public NoteDao(DaoConfig config) {
        super(config);
    }
    
    public NoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY is SQLite's rowid. AUTOINCREMENT also keeps the ids of deleted
        // rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT ," + // 1: type
                "\"COUNT\" TEXT ," + // 2: count
                "\"CONTENT_FLAG\" TEXT ," + // 3: contentFlag
                "\"DATE\" INTEGER ," + // 4: date
                "\"IMG_URL\" TEXT);"); // 5: img_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this fails when NOTE is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Note entity) {
        // Clearing first leaves a skipped (null) field bound as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When the id is null, parameter 1 stays NULL, and SQLite then assigns the next id
            // itself.
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(3, count);
        }
 
        String contentFlag = entity.getContentFlag();
        if (contentFlag != null) {
            stmt.bindString(4, contentFlag);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stored as milliseconds since the epoch.
            stmt.bindLong(5, date.getTime());
        }
 
        String img_url = entity.getImg_url();
        if (img_url != null) {
            stmt.bindString(6, img_url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Note entity) {
        // This is the same binding as the DatabaseStatement overload, for Android's
        // SQLiteStatement. Keep the two identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(3, count);
        }
 
        String contentFlag = entity.getContentFlag();
        if (contentFlag != null) {
            stmt.bindString(4, contentFlag);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date.getTime());
        }
 
        String img_url = entity.getImg_url();
        if (img_url != null) {
            stmt.bindString(6, img_url);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(Note entity, long rowId) {
        // Because _id is the rowid, the insert's rowId is the new key. Setting it on the entity
        // lets a later update or delete find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Note entity) {
        if(entity != null) {
            // A null entity gives a null key instead of throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Note entity) {
        // The entity must not be null here; a null id means it has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Note readEntity(Cursor cursor, int offset) {
        Note entity = new Note();
        // The offset lets this read entity columns that start partway into a cursor row; a plain
        // select uses 0.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Note entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContentFlag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // A NULL DATE stays null; any other value is turned back from milliseconds into a Date.
        entity.setDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setImg_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column, which readEntity also reads at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
