/*
 * Serializable page of candidate members: the page's users in list and the paging figures in the
 * inner class, both null until set.
 */
package com.midebex.cjdg.msg.huanxin;

import java.io.Serializable;
import java.util.List;

/**
 * One page of users that can be added to a chat group, with the paging of the search.
 */
public class HuanxinAddMemberInfo implements Serializable {
	private List<GroupMemberInfo> list;
	private HuanXinSearchMemberInfo huanXinSearchMemberInfo;

	public List<GroupMemberInfo> getList() {
		return list;
	}

	public void setList(List<GroupMemberInfo> list) {
		this.list = list;
	}

	public HuanXinSearchMemberInfo getHuanXinSearchMemberInfo() {
		return huanXinSearchMemberInfo;
	}

	public void setHuanXinSearchMemberInfo(HuanXinSearchMemberInfo huanXinSearchMemberInfo) {
		this.huanXinSearchMemberInfo = huanXinSearchMemberInfo;
	}

	/** The paging of the member search. */
	public class HuanXinSearchMemberInfo implements Serializable {
		/**
		 * All four paging figures are Strings, so a caller must parse them before comparing, e.g.
		 * currentPage "2" against totalPages "3" to tell whether another page exists. The class is
		 * not static, so each instance holds its enclosing HuanxinAddMemberInfo, which is
		 * serialized along with it.
		 */
		private String currentPage;
		private String pageSize;
		private String totalPages;
		private String totalRows;

		public String getCurrentPage() {
			return currentPage;
		}

		public void setCurrentPage(String currentPage) {
			this.currentPage = currentPage;
		}

		public String getPageSize() {
			return pageSize;
		}

		public void setPageSize(String pageSize) {
			this.pageSize = pageSize;
		}

		public String getTotalPages() {
			return totalPages;
		}

		public void setTotalPages(String totalPages) {
			this.totalPages = totalPages;
		}

		public String getTotalRows() {
			return totalRows;
		}

		public void setTotalRows(String totalRows) {
			this.totalRows = totalRows;
		}
	}

}
