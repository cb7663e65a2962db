// Stand-in for omrecorder (omrecorder), an audio-device recorder: not rebuilt. The recorder it returns reports
// that recording is not available (a log line) and writes no file.
package omrecorder;

import android.util.Log;

import java.io.File;

public final class OmRecorder {

	private OmRecorder() {
	}

	public static Recorder wav(PullTransport transport, final File file) {
		return new Recorder() {
			@Override
			public void startRecording() {
				Log.w("OmRecorder", "audio recording is not available (stand-in); nothing is written to " + file);
			}

			@Override
			public void stopRecording() {
			}
		};
	}
}
