/*
 * Wraps the server calls behind the PK screens: creating, publishing and deleting PK rankings,
 * listing PKs, rankings, interactions, chats, terms, members and rewards, and submitting data,
 * likes and chats. Each method builds a fresh list of name/value parameters carrying the current
 * user's access token, most of them through setParams, and sends it to one URI constant with
 * HttpPostUtile (GetResult, or GetResultForGet in two places). It then wraps the reply in
 * JSonDecode and, on success, maps the JSON into model objects, either field by field or with
 * Gson. There is no shared state between methods. Failures come back as null or false, and a
 * JSONException is only printed. The few methods that take a BaseActivity show the server's "msg"
 * text through runOnUiThread, so they can be called from a worker thread.
 */
package com.midebex.cjdg.pkactivity;

import android.util.Log;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds static methods only and no fields, so calls are independent of each other. Each call
 * blocks until HttpPostUtile returns the reply string.
 */
public class HttpPkRequest1 {

	/**
	 * Searches organisations for the PK picker and returns them as unselected MemberInfo items.
	 * The four arguments go out as "p", "r", "type" and "name", with the access token added by
	 * hand rather than through setParams, so this request has no ratel_return_value_formatter
	 * field. It returns an empty list when the "orgs" array is empty, and null when the server
	 * reports failure or any expected key is missing.
	 */
	public static List<MemberInfo> queryPKRangingOrg(String type, String ranging, String w, String search) {
		
		List<MemberInfo> memberInfos = null;
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		paramsList.add(new NameValuePair("p", type));
		paramsList.add(new NameValuePair("r", ranging));
		paramsList.add(new NameValuePair("type", w));
		paramsList.add(new NameValuePair("name", search));
		paramsList.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.QUERYORGBYNAMEORCODE, paramsList);
		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				// Parses the raw reply a second time with org.json and takes the top-level "value"
				// object directly rather than going through decode.getObject. The orgs array must
				// sit under that key.
				JSONObject jsonObject = new JSONObject(retSrc);
				jsonObject = jsonObject.getJSONObject("value");
				memberInfos = new ArrayList<MemberInfo>();
				JSONArray allocationArray = jsonObject.getJSONArray("orgs");
				MemberInfo memberInfo = null;
				for (int i = 0; i < allocationArray.length(); i++) {

					JSONObject jsonObject2 = allocationArray.getJSONObject(i);
					memberInfo = new MemberInfo();
					memberInfo.setMemberName(jsonObject2.getString("name"));
					memberInfo.setMemberId(jsonObject2.getString("orgId"));
					memberInfo.setMemberPath(jsonObject2.getString("path"));
					memberInfo.setMemberType(jsonObject2.getString("type"));
					// Copies the server type into the "real" type as well, so both start equal.
					// getAreaShop instead sets the real type to its own fixed value.
					memberInfo.setMemberTypeReal(memberInfo.getMemberType());
					memberInfo.setCheck(false);
					memberInfos.add(memberInfo);

				}
				// The list is returned from inside the success branch. Every other path, server
				// failure or a JSONException, falls through to the null at the end, so callers
				// cannot tell the two apart.
				return memberInfos;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads one page of PK activities for the given role and maps each entry of "data" into a
	 * PkBaseData. The createRanking argument picks the filter flag: "nojoinin" sends joinin=0,
	 * "publish" sends publish=0, and any other text is used as the parameter name with value "1".
	 * For example, "joinin" sends joinin=1. The page index and size are passed through as strings.
	 */
	public static List<PkBaseData> queryPkActivity(String createRanking, String pageIndex, String pageSize, int role) {
		List<NameValuePair> paramsList = setParams(null);
		if (("nojoinin").equals(createRanking)) {
			paramsList.add(new NameValuePair("joinin", "0"));
		} else if (("publish").equals(createRanking)) {
			paramsList.add(new NameValuePair("publish", "0"));
		} else {
			// createRanking must not be null here, because it becomes a parameter name as it
			// stands.
			paramsList.add(new NameValuePair(createRanking, "1"));
		}
		paramsList.add(new NameValuePair("pageIndex", pageIndex));
		paramsList.add(new NameValuePair("pageSize", pageSize));
		paramsList.add(new NameValuePair("role", role + ""));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.CREATERANKING, paramsList);
		
		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				MyJSONObject jsonObject = decode.getObject();
				MyJSONArray allJSON = jsonObject.getJSONArray("data");
				List<PkBaseData> pkBaseData = new ArrayList<PkBaseData>();
				PkBaseData pkBase = null;
				for (int i = 0; i < allJSON.length(); i++) {
					MyJSONObject myJSONobject = allJSON.getJSONObject(i);
					pkBase = new PkBaseData();
					pkBase.setAppId(myJSONobject.getString("appId"));
					pkBase.setBeginDate(myJSONobject.getString("beginDate"));
					pkBase.setBeginShowDate(myJSONobject.getString("beginShowDate"));
					pkBase.setIndexName(myJSONobject.getString("indexName"));
					// The day count is first read as a string, and getInt is only called when that
					// string passes UtileUse.notEmpty. An empty or absent value stores 0 instead
					// of reaching the numeric read.
					if (UtileUse.notEmpty(myJSONobject.getString("beginShowDays"))) {
						pkBase.setBeginShowDays(myJSONobject.getInt("beginShowDays"));
					} else {
						pkBase.setBeginShowDays(0);
					}
					pkBase.setCalcType(myJSONobject.getInt("calcType"));
					pkBase.setHiddenTargetValue(myJSONobject.getString("hiddenTargetValue"));
					pkBase.setCreateTime(myJSONobject.getString("createTime"));
					pkBase.setCreateUser(myJSONobject.getInt("createUser"));
					pkBase.setDeleteFlag(myJSONobject.getBoolean("deleteFlag"));
					pkBase.setEndDate(myJSONobject.getString("endDate"));
					pkBase.setId(myJSONobject.getString("id"));
					pkBase.setPkType(myJSONobject.getInt("pkType"));
					pkBase.setPlayerType(myJSONobject.getInt("playerType"));
					pkBase.setPublishedStatus(myJSONobject.getInt("publishedStatus"));
					pkBase.setRewardDesc(myJSONobject.getString("rewardDesc"));
					pkBase.setTitle(myJSONobject.getString("title"));
					pkBase.setUpdateTime(myJSONobject.getString("updateTime"));
					pkBase.setUpdateUser(myJSONobject.getInt("updateUser"));
					pkBase.setPkStatus(myJSONobject.getInt("pkStatus"));
					pkBase.setPlayerCountType(myJSONobject.getInt("playerCountType"));
					pkBase.setServerDate(myJSONobject.getString("serverDate"));
					pkBase.setPkTypeName(myJSONobject.getString("pkTypeName"));
					pkBase.setWatchType(myJSONobject.getString("watchType"));
					
					pkBase.setMinSubmitAmount(myJSONobject.getInt("minSubmitAmount"));
					pkBase.setMaxSubmitAmount(myJSONobject.getInt("maxSubmitAmount"));
					
					//目标值
					pkBase.setTargetAmount(myJSONobject.getLong("targetAmount"));
					pkBase.setTargetAmountUnit(myJSONobject.getString("targetAmountUnit"));
					
					// Every field above is read from the same entry before it is added. A missing
					// key in any entry raises JSONException, which drops the whole page and
					// returns null.
					pkBaseData.add(pkBase);

				}
				
