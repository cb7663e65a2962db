/*
 * Runs one product search off the main thread and hands the product list to the calling activity.
 * The type field chooses between a scanned bar code lookup and a filter search, and the
 * two-argument-shorter constructor always picks the bar code lookup. Results, where null means
 * failure or no products, reach CaptureActivity.deleteGetByBarCode only.
 */
package com.midebex.cjdg.zxing;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.info.ProductBean;

import java.util.List;

public class TaskGetByBarCode extends AsyncTask<Void, Void, List<ProductBean>> {
	private BaseActivity bs;
	private String fliter, page, rows;
	private String isFuzzySearch;
	private boolean needclean;
	private int type;// 1代表fliter为barCode,其他代表fliter为筛选条件

	public TaskGetByBarCode(BaseActivity bs, String fliter, String page, String rows, int type , boolean needclean) {
		super();
		this.bs = bs;
		this.fliter = fliter;
		this.page = page;
		this.rows = rows;
		this.needclean = needclean;
		this.type=type;
	}

	/** fliter is a scanned bar code (type 1). */
	public TaskGetByBarCode(BaseActivity bs, String fliter, String page, String rows, boolean needclean) {
		this(bs, fliter, page, rows, 1, needclean);
	}

	@Override
	protected List<ProductBean> doInBackground(Void... params) {
		// Type 1 treats fliter as a bar code. Any other value treats it as a filter expression.
		if(type==1){
			return HttpZxing.getByScanCode(fliter, page, rows);
		}
		return HttpZxing.getByBarCode(fliter, page, rows);
	}

	@Override
	protected void onPostExecute(List<ProductBean> result) {
		super.onPostExecute(result);
		// If the activity is not a CaptureActivity, the result is dropped.
		if (bs instanceof CaptureActivity) {
			((CaptureActivity) bs).deleteGetByBarCode(result);
		}

	}
}
