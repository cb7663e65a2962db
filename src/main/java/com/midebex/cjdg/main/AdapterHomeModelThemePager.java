package com.midebex.cjdg.main;

import android.content.Context;

import com.midebex.cjdg.info.HomeThemeBean;

import java.util.List;

/**
 * The home page's row of themes: the theme cards of AdapterActiveThemePager.
 */
public class AdapterHomeModelThemePager extends AdapterActiveThemePager {

	public AdapterHomeModelThemePager(Context context, List<HomeThemeBean> list, int width) {
		super(context, list);
	}

	public void setList(List<HomeThemeBean> list) {
		setmListData(list);
	}
}
