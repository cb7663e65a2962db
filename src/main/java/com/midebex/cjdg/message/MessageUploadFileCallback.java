/*
 * Uploads a message's file through the Qiniu IO client, then either sends the message with the
 * upload key attached or marks it failed. uploadFile makes the key and routes the three upload
 * callbacks back into this object's own methods.
 */
package com.midebex.cjdg.message;

import com.midebex.cjdg.common.FileManager;
import com.qiniu.auth.JSONObjectRet;
import com.qiniu.io.IO;
import com.qiniu.io.PutExtra;

import java.io.File;

import org.json.JSONObject;

public class MessageUploadFileCallback implements UploadFileCallback {

	RQMessage msg;

	public MessageUploadFileCallback(RQMessage msg) {
		super();
		this.msg = msg;
	}

	void uploadFile(String token, PutExtra extra, File file, String room) {
		// Final so the anonymous success callback can pass this same key on, where onSuccess
		// stores it on the message before sending.
		final String key = FileManager.getKey();
		IO.putFile(token, key, file, extra, new JSONObjectRet() {
			@Override
			public void onProcess(long current, long total) {
				MessageUploadFileCallback.this.onProcess(current, total);
			}

			@Override
			public void onSuccess(JSONObject ret) {
				MessageUploadFileCallback.this.onSuccess(ret, key);
			}

			@Override
			public void onFailure(Exception ex) {
				MessageUploadFileCallback.this.onFailed();
			}
		});
	}

	@Override
	public void onProcess(long current, long total) {
	}

	@Override
	public void onSuccess(JSONObject resp, String key) {
		msg.setAttachInfo(key);
		MessageManager.sendMessageOut(msg);
	}

	@Override
	public void onFailed() {
		msg.onFinish(RQMessage.FAILED_STATE);
	}

}
