/*
 * Carries one page of feedback results: a total, a finish value and a list of
 * DisplaysFeedbackInfo. Each field is null until its setter runs.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class DisplaysFeedbackShopResponse implements Serializable  {


	/**
	 * total and finish are kept as strings, so a caller must parse them before doing arithmetic or
	 * comparing counts.
	 */
	private String total;
	private String finish;
	private List<DisplaysFeedbackInfo>  data;
	public void setTotal(String total){
		this.total=total;
	}

	public void setFinish(String finish){
		this.finish=finish;
	}

	public String getTotal(){
		return total;
	}

	public String getFinish(){
		return finish;
	}

	public List<DisplaysFeedbackInfo> getData() {
		return data;
	}

	public void setData(List<DisplaysFeedbackInfo> data) {
		this.data = data;
	}
	


}
