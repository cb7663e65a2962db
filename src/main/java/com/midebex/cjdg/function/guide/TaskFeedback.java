/*
 * Holds one task's id, title, text and user count, plus the pass and fail tallies for each display
 * area.
 */
package com.midebex.cjdg.function.guide;

import java.util.ArrayList;
import java.util.List;

public class TaskFeedback {

	long id;
	String title;
	String context;
	int totalUser;

	public void init() {

	}

	List<DisplayArea> areas = new ArrayList<DisplayArea>();

	public static class DisplayArea {

		int id;
		String name;
		int passNum; // 推荐
		int unPassNum; // 不推荐
		int total; // 总人数

		/**
		 * Counts people with neither verdict: a total of 10 with passNum 4 and unPassNum 3 gives
		 * 3.
		 */
		public int getUnGuide() {
			return total - passNum - unPassNum;
		}

	}

}
