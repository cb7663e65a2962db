/*
 * Static helpers that open greenDAO sessions on a MyOpenHelper database and keep DAOs for Note and
 * VideoEntity rows in static fields shared by every caller. The three-argument initDBEvent opens
 * the Note DAOs and caches the login name; the two-argument one opens the video DAOs; relase and
 * releaseReadDB close them again. Most methods return an empty result or do nothing while their
 * DAOs are null. Note rows act as per-user, per-type counters that count only on the day they were
 * last written, and video rows point at cached files that the video methods keep in step with the
 * table.
 */
package com.midebex.cjdg.greendao.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.midebex.cjdg.greendao.DaoMaster;
import com.midebex.cjdg.greendao.DaoSession;
import com.midebex.cjdg.greendao.MyOpenHelper;
import com.midebex.cjdg.greendao.NoteDao;
import com.midebex.cjdg.greendao.VideoEntityDao;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.dbutil.Note;
import com.midebex.cjdg.util.dbutil.VideoEntity;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 提供SQL操作方法
 * 
 */
public class DbUtil {
	/**
	 * Read and write DAOs come from separate MyOpenHelper instances, so each holds its own
	 * database connection.
	 */
	private static NoteDao readeDao;
	private static NoteDao writeDao;
	private static VideoEntityDao readVEDao;
	private static VideoEntityDao writeVEDao;
	public static final String dbname = "APP_DB_1";
	/**
	 * Set by relase and cleared by the three-argument initDBEvent; isDestoryDao reports it.
	 */
	private static boolean isdesotry = false;

	public static void initDBEvent(Context context, String dbname,
			SQLiteDatabase.CursorFactory factory) {
		writeDao = getWriteDao(context, dbname, factory);
		readeDao = getReadeDao(context, dbname, factory);
		// Counts are matched to this login name through each Note's contentFlag, so it must be set
		// before getCount or addCount.
		username = UserManager.getUser().getLoginName();
		isdesotry = false;
	}

	/**
	 * This overload sets up only the video DAOs. Failures are logged; if the database cannot be
	 * opened the DAOs stay null, and the video methods then do nothing.
	 */
	public static void initDBEvent(Context context, String dbname) {
		try {
			// Video rows inserted later are tagged with this name.
			username = UserManager.getUser().getLoginName();
			writeVEDao = getWriteVEDao(context, dbname);
			readVEDao = getReadVEDao(context, dbname);
		} catch (Exception e) {
			Log.e("DbUtil", "initDBEvent failed", e);
		}
	}

	public static boolean isDestoryDao() {
		return isdesotry;
	}

	private static NoteDao getWriteDao(Context context, String dbname,
			SQLiteDatabase.CursorFactory factory) {
		MyOpenHelper helper = new MyOpenHelper(context, dbname, factory);
		SQLiteDatabase db = helper.getWritableDatabase();
		DaoMaster daoMaster = new DaoMaster(db);
		DaoSession mDaoSession = daoMaster.newSession();
		writeDao = mDaoSession.getNoteDao();
		return writeDao;
	}

	private static VideoEntityDao getWriteVEDao(Context context, String dbname) {
		MyOpenHelper helper = new MyOpenHelper(context, dbname, null);
		SQLiteDatabase db = helper.getWritableDatabase();
		DaoMaster daoMaster = new DaoMaster(db);
		DaoSession mDaoSession = daoMaster.newSession();
		writeVEDao = mDaoSession.getVideoEntityDao();
		return writeVEDao;
	}

	private static VideoEntityDao getReadVEDao(Context context, String dbname) {
		MyOpenHelper helper = new MyOpenHelper(context, dbname, null);
		SQLiteDatabase db = helper.getReadableDatabase();
		DaoMaster daoMaster = new DaoMaster(db);
		DaoSession mDaoSession = daoMaster.newSession();
		readVEDao = mDaoSession.getVideoEntityDao();
		return readVEDao;
	}

	/**
	 * Shared by both init overloads; until one of them runs it is null, and getCount then returns
	 * 0.
	 */
	private static String username;

