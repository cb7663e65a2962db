/*
 * Records which articles the current user has opened, both in a DynamicArticle table and in a
 * static in-memory map of ids. Each addArticleId overload opens the database, inserts or replaces
 * the row, closes the database, adds the id to the map and then tells the given adapter to redraw.
 * isResh answers from the map alone, so initLocalMap must run while the DAOs are open to load
 * earlier reads. getInforArticleList instead queries the database for each article and needs
 * initDBEvent to have run.
 */
package com.midebex.cjdg.greendao.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.greendao.DaoMaster;
import com.midebex.cjdg.greendao.DaoSession;
import com.midebex.cjdg.greendao.DynamicArticleDao;
import com.midebex.cjdg.greendao.MyOpenHelper;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.util.dbutil.DynamicArticle;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicDbUtil {

	private static DynamicArticleDao readeDao;
	private static DynamicArticleDao writeDao;
	public static final String dbname = "APP_DB_2";
	/**
	 * Set by initDBEvent from the logged-in user; rows and map entries are scoped to it.
	 */
	private static String username;

	public static void initDBEvent(Context context, String dbname,
			SQLiteDatabase.CursorFactory factory) {
		writeDao = getWriteDao(context, dbname, factory);
		readeDao = getReadeDao(context, dbname, factory);
		username = UserManager.getUser().getLoginName();
	}

	private static DynamicArticleDao getWriteDao(Context context, String dbname,
			SQLiteDatabase.CursorFactory factory) {
		MyOpenHelper helper = new MyOpenHelper(context, dbname, factory);
		SQLiteDatabase db = helper.getWritableDatabase();
		DaoMaster daoMaster = new DaoMaster(db);
		DaoSession mDaoSession = daoMaster.newSession();
		return mDaoSession.getDynamicArticleDao();
	}

	private static DynamicArticleDao getReadeDao(Context context, String dbname,
			SQLiteDatabase.CursorFactory factory) {
		MyOpenHelper helper = new MyOpenHelper(context, dbname, factory);
		SQLiteDatabase db = helper.getReadableDatabase();
		DaoMaster daoMaster = new DaoMaster(db);
		DaoSession mDaoSession = daoMaster.newSession();

		return mDaoSession.getDynamicArticleDao();
	}

	private static void addAticleIdToDb(String tipid) {
		if (writeDao == null)
			return;
		DynamicArticle a = new DynamicArticle();
		a.setArticleId(tipid);
		a.setUserName(username);
		// insertOrReplace overwrites a row with the same primary key instead of failing.
		writeDao.insertOrReplace(a);
	}

	private static boolean findArticid(String articleid) {
		if (readeDao == null)
			return false;
		if (TextUtils.isEmpty(username))
			return false;

		QueryBuilder<DynamicArticle> qb = readeDao.queryBuilder();
		// Passing both conditions to where joins them with AND, so only the current user's read of
		// this article counts.
		qb.where(DynamicArticleDao.Properties.UserName.eq(username),
				DynamicArticleDao.Properties.ArticleId.eq(articleid));
		return qb.list().size() > 0;
	}

	public static List<InfoArticle> getInforArticleList(List<InfoArticle> list) {
		// Marks each article in place and returns the same list; with closed DAOs or no username
		// every article comes back unread.
		int size = list.size();
		for (int i = 0; i < size; i++) {
			InfoArticle article = list.get(i);
			if (findArticid(article.getArticleId())) {
				article.setRead(true);
			} else {
				article.setRead(false);
			}
		}
		return list;
	}

	// ids of articles read by the current user
	private static Map<String, String> localMap = new HashMap<String, String>();

	public static void initLocalMap() {
		if (readeDao == null) {
			return;
		}
		if (TextUtils.isEmpty(username)) {
			return;
		}
		// Clearing first drops ids loaded for any earlier user; the early returns above leave the
		// map as it was.
		clearnLocalMap();

		List<DynamicArticle> list = readeDao.queryBuilder().where(DynamicArticleDao.Properties.UserName.eq(username)).list();
		DynamicArticle article;
		int size = list.size();
		for (int i = 0; i < size; i++) {
			article = list.get(i);
			// The id is both key and value; only the keys are looked up.
			localMap.put(article.getArticleId(), article.getArticleId());
		}

	}

	public static Map<String, String> getLocalMap() {
		return localMap;
	}

	private static void addArticleidToMap(String strid) {
		localMap.put(strid, strid);
	}

	private static void addArticleidToMap(int id) {
		// Ints are stored as their decimal string, so 42 and "42" share one entry.
		localMap.put(id + "", id + "");
	}

	public static void clearnLocalMap() {
		localMap.clear();
	}

	public static boolean isResh(String string) {
		// true means the id is not in the map, that is, not yet read. Example: after
		// addArticleId(42, ...), isResh(42) and isResh("42") both return false.
		return localMap.containsKey(string) ? false : true;
	}

	public static boolean isResh(int id) {
		return localMap.containsKey(id+"") ? false : true;
	}

	public static void release() {
		// Closes only when both DAOs are set; otherwise both stay as they are.
		if (writeDao != null && readeDao != null) {
			writeDao.getDatabase().close();
			readeDao.getDatabase().close();
			writeDao = null;
			readeDao = null;
		}
	}

	public static void addArticleId(String articleId, Context context, WrapAdapter adapter) {
		// The database is open only for this one insert, and the id is added to the map before the
		// adapter is notified.
		initDBEvent(context, DynamicDbUtil.dbname, null);
		addAticleIdToDb(articleId);
		release();
		addArticleidToMap(articleId);
		adapter.notifyDataSetChanged();
	}
	
	public static void addArticleId(String articleId, Context context, RecyclerView.Adapter adapter) {
		initDBEvent(context, DynamicDbUtil.dbname, null);
		addAticleIdToDb(articleId);
		release();
		addArticleidToMap(articleId);
		adapter.notifyDataSetChanged();
	}
	
	public static void addArticleId(String articleId, Context context, BaseAdapter adapter) {
		initDBEvent(context, DynamicDbUtil.dbname, null);
		addAticleIdToDb(articleId);
		release();
		addArticleidToMap(articleId);
		adapter.notifyDataSetChanged();
	}

	public static void addArticleId(int articleId, Context context, WrapAdapter adapter) {
		initDBEvent(context, DynamicDbUtil.dbname, null);
		// Same steps as the string overloads, with the id converted to its decimal string.
		addAticleIdToDb(articleId + "");
		release();
		addArticleidToMap(articleId);
		adapter.notifyDataSetChanged();
		release();
	}

	public static void addArticleId(int articleId, Context context, BaseAdapter adapter) {
		initDBEvent(context, DynamicDbUtil.dbname, null);
		addAticleIdToDb(articleId + "");
		release();
		addArticleidToMap(articleId);
		adapter.notifyDataSetChanged();
		release();
	}
}
