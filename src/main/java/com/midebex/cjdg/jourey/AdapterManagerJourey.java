package com.midebex.cjdg.jourey;

import android.content.Context;

import com.midebex.cjdg.info.TeachingTaskInfo;

import java.util.List;

/**
 * The teaching tasks of the manager's journey (type 0) and their history (type 1): the rows of
 * AdapterManagerJoureyInto.
 */
public class AdapterManagerJourey extends AdapterManagerJoureyInto {

	public AdapterManagerJourey(Context context, List<TeachingTaskInfo> list, int type) {
		super(context, list, type);
	}
}