	/**
	 * 获取次数
	 */
	public static int getCount(String type) {
		if (TextUtils.isEmpty(username)) {
			return 0;
		}
		Note note = null;
		List<Note> list = findCountList(type);
		int size = list.size();
		if (size == 0) {
			return 0;
		}
		if (size > 0) {
			Note tempNote;
			// Only rows of the requested type were loaded; the first one whose contentFlag equals
			// the current user is used. Example: a row with count "3" written today gives 3, while
			// the same row written yesterday gives 0.
			for (int i = 0; i < size; i++) {
				tempNote = list.get(i);
				if (username.equals(tempNote.getContentFlag())) {
					note = tempNote;
					break;
				}
			}
			if (note == null) {
				return 0;
			}
			int count = Integer.parseInt(note.getCount());
			Date date = note.getDate();
			// only counts made today are valid
			if (date == null || !UtileUse.isSameDate(date)) {
				return 0;
			}
			return count;
		}
		return 0;
	}

	/**
	 * 添加次数，如果没有就添加
	 * 
	 * @param type
	 */
	public static void addCount(String type) {
		if (TextUtils.isEmpty(type)) {
			return;
		}
		// getNote returns either the user's stored row, with its count already reset to "0" if not
		// written today, or a fresh Note with only contentFlag set; a non-null type tells the two
		// apart. Example: a stored count "2" from yesterday becomes "0", then "1", and update
		// stamps today's date.
		Note note = getNote(type);
		String countString = note.getCount();
		if (note.getType() != null) {
			note.setCount((Integer.parseInt(countString) + 1) + "");
			update(note);
		} else {
			note.setType(type);
			note.setCount((Integer.parseInt(countString) + 1) + "");
			// A new row goes through addData, which stamps the date and inserts it.
			addData(note);
		}
	}

	private static Note getNote(String type) {
		if (type == null) {
			return null;
		}
		Note note = new Note();
		/**
		 * 设置内容标示符
		 */
		note.setContentFlag(username);
		// Scans every Note in memory rather than querying by type.
		List<Note> list = findAll();
		int templist = list.size();
		Note n;
		for (int i = 0; i < templist; i++) { // 获取提交次数
			n = list.get(i);
			if (type.equals(n.getType())) {
				if (username.equals(n.getContentFlag())) {
					if (n.getDate() != null) { // 如果有日期判断是今天么
						if (!UtileUse.isSameDate(n.getDate())) {
							// The reset only changes the loaded object; it reaches the database
							// when the caller saves it.
							n.setCount("0");
						}
					} else {
						n.setCount("0");
					}
					note = n;
					break;
				}
			}
		}
		return note;
	}

	/**
	 * Returns the parsed count of the first row whose type matches, ignoring user and date; 0 if
	 * none match or the list is null.
	 */
	private static int getCount(List<Note> list, String type) {
		if (list == null) {
			return 0;
		}
		int count = 0;
		Note n;
		for (int i = 0; i < list.size(); i++) {
			n = list.get(i);
			if (type.equals(n.getType())) {
				count = Integer.parseInt(n.getCount());
				break;
			}
		}
		return count;
	}

	private static NoteDao getReadeDao(Context context, String dbname,
			SQLiteDatabase.CursorFactory factory) {
		MyOpenHelper helper = new MyOpenHelper(context, dbname, factory);

		SQLiteDatabase db = helper.getReadableDatabase();

		DaoMaster daoMaster = new DaoMaster(db);
		DaoSession mDaoSession = daoMaster.newSession();
		readeDao = mDaoSession.getNoteDao();
		return readeDao;
	}

	/**
	 * 添加数据
	 * 
	 */
	public static void addData(Note n) {
		if (writeDao == null)
			return;

		// Stamping the write time lets getCount and getNote treat the row as written today.
		n.setDate(new Date());
		writeDao.insert(n);
	}

	public static List<Note> findSelect(String type, String id) {
		if (readeDao == null) {
			return new ArrayList<Note>();
		}
		QueryBuilder<Note> queryBuilder = readeDao.queryBuilder();
		// Both conditions must hold: type and id are combined with AND.
		queryBuilder.where(queryBuilder.and(NoteDao.Properties.Type.eq(type),
				NoteDao.Properties.Id.eq(id)));
		return queryBuilder.list();
	}

