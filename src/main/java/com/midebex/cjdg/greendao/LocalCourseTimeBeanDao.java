/*
 * Maps LocalCourseTimeBean objects to rows of the LOCAL_COURSE_TIME_BEAN table through greenDAO,
 * using the user id string as primary key. createTable and dropTable handle the schema, the
 * bindValues overloads copy an entity into statement parameters for writes, and the readEntity and
 * readKey methods turn cursor rows back into entities or keys. Property ordinals 0 to 3, bind
 * indices 1 to 4 and cursor offsets offset+0 to offset+3 all follow the same column order and must
 * be kept in step.
 */
package com.midebex.cjdg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.midebex.cjdg.util.dbutil.LocalCourseTimeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LOCAL_COURSE_TIME_BEAN".
*/
public class LocalCourseTimeBeanDao extends AbstractDao<LocalCourseTimeBean, String> {

    public static final String TABLENAME = "LOCAL_COURSE_TIME_BEAN";

    /**
     * Properties of entity LocalCourseTimeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Being the primary key, the user id allows one row per user only, whatever the course id;
         * saving a second course for the same user targets the same key.
         */
        public final static Property SysUserid = new Property(0, String.class, "sysUserid", true, "SYS_USERID");
        /**
         * A primitive long, so the column is NOT NULL and an unset value is stored as 0 rather
         * than NULL.
         */
        public final static Property VideoStayTime = new Property(1, long.class, "videoStayTime", false, "VIDEO_STAY_TIME");
        public final static Property CourseId = new Property(2, String.class, "courseId", false, "COURSE_ID");
        public final static Property LocalKEY = new Property(3, String.class, "localKEY", false, "LOCAL_KEY");
    }


    public LocalCourseTimeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LocalCourseTimeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so repeating table creation on an existing database
        // is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_COURSE_TIME_BEAN\" (" + //
                "\"SYS_USERID\" TEXT PRIMARY KEY NOT NULL ," + // 0: sysUserid
                "\"VIDEO_STAY_TIME\" INTEGER NOT NULL ," + // 1: videoStayTime
                "\"COURSE_ID\" TEXT," + // 2: courseId
                "\"LOCAL_KEY\" TEXT);"); // 3: localKEY
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_COURSE_TIME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalCourseTimeBean entity) {
        // Clears old bindings because skipped null fields must end up as NULL, not as the value
        // from the previous entity bound to this reused statement.
        stmt.clearBindings();
 
        String sysUserid = entity.getSysUserid();
        // A null user id leaves parameter 1 NULL, which the NOT NULL primary key column refuses.
        if (sysUserid != null) {
            stmt.bindString(1, sysUserid);
        }
        stmt.bindLong(2, entity.getVideoStayTime());
 
        // Course id and local key are nullable TEXT columns, so a null simply leaves the parameter
        // NULL.
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(3, courseId);
        }
 
        String localKEY = entity.getLocalKEY();
        if (localKEY != null) {
            stmt.bindString(4, localKEY);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a plain Android SQLiteStatement; both must bind
     * the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalCourseTimeBean entity) {
        stmt.clearBindings();
 
        String sysUserid = entity.getSysUserid();
        if (sysUserid != null) {
            stmt.bindString(1, sysUserid);
        }
        stmt.bindLong(2, entity.getVideoStayTime());
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(3, courseId);
        }
 
        String localKEY = entity.getLocalKEY();
        if (localKEY != null) {
            stmt.bindString(4, localKEY);
        }
    }

    /**
     * The text key cannot come from the SQLite row id, so rowId is unused and the user id already
     * on the entity is returned.
     */
    @Override
    protected final String updateKeyAfterInsert(LocalCourseTimeBean entity, long rowId) {
        // Unsupported or missing PK type
        return entity.getSysUserid();
    }
    
    @Override
    public String getKey(LocalCourseTimeBean entity) {
        if(entity != null) {
            return entity.getSysUserid();
        } else {
            return null;
        }
    }

    /**
     * Has no null check on the entity, unlike getKey, so a null argument throws a
     * NullPointerException.
     */
    @Override
    public boolean hasKey(LocalCourseTimeBean entity) {
        return entity.getSysUserid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public LocalCourseTimeBean readEntity(Cursor cursor, int offset) {
        // Columns are read from offset upward: with offset 0 the user id is column 0 and the local
        // key column 3; with offset 6, columns 6 to 9. Only VIDEO_STAY_TIME is read without a null
        // check, since its column is NOT NULL.
        LocalCourseTimeBean entity = new LocalCourseTimeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // sysUserid
            cursor.getLong(offset + 1), // videoStayTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // courseId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // localKEY
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalCourseTimeBean entity, int offset) {
        // Overwrites every field of the given instance from the row, in the same order as the
        // constructor form.
        entity.setSysUserid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVideoStayTime(cursor.getLong(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocalKEY(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads just the user id column, yielding null for SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
}
