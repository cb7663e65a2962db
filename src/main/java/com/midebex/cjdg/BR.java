/*
 * Holds the integer ids that name bindable properties, one public constant per property name, for
 * code that notifies or looks up bound values by id. Nothing here runs, and the table is read only
 * through the constants. The values are distinct and cover 0 to 118 with no gaps, so each id picks
 * out exactly one name; _all holds 0.
 */
package com.midebex.cjdg;

/**
 * Constants are ordered by name, not by value, so an id cannot be inferred from its neighbours:
 * account is 117, while activity, listed next, is 28.
 */
public class BR {
  /**
   * Zero is kept for _all. In Android data binding, notifying a change with this id refreshes
   * every bound property instead of a single one.
   */
  public static final int _all = 0;
  public static final int account = 117;
  public static final int activity = 28;
  public static final int adapter = 14;
  public static final int address = 45;
  public static final int aggregativeIndc = 38;
  public static final int atContent = 13;
  public static final int atData = 53;
  public static final int atNum = 107;
  public static final int atObjId = 31;
  public static final int atType = 12;
  public static final int backColor = 88;
  public static final int beginTimestamp = 29;
  public static final int cjdgNickName = 57;
  public static final int commId = 56;
  public static final int commnetnum = 80;
  public static final int cont = 10;
  public static final int contentId = 101;
  public static final int contentTitle = 85;
  public static final int context = 7;
  public static final int courseNum = 22;
  public static final int createTime = 55;
  public static final int createUser = 58;
  public static final int data = 61;
  public static final int delFlag = 33;
  public static final int description = 102;
  public static final int effectiveFlag = 25;
  public static final int evalType = 43;
  public static final int evaluateNum = 59;
  public static final int event = 41;
  public static final int fansFlag = 35;
  public static final int fansNum = 15;
  public static final int finishTime = 81;
  public static final int focusFlag = 46;
  public static final int focusNum = 87;
  public static final int fouce = 118;
  public static final int fragments = 74;
  public static final int headItem = 49;
  public static final int headPic = 111;
  /**
   * Underscore names such as head_icon, icon_url and role_id are separate keys from any camel-case
   * spelling, and must be matched exactly where they are used.
   */
  public static final int head_icon = 64;
  public static final int honorDes = 11;
  public static final int icon = 30;
  public static final int icon_url = 78;
  public static final int idList = 65;
  public static final int index = 18;
  public static final int info = 77;
  public static final int isLike = 27;
  public static final int isShare = 91;
  public static final int isfans = 39;
  public static final int itemImg = 68;
  public static final int itemMsgNum = 104;
  public static final int itemTv = 32;
  public static final int itemType = 95;
  public static final int latelyTime = 96;
  public static final int lectureId = 51;
  public static final int lecturerDes = 100;
  public static final int lecturerId = 67;
  public static final int lecturerName = 69;
  public static final int lecturerUserId = 71;
  public static final int level = 82;
  public static final int likeFlag = 6;
  /**
   * Names are case-sensitive, so likeNum (3) and likenum (112) are two separate properties, and
   * binding to one does not update views bound to the other.
   */
  public static final int likeNum = 3;
  public static final int likenum = 112;
  public static final int lists = 90;
  public static final int messageCover = 24;
  public static final int messageDesc = 105;
  public static final int messageNum = 99;
  public static final int messageTitle = 19;
  public static final int model = 8;
  public static final int name = 92;
  public static final int nickName = 83;
  public static final int num = 63;
  public static final int page = 94;
  public static final int params = 20;
  public static final int password = 4;
  public static final int picString = 89;
  public static final int pkSubmitData = 52;
  public static final int postion = 98;
  public static final int queryAndSubmitText = 79;
  public static final int receipNo = 36;
  public static final int replyContent = 75;
  public static final int replyId = 73;
  public static final int replyNum = 37;
  public static final int replyType = 44;
  public static final int rewardNum = 62;
  public static final int role_id = 70;
  public static final int screenShot = 72;
  public static final int shareNum = 66;
  public static final int shareUrl = 93;
  public static final int skillList = 17;
  public static final int sortName = 26;
  public static final int sortType = 114;
  public static final int subComment = 84;
  /**
   * subCommentNum holds 1, the lowest id after _all, while subComment, listed just above it, holds
   * 84.
   */
  public static final int subCommentNum = 1;
  public static final int sublist = 54;
  public static final int summaryNum = 21;
  public static final int sysUserId = 40;
  public static final int tag = 76;
  public static final int tagId = 97;
  public static final int tagList = 113;
  public static final int tagName = 110;
  public static final int targetIcon = 34;
  public static final int targetId = 16;
  public static final int taskName = 23;
  public static final int tel = 9;
  public static final int time = 116;
  public static final int timestamp = 42;
  public static final int titles = 108;
  public static final int topicDesc = 60;
  public static final int topicIcon = 47;
  public static final int totalNum = 115;
  public static final int totalRows = 86;
  /**
   * type holds 2, and itemType (95), atType (12), evalType (43), replyType (44) and sortType (114)
   * each have their own id rather than sharing it.
   */
  public static final int type = 2;
  public static final int updateTime = 48;
  public static final int userId = 50;
  public static final int userList = 5;
  public static final int userName = 109;
  public static final int value = 106;
  /**
   * video holds 103 and ends the alphabetical list; the highest value in the table, 118, belongs
   * to fouce.
   */
  public static final int video = 103;
}
