package com.midebex.cjdg.pkactivity;

import java.io.Serializable;
import java.util.List;

/** The goals of one side of a 1V1 PK with several goals, each with its amount and unit. */
public class MangGoals1v1Info implements Serializable {

	public static class DetailDTOListBean implements Serializable {
		private int showOrder;
		private double amount;
		private String indexType;
		private String name;
		private String unit;

		public int getShowOrder() {
			return showOrder;
		}

		public double getAmount() {
			return amount;
		}

		public String getIndexType() {
			return indexType;
		}

		public String getName() {
			return name;
		}

		public String getUnit() {
			return unit;
		}

	}

	private List<DetailDTOListBean> detailDTOList;

	public List<DetailDTOListBean> getDetailDTOList() {
		return detailDTOList;
	}

}
