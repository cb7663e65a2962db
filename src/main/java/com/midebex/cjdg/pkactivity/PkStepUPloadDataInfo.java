package com.midebex.cjdg.pkactivity;

import java.io.Serializable;

/** The step data of one uploaded receipt: one row per indicator (goods) that the receipt holds. */
public class PkStepUPloadDataInfo implements Serializable {

	public static class ReceiptIndexVOListBean implements Serializable {
		private String goodsName;
		private String indexId;
		private String indexType;
		private double amount;

		public String getGoodsName() {
			return goodsName;
		}

		public String getIndexId() {
			return indexId;
		}

		public String getIndexType() {
			return indexType;
		}

		public double getAmount() {
			return amount;
		}

	}

}
