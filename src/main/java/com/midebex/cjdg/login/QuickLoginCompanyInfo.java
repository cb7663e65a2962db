/*
 * Holds a login answer with plain getters and setters and no checks. The code field decides which
 * of the other three fields is meaningful. CompanyInfo is Parcelable so that the company list can
 * travel in an Intent to the company chooser.
 */
package com.midebex.cjdg.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Answer of quick login and of a company change: code 200 carries the account (data), 301 the
 * companies to choose from, 300 a tip to show.
 */
public class QuickLoginCompanyInfo {
	private int code;
	private DataBean data;
	private List<CompanyInfo> companyInfos;
	private String tipString;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public List<CompanyInfo> getCompanyInfos() {
		return companyInfos;
	}

	public void setCompanyInfos(List<CompanyInfo> companyInfos) {
		this.companyInfos = companyInfos;
	}

	public String getTipString() {
		return tipString;
	}

	public void setTipString(String tipString) {
		this.tipString = tipString;
	}

	/**
	 * Adds nothing of its own; it holds the login name, password and token of its superclass.
	 */
	public static class DataBean extends QuickLoginCompanyInfoNameAndPass {
	}

	public static class CompanyInfo implements Parcelable {
		private String app_id;
		private String name;

		public CompanyInfo() {
		}

		/**
		 * Reads in the same order as writeToParcel writes, app_id then name; changing one order
		 * without the other swaps the two values.
		 */
		protected CompanyInfo(Parcel in) {
			app_id = in.readString();
			name = in.readString();
		}

		public String getApp_id() {
			return app_id;
		}

		public void setApp_id(String app_id) {
			this.app_id = app_id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		@Override
		public int describeContents() {
			// No file descriptors are written, so there are no special contents to report.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(app_id);
			dest.writeString(name);
		}

		/**
		 * Parcelable requires this static CREATOR to rebuild single objects and arrays from a
		 * Parcel.
		 */
		public static final Creator<CompanyInfo> CREATOR = new Creator<CompanyInfo>() {
			@Override
			public CompanyInfo createFromParcel(Parcel in) {
				return new CompanyInfo(in);
			}

			@Override
			public CompanyInfo[] newArray(int size) {
				return new CompanyInfo[size];
			}
		};
	}
}
