// Stand-in for omrecorder's recorder (omrecorder): the audio device is not rebuilt; see OmRecorder.
package omrecorder;

public interface Recorder {
	void startRecording();

	void stopRecording();
}
