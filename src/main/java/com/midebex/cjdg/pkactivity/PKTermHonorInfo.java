package com.midebex.cjdg.pkactivity;

import java.io.Serializable;

/** The first, second and third team of a PK. */
public class PKTermHonorInfo implements Serializable {

	private String first;
	private String second;
	private String third;

	public String getFirst() {
		return first;
	}

	public String getSecond() {
		return second;
	}

	public String getThird() {
		return third;
	}

}
