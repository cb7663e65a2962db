/*
 * Holds a shop's detail data in three parts: contact info, an OtherInfo section and an OrgInfo
 * section, each section a title with a list of title/value rows. The class is both Serializable
 * and Parcelable. writeToParcel writes the whole object as one Serializable, and CREATOR reads it
 * back with readSerializable. Every nested class must therefore stay Serializable, or parceling
 * fails at runtime.
 */
package com.midebex.cjdg.forum;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * A shop's details: its base info (name, short name, phone, address) and two titled lists of title/value pairs.
 * Handed to the detail fragments as a Parcelable argument (written as one serialized value).
 */
public class OnSelfShopDetailsInfo implements Serializable, Parcelable {

	/**
	 * Reads the object back as one serialized value, matching writeToParcel; the cast relies on
	 * the writer having written this type.
	 */
	public static final Creator<OnSelfShopDetailsInfo> CREATOR = new Creator<OnSelfShopDetailsInfo>() {
		@Override
		public OnSelfShopDetailsInfo createFromParcel(Parcel in) {
			return (OnSelfShopDetailsInfo) in.readSerializable();
		}

		@Override
		public OnSelfShopDetailsInfo[] newArray(int size) {
			return new OnSelfShopDetailsInfo[size];
		}
	};

	@Override
	public int describeContents() {
		// No file descriptors are written, so 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Java serialization writes the whole object graph, including the three parts and their
		// lists, so any field type added later must also be Serializable.
		dest.writeSerializable(this);
	}

	/**
	 * None are set by default; the getters return null until the setters are called.
	 */
	private BaseInfo baseInfo;
	private OtherInfo otherInfo;
	private OrgInfo orgInfo;

	public BaseInfo getBaseInfo() {
		return baseInfo;
	}

	public void setBaseInfo(BaseInfo baseInfo) {
		this.baseInfo = baseInfo;
	}

	public OtherInfo getOtherInfo() {
		return otherInfo;
	}

	public void setOtherInfo(OtherInfo otherInfo) {
		this.otherInfo = otherInfo;
	}

	public OrgInfo getOrgInfo() {
		return orgInfo;
	}

	public void setOrgInfo(OrgInfo orgInfo) {
		this.orgInfo = orgInfo;
	}

	/**
	 * Plain contact fields, all null until set.
	 */
	public static class BaseInfo implements Serializable {
		private String shopTel;
		private String shopAddress;
		private String shopName;
		private String shortName;

		public String getShopTel() {
			return shopTel;
		}

		public void setShopTel(String shopTel) {
			this.shopTel = shopTel;
		}

		public String getShopAddress() {
			return shopAddress;
		}

		public void setShopAddress(String shopAddress) {
			this.shopAddress = shopAddress;
		}

		public String getShopName() {
			return shopName;
		}

		public void setShopName(String shopName) {
			this.shopName = shopName;
		}

		public String getShortName() {
			return shortName;
		}

		public void setShortName(String shortName) {
			this.shortName = shortName;
		}
	}

	/** A titled list of title/value pairs. */
	public static class OtherInfo implements Serializable {
		private String title;
		/**
		 * The rows of this section; null until set, so readers should check it before iterating.
		 */
		private List<BaseOtherInfo> detail;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public List<BaseOtherInfo> getDetail() {
			return detail;
		}

		public void setDetail(List<BaseOtherInfo> detail) {
			this.detail = detail;
		}
	}

	/** The shop's organisation: a titled list of title/value pairs. */
	public static class OrgInfo extends OtherInfo {
	}

	/**
	 * One row: a label and its value.
	 */
	public static class BaseOtherInfo implements Serializable {
		private String title;
		private String value;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
