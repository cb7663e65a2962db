/*
 * Maps DynamicArticle objects (an autoincrement key plus article id and user name strings) to rows
 * of the DYNAMIC_ARTICLE table. Static methods create and drop the table. bindValues writes an
 * entity into an insert or update statement, and readEntity fills one back from a cursor; both use
 * the column order given by the Properties ordinals.
 */
package com.midebex.cjdg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.midebex.cjdg.util.dbutil.DynamicArticle;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DYNAMIC_ARTICLE" (articles read).
*/
public class DynamicArticleDao extends AbstractDao<DynamicArticle, Long> {

    public static final String TABLENAME = "DYNAMIC_ARTICLE";

    /**
     * Properties of entity DynamicArticle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the CREATE TABLE order, the bind index minus one, and the cursor
         * offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ArticleId = new Property(1, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
    }


    public DynamicArticleDao(DaoConfig config) {
        super(config);
    }
    
    public DynamicArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ARTICLE_ID and USER_NAME carry no UNIQUE or NOT NULL constraint, so the same article and
        // user pair can be stored more than once, and either value may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_ARTICLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ARTICLE_ID\" TEXT ," + // 1: articleId
                "\"USER_NAME\" TEXT);"); // 2: userName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_ARTICLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicArticle entity) {
        // Cleared because the statement is reused: a null field skips its bind and must read as
        // NULL, not as the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving the id unbound makes SQLite choose the key; a set id inserts or updates that
        // exact row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(2, articleId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicArticle entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(2, articleId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(DynamicArticle entity, long rowId) {
        // Writes the rowid SQLite chose back into the entity; after inserting into a table whose
        // highest id is 7, the entity's id becomes 8.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DynamicArticle entity) {
        // Null-tolerant, unlike hasKey, which calls getId on its argument directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DynamicArticle entity) {
        // A null id means the entity has not been inserted yet or was built without a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public DynamicArticle readEntity(Cursor cursor, int offset) {
        DynamicArticle entity = new DynamicArticle();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DynamicArticle entity, int offset) {
        // Each column is checked for NULL first, so a missing value becomes a null field instead
        // of 0 or an empty string.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the same offset readEntity uses for _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
