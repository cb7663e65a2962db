/*
 * Holds one row of the user's comment list and is Serializable so it can travel in an Intent.
 * xiaoxi works as an unread flag: MyPingLun_adapter shows a marker only when it is 1, and
 * MyPingLun_activity sets it to 0 when the row is tapped. date and createDate are separate MyDate
 * fields; the adapter shows date, while the detail screen is sent createDate. The setters store
 * values as given, with no checks.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.common.MyDate;

import java.io.Serializable;

public class Mypingl implements Serializable {
	private long userId;
	private int topicId;
	private String headPic;
	private String activityDescription;
	private String img;
	private int favourId;
	private MyDate date;
	private String neirong;
	/**
	 * Unread flag: 1 shows the marker in the list, and any other value hides it.
	 */
	private int xiaoxi;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public int getFavourId() {
		return favourId;
	}

	public void setFavourId(int favourId) {
		this.favourId = favourId;
	}

	public MyDate getCreateDate() {
		return createDate;
	}

	public void setCreateDate(MyDate createDate) {
		this.createDate = createDate;
	}

	/**
	 * Declared among the methods, but it is a field like the others and is distinct from date.
	 */
	private MyDate createDate;
	/**
	 * Shown as "<name>  的帖子" in the list and sent as the forum name to the detail screen.
	 */
	private String name;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getActivityDescription() {
		return activityDescription;
	}

	public void setActivityDescription(String activityDescription) {
		this.activityDescription = activityDescription;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public int getTopicId() {
		return topicId;
	}

	public void setTopicId(int topicId) {
		this.topicId = topicId;
	}

	public String getNeirong() {
		return neirong;
	}

	public int getXiaoxi() {
		return xiaoxi;
	}

	public void setXiaoxi(int xiaoxi) {
		this.xiaoxi = xiaoxi;
	}

	public void setNeirong(String neirong) {
		this.neirong = neirong;
	}

	public MyDate getDate() {
		return date;
	}

	public void setDate(MyDate date) {
		this.date = date;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
