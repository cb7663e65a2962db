/*
 * Maps InfoAccount objects to rows of the INFO_ACCOUNT table and back, for greenDAO's AbstractDao,
 * which calls these methods when it inserts, updates, loads or deletes. One column order runs
 * through the file: the ordinals 0 to 5 in Properties, the column order of the CREATE TABLE
 * statement, the bind indexes 1 to 6 in both bindValues methods and the cursor offsets in
 * readEntity. Changing one of them means changing all of them. The key is the text column
 * SYS_USERID, which the caller fills in, so an insert does not produce a key. Dates are stored as
 * epoch milliseconds.
 */
package com.midebex.cjdg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.midebex.cjdg.util.dbutil.InfoAccount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "INFO_ACCOUNT" (accounts used on this device).
*/
public class InfoAccountDao extends AbstractDao<InfoAccount, String> {

    /**
     * Has to match the table name that createTable and dropTable spell out in their own SQL.
     */
    public static final String TABLENAME = "INFO_ACCOUNT";

    /**
     * Properties of entity InfoAccount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property HeadPic = new Property(0, String.class, "headPic", false, "HEAD_PIC");
        public final static Property NickName = new Property(1, String.class, "nickName", false, "NICK_NAME");
        public final static Property Account = new Property(2, String.class, "account", false, "ACCOUNT");
        public final static Property Password = new Property(3, String.class, "password", false, "PASSWORD");
        /**
         * This is the only property whose primary-key flag is true. Its ordinal 4 is why readKey
         * reads at offset + 4.
         */
        public final static Property SysUserid = new Property(4, String.class, "sysUserid", true, "SYS_USERID");
        /**
         * Held as an INTEGER column of epoch milliseconds, not as a date type.
         */
        public final static Property Date = new Property(5, java.util.Date.class, "date", false, "DATE");
    }


    public InfoAccountDao(DaoConfig config) {
        super(config);
    }
    
    public InfoAccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SYS_USERID is TEXT PRIMARY KEY NOT NULL, so SQLite rejects an insert whose sysUserid is
        // null. A second row with an existing id conflicts with the first.
        db.execSQL("CREATE TABLE " + constraint + "\"INFO_ACCOUNT\" (" + //
                "\"HEAD_PIC\" TEXT ," + // 0: headPic
                "\"NICK_NAME\" TEXT ," + // 1: nickName
                "\"ACCOUNT\" TEXT ," + // 2: account
                "\"PASSWORD\" TEXT ," + // 3: password
                "\"SYS_USERID\" TEXT PRIMARY KEY NOT NULL ," + // 4: sysUserid
                "\"DATE\" INTEGER);"); // 5: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is absent; with true it then does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INFO_ACCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InfoAccount entity) {
        // The statement is reused from entity to entity, and a null field skips its bind. Clearing
        // first makes every skipped parameter NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String headPic = entity.getHeadPic();
        if (headPic != null) {
            // Bind indexes are 1-based, so each one is the property ordinal plus one (headPic,
            // ordinal 0, goes to 1).
            stmt.bindString(1, headPic);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
 
        String sysUserid = entity.getSysUserid();
        if (sysUserid != null) {
            stmt.bindString(5, sysUserid);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stored as milliseconds since the epoch; for example, one second after the epoch is
            // bound as 1000.
            stmt.bindLong(6, date.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InfoAccount entity) {
        // This is the same binding as the DatabaseStatement overload, for Android's
        // SQLiteStatement. The two have to stay identical.
        stmt.clearBindings();
 
        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(1, headPic);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
 
        String sysUserid = entity.getSysUserid();
        if (sysUserid != null) {
            stmt.bindString(5, sysUserid);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(6, date.getTime());
        }
    }

    @Override
    protected final String updateKeyAfterInsert(InfoAccount entity, long rowId) {
        // The SQLite rowId is ignored, because the key is the text id the entity already carried
        // into the insert.
        return entity.getSysUserid();
    }

    @Override
    public String getKey(InfoAccount entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getSysUserid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InfoAccount entity) {
        // Unlike getKey, this dereferences entity, so the entity must not be null.
        return entity.getSysUserid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public InfoAccount readEntity(Cursor cursor, int offset) {
        InfoAccount entity = new InfoAccount();
        // The offset lets the same mapping read entity columns that start partway into a cursor
        // row; a plain select over this table uses offset 0.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InfoAccount entity, int offset) {
        // Each isNull check turns a SQL NULL into a Java null, the reverse of the skipped binds in
        // bindValues.
        entity.setHeadPic(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNickName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPassword(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSysUserid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // A NULL DATE stays null; any other value is turned back from milliseconds into a Date.
        entity.setDate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
     }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, at the same offset + 4 as SysUserid in readEntity.
        return cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }    
}
