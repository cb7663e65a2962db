package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.LectureCenterContentBean;
import com.midebex.cjdg.lecturercenter.HttpLectureCenter;

import java.util.List;

public class TaskGetStartData extends
		BaseAsycTask<Void, Void, List<LectureCenterContentBean>> {

	private BaseFragment bf;
	private String ordertype;
	private String nowPage;
	private String pageSize;

	public TaskGetStartData(BaseFragment bf, String ordertype, String nowPage, String pageSize) {
		this.bf = bf;
		this.ordertype = ordertype;
		this.nowPage = nowPage;
		this.pageSize = pageSize;
	}

	@Override
	protected List<LectureCenterContentBean> doInBackground(Void... params) {
		return HttpLectureCenter.getStartShareData(ordertype, nowPage, pageSize);
	}

	@Override
	protected void onPostExecute(List<LectureCenterContentBean> result) {
		super.onPostExecute(result);
		if (bf != null && bf instanceof FragmentHomePage) {
			((FragmentHomePage) bf).onStartDataReturn(result);
		}
	}

}
