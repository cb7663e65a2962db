// Stand-in for omrecorder's audio source settings (omrecorder): the microphone is a device, not rebuilt here.
package omrecorder;

public interface AudioSource {

	class Smart implements AudioSource {
		public Smart(int audioSource, int audioEncoding, int channelConfig, int frequency) {
		}
	}
}
