package com.midebex.cjdg.util.dbutil;

import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class VideoEntity {
	@Id(autoincrement = true)
	private Long id;
	@Property(nameInDb = "VEDIO_CACEH_URL")
	private String vedioCacehurl;
	@Property(nameInDb = "USER_NAME")
	private String username;
	@Property(nameInDb = "ICON_URL")
	private String iconUrl;
	@Property(nameInDb = "DATE")
	private Date date;
	@Property(nameInDb = "CONTENT_LENGTH")
	private String contentLength;
	@Property(nameInDb = "CONTENT_TEXT")
	private String contentText;
	@Property(nameInDb = "PROGRESS")
	private String progress;
	@Property(nameInDb = "IS_READ")
	private boolean isRead;
	@Property(nameInDb = "IS_SELECT")
	private boolean isSelect;
	@Generated(hash = 308261594)
	public VideoEntity(Long id, String vedioCacehurl, String username, String iconUrl,
			Date date, String contentLength, String contentText, String progress,
			boolean isRead, boolean isSelect) {
		this.id = id;
		this.vedioCacehurl = vedioCacehurl;
		this.username = username;
		this.iconUrl = iconUrl;
		this.date = date;
		this.contentLength = contentLength;
		this.contentText = contentText;
		this.progress = progress;
		this.isRead = isRead;
		this.isSelect = isSelect;
	}
	@Generated(hash = 1675380810)
	public VideoEntity() {
	}
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getVedioCacehurl() {
		return this.vedioCacehurl;
	}
	public void setVedioCacehurl(String vedioCacehurl) {
		this.vedioCacehurl = vedioCacehurl;
	}
	public String getUsername() {
		return this.username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getIconUrl() {
		return this.iconUrl;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public Date getDate() {
		return this.date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public String getContentLength() {
		return this.contentLength;
	}
	public void setContentLength(String contentLength) {
		this.contentLength = contentLength;
	}
	public String getContentText() {
		return this.contentText;
	}
	public void setContentText(String contentText) {
		this.contentText = contentText;
	}

	public String getProgress() {
		return this.progress;
	}
	public void setProgress(String progress) {
		this.progress = progress;
	}
	public Boolean getIsRead() {
		return this.isRead;
	}
	public void setIsRead(Boolean isRead) {
		this.isRead = isRead;
	}
	public Boolean getIsSelect() {
		return this.isSelect;
	}
	public void setIsSelect(Boolean isSelect) {
		this.isSelect = isSelect;
	}
	public void setIsRead(boolean isRead) {
		this.isRead = isRead;
	}
	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	 
	
}
