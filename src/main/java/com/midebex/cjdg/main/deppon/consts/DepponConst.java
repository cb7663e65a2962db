/*
 * Groups app-wide constants: a mutable static flag, a module id, and the string codes used for
 * task kinds and their statuses.
 */
package com.midebex.cjdg.main.deppon.consts;

public class DepponConst {

	/**
	 * Static and not final, so any code may set it and all readers share one value; it starts
	 * false.
	 */
	public static boolean isfromTask;

	public static class MainModule {
		public static final int DymicModuleId = 8767;
	}

	public static class Task {
		public static final String UNCLAIMED = "UNCLAIMED";
		public static final String ASK = "PUT_QUESTION";
		public static final String FORUM = "DISCUSS_TOPIC";
		public static final String DOUYIN = "ISSUE_DOUYIN";
		public static final String DYNAMIC = "READ_MESSAGE";
		public static final String ANSER = "ANSWER_QUESTION";
		public static final String COURSE = "LEARN_COURSE";
		public static final String UNFINISH = "UNFINISHED";
		public static final String FINISH = "FINISHED";
		public static final String LOGIN = "INVITE_LOGIN";

	}

}
