/*
 * Holds one assigned goods item (its code, its name and a list of entries pairing an index type
 * with an index id). The class and its nested bean have getters only, so nothing here changes
 * their values.
 */
package com.midebex.cjdg.pkactivity;

import java.io.Serializable;
import java.util.List;

/** The goods (indicators) assigned to the current user's shop for a PK. */
public class AssignShopInfo implements Serializable {

	public static class PkAssignGoodsIndexVOListBean implements Serializable {
		private String indexType;
		private String indexId;

		public String getIndexType() {
			return indexType;
		}

		public String getIndexId() {
			return indexId;
		}

	}

	private String goodsCode;
	private String goodsName;
	/**
	 * This stays null unless it is filled from outside, because no constructor or setter assigns
	 * it.
	 */
	private List<PkAssignGoodsIndexVOListBean> pkAssignGoodsIndexVOList;

	public String getGoodsCode() {
		return goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public List<PkAssignGoodsIndexVOListBean> getPkAssignGoodsIndexVOList() {
		return pkAssignGoodsIndexVOList;
	}

}
