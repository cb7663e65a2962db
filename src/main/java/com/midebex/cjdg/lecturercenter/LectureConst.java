/*
 * Gathers the string keys that the lecture screens share, so that writers and readers of a value
 * use the same literal. Several keys differ only in letter case: lecrid and lecrId, and conId,
 * contId and contentId are all distinct strings. The constant name and its value do not always
 * match, as with REPLYCOMMID, whose value is "replyCommId".
 */
package com.midebex.cjdg.lecturercenter;

/**
 * Fields of an interface are implicitly public static final. Being compile-time constants, they
 * are copied into the code that uses them, so changing a value here needs a rebuild of the code
 * that uses it.
 */
public interface LectureConst {
	public String lecturerId		= "lecturerId";
	public String index		= "index";
	public String lecturerDes		= "lecturerDes";
	public String contentId		= "contentId";
	public String page		= "page";
	public String rows		= "rows";
	public String nowPage		= "nowPage";
	public String pageSize		= "pageSize";
	public String type		= "type";
	public String id		= "id";
	public String commId		= "commId";
	public String accessToken		= "accessToken";
	public String contId		= "contId";
	public String cont		= "cont";
	public String commLevel		= "commLevel";
	public String mainCommentId		= "mainCommentId";
	public String headPic		= "headPic";
	public String lastActiveTime		= "lastActiveTime";
	public String hotid		= "hotid";
	public String evaType		= "evaType";
	public String conId		= "conId";
	public String commTarget		= "commTarget";
	public String likeFlag		= "likeFlag";
	public String commTargetUser		= "commTargetUser";
	public String atUserIds		= "atUserIds";
	public String REPLYCOMMID		= "replyCommId";
	/**
	 * The value ends with a space, so it matches only a key written with that space; a literal
	 * "comment" typed elsewhere is a different key.
	 */
	public String comment		= "comment ";
	public String commentId		= "commentId";
	public String kw		= "kw";
	public String lecturerName		= "lecturerName";
	public String skillList		= "skillList";
	public String messageNum		= "messageNum";
	public String userId		= "userId";
	public String lecrid		= "lecrid";
	public String updateField		= "updateField";
	public String odertype		= "odertype";
	public String lecrId		= "lecrId";
	public String content		= "content";
	public String sourceDes		= "sourceDes";
	public String videoKey		= "videoKey";
	public String waterVideo		= "waterVideo";
	public String body		= "body";
	public String className		= "className";
	public String sourceUrl		= "sourceUrl";
	public String tagBean		= "tagBean";
	public String skillIds		= "skillIds";
	public String tagName		= "tagName";
	public String tagids		= "tagids";
	public String lectureBean		= "lectureBean";
	public String contentType		= "contentType";
	public String videoBean		= "videoBean";
	public String contentTitle		= "contentTitle";
	public String filePath		= "filePath";
	public String titleName		= "titleName";
	public String tagType		= "tagType";


}
