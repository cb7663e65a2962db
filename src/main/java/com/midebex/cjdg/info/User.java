/*
 * Serializable, cloneable profile of one user: tokens and ids, contact details, store and post,
 * counters such as gold, currEnergy, level and experience, and location. Almost every field is a
 * plain value behind a getter, a setter or both. The fields below the older-screens note are
 * stored apart from the ones above it, and no method copies values between the two groups.
 * Latitude and longitude also accept doubles, which are turned into text. getUserClone relies on
 * the Cloneable marker on the class.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Cloneable is what lets Object.clone, called from getUserClone, copy this object field by field
 * instead of throwing.
 */
public class User implements Serializable, Cloneable {
    private String accessToken;
    /**
     * Primitive flags such as this one default to false, and ints and longs default to 0, until
     * set.
     */
    private boolean homeReturn;
    private String sysUserId;
    private String headPic;
    private String name;
    private String nickName;
    private String appId;
    /**
     * gold, level, upgradExp and experience are longs stored as given; no method checks that
     * experience stays below upgradExp or moves level when it passes it.
     */
    private long gold;
    /**
     * A plain int; nothing here bounds it by maxEnergy or keeps it non-negative.
     */
    private int currEnergy;
    private String loginName;
    private String companies;
    private String wx;
    private String qq;
    private String email;
    private String birthday;
    private String phoneNum;
    private String businessTel;
    private String storeName;
    private String postName;
    private String gender;
    private long level;
    private long upgradExp;
    private long experience;
    private String userCode;
    private String entryOperationTime;
    private String shopAddress;
    /**
     * Null until setLimit_map is called; the map is stored and returned as the same reference, not
     * copied.
     */
    private Map<String, InfoLimitMain> limit_map;
    private String storeId;
    /**
     * longitude and latitude are Strings and can be written by either a String setter or a double
     * setter; both overloads write this same field.
     */
    private String telType;
    private String longitude;
    private String latitude;
    private String address;
    private long splashScreenTime;
    private boolean orMashGoldEgg;
    private String orgTypeName;
    /**
     * Starts as an empty ArrayList, so getList does not return null unless setList(null) was
     * called.
     */
    private List<Ability> list = new java.util.ArrayList<>();
    /**
     * popwinFlag, loginNum and taskNum, like orgTypeName, gradrank, checkFirstLogin and
     * showCounlyAnylse, have setters but no getters in this class.
     */
    private int popwinFlag;
    private int loginNum;
    private int taskNum;
    private int isFirstHotVideo;
    private String postId;
    /**
     * Held as an int here, while UserInfoEdit carries orgType as a String, so moving the value
     * between them needs a conversion such as Integer.parseInt.
     */
    private int orgType;
    private String gradrank;
    private String checkFirstLogin;
    private String hxLoginName;
    private String hxPwd;
    private boolean showCounlyAnylse;
    private String orgCode;
    private String orgAgentCode;
    private String rongToken;

    // Profile of the older screens (login/HTTP_Login and the store, post and personal-centre pages read these).
    private String password;
    /**
     * Each field from here down is stored apart from the fields above it: setPhon does not touch
     * phoneNum and setExp does not touch experience, so code must write the field its screen
     * reads.
     */
    private String phon;
    private String date;
    private String suoshugongsi;
    private String dianpu;
    private String dianpu_id;
    private String gangwei;
    private String gangwei_Type;
    private String isOrEditPost;
    private String isFirstLogin;
    private long exp;
    /**
     * No method relates maxEnergy to currEnergy; a currEnergy above maxEnergy is stored as given.
     */
    private int maxEnergy;
    private String openId;
    private int platform;
    private String sessionId;
    private String casCookie;
    /**
     * gDlatitude, gDlongitude, city and province have getters but no setters, and they are
     * separate from the latitude, longitude and address fields above.
     */
    private String gDlatitude;
    private String gDlongitude;
    private String city;
    private String province;
    private String TXIMuserId;
    private boolean warterMark;
    /**
     * Read through getHavePremiss, which uses a get prefix rather than the is prefix used for
     * warterMark.
     */
    private boolean havePremiss;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public boolean isHomeReturn() {
        return homeReturn;
    }

