package com.midebex.cjdg.qa;

/**
 * QA问答key值
 */
public interface QAKeyCode {

    /**
     * 用户id
     */
    String userId = "userId";
    /**
     * 密钥
     */
    String accessToken = "accessToken";
    /**
     * 页码
     */
    String page = "page";
    /**
     * 回答者id
     */
    String otherUserId = "otherUserId";
    /**
     * 标签id
     */
    String tagTypeId = "tagTypeId";
    /**
     * 问题id
     */
    String questionId = "questionId";
    /**
     * 问题内容
     */
    String qContext = "qContext";
    /**
     * 老的标题
     */
    String oldTypeId = "oldTypeId";
    /**
     * 新标题
     */
    String newTypeId = "newTypeId";
    /**
     * 页量
     */
    String rows = "rows";

    /**
     * 回复id
     */
    String answerId = "answerId";
    /**
     * 首页数据
     */
    String homeType = "homeType";
    /**
     * 筛选条件
     */
    String filterType = "filterType";
    /**
     * 筛选值
     */
    String filterCode = "filterCode";
    /**
     * 问题详细
     */
    String InfoQustion = "InfoQustion";


}
