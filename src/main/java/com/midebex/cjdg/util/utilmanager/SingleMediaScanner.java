/*
 * Connects to the media scanner as soon as it is built, asks it to scan the single file once the
 * connection is up, and disconnects when the scan completes; constructing an instance is all a
 * caller needs to do.
 */
package com.midebex.cjdg.util.utilmanager;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/** Hands one saved file to the media scanner, so the gallery shows it. */
public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

	private final MediaScannerConnection connection;
	private final File file;

	public SingleMediaScanner(Context context, File file) {
		this.file = file;
		// The application context is used, so the connection holds no reference to a short-lived
		// context such as an activity.
		connection = new MediaScannerConnection(context.getApplicationContext(), this);
		connection.connect();
	}

	@Override
	public void onMediaScannerConnected() {
		// A null MIME type lets the scanner infer the file's type from its extension.
		connection.scanFile(file.getAbsolutePath(), null);
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		connection.disconnect();
	}
}
