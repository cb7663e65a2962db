package com.midebex.cjdg.util.dbutil;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * A daily counter kept in the local database (table NOTE): how often the user (contentFlag) did
 * an action of a type on date. Also posted on the event bus when such a count changed.
 */
@Entity
public class Note {

	@Id(autoincrement = true)
	private Long id;
	private String type;
	/** The count as text; a new note counts "0". */
	private String count = "0";
	private String contentFlag;
	private Date date;
	private String img_url;

	public Note(Long id, String type, String count, String contentFlag, Date date, String img_url) {
		this.id = id;
		this.type = type;
		this.count = count;
		this.contentFlag = contentFlag;
		this.date = date;
		this.img_url = img_url;
	}

	public Note() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getContentFlag() {
		return contentFlag;
	}

	public void setContentFlag(String contentFlag) {
		this.contentFlag = contentFlag;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
}
