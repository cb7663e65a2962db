/*
 * Serializable wrapper that Gson turns into JSON in LabelUtil.tagSumMapToJsonStr, so the field
 * name tagLists becomes the JSON key.
 */
package com.midebex.cjdg.label;

import java.io.Serializable;
import java.util.List;

public class LabListSum implements Serializable {
	private List<SingleLabelTagListEntity> tagLists;

	public List<SingleLabelTagListEntity> getTagLists() {
		return tagLists;
	}

	public void setTagLists(List<SingleLabelTagListEntity> tagLists) {
		this.tagLists = tagLists;
	}
}
