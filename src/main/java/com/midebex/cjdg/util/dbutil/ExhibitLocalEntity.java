/*
 * A greenDAO entity keyed by the exhibit id itself, so the table holds at most one content text
 * for each exhibit id.
 */
package com.midebex.cjdg.util.dbutil;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** A display feedback draft kept on the device until it is sent. */
@Entity
public class ExhibitLocalEntity {

	/**
	 * There is no autoincrement here, so a String key is never generated: the caller must set
	 * exhibitId before the row is stored.
	 */
	@Id
	private String exhibitId;
	private String content;

	public ExhibitLocalEntity(String exhibitId, String content) {
		this.exhibitId = exhibitId;
		this.content = content;
	}

	public ExhibitLocalEntity() {
	}

	public String getExhibitId() {
		return exhibitId;
	}

	public void setExhibitId(String exhibitId) {
		this.exhibitId = exhibitId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
