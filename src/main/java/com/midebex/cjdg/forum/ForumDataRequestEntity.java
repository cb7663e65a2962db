package com.midebex.cjdg.forum;

import java.io.Serializable;

/** The paging and filter of a post list request (HttpForum.getBbsForumList); a page holds 10 posts, as the list expects. */
public class ForumDataRequestEntity implements Serializable {

	private String page;
	private String rows = "10";
	private String interactionType;

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getRows() {
		return rows;
	}

	public void setRows(String rows) {
		this.rows = rows;
	}

	public String getInteractionType() {
		return interactionType;
	}

	public void setInteractionType(String interactionType) {
		this.interactionType = interactionType;
	}
}
