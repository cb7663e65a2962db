/*
 * Server data for one live room, passed between screens as a Parcelable. writeToParcel writes the
 * nine fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.midebex.cjdg.util;

import android.os.Parcel;
import android.os.Parcelable;

/** A live room of the live list, as the server sends it. */
public class LiveRoomListInfo implements Parcelable {

	/**
	 * Until set, the strings are null and coveredNum is 0; writeString and readString carry null
	 * through the parcel.
	 */
	private String roomId;
	private String roomName;
	private String roomDesc;
	private String roomOwner;
	private String ownerName;
	private String coverPic;
	private int coveredNum;
	private String createTime;
	private String shareUrl;

	public LiveRoomListInfo() {
	}

	/**
	 * The reads must follow writeToParcel's order exactly. A parcel holds no field names, so a
	 * swap or a field added on one side only shifts every later value.
	 */
	protected LiveRoomListInfo(Parcel in) {
		roomId = in.readString();
		roomName = in.readString();
		roomDesc = in.readString();
		roomOwner = in.readString();
		ownerName = in.readString();
		coverPic = in.readString();
		coveredNum = in.readInt();
		createTime = in.readString();
		shareUrl = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(roomId);
		dest.writeString(roomName);
		dest.writeString(roomDesc);
		dest.writeString(roomOwner);
		dest.writeString(ownerName);
		dest.writeString(coverPic);
		// The only int sits between the strings; its position must match the readInt in the
		// constructor.
		dest.writeInt(coveredNum);
		dest.writeString(createTime);
		dest.writeString(shareUrl);
	}

	@Override
	public int describeContents() {
		// 0, since no file descriptors are written.
		return 0;
	}

	/**
	 * Android uses this to rebuild instances from a parcel, for example from intent extras;
	 * newArray makes typed arrays for parcelable arrays.
	 */
	public static final Creator<LiveRoomListInfo> CREATOR = new Creator<LiveRoomListInfo>() {
		@Override
		public LiveRoomListInfo createFromParcel(Parcel in) {
			return new LiveRoomListInfo(in);
		}

		@Override
		public LiveRoomListInfo[] newArray(int size) {
			return new LiveRoomListInfo[size];
		}
	};

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getRoomDesc() {
		return roomDesc;
	}

	public void setRoomDesc(String roomDesc) {
		this.roomDesc = roomDesc;
	}

	public String getRoomOwner() {
		return roomOwner;
	}

	public void setRoomOwner(String roomOwner) {
		this.roomOwner = roomOwner;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getCoverPic() {
		return coverPic;
	}

	public void setCoverPic(String coverPic) {
		this.coverPic = coverPic;
	}

	public int getCoveredNum() {
		return coveredNum;
	}

	public void setCoveredNum(int coveredNum) {
		this.coveredNum = coveredNum;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
}
