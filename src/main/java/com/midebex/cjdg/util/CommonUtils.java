/*
 * Static helpers with no shared state. They read screen size from display metrics, show and hide
 * the soft keyboard, check Wi-Fi through the connectivity service, and do small checks and
 * conversions for locale, email text, reflection, lists, distances, dialing and picker launches.
 * NetworkUtils relies on the Wi-Fi check here.
 */
package com.midebex.cjdg.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/** Screen size, keyboard, network, locale and small list and text checks. */
public class CommonUtils {

	public static int getWidthPixels(Activity activity) {
		// Values come from the current resources' display metrics, in pixels.
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	public static int getHeightPixels(Activity activity) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	public static void openKeybord(EditText editText) {
		// Focus is taken first, because showSoftInput acts on the focused view.
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) editText.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	/**
	 * The context argument is not used; the keyboard service comes from the edit text's own
	 * context.
	 */
	public static void openKeybord(EditText editText, Context context) {
		openKeybord(editText);
	}

	public static void closeKeybord(EditText editText, Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// A null edit text is skipped, because the window token to hide from comes from it.
		if (imm != null && editText != null) {
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}

	public static boolean isWifi(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// Only a connected network of Wi-Fi type counts; mobile data, or Wi-Fi that is still
		// connecting, gives false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/** Whether the app shows in English. */
	public static boolean isEnglish(Context context) {
		// Only the first locale in the configuration's list is checked, and only its language, so
		// English of any region counts.
		Locale locale = context.getResources().getConfiguration().getLocales().get(0);
		return "en".equals(locale.getLanguage());
	}

	public static boolean isEmail(String email) {
		// matches must cover the whole string, and the domain needs at least one dot-separated
		// part after the first label, so an address whose host has no dot fails.
		return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/** Whether cls declares a field of that name. */
	public static boolean hasField(Class<?> cls, String name) {
		try {
			// getDeclaredField looks only at cls itself, so a field inherited from a superclass
			// gives false.
			cls.getDeclaredField(name);
			return true;
		} catch (NoSuchFieldException e) {
			return false;
		}
	}

	/** Removes repeated entries in place, keeping the first of each. */
	public static List<String> removeDuplicate(List<String> list) {
		// LinkedHashSet keeps first-seen order, so [a, b, a, c] becomes [a, b, c]. The same list
		// object is refilled and returned.
		List<String> unique = new ArrayList<>(new LinkedHashSet<>(list));
		list.clear();
		list.addAll(unique);
		return list;
	}

	/** Metres as "850m" or "1.2km". */
	public static String distanceFormat(String meters) {
		double d;
		try {
			d = Double.parseDouble(meters);
		} catch (NumberFormatException | NullPointerException e) {
			// Text that is not a number comes back unchanged, and null gives "".
			return meters == null ? "" : meters;
		}
		if (d < 1000) {
			// Below 1000 the fraction is cut rather than rounded: 850.9 gives "850m".
			return (int) d + "m";
		}
		// 1234 gives "1.2km"; the decimal mark follows the default locale.
		return String.format(Locale.getDefault(), "%.1fkm", d / 1000);
	}

	public static void callPhone(Context context, String phone) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		// NEW_TASK lets a context that is not an activity start the dialer.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Starts cls for a result, with the bundle and the largest number of pictures to pick. */
	public static void launchActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode, int max) {
		Intent intent = new Intent(activity, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// The count is carried under "key_max" alongside the bundle's extras.
		intent.putExtra("key_max", max);
		activity.startActivityForResult(intent, requestCode);
	}
}
