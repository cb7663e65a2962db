/*
 * Receives upload progress, success with the stored key, or failure.
 */
package com.midebex.cjdg.message;

import org.json.JSONObject;

interface UploadFileCallback {

	void onProcess(long current, long total);

	void onSuccess(JSONObject resp, String key);

	void onFailed();

}
