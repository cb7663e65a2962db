package com.midebex.cjdg.pkactivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail of a 1V1 PK: the same screen as ActivityShowRanking (same extras), which also takes
 * the answers of the 1V1 requests: the PK data, its interaction messages and its goal data.
 */
public class ActivityShow1V1 extends ActivityShowRanking {

	/** The PK's interaction messages, newest page last. */
	public final List<InteractiveInfo> danmuList = new ArrayList<>();
	/** The goal data of the two sides, as TaskRequest1v1MangGoals returned it. */
	public List<?> mangGoals;

	public void onresultBack(PkBaseData data, boolean needClear) {
		onresultBack(data);
	}

	public void onDanmuMessage(List<InteractiveInfo> result, boolean needClear) {
		if (needClear) {
			danmuList.clear();
		}
		if (result != null) {
			danmuList.addAll(result);
		}
	}

	public void mangGoalsDataReturn(List<?> data) {
		mangGoals = data;
	}

	/** A tapped interaction row: nothing opens from it on this screen. */
	public void onitemClick(int position) {
	}
}
