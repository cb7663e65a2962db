/*
 * Holds one DAO per entity table for one unit of work, each built over its own copy of the
 * DaoConfig that DaoMaster registered. The constructor clones each config and gives the copy an
 * identity scope of the requested type. It then builds the DAO on that copy and registers the DAO
 * under its entity class, so the inherited session methods can route an entity to the right table.
 * Because the configs are copies, clear empties only this session's entity caches, and sessions
 * from the same DaoMaster do not share cached objects.
 */
package com.midebex.cjdg.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.midebex.cjdg.main.deppon.bean.DepponTaskBean;
import com.midebex.cjdg.util.dbutil.DynamicArticle;
import com.midebex.cjdg.util.dbutil.ExhibitLocalEntity;
import com.midebex.cjdg.util.dbutil.InfoAccount;
import com.midebex.cjdg.util.dbutil.InfoSearchHistory;
import com.midebex.cjdg.util.dbutil.LocalCourseTimeBean;
import com.midebex.cjdg.util.dbutil.Note;
import com.midebex.cjdg.util.dbutil.VideoEntity;
import com.midebex.cjdg.util.dbutil.WholeSearchHistoryEntity;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the registered configs; each one owns the identity scope its DAO
     * caches entities in, and clear works on them.
     */
    private final DaoConfig depponTaskBeanDaoConfig;
    private final DaoConfig dynamicArticleDaoConfig;
    private final DaoConfig exhibitLocalEntityDaoConfig;
    private final DaoConfig infoAccountDaoConfig;
    private final DaoConfig infoSearchHistoryDaoConfig;
    private final DaoConfig localCourseTimeBeanDaoConfig;
    private final DaoConfig noteDaoConfig;
    private final DaoConfig videoEntityDaoConfig;
    private final DaoConfig wholeSearchHistoryEntityDaoConfig;

    /**
     * One DAO per table, fixed for the life of the session; the getters below return these same
     * instances.
     */
    private final DepponTaskBeanDao depponTaskBeanDao;
    private final DynamicArticleDao dynamicArticleDao;
    private final ExhibitLocalEntityDao exhibitLocalEntityDao;
    private final InfoAccountDao infoAccountDao;
    private final InfoSearchHistoryDao infoSearchHistoryDao;
    private final LocalCourseTimeBeanDao localCourseTimeBeanDao;
    private final NoteDao noteDao;
    private final VideoEntityDao videoEntityDao;
    private final WholeSearchHistoryEntityDao wholeSearchHistoryEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The superclass keeps the database that every DAO of this session works on.
        super(db);

        // clone gives this session its own config; without it, the identity scope set up next
        // would be shared with every other session built from the same map. A DAO class absent
        // from daoConfigMap yields null here, and the constructor throws.
        depponTaskBeanDaoConfig = daoConfigMap.get(DepponTaskBeanDao.class).clone();
        // With IdentityScopeType.Session, a scope caching entities by key is created; with None,
        // no cache is set up and each load builds a new object.
        depponTaskBeanDaoConfig.initIdentityScope(type);

        dynamicArticleDaoConfig = daoConfigMap.get(DynamicArticleDao.class).clone();
        dynamicArticleDaoConfig.initIdentityScope(type);

        exhibitLocalEntityDaoConfig = daoConfigMap.get(ExhibitLocalEntityDao.class).clone();
        exhibitLocalEntityDaoConfig.initIdentityScope(type);

        infoAccountDaoConfig = daoConfigMap.get(InfoAccountDao.class).clone();
        infoAccountDaoConfig.initIdentityScope(type);

        infoSearchHistoryDaoConfig = daoConfigMap.get(InfoSearchHistoryDao.class).clone();
        infoSearchHistoryDaoConfig.initIdentityScope(type);

        localCourseTimeBeanDaoConfig = daoConfigMap.get(LocalCourseTimeBeanDao.class).clone();
        localCourseTimeBeanDaoConfig.initIdentityScope(type);

        noteDaoConfig = daoConfigMap.get(NoteDao.class).clone();
        noteDaoConfig.initIdentityScope(type);

        videoEntityDaoConfig = daoConfigMap.get(VideoEntityDao.class).clone();
        videoEntityDaoConfig.initIdentityScope(type);

        wholeSearchHistoryEntityDaoConfig = daoConfigMap.get(WholeSearchHistoryEntityDao.class).clone();
        wholeSearchHistoryEntityDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, and each one is bound to this
        // session.
        depponTaskBeanDao = new DepponTaskBeanDao(depponTaskBeanDaoConfig, this);
        dynamicArticleDao = new DynamicArticleDao(dynamicArticleDaoConfig, this);
        exhibitLocalEntityDao = new ExhibitLocalEntityDao(exhibitLocalEntityDaoConfig, this);
        infoAccountDao = new InfoAccountDao(infoAccountDaoConfig, this);
        infoSearchHistoryDao = new InfoSearchHistoryDao(infoSearchHistoryDaoConfig, this);
        localCourseTimeBeanDao = new LocalCourseTimeBeanDao(localCourseTimeBeanDaoConfig, this);
        noteDao = new NoteDao(noteDaoConfig, this);
        videoEntityDao = new VideoEntityDao(videoEntityDaoConfig, this);
        wholeSearchHistoryEntityDao = new WholeSearchHistoryEntityDao(wholeSearchHistoryEntityDaoConfig, this);

        // Maps each entity class to its DAO, so inherited calls such as insert(entity) or
        // load(Class, key) find the table from the object's class.
        registerDao(DepponTaskBean.class, depponTaskBeanDao);
        registerDao(DynamicArticle.class, dynamicArticleDao);
        registerDao(ExhibitLocalEntity.class, exhibitLocalEntityDao);
        registerDao(InfoAccount.class, infoAccountDao);
        registerDao(InfoSearchHistory.class, infoSearchHistoryDao);
        registerDao(LocalCourseTimeBean.class, localCourseTimeBeanDao);
        registerDao(Note.class, noteDao);
        registerDao(VideoEntity.class, videoEntityDao);
        registerDao(WholeSearchHistoryEntity.class, wholeSearchHistoryEntityDao);
    }
    
    /**
     * Empties each cache so later loads read from the database again; the rows and the DAOs
     * themselves are untouched.
     */
    public void clear() {
        depponTaskBeanDaoConfig.clearIdentityScope();
        dynamicArticleDaoConfig.clearIdentityScope();
        exhibitLocalEntityDaoConfig.clearIdentityScope();
        infoAccountDaoConfig.clearIdentityScope();
        infoSearchHistoryDaoConfig.clearIdentityScope();
        localCourseTimeBeanDaoConfig.clearIdentityScope();
        noteDaoConfig.clearIdentityScope();
        videoEntityDaoConfig.clearIdentityScope();
        wholeSearchHistoryEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance fixed in the constructor; no new DAO is built per call.
     */
    public DepponTaskBeanDao getDepponTaskBeanDao() {
        return depponTaskBeanDao;
    }

    public DynamicArticleDao getDynamicArticleDao() {
        return dynamicArticleDao;
    }

    public ExhibitLocalEntityDao getExhibitLocalEntityDao() {
        return exhibitLocalEntityDao;
    }

    public InfoAccountDao getInfoAccountDao() {
        return infoAccountDao;
    }

    public InfoSearchHistoryDao getInfoSearchHistoryDao() {
        return infoSearchHistoryDao;
    }

    public LocalCourseTimeBeanDao getLocalCourseTimeBeanDao() {
        return localCourseTimeBeanDao;
    }

    public NoteDao getNoteDao() {
        return noteDao;
    }

    public VideoEntityDao getVideoEntityDao() {
        return videoEntityDao;
    }

    public WholeSearchHistoryEntityDao getWholeSearchHistoryEntityDao() {
        return wholeSearchHistoryEntityDao;
    }

}
