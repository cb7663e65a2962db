/*
 * Central greenDAO access point for the local account_db database, holding a lazily created
 * singleton and two process-wide sessions. One session is opened over a writable connection and is
 * used by nearly every method. The other is opened over a readable connection, and within this
 * class only the whole-search scan uses it. It stores login accounts, per-user course watch time,
 * whole-search history, exhibit records and daily task counters. Per-user queries read the current
 * user id from UserManager at call time, so they rely on a current user being available.
 */
package com.midebex.cjdg.util.dbutil;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.midebex.cjdg.greendao.DaoMaster;
import com.midebex.cjdg.greendao.DaoSession;
import com.midebex.cjdg.greendao.DepponTaskBeanDao;
import com.midebex.cjdg.greendao.ExhibitLocalEntityDao;
import com.midebex.cjdg.greendao.InfoAccountDao;
import com.midebex.cjdg.greendao.LocalCourseTimeBeanDao;
import com.midebex.cjdg.greendao.MyOpenHelper;
import com.midebex.cjdg.greendao.WholeSearchHistoryEntityDao;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.main.deppon.bean.DepponTaskBean;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbAccountUtil {

	/**
	 * Created lazily by getInstance; the DaoSessions below are static, so every instance shares
	 * them.
	 */
	private static DbAccountUtil accountDbUtil;
	private final String dbName = "account_db";

	public static DbAccountUtil getInstance() {
		if (accountDbUtil == null) {
			accountDbUtil = new DbAccountUtil();
		}
		return accountDbUtil;
	}

	private static DaoSession mDaoSession;

	/**
	 * Opens the database on first use and caches the session; later calls ignore their context
	 * argument.
	 */
	public DaoSession getDaoSession(Context context) {
		if (mDaoSession == null) {
			MyOpenHelper helper = new MyOpenHelper(context, dbName, null);
			SQLiteDatabase db = helper.getWritableDatabase();
			mDaoSession = new DaoMaster(db).newSession();
		}
		return mDaoSession;
	}

	private static DaoSession mReadDaoSession;

	/**
	 * Built from a second helper on the same database name, so its identity cache is separate from
	 * the write session's.
	 */
	public DaoSession getReadDaoSession(Context context) {
		if (mReadDaoSession == null) {
			MyOpenHelper helper = new MyOpenHelper(context, dbName, null);
			SQLiteDatabase db = helper.getReadableDatabase();
			mReadDaoSession = new DaoMaster(db).newSession();
		}
		return mReadDaoSession;
	}

	/**
	 * Inserts an InfoAccount made by the no-argument constructor; no fields are filled in here.
	 */
	public void insert(Context context) {
		InfoAccount infoAccount = new InfoAccount();
		getDaoSession(context).insert(infoAccount);
	}

	public List<InfoAccount> SearchAll(Context context) {
		return getDaoSession(context).loadAll(InfoAccount.class);
	}

	/**
	 * Newest first by Date; storeUserInfo stamps Date with the time of each save, so the most
	 * recently saved account comes first.
	 */
	public List<InfoAccount> queryDesc(Context context) {
		return getDaoSession(context).queryBuilder(InfoAccount.class)
				.orderDesc(InfoAccountDao.Properties.Date).list();
	}
	public List<LocalCourseTimeBean> queryDescTime(Context context) {

		// Any failure, including one while reading the current user, yields an empty list instead
		// of an exception; rows match when their key equals the current user id.
		try{
			return getDaoSession(context).queryBuilder(LocalCourseTimeBean.class)
					.where(LocalCourseTimeBeanDao.Properties.LocalKEY.eq(UserManager.getUser().getSysUserId())).list();
		}catch (Exception e){
			return new ArrayList<>();
		}

	}
	/**
	 * Returns a LazyList over every row regardless of user; the caller must close it.
	 */
	public List<LocalCourseTimeBean> queryDescaAllTime(Context context) {
		return getDaoSession(context).queryBuilder(LocalCourseTimeBean.class).build().listLazy();
	}

	public void delete(Context context, InfoAccount infoAccount) {
		getDaoSession(context).delete(infoAccount);
	}

	public void correct(Context context, InfoAccount infoAccount) {
		getDaoSession(context).update(infoAccount);
	}
	/**
	 * Skips the account when UtileUse.notEmpty rejects its user id; otherwise a row with the same
	 * key is replaced.
	 */
	public void insertOrReplace(Context context, InfoAccount infoAccount) {
		if (null != infoAccount && UtileUse.notEmpty(infoAccount.getSysUserid())) {
			getDaoSession(context).insertOrReplace(infoAccount);
		}
	}
	public void insertOrReplace(Context context, LocalCourseTimeBean infoAccount) {
		if (null != infoAccount && UtileUse.notEmpty(infoAccount.getSysUserid())) {
			getDaoSession(context).insertOrReplace(infoAccount);
		}
	}

  /********************************* 综合搜索-历史纪录记录*******************************************/
	public void insertOrReplaceDataWholeSearchData(Context context, WholeSearchHistoryEntity infoAccount) {
		// Only null is rejected here; unlike the account overloads, there is no key check.
		if (null != infoAccount ) {
			getDaoSession(context).insertOrReplace(infoAccount);
		}
	}

	public void deleteDataWholeSearchData(Context context, WholeSearchHistoryEntity infoAccount) {
		if (null != infoAccount ) {
			getDaoSession(context).delete(infoAccount);
		}
	}
	/**
	 * LIKE with the plain user id and no wildcards matches keys equal to that id, and SQLite LIKE
	 * ignores ASCII case; the returned LazyList must be closed by the caller.
	 */
	public List<WholeSearchHistoryEntity> scanWholeSearchLocalData(Context context) {
		return getReadDaoSession(context).queryBuilder(WholeSearchHistoryEntity.class)
				.where(WholeSearchHistoryEntityDao.Properties.Key.like(UserManager.getUser().getSysUserId()))
				.orderDesc(WholeSearchHistoryEntityDao.Properties.SysUserid).build().listLazy();
	}
	public void deleteWhoSearchLocalData(Context context) {
		// Bulk delete in SQL; entities already loaded into the session cache stay there, so a
		// later load by key may still return them.
		getDaoSession(context).getWholeSearchHistoryEntityDao().queryBuilder().where(WholeSearchHistoryEntityDao.Properties.Key.eq(UserManager.getUser().getSysUserId())).buildDelete().executeDeleteWithoutDetachingEntities();
	}

   public void insertOrReplaceExhibit(Context context, ExhibitLocalEntity  exhibitLocalEntity){
	   // Records whose exhibit id fails UtileUse.notEmpty are not stored.
	   if(null!=exhibitLocalEntity && UtileUse.notEmpty(exhibitLocalEntity.getExhibitId())) {
		   getDaoSession(context).insertOrReplace(exhibitLocalEntity);
	   }

   }
	/**
	 * Reads through the write session, so its cache reflects updates made there. The returned
	 * LazyList must be closed by the caller.
	 */
	public List<ExhibitLocalEntity> scanExhibit(Context context, String keyId) {
		return getDaoSession(context).queryBuilder(ExhibitLocalEntity.class)
				.where(ExhibitLocalEntityDao.Properties.ExhibitId.eq(keyId))
				.build().listLazy();
	}

	public void deleteExhibit(Context context, String keyId) {
		getDaoSession(context).getExhibitLocalEntityDao().queryBuilder().where(ExhibitLocalEntityDao.Properties.ExhibitId.eq(keyId)).buildDelete().executeDeleteWithoutDetachingEntities();

	}
	public void searchEveryWhere(Context context, String userId) {
		// Runs the query and closes the LazyList at once, returning nothing.
		getDaoSession(context).queryBuilder(InfoAccount.class).where(InfoAccountDao.Properties.SysUserid.eq(userId)).build().listLazy().close();
	}

	/**
	 * 更新本地用户数据
	 */
	public void storeUserInfo(Context mContext, String originPwd) {
		// Builds the account row from the current user, passing the password through
		// UtileUse.encryptPwd and stamping the current time, then saves it through
		// insertOrReplace.
		User u = UserManager.getUser();
		InfoAccount infoAccount = new InfoAccount(u.getHeadPic(),
				u.getName(), u.getLoginName(),
				UtileUse.encryptPwd(originPwd),
				u.getSysUserId(), new Date());
		getInstance().insertOrReplace(mContext, infoAccount);
	}

	/**
	 * 完成任务任务列表
	 */
	public Map<String, DepponTaskBean> getDepponTaskList(Context context) {
		// Stays null if the query throws, so callers must handle null; creatTime is today's date
		// string, so only today's rows for the current user are loaded.
		Map<String, DepponTaskBean> map = null;
		String creatTime = UtileUse.toDateString(System.currentTimeMillis());
		try {
			List<DepponTaskBean> mList = DbAccountUtil.getInstance()
					.getDaoSession(context)
					.queryBuilder(DepponTaskBean.class)
					.where(DepponTaskBeanDao.Properties.CreatTime.eq(creatTime), DepponTaskBeanDao.Properties.UserId.eq(UserManager.getUser().getSysUserId()))
					.list();
			map = new HashMap<String, DepponTaskBean>();
			// Keyed by type; if two rows share a type, the later one in the list overwrites the
			// earlier one.
			for (DepponTaskBean db : mList) {
				map.put(db.getType(), db);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * 插入或添加任务数据
	 */
	public void insertOrAddDepponTask(Context context, String type) {
		// Example: the first call today for type "a" finds nothing and stores a row with count 1;
		// a second call loads that row and saves it with count 2.
		Map<String, DepponTaskBean> depponTaskList = getDepponTaskList(context);
		if (depponTaskList != null) {
			DepponTaskBean depponTaskBean = depponTaskList.get(type);
			if (depponTaskBean != null) {
				// 当前有完成的任务则+1操作
				depponTaskBean.setFinishiTimes(depponTaskBean
						.getFinishiTimes() + 1);
				getDaoSession(context).insertOrReplace(depponTaskBean);
				return;
			}
		}
		// 本地无任务时操作
		DepponTaskBean depponTaskBeanTemp = new DepponTaskBean();
		depponTaskBeanTemp.setCreatTime(UtileUse.toDateString(System
				.currentTimeMillis()));
		depponTaskBeanTemp.setFinishiTimes(1);
		depponTaskBeanTemp.setUserId(UserManager.getUser().getSysUserId());
		depponTaskBeanTemp.setType(type);
		getDaoSession(context).insertOrReplace(depponTaskBeanTemp);
	}

}
