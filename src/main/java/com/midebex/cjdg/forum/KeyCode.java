/*
 * String constants shared across the forum package as keys; most values are camel-case
 * identifiers, while FORUMTOPICBEAN holds a class-like name and BIRTHDAY holds a sentence-like
 * text.
 */
package com.midebex.cjdg.forum;

public interface KeyCode {
    /**
     * Interface fields are implicitly public static final, so callers read these without any
     * instance or implementing class.
     */
    String ACCESSTOKEN = "accessToken";
    String USERID = "sysUserId";
    String CLASSNAME = "classname";
    String ROWS = "rows";
    String PAGE = "page";
    /**
     * 话题 名称
     **/
    String TOPICNAME = "topicName";
    String ACTIVITYID = "activityId";
    String TOPICID = "topicId";
    String POPWINFLAG = "popwinFlag";
    String TOPICBG = "topicbg";
    String FORMTEXT = "FORMTEXT";
    String FORUMINFO = "foruminfo";

    String FORUMTOPICBEAN = "ForumTopicResponseBean";

    String RELATIONID = "relationId";
    String CURRENTTIEM = "currentTime";
    String GAMBIT = "gambit";

    //分享类型
    String SHARETYPE = "shareType";
    String TOPICNAMES = "topicNames"; //话题名称

    String LIMIT = "limit";
    String SHAREPIC = "sharePic";
    String SHARECONTENT = "shareContent";

    String BIRTHDAY = "#Happy birthday to you !#";
}
