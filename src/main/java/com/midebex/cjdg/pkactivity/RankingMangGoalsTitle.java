package com.midebex.cjdg.pkactivity;

import java.io.Serializable;

/** The title of one goal (indicator) of a ranking PK with several goals. */
public class RankingMangGoalsTitle implements Serializable {

	private String name;
	private String indexType;
	private String indexId;

	public String getName() {
		return name;
	}

	public String getIndexType() {
		return indexType;
	}

	public String getIndexId() {
		return indexId;
	}

}
