/*
 * Callback pair reporting a compressed image stream or a compression failure.
 */
package com.midebex.cjdg.task.feedback;

import com.qiniu.utils.InputStreamAt;

/**
 * 压缩图片监听
 * 
 * 
 */
public interface CompressImagInterface {
	public void onSuccess(InputStreamAt is);

	public void onFaild();
}
