/*
 * Carries one room between Android components as a Parcelable. The parcel constructor and
 * writeToParcel must stay mirror images: four strings, two ints, an anchor count, then four
 * strings per anchor.
 */
package com.midebex.cjdg.live.liveroom.roomutil.commondef;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** A live room: its id, name and description, its screen orientation, state and the anchors pushing in it. */
public class RoomInfo implements Parcelable {
	public String roomID;
	public String roomName;
	/** The room's description (the live title). */
	public String roomInfo;
	public String roomCreator;
	/** 1: portrait, otherwise landscape. */
	public int hvScreen;
	/** 1 while the anchor is live. */
	public int liveStatus;
	public List<AnchorInfo> pushers = new ArrayList<>();

	public RoomInfo() {
	}

	/**
	 * Reads fields in the same order writeToParcel writes them. A field added or moved on one side
	 * only shifts every later read.
	 */
	protected RoomInfo(Parcel in) {
		roomID = in.readString();
		roomName = in.readString();
		roomInfo = in.readString();
		roomCreator = in.readString();
		hvScreen = in.readInt();
		liveStatus = in.readInt();
		// This count says how many anchors follow. With 0, the loop adds nothing and pushers stays
		// the empty list from its initialiser.
		int count = in.readInt();
		for (int i = 0; i < count; i++) {
			// Java evaluates arguments left to right, so the four reads land in userID, userName,
			// userAvatar and accelerateURL, the order they were written in.
			pushers.add(new AnchorInfo(in.readString(), in.readString(), in.readString(), in.readString()));
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(roomID);
		dest.writeString(roomName);
		dest.writeString(roomInfo);
		dest.writeString(roomCreator);
		dest.writeInt(hvScreen);
		dest.writeInt(liveStatus);
		// pushers must be non-null here, because its size is written first as the count the reader
		// loops on.
		dest.writeInt(pushers.size());
		for (AnchorInfo anchor : pushers) {
			dest.writeString(anchor.userID);
			dest.writeString(anchor.userName);
			dest.writeString(anchor.userAvatar);
			dest.writeString(anchor.accelerateURL);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<RoomInfo> CREATOR = new Creator<RoomInfo>() {
		@Override
		public RoomInfo createFromParcel(Parcel in) {
			return new RoomInfo(in);
		}

		@Override
		public RoomInfo[] newArray(int size) {
			return new RoomInfo[size];
		}
	};
}