	public static List<Note> findSelect(String value, ValueMode valueMode) {
		if (readeDao == null) {
			return new ArrayList<Note>();
		}

		List<Note> list = null;
		QueryBuilder<Note> queryBuilder = readeDao.queryBuilder();
		if (valueMode == ValueMode.VALUETYPE) {
			list = queryBuilder.where(NoteDao.Properties.Type.eq(value)).list();
		} else if (valueMode == ValueMode.VALUECOUNT) {
			list = queryBuilder.where(NoteDao.Properties.Count.eq(value))
					.list();
		} else if (valueMode == ValueMode.VALUEID) {
			list = queryBuilder.where(NoteDao.Properties.Id.eq(value)).list();
		}
		return list;
	}

	public static List<Note> findCountList(String type) {
		if (readeDao == null) {
			return new ArrayList<Note>();
		}
		List<Note> list = null;
		QueryBuilder<Note> queryBuilder = readeDao.queryBuilder();
		list = queryBuilder.where(NoteDao.Properties.Type.eq(type)).list();
		return list;
	}

	public static List<Note> findSelect(String valueone, String valuetwo,
			ValueMode valueMode) {
		if (readeDao == null) {
			return new ArrayList<Note>();
		}

		List<Note> list = null;
		QueryBuilder<Note> queryBuilder = readeDao.queryBuilder();
		// Each mode limits one column to the inclusive range valueone..valuetwo; VALUETYPE adds no
		// condition, so every row is returned.
		if (valueMode == ValueMode.VALUEID) {
			queryBuilder.where(NoteDao.Properties.Id
					.between(valueone, valuetwo));
		} else if (valueMode == ValueMode.VALUECOUNT) {
			queryBuilder.where(NoteDao.Properties.Count.between(valueone,
					valuetwo));
		} else if (valueMode == ValueMode.VALUEIMGURL) {
			queryBuilder.where(NoteDao.Properties.Img_url.between(valueone,
					valuetwo));
		}
		list = queryBuilder.list();

		return list;
	}

	/**
	 * 查询所有数据
	 * 
	 */
	public static List<Note> findAll() {
		if (readeDao == null) {
			return new ArrayList<Note>();
		}
		// Loads the whole table; getNote scans this result.
		return readeDao.loadAll();
	}

	/**
	 * 删除全部数据
	 */
	public static void deleteAllData() {
		if (writeDao == null)
			return;
		writeDao.deleteAll();
	}

	/**
	 * 删除相应的数据
	 * 
	 */
	public static void deleteData(Note n) {
		if (writeDao == null)
			return;
		writeDao.delete(n);
	}

	/**
	 * 删除相应的数据
	 * 
	 */
	public static void deleteData(String value, ValueMode valueMode) {

		if (readeDao == null)
			return;

		QueryBuilder<Note> queryBuilder = readeDao.queryBuilder();
		DeleteQuery<Note> query = null;
		// Bulk delete in SQL; objects already cached by the session are not detached, so a later
		// load may still return them from the cache. VALUETYPE matches no branch and deletes
		// nothing.
		if (valueMode == ValueMode.VALUEID) {
			query = queryBuilder
					.where(NoteDao.Properties.Id.eq(value))
					.buildDelete();
			query.executeDeleteWithoutDetachingEntities();
		} else if (valueMode == ValueMode.VALUECOUNT) {
			query = queryBuilder.where(
					NoteDao.Properties.Count.eq(value)).buildDelete();
			query.executeDeleteWithoutDetachingEntities();
		} else if (valueMode == ValueMode.VALUEIMGURL) {
			query = queryBuilder.where(
					NoteDao.Properties.Img_url.eq(value)).buildDelete();
			query.executeDeleteWithoutDetachingEntities();
		}
	}

	/**
	 * Chooses which Note column the findSelect and deleteData overloads compare against.
	 */
	public static enum ValueMode {
		VALUEID, VALUECOUNT, VALUETYPE, VALUEIMGURL
	}

	/**
	 * 更新相应的数据
	 * 
	 */
	public static void update(Note n) {
		if (writeDao == null)
			return;
		// Refreshing the date on every update keeps the counter valid for today.
		n.setDate(new Date());
		writeDao.update(n);
	}

	public static void update(Iterable<Note> ns) {
		writeDao.updateInTx(ns);
	}

	public static void relase() {
		// Closes both connections only when both DAOs exist; the destroyed flag is set either way.
		if (readeDao != null && writeDao != null) {
			readeDao.getDatabase().close();
			readeDao = null;
			writeDao.getDatabase().close();
			writeDao = null;
		}
		isdesotry = true;
	}

