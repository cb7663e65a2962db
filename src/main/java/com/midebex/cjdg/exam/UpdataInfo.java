package com.midebex.cjdg.exam;

import java.util.List;

/** The answers of a task exam as they are handed in (sent as JSON). */
public class UpdataInfo {

	private int examId;
	private List<Questionids> questionids;

	public void setExamId(int examId) {
		this.examId = examId;
	}

	public void setQuestionids(List<Questionids> questionids) {
		this.questionids = questionids;
	}
}
