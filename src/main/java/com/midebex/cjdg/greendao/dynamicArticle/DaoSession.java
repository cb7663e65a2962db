/*
 * Builds the greenDAO session for the dynamic-article table. It clones the shared DaoConfig for
 * DynamicArticleDao, gives the copy an identity scope of the requested type, creates the DAO on
 * that copy and registers the DAO for the DynamicArticle entity. clear() empties the cache of that
 * identity scope.
 */
package com.midebex.cjdg.greendao.dynamicArticle;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DynamicArticleDao dynamicArticleDao;

    private final DaoConfig dynamicArticleDaoConfig;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gives this session its own identity scope and leaves the shared config
        // unchanged. The map must have an entry for DynamicArticleDao, or get returns null and the
        // clone call throws.
        dynamicArticleDaoConfig = daoConfigMap.get(DynamicArticleDao.class).clone();
        dynamicArticleDaoConfig.initIdentityScope(type);

        dynamicArticleDao = new DynamicArticleDao(dynamicArticleDaoConfig, this);

        registerDao(DynamicArticle.class, dynamicArticleDao);
    }
    
    public void clear() {
        dynamicArticleDaoConfig.getIdentityScope().clear();
    }

    public DynamicArticleDao getDynamicArticleDao() {
        return dynamicArticleDao;
    }

}
