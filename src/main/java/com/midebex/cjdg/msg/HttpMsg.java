/*
 * Wraps the app's chat and group HTTP endpoints as static calls, each returning parsed model
 * objects. Nearly every method follows the same path: it builds a parameter list that starts with
 * the current user's accessToken from UserManager.getUser(), takes the response text back from
 * HttpPostUtile.GetResult, wraps it in JSonDecode, and maps fields only when isSuccess() is true.
 * A failed request and a JSONException both end in null, or false for RegisterHuanXinUser.
 * UserManager.getUser() must return a logged-in user before any of these calls.
 * RegisterHuanXinUser writes into that shared user object, and CreateNewGroups writes a contact
 * through DemoHelper; the last three methods only delegate to HttpMessage.
 */
package com.midebex.cjdg.msg;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.GroupInfo;
import com.midebex.cjdg.info.InfoFriends;
import com.midebex.cjdg.main.message.HttpMessage;
import com.midebex.cjdg.info.InfoUser;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.msg.huanxin.DemoHelper;
import com.midebex.cjdg.msg.huanxin.EMGroupChild;
import com.midebex.cjdg.msg.huanxin.GroupMemberInfo;
import com.midebex.cjdg.msg.huanxin.GroupRemindInfo;
import com.midebex.cjdg.msg.huanxin.HuanXinGroupDetailInfo;
import com.midebex.cjdg.msg.huanxin.HuanxinAddMemberInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.UserInfo;

import org.json.JSONException;

/**
 * 聊天消息http请求相关接口
 *
 */
public class HttpMsg {

