/*
 * Holds one sub-indicator entry: id, type code, name, entered amount and optional BigDecimal
 * bounds. The bound getters turn null into 0 and otherwise return the double value. It is
 * Parcelable so entries can travel in a Bundle or Intent; the parcel carries indexType, name,
 * amount and indexId in that order.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * 多目标
 */
public class SubIndicatorInfo implements Parcelable {
    private String indexId;
    

    public String getIndexId() {
		return indexId;
	}

	public void setIndexId(String indexId) {
		this.indexId = indexId;
	}

	private String indexType;
    private String name;// 名字
    private double amount;
    private BigDecimal minSubmitAmount;
    private BigDecimal maxSubmitAmount;

    public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

    public SubIndicatorInfo() {
    }
    public String getIndexType() {
        return indexType;
    }

    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A missing bound reads as 0, so callers cannot tell an unset bound from a bound of 0; a bound
     * of 12.50 reads as 12.5.
     */
    public double getMinSubmitAmount() {
        return minSubmitAmount != null ? minSubmitAmount.doubleValue() : 0;
    }

    public void setMinSubmitAmount(BigDecimal minSubmitAmount) {
        this.minSubmitAmount = minSubmitAmount;
    }

    public double getMaxSubmitAmount() {
        return maxSubmitAmount != null ? maxSubmitAmount.doubleValue() : 0;
    }

    public void setMaxSubmitAmount(BigDecimal maxSubmitAmount) {
        this.maxSubmitAmount = maxSubmitAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.indexType);
        dest.writeString(this.name);
        dest.writeDouble(this.amount);
        dest.writeString(this.indexId);
       
    }

    protected SubIndicatorInfo(Parcel in) {
        this.indexType = in.readString();
        this.name = in.readString();
        this.amount = in.readDouble();
        this.indexId = in.readString();
        
    }

    /**
     * Parcelable needs this; it rebuilds an entry through the protected Parcel constructor and
     * makes empty arrays of the requested size.
     */
    public static final Parcelable.Creator<SubIndicatorInfo> CREATOR = new Parcelable.Creator<SubIndicatorInfo>() {
        @Override
        public SubIndicatorInfo createFromParcel(Parcel source) {
            return new SubIndicatorInfo(source);
        }

        @Override
        public SubIndicatorInfo[] newArray(int size) {
            return new SubIndicatorInfo[size];
        }
    };
}
