/*
 * Maps VideoEntity objects to rows of the VIDEO_ENTITY table and back, for greenDAO's AbstractDao.
 * Ten columns share one order: the Properties ordinals 0 to 9, the column list in createTable, the
 * bind indexes 1 to 10 and the readEntity offsets 0 to 9. A change to one means a change to all of
 * them. The key is an auto-incremented _id, written back into the entity after an insert. Two
 * Boolean fields are stored as INTEGER 0 or 1, and the date as epoch milliseconds.
 */
package com.midebex.cjdg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.midebex.cjdg.util.dbutil.VideoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VIDEO_ENTITY" (downloaded videos).
*/
public class VideoEntityDao extends AbstractDao<VideoEntity, Long> {

    public static final String TABLENAME = "VIDEO_ENTITY";

    /**
     * Properties of entity VideoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * This is the key property at ordinal 0, which readKey reads at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column name differs in spelling from the property name. Queries have to use the
         * column name VEDIO_CACEH_URL as written here, because that is the name createTable gives
         * the column.
         */
        public final static Property VedioCacehurl = new Property(1, String.class, "vedioCacehurl", false, "VEDIO_CACEH_URL");
        /**
         * The column is USER_NAME, not USERNAME, so SQL has to use this property's column name.
         */
        public final static Property Username = new Property(2, String.class, "username", false, "USER_NAME");
        public final static Property IconUrl = new Property(3, String.class, "iconUrl", false, "ICON_URL");
        public final static Property Date = new Property(4, java.util.Date.class, "date", false, "DATE");
        public final static Property ContentLength = new Property(5, String.class, "contentLength", false, "CONTENT_LENGTH");
        public final static Property ContentText = new Property(6, String.class, "contentText", false, "CONTENT_TEXT");
        /**
         * Progress and content length are held as TEXT, not numbers.
         */
        public final static Property Progress = new Property(7, String.class, "progress", false, "PROGRESS");
        /**
         * Stored as INTEGER: 1 for true, 0 for false, NULL for null.
         */
        public final static Property IsRead = new Property(8, Boolean.class, "isRead", false, "IS_READ");
        public final static Property IsSelect = new Property(9, Boolean.class, "isSelect", false, "IS_SELECT");
    }


    public VideoEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VideoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here is the ordinal order in Properties, so bind index n goes to the
        // (n-1)th column below.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VEDIO_CACEH_URL\" TEXT ," + // 1: vedioCacehurl
                "\"USER_NAME\" TEXT ," + // 2: username
                "\"ICON_URL\" TEXT ," + // 3: iconUrl
                "\"DATE\" INTEGER ," + // 4: date
                "\"CONTENT_LENGTH\" TEXT ," + // 5: contentLength
                "\"CONTENT_TEXT\" TEXT ," + // 6: contentText
                "\"PROGRESS\" TEXT ," + // 7: progress
                "\"IS_READ\" INTEGER ," + // 8: isRead
                "\"IS_SELECT\" INTEGER);"); // 9: isSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoEntity entity) {
        // Clearing first makes each skipped null field bind as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When the id is null, parameter 1 stays NULL and SQLite assigns the next id.
            stmt.bindLong(1, id);
        }
 
        String vedioCacehurl = entity.getVedioCacehurl();
        if (vedioCacehurl != null) {
            stmt.bindString(2, vedioCacehurl);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(4, iconUrl);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stored as milliseconds since the epoch.
            stmt.bindLong(5, date.getTime());
        }
 
        String contentLength = entity.getContentLength();
        if (contentLength != null) {
            stmt.bindString(6, contentLength);
        }
 
        String contentText = entity.getContentText();
        if (contentText != null) {
            stmt.bindString(7, contentText);
        }
 
        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(8, progress);
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            // true is bound as 1 and false as 0, while null binds nothing and stays NULL. This
            // keeps the three-way Boolean distinct in the table.
            stmt.bindLong(9, isRead ? 1L: 0L);
        }
 
        Boolean isSelect = entity.getIsSelect();
        if (isSelect != null) {
            stmt.bindLong(10, isSelect ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoEntity entity) {
        // This is the same binding as the DatabaseStatement overload, for Android's
        // SQLiteStatement. The two have to stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String vedioCacehurl = entity.getVedioCacehurl();
        if (vedioCacehurl != null) {
            stmt.bindString(2, vedioCacehurl);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(4, iconUrl);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date.getTime());
        }
 
        String contentLength = entity.getContentLength();
        if (contentLength != null) {
            stmt.bindString(6, contentLength);
        }
 
        String contentText = entity.getContentText();
        if (contentText != null) {
            stmt.bindString(7, contentText);
        }
 
        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(8, progress);
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(9, isRead ? 1L: 0L);
        }
 
        Boolean isSelect = entity.getIsSelect();
        if (isSelect != null) {
            stmt.bindLong(10, isSelect ? 1L: 0L);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoEntity entity, long rowId) {
        // _id is the rowid, so the insert's rowId is the new key. It is set on the entity so that
        // later updates and deletes address the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoEntity entity) {
        // The entity must not be null here; a null id means the row has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public VideoEntity readEntity(Cursor cursor, int offset) {
        VideoEntity entity = new VideoEntity();
        // The offset lets this read entity columns that start partway into a cursor row; a plain
        // select uses 0.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVedioCacehurl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIconUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // A NULL DATE stays null; any other value is turned back from milliseconds into a Date.
        entity.setDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setContentLength(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContentText(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProgress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any non-zero value reads as true, so 1 gives true and 0 gives false, while NULL stays
        // null, the reverse of the binds above.
        entity.setIsRead(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setIsSelect(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
     }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column, at the same offset readEntity uses for the id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
