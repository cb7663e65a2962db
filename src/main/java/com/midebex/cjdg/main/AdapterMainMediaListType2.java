package com.midebex.cjdg.main;

import android.content.Context;

import com.midebex.cjdg.callback.RecyclerViewItemClickListener;

import java.util.List;

/**
 * The home page's media tabs (hot videos, latest news): the tab list of AdaterMainMediaListType.
 */
public class AdapterMainMediaListType2 extends AdaterMainMediaListType {

	public AdapterMainMediaListType2(List<MainMediaType> list, RecyclerViewItemClickListener itemClickListener, Context context) {
		super(list, itemClickListener, context);
	}
}
