package com.midebex.cjdg.base;

import com.midebex.cjdg.task.feedback.FeedbackInfo;
import com.midebex.cjdg.util.UtileUse;

import java.util.ArrayList;
import java.util.List;

/**
 * A feedback screen that keeps what the user gives in list: text (type 3), pictures (type 4)
 * and voice recordings (type 2, with their length).
 */
public abstract class VoiceBaseActivity extends CommonVoiceActivity {

	public List<FeedbackInfo> list = new ArrayList<FeedbackInfo>();

	private void add(int type, String filePath, long time) {
		FeedbackInfo info = new FeedbackInfo();
		info.setType(type);
		info.setFilePath(filePath);
		info.setTime(time);
		info.setIsplay(false);
		if (type == 2) {
			info.setFile_long(UtileUse.foamatTime(time, System.currentTimeMillis()));
		}
		list.add(info);
		refreshView();
	}

	@Override
	public void getTextFeedback(String text) {
		add(3, text.trim(), System.currentTimeMillis());
	}

	@Override
	public void getPicFeedback(String picName) {
		add(4, picName, System.currentTimeMillis());
	}

	@Override
	public void getVoiceFeedback(String audioName, long time) {
		add(2, audioName, time);
	}
}
