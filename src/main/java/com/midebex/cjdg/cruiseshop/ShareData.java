/*
 * Moves four strings through a Parcel so a share card can pass between Android components.
 * writeToParcel and the Parcel constructor use one fixed field order, and CREATOR is what the
 * platform calls to rebuild an instance.
 */
package com.midebex.cjdg.cruiseshop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A share card sent into a chat: its picture, title, text and the page it opens.
 */
public class ShareData implements Parcelable {
	private String pic;
	private String title;
	private String content;
	private String url;

	public ShareData() {
	}

	/**
	 * Reads pic, title, content and url in the same order writeToParcel wrote them; changing
	 * either side alone would put values into the wrong fields.
	 */
	protected ShareData(Parcel in) {
		pic = in.readString();
		title = in.readString();
		content = in.readString();
		url = in.readString();
	}

	public static final Creator<ShareData> CREATOR = new Creator<ShareData>() {
		@Override
		public ShareData createFromParcel(Parcel in) {
			return new ShareData(in);
		}

		@Override
		public ShareData[] newArray(int size) {
			return new ShareData[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(pic);
		dest.writeString(title);
		dest.writeString(content);
		dest.writeString(url);
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
