// Stand-in for afinal's display callback (net.tsz.afinal.bitmap.core), called by FinalBitmap.display on the
// main thread.
package net.tsz.afinal.bitmap.core;

public interface DisplayCallBack {
	/** The image is not cached: a download starts. */
	void onStartDownLoad();

	/** The image came from the memory or disk cache, or a local file, and is shown. */
	void onLoadLoacalBitmap();

	/** The downloaded image is shown. */
	void onBitmapCompate();
}