    public void setHomeReturn(boolean homeReturn) {
        this.homeReturn = homeReturn;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public int getCurrEnergy() {
        return currEnergy;
    }

    public void setCurrEnergy(int currEnergy) {
        this.currEnergy = currEnergy;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getCompanies() {
        return companies;
    }

    public void setCompanies(String companies) {
        this.companies = companies;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getBusinessTel() {
        return businessTel;
    }

    public void setBusinessTel(String businessTel) {
        this.businessTel = businessTel;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public long getLevel() {
        return level;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public long getUpgradExp() {
        return upgradExp;
    }

    public void setUpgradExp(long upgradExp) {
        this.upgradExp = upgradExp;
    }

    public long getExperience() {
        return experience;
    }

    public void setExperience(long experience) {
        this.experience = experience;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getEntryOperationTime() {
        return entryOperationTime;
    }

    public void setEntryOperationTime(String entryOperationTime) {
        this.entryOperationTime = entryOperationTime;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public Map<String, InfoLimitMain> getLimit_map() {
        return limit_map;
    }

    public void setLimit_map(Map<String, InfoLimitMain> limit_map) {
        this.limit_map = limit_map;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTelType() {
        return telType;
    }

    public void setTelType(String telType) {
        this.telType = telType;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getSplashScreenTime() {
        return splashScreenTime;
    }

    public void setSplashScreenTime(long splashScreenTime) {
        this.splashScreenTime = splashScreenTime;
    }

    public boolean isOrMashGoldEgg() {
        return orMashGoldEgg;
    }

    public void setOrMashGoldEgg(boolean orMashGoldEgg) {
        this.orMashGoldEgg = orMashGoldEgg;
    }

    public void setOrgTypeName(String orgTypeName) {
        this.orgTypeName = orgTypeName;
    }

    public void setList(List<Ability> list) {
        this.list = list;
    }

    public void setPopwinFlag(int popwinFlag) {
        this.popwinFlag = popwinFlag;
    }

    public void setLoginNum(int loginNum) {
        this.loginNum = loginNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public int getIsFirstHotVideo() {
        return isFirstHotVideo;
    }

    public void setIsFirstHotVideo(int isFirstHotVideo) {
        this.isFirstHotVideo = isFirstHotVideo;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public int getOrgType() {
        return orgType;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public void setGradrank(String gradrank) {
        this.gradrank = gradrank;
    }

    public void setCheckFirstLogin(String checkFirstLogin) {
        this.checkFirstLogin = checkFirstLogin;
    }

    public String getHxLoginName() {
        return hxLoginName;
    }

    public void setHxLoginName(String hxLoginName) {
        this.hxLoginName = hxLoginName;
    }

    public String getHxPwd() {
        return hxPwd;
    }

    public void setHxPwd(String hxPwd) {
        this.hxPwd = hxPwd;
    }

    public void setShowCounlyAnylse(boolean showCounlyAnylse) {
        this.showCounlyAnylse = showCounlyAnylse;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgAgentCode() {
        return orgAgentCode;
    }

    public void setOrgAgentCode(String orgAgentCode) {
        this.orgAgentCode = orgAgentCode;
    }

    public String getRongToken() {
        return rongToken;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCasCookie() {
        return casCookie;
    }

    public void setCasCookie(String casCookie) {
        this.casCookie = casCookie;
    }

    public String getgDlatitude() {
        return gDlatitude;
    }

    public String getgDlongitude() {
        return gDlongitude;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getTXIMuserId() {
        return TXIMuserId;
    }

    public void setTXIMuserId(String TXIMuserId) {
        this.TXIMuserId = TXIMuserId;
    }

    /** A shallow copy of the user: its list and map are shared. */
    public User getUserClone() {
        // User implements Cloneable, so Object.clone copies each field into a new User, and the
        // null return comes only if clone throws CloneNotSupportedException. Calling setList or
        // setLimit_map on the copy replaces only the copy's reference, while adding to getList()
        // on either object changes both.
        try {
            return (User) clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public boolean isWarterMark() {
        return warterMark;
    }

    public void setWarterMark(boolean warterMark) {
        this.warterMark = warterMark;
    }

    public boolean getHavePremiss() {
        return havePremiss;
    }

    public void setHavePremiss(boolean havePremiss) {
        this.havePremiss = havePremiss;
    }

    /**
     * Takes the coordinates of a location fix; they are kept as text.
     */
    public void setLatitude(double latitude) {
        // String.valueOf turns 31.23 into "31.23" and 120.0 into "120.0". An int argument such as
        // 120 selects this overload by widening and is stored as "120.0", while a String argument
        // selects setLatitude(String) and is stored unchanged.
        this.latitude = String.valueOf(latitude);
    }

    public void setLongitude(double longitude) {
        // Same conversion as setLatitude(double); it overwrites the same longitude field that
        // setLongitude(String) writes.
        this.longitude = String.valueOf(longitude);
    }

    /**
     * There is no setter for password in this class, so this getter returns whatever the field
     * already holds.
     */
    public String getPassword() {
        return password;
    }

    public String getPhon() {
        return phon;
    }

    public void setPhon(String phon) {
        this.phon = phon;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSuoshugongsi() {
        return suoshugongsi;
    }

    public void setSuoshugongsi(String suoshugongsi) {
        this.suoshugongsi = suoshugongsi;
    }

    public String getDianpu() {
        return dianpu;
    }

    public void setDianpu(String dianpu) {
        this.dianpu = dianpu;
    }

    public String getDianpu_id() {
        return dianpu_id;
    }

    public void setDianpu_id(String dianpu_id) {
        this.dianpu_id = dianpu_id;
    }

    public String getGangwei() {
        return gangwei;
    }

    public void setGangwei(String gangwei) {
        this.gangwei = gangwei;
    }

    public String getGangwei_Type() {
        return gangwei_Type;
    }

    public void setGangwei_Type(String gangwei_Type) {
        this.gangwei_Type = gangwei_Type;
    }

    public String getIsOrEditPost() {
        return isOrEditPost;
    }

    public void setIsOrEditPost(String isOrEditPost) {
        this.isOrEditPost = isOrEditPost;
    }

    public String getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public int getMaxEnergy() {
        return maxEnergy;
    }

    public void setMaxEnergy(int maxEnergy) {
        this.maxEnergy = maxEnergy;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this user and any clone that
     * shares it.
     */
    public List<Ability> getList() {
        return list;
    }
}
