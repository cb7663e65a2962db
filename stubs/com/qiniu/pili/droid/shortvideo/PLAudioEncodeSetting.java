// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): camera capture and
// video encoding are a device, not rebuilt.
// Audio encoder settings (the defaults).
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {
}
