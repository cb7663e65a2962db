/*
 * Wraps the greenDAO DAO for one entity class, taken from the session that the application holds,
 * with insert, load-all and delete-by-key calls.
 */
package com.midebex.cjdg.util;

import android.app.Activity;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.greendao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;

public class DBUtils {
    private final DaoSession daoSession;
    private AbstractDao noteDao;

    /**
     * The activity's application must be a CjdgApplacation, or the cast throws ClassCastException.
     */
    public DBUtils(Activity context, Class clazz) {
        CjdgApplacation cj = (CjdgApplacation) context.getApplication();
        daoSession = cj.getDaoSession();
        // The DAO for the given entity class is resolved once here, and every later call goes
        // through it.
        noteDao = daoSession.getDao(clazz);
    }


    /**
     * 添加
     */
    public void add(Object object) {
        if (noteDao != null)
            noteDao.insert(object);
    }

    /**
     * 查询全部
     */
    public List<? extends Object> query() {
        if (noteDao == null) {
            // With no DAO, this returns null rather than an empty list, so callers must check for
            // null.
            return null;
        } else {
            Query<? extends Object> query = noteDao.queryBuilder().build();
            return query.list();
        }

    }

    /**
     * 删除
     *
     * @param id
     */
    public void delete(String id) {
        if (noteDao != null)
            noteDao.deleteByKey(id);
    }

}
