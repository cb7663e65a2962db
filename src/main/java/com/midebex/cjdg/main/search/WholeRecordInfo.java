/*
 * Two strings with plain getters and setters; the field names keep the reply's underscored keys.
 */
package com.midebex.cjdg.main.search;

import java.io.Serializable;

/**
 * A speech recognition result (its JSON reply).
 */
public class WholeRecordInfo implements Serializable {
	private String best_result;
	private String result_type;

	public String getBest_result() {
		return best_result;
	}

	public void setBest_result(String best_result) {
		this.best_result = best_result;
	}

	public String getResult_type() {
		return result_type;
	}

	public void setResult_type(String result_type) {
		this.result_type = result_type;
	}
}
