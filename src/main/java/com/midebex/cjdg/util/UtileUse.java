package com.midebex.cjdg.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.info.LoadingInfo;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The app's shared helpers: empty checks, sizes, dates, passwords, files, the keyboard, the
 * network and the app variant.
 */
public class UtileUse {

	private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

	private static Context app() {
		return CjdgApplacation.getApplication();
	}

	public static boolean notEmpty(String s) {
		return s != null && s.trim().length() > 0 && !"null".equals(s);
	}

	public static boolean isNumeric(String str) {
		return str != null && str.matches("-?\\d+(\\.\\d+)?");
	}

	// ---- sizes ----

	public static int dip2px(float dp) {
		return dip2px(app(), dp);
	}

	public static int dip2px(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	public static String GetFileSize(File file) {
		long size = file == null || !file.exists() ? 0 : file.length();
		DecimalFormat df = new DecimalFormat("#.00");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return df.format(size / 1024.0) + "K";
		} else if (size < 1024 * 1024 * 1024) {
			return df.format(size / (1024.0 * 1024)) + "M";
		}
		return df.format(size / (1024.0 * 1024 * 1024)) + "G";
	}

	public static String formatFloat(float f) {
		return new DecimalFormat("0.##").format(f);
	}

	// ---- dates ----

	private static String format(String pattern, long time) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
	}

	/** The date alone, "yyyy-MM-dd". */
	public static String toDateString(long time) {
		return format("yyyy-MM-dd", time);
	}

	/** "yy-MM-dd HH:mm", the form the meeting screen parses back. */
	public static String toShortDateString(long time) {
		return format("yy-MM-dd HH:mm", time);
	}

	public static String toShortDateStringAct(long time) {
		return format("yyyy.MM.dd", time);
	}

	public static String toShortString(long time) {
		return format("MM-dd HH:mm", time);
	}

	public static String formateDateString(long time) {
		return format("yyyy/MM/dd", time);
	}

	public static String formateGetMonth(long time) {
		return format("MM月dd日", time);
	}

	public static String formateGetTime(Long time) {
		return format("HH:mm", time);
	}

	public static String millilToData(long time) {
		return format("yyyy-MM-dd HH:mm:ss", time);
	}

	public static String taskFormatTime(long time) {
		return isSameYear(time) ? format("MM-dd HH:mm", time) : format("yyyy-MM-dd HH:mm", time);
	}

	public static String depponFormatTime(long time) {
		return getFromNow(time);
	}

	private static boolean isSameYear(long time) {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		c.setTimeInMillis(time);
		return c.get(Calendar.YEAR) == year;
	}

	/** "刚刚", "n分钟前", "n小时前", "n天前", then the date. */
	public static String getFromNow(long time) {
		long gap = System.currentTimeMillis() - time;
		if (gap < MINUTE) {
			return "刚刚";
		} else if (gap < HOUR) {
			return gap / MINUTE + "分钟前";
		} else if (gap < DAY) {
			return gap / HOUR + "小时前";
		} else if (gap < 7 * DAY) {
			return gap / DAY + "天前";
		}
		return toDateString(time);
	}

	/** As getFromNow, but a time of an earlier day shows its date and time. */
	public static String getFromNow2(long time) {
		long gap = System.currentTimeMillis() - time;
		if (gap < DAY && isSameDate(new Date(time))) {
			return getFromNow(time);
		}
		return format("yyyy-MM-dd HH:mm", time);
	}

	/** As getFromNow, with the date of an older time shown without its year. */
	public static String getFromNowNoIncludeYear(Long time) {
		long gap = System.currentTimeMillis() - time;
		if (gap < 7 * DAY) {
			return getFromNow(time);
		}
		return format("MM-dd", time);
	}

	public static boolean isSameDate(Date date) {
		return date != null && format("yyyyMMdd", date.getTime())
				.equals(format("yyyyMMdd", System.currentTimeMillis()));
	}

	/** "yyyy-M-d H:m:s" as milliseconds; 0 when it does not parse. */
	public static long getTimeData(String time) {
		try {
			return new SimpleDateFormat("yyyy-M-d H:m:s", Locale.getDefault()).parse(time).getTime();
		} catch (ParseException | NullPointerException e) {
			return 0;
		}
	}

	/** "yyyy-MM-dd HH:mm:ss" (or just the date) as milliseconds; 0 when it does not parse. */
	public static long switchCreateTime(String time) {
		if (!notEmpty(time)) {
			return 0;
		}
		String pattern = time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
		try {
			return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	/** Milliseconds as "mm:ss". */
	public static String getTime(int millis) {
		int seconds = millis / 1000;
		return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
	}

	/** The length from start to end as seconds, e.g. 12". */
	public static String foamatTime(long start, long end) {
		return Math.max(0, (end - start) / 1000) + "\"";
	}

	// ---- text ----

	/** Full-width spaces and punctuation become their half-width forms. */
	public static String toDBC(String input) {
		if (input == null) {
			return "";
		}
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = ' ';
			} else if (c[i] > 65280 && c[i] < 65375) {
				c[i] = (char) (c[i] - 65248);
			}
		}
		return new String(c);
	}

	/** A name that is empty shows as the anonymous user. */
	public static String getUserName(String name) {
		return notEmpty(name) ? name : "匿名用户";
	}

	public static String getMD5(String str) {
		if (str == null) {
			str = "";
		}
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			StringBuilder sb = new StringBuilder();
			for (byte b : md.digest(str.getBytes("UTF-8"))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException | IOException e) {
			return "";
		}
	}

	/** The key saved passwords are kept under: the one ActivityLogin decrypts the accounts' passwords with. */
	private static final String PWD_KEY = "AES_KEY_PLACEHOLDER_0123456789AB";

	/** The password as it is kept in the preferences and the account list. */
	public static String encryptPwd(String pwd) {
		if (pwd == null) {
			return "";
		}
		return AesUtils.encrypt(PWD_KEY, pwd);
	}

	/** Reverses encryptPwd; a value that does not decrypt is returned as it is. */
	public static String decodePwd(String pwd) {
		if (!notEmpty(pwd)) {
			return "";
		}
		String plain = AesUtils.decrypt(PWD_KEY, pwd);
		return plain == null ? pwd : plain;
	}

	public static void copyText(Context context, String text) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		if (cm != null) {
			cm.setPrimaryClip(ClipData.newPlainText("text", text));
		}
	}

	public static Uri getHeadUri(String url) {
		return Uri.parse(url == null ? "" : url);
	}

	// ---- the app and the user ----

	public static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return new PackageInfo();
		}
	}

	public static String getVersionName(Context context) {
		String name = getPackageInfo(context).versionName;
		return name == null ? "" : name;
	}

	/** The app's name and version, e.g. for the share screen's title. */
	public static String getAppInfo(Context context) {
		return context.getString(R.string.app_name) + " " + getVersionName(context);
	}

	/** The Deppon build of the app (R.string.version_name "deppon"). */
	public static boolean isDeppon() {
		return app() != null && isDeppon(app());
	}

	public static boolean isDeppon(Context context) {
		return "deppon".equals(context.getString(R.string.version_name));
	}

	/** Whether the device counts steps, which picks the step form of the result upload. */
	public static boolean isStep() {
		if (app() == null) {
			return false;
		}
		SensorManager sm = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
		return sm != null && sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null;
	}

	/** Whether the user may open content: the account is signed in. */
	public static boolean hasActivate(Context context) {
		return notEmpty(UserManager.getUser().getAccessToken());
	}

	/** Adds the energy a finished task gives (or takes, when negative). */
	public static void changeEnergy(int energy) {
		UserManager.getUser().setCurrEnergy(UserManager.getUser().getCurrEnergy() + energy);
	}

	/** Clears the web view caches of the app. */
	public static void clearCatch() {
		if (app() != null) {
			deleteFile(new File(app().getCacheDir(), "webviewCache"));
			deleteFile(new File(CjdgApplacation.rootPath + "cache/webview"));
		}
	}

	/** Forgets the saved password, so the next start asks for it. */
	public static void clearToken(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.remove("userPwd");
		editor.apply();
		UserManager.getUser().setAccessToken(null);
	}

	private static void deleteFile(File file) {
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null) {
				for (File f : files) {
					deleteFile(f);
				}
			}
		}
		file.delete();
	}

	/** The splash screen the launch screen shows, as saved by deleteAuth. */
	public static LoadingInfo readOAuth(Context context) {
		String json = context.getSharedPreferences("oauth", Context.MODE_PRIVATE).getString("loading", null);
		return json == null ? null : new Gson().fromJson(json, LoadingInfo.class);
	}

	/** Replaces the saved splash screen with info (an empty one removes it). */
	public static void deleteAuth(Context context, LoadingInfo info) {
		context.getSharedPreferences("oauth", Context.MODE_PRIVATE).edit()
				.putString("loading", new Gson().toJson(info)).apply();
	}

	// ---- files ----

	private static File newFile(String dir, String suffix) {
		File folder = new File(dir);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		return new File(folder, System.currentTimeMillis() + suffix);
	}

	public static File getPicFile() {
		return newFile(CjdgApplacation.getPhotos(), ".jpg");
	}

	public static File getPicFileAlbum() {
		return newFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
				.getAbsolutePath() + "/Camera", ".jpg");
	}

	public static File getRecordFile() {
		return newFile(CjdgApplacation.rootPath + "cache", ".amr");
	}

	public static File getVideoFile() {
		return newFile(CjdgApplacation.getVideoCache(), ".mp4");
	}

	public static Uri getUri(Context context, File file) {
		if (Build.VERSION.SDK_INT >= 24) {
			return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
		}
		return Uri.fromFile(file);
	}

	/** Saves bitmap, turned by rotation degrees, as dir/fileName (a JPEG) and returns the file; a write failure is thrown. */
	public static File saveMyBitmap(String fileName, Bitmap bitmap, String dir, float rotation) throws IOException {
		File folder = new File(dir);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		File file = new File(folder, fileName);
		if (rotation != 0) {
			Matrix m = new Matrix();
			m.postRotate(rotation);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	// ---- keyboard, permissions, network, GPS ----

	public static void hideSoftKeyboard(Activity activity) {
		View view = activity == null ? null : activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static void hideSoftKeyboard(Context context, EditText editText) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && editText != null) {
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}

	public static void hideInputWindow(Activity activity) {
		hideSoftKeyboard(activity);
	}

	public static void getPermission(Activity activity, int requestCode) {
		ActivityCompat.requestPermissions(activity, new String[]{
				android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
	}

	/** Whether the active network is a mobile (not Wi-Fi) connection. */
	public static boolean isMobileConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	public static boolean isGpsOPen(Context context) {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public static void openGPS(Activity activity) {
		if (activity != null) {
			activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		}
	}

	/** JavaScript, DOM storage and the page progress shown on progress. */
	public static void initBaseWebView(WebView webView, final ProgressBar progress) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (progress != null) {
					progress.setProgress(newProgress);
					progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
				}
			}
		});
	}
}
