/*
 * Holds one research survey's id, title, picture list, creation time and question list. The
 * adapter reads the question list live through its getter, and text typed in the list is written
 * into the Timu_info objects that the list contains.
 */
package com.midebex.cjdg.research;

import com.midebex.cjdg.common.MyDate;

import java.util.ArrayList;
import java.util.List;

public class Research_info {
	private long researchId;
	private String researchTitle;
	private String[] RPicList;
	/**
	 * Starts as an empty list so the adapter's counts work before any setter runs;
	 * getRQusetionList hands out this same list.
	 */
	private List<Timu_info> RQusetionList = new ArrayList<Timu_info>();
	public static final Timu_info Timu_info = null;
	private MyDate createTime;

	public String getResearchTitle() {
		return researchTitle;
	}

	public void setResearchTitle(String researchTitle) {
		this.researchTitle = researchTitle;
	}

	public MyDate getCreateTime() {
		return createTime;
	}

	public void setCreateTime(MyDate createTime) {
		this.createTime = createTime;
	}

	public long getResearchId() {
		return researchId;
	}

	public void setResearchId(long researchId) {
		this.researchId = researchId;
	}

	public String[] getRPicList() {
		return RPicList;
	}

	public void setRPicList(String[] rPicList) {
		RPicList = rPicList;
	}

	public List<Timu_info> getRQusetionList() {
		return RQusetionList;
	}

	public void setRQusetionList(List<Timu_info> rQusetionList) {
		RQusetionList = rQusetionList;
	}

	public static Timu_info getTimuInfo() {
		return Timu_info;
	}
}
