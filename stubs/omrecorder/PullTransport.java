// Stand-in for omrecorder's transport (omrecorder): carries the AudioSource to the Recorder.
package omrecorder;

public interface PullTransport {

	class Default implements PullTransport {
		public Default(AudioSource audioSource) {
		}
	}
}
