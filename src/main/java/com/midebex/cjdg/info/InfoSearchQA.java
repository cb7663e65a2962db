/*
 * Holds one question-and-answer search result as a serializable bean: plain and styled title and
 * body text, author fields, status, gold and best flags, and tag types. The body travels as one
 * packed string. setQContext(String) unpacks it into context_text and img_list, and
 * setQContext(String, List) packs text and image paths into that form. Packing does not refresh
 * the derived parts; they change only when a packed string passes through the one-argument setter.
 */
package com.midebex.cjdg.info;

import android.text.SpannableString;

import com.midebex.cjdg.util.UtileUse;

import java.io.Serializable;
import java.util.List;

public class InfoSearchQA implements Serializable {

	private String QId;
	private String sysUserId;
	private String QRelTag;
	private String QTitle;
	private String QContext;
	private String uname;
	private String headPic;
	private String QStatus;
	private int goldSet;
	private long createTime;
	/**
	 * Public as well as exposed through getIsBest and setIsBest, so it can be changed without the
	 * setter.
	 */
	public int isBest;

	/**
	 * Styled copies of the title and body for display; they are set separately and are not derived
	 * from QTitle or QContext here.
	 */
	private SpannableString sp_Title;
	private SpannableString sp_conText;

	private String nickName;

	private List<InfoTags> bbsTagTypes;

	/**
	 * Both are filled by setQContext(String) from the packed body. context_text is the text before
	 * the first "[$]" marker, and img_list is the comma-split piece after the first "[#]".
	 */
	private String[] img_list;
	private String context_text;
	private int count;

	public String getQContext() {
		return QContext;
	}

	/**
	 * Stores the raw value first, then parses it; a null value leaves context_text and img_list
	 * unchanged.
	 */
	public void setQContext(String qContext) {
		QContext = qContext;
		if (qContext != null) {
			// String.split drops trailing empty pieces, so "hi[$]null[#]a.jpg,b.jpg[#]" gives two
			// pieces, "hi[$]null" and "a.jpg,b.jpg". A value with no "[#]" gives one piece and
			// leaves img_list as it was.
			String[] list = qContext.split("\\[#\\]");
			for (int i = 0; i < list.length; i++) {
				switch (i) {
				case 0:
					if (list[0] != null) {
						// Keeps only the text before "[$]", so for "hi[$]null" context_text
						// becomes "hi" and the rest is dropped.
						String[] array = list[0].split("\\[\\$\\]");
						context_text = array[0];
					}
					break;
				case 1:
					// img_list is replaced only when UtileUse.notEmpty accepts the second piece;
					// otherwise the old array stays. Pieces past the second fall to the default
					// branch and are ignored.
					if (UtileUse.notEmpty(list[1])) {
						img_list = list[1].split(",");
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * With a null or empty list the content is stored as-is, with no markers. Either way this
	 * method assigns QContext directly and does not touch context_text or img_list.
	 */
	public void setQContext(String content, List<String> imgList) {
		if (imgList == null || imgList.size() == 0) {
			QContext = content;
		} else {
			// Image paths are joined with commas into file_list, e.g. a.jpg and b.jpg become
			// "a.jpg,b.jpg".
			String file_list = "";
			for (int i = 0; i < imgList.size(); i++) {
				if (UtileUse.notEmpty(file_list)) {
					file_list = file_list + "," + imgList.get(i);
				} else {
					file_list = imgList.get(i);
				}
			}
			// Builds the layout read by setQContext(String): content "hi" with the list above
			// yields "hi[$]null[#]a.jpg,b.jpg[#]", with the literal text null in the slot after
			// "[$]".
			QContext = content + "[$]" + "null" + "[#]" + file_list + "[#]";
		}
	}

	public String[] getImg_list() {
		return img_list;
	}

	public void setImg_list(String[] imgList) {
		img_list = imgList;
	}

	public String getContext_text() {
		return context_text;
	}

	public void setContext_text(String contextText) {
		context_text = contextText;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(String sysUserId) {
		this.sysUserId = sysUserId;
	}

	public String getQId() {
		return QId;
	}

	public void setQId(String qId) {
		QId = qId;
	}

	public String getQRelTag() {
		return QRelTag;
	}

	public void setQRelTag(String qRelTag) {
		QRelTag = qRelTag;
	}

	public String getQTitle() {
		return QTitle;
	}

	public void setQTitle(String qTitle) {
		QTitle = qTitle;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getQStatus() {
		return QStatus;
	}

	public void setQStatus(String qStatus) {
		QStatus = qStatus;
	}

	public int getGoldSet() {
		return goldSet;
	}

	public void setGoldSet(int goldSet) {
		this.goldSet = goldSet;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public List<InfoTags> getBbsTagTypes() {
		return bbsTagTypes;
	}

	public void setBbsTagTypes(List<InfoTags> bbsTagTypes) {
		this.bbsTagTypes = bbsTagTypes;
	}

	public int getIsBest() {
		return isBest;
	}

	public void setIsBest(int isBest) {
		this.isBest = isBest;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public SpannableString getSp_conText() {
		return sp_conText;
	}

	public void setSp_conText(SpannableString spConText) {
		sp_conText = spConText;
	}

	public SpannableString getSp_Title() {
		return sp_Title;
	}

	public void setSp_Title(SpannableString spTitle) {
		sp_Title = spTitle;
	}

}
