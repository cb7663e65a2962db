/*
 * Serializable state for one picked image or video during upload: the local file path, the path
 * after upload, a progress value, an uploading flag, a video flag and a video URL. The fields are
 * only stored and read, with no checks between them.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoUploadImg implements Serializable {

	private String local_path;
	private String uploadPath;
	/**
	 * Stored as given; no range is enforced and it is not tied to isUploading.
	 */
	private double upload_progress;
	private boolean isUploading;
	private boolean isVideo;
	private String videoUrl;

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public boolean isVideo() {
		return isVideo;
	}

	public void setVideo(boolean isVideo) {
		this.isVideo = isVideo;
	}

	public double getUpload_progress() {
		return upload_progress;
	}

	public boolean isUploading() {
		return isUploading;
	}

	public void setUploading(boolean isUploading) {
		this.isUploading = isUploading;
	}

	public void setUpload_progress(double upload_progress) {
		this.upload_progress = upload_progress;
	}

	public String getLocal_path() {
		return local_path;
	}

	public void setLocal_path(String local_path) {
		this.local_path = local_path;
	}

	public String getUploadPath() {
		return uploadPath;
	}

	/**
	 * The parameter upload_path is stored in the uploadPath field.
	 */
	public void setUploadPath(String upload_path) {
		this.uploadPath = upload_path;
	}

}
