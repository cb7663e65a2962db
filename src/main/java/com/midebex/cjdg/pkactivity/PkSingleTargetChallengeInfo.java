/*
 * Holds one challenge's text, amounts and flags, and can travel between components as a Parcel.
 * The Parcel constructor and writeToParcel must handle the fields in the same order, since Parcel
 * data carries no field names. A field added to one must be added at the same position in the
 * other. Amounts go through writeValue and readValue so that null survives the round trip.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A single (target) challenge: dates, the target and reached amounts of all and of the user's side.
 * Parcelable: the challenge lists hand it to ActivityTargetChallengeAnimator under "ID".
 */
public class PkSingleTargetChallengeInfo implements Serializable, Parcelable {

	private String title;
	private String beginDate;
	private String endDate;
	/**
	 * These are boxed Doubles, so an absent amount stays null rather than 0. The getters may
	 * return null, and unboxing that null throws.
	 */
	private Double targetSumAmount;
	private Double sumAmount;
	private Double myPlayerTargetAmount;
	private Double myPlayerAmount;
	private String pkTypeName;
	private boolean firstFlag;
	private String id;
	/**
	 * These are boxed Integers for the same reason, so either limit may be null.
	 */
	private Integer minSubmitAmount;
	private Integer maxSubmitAmount;

	/**
	 * Android finds this field by its name to rebuild objects from a Parcel, so it must stay
	 * public, static and named CREATOR.
	 */
	public static final Creator<PkSingleTargetChallengeInfo> CREATOR = new Creator<PkSingleTargetChallengeInfo>() {
		@Override
		public PkSingleTargetChallengeInfo createFromParcel(Parcel in) {
			return new PkSingleTargetChallengeInfo(in);
		}

		@Override
		public PkSingleTargetChallengeInfo[] newArray(int size) {
			return new PkSingleTargetChallengeInfo[size];
		}
	};

	/**
	 * Leaves every field null or false until it is filled from outside.
	 */
	public PkSingleTargetChallengeInfo() {
	}

	/** Reads the fields in the order writeToParcel writes them; the amounts may be null. */
	protected PkSingleTargetChallengeInfo(Parcel in) {
		title = in.readString();
		beginDate = in.readString();
		endDate = in.readString();
		// A boxed Double is stored with a type tag, so no class loader is needed. The cast fails
		// if the read order drifts from the write order.
		targetSumAmount = (Double) in.readValue(null);
		sumAmount = (Double) in.readValue(null);
		myPlayerTargetAmount = (Double) in.readValue(null);
		myPlayerAmount = (Double) in.readValue(null);
		pkTypeName = in.readString();
		// The boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
		firstFlag = in.readByte() != 0;
		id = in.readString();
		minSubmitAmount = (Integer) in.readValue(null);
		maxSubmitAmount = (Integer) in.readValue(null);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(beginDate);
		dest.writeString(endDate);
		dest.writeValue(targetSumAmount);
		dest.writeValue(sumAmount);
		dest.writeValue(myPlayerTargetAmount);
		dest.writeValue(myPlayerAmount);
		dest.writeString(pkTypeName);
		dest.writeByte((byte) (firstFlag ? 1 : 0));
		dest.writeString(id);
		dest.writeValue(minSubmitAmount);
		dest.writeValue(maxSubmitAmount);
	}

	@Override
	public int describeContents() {
		// 0 means the parcel contents hold no file descriptors.
		return 0;
	}

	public String getTitle() {
		return title;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public Double getTargetSumAmount() {
		return targetSumAmount;
	}

	public Double getSumAmount() {
		return sumAmount;
	}

	public Double getMyPlayerTargetAmount() {
		return myPlayerTargetAmount;
	}

	public Double getMyPlayerAmount() {
		return myPlayerAmount;
	}

	public String getPkTypeName() {
		return pkTypeName;
	}

	public boolean isFirstFlag() {
		return firstFlag;
	}

	public String getId() {
		return id;
	}

	public Integer getMinSubmitAmount() {
		return minSubmitAmount;
	}

	public Integer getMaxSubmitAmount() {
		return maxSubmitAmount;
	}

}
