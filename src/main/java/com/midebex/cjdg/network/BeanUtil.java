package com.midebex.cjdg.network;

import com.google.gson.Gson;

/** An answer's JSON as the class the caller asks for. */
public class BeanUtil {

	private static final Gson GSON = new Gson();

	public static <T> T getBean(String json, Class<T> clazz) {
		return GSON.fromJson(json, clazz);
	}
}
