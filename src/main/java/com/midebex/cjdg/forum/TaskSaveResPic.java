/*
 * Task that decodes a drawable resource into a bitmap, saves it with FileUtil.savePic and returns
 * FileUtil.getFilename(). Both setContext and setResId must be called before getResult, because
 * the resources come from the context.
 */
package com.midebex.cjdg.forum;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.util.FileUtil;

public class TaskSaveResPic extends BaseTask {

	private int resId;
	private Context context;

	public void setResId(int resId) {
		this.resId = resId;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public Object getResult() {
		FileUtil.savePic(BitmapFactory.decodeResource(context.getResources(), resId));
		return FileUtil.getFilename();
	}

}
