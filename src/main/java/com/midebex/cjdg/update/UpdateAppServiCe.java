/*
 * Downloads an updated APK from the "appUrl" extra into the application's APK directory and shows
 * the progress in a custom notification. It opens the system installer only when the downloaded
 * package has this app's package name and signatures. onCreate builds the notification, and
 * onStartCommand checks the URL and starts downloadFile on a worker thread. The worker reports
 * every outcome as a numbered message to handler, which runs on the main thread, updates the
 * notification, shows a toast or launches the installer, then stops the service. The worker and
 * handler share tmp, the latest percentage.
 */
package com.midebex.cjdg.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.midebex.cjdg.BaseChangeSkin;
import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class UpdateAppServiCe extends Service {

	private File fileApk;
	private String downloadUrl;
	private int notificationId = 90;
	private int tmp = 0;
	NotificationManager nm;
	Notification notification;
	Intent updateIntent;

	@Override
	public IBinder onBind(Intent intent) {
		// TurnUtile.undateVersion binds this service with the "appUrl" extra, so binding starts
		// the download as a start would.
		onStartCommand(intent, 0, 0);
		return null;
	}

	/**
	 * Created along with the service on the main thread, so handleMessage runs there. Codes 1 to 3
	 * act on the notification, and codes 1001 to 1003 only show a toast before stopping.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// Progress message: tmp holds the percentage written by the download thread, drawn
				// on a 0 to 100 bar.
				notification.contentView.setProgressBar(R.id.pb_updateding, 100, tmp, false);
				notification.contentView.setTextViewText(R.id.tvPercent, tmp
						+ "%");
				nm.notify(notificationId, notification);
				break;

			case 2:
				notification.contentView.setTextViewText(R.id.tvPercent, "下载失败");
				nm.notify(notificationId, notification);
				stopSelf();
				break;
			case 3:
				// Install message, sent only after isSignedLikeThisApp passed.
				// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
				// application context rather than from an activity.
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				nm.cancel(notificationId);
				Intent i = new Intent();
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.setAction(Intent.ACTION_VIEW);
				i.addCategory(Intent.CATEGORY_DEFAULT);
				i.setDataAndType(Uri.fromFile(fileApk),
						"application/vnd.android.package-archive");

				getApplicationContext().startActivity(i);
				stopSelf();
				break;
			case 1001:
				Toast.makeText(getApplicationContext(), "下载地址无效",
						Toast.LENGTH_SHORT).show();
				stopSelf();
				break;

			case 1002:
				Toast.makeText(getApplicationContext(), "下载失败",
						Toast.LENGTH_SHORT).show();
				stopSelf();
				break;

			case 1003:
				Toast.makeText(getApplicationContext(), "无法找到SD卡",
						Toast.LENGTH_SHORT).show();
				stopSelf();
				break;

			}
		};

	};

	@Override
	public void onCreate() {
		super.onCreate();
		nm = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is only posted by nm.notify in the handler, so nothing appears until
		// the first progress or failure message.
		notification = new Notification();
		notification.icon = BaseChangeSkin.getInstance().getDownPic();
		notification.tickerText = "开始下载";
		// ongoing notification while the download runs
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		updateIntent = new Intent();
		PendingIntent updatePendingIntent = PendingIntent.getActivity(this, 0,
				updateIntent, PendingIntent.FLAG_IMMUTABLE);
		notification.contentView = new RemoteViews(getPackageName(),
				R.layout.dialog_appupdateing);
		notification.contentView.setProgressBar(R.id.pb_updateding, 100, 0,
				false);
		notification.contentIntent = updatePendingIntent;

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		if (intent == null) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		downloadUrl = intent.getStringExtra("appUrl");
		if (downloadUrl != null && downloadUrl.length() > 0) {
			// If the APK directory is missing, it is created but this request does not download:
			// the 1003 toast shows and the service stops.
			File fileDir = new File(CjdgApplacation.getApkPath());
			if (!fileDir.exists()) {
				fileDir.mkdir();
				handler.sendEmptyMessage(1003);
			} else {
				fileApk = new File(fileDir, "superShop.apk");
				new Thread(new Runnable() {
					public void run() {
						downloadFile();
					}
				}).start();
			}
		} else {
			handler.sendEmptyMessage(1001);
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@SuppressWarnings("deprecation")
	public void downloadFile() {
		HttpClient client = new DefaultHttpClient();
		HttpResponse response;
		HttpPost httpPost = new HttpPost(downloadUrl);
		try {
			response = client.execute(httpPost);
		} catch (Exception e1) {
			handler.sendEmptyMessage(1001);
			return;
		}

		if (response.getStatusLine().getStatusCode() != 200) {
			handler.sendEmptyMessage(1002);
		} else {
			InputStream in = null;
			try {
				in = response.getEntity().getContent();
			} catch (IllegalStateException e1) {
			} catch (IOException e1) {
			}
			if (in == null) {
				handler.sendEmptyMessage(1002);
				client.getConnectionManager().shutdown();
				return;
			}
			// getContentLength is negative when the server sends no length, and the maxLen > 0
			// check then suppresses all progress messages.
			float maxLen = (float) response.getEntity().getContentLength();
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(fileApk);
			} catch (FileNotFoundException e) {
				handler.sendEmptyMessage(2);
				closeQuietly(in);
				client.getConnectionManager().shutdown();
				return;
			}
			byte[] buf = new byte[1024];
			int process = 0;
			int t = 0;
			try {
				while (true) {
					int len = in.read(buf);
					if (len == -1)
						break;
					process += len;
					fos.write(buf, 0, len);
					Message msg = handler.obtainMessage();
					msg.what = 1;
					// Example: after 5120 of 102400 bytes, tmp is 5120*100/102400 = 5. With t at 2
					// the step is 3, so a message is sent and t becomes 5.
					tmp = (int) (process * 100 / maxLen);
					// refresh the notification every 2 percent
					if (maxLen > 0 && tmp - t >= 2) {
						t = tmp;
						handler.sendMessage(msg);
					}
				}
			} catch (IOException e) {
				// A read error posts the failure notice, but control still falls through to close
				// the streams and run the signature check on the partial file.
				handler.sendEmptyMessage(2);
			}
			try {
				fos.flush();
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				closeQuietly(in);
				client.getConnectionManager().shutdown();
			}
			if (fileApk != null) {
				if (isSignedLikeThisApp(fileApk)) {
					handler.sendEmptyMessage(3);
				} else {
					fileApk.delete();
					handler.sendEmptyMessage(1002);
				}
			}
		}
	}

	/**
	 * True only when the archive parses, carries at least one signature and has this app's package
	 * name, and its signature array equals the installed app's element by element in the same
	 * order.
	 */
	private boolean isSignedLikeThisApp(File apk) {
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0
				|| !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			return Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Closes c while ignoring null and any IOException, for cleanup paths where the close result
	 * no longer matters.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
		}
	}
}