    /**
     * 查询用户的环信登陆信息
     */
    public static Map getUserBaseData() {
        // The access token is the only request parameter. The user and app identity go into the
        // URL path instead.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // The path is the base constant followed by appId, a slash, the current sysUserId and
        // "/hxim/getHXUserInfo". For example, appId "a1" and sysUserId "42" give base +
        // "a1/42/hxim/getHXUserInfo".
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.GETHUANXINBASEDATA + UserManager.getUser().getAppId() + "/" + UserManager.getUser().getSysUserId() + "/hxim/getHXUserInfo", params);
        try {
            JSonDecode json = new JSonDecode(result);
            // A non-success reply and a JSON parse failure both fall through to the final null, so
            // callers cannot tell them apart.
            if (json.isSuccess()) {
                MyJSONObject object = json.getObject();
                String headPic = object.getString("headPic");
                String name = object.getString("hxLoginName");
                String password = object.getString("hxPwd");
                String nickName = object.getString("nickName");
                // The raw map renames the server keys: hxLoginName becomes "name", hxPwd becomes
                // "password" and headPic becomes "pic", while nickName keeps its name. Callers
                // must read these exact keys.
                Map map = new HashMap<>();
                map.put("name", name);
                map.put("password", password);
                map.put("pic", headPic);
                map.put("nickName", nickName);
                return map;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询用户的环信登陆信息
     */
    public static Map getUserBaseData(String sysUserId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // This overload differs from the one above only in the user id in the path. The token and
        // appId still come from the current user, so one user's session queries another user's
        // data.
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.GETHUANXINBASEDATA + UserManager.getUser().getAppId() + "/" + sysUserId + "/hxim/getHXUserInfo", params);
        try {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess()) {
                MyJSONObject object = json.getObject();
                String headPic = object.getString("headPic");
                String name = object.getString("hxLoginName");
                String password = object.getString("hxPwd");
                String nickName = object.getString("nickName");
                Map map = new HashMap<>();
                map.put("name", name);
                map.put("password", password);
                map.put("pic", headPic);
                map.put("nickName", nickName);
                return map;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 转换环信登陆名为用户信息
     */
    public static InfoUser changeHuanXinIdToUserId(String name) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // The user is looked up by the hx login name, which is sent as a form parameter rather
        // than as part of the path.
        params.add(new NameValuePair("hxLoginName", name));
        // The URL is a fixed constant with no appId or sysUserId segments, unlike the base-data
        // calls.
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.GETHUANXINUSERID, params);
        try {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess()) {
                MyJSONObject object = json.getObject();
                InfoUser infoUser = new InfoUser();
                infoUser.setName(object.getString("name"));
                infoUser.setShopName(object.getString("shopName"));
                infoUser.setWx(object.getString("wx"));
                infoUser.setLevel(object.getString("level"));
                infoUser.setQq(object.getString("qq"));
                infoUser.setPostName(object.getString("postName"));
                infoUser.setHeadPic(object.getString("headPic"));
                infoUser.setFriendFlag(object.getString("friendFlag"));
                // postedNum is read as an int and createTime through getTime, so these two keys
                // must hold values of those types. Every other field is copied as a string.
                infoUser.setPostedNum(object.getInt("postedNum"));
                infoUser.setCreateTime(object.getTime("createTime"));
                infoUser.setLoginName(object.getString("loginName"));
                infoUser.setSysUserId(object.getString("sysUserId"));
                infoUser.setNickName(object.getString("nickName"));
                infoUser.setGender(object.getString("gender"));
                infoUser.setShopAddress(object.getString("shopAddress"));
                infoUser.setTel(object.getString("tel"));
                return infoUser;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }


    /**
     * 为用户注册环信生成登陆信息
     */
    public static boolean RegisterHuanXinUser() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // This uses the same base path as getUserBaseData but ends in createHXAccount, so the
        // account is created for the current appId and sysUserId.
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.GETHUANXINBASEDATA + UserManager.getUser().getAppId() + "/" + UserManager.getUser().getSysUserId() + "/hxim/createHXAccount", params);
        try {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess()) {
                MyJSONObject object = json.getObject();
                // On success the new login name and password are stored on the shared current-user
                // object. Later code reading getHxLoginName or getHxPwd sees them. The method
                // returns true only after both are set.
                UserManager.getUser().setHxLoginName(object.getString("hxLoginName"));
                UserManager.getUser().setHxPwd(object.getString("hxPwd"));
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // false covers both a non-success reply and a parse failure. In those cases the current
        // user's hx fields are left unchanged.
        return false;
    }

    /**
     * 获取用户的环信好友列表
     */
    public static List<EaseUser> getChatList(String page, String rows, String chatGroupId, String searchNickName) {
        // page and rows are passed through as strings without checks. Paging and the optional
        // group and nickname filters are left to the server.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("page", page));
        params.add(new NameValuePair("rows", rows));
        params.add(new NameValuePair("chatGroupId", chatGroupId));
        params.add(new NameValuePair("searchNickName", searchNickName));
        // Unlike the base-data calls, the prefix here is DOMAIN_API and the endpoint constant
        // comes after the appId and sysUserId segments.
        String result = HttpPostUtile.GetResult(MyConst.DOMAIN_API + UserManager.getUser().getAppId() + "/" + UserManager.getUser().getSysUserId() + MyConst.URI.Msg.GETHUANXINCHATLIST, params);
        try {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess()) {
                List<EaseUser> results = new ArrayList<>();
                MyJSONArray array = json.getArray();
                for (int i = 0; i < array.length(); i++) {
                    MyJSONObject jsonObject = array.getJSONObject(i);
                    String hxLoginName = jsonObject.getString("hxLoginName");
                    String headPic = jsonObject.getString("headPic");
                    String nickName = jsonObject.getString("nickName");
                    String sysUserId = jsonObject.getString("sysUserId");
                    String userTel = jsonObject.getString("tel");
                    String userName = jsonObject.getString("name");
                    // Each contact is keyed by its hxLoginName. sysUserId is stored twice, as
                    // userId and as sysUserId, so either getter returns the server id.
                    EaseUser contacts = new EaseUser(hxLoginName);
                    contacts.setAvatar(headPic);
                    contacts.setNick(nickName);
                    contacts.setUserId(sysUserId);
                    contacts.setTel(userTel);
                    contacts.setName(userName);
                    contacts.setSysUserId(sysUserId);
                    results.add(contacts);
                }
                // An empty array yields an empty list, not null, so an empty result and a failed
                // request stay distinguishable.
                return results;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断用户是否可以创建群
     */
    public static String isOrNoVerifyCreateGroups() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.GETUSERISORNOCREATEGROUPS, params);
        try {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess()) {
                MyJSONObject jsonObject = json.getObject();
                // The server's infoCode is returned verbatim. Deciding what each code permits is
                // left to the caller.
                String infoCode = jsonObject.getString("infoCode");
                return infoCode;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 创建新群聊
     */
    public static String CreateNewGroups(String groupName, String groupNotice, String groupId, String pic) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("chatName", groupName));
        params.add(new NameValuePair("chatRemarks", groupNotice));
        // The "" + prefix turns a null groupId or pic into the text "null" in the request rather
        // than an absent value.
        params.add(new NameValuePair("hXgrouopId", "" + groupId));
        params.add(new NameValuePair("groupImg", "" + pic));
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.HUANXINCREATEGROUP, params);
        try {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess()) {
                MyJSONObject jsonObject = json.getObject();
                // After the server accepts the group, it is also saved locally as an EaseUser
                // contact keyed by groupId. The group name is used as both nick and name, with an
                // empty initial letter.
                DemoHelper helper = DemoHelper.getInstance();
                EaseUser user = new EaseUser(groupId);
                user.setAvatar(pic);
                user.setNick(groupName);
                user.setName(groupName);
                user.setInitialLetter("");
                helper.saveContact(user);
                // The contact is saved before infoCode is returned, so it is stored whatever code
                // the server reports inside a successful reply.
                return jsonObject.getString("infoCode");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取群信息详情
     */
    public static HuanXinGroupDetailInfo getGroupDetails(String groupId) {
        HuanXinGroupDetailInfo groupDetail = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("chatGroupId", groupId));
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.GETHUANXINGROUPDETAILS, params);
        try {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess()) {
                groupDetail = new HuanXinGroupDetailInfo();
                MyJSONObject jsonObject = json.getObject();
                // Most fields sit in a nested "ChatGroup" object. IsOwnerOrHave, read further
                // down, comes from the outer data object instead.
                MyJSONObject jsonObject2 = jsonObject.getJSONObject("ChatGroup");
                String appId = jsonObject2.getString("appId");
                // chatId, delFlag and userCount are read as ints here; the other group fields are
                // read as strings.
                int chatId = jsonObject2.getInt("chatId");
                String chatName = jsonObject2.getString("chatName");
                String chatRemarks = jsonObject2.getString("chatRemarks");
                String createUser = jsonObject2.getString("createUser");
                int delFlag = jsonObject2.getInt("delFlag");
                String groupCode = jsonObject2.getString("groupCode");
                String hxGroupId = jsonObject2.getString("hxGroupId");
                String managerHXLoginName = jsonObject2.getString("managerHXLoginName");
                String owner = jsonObject2.getString("owner");
                int userCount = jsonObject2.getInt("userCount");
                String groupImg = jsonObject2.getString("groupImg");
                // IsOwnerOrHave is kept as the server's raw string and stored through
                // setIsOwnerOrHave.
                String infoCode = jsonObject.getString("IsOwnerOrHave");
                groupDetail.setAppId(appId);
                groupDetail.setChatId(chatId);
                groupDetail.setChatName(chatName);
                groupDetail.setChatRemarks(chatRemarks);
                groupDetail.setCreateUser(createUser);
                groupDetail.setDelFlag(delFlag);
                groupDetail.setGroupCode(groupCode);
                groupDetail.setHxGroupId(hxGroupId);
                groupDetail.setManagerHXLoginName(managerHXLoginName);
                groupDetail.setOwner(owner);
                groupDetail.setUserCount(userCount);
                groupDetail.setGroupImg(groupImg);
                groupDetail.setIsOwnerOrHave(infoCode);
                return groupDetail;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 搜索可以加入群聊的成员
     */
    public static HuanxinAddMemberInfo findCanAddGroupMember(int page, int rows, String member) {
        HuanxinAddMemberInfo huanAddMember = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // The int paging values become strings by concatenation. For example, page 2 and rows 20
        // are sent as "2" and "20".
        params.add(new NameValuePair("page", page + ""));
        params.add(new NameValuePair("rows", rows + ""));
        params.add(new NameValuePair("queryWords", member));
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.USERLISTCANADDTOGROUP, params);
        try {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess()) {
                huanAddMember = new HuanxinAddMemberInfo();
                MyJSONObject jsonObject = json.getObject();
                // The paging block is copied field by field as strings, so currentPage, totalPages
                // and totalRows keep the server's text form.
                MyJSONObject pageObject = jsonObject.getJSONObject("page");
                // HuanXinSearchMemberInfo is a non-static inner class, so creating it needs an
                // enclosing HuanxinAddMemberInfo instance. waobject serves only that purpose, and
                // the paging info is attached to huanAddMember afterwards.
                HuanxinAddMemberInfo waobject = new HuanxinAddMemberInfo();
                HuanxinAddMemberInfo.HuanXinSearchMemberInfo info = waobject.new HuanXinSearchMemberInfo();
                info.setCurrentPage(pageObject.getString("currentPage"));
                info.setPageSize(pageObject.getString("pageSize"));
                info.setTotalPages(pageObject.getString("totalPages"));
                info.setTotalRows(pageObject.getString("totalRows"));
                // Candidate members come from the "UserList" array. An empty array still returns a
                // result holding the paging info and an empty list.
                MyJSONArray memArray = jsonObject.getJSONArray("UserList");
                List<GroupMemberInfo> waobject2 = new ArrayList<>();
                for (int i = 0; i < memArray.length(); i++) {
                    MyJSONObject membrObject = memArray.getJSONObject(i);
                    GroupMemberInfo member2 = new GroupMemberInfo();
                    member2.setHxLoginName(membrObject.getString("hxLoginName"));
                    member2.setLoginName(membrObject.getString("loginName"));
                    member2.setName(membrObject.getString("name"));
                    member2.setNickName(membrObject.getString("nickName"));
                    member2.setShopName(membrObject.getString("shopName"));
                    member2.setSysUserId(membrObject.getString("sysUserId"));
                    member2.setHeadPic(membrObject.getString("headPic"));
                    waobject2.add(member2);
                }
                huanAddMember.setHuanXinSearchMemberInfo(info);
                huanAddMember.setList(waobject2);
                return huanAddMember;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 向群聊内添加成员
     */
    public static GroupRemindInfo addMemberIntoGroup(String sysUserIds, String chatId, String addFlag) {
        GroupRemindInfo remindInfo = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("sysUserIds", sysUserIds));
        params.add(new NameValuePair("chatId", chatId));
        params.add(new NameValuePair("addFlag", addFlag));
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.USERADDMEMBERINTOGROUP, params);
        try {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess()) {
                remindInfo = new GroupRemindInfo();
                // Both infoCode and info are read from the same data object. They are returned as
                // a pair, and the meaning of the codes is left to the caller.
                remindInfo.setCode(json.getObject().getString("infoCode"));
                remindInfo.setInfo(json.getObject().getString("info"));
                return remindInfo;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取当前登陆者所有群(聊天列表显示)
     */
    public static List<EMGroupChild> getHuanXinGroupList() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.GETHUNAXINGROUPLIST, params);
        try {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess()) {
                MyJSONArray jsonArray = json.getArray();
                List<EMGroupChild> result2 = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    EMGroupChild group = new EMGroupChild();
                    MyJSONObject object = jsonArray.getJSONObject(i);
                    // chatId is read as a string here, whereas getGroupDetails reads the same key
                    // as an int.
                    String chatId = object.getString("chatId");
                    String chatName = object.getString("chatName");
                    String hxGroupId = object.getString("hxGroupId");
                    String groupImg = object.getString("groupImg");
                    group.setChatId(chatId);
                    group.setChatName(chatName);
                    group.setHxGroupId(hxGroupId);
                    group.setGroupImg(groupImg);
                    // An empty array yields an empty list, and null is returned only on a failed
                    // or unparsable reply.
                    result2.add(group);
                }
                return result2;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询群成员
     */
    public static List<EaseUser> getHuanXinGroupMemberList(String chatGroupId, String searchNickName, int page, int rows, boolean isRemoveSelf) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("chatGroupId", chatGroupId));
        params.add(new NameValuePair("searchNickName", searchNickName));
        params.add(new NameValuePair("page", "" + page));
        params.add(new NameValuePair("rows", "" + rows));
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.GETHUANXINGROUPMEMBERLIST, params);
        try
        {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess())
            {
                List<EaseUser> results = new ArrayList<EaseUser>();
                MyJSONArray array = json.getArray();
                for (int i = 0; i < array.length(); i++)
                {
                    MyJSONObject jsonObject = array.getJSONObject(i);
                    // When isRemoveSelf is true, a row whose sysUserId equals the current user's
                    // is skipped before any other field is read. For example, if the current user
                    // is "42" and the rows hold 42 and 7, only 7 is returned. equals is called on
                    // the current user's id, so that id must not be null.
                    if (isRemoveSelf && UserManager.getUser().getSysUserId().equals(jsonObject.getString("sysUserId"))) {
                        continue;
                    }

                    String hxLoginName = jsonObject.getString("hxLoginName");
                    String headPic = jsonObject.getString("headPic");
                    String nickName = jsonObject.getString("nickName");
                    String sysUserId = jsonObject.getString("sysUserId");
                    String userTel = jsonObject.getString("tel");
                    String userName = jsonObject.getString("name");
                    EaseUser contacts = new EaseUser(hxLoginName);
                    contacts.setAvatar(headPic);
                    contacts.setNick(nickName);
                    contacts.setUserId(sysUserId);
                    contacts.setTel(userTel);
                    contacts.setName(userName);
                    contacts.setSysUserId(sysUserId);
                    // The row's "id" is kept as chatGroupUserTableId. huanDeleteMember takes this
                    // value as its first argument to remove that membership row.
                    contacts.setChatGroupUserTableId(jsonObject.getString("id"));
                    // Every returned member starts unselected, so any selection state is built
                    // fresh by the caller on each fetch.
                    contacts.setChose(false);
                    results.add(contacts);
                }
                return results;
            }
        } catch (JSONException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 拉群记录
     */
    public static List<GroupMemberApplyInfo> getHuanxinApplyList(int page, int rows, String chatGroupId) {
        // One variable is reused across iterations, but a new object is assigned each time, so
        // each list entry is distinct.
        GroupMemberApplyInfo applyInfo = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("rows", rows + ""));
        params.add(new NameValuePair("page", page + ""));
        params.add(new NameValuePair("chatGroupId", chatGroupId));
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.GETHUNAXINGROUPAPPLYLIST, params);
        try {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess()) {
                List<GroupMemberApplyInfo> applyList = new ArrayList<>();
                MyJSONObject jsonObject = json.getObject();
                // The records come from the "cgaList" array inside the data object, not from the
                // top-level array.
                MyJSONArray array = jsonObject.getJSONArray("cgaList");
                for (int i = 0; i < array.length(); i++) {
                    MyJSONObject obj = array.getJSONObject(i);
                    applyInfo = new GroupMemberApplyInfo();
                    String applyUserName = obj.getString("applyUserName");
                    String appId = obj.getString("appId");
                    String command = obj.getString("command");
                    String headPic = obj.getString("headPic");
                    String status = obj.getString("status");
                    // The local names are crossed with the keys they hold, but each setter still
                    // receives the field of its own name. setApplyUserId gets the "applyUserId"
                    // value and setCguaId gets the "cguaId" value.
                    int cguaId = obj.getInt("applyUserId");
                    int applyUserId = obj.getInt("cguaId");
                    applyInfo.setApplyUserName(applyUserName);
                    applyInfo.setAppId(appId);
                    applyInfo.setCommand(command);
                    applyInfo.setHeadPic(headPic);
                    applyInfo.setStatus(status);
                    applyInfo.setApplyUserId(cguaId);
                    applyInfo.setCguaId(applyUserId);
                    applyList.add(applyInfo);
                }
                return applyList;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 群聊删除成员
     */
    public static GroupRemindInfo huanDeleteMember(String chatGroupUserTableId, String chatGroupId, String chatGroupUserId) {
        GroupRemindInfo info = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // All three ids are needed together: the membership row id from getHuanXinGroupMemberList,
        // the group id and the member's user id.
        params.add(new NameValuePair("chatGroupUserTableId", chatGroupUserTableId));
        params.add(new NameValuePair("chatGroupId", chatGroupId));
        params.add(new NameValuePair("chatGroupUserId", chatGroupUserId));
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.HUANXINDELETEMEMBERGROUP, params);
        try {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess()) {
                info = new GroupRemindInfo();
                // As in the other group operations, the outcome is reported through infoCode and
                // info rather than through a boolean.
                info.setCode(json.getObject().getString("infoCode"));
                info.setInfo(json.getObject().getString("info"));
                return info;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解散群聊
     */
    public static GroupRemindInfo huanxinDeleteGroup(String chatGroupId) {
        GroupRemindInfo info = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // chatGroupId is sent together with the access token.
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("chatGroupId", chatGroupId));
        // Disbanding reuses the same GroupRemindInfo shape, so callers handle it like member
        // removal.
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.HUANXINDELETEGROUP, params);
        try {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess()) {
                info = new GroupRemindInfo();
                info.setCode(json.getObject().getString("infoCode"));
                info.setInfo(json.getObject().getString("info"));
                return info;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 搜索群号信息
     */
    public static List<HuanXinGroupDetailInfo> searchGroupNum(String groupCode) {
        HuanXinGroupDetailInfo info = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("groupCode", groupCode));
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.SERARCHGROUPNUMINTOGROUP, params);
        try {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess()) {
                // The list holds at most one entry, built from the single data object of the
                // reply.
                List<HuanXinGroupDetailInfo> infos = new ArrayList<>();
                MyJSONObject jsonObject = json.getObject();
                info = new HuanXinGroupDetailInfo();
                if (jsonObject.isContainKey("hxGroupId")) {
                    return null;
                }
                info.setChatId(jsonObject.getInt("chatId"));
                info.setChatName(jsonObject.getString("chatName"));
                info.setChatRemarks(jsonObject.getString("chatRemarks"));
                info.setGroupCode(jsonObject.getString("groupCode"));
                info.setGroupImg(jsonObject.getString("groupImg"));
                info.setHxGroupId(jsonObject.getString("hxGroupId"));
                info.setOwner(jsonObject.getString("owner"));
                infos.add(info);
                return infos;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 申请加入群聊
     */
    public static GroupRemindInfo noMemberApplyIntoGroup(String command, String chaGroupId) {
        GroupRemindInfo info = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("command", command));
        // The parameter is named chaGroupId here but is sent under the key chatGroupId.
        params.add(new NameValuePair("chatGroupId", chaGroupId));
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.NOHUANXINGROUPMEMBERAPPLYINTOGROUP, params);
        try {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess()) {
                info = new GroupRemindInfo();
                info.setCode(json.getObject().getString("infoCode"));
                info.setInfo(json.getObject().getString("info"));
                return info;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 群主处理群聊申请
     */
    public static String groupOwnerOpretionApply(String cgaId, String cgaStatus) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("cgaId", cgaId));
        params.add(new NameValuePair("cgaStatus", cgaStatus));
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.GROUPOWNEROPRTIONAPPLY, params);
        try {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess()) {
                // Instead of reading json.getObject(), the raw response text is parsed again and
                // the top-level "dataObject" field is returned as a string.
                MyJSONObject jsonObject = new MyJSONObject(result);
                String dataObject = jsonObject.getString("dataObject");
                return dataObject;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取群聊分享二维码
     */
    public static String requestHuanxinQaCode(String hxGroupId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // The hx group id argument is sent under the key chatGroupId.
        params.add(new NameValuePair("chatGroupId", hxGroupId));
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.REQUESTGROUPQACODE, params);
        try {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess()) {
                MyJSONObject jsonObject = new MyJSONObject(result);
                // The returned value is the top-level "dataObject" text, read the same way as in
                // groupOwnerOpretionApply. Its format is left to the caller.
                String dataObject = jsonObject.getString("dataObject");
                return dataObject;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询群聊详情
     */
    public static ChatDetailsInfo getChatNumberNum(String hxChatGroupId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("hxChatGroupId", hxChatGroupId));
        String result = HttpPostUtile.GetResult(MyConst.URI.Msg.REQUESTGROUPNUMBERNUM, params);
        try {
            JSonDecode json = new JSonDecode(result);
            if (json.isSuccess()) {
                // The data payload is converted into ChatDetailsInfo in one call through TextUtil
                // rather than field by field as elsewhere in this class.
                return TextUtil.GsonFormatToClass(ChatDetailsInfo.class, json.getData());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询站内信排序
     */
    public static List getSortMessage() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // This endpoint comes from the MyConst.URI.message group rather than Msg, as does the
        // total-count call below.
        String result = HttpPostUtile.GetResult(MyConst.URI.message.GETSORTLIST, params);
        try {
            JSonDecode json = new JSonDecode(result);
            json.isSuccess();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询消息总数
     */
    public static List getTotalMessageNum() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // Like getSortMessage, this sends only the access token.
        String result = HttpPostUtile.GetResult(MyConst.URI.message.GETTOTALNUM, params);
        try {
            JSonDecode json = new JSonDecode(result);
            json.isSuccess();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * The user's chat groups (the same request as main/message/HttpMessage.getGroup).
     */
    public static List<GroupInfo> getGroup() {
        // Delegates with null as the first argument and returns the list unchanged, so its empty
        // and null behavior is that of HttpMessage.getGroup.
        return HttpMessage.getGroup(null);
    }

    /**
     * The user's friends (main/message/HttpMessage.getUserFriends), as the address list shows them.
     */
    public static List<InfoFriends> getUserFriends() {
        List<InfoFriends> list = new ArrayList<>();
        // The for-each loop dereferences the list returned by HttpMessage.getUserFriends, so that
        // call must return a non-null list. An empty list gives an empty result.
        for (com.midebex.cjdg.main.message.content.InfoFriends friend : HttpMessage.getUserFriends(null)) {
            // The source items belong to the main.message.content InfoFriends class, a different
            // type with the same simple name. Each field is therefore copied across one by one.
            InfoFriends info = new InfoFriends();
            info.setFirendIcon(friend.getFirendIcon());
            info.setFirendId(friend.getFirendId());
            info.setFirendName(friend.getFirendName());
            info.setSysUserId(friend.getSysUserId());
            info.setFriendLoginName(friend.getFriendLoginName());
            info.setFriendGender(friend.getFriendGender());
            list.add(info);
        }
        return list;
    }

    /**
     * One user's name and head picture (main/message/HttpMessage.getUserNameHeadPic).
     */
    public static UserInfo getUserNameHeadPic(String userid) {
        // Delegates with null as the first argument and returns the UserInfo unchanged for the
        // given user id.
        return HttpMessage.getUserNameHeadPic(null, userid);
    }
}
