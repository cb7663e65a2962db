/*
 * Each request builds a fresh parameter list headed by the user's access token and adds its own
 * fields. It posts the list with HttpPostUtile.GetResult and reads the answer through JSonDecode.
 * List requests map each array element to a new Column, Article or Discuss. A server failure, or
 * any exception, even one from a single element, yields null; a success with no elements yields an
 * empty list. Write requests return a boolean from isSuccess, where an exception also counts as
 * false; addFavorite instead returns the answer's code as text.
 */
package com.midebex.cjdg.opensthestory;

import android.app.Activity;

import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONArray;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Requests of the story screens (columns, their articles, comments, praise and favourites), on the
 * MyConst.URI.Getdata addresses. Lists come back null when the request fails.
 */
public class HTTP_Dgs {

	/**
	 * A new list is built on every call, so fields from one request never carry into another; the
	 * token is read from UserManager at call time.
	 */
	private static List<NameValuePair> params() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		return params;
	}

	/** The columns of a module (articleColumnId, articleName, isOrRead). */
	private static List<Column> columns(String url, Activity act, int act_id) {
		// Always asks for page 1 with 100 rows, so only the first 100 columns of the module come
		// back.
		List<NameValuePair> params = params();
		params.add(new BasicNameValuePair("page", "1"));
		params.add(new BasicNameValuePair("rows", "100"));
		params.add(new BasicNameValuePair("modelId", act_id + ""));
		try {
			JSonDecode decode = new JSonDecode(HttpPostUtile.GetResult(url, params), act);
			// Only a successful decode builds a list; otherwise control falls through to return
			// null, so callers must tell null (failure) apart from empty (no columns).
			if (decode.isSuccess()) {
				List<Column> list = new ArrayList<Column>();
				MyJSONArray array = decode.getArray();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject obj = array.getJSONObject(i);
					Column column = new Column();
					column.id = obj.getLong("articleColumnId");
					column.name = obj.getString("articleName");
					column.isOrRead = obj.getString("isOrRead");
					list.add(column);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<Column> GetColumn(Activity act, int act_id) {
		return columns(MyConst.URI.Getdata.QUIRY_ARTICLE_COLUMN_URI, act, act_id);
	}

	/**
	 * Same mapping as GetColumn against the new-column-list address; the two methods differ only
	 * in the URL.
	 */
	public static List<Column> getNewColumnLists(Activity act, int act_id) {
		return columns(MyConst.URI.Getdata.GETNEWCOLUMNLIST, act, act_id);
	}

	/** One page of the articles of column id. */
	public static List<Article> upLoad(long id, Activity act, int page, int rows) {
		// page and rows are sent as given, so the caller does the paging.
		List<NameValuePair> params = params();
		params.add(new BasicNameValuePair("columnId", id + ""));
		params.add(new BasicNameValuePair("page", page + ""));
		params.add(new BasicNameValuePair("rows", rows + ""));
		try {
			JSonDecode decode = new JSonDecode(HttpPostUtile.GetResult(MyConst.URI.Getdata.GUSHI, params), act);
			if (decode.isSuccess()) {
				List<Article> list = new ArrayList<Article>();
				MyJSONArray array = decode.getArray();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject obj = array.getJSONObject(i);
					Article article = new Article();
					article.article_id = obj.getLong("articleId");
					article.title = obj.getString("title");
					article.intro = obj.getString("intro");
					article.pic = obj.getString("pic");
					article.author_name = obj.getString("authorName");
					article.comment_num = obj.getInt("comments");
					article.praiseNum = obj.getInt("praiseNum");
					// commonNum is read as a double into CommonStren, unlike the integer counts
					// around it.
					article.CommonStren = obj.getDouble("commonNum");
					article.create_time.stime = obj.getString("formatCreateTime");
					article.videoUrl = obj.getString("videoUrl");
					article.materialUrl = obj.getString("materialUrl");
					article.contentType = obj.getLong("contentType");
					article.isShare = obj.getString("shareFlag");
					article.isRead = obj.getInt("isRead");
					article.isPraise = obj.getInt("isPraise");
					// belong_col comes from the requested column id, not from the answer, so every
					// article in the list carries the column it was fetched for.
					article.belong_col = id;
					list.add(article);
				}
				return list;
			}
		} catch (Exception e) {
			// An exception from any element drops the whole page, not just that article.
			e.printStackTrace();
		}
		return null;
	}

	/** One page of the comments on an article (star count in commonStren). */
	public static List<Discuss> getCommentByArticleId(String articleId, int page, int rows, Activity act) {
		List<NameValuePair> params = params();
		params.add(new BasicNameValuePair("articleId", articleId));
		params.add(new BasicNameValuePair("page", page + ""));
		params.add(new BasicNameValuePair("rows", rows + ""));
		try {
			JSonDecode decode = new JSonDecode(HttpPostUtile.GetResult(MyConst.URI.Getdata.QUIRY_ARTICLE_DISCUSS_URI, params), act);
			if (decode.isSuccess()) {
				List<Discuss> list = new ArrayList<Discuss>();
				MyJSONArray array = decode.getArray();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject obj = array.getJSONObject(i);
					Discuss discuss = new Discuss();
					discuss.id = obj.getLong("commonId");
					discuss.userId = obj.getLong("userId");
					discuss.comment = obj.getString("cont");
					discuss.time = obj.getString("commentTime");
					// The star count is kept as a string in xing_num, read from the commonStren
					// key.
					discuss.xing_num = obj.getString("commonStren");
					discuss.username = obj.getString("nickName");
					discuss.pic = obj.getString("headPic");
					discuss.comment_num = obj.getInt("replyNum");
					list.add(discuss);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** Adds a comment with a star count (stren) to an article. */
	public static boolean AddCommentByArticleId(String articleId, String cont, String stren, Activity act) {
		List<NameValuePair> params = params();
		params.add(new BasicNameValuePair("articleId", articleId));
		params.add(new BasicNameValuePair("cont", cont));
		// The star count goes out under commonStren, the same key getCommentByArticleId reads it
		// back from.
		params.add(new BasicNameValuePair("commonStren", stren));
		return isSuccess(MyConst.URI.Getdata.QUIRY_ARTICLE_ADD_DISCUSS_URI, params, act);
	}

	/**
	 * articleId is a long here but a string in the comment requests; either way it is sent as
	 * text.
	 */
	public static boolean addPraiseNum(long articleId, Activity act) {
		List<NameValuePair> params = params();
		params.add(new BasicNameValuePair("articleId", articleId + ""));
		return isSuccess(MyConst.URI.Getdata.ADDPRAISNUM, params, act);
	}

	/** "102" when the favourite was added, else the server's code. */
	public static String addFavorite(Activity act, String targetId, String targetType, String targetIntro,
			String favoritePic, String favoriteTitle) {
		List<NameValuePair> params = params();
		params.add(new BasicNameValuePair("targetId", targetId));
		params.add(new BasicNameValuePair("targetType", targetType));
		params.add(new BasicNameValuePair("targetIntro", targetIntro));
		params.add(new BasicNameValuePair("favoritePic", favoritePic));
		params.add(new BasicNameValuePair("favoriteTitle", favoriteTitle));
		try {
			// getCode is returned as text without a check of isSuccess, so the caller compares the
			// result with "102" itself; an exception gives an empty string.
			return new JSonDecode(HttpPostUtile.GetResult(MyConst.URI.Getdata.COLLCET, params), act).getCode() + "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/** True when the target is a favourite (a positive favourite id comes back). */
	public static boolean checkIsFavorite(Activity act, String targetId, String targetType) {
		List<NameValuePair> params = params();
		params.add(new BasicNameValuePair("targetId", targetId));
		params.add(new BasicNameValuePair("targetType", targetType));
		try {
			JSonDecode decode = new JSonDecode(HttpPostUtile.GetResult(MyConst.URI.Getdata.CHECKISFAVORITE, params), act);
			// && short-circuits, so getIntObject is read only on a successful answer; a failed
			// answer or one of zero or less gives false.
			return decode.isSuccess() && decode.getIntObject() > 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean delFavoriteById(Activity act, String targetId, String targetType) {
		List<NameValuePair> params = params();
		params.add(new BasicNameValuePair("targetId", targetId));
		params.add(new BasicNameValuePair("targetType", targetType));
		// Names the favourite to remove by the same targetId and targetType pair that
		// checkIsFavorite uses.
		return isSuccess(MyConst.URI.Getdata.DELFAVORITEBYID, params, act);
	}

	/**
	 * Shared by the write requests, it turns the decoded answer into a boolean, so a network
	 * error, a parse error and a server refusal all look the same to the caller.
	 */
	private static boolean isSuccess(String url, List<NameValuePair> params, Activity act) {
		try {
			return new JSonDecode(HttpPostUtile.GetResult(url, params), act).isSuccess();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
