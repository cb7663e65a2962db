package com.midebex.cjdg.task;

import android.media.MediaRecorder;

import com.midebex.cjdg.util.UtileUse;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice note from the microphone into a new file of the app's record folder:
 * creatAudioRecord() prepares it, startRecord() starts, stopRecord() ends it; getTime_long() is
 * the length in seconds, as the screen shows it.
 */
public class UtilAudioRecord {

	private MediaRecorder recorder;
	private File myfile;
	private long startTime;
	private long length;

	public void creatAudioRecord() {
		myfile = UtileUse.getRecordFile();
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(myfile.getAbsolutePath());
	}

	public void startRecord() {
		try {
			recorder.prepare();
			recorder.start();
			startTime = System.currentTimeMillis();
		} catch (IOException | IllegalStateException e) {
			e.printStackTrace();
			recorder.release();
			recorder = null;
			length = 0;
			myfile.delete();
		}
	}

	public void stopRecord() {
		if (recorder == null) {
			return;
		}
		try {
			recorder.stop();
			length = System.currentTimeMillis() - startTime;
		} catch (RuntimeException e) {
			e.printStackTrace();
			length = 0;
			myfile.delete();
		}
		recorder.release();
		recorder = null;
	}

	public File getMyfile() {
		return myfile;
	}

	public String getTime_long() {
		return (length / 1000) + "\"";
	}
}
