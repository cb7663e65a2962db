/*
 * A Parcelable form of an address, so it can travel in an Intent extra (DeliveryAddManager passes
 * it under "address"), with setters and a no-argument constructor for building one by hand or from
 * the address list answer.
 */
package com.midebex.cjdg.exchange;

import android.os.Parcel;
import android.os.Parcelable;

/** A delivery address of the user (gold shop): id, receiver name, address text, phone, and whether it is the default (state 1). */
public class DeliveryAddInfo implements Parcelable {

	private int id;
	private String name;
	private String addString;
	private String phoneNum;
	private int state;

	public DeliveryAddInfo() {
	}

	/**
	 * Reads id, name, addString, phoneNum and state in exactly the order and types writeToParcel
	 * writes them; changing one side alone shifts every later field.
	 */
	protected DeliveryAddInfo(Parcel in) {
		id = in.readInt();
		name = in.readString();
		addString = in.readString();
		phoneNum = in.readString();
		state = in.readInt();
	}

	/**
	 * Android rebuilds parcelled addresses through this public static field named CREATOR.
	 */
	public static final Creator<DeliveryAddInfo> CREATOR = new Creator<DeliveryAddInfo>() {
		@Override
		public DeliveryAddInfo createFromParcel(Parcel in) {
			return new DeliveryAddInfo(in);
		}

		@Override
		public DeliveryAddInfo[] newArray(int size) {
			return new DeliveryAddInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeString(addString);
		dest.writeString(phoneNum);
		dest.writeInt(state);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddString() {
		return addString;
	}

	public void setAddString(String addString) {
		this.addString = addString;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public int getState() {
		return state;
	}

	/**
	 * 1 marks the default address; DeliveryAddManager puts "[✓] " before it.
	 */
	public void setState(int state) {
		this.state = state;
	}
}
