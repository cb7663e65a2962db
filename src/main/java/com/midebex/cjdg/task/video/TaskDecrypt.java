/*
 * Stops the given player, then re-encrypts the file at url on a worker thread if that file exists;
 * a remote address or a missing file is left as it is.
 */
package com.midebex.cjdg.task.video;

import com.midebex.cjdg.util.utilmanager.FileEnDecryptManager;
import android.os.AsyncTask;

import java.io.File;

/**
 * @description 播放结束后重新加密本地视频文件
 */
public class TaskDecrypt extends AsyncTask<Void, Void, Void> {

	String url;
	Player player;

	public TaskDecrypt(String url, Player player) {
		super();
		this.url = url;
		this.player = player;
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (player != null)
			player.stop();
		if (url != null) {
			File file = new File(url);
			if (file.exists())
				FileEnDecryptManager.getInstance().InitEncrypt(url);
		}
		return null;
	}

}
