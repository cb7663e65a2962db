/*
 * Builds the answer payload for an exam on a worker thread, submits it through
 * Http_Cultivate.commitExam, and hands the ExamResultInfo (null on failure) to
 * Activity_MyEmigrated.onCommitBack on the UI thread. For each question, the ids of its checked
 * answers are joined into a comma string stored on the QuestionInfo itself. Only questions with at
 * least one checked answer are sent, as a Gson JSON array.
 */
package com.midebex.cjdg.cultivate;

import android.os.AsyncTask;

import com.midebex.cjdg.info.AnserInfo;
import com.midebex.cjdg.exam.ExamResultInfo;
import com.midebex.cjdg.info.ExamSubmitInfo;
import com.midebex.cjdg.info.QuestionInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TaskCommitExam extends AsyncTask<Void, Void, ExamResultInfo> {

	Activity_MyEmigrated act;
	List<QuestionInfo> list_question;
	String exam_id;
	String begintime;
	String endtime;
	String answer_list;

	public TaskCommitExam(Activity_MyEmigrated act, String exam_id, List<QuestionInfo> list_question, String begintime,
			String endtime) {
		this.act = act;
		this.exam_id = exam_id;
		this.list_question = list_question;
		this.begintime = begintime;
		this.endtime = endtime;
	}

	@Override
	protected ExamResultInfo doInBackground(Void... params) {
		AnserCollections anserCollections=new AnserCollections();
		List<ExamSubmitInfo> list = new ArrayList<ExamSubmitInfo>();
		for (int i = 0; i < list_question.size(); i++) {
			QuestionInfo info = list_question.get(i);
			ExamSubmitInfo info_submit = new ExamSubmitInfo();
			info_submit.setBegintime(info.getBegintime());
			info_submit.setEndtime(info.getEndtime());
			info_submit.setQuestion_id(info.getQuestion_id());

			// sort answers by id so the submitted ids are in ascending order
			List<AnserInfo> sorted = new ArrayList<AnserInfo>(info.getAnswer_list());
			Collections.sort(sorted, anserCollections);
			// anse is reset before joining, so running the task again on the same questions does
			// not append to an earlier result. For example, checked ids 7 and 3 give "3,7,", with
			// a trailing comma.
			info.anse = "";

			// The sort above works on a copy, so the list the caller shows keeps its order.
			for (int j = 0; j < sorted.size(); j++) {
				AnserInfo anser_info = sorted.get(j);
				if (anser_info.isCheck()) {
					info.anse = info.anse + anser_info.getAnwerid() + ",";
				}
			}

			if (info.anse != null) {
				info_submit.setUser_answerid(info.anse);
			} else {
				info_submit.setUser_answerid("");
			}
			// Questions with nothing checked are left out of the submission entirely.
			if (info_submit.getUser_answerid().length()>0) {
				list.add(info_submit);
			}
		}
		Gson gson = new Gson();
		answer_list = gson.toJson(list);
		return Http_Cultivate.commitExam(act, exam_id, answer_list, begintime, endtime);
	}

	class AnserCollections implements Comparator<AnserInfo>{

		@Override
		public int compare(AnserInfo lhs, AnserInfo rhs) {
			// Orders answers by ascending id, using the sign of the difference between the two
			// ids.
			return (int) (lhs.getAnwerid() - rhs.getAnwerid());
		}
	}

	@Override
	protected void onPostExecute(ExamResultInfo result) {
		super.onPostExecute(result);
		act.onCommitBack(result);
	}
}