	public static void releaseReadDB() {
		// Closes the video DAOs' connections and nulls them, so the video methods do nothing until
		// the two-argument initDBEvent runs again.
		if (writeVEDao != null && readVEDao != null) {
			readVEDao.getDatabase().close();
			readVEDao = null;
			writeVEDao.getDatabase().close();
			writeVEDao = null;
		}
	}

	/**
	 * 添加视频数据
	 * 
	 * @param ve
	 */
	public static void addVideoEntity(VideoEntity ve) {
		if (writeVEDao != null && readVEDao != null) {
			// Rows are tagged with the login name cached at init time.
			ve.setUsername(username);
			writeVEDao.insert(ve);
		}
	}

	public static List<VideoEntity> findALLVideoEntity() {
		if (writeVEDao == null || readVEDao == null)
			return new ArrayList<VideoEntity>();
		List<VideoEntity> list = readVEDao.queryBuilder().list();
		for (int i = 0; i < list.size(); i++) {
			VideoEntity entity = list.get(i);
			// Rows whose cached file no longer exists are deleted from the table by path and
			// dropped from the result; i-- keeps the loop on the element that slid into the
			// removed slot. Example: with [A, B] and A's file gone, i goes 0, then -1, then 0, and
			// B is checked next.
			File ff = new File(entity.getVedioCacehurl());
			if (!ff.exists()) {
				deleteVideoforDir(entity.getVedioCacehurl());
				list.remove(entity);
				i--;
			}
		}
		return list;
	}

	public static List<VideoEntity> findALLVideoEntity(boolean isRead) {
		if (writeVEDao == null || readVEDao == null)
			return new ArrayList<VideoEntity>();
		// Filters on the IsRead column only, without checking that cached files exist.
		return readVEDao.queryBuilder()
				.where(VideoEntityDao.Properties.IsRead.eq(isRead)).list();
	}

	public static void deleteAllVideo() {
		if (writeVEDao == null || readVEDao == null)
			return;
		QueryBuilder<VideoEntity> queryBuilder = readVEDao.queryBuilder();
		// The delete query is built before any condition is added, so it removes every row; files
		// are deleted first while their paths can still be read from the listed rows.
		DeleteQuery<VideoEntity> query = queryBuilder.buildDelete();
		List<VideoEntity> list = queryBuilder.list();
		for (int i = 0; i < list.size(); i++) {
			VideoEntity entity = list.get(i);
			File ff = new File(entity.getVedioCacehurl());
			ff.delete();
		}
		query.executeDeleteWithoutDetachingEntities();

	}

	public static void deleteVideo(String contentText) {
		if (writeVEDao == null || readVEDao == null)
			return;
		QueryBuilder<VideoEntity> queryBuilder = readVEDao.queryBuilder();
		// Matching rows are listed before the delete because the file path is needed after the
		// rows are gone; only the first match's file is removed.
		List<VideoEntity> letianDb = queryBuilder
				.where(VideoEntityDao.Properties.ContentText.eq(contentText))
				.list();
		queryBuilder
				.where(VideoEntityDao.Properties.ContentText.eq(contentText))
				.buildDelete().executeDeleteWithoutDetachingEntities();
		String url = letianDb.get(0).getVedioCacehurl();
		File vf = new File(url);
		if (vf.exists()) {
			vf.delete();
		}
	}

	public static void deleteVideoforDir(String dir) {
		if (writeVEDao == null || readVEDao == null)
			return;
		QueryBuilder<VideoEntity> queryBuilder = readVEDao.queryBuilder();
		// Same list-then-delete order as deleteVideo, keyed on the cached path; File.delete simply
		// returns false when the file is already gone.
		List<VideoEntity> letianDb = queryBuilder
				.where(VideoEntityDao.Properties.VedioCacehurl.eq(dir)).list();
		queryBuilder.where(VideoEntityDao.Properties.VedioCacehurl.eq(dir))
				.buildDelete().executeDeleteWithoutDetachingEntities();
		String url = letianDb.get(0).getVedioCacehurl();
		File vf = new File(url);
		vf.delete();
	}

	public static void changeReadState(VideoEntity entity) {
		if (writeVEDao == null || readVEDao == null)
			return;
		// Writes all of the entity's current fields back by primary key, not just its read state.
		writeVEDao.update(entity);
	}

}
