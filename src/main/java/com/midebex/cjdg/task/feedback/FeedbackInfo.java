package com.midebex.cjdg.task.feedback;

/** One entry of a feedback being written: type 2 voice, 4 picture (filePath local, url once uploaded), its length and time. */
public class FeedbackInfo {

	private int type;
	private String filePath;
	private String url;
	private String file_long;
	private long time;
	private boolean isplay;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getFile_long() {
		return file_long;
	}

	public void setFile_long(String file_long) {
		this.file_long = file_long;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean isIsplay() {
		return isplay;
	}

	public void setIsplay(boolean isplay) {
		this.isplay = isplay;
	}
}
