package com.midebex.cjdg.pkactivity;

import java.io.Serializable;
import java.util.List;

/** The performance of the shops of the user's own team in a PK, one row per organisation. */
public class PKOwnShopPerformanceInfo implements Serializable {

	public static class DetailEntityListBean implements Serializable {
		public static class DataBean implements Serializable {
			private String orgName;
			private String amount;
			private String orgId;

			public String getOrgName() {
				return orgName;
			}

			public String getAmount() {
				return amount;
			}

			public String getOrgId() {
				return orgId;
			}

		}

		private List<DataBean> data;

		public List<DataBean> getData() {
			return data;
		}

	}

	private DetailEntityListBean detailEntityList;
	private String pkTpyeName;

	public DetailEntityListBean getDetailEntityList() {
		return detailEntityList;
	}

	public String getPkTpyeName() {
		return pkTpyeName;
	}

}
