/*
 * Pairs a key with the tag entities belonging to it. tagSumMapToJsonStr builds one per non-null
 * map value, using the map key as tagKey.
 */
package com.midebex.cjdg.label;

import java.io.Serializable;
import java.util.List;

public class SingleLabelTagListEntity implements Serializable {
	private String tagKey;
	private List<SingleLabelTagEntity> listlabelTagEntity;

	public List<SingleLabelTagEntity> getListlabelTagEntity() {
		return listlabelTagEntity;
	}

	public void setListlabelTagEntity(
			List<SingleLabelTagEntity> listlabelTagEntity) {
		this.listlabelTagEntity = listlabelTagEntity;
	}

	public String getTagKey() {
		return tagKey;
	}

	public void setTagKey(String tagKey) {
		this.tagKey = tagKey;
	}
}
