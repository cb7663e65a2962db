/*
 * Wraps the article, column, comment, favorite, praise and browsing-log endpoints in static
 * methods. Each method builds a list of name/value form fields, posts it through
 * HttpPostUtile.GetResult, and turns the reply string into app objects or a status. Every request
 * reads the access token from UserManager.getUser(), so a user must be signed in before any call.
 * Several methods are run inside the AsyncTask classes of this package. A null or false result
 * covers both a failed request and an unreadable reply.
 */
package com.midebex.cjdg.dynamic;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.greendao.util.DynamicDbUtil;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.info.InfoColumn;
import com.midebex.cjdg.info.InfoDiscuss;
import com.midebex.cjdg.info.InfoReadNum;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.main.deppon.bean.BigVInfo;
import com.midebex.cjdg.main.deppon.httputil.HttpDeppon;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so the static methods share no state here and can be called in any order.
 */
public class HttpDynamic {
	/**
	 * 获得栏目
	 */
	public static List<InfoColumn> GetColumn(String modelId) {
		// Page 1 with 100 rows means only the first 100 columns are ever fetched. paramCateCode is
		// always sent as the fixed value 10.
		List<NameValuePair> np = new ArrayList<>();
		np.add(new NameValuePair("page", "1"));
		np.add(new NameValuePair("rows", "100"));
		np.add(new NameValuePair("paramCateCode", "10"));
		np.add(new NameValuePair("modelId", modelId));
		np.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Dynamic.GETNEWCOLUMNLIST, np);
		try {
			List<InfoColumn> list = new ArrayList<InfoColumn>();
			// The reply is decoded as an array with three keys read per element. Any exception
			// thrown while decoding or reading an element sends control to the catch, which logs
			// it and returns null instead of a partial list.
			JSonDecode js = new JSonDecode(result);
			MyJSONArray ma = js.getArray();
			for (int i = 0; i < ma.length(); i++) {
				MyJSONObject mo = ma.getJSONObject(i);
				InfoColumn info = new InfoColumn();
				info.setArticleColumnId(mo.getLong("articleColumnId"));
				info.setArticleName(mo.getString("articleName"));
				info.setIsOrRead(mo.getString("isOrRead"));
				list.add(info);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * page and rows arrive as strings and are posted unchanged, so the caller formats and
	 * validates them.
	 */
	public static List<InfoArticle> getArticleList(String columnId, String page, String rows, String moduleId) {
		List<InfoArticle> list = new ArrayList<InfoArticle>();
		List<NameValuePair> np = new ArrayList<>();
		np.add(new NameValuePair("page", page));
		np.add(new NameValuePair("rows", rows));
		np.add(new NameValuePair("columnId", columnId));
		np.add(new NameValuePair("moduleId", moduleId));
		np.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Dynamic.GETARTICLELIST, np);
		// The local map is read once, before parsing. It is looked up by article id to mark items
		// the user has already opened.
		Map<String,String> localMap = DynamicDbUtil.getLocalMap();
		// One bad item discards the whole page and returns null, logging the stack trace as
		// GetColumn does.
		try {
			JSonDecode js = new JSonDecode(result);
			MyJSONArray ma = js.getArray();
			for (int i = 0; i < ma.length(); i++) {
				MyJSONObject mo = ma.getJSONObject(i);
				InfoArticle info = new InfoArticle();
				info.setArticleId(mo.getString("articleId"));
				info.setAuthor(mo.getString("author"));
				info.setCont(mo.getString("cont"));
				info.setIntro(mo.getString("intro"));
				info.setPic(mo.getString("pic"));
				info.setTitle(mo.getString("title"));
				info.setPraiseNum(mo.getInt("praiseNum"));
				// The comment count comes from the key plnums here, while getArticleById reads it
				// from comments.
				info.setComments(mo.getInt("plnums"));
				info.setAvgStren(mo.getDouble("avgStren"));
				info.setIsPraise(mo.getInt("isPraise"));
				info.setContentType(mo.getInt("contentType"));
				info.setPubTime(mo.getTime("pubTime"));
				info.setTopNum(mo.getString("topNum"));
				info.setMaterialId(mo.getString("materialId"));
				info.setBrowsNum(mo.getInt("browsNum"));
				info.setIsVideo(mo.getString("isVideo"));
				info.setHomeTopFlag(mo.getInt("homeTopFlag"));
				info.setCoverPic(mo.getString("coverPic"));
				info.setImgType(mo.getInt("imgType"));
				info.setPicList(mo.getString("picList"));
				// For example, if the map holds a non-null value for id "A1", that article is
				// marked read. An id absent from the map, or mapped to null, is marked unread.
				if(localMap.get(info.getArticleId())!=null){
					info.setRead(true);
				}else{
					info.setRead(false);
				}
				list.add(info);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static InfoArticle getArticleById(String articleId) {
		List<NameValuePair> np = new ArrayList<>();
		np.add(new NameValuePair("articleId", articleId));
		np.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Dynamic.GETARTICLEBYID, np);
		try {
			JSonDecode decode = new JSonDecode(result);
			// A reply that decodes but reports failure returns null without logging, which is the
			// same result a parse exception gives.
			if (!decode.isSuccess()) {
				return null;
			}
			MyJSONObject mo = decode.getObject();
			InfoArticle info = new InfoArticle();
			info.setArticleId(mo.getString("articleId"));
			// The author comes from authorName in this reply, not author as in the list call.
			info.setAuthor(mo.getString("authorName"));
			info.setComments(mo.getInt("comments"));
			info.setCont(mo.getString("cont"));
			// pubTime is optional in this reply and stays unset when absent. Every other key is
			// read without a presence check.
			if(mo.has("pubTime")){
				info.setPubTime(mo.getTime("pubTime"));
			}
			info.setFormatCreateTime(mo.getString("formatCreateTime"));
			info.setIntro(mo.getString("intro"));
			info.setPic(mo.getString("pic"));
			info.setTitle(mo.getString("title"));
			info.setPraiseNum(mo.getInt("praiseNum"));
			info.setContentType(mo.getInt("contentType"));
			info.setMaterialUrl(mo.getString("materialUrl"));
			info.setVideoUrl(mo.getString("videoUrl"));
			info.setShareFlag(mo.getInt("shareFlag"));
			info.setIsPraise(mo.getInt("isPraise"));
			info.setShareUrl(mo.getString("shareUrl"));
			info.setMaterialId(mo.getString("materialId"));
			info.setFavoriteNum(mo.getInt("favoriteNum"));
			info.setShareNum(mo.getInt("shareNum"));
			info.setDownFlag(mo.getString("downFlag"));
			info.setCommentFlag(mo.getInt("commentFlag"));
			info.setIosMaterialUrl(mo.getString("iosMaterialUrl"));
			return info;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<InfoDiscuss> getCommentByArticleId(String articleId, int page, int rows) {
		List<InfoDiscuss> list = new ArrayList<>();
		User user = UserManager.getUser();
		List<NameValuePair> np = new ArrayList<>();
		np.add(new NameValuePair("page", page + ""));
		np.add(new NameValuePair("rows", rows + ""));
		np.add(new NameValuePair("articleId", articleId));
		np.add(new NameValuePair("accessToken", user.getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Dynamic.GETCOMMENTLISTBYID, np);
		try {
			// The reply is parsed directly as a JSON array rather than through JSonDecode, so no
			// success flag is checked before reading items.
			MyJSONArray ma = new MyJSONArray(result);
			List<String> idList = new ArrayList<>();
			// idList starts with the signed-in user's id and then gains every commenter's id,
			// duplicates included. One lookup therefore serves both the page background and each
			// comment's badge.
			idList.add(UserManager.getUser().getSysUserId());
			for (int i = 0; i < ma.length(); i++) {
				MyJSONObject mo = ma.getJSONObject(i);
				InfoDiscuss discuss = new InfoDiscuss();
				discuss.setCommentUser(mo.getString("commentUser"));
				discuss.setCommonId(mo.getString("commonId"));
				discuss.setCont(mo.getString("cont"));
				discuss.setHeadPic(mo.getString("headPic"));
				discuss.setCommentTime(mo.getTime("commentTime"));
				discuss.setCommonStren(mo.getString("commonStren"));
				discuss.setUserId(mo.getString("userId"));
				discuss.setNickName(mo.getString("nickName"));
				discuss.setReplyNum(mo.getInt("replyNum"));
				discuss.setFavourNum(mo.getInt("favourNum"));
				discuss.setIsOrFavour(mo.getInt("isOrFavour"));
				discuss.setAppId(mo.getString("comUserAppId"));
				discuss.setEliteFlag(mo.getInt("eliteFlag"));
				discuss.setShowName(mo.getString("showName"));
				idList.add(discuss.getUserId());
				list.add(discuss);
			}
			//根据is大V改文章详情的背景
			if(UtileUse.isDeppon()){
				// This is a further request keyed by user id. A null map skips all decoration but
				// still returns the parsed list.
				Map map = HttpDeppon.isShowBigV(idList,BigVInfo.NEW_DETAILS);
				if(map!=null){
					if(map.containsKey(UserManager.getUser().getSysUserId())){
						// The value is written to a static field of ActivityDynamicArticleBack and
						// is not reset here. When the current user is absent from the map, the
						// field keeps its earlier value.
						ActivityDynamicArticleBack.currentUserIsBigV = ((BigVInfo) map.get(UserManager.getUser().getSysUserId())).getV_sign();
					}
					// Each comment whose author id maps to a non-null entry receives that
					// BigVInfo. Other comments are left as constructed.
					for (int i = 0; i < list.size(); i++) {
						InfoDiscuss infoDiscuss = list.get(i);
						// 改背景
						if(map.get(infoDiscuss.getUserId())!=null)
							infoDiscuss.setBigVInfo((BigVInfo) map.get(infoDiscuss.getUserId()));
					}
				}
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Fetches one page of replies under a comment. It uses the same field mapping as
	 * getCommentByArticleId, except that eliteFlag is not read and no BigV lookup is made.
	 */
	public static List<InfoDiscuss> getCommentByCommonId(String commentId, int page, int rows) {
		List<InfoDiscuss> list = new ArrayList<>();
		User user = UserManager.getUser();
		List<NameValuePair> np = new ArrayList<>();
		np.add(new NameValuePair("page", page + ""));
		np.add(new NameValuePair("rows", rows + ""));
		np.add(new NameValuePair("commentId", commentId));
		np.add(new NameValuePair("accessToken", user.getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Dynamic.GETCOMMENTLISTBYCOMMONID, np);
		try {
			MyJSONArray ma = new MyJSONArray(result);
			for (int i = 0; i < ma.length(); i++) {
				MyJSONObject mo = ma.getJSONObject(i);
				InfoDiscuss discuss = new InfoDiscuss();
				discuss.setCommentUser(mo.getString("commentUser"));
				discuss.setCommonId(mo.getString("commonId"));
				discuss.setCont(mo.getString("cont"));
				discuss.setHeadPic(mo.getString("headPic"));
				discuss.setCommentTime(mo.getTime("commentTime"));
				discuss.setCommonStren(mo.getString("commonStren"));
				discuss.setUserId(mo.getString("userId"));
				discuss.setNickName(mo.getString("nickName"));
				discuss.setReplyNum(mo.getInt("replyNum"));
				discuss.setFavourNum(mo.getInt("favourNum"));
				discuss.setAppId(mo.getString("comUserAppId"));
				discuss.setShowName(mo.getString("showName"));
				discuss.setIsOrFavour(mo.getInt("isOrFavour"));
				list.add(discuss);
			}
			return list;
		} catch (Exception e) {
		}
		// The catch above has no logging, so a parse failure here reaches the caller only as null.
		return null;
	}

	/** 新增收藏 */
	public static boolean addFavorite(String targetId, String targetType, String targetIntro, String favoritePic, String favoriteTitle) {
		List<NameValuePair> np = new ArrayList<>();
		np.add(new NameValuePair("targetId", targetId));
		np.add(new NameValuePair("targetType", targetType));
		np.add(new NameValuePair("targetIntro", targetIntro));
		np.add(new NameValuePair("favoritePic", favoritePic));
		np.add(new NameValuePair("favoriteTitle", favoriteTitle));
		np.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Dynamic.ADDFAVORITE, np);
		try {
			JSonDecode decode = new JSonDecode(result);
			// The result is true only when the reply decodes and reports success. A decode
			// exception is swallowed and gives false, as in the other boolean calls below.
			if (decode.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	/** 删除收藏 */
	public static boolean delFavoriteById(String targetId, String targetType) {
		List<NameValuePair> np = new ArrayList<>();
		np.add(new NameValuePair("targetId", targetId));
		np.add(new NameValuePair("targetType", targetType));
		np.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Dynamic.DELFAVORITEBYID, np);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	/** 评论资讯 */
	public static String addComment(String articleId, String content) {
		User user = UserManager.getUser();
		List<NameValuePair> np = new ArrayList<>();
		// The key is sent as atricleId, the same spelling commonaddComment uses.
		np.add(new NameValuePair("atricleId", articleId));
		np.add(new NameValuePair("content", content));
		np.add(new NameValuePair("stren", "5"));
		np.add(new NameValuePair("accessToken", user.getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Dynamic.ADDCOMMENT, np);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				// On success, the raw reply is parsed again with org.json to read dataObject as a
				// string. A missing dataObject throws inside the try and yields null.
				JSONObject json = new JSONObject(result);
				return json.getString("dataObject");
			}
		} catch (Exception e) {
		}
		return null;
	}

	/** 回复评论 */
	public static String commonaddComment(String articleId, String content, String parentId, String parentReplyId, String parentReplyUserId) {
		// Posts to the same ADDCOMMENT endpoint as addComment and adds three parent fields.
		// TaskAddComment calls this for every comment and passes null for the parent fields it was
		// not given.
		User user = UserManager.getUser();
		List<NameValuePair> np = new ArrayList<>();
		np.add(new NameValuePair("content", content));
		np.add(new NameValuePair("atricleId", articleId));
		np.add(new NameValuePair("stren", "5"));
		np.add(new NameValuePair("parentId", parentId));
		np.add(new NameValuePair("parentReplyId", parentReplyId));
		np.add(new NameValuePair("parentReplyUserId", parentReplyUserId));
		np.add(new NameValuePair("accessToken", user.getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Dynamic.ADDCOMMENT, np);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				// The returned dataObject string is what TaskAddComment hands to
				// ActivityCommonDetails.onCommentBack.
				JSONObject json = new JSONObject(result);
				return json.getString("dataObject");
			}
		} catch (Exception e) {
		}
		return null;
	}

	/** 资讯点赞接口 */
	public static boolean addPraiseNum(String articleId, String fabulous) {
		User user = UserManager.getUser();
		List<NameValuePair> np = new ArrayList<>();
		// Concatenating with "" turns a null articleId into the text "null" rather than a null
		// value.
		np.add(new NameValuePair("articleId", "" + articleId));
		np.add(new NameValuePair("accessToken", user.getAccessToken()));
		np.add(new NameValuePair("fabulous", fabulous));
		String result = HttpPostUtile.GetResult(MyConst.URI.Dynamic.ADDPRAISNUM, np);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	/** 评论点赞好接口 */
	public static boolean CommonAddReplyPrise(String targetParentId, String targetId, String favourToType, String favourType, String fabulous) {
		User user = UserManager.getUser();
		List<NameValuePair> np = new ArrayList<>();
		// All five arguments are posted unchanged. The result depends only on the reply's success
		// flag.
		np.add(new NameValuePair("targetParentId", targetParentId));
		np.add(new NameValuePair("targetId", targetId));
		np.add(new NameValuePair("favourToType", favourToType));
		np.add(new NameValuePair("favourType", favourType));
		np.add(new NameValuePair("fabulous", fabulous));
		np.add(new NameValuePair("accessToken", user.getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Dynamic.ADDCOMMONPRAISNUM, np);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	/** 检查是否收藏 */
	public static boolean checkIsFavorite(String targetId, String targetType) {
		List<NameValuePair> np = new ArrayList<>();
		np.add(new NameValuePair("targetId", targetId));
		np.add(new NameValuePair("targetType", targetType));
		np.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Dynamic.CHECKISFAVORITE, np);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {

				JSONObject json = new JSONObject(result);
				// dataObject is read as an int, and any positive value means the target is
				// favorited. For example, 3 gives true, while 0, a negative value, a missing key
				// or a non-success reply all give false.
				int idd = json.getInt("dataObject");
				if (idd > 0) {
					return true;
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	/** 记录浏览 */
	public static InfoReadNum findBrowsRecordAndSave(String targetId, String type, String findFlag) {
		List<NameValuePair> np = new ArrayList<>();
		np.add(new NameValuePair("targetId", targetId));
		np.add(new NameValuePair("type", type));
		np.add(new NameValuePair("findFlag", findFlag));
		np.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Dynamic.FINDBROWSRECORDANDRSAVE, np);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				MyJSONObject mo = decode.getObject();
				InfoReadNum info = new InfoReadNum();
				// Only browsNum is taken from the reply, and it is kept as a string.
				info.setBrowsNum(mo.getString("browsNum"));
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** 浏览记录 */
	public static void ariticleBrowsingHistory(long stayTime,String articleId,String moduleType) {
		List<NameValuePair> np = new ArrayList<>();
		np.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		np.add(new NameValuePair("articleId", articleId));
		np.add(new NameValuePair("stayTime", stayTime+""));
		np.add(new NameValuePair("moduleType", moduleType));
		// The URL is built here from DOMAIN_API plus the current user's app id, not taken from a
		// MyConst.URI constant, so the app id must be set on the user.
		String result = HttpPostUtile.GetResult(MyConst.DOMAIN_API +UserManager.getUser().getAppId()+ "/log/addArticleReadLog", np);
		try {
			JSonDecode decode = new JSonDecode(result);
			// The success flag is read and discarded, and the caller receives nothing back. Only
			// JSONException is caught, so any other exception reaches the caller.
			decode.isSuccess();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 删除评论 */
	public static boolean deleteCommon(String articleId, String commonId, String level) {
		List<NameValuePair> np = new ArrayList<>();
		np.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		np.add(new NameValuePair("articleId", articleId));
		np.add(new NameValuePair("commonId", commonId));
		np.add(new NameValuePair("level", level));
		// level is passed through as given, with no check.
		String result = HttpPostUtile.GetResult(MyConst.URI.Dynamic.ARITICLDETELECOMMON, np);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {

				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

    /**
     * 获取分享连接
     */

    public static String getShareUrl(String articleId,String dateType){
        List<NameValuePair> np = new ArrayList<>();
        np.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        np.add(new NameValuePair("articleId", articleId));
        np.add(new NameValuePair("dateType", dateType));
		String result = HttpPostUtile.GetResult(MyConst.URI.Dynamic.GETARTICLESHAREURL, np);
        try {
            JSonDecode decode = new JSonDecode(result);
            if (decode.isSuccess()) {
                // On success, the share link is whatever decode.getData() returns. Otherwise the
                // method falls through to null.
                return decode.getData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }
}
