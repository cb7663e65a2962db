package com.midebex.cjdg.qiniushortvideo;

import java.io.Serializable;

/** A short-video upload: the token and the domain (videoPath) the uploaded videos are served from. */
public class InfoWarterMark implements Serializable {

	private String token;
	private String videoPath;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getVideoPath() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}
}
