/*
 * Holds a list of detail rows, each with a name, an index type, a unit, and a current amount
 * beside a target amount, both doubles. Everything is exposed through getters, and no ratio or
 * progress is computed here.
 */
package com.midebex.cjdg.pkactivity;

import java.io.Serializable;
import java.util.List;

/** The user's other targets in a self challenge, each with its amount and target. */
public class PkOtherTarget implements Serializable {

	public static class DetailDTOListBean implements Serializable {
		private String name;
		private double amount;
		private double targetAmount;
		private String indexType;
		private String unit;

		public String getName() {
			return name;
		}

		public double getAmount() {
			return amount;
		}

		public double getTargetAmount() {
			return targetAmount;
		}

		public String getIndexType() {
			return indexType;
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
