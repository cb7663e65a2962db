/*
 * Groups what one submission carries: a list of local picture models and a list of per-picture
 * parameter beans. Both lists are held by reference, so later edits to them are seen here.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class DisplaysSubmitRequestEntity implements Serializable {

	private List<SingleDisplaysSubmitBean.LocalPicModel> localPiclist; // 存放本地图路径的图片数组
	/**
	 * The explicit null matches the implicit null of localPiclist, so both getters return null
	 * until their setters are called.
	 */
	private List<SingleDisplaysSubmitBean> listsubmitData = null; // 保存单个图参数

	public List<SingleDisplaysSubmitBean.LocalPicModel> getLocalPiclist() {
		return localPiclist;
	}

	public void setLocalPiclist(
			List<SingleDisplaysSubmitBean.LocalPicModel> localPiclist) {
		this.localPiclist = localPiclist;
	}

	public List<SingleDisplaysSubmitBean> getListsubmitData() {
		return listsubmitData;
	}

	public void setListsubmitData(List<SingleDisplaysSubmitBean> listsubmitData) {
		this.listsubmitData = listsubmitData;
	}

}
