/*
 * Lazily builds static singletons for the afinal image loader and a message-cache database. Its
 * helpers keep chat user info in step across three places: the RongConsts user map, the
 * UserInfoCatch table and RongIM's user cache. A user whose portrait is missing, empty or just the
 * thumbnail suffix gets the default avatar URL. Database errors are swallowed or only printed.
 */
package com.midebex.cjdg.base;

import android.content.Context;
import android.net.Uri;

import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.main.message.rong.RongConsts;
import com.midebex.cjdg.main.message.rong.UserInfoCatch;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalDb;

public class BitmapManager {

	private static FinalBitmap fb;

	private static FinalDb messageDb, taskDb;
	private static FinalDb messageCacheDb;

	public static FinalBitmap getFinalBitmap(Context context) {
		// The loader is built once with the first context passed in, and later contexts are
		// ignored. It uses five load threads and a disk cache of 1024³ bytes (1 GiB) in the app
		// picture cache.
		if (fb == null) {
			fb = FinalBitmap.create(context);
			fb.configBitmapLoadThreadSize(5);
			fb.configDiskCachePath(CjdgApplacation.getPicCache());
			fb.configDiskCacheSize(1024 * 1024 * 1024);
			fb.configLoadfailImage(R.drawable.common_image_load_faild);
			fb.configLoadingImage(R.drawable.common_image_loading);
		}
		return fb;
	}

	public static FinalDb getMessageCatchDb() {
		if (messageCacheDb == null) {
			// If creation fails, the field stays null and the next call tries again. Meanwhile,
			// helpers that call through null catch the resulting exception.
			try {
				messageCacheDb = FinalDb.create(CjdgApplacation.getApplication(), CjdgApplacation.getDB(),
						"messageCacheDb.db");
			} catch (Exception e) {
			}
		}
		return messageCacheDb;
	}

	public static void clearDb() {
		// Dropping the reference makes getMessageCatchDb reopen the database on its next call.
		messageCacheDb = null;
	}

	public static void getAllUser() {
		try {
			List<UserInfoCatch> list = getMessageCatchDb().findAll(UserInfoCatch.class);
			if (list != null) {
				String headPic;
				for (UserInfoCatch info : list) {
					headPic = info.getHeadIcon();
					if (headPic == null || headPic.length() <= 0) {
						headPic = "http://images.example/grzl_touxiang.png";
					}
					// An icon equal to the bare thumbnail suffix has no image path, so it becomes
					// the default avatar. Icons already carrying the suffix or pointing at the
					// default are kept. All others go through getPublicURL and are written back
					// through updaterUser.
					if ("?imageMogr/v2/thumbnail/100x100".equals(headPic)) {
						headPic = FileManager.getPublicURL("http://images.example/grzl_touxiang.png",
								FileManager.Type.img_head);
						info.setHeadIcon(headPic);
						updaterUser(info.toUserInfo());
					} else if (!headPic.contains("?imageMogr")
							&& !headPic.contains("http://images.example/grzl_touxiang.png")) {
						headPic = FileManager.getPublicURL(headPic, FileManager.Type.img_head);
						info.setHeadIcon(headPic);
						updaterUser(info.toUserInfo());
					}
					// Every cached user is put into the map, whether or not its icon was
					// rewritten.
					RongConsts.getInstance().getUserMap().put(info.getUserId(), info.toUserInfo());
				}
			}
		} catch (Exception e) {
		}
	}

	public static void saveUserToCatch(MessageContent messageContent) {
		if (messageContent != null) {
			UserInfo info = messageContent.getUserInfo();
			// Users already in the in-memory map are skipped, so the map serves as the duplicate
			// check before any database write.
			if (info != null && RongConsts.getInstance().getUserMap().get(info.getUserId()) == null) {
				saveDBAndCatch(info);
			}
		}
	}

	public static void saveDBAndCatch(UserInfo info) {
		if (info.getPortraitUri() == null || info.getPortraitUri().toString().length() <= 0
				|| info.getPortraitUri().toString().equals("?imageMogr/v2/thumbnail/100x100")) {
			info.setPortraitUri(Uri.parse("http://images.example/grzl_touxiang.png"));
		}
		RongConsts.getInstance().getUserMap().put(info.getUserId(), info);
		try {
			// This call inserts a new row; updaterUser is the path that updates an existing row.
			getMessageCatchDb().save(new UserInfoCatch(info));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean isUserExist(String userId) {
		try {
			UserInfoCatch info = getMessageCatchDb().findById(userId, UserInfoCatch.class);
			if (info != null) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	public static void updaterUser(UserInfo info) {
		if (info != null) {
			// A portrait equal to the thumbnail suffix is kept here, unlike in saveDBAndCatch.
			if (info.getPortraitUri() == null || info.getPortraitUri().toString().length() <= 0) {
				info.setPortraitUri(Uri.parse("http://images.example/grzl_touxiang.png"));
			}
			RongConsts.getInstance().getUserMap().put(info.getUserId(), info);
			try {
				// Updates the row if one exists for the user id and inserts otherwise.
				if (isUserExist(info.getUserId())) {
					getMessageCatchDb().update(new UserInfoCatch(info));
				} else {
					getMessageCatchDb().save(new UserInfoCatch(info));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// RongIM's user cache is refreshed with the same info even when the database write
			// threw.
			RongIM.getInstance().refreshUserInfoCache(info);
		}
	}
}
