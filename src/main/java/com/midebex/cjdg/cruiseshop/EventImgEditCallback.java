package com.midebex.cjdg.cruiseshop;

import java.util.List;

/**
 * Pictures handed back from the image editor: the pictures to upload and the edited copies among them.
 */
public class EventImgEditCallback {

	private List<String> listData;
	private List<String> editList;

	public List<String> getListData() {
		return listData;
	}

	public void setListData(List<String> listData) {
		this.listData = listData;
	}

	public List<String> getEditList() {
		return editList;
	}

	public void setEditList(List<String> editList) {
		this.editList = editList;
	}
}
