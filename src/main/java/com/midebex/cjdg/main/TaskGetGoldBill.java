/*
 * Loads one page of gold bill entries for a number of days back and a reckon value. It passes
 * them, together with the clean flag, to ActivityGoldBill.onDataBack.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.login.HTTPLogin;

import java.util.List;

/** 获取 金贝账单列表 */
public class TaskGetGoldBill extends BaseAsycTask<Void, Void, List<GoldBillInfo>> {

	BaseActivity bct;
	int page;
	int rows;
	boolean needClean;
	private String reckon;
	private int beforeDateNum;

	public TaskGetGoldBill(BaseActivity bct, int page, int rows, boolean needClean,int beforeDateNum,String reckon) {
		this.bct = bct;
		this.page = page;
		this.rows = rows;
		this.needClean = needClean;
		this.beforeDateNum=beforeDateNum;
		this.reckon=reckon;

	}

	@Override
	protected List<GoldBillInfo> doInBackground(Void... params) {
		// User info is requested first, before the bill query, and its return value is discarded.
		HTTPLogin.getUserInfo();
		return HttpMain.getGoldBill(page, rows,beforeDateNum,reckon);
	}

	@Override
	protected void onPostExecute(List<GoldBillInfo> result) {
		// bct must be an ActivityGoldBill, because it is cast without a check.
		super.onPostExecute(result);
		((ActivityGoldBill) bct).onDataBack(result, needClean);
	}
}
