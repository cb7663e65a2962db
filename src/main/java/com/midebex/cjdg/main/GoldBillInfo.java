/*
 * Holds one gold log record as private fields, each read and written through a plain getter and
 * setter that store any value, including null, without checks or derived values.
 */
package com.midebex.cjdg.main;

/**
 * The int fields default to 0 and the String fields to null until set, so 0 cannot be told apart
 * from a value that was never set.
 */
public class GoldBillInfo {
    private String appId;
    //创建时间
    private String createTimeStr;
    //创建用户
    private int createUser;
    private String delFlag;
    //资源类型
    private String elementType;
    //任务类型
    private int everydayTaskType;
    //兑换产品描述
    private String exchangeProductDesc;
    //获得数值
    private int getNum;
    /**
     * Kept separate from getNum, with its own accessor pair; nothing here links the two.
     */
    private int getNumerical;
    //图片路径
    private String imgPath;
    //用户名
    private String loginName;
    //日志详细内容
    private String logsContent;
    private int logsId;
    //日志类别
    private String logsType;
    private String productName;
    //资源编号如产品编号任务编号
    private int refElementId;
    //所需金币
    private int requiredGold;
    //产品寄送状态
    private String sendStatus;
    private int updateUser;
    private int userId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getElementType() {
        return elementType;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public int getEverydayTaskType() {
        return everydayTaskType;
    }

    public void setEverydayTaskType(int everydayTaskType) {
        this.everydayTaskType = everydayTaskType;
    }

    public String getExchangeProductDesc() {
        return exchangeProductDesc;
    }

    public void setExchangeProductDesc(String exchangeProductDesc) {
        this.exchangeProductDesc = exchangeProductDesc;
    }

    /**
     * The accessor name repeats "get" because the field itself is getNum. By JavaBeans naming,
     * getGetNum maps to a property called getNum, so tools that read properties through accessors
     * expect that name.
     */
    public int getGetNum() {
        return getNum;
    }

    public void setGetNum(int getNum) {
        this.getNum = getNum;
    }

    /**
     * Named the same way as getGetNum: under JavaBeans naming this accessor maps to a property
     * called getNumerical.
     */
    public int getGetNumerical() {
        return getNumerical;
    }

    public void setGetNumerical(int getNumerical) {
        this.getNumerical = getNumerical;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLogsContent() {
        return logsContent;
    }

    public void setLogsContent(String logsContent) {
        this.logsContent = logsContent;
    }

    public int getLogsId() {
        return logsId;
    }

    public void setLogsId(int logsId) {
        this.logsId = logsId;
    }

    public String getLogsType() {
        return logsType;
    }

    public void setLogsType(String logsType) {
        this.logsType = logsType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getRefElementId() {
        return refElementId;
    }

    public void setRefElementId(int refElementId) {
        this.refElementId = refElementId;
    }

    public int getRequiredGold() {
        return requiredGold;
    }

    public void setRequiredGold(int requiredGold) {
        this.requiredGold = requiredGold;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(int updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * userId is stored separately from createUser and updateUser; nothing here ties them together.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