				return pkBaseData;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends the ranking JSON to the publish endpoint and returns TRUE on success. Otherwise it
	 * returns FALSE after queueing a toast with the server's "msg" text. The return type is the
	 * boxed Boolean, but every path shown returns true or false, never null.
	 */
	public static Boolean publishRanking(final BaseActivity context, String ranking) {
		List<NameValuePair> paramsList = setParams(null);
		paramsList.add(new NameValuePair("json", ranking));
		// Declared final so the Runnable below can read it after this method has returned.
		final String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.PUBLISHRANKING, paramsList);
		try {
			JSonDecode jSonDecode = new JSonDecode(retSrc);
			if (jSonDecode.isSuccess()) {
				return true;
			} else {

				// Skips the toast once the activity is destroyed, so no toast is posted for a
				// screen that is already gone. The method still returns false in that case.
				if (!context.isDestroyed()) {
					context.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								// Parsing happens again inside the Runnable on the UI thread. A
								// malformed reply is printed there and does not reach this
								// method's catch block.
								JSONObject jsonObject = new JSONObject(retSrc);
								if (jsonObject.has("msg") && jsonObject.getString("msg") != null) {
									ToastUtil.toast(context, jsonObject.getString("msg"));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Saves a new ranking from its JSON text and returns the "id" the server assigns to it. On
	 * failure it returns null and toasts the server "msg" the same way publishRanking does.
	 */
	public static String createRanking(final BaseActivity activity, String ranking) {
		List<NameValuePair> paramsList = setParams(null);
		paramsList.add(new NameValuePair("json", ranking));
		final String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.SAVERANKING, paramsList);
		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				// A success reply without an "id" in its object throws JSONException, which is
				// caught below, so the method then returns null.
				return decode.getObject().getString("id");
			} else {

				if (!activity.isDestroyed()) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								JSONObject jsonObject = new JSONObject(retSrc);
								if (jsonObject.has("msg") && jsonObject.getString("msg") != null) {
									ToastUtil.toast(activity, jsonObject.getString("msg"));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取单个pk列表互动
	 * 
	 * @param page
	 * @param pageSize
	 * @param pkId
	 * @param playId
	 * @param orderType
	 * @return
	 */
	public static List<InteractiveInfo> getRankingInteractive(int page, int pageSize, String pkId, String playId,
			String orderType) {
		List<NameValuePair> paramsList = setParams(null);
		paramsList.add(new NameValuePair("pkId", pkId));
		paramsList.add(new NameValuePair("pageIndex", page + ""));
		paramsList.add(new NameValuePair("pageSize", pageSize + ""));
		paramsList.add(new NameValuePair("orderType", orderType));
		paramsList.add(new NameValuePair("providerId", playId + ""));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.LISTSOFINTERACTIVE, paramsList);
		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				MyJSONObject jsonObject = decode.getObject();
				MyJSONArray allJSON = jsonObject.getJSONArray("data");
				List<InteractiveInfo> interactiveInfos = new ArrayList<InteractiveInfo>();
				InteractiveInfo interactiveInfo = null;
				for (int i = 0; i < allJSON.length(); i++) {
					MyJSONObject myJSONobject = allJSON.getJSONObject(i);
					interactiveInfo = new InteractiveInfo();
					interactiveInfo.setAmount(myJSONobject.getDouble("amount"));
					interactiveInfo.setChatsCount(myJSONobject.getInt("chatsCount"));
					interactiveInfo.setShowOrder(myJSONobject.getInt("showOrder"));
					interactiveInfo.setAppId(myJSONobject.getString("appId"));
					interactiveInfo.setCreateTime(myJSONobject.getString("createTime"));
					interactiveInfo.setCreateUser(myJSONobject.getInt("createUser"));
					interactiveInfo.setDeleteFlag(myJSONobject.getBoolean("deleteFlag"));
					interactiveInfo.setHeadPic(myJSONobject.getString("headPic"));
					interactiveInfo.setId(myJSONobject.getString("id"));
					interactiveInfo.setImgs(myJSONobject.getString("imgs"));
					interactiveInfo.setMessage(myJSONobject.getString("message"));
					interactiveInfo.setPkId(myJSONobject.getString("pkId"));
					interactiveInfo.setPlayerId(myJSONobject.getString("playerId"));
					interactiveInfo.setProviderId(myJSONobject.getString("providerId"));
					interactiveInfo.setProviderName(myJSONobject.getString("providerName"));
					interactiveInfo.setReceiptNO(myJSONobject.getString("receiptNO"));
					interactiveInfo.setUpdateTime(myJSONobject.getString("updateTime"));
					interactiveInfo.setUpdateUser(myJSONobject.getInt("updateUser"));
					interactiveInfo.setIsLiked(myJSONobject.getString("isLiked"));
					interactiveInfo.setPlayerShowName(myJSONobject.getString("playerShowName"));
					interactiveInfo.setLikeCount(myJSONobject.getInt("likeCount"));
					interactiveInfo.setProviderShopName(myJSONobject.getString("providerShopName"));
					// chats_top5
					MyJSONArray chats_top5JSONArray = myJSONobject.getJSONArray("chats_top5");
					List<ChatsListBean> chatsListBeens = new ArrayList<ChatsListBean>();
					ChatsListBean chatsListBean = null;
					for (int j = 0; j < chats_top5JSONArray.length(); j++) {
						chatsListBean = new ChatsListBean();
						MyJSONObject myTop5Json = chats_top5JSONArray.getJSONObject(j);
						chatsListBean.setId(myTop5Json.getString("appId"));
						chatsListBean.setChatMessage(myTop5Json.getString("chatMessage"));
						chatsListBean.setChaterHeadImg(myTop5Json.getString("chaterHeadImg"));
						chatsListBean.setChaterId(myTop5Json.getInt("chaterId"));
						chatsListBean.setDeleteFlag(myTop5Json.getBoolean("deleteFlag"));
						chatsListBean.setChaterName(myTop5Json.getString("chaterName"));
						chatsListBean.setDetailId(myTop5Json.getString("detailId"));
						chatsListBean.setId(myTop5Json.getString("id"));
						chatsListBean.setPkId(myTop5Json.getString("pkId"));
						chatsListBean.setPlayerId(myTop5Json.getInt("playerId"));
						chatsListBean.setShowOrder(myTop5Json.getInt("showOrder"));
						chatsListBeens.add(chatsListBean);
					}
					// The chat list is attached before the post is added, so callers always see a
					// non-null list, empty when the array has no entries.
					interactiveInfo.setChats_top5(chatsListBeens);

					interactiveInfos.add(interactiveInfo);
				}
				return interactiveInfos;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取数据互动
	 * 
	 * @param page
	 * @param pageSize
	 * @param pkId
	 * @param playerId
	 * @param indexType
	 * @param dateType
	 * @param indexId
	 * @return
	 */
	public static PkBaseData getRankingData(int page, int pageSize, String pkId, String playerId, String indexType,
			String dateType, String indexId) {
		List<NameValuePair> paramsList = setParams(null);
		paramsList.add(new NameValuePair("pkId", pkId));
		paramsList.add(new NameValuePair("playerId", playerId));
		paramsList.add(new NameValuePair("pageIndex", page + ""));
		paramsList.add(new NameValuePair("pageSize", pageSize + ""));
		paramsList.add(new NameValuePair("indexType", indexType + ""));
		paramsList.add(new NameValuePair("dateType", dateType + ""));
		paramsList.add(new NameValuePair("indexId", indexId + ""));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.LISTSOFCHARTS, paramsList);

		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				MyJSONObject myJSONobject = decode.getObject();
				List<CreateDefaultTermInfo> createDefaultTermInfos = new ArrayList<CreateDefaultTermInfo>();
				CreateDefaultTermInfo termInfo = null;
				PkBaseData baseData = new PkBaseData();
				baseData.setIsNotUploadDetail(myJSONobject.getInt("isNotUploadDetail"));
				baseData.setMyNeedAmount(myJSONobject.getDouble("myNeedAmount"));
				baseData.setMyPlayerAmount(myJSONobject.getDouble("myPlayerAmount"));
				baseData.setMyPlayerRank(myJSONobject.getInt("myPlayerRank"));
				baseData.setMyAmount(myJSONobject.getDouble("myAmount"));
				baseData.setServerDate(myJSONobject.getString("serverDate"));
				baseData.setBeginDate(myJSONobject.getString("beginDate"));
				baseData.setBeginShowDate(myJSONobject.getString("beginShowDate"));
				baseData.setEndDate(myJSONobject.getString("endDate"));
				baseData.setPkTypeName(myJSONobject.getString("pkTypeName"));

				// The paged container is fetched here but read only after the sub-indicators are
				// built. It must contain a "data" array, otherwise the whole result becomes null.
				MyJSONObject chartsData = myJSONobject.getJSONObject("pagedPlayers");
				baseData.setPlayerType(myJSONobject.getInt("playerType"));
				baseData.setOrgShowFlag(myJSONobject.getBoolean("orgShowFlag"));
				baseData.setPkType(myJSONobject.getInt("pkType"));
				baseData.setCalcType(myJSONobject.getInt("calcType"));
				baseData.setId(myJSONobject.getString("id"));
				baseData.setTitle(myJSONobject.getString("title"));
				baseData.setPlayerCountType(myJSONobject.getInt("playerCountType"));
				baseData.setMyPlayerTargetAmount(myJSONobject.getLong("myPlayerTargetAmount"));
				baseData.setMyPlayerTargetPercent(myJSONobject.getString("myPlayerTargetPercent"));
				baseData.setPkStatus(myJSONobject.getInt("pkStatus"));
				baseData.setRewardDesc(myJSONobject.getString("rewardDesc"));
				baseData.setUnit(myJSONobject.getString("unit"));
				baseData.setTargetSumAmount(myJSONobject.getDouble("targetSumAmount"));
				baseData.setMyPlayerName(myJSONobject.getString("myPlayerName"));
				baseData.setMyPlayerLike(myJSONobject.getString("myPlayerLike"));
				baseData.setIsLiked(myJSONobject.getString("isLiked"));
				baseData.setMyPlayerSrc(myJSONobject.getString("myPlayerSrc"));

				List<SubIndicatorInfo> subIndicatorInfos = new ArrayList<SubIndicatorInfo>();
				SubIndicatorInfo subIndicatorInfo;
				MyJSONArray submitEntityList = myJSONobject.getJSONArray("submitEntityList");
				for (int i = 0; i < submitEntityList.length(); i++) {
					MyJSONObject jsonObject = submitEntityList.getJSONObject(i);
					subIndicatorInfo = new SubIndicatorInfo();
					subIndicatorInfo.setIndexType(jsonObject.getString("indexType"));
					subIndicatorInfo.setName(jsonObject.getString("name"));
					// The limits are read as longs and wrapped in BigDecimal, so they keep
					// whole-number precision only.
					subIndicatorInfo.setMinSubmitAmount(new BigDecimal(jsonObject.getLong("minSubmitAmount")));
					subIndicatorInfo.setMaxSubmitAmount(new BigDecimal(jsonObject.getLong("maxSubmitAmount")));
					subIndicatorInfos.add(subIndicatorInfo);
				}
				baseData.setSubmitEntityList(subIndicatorInfos);

				MyJSONArray chartsDataArray = chartsData.getJSONArray("data");
				for (int j = 0; j < chartsDataArray.length(); j++) {
					MyJSONObject object = chartsDataArray.getJSONObject(j);
					termInfo = new CreateDefaultTermInfo();
					termInfo.setPlayerShowName(object.getString("playerShowName"));
					termInfo.setIsLiked(object.getString("isLiked"));
					termInfo.setDeleteFlag(object.getBoolean("deleteFlag"));
					termInfo.setId(object.getString("id"));
					termInfo.setRank(object.getInt("rank"));
					termInfo.setRankLast(object.getInt("rankLast"));
					termInfo.setShowOrder(object.getInt("showOrder"));
					termInfo.setSumAmount(object.getDouble("sumAmount"));
					termInfo.setLikeCount(object.getInt("likeCount"));
					termInfo.setPkId(object.getString("pkId"));
					termInfo.setPlayerImg(object.getString("playerImg"));
					termInfo.setDefaultPlayerId(object.getString("defaultPlayerId"));
					termInfo.setPlayerName(object.getString("playerName"));
					// 目标额
					termInfo.setTargetAmount(object.getLong("targetAmount"));
					termInfo.setTargetPercent(object.getString("targetPercent"));
					List<MemberInfo> memberInfos = new ArrayList<MemberInfo>();
					MyJSONArray membersArray = object.getJSONArray("members");
					createDefaultTermInfos.add(termInfo);
				}
				// Players are stored in reply order, which is the order the ranking list shows.
				baseData.setPlayers(createDefaultTermInfos);
				return baseData;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取pk数据
	 * 
	 * @param pkId
	 * @param dateType
	 * @return
	 */
	public static PkBaseData getRankingData(String pkId, String dateType) {
		List<NameValuePair> paramsList = setParams(null);
		paramsList.add(new NameValuePair("pkId", pkId));
		paramsList.add(new NameValuePair("dateType", dateType));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.LISTSOFCHARTS, paramsList);

		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				MyJSONObject myJSONobject = decode.getObject();
				List<CreateDefaultTermInfo> createDefaultTermInfos = new ArrayList<CreateDefaultTermInfo>();
				CreateDefaultTermInfo termInfo = null;
				PkBaseData baseData = new PkBaseData();
				baseData.setIsNotUploadDetail(myJSONobject.getInt("isNotUploadDetail"));
				baseData.setMyNeedAmount(myJSONobject.getDouble("myNeedAmount"));
				baseData.setMyPlayerAmount(myJSONobject.getDouble("myPlayerAmount"));
				baseData.setMyPlayerRank(myJSONobject.getInt("myPlayerRank"));
				baseData.setId(myJSONobject.getString("id"));
				baseData.setMyAmount(myJSONobject.getDouble("myAmount"));
				baseData.setServerDate(myJSONobject.getString("serverDate"));
				baseData.setBeginDate(myJSONobject.getString("beginDate"));
				baseData.setBeginShowDate(myJSONobject.getString("beginShowDate"));
				baseData.setEndDate(myJSONobject.getString("endDate"));
				baseData.setPlayerCountType(myJSONobject.getInt("playerCountType"));
				baseData.setPkTypeName(myJSONobject.getString("pkTypeName"));
				baseData.setPlayerType(myJSONobject.getInt("playerType"));
				baseData.setPkType(myJSONobject.getInt("pkType"));
				baseData.setCalcType(myJSONobject.getInt("calcType"));
				baseData.setMaxSubmitAmount(myJSONobject.getInt("maxSubmitAmount"));
				baseData.setMinSubmitAmount(myJSONobject.getInt("minSubmitAmount"));
				baseData.setRewardDesc(myJSONobject.getString("rewardDesc"));
				baseData.setTitle(myJSONobject.getString("title"));
				baseData.setOrgShowFlag(myJSONobject.getBoolean("orgShowFlag"));
				baseData.setIndexName(myJSONobject.getString("indexName"));
				baseData.setPkStatus(myJSONobject.getInt("pkStatus"));
				baseData.setUnit(myJSONobject.getString("unit"));

				// The players array is fetched before the sub-indicators are built, and it is
				// walked only afterwards.
				MyJSONArray playersArray = myJSONobject.getJSONArray("players");

				List<SubIndicatorInfo> subIndicatorInfos = new ArrayList<SubIndicatorInfo>();
				SubIndicatorInfo subIndicatorInfo;
				MyJSONArray submitEntityList = myJSONobject.getJSONArray("submitEntityList");
				for (int i = 0; i < submitEntityList.length(); i++) {
					MyJSONObject jsonObject = submitEntityList.getJSONObject(i);
					subIndicatorInfo = new SubIndicatorInfo();
					subIndicatorInfo.setIndexType(jsonObject.getString("indexType"));
					subIndicatorInfo.setName(jsonObject.getString("name"));
					subIndicatorInfo.setMinSubmitAmount(new BigDecimal(jsonObject.getLong("minSubmitAmount")));
					subIndicatorInfo.setMaxSubmitAmount(new BigDecimal(jsonObject.getLong("maxSubmitAmount")));
					subIndicatorInfos.add(subIndicatorInfo);
				}
				baseData.setSubmitEntityList(subIndicatorInfos);

				for (int j = 0; j < playersArray.length(); j++) {
					MyJSONObject object = playersArray.getJSONObject(j);
					termInfo = new CreateDefaultTermInfo();
					termInfo.setPlayerShowName(object.getString("playerShowName"));
					termInfo.setHiddenTargetValue(object.getString("hiddenTargetValue"));
					termInfo.setIsLiked(object.getString("isLiked"));
					termInfo.setDeleteFlag(object.getBoolean("deleteFlag"));
					termInfo.setId(object.getString("id"));
					termInfo.setRank(object.getInt("rank"));
					termInfo.setRankLast(object.getInt("rankLast"));
					termInfo.setShowOrder(object.getInt("showOrder"));
					termInfo.setSumAmount(object.getDouble("sumAmount"));
					termInfo.setLikeCount(object.getInt("likeCount"));
					termInfo.setPkId(object.getString("pkId"));
					termInfo.setDefaultPlayerId(object.getString("defaultPlayerId"));
					termInfo.setPlayerName(object.getString("playerName"));
					termInfo.setPlayerImg(object.getString("playerImg"));
					termInfo.setTargetPercent(object.getString("targetPercent"));
					termInfo.setTargetAmount(object.getLong("targetAmount"));
					List<MemberInfo> memberInfos = new ArrayList<MemberInfo>();
					MyJSONArray membersArray = object.getJSONArray("members");

					// Each member row maps "pkPlayerId" to the player id and "show_order" (with an
					// underscore) to the display order. The keys differ from the
					// memberId/memberType naming used for the other fields.
					for (int k = 0; k < membersArray.length(); k++) {
						MemberInfo memberInfo = new MemberInfo();
						MyJSONObject professionalJSONObject = membersArray.getJSONObject(k);
						memberInfo.setMemberId(professionalJSONObject.getString("memberId"));
						memberInfo.setMemberType(professionalJSONObject.getString("memberType"));
						memberInfo.setMemberName(professionalJSONObject.getString("memberName"));
						memberInfo.setId(professionalJSONObject.getString("id"));
						memberInfo.setPlayerId(professionalJSONObject.getString("pkPlayerId"));
						memberInfo.setShowOrder(professionalJSONObject.getString("show_order"));
						memberInfos.add(memberInfo);
					}
					// The member list is set even when empty, so each returned player has a
					// non-null member list.
					termInfo.setMembers(memberInfos);
					createDefaultTermInfos.add(termInfo);
				}
				baseData.setPlayers(createDefaultTermInfos);
				return baseData;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 查询聊天详述
	 * 
	 * @param detailId
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	public static PkInteractivData queryChatDetails(String detailId, String pageIndex, String pageSize) {
		List<NameValuePair> paramsList = setParams(null);
		paramsList.add(new NameValuePair("json", detailId));
		paramsList.add(new NameValuePair("pageIndex", "" + pageIndex));
		paramsList.add(new NameValuePair("pageSize", "" + pageSize));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.CHATDETAILS, paramsList);
		try {
			JSonDecode jSonDecode = new JSonDecode(retSrc);
			if (jSonDecode.isSuccess()) {
				PkInteractivData interactivData = new PkInteractivData();
				MyJSONObject myJSONObject = jSonDecode.getObject();
				interactivData.setAmount(myJSONObject.getDouble("amount"));
				interactivData.setAppId(myJSONObject.getString("appId"));
				List<ChatsListBean> listBeens = new ArrayList<ChatsListBean>();
				MyJSONArray myJSONArray = myJSONObject.getJSONArray("chatsList");
				// The chats are mapped before the post's own fields, so a missing key in any chat
				// drops the whole result to null.
				for (int i = 0; i < myJSONArray.length(); i++) {
					ChatsListBean listBean = new ChatsListBean();
					MyJSONObject jsonObject = myJSONArray.getJSONObject(i);
					listBean.setChatMessage(jsonObject.getString("chatMessage"));
					listBean.setChaterHeadImg(jsonObject.getString("chaterHeadImg"));
					listBean.setChaterId(jsonObject.getInt("chaterId"));
					listBean.setChaterName(jsonObject.getString("chaterName"));
					listBean.setDeleteFlag(jsonObject.getBoolean("deleteFlag"));
					listBean.setDetailId(jsonObject.getString("detailId"));
					listBean.setId(jsonObject.getString("id"));
					listBean.setPkId(jsonObject.getString("pkId"));
					listBean.setPlayerId(jsonObject.getInt("playerId"));
					listBean.setCreateTime(jsonObject.getString("createTime"));
					listBeens.add(listBean);
				}
				interactivData.setChatsList(listBeens);
				interactivData.setCreateTime(myJSONObject.getString("createTime"));
				interactivData.setHeadPic(myJSONObject.getString("headPic"));
				interactivData.setProviderName(myJSONObject.getString("providerName"));
				interactivData.setReceiptNO(myJSONObject.getString("receiptNO"));

				interactivData.setMessage(myJSONObject.getString("message"));
				interactivData.setImgs(myJSONObject.getString("imgs"));
				interactivData.setProviderShopName(myJSONObject.getString("providerShopName"));
				return interactivData;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds the base parameter list that most requests start from: the access token of the user
	 * held by UserManager, then the fixed ratel_return_value_formatter field. After those come the
	 * map entries, if any. A null or empty map yields just those two entries, and callers append
	 * their own. A new list is made on each call, so appending never affects another request.
	 */
	private static List<NameValuePair> setParams(Map<String, Object> mapParams) {
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		// UserManager.getUser() must return a user here. The token is read at call time, so a
		// request always carries the token current when it was built.
		paramsList.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		paramsList.add(new NameValuePair("ratel_return_value_formatter", "shopguide"));
		if (mapParams != null && mapParams.size() > 0) {
			for (Map.Entry<String, Object> nameValue : mapParams.entrySet()) {
				try {
					// String.valueOf turns a null map value into the text "null". The order of the
					// extra parameters follows the map's own iteration order.
					paramsList.add(new NameValuePair(nameValue.getKey(), String.valueOf(nameValue.getValue())));
				} catch (Exception e) {
					// An entry that throws is logged with its key and skipped, and the remaining
					// entries are still added.
					Log.i("wucong", nameValue.getKey() + e.toString());
				}
			}
		}
		return paramsList;
	}

	/**
	 * 删除pk
	 * 
	 * @param pkId
	 */
	public static boolean deleteRanking(String pkId) {
		List<NameValuePair> paramsList = setParams(null);
		paramsList.add(new NameValuePair("json", pkId));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.DELETEPKRANKING, paramsList);
		try {
			JSonDecode jSonDecode = new JSonDecode(retSrc);
			if (jSonDecode.isSuccess()) {
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 获取我上传的数据
	 * 
	 * @param ranking
	 * @param pageIndex
	 * @param pageSize
	 * @param b
	 * @return
	 */

	public static List<MyUploadDataInfo> getMeUploadResult(String ranking, String pageIndex, String pageSize,
			boolean b) {
		List<NameValuePair> paramsList = setParams(null);
		paramsList.add(new NameValuePair("pkId", ranking));
		paramsList.add(new NameValuePair("pageIndex", "" + pageIndex));
		paramsList.add(new NameValuePair("pageSize", "" + pageSize));
		paramsList.add(new NameValuePair("dataType", "1"));
		paramsList.add(new NameValuePair("isOnlyShowMyself", "" + b));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.LISTSOFINTERACTIVE, paramsList);
		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				MyJSONObject jsonObject = decode.getObject();
				MyJSONArray allJSON = jsonObject.getJSONArray("data");
				List<MyUploadDataInfo> interactiveInfos = new ArrayList<MyUploadDataInfo>();
				MyUploadDataInfo interactiveInfo = null;
				for (int i = 0; i < allJSON.length(); i++) {
					interactiveInfo = new MyUploadDataInfo();
					MyJSONObject myJSONobject = allJSON.getJSONObject(i);
					interactiveInfo.setAmount(myJSONobject.getDouble("amount"));
					interactiveInfo.setHeadPic(myJSONobject.getString("headPic"));
					interactiveInfo.setGoodNum(myJSONobject.getLong("goodNum"));
					interactiveInfo.setPicNum(myJSONobject.getLong("picNum"));
					interactiveInfo.setId(myJSONobject.getString("id"));
					interactiveInfo.setImgs(myJSONobject.getString("imgs"));
					interactiveInfo.setIsLiked(myJSONobject.getString("isLiked"));
					interactiveInfo.setMemberId(myJSONobject.getString("memberId"));
					interactiveInfo.setPkId(myJSONobject.getString("pkId"));
					interactiveInfo.setPkType(myJSONobject.getInt("pkType"));
					interactiveInfo.setPlayerId(myJSONobject.getString("playerId"));

					interactiveInfo.setGoodNum(myJSONobject.getLong("goodNum"));
					interactiveInfo.setPicNum(myJSONobject.getLong("picNum"));

					// Provider and shop ids are read as ints here, while the provider id is kept
					// as a string in getRankingInteractive.
					interactiveInfo.setProviderId(myJSONobject.getInt("providerId"));
					interactiveInfo.setProviderName(myJSONobject.getString("providerName"));
					interactiveInfo.setProviderShopName(myJSONobject.getString("providerShopName"));
					interactiveInfo.setProviderShopId(myJSONobject.getInt("providerShopId"));

					interactiveInfo.setReceiptNO(myJSONobject.getString("receiptNO"));
					interactiveInfo.setUpdateTime(myJSONobject.getString("updateTime"));
					interactiveInfo.setUpdateUser(myJSONobject.getInt("updateUser"));

					interactiveInfos.add(interactiveInfo);
				}
				return interactiveInfos;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 删除自己上传成功的数据
	 * 
	 * @param receiptNO
	 * @return
	 */
	public static boolean deleteOwnSelfUpload(String receiptNO) {
		List<NameValuePair> paramsList = setParams(null);
		paramsList.add(new NameValuePair("json", receiptNO));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.DELETEOWNSELFUPLOAD, paramsList);
		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				MyJSONObject myJSONobject = decode.getObject();
				return myJSONobject.getBoolean("deleteFlag");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * 查询pk期列表
	 * 
	 * @param paragePIndex
	 * @param pageSizeIndex
	 * @param pKTypeTag
	 * @param searchContent
	 * @return
	 */
	public static List<CreateDefaultTermInfo> getAllTerm(String paragePIndex, String pageSizeIndex, String pKTypeTag,
			String searchContent) {
		List<NameValuePair> paramsList = setParams(null);
		paramsList.add(new NameValuePair("pageIndex", paragePIndex));
		paramsList.add(new NameValuePair("pageSize", pageSizeIndex));
		paramsList.add(new NameValuePair("playerType", pKTypeTag));
		paramsList.add(new NameValuePair("playerName", searchContent));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.GETALLTERMLIST, paramsList);
		try {
			JSonDecode jSonDecode = new JSonDecode(retSrc);
			if (jSonDecode.isSuccess()) {
				List<CreateDefaultTermInfo> termInfos = new ArrayList<CreateDefaultTermInfo>();
				MyJSONObject jsonObject = jSonDecode.getObject();
				MyJSONArray jsonArray = jsonObject.getJSONArray("data");
				CreateDefaultTermInfo termInfo;
				for (int i = 0; i < jsonArray.length(); i++) {
					termInfo = new CreateDefaultTermInfo();
					MyJSONObject myJSONObject = jsonArray.getJSONObject(i);
					termInfo.setAppId(myJSONObject.getString("appId"));
					termInfo.setComment(myJSONObject.getString("comment"));
					termInfo.setCreateUser(myJSONObject.getInt("createUser"));
					termInfo.setCreateTime(myJSONObject.getString("createTime"));
					termInfo.setDeleteFlag(myJSONObject.getBoolean("deleteFlag"));
					termInfo.setId(myJSONObject.getString("id"));
					// The term's own id doubles as its default player id, so both fields hold the
					// same value for entries from this list.
					termInfo.setDefaultPlayerId(myJSONObject.getString("id"));
					termInfo.setMemberCount(myJSONObject.getInt("memberCount"));
					termInfo.setMemberSelectCount(myJSONObject.getInt("memberSelectCount"));
					termInfo.setPlayerName(myJSONObject.getString("playerName"));
					termInfo.setPlayerType(myJSONObject.getInt("playerType"));
					termInfo.setPlayerImg(myJSONObject.getString("playerImg"));
					termInfos.add(termInfo);
				}
				return termInfos;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 删除默认期
	 * 
	 * @param termId
	 * @return
	 */
	public static CreateDefaultTermInfo deleteDefaultTerm(String termId) {
		List<NameValuePair> paramsList = setParams(null);
		paramsList.add(new NameValuePair("json", termId));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.DELETEDEFAULTTERM, paramsList);

		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				MyJSONObject jsonObject = decode.getObject();
				CreateDefaultTermInfo termInfo = new CreateDefaultTermInfo();
				termInfo.setAppId(jsonObject.getString("appId"));
				termInfo.setComment(jsonObject.getString("comment"));
				termInfo.setCreateUser(jsonObject.getInt("createUser"));
				termInfo.setCreateTime(jsonObject.getString("createTime"));
				termInfo.setDeleteFlag(jsonObject.getBoolean("deleteFlag"));
				termInfo.setId(jsonObject.getString("id"));
				termInfo.setMemberCount(jsonObject.getInt("memberCount"));
				termInfo.setMemberSelectCount(jsonObject.getInt("memberSelectCount"));
				termInfo.setPlayerName(jsonObject.getString("playerName"));
				termInfo.setPlayerType(jsonObject.getInt("playerType"));
				return termInfo;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 保存默认期
	 * 
	 * @param termJson
	 * @return
	 */
	public static CreateDefaultTermInfo saveDefaultTerm(String termJson) {
		List<NameValuePair> paramsList = setParams(null);
		paramsList.add(new NameValuePair("json", termJson));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.SAVEDEFAULTTERM, paramsList);
		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				MyJSONObject jsonObject = decode.getObject();
				CreateDefaultTermInfo termInfo = new CreateDefaultTermInfo();
				termInfo.setAppId(jsonObject.getString("appId"));
				termInfo.setComment(jsonObject.getString("comment"));
				termInfo.setCreateUser(jsonObject.getInt("createUser"));
				termInfo.setCreateTime(jsonObject.getString("createTime"));
				termInfo.setDeleteFlag(jsonObject.getBoolean("deleteFlag"));
				termInfo.setId(jsonObject.getString("id"));
				termInfo.setMemberCount(jsonObject.getInt("memberCount"));
				termInfo.setMemberSelectCount(jsonObject.getInt("memberSelectCount"));
				termInfo.setPlayerName(jsonObject.getString("playerName"));
				termInfo.setPlayerType(jsonObject.getInt("playerType"));
				MyJSONArray jsonArray = jsonObject.getJSONArray("members");
				List<MemberInfo> memberInfos = new ArrayList<MemberInfo>();
				for (int i = 0; i < jsonArray.length(); i++) {
					// The jsonObject variable is reused for each member, and it no longer points
					// at the term after this line. Any new term field has to be read before this
					// loop.
					jsonObject = jsonArray.getJSONObject(i);
					MemberInfo memberInfo = new MemberInfo();
					memberInfo.setMemberName(jsonObject.getString("name"));
					memberInfo.setMemberId(jsonObject.getString("orgId"));
					memberInfo.setMemberPath(jsonObject.getString("path"));
					memberInfo.setMemberType(jsonObject.getString("type"));
					memberInfo.setMemberTypeReal(memberInfo.getMemberType());
					// Members come back unselected, matching the picker's starting state.
					memberInfo.setCheck(false);
					memberInfos.add(memberInfo);
				}
				termInfo.setMembers(memberInfos);
				return termInfo;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取pk期详情
	 * 
	 * @param playId
	 * @return
	 */
	public static Void getTermDetails(String playId) {
		List<NameValuePair> paramsList = setParams(null);
		paramsList.add(new NameValuePair("json", playId));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.GETTERMDETAIL, paramsList);

		try {
			new JSonDecode(retSrc).isSuccess();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads the area shops as unselected MemberInfo items from the "list" array. No parameters
	 * beyond the base ones are sent.
	 */
	public static List<MemberInfo> getAreaShop() {
		List<NameValuePair> paramsList = setParams(null);
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.GETALLAREASHOP, paramsList);
		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				List<MemberInfo> memberInfos = new ArrayList<MemberInfo>();
				MyJSONObject jsonObject = decode.getObject();
				MyJSONArray jsonArray = jsonObject.getJSONArray("list");
				MyJSONObject jsb;
				for (int i = 0; i < jsonArray.length(); i++) {
					MemberInfo memberInfo = new MemberInfo();
					jsb = jsonArray.getJSONObject(i);
					memberInfo.setMemberName(jsb.getString("name"));
					memberInfo.setMemberType(jsb.getString("orgType"));
					// The real type is fixed to "5" for every shop, while the visible member type
					// keeps the server's "orgType".
					memberInfo.setMemberTypeReal("5");
					memberInfo.setMemberId(jsb.getString("sysOrgId"));
					memberInfo.setMemberPath(jsb.getString("path"));
					memberInfo.setCheck(false);
					memberInfos.add(memberInfo);

				}
				return memberInfos;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 提交点赞数据
	 * 
	 * @param json
	 * 
	 * @return
	 */
	public static boolean submitShowLikedata(String json) {

		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		paramsList.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		paramsList.add(new NameValuePair("ratel_return_value_formatter", "shopguide"));
		paramsList.add(new NameValuePair("json", json));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.SUBMITPKTERMIKEDATA, paramsList);
		try {
			JSonDecode jSonDecode = new JSonDecode(retSrc);
			if (jSonDecode.isSuccess()) {
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @param json
	 * @return
	 */
	public static boolean submitLikedata(String json) {
		List<NameValuePair> paramsList = setParams(null);
		paramsList.add(new NameValuePair("json", json));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.SUBMITPKINTERACCLIKEDATA, paramsList);
		try {
			JSonDecode jSonDecode = new JSonDecode(retSrc);
			if (jSonDecode.isSuccess()) {
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 提交数据互动
	 * 
	 * @param mapParams
	 */
	public static boolean submitRankingData(Map<String, Object> mapParams) {
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.SUMBMTRANKINGINTERACTIVE, setParams(mapParams));
		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 保存数据
	 * 
	 * @param context
	 * @param mapParams
	 * @return
	 */
	public static boolean submitRankingData1(final BaseActivity context, Map<String, Object> mapParams) {
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.SUMBMTRANKINGINTERACTIVE1, setParams(mapParams));
		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				return true;
			} else {
				// Declared final so the Runnable can read "msg" from the already parsed object on
				// the UI thread.
				final JSONObject jsonObject = new JSONObject(retSrc);
				if (jsonObject.has("msg")) {

					context.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								ToastUtil.toast(context, jsonObject.getString("msg"));
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});

				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Submits step amount data with the same failure handling as submitRankingData1: a toast of
	 * "msg" on failure, then false.
	 */
	public static boolean submitRankingDataStep(final BaseActivity context, Map<String, Object> mapParams) {
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.SUBMITSTEPAMOUNTDATA, setParams(mapParams));
		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				return true;
			} else {
				final JSONObject jsonObject = new JSONObject(retSrc);
				if (jsonObject.has("msg")) {

					context.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								ToastUtil.toast(context, jsonObject.getString("msg"));
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * 提交聊天内容
	 * 
	 * @param pkId
	 * @param playId
	 * @param detailId
	 * @param message
	 * @param type
	 * @param receiptNo
	 * @return
	 */
	public static boolean submitChat(String pkId,String playId,String detailId,
			String message,String type,String receiptNo){
		
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		paramsList.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		paramsList.add(new NameValuePair("ratel_return_value_formatter", "shopguide"));
		PKSubmitChar pksc = new PKSubmitChar();
		pksc.setPkId(pkId);
		pksc.setPlayerId(playId);
		pksc.setId(detailId);
		pksc.setMessage(message);
		pksc.setAppId(type);
		
		// A new Gson instance is made per call. Its default settings decide the field names, which
		// come from PKSubmitChar's fields.
		String json = new Gson() .toJson(pksc);
		paramsList.add(new NameValuePair("json", json));
		
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.SUBMITCHAT, paramsList);
		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
		
	}

	/**
	 * 获取pk基本信息
	 * 
	 * @param pkId
	 * @param requireRank
	 */
	public static Void getPkinfo(String pkId,String requireRank) {
		List<NameValuePair> paramsList = setParams(null);
		paramsList.add(new NameValuePair("pkId", pkId));
		// requireMyPlayerRankInfo_boolean_是否需要请求我的参赛队列信息
		paramsList.add(new NameValuePair("requireMyPlayerRankInfo",requireRank));
		HttpPostUtile.GetResult(MyConst.URI.PkAbout.GETPKBASEINFO, paramsList);
		return null;
	}

	/**
	 * Loads one page of the caller's uploads that were deleted, each with its deletion comment.
	 * The amount, goods count, picture count and shop id are read as longs.
	 */
	public static List<HistoryDeleteInfo> getHistoryDeleteData(String pkId, int pageIndex, int pageSize) {
		List<NameValuePair> paramsList = setParams(null);
		paramsList.add(new NameValuePair("pkId", pkId));
		paramsList.add(new NameValuePair("pageIndex", pageIndex + ""));
		paramsList.add(new NameValuePair("pageSize", pageSize + ""));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.GETHISTORYDELETEMEUPALOD, paramsList);
		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				List<HistoryDeleteInfo> deleteInfos = new ArrayList<HistoryDeleteInfo>();
				MyJSONObject jsonObject = decode.getObject();
				MyJSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					HistoryDeleteInfo historyDeleteInfo = new HistoryDeleteInfo();
					// The outer jsonObject variable is reused for each row, since the page
					// container is not needed after its "data" array is taken.
					jsonObject = jsonArray.getJSONObject(i);
					historyDeleteInfo.setPkId(jsonObject.getString("pkId"));
					historyDeleteInfo.setMemberId(jsonObject.getString("memberId"));
					historyDeleteInfo.setProviderId(jsonObject.getString("providerId"));
					historyDeleteInfo.setProviderName(jsonObject.getString("providerName"));
					historyDeleteInfo.setProviderLoginName(jsonObject.getString("providerLoginName"));
					historyDeleteInfo.setHeadPic(jsonObject.getString("headPic"));
					historyDeleteInfo.setShowOrder(jsonObject.getString("showOrder"));
					historyDeleteInfo.setGoodNum(jsonObject.getLong("goodNum"));
					historyDeleteInfo.setPicNum(jsonObject.getLong("picNum"));
					historyDeleteInfo.setProviderShopId(jsonObject.getLong("providerShopId"));
					historyDeleteInfo.setProviderShopName(jsonObject.getString("providerShopName"));
					historyDeleteInfo.setReceiptNO(jsonObject.getString("receiptNO"));
					historyDeleteInfo.setAmount(jsonObject.getLong("amount"));
					historyDeleteInfo.setImgs(jsonObject.getString("imgs"));
					historyDeleteInfo.setMessage(jsonObject.getString("message"));
					historyDeleteInfo.setIsLiked(jsonObject.getString("isLiked"));
					historyDeleteInfo.setPkType(jsonObject.getInt("pkType"));
					historyDeleteInfo.setPkTypeName(jsonObject.getString("pkTypeName"));
					historyDeleteInfo.setDeleteComment(jsonObject.getString("deleteComment"));
					historyDeleteInfo.setUpdateTime(jsonObject.getString("updateTime"));
					deleteInfos.add(historyDeleteInfo);
				}
				return deleteInfos;
			} 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns the count of deleted-upload reminders for a PK, read from the top-level "dataObject"
	 * of the raw reply rather than through decode.getObject. It returns null on failure, so
	 * callers must check before unboxing.
	 */
	public static Integer getmeUploadDeleteRemindNum(String pkId) {
		List<NameValuePair> paramsList = setParams(null);
		paramsList.add(new NameValuePair("pkId", pkId));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.GETREMINDOFMEUPLOADDELETE, paramsList);
		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				MyJSONObject jsonObject = new MyJSONObject(retSrc);
				return jsonObject.getInt("dataObject");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Tells the server that the deleted-upload reminders for a PK have been seen. It ignores the
	 * reply and always returns null.
	 */
	public static Void meUploadIsAlreadyReady(String pkId) {
		List<NameValuePair> paramsList = setParams(null);
		paramsList.add(new NameValuePair("pkId", pkId));
		HttpPostUtile.GetResult(MyConst.URI.PkAbout.GETHISTORYMEUPLOADISTOZERO, paramsList);
		return null;
	}

	/**
	 * Loads the teams (players) of a PK with their members. The reply's top-level value is an
	 * array, read through decode.getArray.
	 */
	public static List<DefaultPlayerInfo> getPlayerData(String pkId) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("pkId", pkId));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.NEWGETPLAYERINFO, params);
		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				List<DefaultPlayerInfo> infos = new ArrayList<DefaultPlayerInfo>();
				DefaultPlayerInfo info;
				MyJSONArray jsonArray = decode.getArray();
				for (int i = 0; i < jsonArray.length(); i++) {
					info = new DefaultPlayerInfo();
					MyJSONObject jsonObject = jsonArray.getJSONObject(i);
					info.setDefaultPlayerId(jsonObject.getString("defaultPlayerId"));
					info.setId(jsonObject.getString("id"));
					info.setPlayerImg(jsonObject.getString("playerImg"));
					info.setPlayerName(jsonObject.getString("playerName"));
					info.setPlayerShowName(jsonObject.getString("playerShowName"));
					
					info.setTargetAmount(jsonObject.getLong("targetAmount"));
					List<MemberInfo> memberInfos = new ArrayList<MemberInfo>();
					MyJSONArray jsonArrayM = jsonObject.getJSONArray("members");
					for (int j = 0; j < jsonArrayM.length(); j++) {
						MyJSONObject memJsonObject = jsonArrayM.getJSONObject(j);
						MemberInfo memberInfo = new MemberInfo();
						memberInfo.setMemberName(memJsonObject.getString("memberName"));
						memberInfo.setMemberId(memJsonObject.getString("memberId"));
						memberInfo.setMemberPath(memJsonObject.getString("memberPath"));
						memberInfo.setMemberType(memJsonObject.getString("memberType"));
						memberInfo.setId(memJsonObject.getString("id"));
						// Members here start selected (true), unlike the pickers above, because
						// they are the team's current members.
						memberInfo.setCheck(true);
						memberInfos.add(memberInfo);
					}
					info.setMembers(memberInfos);
					infos.add(info);
				}
				return infos;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads the one-on-one multi-goal data for a date type and lets Gson build the list from the
	 * top-level array. The fields of MangGoals1v1Info must match the JSON keys, because Gson binds
	 * by field name.
	 */
	public static List<MangGoals1v1Info> request1v1MangGoals(String pkId, int type) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("pkId", pkId));
		params.add(new NameValuePair("dateType", type + ""));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.PkAbout.REQUEST1V1MANYGOALSDATA, params);
		try {
			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				MyJSONArray jsonArray = decode.getArray();
				Gson gson = new Gson();
				// The empty anonymous subclass keeps the generic argument at runtime, so Gson
				// builds MangGoals1v1Info objects rather than plain maps.
				Type listType = new TypeToken<ArrayList<MangGoals1v1Info>>() {
				}.getType();
				return gson.fromJson(jsonArray.toString(), listType);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads the goal titles of a multi-goal ranking, deserialized by Gson from the top-level
	 * array. The result is null on failure.
	 */
	public static List<RankingMangGoalsTitle> requestRankingManyGoals(String pkId) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("pkId", pkId));
		String resutl = HttpPostUtile.GetResult(MyConst.URI.PkAbout.QUERYRANKINGMANYGOALS, params);
		try {
			JSonDecode decode = new JSonDecode(resutl);
			if (decode.isSuccess()) {
				Gson gson = new Gson();
				Type listType = new TypeToken<ArrayList<RankingMangGoalsTitle>>() {
				}.getType();
				return gson.fromJson(decode.getArray().toString(), listType);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads a page of self-challenge tasks. The page goes out as "pageNum" (not pageIndex), the
	 * page size is fixed at 10, and type is sent as "partType". Gson maps the object's "data"
	 * array.
	 */
	public static ArrayList<PkOneSelfChallengeTaskInfo> getOneSelfChallengeTask(String pkId, int pageIndex, int type) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("pkId", pkId));
		params.add(new NameValuePair("pageNum", pageIndex + ""));
		params.add(new NameValuePair("pageSize", 10 + ""));
		params.add(new NameValuePair("partType", type + ""));
		String resutl = HttpPostUtile.GetResult(MyConst.URI.PkAbout.QUERYPKONESELFCHALLENGETASK, params);
		try {
			JSonDecode decode = new JSonDecode(resutl);
			if (decode.isSuccess()) {
				Type listType = new TypeToken<ArrayList<PkOneSelfChallengeTaskInfo>>() {
				}.getType();
				Gson gson = new Gson();
				return gson.fromJson(decode.getObject().getJSONArray("data").toString(), listType);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Claims the reward for a self-challenge task and returns the server's "message" text for
	 * display. It returns null on failure or when the key is missing.
	 */
	public static String oneselfReceiveReward(String taskId) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("id", taskId));
		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.RECEIVEONESELFCHALLENGEREWARD, params);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				return decode.getObject().getString("message");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads the shop performance rows for a PK page with a fixed size of 10. The arguments map to
	 * differently named parameters: defaultPlayerId goes out as playerId, playerId as indexId, and
	 * orgNeo as orgId. The whole success object is bound by Gson to PKOwnShopPerformanceInfo.
	 */
	public static PKOwnShopPerformanceInfo getOwnShopPerformance(String indexType, String dateType, String pkId,
			String pageIndex, String defaultPlayerId, String orgNeo, String playerId) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("indexType", indexType));
		params.add(new NameValuePair("dateType", dateType));
		params.add(new NameValuePair("pageIndex", pageIndex));
		params.add(new NameValuePair("pageSize", "10"));
		params.add(new NameValuePair("pkId", pkId));
		params.add(new NameValuePair("orgId", orgNeo));
		params.add(new NameValuePair("playerId", defaultPlayerId));
		params.add(new NameValuePair("indexId", playerId));
		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.QUERTOWNSHOPPERFORMANCE, params);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				Gson gson = new Gson();
				return gson.fromJson(decode.getObject().toString(), PKOwnShopPerformanceInfo.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Saves a challenge task. The defaultPlayerId argument is sent under the "pkId" key with the
	 * task JSON. The reply is only checked and the result is always null.
	 */
	public static Void saveOwnPkChallengeTask(String defaultPlayerId, String jsonData) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("pkId", defaultPlayerId));
		params.add(new NameValuePair("json", jsonData));
		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.SAVEOWNCHALLENGETASK, params);
		try {
			new JSonDecode(result).isSuccess();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads a page of the user's own terms. The list sits two levels down, in "data" then "data",
	 * inside the success object.
	 */
	public static List<PkOwnTermListBean> getOwnTermList(int page, int rows) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("pageIndex", page + ""));
		params.add(new NameValuePair("pageSize", rows + ""));
		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.QUERYOWNTERMLIST, params);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				Gson gson = new Gson();
				Type types = new TypeToken<ArrayList<PkOwnTermListBean>>() {
				}.getType();
				return gson.fromJson(decode.getObject().getJSONObject("data").getJSONArray("data").toString(), types);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads the PKs a term has joined. This endpoint pages with "page"/"rows" instead of
	 * pageIndex/pageSize, and the PK type goes out as "type".
	 */
	public static List<PkBaseDataAboutOwnTerm> getownTermPkListData(String defaultPlayerId, String pkType, int page,
			int rows) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("page", page + ""));
		params.add(new NameValuePair("rows", rows + ""));
		params.add(new NameValuePair("defaultPlayerId", defaultPlayerId + ""));
		params.add(new NameValuePair("type", pkType + ""));
		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.QUERYOWNTERMJOINPKLIST, params);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				Gson gson = new Gson();
				Type types = new TypeToken<ArrayList<PkBaseDataAboutOwnTerm>>() {
				}.getType();
				return gson.fromJson(decode.getObject().getJSONObject("data").getJSONArray("data").toString(), types);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads a term's performance details, deserialized by Gson from the single "data" object of
	 * the reply.
	 */
	public static OwnTermDetailsBean getDefaultTermPerformance(String defaultPlayerId) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("defaultPlayerId", defaultPlayerId + ""));
		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.GETMYTERMTERMPERFORMACEDETAILS, params);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				Gson gson = new Gson();
				return gson.fromJson(decode.getObject().getJSONObject("data").toString(), OwnTermDetailsBean.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Searches a term's shop members by name, paging with "page"/"rows". A null name goes out as
	 * the text "null" because of the concatenation.
	 */
	public static List<OwnShopMemberBean> queryOwnTermShopMember(String name, String defaultPlayerId, String page,
			String rows) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("name", name + ""));
		params.add(new NameValuePair("defaultPlayerId", defaultPlayerId + ""));
		params.add(new NameValuePair("page", page + ""));
		params.add(new NameValuePair("rows", rows + ""));
		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.QUERYOWNTERMSHOPMEMBER, params);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				Gson gson = new Gson();
				Type types = new TypeToken<ArrayList<OwnShopMemberBean>>() {
				}.getType();
				return gson.fromJson(decode.getObject().getJSONObject("data").getJSONArray("data").toString(), types);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Lists the members of the given shops. Success is judged by code 200 rather than isSuccess,
	 * and the list is read from the reply's own "value" array through getCustomArray.
	 */
	public static List<OwnTermMemberBean> queryOwnTermMemberList(String shopIds, int page, int rows) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("shopIds", shopIds + ""));
		params.add(new NameValuePair("page", page + ""));
		params.add(new NameValuePair("rows", rows + ""));
		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.QUERYOWNTERMMEMBERLIST, params);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.getCode() == 200) {
				Gson gson = new Gson();
				Type types = new TypeToken<ArrayList<OwnTermMemberBean>>() {
				}.getType();
				return gson.fromJson(decode.getCustomArray("value").toString(), types);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads a term's report rows for a PK. The third argument is sent as "indexType" and the
	 * player id as "playerId".
	 */
	public static List<PkMyTermReportInfo> queryReportDetails(String pkId, String defaultPlayerId, String orgId) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("pkId", pkId + ""));
		params.add(new NameValuePair("playerId", defaultPlayerId + ""));
		params.add(new NameValuePair("indexType", orgId + ""));
		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.QUERYMYTERMREPORTDATA, params);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				Gson gson = new Gson();
				Type types = new TypeToken<ArrayList<PkMyTermReportInfo>>() {
				}.getType();
				return gson.fromJson(decode.getObject().getJSONArray("data").toString(), types);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Lists the challenge tasks for the given id, sent under the "pkId" key. The list is the
	 * reply's top-level array.
	 */
	public static ArrayList<OwnChallengeTaskBean> getOwnChallengeTaskList(String defaultPlayerId) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("pkId", defaultPlayerId + ""));
		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.GETOWNCHALLENGETAASKLIST, params);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				Gson gson = new Gson();
				Type types = new TypeToken<ArrayList<OwnChallengeTaskBean>>() {
				}.getType();
				return gson.fromJson(decode.getArray().toString(), types);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads the user's honor and gold for a PK by giving the decoded data straight to Gson. The
	 * result is null on failure.
	 */
	public static PKHonorAndGoldInfo getUserHonorAndGold(String pkId) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("pkId", pkId + ""));
		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.GETUSERHONORANDGOLD, params);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				return new Gson().fromJson(decode.getData(), PKHonorAndGoldInfo.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads the term's honor info for a PK, bound by Gson from the decoded data the same way as
	 * getUserHonorAndGold.
	 */
	public static PKTermHonorInfo getTermHonor(String pkId) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("pkId", pkId + ""));
		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.GETTERMHONNOR, params);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				return new Gson().fromJson(decode.getData(), PKTermHonorInfo.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads a page of the PK's reward list, read from the "data" array of the success object.
	 */
	public static List<PKRewardListInfo> getPkRewardList(String pkId, String page, String rows) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("pkId", pkId + ""));
		params.add(new NameValuePair("pageIndex", page + ""));
		params.add(new NameValuePair("pageSize", rows + ""));
		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.GETPKHORONLIST, params);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				Gson gson = new Gson();
				Type types = new TypeToken<ArrayList<PKRewardListInfo>>() {
				}.getType();
				return gson.fromJson(decode.getObject().getJSONArray("data").toString(), types);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Claims a PK reward, with the desc argument sent as "prizeId". It returns null on every path,
	 * so assigning the result to a primitive boolean would throw a NullPointerException on
	 * unboxing.
	 */
	public static Boolean getHoronReward(String pkId, String desc) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("pkId", pkId + ""));
		params.add(new NameValuePair("prizeId", desc + ""));
		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.GETHORONREWARD, params);
		try {
			new JSonDecode(result).isSuccess();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// queryChallengeList
	public static List<PkSingleTargetChallengeInfo> querySingleChallengeList(String pagerIndex, String pagerErowSize,
			String pkType) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("status", pagerIndex + ""));
		params.add(new NameValuePair("pageIndex", pagerErowSize + ""));
		params.add(new NameValuePair("pageSize", pkType + ""));

		String result = HttpPostUtile.GetResultForGet(MyConst.URI.PkAbout.QUERYCHALLENGELIST, params);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				return TextUtil.GsonFormatToList(new TypeToken<ArrayList<PkSingleTargetChallengeInfo>>() {
				}, decode.getObject().getJSONObject("data").getJSONArray("data").toString());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads a challenge's prize detail by binding the whole raw reply, not just its data part, to
	 * PkSingleDetailResponse. It then unwraps dataObject and its data.
	 */
	public static PkSingleDetailBean ChallengePrizeDetail(String pkId) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("pkId", pkId + ""));
		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.CHALLENGEPRIZEDETAIL, params);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				PkSingleDetailResponse singleDetailResponse = new Gson().fromJson(result,
						PkSingleDetailResponse.class);
				// Either level may be absent, and both cases return null instead of throwing.
				if (singleDetailResponse != null && singleDetailResponse.getDataObject() != null)
					return singleDetailResponse.getDataObject().getData();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * pk 单挑单人上传 确认
	 * 
	 * @param pkId
	 * @return
	 */
	public static boolean isFirstEnter(String pkId) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("pkId", pkId + ""));
		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.CONFIRMPKINFO, params);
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
	 * Draws a challenge prize of the given type. It returns true only when the server reports
	 * success.
	 */
	public static boolean getPrize(String pkId, String type) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("pkId", pkId + ""));
		params.add(new NameValuePair("type", type));
		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.DRAWCHALLENGEPRIZE, params);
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
	 * Loads the other participant's target for a self-challenge, converting the "data" object with
	 * TextUtil. The result is null on failure or when the key is missing.
	 */
	public static PkOtherTarget getOnselfChallengeOtherTarget(String pkId) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("pkId", pkId + ""));
		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.GETOTHERTARGETDATA, params);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess())
				return TextUtil.GsonFormatToClass(PkOtherTarget.class, decode.getObject().getJSONObject("data")
						.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Lists the shops assigned to a PK, converted by TextUtil from the decoded data.
	 */
	public static List<AssignShopInfo> queryAssignShopInfo(String pkId) {
		List<NameValuePair> params = setParams(null);
		params.add(new NameValuePair("pkId", pkId + ""));

		String result = HttpPostUtile.GetResult(MyConst.URI.PkAbout.QUERYASSIGNSHOPINFO, params);
		try {
			JSonDecode decode = new JSonDecode(result);
			if (decode.isSuccess()) {
				return TextUtil.GsonFormatToList(new TypeToken<ArrayList<AssignShopInfo>>() {
				}, decode.getData());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads the step-card rows for one receipt with a GET request. It sends only the token, pkId
	 * and receiptNo, so there is no formatter field. A 200 code returns the reply's own "data"
	 * array as a list. Any other code toasts "msg" when present and a context was given, and then
	 * returns null. A null context is allowed and simply skips the toast.
	 */
	public static List<PkStepUPloadDataInfo.ReceiptIndexVOListBean> queryStepCardData(final BaseActivity context,
			String receiptNo, String pkId) {

		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		paramsList.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		paramsList.add(new NameValuePair("pkId", pkId));
		paramsList.add(new NameValuePair("receiptNo", receiptNo));
		String retSrc = HttpPostUtile.GetResultForGet(MyConst.URI.PkAbout.QUERYSTEPCARDDATA, paramsList);
		try {
			JSonDecode decode = new JSonDecode(retSrc);
			// The reply is parsed a second time up front so the failure branch can reach "msg". A
			// non-JSON reply throws before the code check and goes to the catch.
			final JSONObject object = new JSONObject(retSrc);
			if (decode.getCode() == 200) {
				return TextUtil.GsonFormatToList(new TypeToken<ArrayList<PkStepUPloadDataInfo.ReceiptIndexVOListBean>>() {
				}, decode.getCustomArray("data").toString());
			} else {
				if (object.has("msg")) {
					if (context != null) {
						context.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									ToastUtil.toast(context, object.getString("msg"));
								} catch (JSONException e1) {
									e1.printStackTrace();
								}

							}
						});
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
