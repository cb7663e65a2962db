/*
 * Static client for the forum screens: posts, comments, likes, topics, image labels, goods search,
 * unread messages and shop details. Each method builds a list of NameValuePair form fields, posts
 * it with HttpPostUtile.GetResult to a MyConst URI, and wraps the reply text in JSonDecode. Every
 * request carries the access token of UserManager's current user. Success is tested either as code
 * 102 or as isSuccess(). The reply's data array or object is then copied field by field into app
 * beans, or Gson parses the whole reply into a response bean. The methods share no state, so they
 * can be called in any order. Most of them print any exception thrown during decoding and return
 * null, false or 0, so that value covers both a rejected request and a parse failure.
 */
package com.midebex.cjdg.forum;

import android.text.TextUtils;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.CommentItem;
import com.midebex.cjdg.info.DeleteReplyInfo;
import com.midebex.cjdg.info.FavortItem;
import com.midebex.cjdg.info.ForumClassifyInfo;
import com.midebex.cjdg.info.ForumMessageBean;
import com.midebex.cjdg.info.ForumMessageResponseBean;
import com.midebex.cjdg.info.ForumShareBean;
import com.midebex.cjdg.info.ForumTopicCreateResponseBean;
import com.midebex.cjdg.info.ForumTopicDetailRequestEntity;
import com.midebex.cjdg.info.ForumTopicListRequestEntity;
import com.midebex.cjdg.info.ForumTopicListResponseBean;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.info.InfoFaviour;
import com.midebex.cjdg.info.InfoUser;
import com.midebex.cjdg.info.LablesImgInfo;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.QaProductBean;
import com.midebex.cjdg.info.TellbackInfo;
import com.midebex.cjdg.labbean.LabelTagModel;
import com.midebex.cjdg.label.SingleLabelTagEntity;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class HttpForum {

	/**
	 * 动态列表 （全部，图片，视频，关注人的,话题相关的）
	 */
	public static List<FourmInfo> getBbsForumList(String page, String rows, String interactionType) {
		// Packs the three paging and filter strings into a ForumDataRequestEntity and delegates,
		// so both entry points share one request and parsing path.
		ForumDataRequestEntity forumRequest = new ForumDataRequestEntity();
		forumRequest.setPage(page);
		forumRequest.setRows(rows);
		forumRequest.setInteractionType(interactionType);
		return getBbsForumList(forumRequest);
	}

	/**
	 * Fetches one page of feed posts and turns each into a FourmInfo holding its topics, share
	 * card, likes, two-level comments and tagged images. On code 102 it returns the filled list,
	 * which is empty when the data array is empty. It returns null for any other code, or when an
	 * exception is thrown anywhere in the loop, even one hit on the last element.
	 */
	public static List<FourmInfo> getBbsForumList(ForumDataRequestEntity forumRequest) {

		// The list is created up front but returned only on the success path; the fall-through at
		// the end returns null, not this empty list.
		List<FourmInfo> blist = new ArrayList<FourmInfo>();

		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		// The token is read outside the try block, so a failure in UserManager.getUser() reaches
		// the caller instead of becoming null.
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		// With a null request only the token is sent, and page, version, rows and interactionType
		// are absent from the form.
		if (forumRequest != null) {
			valuePairs.add(new NameValuePair("page", forumRequest.getPage()));
			// version is fixed at "1" and does not come from the request entity; the comment
			// endpoints below send the same value.
			valuePairs.add(new NameValuePair("version", "1"));
			valuePairs.add(new NameValuePair("rows", forumRequest.getRows()));
			valuePairs.add(new NameValuePair("interactionType", forumRequest.getInteractionType()));

		}
		// The network call is outside the try block, so anything GetResult throws is not caught by
		// this method's handler.
		String jsonString = HttpPostUtile.GetResult(MyConst.URI.Fourm.GETBBSFORUMLIST, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(jsonString);
			// 如果返回代码是102 表示返回的成功
			if (jSonDecode.getCode() == 102) {
				MyJSONArray jsonArray = jSonDecode.getArray();

				// Each array element becomes one FourmInfo, appended in the order the server sent
				// them.
				for (int i = 0; i < jsonArray.length(); i++) {

					FourmInfo infoList = new FourmInfo();
					MyJSONObject jsonObject = jsonArray.getJSONObject(i);
					infoList.setActivityDescription(jsonObject.getString("activityDescription"));
					infoList.setActivityFavour(jsonObject.getInt("activityFavour"));
					infoList.setActivityId(jsonObject.getString("activityId"));
					// createDate goes through getTime, whereas comment times further down are read
					// as the nested "time" string of a createTime object.
					infoList.setCreateDate(jsonObject.getTime("createDate"));
					infoList.setShowName(jsonObject.getString("showName"));
					infoList.setCreateUser(jsonObject.getString("createUser"));
					infoList.setFavourId(jsonObject.getInt("favourId"));
					infoList.setHeadPic(jsonObject.getString("headPic"));
					infoList.setName(jsonObject.getString("name"));
					infoList.setNickName(jsonObject.getString("nickName"));
					infoList.setVideo(jsonObject.getString("video"));
					infoList.setNum(jsonObject.getInt("num"));
					infoList.setImg(jsonObject.getString("img"));

					MyJSONArray tagsArray = jsonObject.getJSONArray("topics");
					List<ForumTopicResponseBean> tagsList = new ArrayList<ForumTopicResponseBean>();

					for (int j = 0; j < tagsArray.length(); j++) {
						ForumTopicResponseBean tags = new ForumTopicResponseBean();
						MyJSONObject jsonobj = tagsArray.getJSONObject(j);
						tags.setTopicId(jsonobj.getString("topicId"));
						// Topic names are wrapped in hash signs, so a server topicName of abc is
						// stored as #abc#. The stored name therefore differs from the raw server
						// value.
						tags.setTopicName("#" + jsonobj.getString("topicName") + "#");
						tags.setUseNumber(jsonobj.getString("useNumber"));
						tags.setIntroduction(jsonobj.getString("introduction"));
						tagsList.add(tags);
					}

					infoList.setTopicList(tagsList);

					// share holds JSON inside a string field. Gson parses it into ForumShareBean
					// only when it is non-empty, so a post without a share leaves shareBean as
					// FourmInfo leaves it by default.
					String share = jsonObject.getString("share");
					if (!TextUtils.isEmpty(share)) {
						Gson gson = new Gson();
						ForumShareBean forumShareBean = gson.fromJson(share, ForumShareBean.class);
						infoList.setShareBean(forumShareBean);
					}

					// Each bbsFavourList entry, one per like, becomes a FavortItem carrying the
					// liker's ids and display names.
					MyJSONArray bbsFavourArray = jsonObject.getJSONArray("bbsFavourList");
					List<FavortItem> favorList = new ArrayList<FavortItem>();
					for (int j = 0; j < bbsFavourArray.length(); j++) {

						MyJSONObject jsonOb = bbsFavourArray.getJSONObject(j);
						FavortItem itemField = new FavortItem();
						itemField.setCreateUser(jsonOb.getString("createUser"));
						itemField.setNickName(jsonOb.getString("nickName"));
						itemField.setName(jsonOb.getString("name"));
						itemField.setFavourRelId(jsonOb.getString("favourRelId"));
						itemField.setShowName(jsonOb.getString("showName"));
						favorList.add(itemField);
					}

					infoList.setFavortItemList(favorList);
					// Comments are two levels deep: each bbsTopicReply entry carries a replyList
					// of its own replies. Both levels take their time from a nested createTime
					// object.
					MyJSONArray bbsReplyArray = jsonObject.getJSONArray("bbsTopicReply");
					List<CommentItem> commArray = new ArrayList<CommentItem>();
					for (int m = 0; m < bbsReplyArray.length(); m++) {

						MyJSONObject jsonOb = bbsReplyArray.getJSONObject(m);
						CommentItem itemField = new CommentItem();
						itemField.setActivitId(jsonOb.getString("activitId"));
						itemField.setCreateName(jsonOb.getString("createName"));
						itemField.setTopicId(jsonOb.getString("topicId"));
						itemField.setCreateNickName(jsonOb.getString("createNickName"));
						itemField.setCreateUser(jsonOb.getString("createUser"));
						itemField.setContext(jsonOb.getString("context"));

						// createTime is an object here; only its "time" member is kept, and it is
						// stored as a string.
						MyJSONObject jsonOber = jsonOb.getJSONObject("createTime");
						itemField.setTime(jsonOber.getString("time"));

						itemField.setReplyId(jsonOb.getString("replyId"));
						itemField.setShowName(jsonOb.getString("showName"));
						// Second level: replies inside replyList are mapped flat and never
						// descended into further.
						MyJSONArray bbsReplyListArray = jsonOb.getJSONArray("replyList");
						List<CommentItem> replyarray = new ArrayList<CommentItem>();
						for (int z = 0; z < bbsReplyListArray.length(); z++) {

							MyJSONObject jsonOba = bbsReplyListArray.getJSONObject(z);
							CommentItem replyField = new CommentItem();
							replyField.setActivitId(jsonOba.getString("activitId"));
							replyField.setTopicId(jsonOba.getString("topicId"));
							replyField.setCreateName(jsonOba.getString("createName"));
							replyField.setContext(jsonOba.getString("context"));
							replyField.setCreateNickName(jsonOba.getString("createNickName"));
							replyField.setCreateUser(jsonOba.getString("createUser"));
							replyField.setReplyId(jsonOba.getString("replyId"));
							MyJSONObject jsonOb1 = jsonOba.getJSONObject("createTime");
							replyField.setTime(jsonOb1.getString("time"));
							replyField.setShowName(jsonOba.getString("showName"));
							replyarray.add(replyField);
						}
						itemField.setReplyList(replyarray);
						commArray.add(itemField);
					}

					infoList.setBbsTopicReply(commArray);

					// Each imgs entry yields a LablesImgInfo holding the image URL and its label
					// markers.
					MyJSONArray bbsImgListArray = jsonObject.getJSONArray("imgs");
					List<LablesImgInfo> imgList = new ArrayList<LablesImgInfo>();
					for (int a = 0; a < bbsImgListArray.length(); a++) {
						LablesImgInfo itemImg = new LablesImgInfo();
						MyJSONObject jsonOb = bbsImgListArray.getJSONObject(a);
						itemImg.setUrl(jsonOb.getString("imgUrl"));

						List<SingleLabelTagEntity> tags = new ArrayList<SingleLabelTagEntity>();
						MyJSONArray tagss = jsonOb.getJSONArray("tags");
						// Only the per-image tags array is null-checked here. An image without
						// tags still gets an empty tag list, and hasTags is left at its default.
						if (tagss != null) {
							for (int i2 = 0; i2 < tagss.length(); i2++) {
								SingleLabelTagEntity tag;
								MyJSONObject json = tagss.getJSONObject(i2);
								// LablesImgInfo.getTags builds a SingleLabelTagEntity from seven
								// strings; the marker coordinates coordX and coordY stay strings
								// at this point.
								tag = itemImg.getTags(json.getString("tagId"), json.getString("coordX"),
										json.getString("coordY"), json.getString("tagType"), json.getString("tagName"),
										json.getString("prodId"), json.getString("assoCode"));
								tags.add(tag);
							}

							// hasTags is set only when at least one tag was read. For example, 3
							// tags set it to true, while 0 tags leave it untouched.
							if (tagss.length() > 0) {
								itemImg.setHasTags(true);
							}
						}

						itemImg.setTags(tags);
						imgList.add(itemImg);

					}
					infoList.setImage_list(imgList);

					blist.add(infoList);

				}

				// Reached only after every element has parsed; one malformed post discards the
				// whole page, because the exception skips this return.
				return blist;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returned both for a code other than 102 and for any exception caught above.
		return null;
	}

	/**
	 * 发布动态
	 * 
	 * @param context
	 * @param imgs
	 * @param interactionType
	 * @param topicIds
	 */
	public static String addBbsForum(String context, String imgs, String interactionType, String topicIds,
			String share, int isShow, String video) {
		// Publishes a new post. The method returns the string "102" on success and null otherwise;
		// nothing else in the reply body is read.
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		valuePairs.add(new NameValuePair("imgs", imgs));
		valuePairs.add(new NameValuePair("context", context));
		valuePairs.add(new NameValuePair("interactionType", interactionType));
		valuePairs.add(new NameValuePair("topicIds", topicIds));
		valuePairs.add(new NameValuePair("shareJson", share));
		// The int isShow is sent as its decimal text. video + "" turns a null video into the
		// literal text "null" rather than omitting the field.
		valuePairs.add(new NameValuePair("isShow", isShow + ""));
		valuePairs.add(new NameValuePair("video", video + ""));
		String jsonString = HttpPostUtile.GetResult(MyConst.URI.Fourm.ADDBBSFORUM, valuePairs);

		try {
			JSonDecode jSonDecode = new JSonDecode(jsonString);
			if (jSonDecode.getCode() == 102) {

				return "102";
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;

	}

	/**
	 * Same request as the seven-argument overload plus a fabId field, posted to the same
	 * ADDBBSFORUM URI. fabId + "" likewise sends the text "null" when fabId is null.
	 */
	public static String addBbsForum(String context, String imgs, String interactionType, String topicIds,
			String share, int isShow, String video, String fabId) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		valuePairs.add(new NameValuePair("imgs", imgs));
		valuePairs.add(new NameValuePair("context", context));
		valuePairs.add(new NameValuePair("interactionType", interactionType));
		valuePairs.add(new NameValuePair("topicIds", topicIds));
		valuePairs.add(new NameValuePair("shareJson", share));
		valuePairs.add(new NameValuePair("isShow", isShow + ""));
		valuePairs.add(new NameValuePair("video", video + ""));
		valuePairs.add(new NameValuePair("fabId", fabId + ""));

		String jsonString = HttpPostUtile.GetResult(MyConst.URI.Fourm.ADDBBSFORUM, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(jsonString);
			if (jSonDecode.getCode() == 102) {
				return "102";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * 添加系统用户标签
	 * 
	 * @param labelTagModel
	 * @return
	 */
	public static LabelTagModel addselfLabelTag(LabelTagModel labelTagModel) {
		// Creates a user label from the model's type, name and refID; refID is sent as assoId. On
		// code 102 with a data object, the server tagId is written into the same model, which is
		// then returned, so the caller's object is changed. The getters run inside the try block,
		// so a null model ends in a printed exception and a null return.
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		try {
			valuePairs.add(new NameValuePair("tagType", labelTagModel.getTagType()));
			valuePairs.add(new NameValuePair("tagName", labelTagModel.getTagName()));
			valuePairs.add(new NameValuePair("assoId", labelTagModel.getRefID()));
			String jsonString = HttpPostUtile.GetResult(MyConst.URI.Fourm.SELFTAGLABELADDSUBMIT, valuePairs);
			JSonDecode jSonDecode = new JSonDecode(jsonString);
			if (jSonDecode.getCode() == 102) {
				MyJSONObject jsonObject = jSonDecode.getObject();
				if (jsonObject != null) {
					// tagId is read as an int and turned into text, so 42 becomes "42".
					labelTagModel.setId(jsonObject.getInt("tagId") + "");
					return labelTagModel;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 热门标签,最近使用用户的标签
	 * 
	 * @param limit
	 * 
	 * @return
	 */
	public static Map<String, List<LabelTagModel>> hotLabelTag(String limit, String type) {
		// Loads labels for the given limit and tagType. On success it returns a map whose single
		// key "topList" holds the parsed list; on any other code or exception it returns null.
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		try {

			valuePairs.add(new NameValuePair("limit", limit));
			valuePairs.add(new NameValuePair("tagType", type));

			String jsonString = HttpPostUtile.GetResult(MyConst.URI.Fourm.GETTOPANDRECENTUSER, valuePairs);
			JSonDecode jSonDecode = new JSonDecode(jsonString);
			// The map is built before the code check but returned only on the success path.
			Map<String, List<LabelTagModel>> hotModelList = new HashMap<String, List<LabelTagModel>>();
			if (jSonDecode.getCode() == 102) {

				MyJSONArray hot_recentArray = jSonDecode.getArray();
				List<LabelTagModel> hotmodels = new ArrayList<LabelTagModel>();
				for (int j = 0; j < hot_recentArray.length(); j++) {
					MyJSONObject jsonObject = hot_recentArray.getJSONObject(j);
					LabelTagModel labelTagModel = new LabelTagModel();
					labelTagModel.setId(jsonObject.getString("tagId"));
					labelTagModel.setTagName(jsonObject.getString("tagName"));
					labelTagModel.setTagType(jsonObject.getString("tagType"));
					// The presence of productImg gates all three product fields. An entry without
					// it leaves ProdPic, ProductCode and ProductId unset, even if assoCode or
					// prodId are present.
					if (jsonObject.has("productImg")) {
						labelTagModel.setProdPic(jsonObject.getString("productImg"));

						// The product code is read from the key assoCode here, while
						// getPicTagsByName reads it from productCode.
						labelTagModel.setProductCode(jsonObject.getString("assoCode"));
						labelTagModel.setProductId(jsonObject.getString("prodId"));

					}
					hotmodels.add(labelTagModel);
				}

				// "topList" is the only key ever put, so callers that look up other keys get null.
				hotModelList.put("topList", hotmodels);

				return hotModelList;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据标签名,pictag模糊查询图片标签
	 * 
	 * @return
	 */
	public static List<LabelTagModel> getPicTagsByName(String tagNam, String type, String findType, String page,
			String rows) {
		// Searches labels by name and type with paging. It returns the matches on code 102 and
		// null otherwise.
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		valuePairs.add(new NameValuePair("tagName", tagNam));
		valuePairs.add(new NameValuePair("tagType", type));
		valuePairs.add(new NameValuePair("page", page));
		valuePairs.add(new NameValuePair("rows", rows));
		valuePairs.add(new NameValuePair("findType", findType));

		// This call passes false as a third argument to GetResult, as getMessageCount does; most
		// other calls here use the two-argument form.
		String jsonString = HttpPostUtile.GetResult(MyConst.URI.Fourm.GTEPICTAGSBYNAME, valuePairs, false);
		try {
			JSonDecode jSonDecode = new JSonDecode(jsonString);

			if (jSonDecode.getCode() == 102) {

				MyJSONArray hot_recentArray = jSonDecode.getArray();
				List<LabelTagModel> hotmodels = new ArrayList<LabelTagModel>();
				for (int j = 0; j < hot_recentArray.length(); j++) {
					MyJSONObject jsonObject = hot_recentArray.getJSONObject(j);
					LabelTagModel labelTagModel = new LabelTagModel();
					labelTagModel.setId(jsonObject.getString("tagId"));
					labelTagModel.setTagName(jsonObject.getString("tagName"));
					labelTagModel.setTagType(jsonObject.getString("tagType"));
					// Each product field is guarded by has(), so plain labels without product keys
					// parse without an exception.
					if (jsonObject.has("productCode")) {

						labelTagModel.setProductCode(jsonObject.getString("productCode"));

					}
					if (jsonObject.has("prodId")) {
						// prodId is copied into both refID and productId, so either getter yields
						// the same id.
						labelTagModel.setRefID(jsonObject.getString("prodId"));
						labelTagModel.setProductId(jsonObject.getString("prodId"));

					}
					if (jsonObject.has("prodPic")) {
						labelTagModel.setProdPic(jsonObject.getString("prodPic"));

					}

					hotmodels.add(labelTagModel);
				}

				return hotmodels;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends akey as picUrlList. On code 102 it returns the raw data string from the reply
	 * unparsed, leaving its structure to the caller; otherwise it returns null.
	 */
	public static String getTagbyPicUrl(String akey) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		valuePairs.add(new NameValuePair("picUrlList", akey));
		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.SHOWLABEL, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.getCode() == 102) {
				return jSonDecode.getData();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads one page of top-level comments for a post, each with its nested replies. Unlike the
	 * feed parser, it also keeps each comment's headPic. The nested replies here carry no time.
	 */
	public static List<CommentItem> getChildBbsForumList2(String activityId, String page, String rows) {
		List<CommentItem> commentItemList = new ArrayList<CommentItem>();
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		valuePairs.add(new NameValuePair("activityId", activityId));
		valuePairs.add(new NameValuePair("page", page));
		valuePairs.add(new NameValuePair("rows", rows));
		// version "1" is sent, as in getBbsForumList and the two comment-posting methods.
		valuePairs.add(new NameValuePair("version", "1"));
		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.GETCHILDBBSFORUMLIST, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.getCode() == 102) {
				MyJSONArray jsonArray = jSonDecode.getArray();
				for (int i = 0; i < jsonArray.length(); i++) {
					CommentItem commentItem = new CommentItem();
					MyJSONObject jsonObject = jsonArray.getJSONObject(i);
					commentItem.setActivitId(jsonObject.getString("activitId"));
					commentItem.setCreateName(jsonObject.getString("createName"));
					commentItem.setTopicId(jsonObject.getString("topicId"));
					commentItem.setCreateNickName(jsonObject.getString("createNickName"));
					commentItem.setCreateUser(jsonObject.getString("createUser"));
					commentItem.setShowName(jsonObject.getString("showName"));
					commentItem.setContext(jsonObject.getString("context"));

					// Comment time comes from the "time" member of the createTime object.
					MyJSONObject jsonOb = jsonObject.getJSONObject("createTime");
					commentItem.setTime(jsonOb.getString("time"));

					commentItem.setReplyId(jsonObject.getString("replyId"));

					commentItem.setHeadPic(jsonObject.getString("headPic"));

					MyJSONArray replyListArray = jsonObject.getJSONArray("replyList");
					List<CommentItem> replyList = new ArrayList<CommentItem>();
					for (int j = 0; j < replyListArray.length(); j++) {
						MyJSONObject jsonOba = replyListArray.getJSONObject(j);
						CommentItem replyField = new CommentItem();
						replyField.setActivitId(jsonOba.getString("activitId"));
						replyField.setTopicId(jsonOba.getString("topicId"));
						replyField.setCreateName(jsonOba.getString("createName"));
						replyField.setContext(jsonOba.getString("context"));
						replyField.setCreateNickName(jsonOba.getString("createNickName"));
						replyField.setCreateUser(jsonOba.getString("createUser"));
						replyField.setReplyId(jsonOba.getString("replyId"));
						replyField.setShowName(jsonOba.getString("showName"));
						replyList.add(replyField);
					}
					commentItem.setReplyList(replyList);
					commentItemList.add(commentItem);
				}
				return commentItemList;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Posts one favour edit built from the four arguments, with favourToType fixed to "1". It
	 * returns true only for code 102, and false for any other code or for an exception during
	 * decoding.
	 */
	public static boolean addOrDelBbsFavour(String editType, String favourRelId, String favourType, String relId) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		valuePairs.add(new NameValuePair("editType", editType));
		valuePairs.add(new NameValuePair("favourRelId", favourRelId));
		valuePairs.add(new NameValuePair("favourType", favourType));
		valuePairs.add(new NameValuePair("favourToType", "1"));
		valuePairs.add(new NameValuePair("relId", relId));
		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.ADDORDELBBSFAVOUR, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.getCode() == 102) {
				return true;

			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;

	}

	/**
	 * Posts a comment on a post; the topicId argument is sent under the key "type". isBack selects
	 * how the reply is read. When true, a single data object becomes a one-element list. When
	 * false, the data array becomes a list of comments with their replies. Both branches return on
	 * code 102; other codes and exceptions give null.
	 */
	public static List<CommentItem> addChildBbsForum(String activityId, String context, boolean isBack, String topicId) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		// activityId + "" sends the text "null" when activityId is null.
		valuePairs.add(new NameValuePair("activityId", activityId + ""));
		valuePairs.add(new NameValuePair("context", context));
		valuePairs.add(new NameValuePair("version", "1"));
		valuePairs.add(new NameValuePair("type", topicId));
		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.ADDCHILDBBSFORUM, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.getCode() == 102) {
				List<CommentItem> commentItems = new ArrayList<CommentItem>();
				if (isBack) {
					// In this branch the reply is read as an object, so it uses the keys pubTime,
					// activityId and pubor rather than the createTime, activitId and createUser
					// used for array entries.
					MyJSONObject jsonObject = jSonDecode.getObject();
					CommentItem commentItem = new CommentItem();
					commentItem.setContext(jsonObject.getString("context"));
					MyJSONObject jsonOb = jsonObject.getJSONObject("pubTime");
					commentItem.setTime(jsonOb.getString("time"));
					commentItem.setActivitId(jsonObject.getString("activityId"));
					// Name, nickname and display name come from the local user rather than the
					// reply. Only the author id, createUser, is taken from the reply, via pubor.
					commentItem.setCreateName(UserManager.getUser().getName());
					commentItem.setShowName(
							TextUtil.setNameOrNickName(UserManager.getUser().getName(), UserManager.getUser().getNickName()));// 设置名字或者昵称
					commentItem.setCreateNickName(UserManager.getUser().getNickName());
					commentItem.setTopicId(jsonObject.getString("topicId"));
					commentItem.setHeadPic(jsonObject.getString("headPic"));

					commentItem.setCreateUser(jsonObject.getString("pubor"));
					commentItems.add(commentItem);
					return commentItems;
				}
				// Only reached when isBack is false, since the true branch always returns inside
				// its block.
				if (!isBack) {
					MyJSONArray jsonArray = jSonDecode.getArray();

					for (int i = 0; i < jsonArray.length(); i++) {
						MyJSONObject jsonObject = jsonArray.getJSONObject(i);
						CommentItem commentItem = new CommentItem();
						commentItem.setActivitId(jsonObject.getString("activitId"));
						commentItem.setCreateName(jsonObject.getString("createName"));
						commentItem.setTopicId(jsonObject.getString("topicId"));
						commentItem.setCreateNickName(jsonObject.getString("createNickName"));
						commentItem.setShowName(jsonObject.getString("showName"));
						commentItem.setCreateUser(jsonObject.getString("createUser"));
						commentItem.setContext(jsonObject.getString("context"));

						commentItem.setReplyId(jsonObject.getString("replyId"));
						// Comments built here get no time, while their nested replies are mapped
						// the same way as in getChildBbsForumList2.
						MyJSONArray replyListArray = jsonObject.getJSONArray("replyList");
						List<CommentItem> replyList = new ArrayList<CommentItem>();
						for (int j = 0; j < replyListArray.length(); j++) {
							MyJSONObject jsonOba = replyListArray.getJSONObject(j);
							CommentItem replyField = new CommentItem();
							replyField.setActivitId(jsonOba.getString("activitId"));
							replyField.setTopicId(jsonOba.getString("topicId"));
							replyField.setCreateName(jsonOba.getString("createName"));
							replyField.setContext(jsonOba.getString("context"));
							replyField.setCreateNickName(jsonOba.getString("createNickName"));
							replyField.setCreateUser(jsonOba.getString("createUser"));
							replyField.setReplyId(jsonOba.getString("replyId"));
							replyField.setShowName(jsonOba.getString("showName"));
							replyList.add(replyField);
						}
						commentItem.setReplyList(replyList);

						commentItems.add(commentItem);

					}
					return commentItems;
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * 观察用户
	 * 
	 * @return
	 */
	public static InfoUser getUserByAccountsOrId(String accountOrId, String accessToken) {
		// Sends accountOrId as userId. On code 102 it copies the data object's profile and contact
		// fields into a new InfoUser; otherwise it returns null.
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();

		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		valuePairs.add(new NameValuePair("userId", accountOrId));

		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.GETUSERBYACCOUNTORID, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.getCode() == 102) {

				InfoUser iu = new InfoUser();
				MyJSONObject jsonObject = jSonDecode.getObject();
				iu.setName(jsonObject.getString("name"));
				iu.setBelongOrg(jsonObject.getString("belongOrg"));
				iu.setShopName(jsonObject.getString("shopName"));

				iu.setWx(jsonObject.getString("wx"));
				iu.setLevel(jsonObject.getString("level"));
				iu.setQq(jsonObject.getString("qq"));
				iu.setPostName(jsonObject.getString("postName"));
				iu.setHeadPic(jsonObject.getString("headPic"));
				iu.setFriendFlag(jsonObject.getString("friendFlag"));
				// postedNum is read with getInt; all other profile fields are kept as strings.
				iu.setPostedNum(jsonObject.getInt("postedNum"));
				iu.setShowName(jsonObject.getString("showName"));
				iu.setLoginName(jsonObject.getString("loginName"));
				iu.setSysUserId(jsonObject.getString("sysUserId"));
				iu.setNickName(jsonObject.getString("nickName"));
				iu.setGender(jsonObject.getString("gender"));
				iu.setShopAddress(jsonObject.getString("shopAddress"));
				iu.setTel(jsonObject.getString("tel"));
				iu.setHxPwd(jsonObject.getString("hxPwd"));
				iu.setBusinessTel(jsonObject.getString("businessTel"));
				iu.setTelType(jsonObject.getString("telType"));
				iu.setHxLoginName(jsonObject.getString("hxLoginName"));
				return iu;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取用户个人动态列表
	 * 
	 * @param page
	 * @param rows
	 * @param userId
	 * @return
	 */
	public static List<FourmInfo> getUserBbsForumList(String page, String rows, String userId) {

		// Gives the same FourmInfo mapping as getBbsForumList for one user's posts, selected by
		// userId. Here topics carry only id and #name#, without useNumber or introduction. Null
		// again stands for both a non-102 code and a parse failure.
		List<FourmInfo> blist = new ArrayList<FourmInfo>();

		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("page", page));
		valuePairs.add(new NameValuePair("rows", rows));
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		// userId + "" sends the text "null" when userId is null.
		valuePairs.add(new NameValuePair("userId", userId + ""));
		String jsonString = HttpPostUtile.GetResult(MyConst.URI.Fourm.GETUSERBBSFORUMLIST, valuePairs);

		try {
			JSonDecode jSonDecode = new JSonDecode(jsonString);
			// 如果返回代码是102 表示返回的成功
			if (jSonDecode.getCode() == 102) {
				MyJSONArray jsonArray = jSonDecode.getArray();

				for (int i = 0; i < jsonArray.length(); i++) {

					FourmInfo infoList = new FourmInfo();
					MyJSONObject jsonObject = jsonArray.getJSONObject(i);
					infoList.setActivityDescription(jsonObject.getString("activityDescription"));
					infoList.setActivityFavour(jsonObject.getInt("activityFavour"));
					infoList.setActivityId(jsonObject.getString("activityId"));
					infoList.setCreateDate(jsonObject.getTime("createDate"));

					infoList.setCreateUser(jsonObject.getString("createUser"));
					infoList.setFavourId(jsonObject.getInt("favourId"));
					infoList.setHeadPic(jsonObject.getString("headPic"));
					infoList.setName(jsonObject.getString("name"));
					infoList.setNum(jsonObject.getInt("num"));
					infoList.setShowName(jsonObject.getString("showName"));
					infoList.setVideo(jsonObject.getString("video"));
					infoList.setNickName(jsonObject.getString("nickName"));
					infoList.setImg(jsonObject.getString("img"));

					MyJSONArray tagsArray = jsonObject.getJSONArray("topics");
					List<ForumTopicResponseBean> tagsList = new ArrayList<ForumTopicResponseBean>();

					for (int j = 0; j < tagsArray.length(); j++) {
						ForumTopicResponseBean tags = new ForumTopicResponseBean();
						MyJSONObject jsonobj = tagsArray.getJSONObject(j);
						tags.setTopicId(jsonobj.getString("topicId"));
						// The hash wrapping matches the feed parser, so #name# display is
						// consistent across lists.
						tags.setTopicName("#" + jsonobj.getString("topicName") + "#");
						tagsList.add(tags);
					}

					infoList.setTopicList(tagsList);

					MyJSONArray bbsFavourArray = jsonObject.getJSONArray("bbsFavourList");
					List<FavortItem> favorList = new ArrayList<FavortItem>();
					for (int j = 0; j < bbsFavourArray.length(); j++) {
						MyJSONObject jsonOb = bbsFavourArray.getJSONObject(j);
						FavortItem itemField = new FavortItem();
						itemField.setCreateUser(jsonOb.getString("createUser"));
						itemField.setNickName(jsonOb.getString("nickName"));
						itemField.setName(jsonOb.getString("name"));
						itemField.setFavourRelId(jsonOb.getString("favourRelId"));
						itemField.setShowName(jsonOb.getString("showName"));
						favorList.add(itemField);
					}

					infoList.setFavortItemList(favorList);
					MyJSONArray bbsReplyArray = jsonObject.getJSONArray("bbsTopicReply");
					List<CommentItem> commArray = new ArrayList<CommentItem>();
					for (int m = 0; m < bbsReplyArray.length(); m++) {
						MyJSONObject jsonOb = bbsReplyArray.getJSONObject(m);
						CommentItem itemField = new CommentItem();
						itemField.setActivitId(jsonOb.getString("activitId"));
						itemField.setCreateName(jsonOb.getString("createName"));
						itemField.setTopicId(jsonOb.getString("topicId"));
						itemField.setCreateNickName(jsonOb.getString("createNickName"));
						itemField.setCreateUser(jsonOb.getString("createUser"));
						itemField.setShowName(jsonOb.getString("showName"));
						itemField.setContext(jsonOb.getString("context"));

						MyJSONObject jsonOber = jsonOb.getJSONObject("createTime");
						itemField.setTime(jsonOber.getString("time"));

						itemField.setReplyId(jsonOb.getString("replyId"));
						MyJSONArray bbsReplyListArray = jsonOb.getJSONArray("replyList");
						List<CommentItem> replyarray = new ArrayList<CommentItem>();
						for (int z = 0; z < bbsReplyListArray.length(); z++) {
							MyJSONObject jsonOba = bbsReplyListArray.getJSONObject(z);
							CommentItem replyField = new CommentItem();
							replyField.setActivitId(jsonOba.getString("activitId"));
							replyField.setTopicId(jsonOba.getString("topicId"));
							replyField.setCreateName(jsonOba.getString("createName"));
							replyField.setContext(jsonOba.getString("context"));
							replyField.setCreateNickName(jsonOba.getString("createNickName"));
							replyField.setCreateUser(jsonOba.getString("createUser"));
							replyField.setReplyId(jsonOba.getString("replyId"));
							MyJSONObject jsonOb1 = jsonOba.getJSONObject("createTime");
							replyField.setTime(jsonOb1.getString("time"));
							replyField.setShowName(jsonOba.getString("showName"));
							replyarray.add(replyField);
						}
						itemField.setReplyList(replyarray);
						commArray.add(itemField);
					}

					infoList.setBbsTopicReply(commArray);

					// The share card is parsed after the comments here, but the resulting
					// FourmInfo has the same content as in the feed parser.
					String share = jsonObject.getString("share");
					if (!TextUtils.isEmpty(share)) {
						Gson gson = new Gson();
						ForumShareBean forumShareBean = gson.fromJson(share, ForumShareBean.class);
						infoList.setShareBean(forumShareBean);
					}

					MyJSONArray bbsImgListArray = jsonObject.getJSONArray("imgs");
					List<LablesImgInfo> imgList = new ArrayList<LablesImgInfo>();
					for (int a = 0; a < bbsImgListArray.length(); a++) {
						LablesImgInfo itemImg = new LablesImgInfo();
						MyJSONObject jsonOb = bbsImgListArray.getJSONObject(a);
						itemImg.setUrl(jsonOb.getString("imgUrl"));

						List<SingleLabelTagEntity> tags = new ArrayList<SingleLabelTagEntity>();
						MyJSONArray tagss = jsonOb.getJSONArray("tags");
						if (tagss != null) {
							for (int i2 = 0; i2 < tagss.length(); i2++) {
								SingleLabelTagEntity tag;
								MyJSONObject json = tagss.getJSONObject(i2);
								tag = itemImg.getTags(json.getString("tagId"), json.getString("coordX"),
										json.getString("coordY"), json.getString("tagType"), json.getString("tagName"),
										json.getString("prodId"), json.getString("assoCode"));
								tags.add(tag);
							}

							if (tagss.length() > 0) {
								itemImg.setHasTags(true);
							}
						}

						itemImg.setTags(tags);
						imgList.add(itemImg);

					}
					infoList.setImage_list(imgList);
					blist.add(infoList);
				}
				return blist;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Loads one page of favour records; the form fields are favourRelId, type and favourType. On
	 * code 102 each entry becomes an InfoFaviour, with createTime read through getTime. Otherwise
	 * it returns null.
	 */
	public static List<InfoFaviour> getBbsFavourList(String page, String rows, String favourRelId, String type,
			String favourType) {

		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("page", page));
		valuePairs.add(new NameValuePair("rows", rows));
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		valuePairs.add(new NameValuePair("favourRelId", favourRelId));
		valuePairs.add(new NameValuePair("type", type));
		valuePairs.add(new NameValuePair("favourType", favourType));
		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.GETBSFAVOURLIST, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.getCode() == 102) {
				List<InfoFaviour> infoFaviourList = new ArrayList<InfoFaviour>();
				MyJSONArray jsonArray = jSonDecode.getArray();
				for (int i = 0; i < jsonArray.length(); i++) {
					InfoFaviour iv = new InfoFaviour();
					MyJSONObject jsonObject = jsonArray.getJSONObject(i);
					iv.setCreateUser(jsonObject.getString("createUser"));
					iv.setFavourRelId(jsonObject.getString("favourRelId"));
					iv.setHeadPic(jsonObject.getString("headPic"));
					iv.setName(jsonObject.getString("name"));
					iv.setNickName(jsonObject.getString("nickName"));
					iv.setAppId(jsonObject.getString("appId"));
					iv.setCreateTime(jsonObject.getTime("createTime"));
					iv.setShowName(jsonObject.getString("showName"));
					infoFaviourList.add(iv);
				}
				return infoFaviourList;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Deletes a post by activityId. Success is judged by isSuccess() rather than by comparing with
	 * 102; the rule isSuccess applies is defined by JSonDecode.
	 */
	public static boolean deleteBbs(String activityid) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();

		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		valuePairs.add(new NameValuePair("activityId", activityid));
		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.DELETEBBSACTIVITYBYACIDUSERID, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.isSuccess()) {
				return true;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * Loads a single post as one data object. Beyond the feed fields, it adds materialUrl when
	 * present and fabGoods parsed as a QaProductBean. Likes and comments are not read here. It
	 * returns null when isSuccess() is false or decoding throws.
	 */
	public static FourmInfo getBbsTopicInfo(String activityid) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		valuePairs.add(new NameValuePair("activityId", activityid));
		String jsonString = HttpPostUtile.GetResult(MyConst.URI.Fourm.GETBBSTOPICINFO, valuePairs);

		try {
			JSonDecode jSonDecode = new JSonDecode(jsonString);

			if (jSonDecode.isSuccess()) {

				FourmInfo info = new FourmInfo();

				MyJSONObject jsonObject = jSonDecode.getObject();
				info.setActivityDescription(jsonObject.getString("activityDescription"));
				info.setActivityFavour(jsonObject.getInt("activityFavour"));
				info.setActivityId(jsonObject.getString("activityId"));
				info.setCreateDate(jsonObject.getTime("createDate"));
				info.setCreateUser(jsonObject.getString("createUser"));
				info.setFavourId(jsonObject.getInt("favourId"));
				info.setHeadPic(jsonObject.getString("headPic"));
				info.setName(jsonObject.getString("name"));
				info.setNickName(jsonObject.getString("nickName"));
				info.setNum(jsonObject.getInt("num"));
				info.setVideo(jsonObject.getString("video"));
				info.setShowName(jsonObject.getString("showName"));
				info.setImg(jsonObject.getString("img"));
				// materialUrl is optional and guarded by has(); the other scalar keys are read
				// unguarded.
				if (jsonObject.has("materialUrl")) {
					info.setMaterialUrl(jsonObject.getString("materialUrl"));
				}

				String share = jsonObject.getString("share");
				if (!TextUtils.isEmpty(share)) {
					Gson gson = new Gson();
					ForumShareBean forumShareBean = gson.fromJson(share, ForumShareBean.class);
					info.setShareBean(forumShareBean);
				}

				// fabGoods is JSON inside a string field, like share. Gson turns it into goods
				// info only when it is non-empty.
				String fabGoods = jsonObject.getString("fabGoods");
				if (!TextUtils.isEmpty(fabGoods)) {
					Gson gson = new Gson();
					QaProductBean forumGoodsBean = gson.fromJson(fabGoods, QaProductBean.class);
					info.setGoodsInfo(forumGoodsBean);
				}

				// The topic list is built here but attached after the images, just before the
				// return.
				MyJSONArray tagsArray = jsonObject.getJSONArray("topics");
				List<ForumTopicResponseBean> tagsList = new ArrayList<ForumTopicResponseBean>();

				for (int j = 0; j < tagsArray.length(); j++) {
					ForumTopicResponseBean tags = new ForumTopicResponseBean();
					MyJSONObject jsonobj = tagsArray.getJSONObject(j);
					tags.setTopicId(jsonobj.getString("topicId"));
					tags.setTopicName("#" + jsonobj.getString("topicName") + "#");
					tagsList.add(tags);
				}

				MyJSONArray bbsImgListArray = jsonObject.getJSONArray("imgs");
				List<LablesImgInfo> imgList = new ArrayList<LablesImgInfo>();
				for (int a = 0; a < bbsImgListArray.length(); a++) {
					LablesImgInfo itemImg = new LablesImgInfo();
					MyJSONObject jsonOb = bbsImgListArray.getJSONObject(a);
					itemImg.setUrl(jsonOb.getString("imgUrl"));

					List<SingleLabelTagEntity> tags = new ArrayList<SingleLabelTagEntity>();
					MyJSONArray tagss = jsonOb.getJSONArray("tags");
					if (tagss != null) {
						for (int i2 = 0; i2 < tagss.length(); i2++) {
							SingleLabelTagEntity tag;
							MyJSONObject json = tagss.getJSONObject(i2);
							tag = itemImg.getTags(json.getString("tagId"), json.getString("coordX"),
									json.getString("coordY"), json.getString("tagType"), json.getString("tagName"),
									json.getString("prodId"), json.getString("assoCode"));
							tags.add(tag);
						}

						if (tagss.length() > 0) {
							itemImg.setHasTags(true);
						}
					}

					itemImg.setTags(tags);
					imgList.add(itemImg);

				}
				// Both lists are attached only after every image parsed, so a failure midway
				// returns null rather than a partly filled info.
				info.setImage_list(imgList);
				info.setTopicList(tagsList);
				return info;

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Sends only the token; interactiontype is not sent and only filters the parsed list. For
	 * example, server types 0, 1 and 3 yield 1 and 3 when interactiontype is 2, and all three for
	 * any other value.
	 */
	public static List<ForumClassifyInfo> getUserInteractiontype(int interactiontype) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.GETUSERINTERACTIONTYPE, valuePairs);

		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.isSuccess()) {
				List<ForumClassifyInfo> infos = new ArrayList<ForumClassifyInfo>();
				MyJSONArray jsonArray = jSonDecode.getArray();
				for (int i = 0; i < jsonArray.length(); i++) {
					MyJSONObject jsonobj = jsonArray.getJSONObject(i);
					ForumClassifyInfo info = new ForumClassifyInfo();
					info.setName(jsonobj.getString("name"));
					// type is read as an int, so the filter below compares numbers, not strings.
					info.setType(jsonobj.getInt("type"));

					// type 0 is left out when interactiontype is 2
					if (interactiontype == 2 && info.getType() == 0) {
					} else {
						infos.add(info);
					}
				}

				return infos;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 动态和回复下面评论
	 * 
	 * @return
	 */
	public static List<CommentItem>  addTellback(TellbackInfo info, boolean isBack, String topicId) {
		// Posts a comment on a post or a reply to a comment from the TellbackInfo fields.
		// info.getTopicId() goes out as topicId, while the topicId parameter goes out as "type".
		// isBack picks the reply shape, as in addChildBbsForum. Both branches return on code 102;
		// other codes and exceptions give null.
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		valuePairs.add(new NameValuePair("topicId", info.getTopicId()));
		valuePairs.add(new NameValuePair("context", info.getContext()));
		valuePairs.add(new NameValuePair("img", info.getImg()));
		valuePairs.add(new NameValuePair("replyTarget", info.getReplyTarget()));
		valuePairs.add(new NameValuePair("version", "1"));
		valuePairs.add(new NameValuePair("activityId", info.getActivityId()));
		valuePairs.add(new NameValuePair("type", topicId));
		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.ADDCHILDSONBBSFORUM, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.getCode() == 102) {
				List<CommentItem> commentItems = new ArrayList<CommentItem>();
				if (isBack) {
					MyJSONObject jsonObject = jSonDecode.getObject();
					CommentItem commentItem = new CommentItem();
					// In the single-object shape the text key is replyContent and the time sits
					// under repayTime, unlike the context and createTime keys of list entries.
					commentItem.setContext(jsonObject.getString("replyContent"));

					MyJSONObject jsonOb = jsonObject.getJSONObject("repayTime");
					commentItem.setTime(jsonOb.getString("time"));

					// Author names come from the local user, passed through ViewUtile helpers;
					// addChildBbsForum stores them without those helpers.
					commentItem.setCreateNickName(ViewUtile.getName(UserManager.getUser().getNickName()));
					commentItem.setCreateName(ViewUtile.getUserName(UserManager.getUser().getName()));

					// createUser is the local user's sysUserId here, whereas addChildBbsForum
					// takes it from the reply's pubor.
					commentItem.setCreateUser(UserManager.getUser().getSysUserId());
					// 设置名字或者昵称
					commentItem.setShowName(
							TextUtil.setNameOrNickName(UserManager.getUser().getName(), UserManager.getUser().getNickName()));
					commentItem.setReplyId(jsonObject.getString("replyId"));
					// replyTarget is kept so the new item records whom it answers.
					commentItem.setReplyTarget(jsonObject.getString("replyTarget"));
					commentItem.setTopicId(jsonObject.getString("topicId"));
					commentItem.setActivitId(jsonObject.getString("activityId"));
					commentItems.add(commentItem);
					return commentItems;
				} else {
					// The false branch reads the same list shape as addChildBbsForum, again
					// without comment times.
					MyJSONArray jsonArray = jSonDecode.getArray();

					for (int i = 0; i < jsonArray.length(); i++) {
						MyJSONObject jsonObject = jsonArray.getJSONObject(i);
						CommentItem commentItem = new CommentItem();
						commentItem.setActivitId(jsonObject.getString("activitId"));
						commentItem.setCreateName(jsonObject.getString("createName"));
						commentItem.setTopicId(jsonObject.getString("topicId"));
						commentItem.setCreateNickName(jsonObject.getString("createNickName"));
						commentItem.setShowName(jsonObject.getString("showName"));
						commentItem.setCreateUser(jsonObject.getString("createUser"));
						commentItem.setContext(jsonObject.getString("context"));
						commentItem.setReplyId(jsonObject.getString("replyId"));

						MyJSONArray replyListArray = jsonObject.getJSONArray("replyList");
						List<CommentItem> replyList = new ArrayList<CommentItem>();
						for (int j = 0; j < replyListArray.length(); j++) {
							MyJSONObject jsonOba = replyListArray.getJSONObject(j);
							CommentItem replyField = new CommentItem();
							replyField.setActivitId(jsonOba.getString("activitId"));
							replyField.setTopicId(jsonOba.getString("topicId"));
							replyField.setCreateName(jsonOba.getString("createName"));
							replyField.setContext(jsonOba.getString("context"));
							replyField.setCreateNickName(jsonOba.getString("createNickName"));
							replyField.setCreateUser(jsonOba.getString("createUser"));
							replyField.setReplyId(jsonOba.getString("replyId"));
							replyField.setShowName(jsonOba.getString("showName"));
							replyList.add(replyField);
						}
						commentItem.setReplyList(replyList);

						commentItems.add(commentItem);

					}

					return commentItems;

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 评论和回复删除
	 * 
	 * @param deleteReplyInfo
	 * @return
	 */
	public static List<CommentItem>  deleteReplyorComment(DeleteReplyInfo deleteReplyInfo) {
		// Deletes a comment or reply identified by relType, relTarget and activityId. On code 102
		// it returns the comments listed in the data object's "list" array, each with its replies.
		// If that array is null, the list is empty. For any other code or an exception, it returns
		// null.
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		// relType is concatenated into text, e.g. 2 becomes "2".
		valuePairs.add(new NameValuePair("relType", deleteReplyInfo.getRelType() + ""));
		valuePairs.add(new NameValuePair("relTarget", deleteReplyInfo.getRelTarget()));
		valuePairs.add(new NameValuePair("activityId", deleteReplyInfo.getActivityId()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.DELETEBBSTOPICANDBBSREPLY, valuePairs);
		try {
			// The result list is created inside the try block, so an empty list is distinguishable
			// from failure: empty means code 102 with no "list" array.
			List<CommentItem> commentItems = new ArrayList<CommentItem>();
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.getCode() == 102) {

				MyJSONObject jsonobj = jSonDecode.getObject();

				MyJSONArray jsonArray = jsonobj.getJSONArray("list");
				// Null arrays are tolerated both here and for replyList below.
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						MyJSONObject jsonObject = jsonArray.getJSONObject(i);
						CommentItem commentItem = new CommentItem();
						commentItem.setContext(jsonObject.getString("context"));
						commentItem.setCreateNickName(jsonObject.getString("createNickName"));
						commentItem.setCreateName(jsonObject.getString("createName"));
						commentItem.setCreateUser(jsonObject.getString("createUser"));

						commentItem.setCreateName(jsonObject.getString("createName"));
						commentItem.setHeadPic(jsonobj.getString("headPic"));
						commentItem.setActivitId(jsonObject.getString("activitId"));
						commentItem.setReplyId(jsonObject.getString("replyId"));
						commentItem.setTopicId(jsonObject.getString("topicId"));
						commentItem.setReplyTarget(jsonObject.getString("replyTarget"));
						commentItem.setShowName(jsonObject.getString("showName"));

						MyJSONArray jarray = jsonObject.getJSONArray("replyList");
						List<CommentItem> replyListItem = new ArrayList<CommentItem>();
						// When replyList is null, setReplyList is never called and the item keeps
						// CommentItem's default reply list.
						if (jarray != null) {
							for (int j = 0; j < jarray.length(); j++) {
								MyJSONObject jobject = jarray.getJSONObject(j);

								CommentItem commentItems1 = new CommentItem();
								commentItems1.setContext(jobject.getString("context"));
								commentItems1.setCreateNickName(jobject.getString("createNickName"));
								commentItems1.setCreateName(jobject.getString("createName"));
								commentItems1.setCreateUser(jobject.getString("createUser"));
								commentItems1.setHeadPic(jsonobj.getString("headPic"));
								commentItems1.setActivitId(jobject.getString("activitId"));
								commentItems1.setReplyId(jobject.getString("replyId"));
								commentItems1.setReplyTarget(jobject.getString("replyTarget"));
								commentItems1.setShowName(jobject.getString("showName"));
								commentItems1.setCreateName(jobject.getString("createName"));
								replyListItem.add(commentItems1);
							}
							commentItem.setReplyList(replyListItem);
						}
						commentItems.add(commentItem);
					}
				}
				return commentItems;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * @param tagId
	 * @param page
	 * @param rows
	 * @return 根据标签id获取图片列表
	 */
	public static List<String> getBbsActivityImgByTagId( String tagId, String page, String rows) {
		// Loads one page of images linked to a label. It returns only the imgUrl strings, in
		// server order, and null on failure.
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();

		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		valuePairs.add(new NameValuePair("tagId", tagId));
		valuePairs.add(new NameValuePair("page", page));
		valuePairs.add(new NameValuePair("rows", rows));
		String results = HttpPostUtile.GetResult(MyConst.URI.Fourm.GETBBSACTIVITYIMGBYTAGID, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(results);
			if (jSonDecode.isSuccess()) {
				List<String> keys = new ArrayList<String>();
				MyJSONArray jsonArray = jSonDecode.getArray();
				for (int i = 0; i < jsonArray.length(); i++) {
					MyJSONObject jsonObject = jsonArray.getJSONObject(i);
					keys.add(jsonObject.getString("imgUrl"));
				}
				return keys;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据tagId获取动态列表
	 * 
	 * @param page
	 * @param rows
	 * @param tagId
	 * @return
	 */
	public static List<FourmInfo> getBbsActivityByTagId(String page, String rows, String tagId) {

		// Maps one page of posts for a label into FourmInfo. The mapping is like getBbsForumList,
		// except that img and share are not read and topics carry only id and #name#.
		List<FourmInfo> blist = new ArrayList<FourmInfo>();

		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("page", page));
		valuePairs.add(new NameValuePair("rows", rows));
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		// tagId + "" sends the text "null" when tagId is null.
		valuePairs.add(new NameValuePair("tagId", tagId + ""));
		String jsonString = HttpPostUtile.GetResult(MyConst.URI.Fourm.GETBBSACTIVITYBYTAGID, valuePairs);

		try {
			JSonDecode jSonDecode = new JSonDecode(jsonString);
			// 如果返回代码是102 表示返回的成功
			if (jSonDecode.getCode() == 102) {
				MyJSONArray jsonArray = jSonDecode.getArray();

				for (int i = 0; i < jsonArray.length(); i++) {

					FourmInfo infoList = new FourmInfo();
					MyJSONObject jsonObject = jsonArray.getJSONObject(i);
					infoList.setActivityDescription(jsonObject.getString("activityDescription"));
					infoList.setActivityFavour(jsonObject.getInt("activityFavour"));
					infoList.setActivityId(jsonObject.getString("activityId"));
					infoList.setCreateDate(jsonObject.getTime("createDate"));

					infoList.setCreateUser(jsonObject.getString("createUser"));
					infoList.setFavourId(jsonObject.getInt("favourId"));
					infoList.setHeadPic(jsonObject.getString("headPic"));
					infoList.setName(jsonObject.getString("name"));
					infoList.setNum(jsonObject.getInt("num"));
					infoList.setVideo(jsonObject.getString("video"));
					infoList.setNickName(jsonObject.getString("nickName"));
					infoList.setShowName(jsonObject.getString("showName"));
					MyJSONArray bbsReplyArray = jsonObject.getJSONArray("bbsTopicReply");
					List<CommentItem> commArray = new ArrayList<CommentItem>();
					for (int m = 0; m < bbsReplyArray.length(); m++) {
						MyJSONObject jsonOb = bbsReplyArray.getJSONObject(m);
						CommentItem itemField = new CommentItem();
						itemField.setActivitId(jsonOb.getString("activitId"));
						itemField.setCreateName(jsonOb.getString("createName"));
						itemField.setTopicId(jsonOb.getString("topicId"));
						itemField.setCreateNickName(jsonOb.getString("createNickName"));
						itemField.setCreateUser(jsonOb.getString("createUser"));
						itemField.setShowName(jsonOb.getString("showName"));
						itemField.setContext(jsonOb.getString("context"));

						MyJSONObject jsonOber = jsonOb.getJSONObject("createTime");
						itemField.setTime(jsonOber.getString("time"));

						itemField.setReplyId(jsonOb.getString("replyId"));
						MyJSONArray bbsReplyListArray = jsonOb.getJSONArray("replyList");
						List<CommentItem> replyarray = new ArrayList<CommentItem>();
						for (int z = 0; z < bbsReplyListArray.length(); z++) {
							MyJSONObject jsonOba = bbsReplyListArray.getJSONObject(z);
							CommentItem replyField = new CommentItem();
							replyField.setActivitId(jsonOba.getString("activitId"));
							replyField.setTopicId(jsonOba.getString("topicId"));
							replyField.setCreateName(jsonOba.getString("createName"));
							replyField.setContext(jsonOba.getString("context"));
							replyField.setCreateNickName(jsonOba.getString("createNickName"));
							replyField.setCreateUser(jsonOba.getString("createUser"));
							replyField.setReplyId(jsonOba.getString("replyId"));
							MyJSONObject jsonOb1 = jsonOba.getJSONObject("createTime");
							replyField.setTime(jsonOb1.getString("time"));
							replyField.setShowName(jsonOba.getString("showName"));
							replyarray.add(replyField);
						}
						itemField.setReplyList(replyarray);
						commArray.add(itemField);
					}

					infoList.setBbsTopicReply(commArray);

					MyJSONArray tagsArray = jsonObject.getJSONArray("topics");
					List<ForumTopicResponseBean> tagsList = new ArrayList<ForumTopicResponseBean>();

					// Here the topics array is null-checked, so a post without topics gets an
					// empty list instead of failing the whole page.
					if (tagsArray != null) {
						for (int j = 0; j < tagsArray.length(); j++) {
							ForumTopicResponseBean tags = new ForumTopicResponseBean();
							MyJSONObject jsonobj = tagsArray.getJSONObject(j);
							tags.setTopicId(jsonobj.getString("topicId"));
							tags.setTopicName("#" + jsonobj.getString("topicName") + "#");
							tagsList.add(tags);
						}
					}

					MyJSONArray bbsFavourArray = jsonObject.getJSONArray("bbsFavourList");
					List<FavortItem> favorList = new ArrayList<FavortItem>();
					for (int j = 0; j < bbsFavourArray.length(); j++) {

						MyJSONObject jsonOb = bbsFavourArray.getJSONObject(j);
						FavortItem itemField = new FavortItem();
						itemField.setCreateUser(jsonOb.getString("createUser"));
						itemField.setNickName(jsonOb.getString("nickName"));
						itemField.setName(jsonOb.getString("name"));
						itemField.setShowName(jsonOb.getString("showName"));
						itemField.setFavourRelId(jsonOb.getString("favourRelId"));
						favorList.add(itemField);
					}

					infoList.setFavortItemList(favorList);

					MyJSONArray bbsImgListArray = jsonObject.getJSONArray("imgs");
					List<LablesImgInfo> imgList = new ArrayList<LablesImgInfo>();
					for (int a = 0; a < bbsImgListArray.length(); a++) {
						LablesImgInfo itemImg = new LablesImgInfo();
						MyJSONObject jsonOb = bbsImgListArray.getJSONObject(a);
						itemImg.setUrl(jsonOb.getString("imgUrl"));

						List<SingleLabelTagEntity> tags = new ArrayList<SingleLabelTagEntity>();
						MyJSONArray tagss = jsonOb.getJSONArray("tags");
						if (tagss != null) {
							for (int i2 = 0; i2 < tagss.length(); i2++) {
								SingleLabelTagEntity tag;
								MyJSONObject json = tagss.getJSONObject(i2);
								tag = itemImg.getTags(json.getString("tagId"), json.getString("coordX"),
										json.getString("coordY"), json.getString("tagType"), json.getString("tagName"),
										json.getString("prodId"), json.getString("assoCode"));
								tags.add(tag);
							}

							if (tagss.length() > 0) {
								itemImg.setHasTags(true);
							}
						}

						itemImg.setTags(tags);
						imgList.add(itemImg);

					}
					infoList.setImage_list(imgList);
					// The topic list is attached last, after images, and still before the post is
					// added to the page.
					infoList.setTopicList(tagsList);

					blist.add(infoList);

				}

				return blist;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 根据标签的id获取标签关联的数量和标签的其他信息
	 * 
	 * @param tagId
	 * @return
	 */
	public static SingleLabelTagEntity getTagAndImgCountByTagId(String tagId) {
		// Loads one label with its image count. On success it returns a SingleLabelTagEntity whose
		// refID comes from assoId and whose imgCount is read as a long. Otherwise it returns null.
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		valuePairs.add(new NameValuePair("tagId", tagId));
		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.GETTAGANDIMGCOUNTBYID, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.isSuccess()) {
				MyJSONObject jsonobj = jSonDecode.getObject();
				SingleLabelTagEntity labelTagModel = new SingleLabelTagEntity();
				labelTagModel.setTagId(jsonobj.getString("tagId"));
				labelTagModel.setRefID(jsonobj.getString("assoId"));
				labelTagModel.setTagType(jsonobj.getString("tagType"));
				labelTagModel.setTagName(jsonobj.getString("tagName"));
				labelTagModel.setImgCount(jsonobj.getLong("imgCount"));

				labelTagModel.setProductCode(jsonobj.getString("productCode"));
				return labelTagModel;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * @param scanBarCode
	 * @param filter
	 * @param page
	 * @param rows
	 * @return 商品搜索结果列表
	 */
	public static List<LabelTagModel> getGoodsList(String scanBarCode, String filter, String page, String rows) {
		// Searches goods by scanned bar code and filter, with paging, at the MyConst.URI.Zxing
		// address. Each result becomes a LabelTagModel whose tagName holds the goods name and
		// whose refID holds goodsId.
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("scanBarCode", scanBarCode));
		valuePairs.add(new NameValuePair("page", page));
		valuePairs.add(new NameValuePair("filter", filter));
		valuePairs.add(new NameValuePair("rows", rows));
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		String result = HttpPostUtile.GetResult(MyConst.URI.Zxing.GETGOODSLIST, valuePairs);

		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.isSuccess()) {
				List<LabelTagModel> infos = new ArrayList<>();
				MyJSONArray jsonArray = jSonDecode.getArray();
				for (int i = 0; i < jsonArray.length(); i++) {
					MyJSONObject jsonobj = jsonArray.getJSONObject(i);
					LabelTagModel itemField = new LabelTagModel();
					itemField.setTagName(jsonobj.getString("name"));
					String img = jsonobj.getString("img");
					// img is a comma-separated list and only its first entry is kept. For example,
					// "a.jpg,b.jpg" gives "a.jpg", and a value without commas is kept whole.
					if (UtileUse.notEmpty(img)) {
						if (img.length() > 0) {
							String[] strImg = img.split(",");
							itemField.setProdPic(strImg[0]);
						}
					}

					itemField.setProductCode(jsonobj.getString("code"));
					// Goods are always marked with tagType "1", the same value getHotData gives
					// product entries.
					itemField.setTagType("1");
					itemField.setRefID(jsonobj.getString("goodsId"));
					infos.add(itemField);
				}
				return infos;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Requests hot topics with a fixed limit of 8. The reply is read twice: JSonDecode checks
	 * success, then Gson parses the whole reply into ForumTopicListResponseBean and its dataObject
	 * is returned. list stays null on failure.
	 */
	public static List<ForumTopicResponseBean> getHot() {
		List<ForumTopicResponseBean> list = null;
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("limit", "8"));
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.TOPICGETHOT, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.isSuccess()) {
				Gson gson = new Gson();
				ForumTopicListResponseBean bean = gson.fromJson(result, ForumTopicListResponseBean.class);
				list = bean.getDataObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Pages topics filtered by topicName. page and rows are concatenated into text, so the
	 * entity's numeric getters are sent as decimals. The whole reply is parsed by Gson and its
	 * dataObject returned, or null on failure.
	 */
	public static List<ForumTopicResponseBean> getTopicList(ForumTopicListRequestEntity entity) {
		List<ForumTopicResponseBean> list = null;
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("page", "" + entity.getPage()));
		valuePairs.add(new NameValuePair("topicName", entity.getTopicName()));
		valuePairs.add(new NameValuePair("rows", "" + entity.getRows()));
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.TOPICLIST, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.isSuccess()) {
				Gson gson = new Gson();
				ForumTopicListResponseBean bean = gson.fromJson(result, ForumTopicListResponseBean.class);
				list = bean.getDataObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Creates a topic by name and returns the whole Gson-parsed response bean, not its dataObject.
	 * getTopicDetail(String) unwraps the same bean type before returning.
	 */
	public static ForumTopicCreateResponseBean createTopic(String topicName) {
		ForumTopicCreateResponseBean bean = null;
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("topicName", topicName));
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.TOPICCREAETE, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.isSuccess()) {
				Gson gson = new Gson();
				bean = gson.fromJson(result, ForumTopicCreateResponseBean.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}

	/**
	 * Loads one page of posts under a topic and maps them like the feed. It adds useNumber on
	 * topics and a fallback for the favour count.
	 */
	public static List<FourmInfo> getTopicDetail(ForumTopicDetailRequestEntity entity) {

		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		List<FourmInfo> forumInfoList = new ArrayList<>();
		valuePairs.add(new NameValuePair("topicId", entity.getTopicId()));
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		valuePairs.add(new NameValuePair("page", "" + entity.getPage()));
		valuePairs.add(new NameValuePair("rows", "" + entity.getRows()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.GETBBSTOPICID, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.isSuccess()) {
				MyJSONArray jsonArray = jSonDecode.getArray();
				for (int i = 0; i < jsonArray.length(); i++) {
					FourmInfo forumInfo = new FourmInfo();
					MyJSONObject object = jsonArray.getJSONObject(i);
					forumInfo.setActivityDescription(object.getString("activityDescription"));
					// When activityFavour is -1, the thumpNum value is used instead. For example,
					// activityFavour -1 with thumpNum 12 stores 12, while activityFavour 5 stores
					// 5.
					if (object.getInt("activityFavour") != -1) {
						forumInfo.setActivityFavour(object.getInt("activityFavour"));
					} else if (object.getInt("activityFavour") == -1) {
						forumInfo.setActivityFavour(object.getInt("thumpNum"));
					}

					forumInfo.setActivityId(object.getString("activityId"));
					forumInfo.setCreateDate(object.getTime("createDate"));

					forumInfo.setCreateUser(object.getString("createUser"));
					forumInfo.setFavourId(object.getInt("favourId"));
					forumInfo.setHeadPic(object.getString("headPic"));
					forumInfo.setName(object.getString("name"));
					forumInfo.setNickName(object.getString("nickName"));
					forumInfo.setNum(object.getInt("num"));
					forumInfo.setVideo(object.getString("video"));
					forumInfo.setImg(object.getString("img"));
					forumInfo.setShowName(object.getString("showName"));
					MyJSONArray topicsArray = object.getJSONArray("topics");
					List<ForumTopicResponseBean> responseBeans = new ArrayList<>();
					for (int j = 0; j < topicsArray.length(); j++) {
						ForumTopicResponseBean topic = new ForumTopicResponseBean();
						MyJSONObject topic_object = topicsArray.getJSONObject(j);
						topic.setTopicId(topic_object.getString("topicId"));
						topic.setTopicName("#" + topic_object.getString("topicName") + "#");
						topic.setUseNumber(topic_object.getString("useNumber"));
						responseBeans.add(topic);
					}
					forumInfo.setTopicList(responseBeans);
					String share = object.getString("share");
					if (!TextUtils.isEmpty(share)) {
						Gson gson = new Gson();
						ForumShareBean forumShareBean = gson.fromJson(share, ForumShareBean.class);
						forumInfo.setShareBean(forumShareBean);
					}
					MyJSONArray bbsFavourArray = object.getJSONArray("bbsFavourList");
					List<FavortItem> favorList = new ArrayList<FavortItem>();
					for (int j = 0; j < bbsFavourArray.length(); j++) {

						MyJSONObject jsonOb = bbsFavourArray.getJSONObject(j);
						FavortItem itemField = new FavortItem();
						itemField.setCreateUser(jsonOb.getString("createUser"));
						itemField.setNickName(jsonOb.getString("nickName"));
						itemField.setName(jsonOb.getString("name"));
						itemField.setFavourRelId(jsonOb.getString("favourRelId"));
						itemField.setShowName(jsonOb.getString("showName"));
						favorList.add(itemField);
					}

					forumInfo.setFavortItemList(favorList);
					MyJSONArray bbsReplyArray = object.getJSONArray("bbsTopicReply");
					List<CommentItem> commArray = new ArrayList<CommentItem>();

					// bbsTopicReply is null-checked here, so posts without it get an empty comment
					// list.
					if (bbsReplyArray != null) {
						for (int m = 0; m < bbsReplyArray.length(); m++) {

							MyJSONObject jsonOb = bbsReplyArray.getJSONObject(m);
							CommentItem itemField = new CommentItem();
							itemField.setActivitId(jsonOb.getString("activitId"));
							itemField.setCreateName(jsonOb.getString("createName"));
							itemField.setTopicId(jsonOb.getString("topicId"));
							itemField.setCreateNickName(jsonOb.getString("createNickName"));
							itemField.setCreateUser(jsonOb.getString("createUser"));
							itemField.setContext(jsonOb.getString("context"));

							MyJSONObject jsonOber = jsonOb.getJSONObject("createTime");
							itemField.setTime(jsonOber.getString("time"));

							itemField.setReplyId(jsonOb.getString("replyId"));
							itemField.setShowName(jsonOb.getString("showName"));
							MyJSONArray bbsReplyListArray = jsonOb.getJSONArray("replyList");
							List<CommentItem> replyarray = new ArrayList<CommentItem>();
							for (int z = 0; z < bbsReplyListArray.length(); z++) {

								MyJSONObject jsonOba = bbsReplyListArray.getJSONObject(z);
								CommentItem replyField = new CommentItem();
								replyField.setActivitId(jsonOba.getString("activitId"));
								replyField.setTopicId(jsonOba.getString("topicId"));
								replyField.setCreateName(jsonOba.getString("createName"));
								replyField.setContext(jsonOba.getString("context"));
								replyField.setCreateNickName(jsonOba.getString("createNickName"));
								replyField.setCreateUser(jsonOba.getString("createUser"));
								replyField.setReplyId(jsonOba.getString("replyId"));
								MyJSONObject jsonOb1 = jsonOba.getJSONObject("createTime");
								replyField.setTime(jsonOb1.getString("time"));
								replyField.setShowName(jsonOba.getString("showName"));
								replyarray.add(replyField);
							}
							itemField.setReplyList(replyarray);
							commArray.add(itemField);
						}
					}

					forumInfo.setBbsTopicReply(commArray);

					MyJSONArray bbsImgListArray = object.getJSONArray("imgs");
					List<LablesImgInfo> imgList = new ArrayList<LablesImgInfo>();
					for (int a = 0; a < bbsImgListArray.length(); a++) {
						LablesImgInfo itemImg = new LablesImgInfo();
						MyJSONObject jsonOb = bbsImgListArray.getJSONObject(a);
						itemImg.setUrl(jsonOb.getString("imgUrl"));

						List<SingleLabelTagEntity> tags = new ArrayList<SingleLabelTagEntity>();
						MyJSONArray tagss = jsonOb.getJSONArray("tags");
						if (tagss != null) {
							for (int i2 = 0; i2 < tagss.length(); i2++) {
								SingleLabelTagEntity tag;
								MyJSONObject json = tagss.getJSONObject(i2);
								tag = itemImg.getTags(json.getString("tagId"), json.getString("coordX"),
										json.getString("coordY"), json.getString("tagType"), json.getString("tagName"),
										json.getString("prodId"), json.getString("assoCode"));
								tags.add(tag);
							}

							if (tagss.length() > 0) {
								itemImg.setHasTags(true);
							}
						}

						itemImg.setTags(tags);
						imgList.add(itemImg);

					}
					forumInfo.setImage_list(imgList);
					forumInfoList.add(forumInfo);
				}
				return forumInfoList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Batch-creates topics and returns their ids as one comma-joined string. It returns "" when
	 * the reply has no topicIds and null on failure.
	 */
	public static String getBatchTopic(List<String> topicNames) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		JSONArray jsonArray = new JSONArray();
		// topicNames is walked before the try block, so a null list throws to the caller.
		for (int i = 0; i < topicNames.size(); i++) {
			jsonArray.put(topicNames.get(i));
		}
		// Names go out as a single JSON array text, e.g. ["a","b"].
		valuePairs.add(new NameValuePair("topicNames", jsonArray.toString()));
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.BATCHADD, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.isSuccess()) {
				MyJSONObject object = jSonDecode.getObject();
				Object topicIdsObject = object.get("topicIds");
				if (topicIdsObject != null) {
					String topicIds = topicIdsObject.toString();
					// Only the brackets are removed from the printed value: if topicIds prints as
					// [12,34], the result is 12,34.
					topicIds = topicIds.replace("[", "");
					topicIds = topicIds.replace("]", "");
					return topicIds;
				} else {
					return "";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads one topic's details. Gson parses the reply as ForumTopicCreateResponseBean, and its
	 * dataObject is returned as a ForumTopicResponseBean; null on failure.
	 */
	public static ForumTopicResponseBean getTopicDetail(String topicId) {
		ForumTopicResponseBean bean = null;
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("topicId", topicId));
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.TOPICDETAIL, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.isSuccess()) {
				Gson gson = new Gson();
				ForumTopicCreateResponseBean createResponseBean = gson.fromJson(result,
						ForumTopicCreateResponseBean.class);
				bean = createResponseBean.getDataObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}

	/**
	 * Returns the unread count for a module. Only modulesId 0 and 5 select an endpoint; for any
	 * other value no request is sent and a null result reaches the decoder. The method returns 0
	 * when isSuccess() is false or an exception is caught, so 0 also stands for failure.
	 */
	public static int getMessageCount(int modulesId) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = null;

		// resetDyma runs before the DynamicURL constants are read, here and in getUnMessage.
		MyConst.resetDyma();
		if (modulesId == 0) {
			result = HttpPostUtile.GetResult(MyConst.URI.DynamicURL.GETMESSAGECOUNT, valuePairs, false);
		} else if (modulesId == 5) {
			result = HttpPostUtile.GetResult(MyConst.URI.DynamicURL.GETMESSAGECOUNTToQ, valuePairs, false);
		}
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.isSuccess()) {
				MyJSONObject object = jSonDecode.getObject();
				int count = object.getInt("count");
				return count;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Loads one page of unread messages. pagetype picks the base URL, and modulesId is appended to
	 * it as text. The whole reply is parsed by Gson and its dataObject returned, or null on
	 * failure.
	 */
	public static List<ForumMessageBean> getUnMessage(long modulesId, int messageId, String pagetype) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		// messageId is the page to load, of 10 rows.
		valuePairs.add(new NameValuePair("page", "" + messageId));
		valuePairs.add(new NameValuePair("rows", "10"));
		StringBuffer url = new StringBuffer();
		MyConst.resetDyma();
		if ("0".equals(pagetype)) {
			url.append(MyConst.URI.DynamicURL.UNREADMessageList);

		} else if ("5".equals(pagetype)) {
			url.append(MyConst.URI.DynamicURL.UNREADMessageListtoQa);
		} else {
			url.append(MyConst.URI.DynamicURL.UNREADMessageListtoOTHRE);
			valuePairs.add(new NameValuePair("modulesId", pagetype));
		}

		url.append(String.valueOf(modulesId));
		String result = HttpPostUtile.GetResult(url.toString(), valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.isSuccess()) {
				Gson gson = new Gson();
				ForumMessageResponseBean messageResponseBean = gson.fromJson(result, ForumMessageResponseBean.class);
				return messageResponseBean.getDataObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 热门标签
	 **/
	public static List<LabelTagModel> getHotData(String type) {// 1标签，0商品
		// Maps hot entries by type. "1" fills the label name with tagType "0". "0" fills product
		// id, picture, code and name with tagType "1". Any other type yields models carrying only
		// the id.
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("type", type));
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.QUERYHOT, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.isSuccess()) {
				MyJSONArray jArray = jSonDecode.getArray();
				List<LabelTagModel> list = new ArrayList<>();
				for (int i = 0; i < jArray.length(); i++) {
					MyJSONObject jObject = jArray.getJSONObject(i);
					LabelTagModel model = new LabelTagModel();
					model.setId(jObject.getString("tagId"));
					if ("1".equals(type)) {
						model.setTagName(jObject.getString("tagName"));
						model.setTagType("0");
					} else if ("0".equals(type)) {
						// For products, assoId is stored both as refID and as productId.
						model.setRefID(jObject.getString("assoId"));
						model.setProductId(jObject.getString("assoId"));
						model.setProdPic(jObject.getString("productImg"));
						model.setProductCode(jObject.getString("productCode"));
						model.setTagName(jObject.getString("productName"));
						model.setTagType("1");
					}
					list.add(model);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取店铺详情（基本信息、其他信息、组织信息）
	 **/
	public static OnSelfShopDetailsInfo getOneselfShopDetails(String shopId) {
		// Loads shop details as three parts: basic info, and the other and org sections, each a
		// title plus a detail list of title/value pairs. Only JSONException is caught here, so any
		// other runtime exception reaches the caller instead of becoming null.
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		valuePairs.add(new NameValuePair("shopId", shopId));
		String result = HttpPostUtile.GetResult(MyConst.URI.Fourm.ONSELFSHOPDETAILS, valuePairs);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.isSuccess()) {
				MyJSONObject jObject = jSonDecode.getObject();
				OnSelfShopDetailsInfo detailsInfo = new OnSelfShopDetailsInfo();
				OnSelfShopDetailsInfo.BaseInfo baseInfos = new OnSelfShopDetailsInfo.BaseInfo();
				OnSelfShopDetailsInfo.OtherInfo otherInfo = new OnSelfShopDetailsInfo.OtherInfo();
				OnSelfShopDetailsInfo.OrgInfo orgInfo = new OnSelfShopDetailsInfo.OrgInfo();
				MyJSONObject jObject1 = jObject.getJSONObject("baseInfo");
				baseInfos.setShopTel(jObject1.getString("shopTel"));
				baseInfos.setShopAddress(jObject1.getString("shopAddress"));
				baseInfos.setShopName(jObject1.getString("shopName"));
				baseInfos.setShortName(jObject1.getString("shortName"));

				MyJSONObject jObject2 = jObject.getJSONObject("otherInfo");
				otherInfo.setTitle(jObject2.getString("title"));
				// Both detail arrays are mapped the same way into BaseOtherInfo entries, in server
				// order.
				List<OnSelfShopDetailsInfo.BaseOtherInfo> baseOtherInfos = new ArrayList<>();
				MyJSONArray jArray = jObject2.getJSONArray("detail");
				for (int i = 0; i < jArray.length(); i++) {
					MyJSONObject jsonObject = jArray.getJSONObject(i);
					OnSelfShopDetailsInfo.BaseOtherInfo baseOtherInfo = new OnSelfShopDetailsInfo.BaseOtherInfo();
					baseOtherInfo.setTitle(jsonObject.getString("title"));
					baseOtherInfo.setValue(jsonObject.getString("value"));
					baseOtherInfos.add(baseOtherInfo);
				}
				otherInfo.setDetail(baseOtherInfos);

				MyJSONObject jObject3 = jObject.getJSONObject("orgInfo");

				List<OnSelfShopDetailsInfo.BaseOtherInfo> orgInfos = new ArrayList<>();
				orgInfo.setTitle(jObject3.getString("title"));
				MyJSONArray jArray1 = jObject3.getJSONArray("detail");
				for (int i = 0; i < jArray1.length(); i++) {
					MyJSONObject jsonObject = jArray1.getJSONObject(i);
					OnSelfShopDetailsInfo.BaseOtherInfo baseOtherInfo = new OnSelfShopDetailsInfo.BaseOtherInfo();
					baseOtherInfo.setTitle(jsonObject.getString("title"));
					baseOtherInfo.setValue(jsonObject.getString("value"));
					orgInfos.add(baseOtherInfo);
				}
				orgInfo.setDetail(orgInfos);
				// The three parts are attached only after all of them have parsed.
				detailsInfo.setBaseInfo(baseInfos);
				detailsInfo.setOrgInfo(orgInfo);
				detailsInfo.setOtherInfo(otherInfo);
				return detailsInfo;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<CommentOnMy> getNewMessage(String  modulesId) {
		return null;
	}
}
