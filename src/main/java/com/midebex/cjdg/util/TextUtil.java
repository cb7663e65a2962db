package com.midebex.cjdg.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.speech.EventManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener;
import com.midebex.cjdg.pkactivity.CustomWidthTabLayout;
import com.midebex.cjdg.live.liveroom.MLVBLiveRoom;
import com.midebex.cjdg.live.liveroom.roomutil.widget.RoomListViewAdapter;
import com.midebex.cjdg.main.FragmentNewTaskList;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's text and view helpers: strings and numbers for display, highlighted search words,
 * popups and dialogs, the soft keyboard, list setup, backgrounds and colours.
 */
public class TextUtil {

	// ---- strings ----

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0 || "null".equals(s);
	}

	/** A string resource of the app. */
	public static String getGlobalText(int resId) {
		return CjdgApplacation.getApplication().getResources().getString(resId);
	}

	public static String getContent(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	/** null or "null" shows as "". */
	public static String deleteString(String s) {
		return isEmpty(s) ? "" : s;
	}

	public static String setName(String name) {
		return deleteString(name);
	}

	/** "name(nick)", or the name alone when there is no nick name. */
	public static String setNameOrNickName(String name, String nickName) {
		if (isEmpty(nickName)) {
			return deleteString(name);
		}
		if (isEmpty(name)) {
			return nickName;
		}
		return name + "(" + nickName + ")";
	}

	/** The nick name, else the name. */
	public static String setNickNameOrName(String nickName, String name) {
		return isEmpty(nickName) ? deleteString(name) : nickName;
	}

	/** Length where a Chinese (non-ASCII) character counts 2 and any other 1. */
	public static int sumTextLength(String s) {
		int len = 0;
		if (s != null) {
			for (char c : s.toCharArray()) {
				len += c > 127 ? 2 : 1;
			}
		}
		return len;
	}

	/** The longest start of s whose sumTextLength is at most max. */
	public static String maxTextLength(String s, int max) {
		int len = 0;
		for (int i = 0; i < s.length(); i++) {
			len += s.charAt(i) > 127 ? 2 : 1;
			if (len > max) {
				return s.substring(0, i);
			}
		}
		return s;
	}

	/** Length where two ASCII characters count as one character. */
	public static int calculateLength(String s) {
		return (sumTextLength(s) + 1) / 2;
	}

	public static String checkTextLength(String s) {
		return checkTextLength(s, 20);
	}

	/** s cut to max characters, with "..." when it was longer. */
	public static String checkTextLength(String s, int max) {
		if (s == null) {
			return "";
		}
		return s.length() > max ? s.substring(0, max) + "..." : s;
	}

	/** Half-width characters become full-width, so mixed text lines up. */
	public static String ToSBC(String input) {
		if (input == null) {
			return "";
		}
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == ' ') {
				c[i] = '\u3000';
			} else if (c[i] > 32 && c[i] < 127) {
				c[i] = (char) (c[i] + 65248);
			}
		}
		return new String(c);
	}

	/** Full-width characters become half-width. */
	public static String ToDBC(String input) {
		return UtileUse.toDBC(input);
	}

	public static int getForIndex(String content, String key) {
		if (content == null || key == null) {
			return -1;
		}
		return content.toLowerCase(Locale.getDefault()).indexOf(key.toLowerCase(Locale.getDefault()));
	}

	public static int getEndIndex(String content, String key) {
		int start = getForIndex(content, key);
		return start < 0 ? -1 : start + key.length();
	}

	/** text with every occurrence of key (case ignored) in color. */
	public static SpannableString changeTextTColor(String text, String key, int color) {
		return changeTextTColor(text, key, color, true);
	}

	/** text with key in color: every occurrence, or only the first when all is false. */
	public static SpannableString changeTextTColor(String text, String key, int color, boolean all) {
		SpannableString sp = new SpannableString(text == null ? "" : text);
		if (isEmpty(key) || text == null) {
			return sp;
		}
		String lower = text.toLowerCase(Locale.getDefault());
		String k = key.toLowerCase(Locale.getDefault());
		int from = lower.indexOf(k);
		while (from >= 0) {
			sp.setSpan(new ForegroundColorSpan(color), from, from + k.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			if (!all) {
				break;
			}
			from = lower.indexOf(k, from + k.length());
		}
		return sp;
	}

	public static SpannableString changeFirstTextTColor(String text, String key, int color) {
		return changeTextTColor(text, key, color, false);
	}

	/** A live chat line: the sender's name in colour, then the message. */
	public static SpannableString liveTextDelete(RoomListViewAdapter.TextChatMsg msg) {
		String name = deleteString(msg.getName());
		String text = name.length() > 0 ? name + "：" + deleteString(msg.getMsg()) : deleteString(msg.getMsg());
		SpannableString sp = new SpannableString(text);
		if (name.length() > 0) {
			sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB847")), 0, name.length() + 1,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return sp;
	}

	/** The full address of a video: a relative path is put under MyConst.VIDEO_PATH. */
	public static String getVideoUrl(String url) {
		if (isEmpty(url)) {
			return "";
		}
		return url.startsWith("http") || url.startsWith("/") ? url : MyConst.VIDEO_PATH + url;
	}

	public static <T> T GsonFormatToClass(Class<T> cls, String json) {
		return new Gson().fromJson(json, cls);
	}

	public static <T> T GsonFormatToList(TypeToken<?> token, String json) {
		return new Gson().fromJson(json, token.getType());
	}

	/** list cut into rows of size items. */
	public static <T> List<List<T>> subList(List<T> list, int size) {
		List<List<T>> rows = new ArrayList<>();
		for (int i = 0; i < list.size(); i += size) {
			rows.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
		}
		return rows;
	}

	// ---- numbers ----

	/** value with the given number of decimals, half up. */
	public static String DoubleFormat(double value, int scale) {
		return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
	}

	public static double getDouble(double value, int scale) {
		return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
	}

	/** An amount: 10000 and more in 万 with two decimals, else with up to two decimals. */
	public static String bigFormat(double value) {
		if (Math.abs(value) >= 10000) {
			return DoubleFormat(value / 10000, 2) + "万";
		}
		return new DecimalFormat("0.##").format(value);
	}

	/** a as a percentage of b, two decimals; 0 when b is 0. */
	public static double numFormatPercent(float a, float b) {
		if (b == 0) {
			return 0;
		}
		return getDouble(a * 100.0 / b, 2);
	}

	/** A count for display: 10000 and more as "1.2w". */
	public static String formatNum(int num) {
		if (num >= 10000) {
			return new DecimalFormat("0.#").format(num / 10000.0) + "w";
		}
		return String.valueOf(num);
	}

	public static String setLikeNumAndCommon(int num) {
		return formatNum(num);
	}

	/** The count after one more like, for display. */
	public static String deleteMaxNumAddOne(int num) {
		return formatNum(num + 1);
	}

	public static void deleNumText(TextView textView, int num) {
		textView.setText(num > 0 ? formatNum(num) : "");
	}

	public static void deleNumText(TextView textView, Integer num) {
		deleNumText(textView, num == null ? 0 : num.intValue());
	}

	/** The count, or text when it is 0. */
	public static void deleNumText(TextView textView, int num, String text) {
		textView.setText(num > 0 ? formatNum(num) : text);
	}

	public static void deleteNumToTextView(int num, TextView textView) {
		deleNumText(textView, num);
	}

	/**
	 * The top of a chart scale for max: the next round number above it (type 1 counts up from
	 * 0, type 0 is symmetric around 0 and so uses the absolute value).
	 */
	public static int deleteMaxNum(float max, int type) {
		float m = type == 0 ? Math.abs(max) : max;
		if (m <= 0) {
			return 100;
		}
		int step = Math.max(1, (int) Math.pow(10, Math.floor(Math.log10(m))));
		int top = (int) (Math.ceil(m / step) * step);
		return top == m ? top + step : top;
	}

	// ---- dates ----

	public static int getDayOfMonth() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	/** Now moved by offset months. */
	public static Date getThisMonthOfYear(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, offset);
		return c.getTime();
	}

	public static Date getThisWeekMonday() {
		Calendar c = Calendar.getInstance();
		c.setFirstDayOfWeek(Calendar.MONDAY);
		c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		if (c.getTimeInMillis() > System.currentTimeMillis()) {
			c.add(Calendar.DATE, -7);
		}
		return c.getTime();
	}

	/** Shows how long is left until endTime: days, else hours, else that it has ended. */
	public static void DateDataDeleteAboutTask(Context context, long endTime, TextView textView) {
		long left = endTime - System.currentTimeMillis();
		if (endTime <= 0) {
			textView.setText("");
		} else if (left <= 0) {
			textView.setText("已结束");
		} else if (left >= 24 * 3600 * 1000L) {
			textView.setText("剩余" + left / (24 * 3600 * 1000L) + "天");
		} else {
			textView.setText("剩余" + Math.max(1, left / (3600 * 1000L)) + "小时");
		}
	}

	/** A date picker limited to the bean's start and end times. */
	public static void dataChoseTools(DatePickBean bean) {
		Calendar c = Calendar.getInstance();
		if (bean.getStartTime() > c.getTimeInMillis()) {
			c.setTimeInMillis(bean.getStartTime());
		}
		DatePickerDialog dialog = new DatePickerDialog(bean.getContext(), bean.getListener(),
				c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		DatePicker picker = dialog.getDatePicker();
		if (bean.getStartTime() > 0) {
			picker.setMinDate(bean.getStartTime());
		}
		if (bean.getEndTime() > 0) {
			picker.setMaxDate(bean.getEndTime());
		}
		dialog.show();
	}

	// ---- the task list refresh ----

	private static boolean needRefreshTask;

	/** A task was done: the task list reloads when it shows again. */
	public static void isNeedRefreshFragmentTask() {
		needRefreshTask = true;
		CjdgApplacation.isTaskNeedRefesh = true;
		FragmentNewTaskList.needRefrash = true;
	}

	/** Whether a task was done since the last call (the flag is cleared). */
	public static boolean isNeedRefreshFragmentTaskStatus() {
		boolean need = needRefreshTask;
		needRefreshTask = false;
		return need;
	}

	public static boolean isEnglish() {
		return "en".equals(Locale.getDefault().getLanguage());
	}

	// ---- colours, backgrounds, fonts ----

	private static GradientDrawable shape(View view) {
		Drawable bg = view.getBackground();
		if (bg instanceof GradientDrawable) {
			return (GradientDrawable) bg.mutate();
		}
		GradientDrawable g = new GradientDrawable();
		view.setBackground(g);
		return g;
	}

	/** The background colour of view, keeping its shape. */
	public static void dynamicSetColor(int color, View view) {
		shape(view).setColor(color);
	}

	/** A left-to-right gradient background, keeping the view's shape. */
	public static void dynamicSetColor(int[] colors, View view) {
		GradientDrawable g = shape(view);
		g.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
		g.setColors(colors);
	}

	/** Rounds the corners of the view's background by radius dp. */
	public static void dynamicSetCornerRadius(int radius, View view) {
		shape(view).setCornerRadius(UtileUse.dip2px(view.getContext(), radius));
	}

	/** Text in a left-to-right gradient of the colours (one colour is plain). */
	public static void setDyncTextColor(TextView textView, int[] colors) {
		if (colors.length == 1 || colors[0] == colors[colors.length - 1]) {
			textView.getPaint().setShader(null);
			textView.setTextColor(colors[0]);
		} else {
			float width = textView.getPaint().measureText(textView.getText().toString());
			textView.getPaint().setShader(new LinearGradient(0, 0, Math.max(width, 1), 0, colors, null,
					Shader.TileMode.CLAMP));
			textView.setTextColor(colors[colors.length - 1]);
		}
		textView.invalidate();
	}

	private static final int[] LIKE = {Color.parseColor("#FF8F89"), Color.parseColor("#FF5651")};
	private static final int[] COLLECTION = {Color.parseColor("#FFDF8B"), Color.parseColor("#FFB847")};
	private static final int[] PLAIN = {Color.parseColor("#333333")};

	public static void likeColorChange(TextView textView, boolean liked) {
		setDyncTextColor(textView, liked ? LIKE : PLAIN);
	}

	public static void collectionColorChange(TextView textView, boolean collected) {
		setDyncTextColor(textView, collected ? COLLECTION : PLAIN);
	}

	public static void setTextViewLike(Context context, TextView textView, boolean liked) {
		likeColorChange(textView, liked);
	}

	/** Shows the big-V badge at the given text size (sp). */
	public static void bigVSetting(TextView textView, int size) {
		textView.setVisibility(View.VISIBLE);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	/** Makes the phone number in textView dialable (a tel: link). */
	public void setTextViewSpan(TextView textView) {
		CharSequence text = textView.getText();
		SpannableString sp = new SpannableString(text);
		sp.setSpan(new android.text.style.URLSpan("tel:" + text), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(sp);
		textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
	}

	public static void setTextViewDrawable(TextView textView, Drawable left, Drawable top, Drawable right,
			Drawable bottom) {
		textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
	}

	/** The condensed bold face used for numbers. */
	public static void setTextHelveticaNeueCondenSedFont(Context context, TextView textView) {
		textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
	}

	public static void ClearTextHelveticaNeueCondenSedFont(Context context, TextView textView) {
		textView.setTypeface(Typeface.DEFAULT);
	}

	/** Dims (alpha below 1) or restores the window behind a popup. */
	public static void setBackgroundAlpha(Activity activity, float alpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha;
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
	}

	/** The status bar in color, with dark icons on a light colour. */
	public static void setStatusBar(int color, Activity activity) {
		Window window = activity.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(color);
		boolean light = Color.alpha(color) > 0 && (Color.red(color) + Color.green(color) + Color.blue(color)) > 600;
		int flags = window.getDecorView().getSystemUiVisibility();
		flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		window.getDecorView().setSystemUiVisibility(flags);
	}

	/** Shows the status bar, or hides it for a full-screen player. */
	public static void setShowStatus(Activity activity, boolean show) {
		if (show) {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	public static int getStatusHight(Activity activity) {
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
	}

	/** Whether the screen has navigation keys drawn on it. */
	public static boolean isExistVirtualKey(Activity activity) {
		Point size = new Point(), real = new Point();
		activity.getWindowManager().getDefaultDisplay().getSize(size);
		activity.getWindowManager().getDefaultDisplay().getRealSize(real);
		return real.y > size.y;
	}

	// ---- views ----

	/** Shows the first view and hides the others. */
	public static void viewShowAndHide(View show, View... hide) {
		show.setVisibility(View.VISIBLE);
		for (View v : hide) {
			v.setVisibility(View.GONE);
		}
	}

	/** The search icon shows while the search field is empty (length 0). */
	public static void layoutChange(int length, ImageView icon, EditText editText) {
		icon.setVisibility(length == 0 ? View.VISIBLE : View.GONE);
	}

	/** type 1: the search was cleared, the icon shows and the field lets go of focus; 0: typing. */
	public static void deleteSearchFrame(Context context, int type, EditText editText, ImageView icon) {
		if (type == 1) {
			icon.setVisibility(View.VISIBLE);
			editText.clearFocus();
			UtileUse.hideSoftKeyboard(context, editText);
		} else {
			icon.setVisibility(View.GONE);
		}
	}

	/** The cell size and thumbnail type for count pictures across width pixels. */
	public static PicFormatPackaging setPicPadding(int width, int count) {
		if (count == 1) {
			return new PicFormatPackaging(width, width / 3 * 2, FileManager.Type.img_w640);
		} else if (count == 2 || count == 4) {
			int w = (width - UtileUse.dip2px(2)) / 2;
			return new PicFormatPackaging(w, w, FileManager.Type.img_w640);
		}
		int w = (width - UtileUse.dip2px(4)) / 3;
		return new PicFormatPackaging(w, w, FileManager.Type.img_w300_h320);
	}

	/**
	 * The gap around picture index of count in the grid: 2 dp between cells, none after the last of
	 * a row; rounded adds no top gap to the first row.
	 */
	public static void setImageLayout(View view, int index, int count, Context context, boolean rounded) {
		if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
			return;
		}
		int columns = count == 2 || count == 4 ? 2 : 3;
		int gap = UtileUse.dip2px(context, 2);
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		lp.rightMargin = (index % columns == columns - 1 || index == count - 1) ? 0 : gap;
		lp.topMargin = index < columns && rounded ? 0 : (index < columns ? 0 : gap);
		view.setLayoutParams(lp);
	}

	/** Equal gaps (px) around each item of a list. */
	public static void setPadding(Context context, RecyclerView recyclerView, final int left, final int top,
			final int right, final int bottom) {
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				outRect.set(left, top, right, bottom);
			}
		});
	}

	/** The tab strip moved in (or out, when negative) by padding dp on both sides. */
	public static void setPadding(CustomWidthTabLayout tabLayout, int padding) {
		tabLayout.setLeftRightPadding(UtileUse.dip2px(tabLayout.getContext(), padding));
	}

	/** As setPadding(tabLayout, padding), with the selected (bold) and other titles' sizes in dp. */
	public static void setPadding(CustomWidthTabLayout tabLayout, int padding, int selectedSize, int unselectedSize) {
		setPadding(tabLayout, padding);
		tabLayout.setTabTextSelctAndUnSelectSize(UtileUse.dip2px(tabLayout.getContext(), selectedSize),
				UtileUse.dip2px(tabLayout.getContext(), unselectedSize));
		tabLayout.setSelectBold(true);
	}

	/** A 10 dp gap under each item of a list. */
	public static void setPadding(Context context, RecyclerView recyclerView) {
		setPadding(context, recyclerView, 0, 0, 0, UtileUse.dip2px(context, 10));
	}

	/** Gaps around grid items; the outer sides of the first/last column can be left at 0. */
	public static void setPaddingForGride(RecyclerView recyclerView, final ItemSpaddingOffsetInfo info) {
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				int pos = parent.getChildAdapterPosition(view);
				int size = info.getSize();
				int left = info.getLeft(), right = info.getRight();
				if (size > 0 && info.isLeftZero() && pos % size == 0) {
					left = 0;
				}
				if (size > 0 && info.isRightZero() && pos % size == size - 1) {
					right = 0;
				}
				outRect.set(left, info.getTop(), right, info.getBottom());
			}
		});
	}

	public static WrapAdapter recyclerViewInitLinear(WrapRecyclerView recyclerView, RecyclerView.Adapter adapter,
			Context context) {
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(adapter);
		return recyclerView.getAdapter();
	}

	public static WrapAdapter recyclerViewInitGride(WrapRecyclerView recyclerView, RecyclerView.Adapter adapter,
			Context context, int span) {
		recyclerView.setLayoutManager(new GridLayoutManager(context, span));
		recyclerView.setAdapter(adapter);
		return recyclerView.getAdapter();
	}

	/** Pull to refresh and load-more of a paged list; starts the first load. */
	public static void netRequestInit(Context context, WrapRecyclerView recyclerView, SwipeRefreshLayout swipe,
			final NetInitRequestOperation operation) {
		swipe.setOnRefreshListener(operation::OnRefreshRequest);
		recyclerView.setLoadMoreListener(new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				operation.loadMoreRequest();
			}
		});
		operation.startNetRequest();
	}

	/**
	 * Makes view draggable up and down inside a parent of parentHeight px; a touch that moves less
	 * than xDelta/yDelta px is a click.
	 */
	public static void touchMove(final int xDelta, final int yDelta, final int parentHeight, final View view,
			final View.OnClickListener click, final InteTouchListern listener) {
		view.setOnTouchListener(new View.OnTouchListener() {
			float downX, downY, startY;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						downX = event.getRawX();
						downY = event.getRawY();
						startY = v.getY();
						return true;
					case MotionEvent.ACTION_MOVE:
						float y = startY + event.getRawY() - downY;
						y = Math.max(0, Math.min(y, parentHeight - v.getHeight()));
						v.setY(y);
						if (listener != null) {
							listener.onTouchMove((int) v.getX(), (int) y, (int) (event.getRawX() - downX),
									(int) (event.getRawY() - downY));
						}
						return true;
					case MotionEvent.ACTION_UP:
						if (Math.abs(event.getRawX() - downX) < xDelta && Math.abs(event.getRawY() - downY) < yDelta
								&& click != null) {
							click.onClick(v);
						}
						return true;
				}
				return false;
			}
		});
	}

	// ---- keyboard ----

	private static int visibleHeight(View root) {
		Rect r = new Rect();
		root.getWindowVisibleDisplayFrame(r);
		return r.bottom - r.top;
	}

	public static boolean isSoftShowing(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		Rect r = new Rect();
		decor.getWindowVisibleDisplayFrame(r);
		return decor.getHeight() - r.bottom > decor.getHeight() / 5;
	}

	public static void showsoftKeyboard(Context context, EditText editText) {
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	/** Calls operation when the keyboard opens (with its height) or closes. */
	public static void setSoftListern(Activity activity, SoftShowHideOperation operation) {
		setSoftHeight(activity.getResources().getDisplayMetrics().heightPixels / 5 * 4, activity, null, 0, operation);
	}

	/**
	 * The keyboard counts as open when the visible window is below threshold px high; then view
	 * (if any) is lifted above it, by offset px more, and operation hears of it.
	 */
	public static void setSoftHeight(final int threshold, Activity activity, final View view, final int offset,
			final SoftShowHideOperation operation) {
		final View root = activity.getWindow().getDecorView();
		root.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
			boolean shown;

			@Override
			public void onGlobalLayout() {
				int visible = visibleHeight(root);
				int soft = root.getHeight() - visible;
				if (visible < threshold && !shown) {
					shown = true;
					if (view != null) {
						view.setTranslationY(-(soft + offset));
					}
					operation.softShow(soft);
				} else if (visible >= threshold && shown) {
					shown = false;
					if (view != null) {
						view.setTranslationY(0);
					}
					operation.softHide(0);
				}
			}
		});
	}

	/** While the keyboard is open the edit buttons hide; they show again when it closes. */
	public static void controlKeyboardLayout(final View root, final KeyBoardListern listener) {
		root.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
			boolean shown;

			@Override
			public void onGlobalLayout() {
				View top = root.getRootView();
				boolean open = top.getHeight() - visibleHeight(root) > top.getHeight() / 4;
				if (open != shown) {
					shown = open;
					if (open) {
						listener.hideEditBtn();
					} else {
						listener.showEditBtn();
					}
				}
			}
		});
	}

	// ---- input ----

	public static void setEditTextMaxInputNum(EditText editText, int max) {
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
	}

	/** An input filter that drops digits. */
	public static InputFilter setProhibitedInputNum() {
		return (source, start, end, dest, dstart, dend) -> {
			StringBuilder sb = new StringBuilder();
			for (int i = start; i < end; i++) {
				if (!Character.isDigit(source.charAt(i))) {
					sb.append(source.charAt(i));
				}
			}
			return sb.length() == end - start ? null : sb.toString();
		};
	}

	/** 6 to 16 letters and digits; otherwise a message says so. */
	public static boolean isPassWord(String pwd, Context context) {
		if (pwd != null && pwd.matches("[A-Za-z0-9]{6,16}")) {
			return true;
		}
		ToastUtil.toast(context, "密码须为6-16位字母或数字");
		return false;
	}

	/** Tells that the password was changed and closes the screen when confirmed. */
	public static void showChangeGoodPassWord(final Activity activity) {
		new AlertDialog.Builder(activity).setMessage("密码修改成功").setCancelable(false)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> activity.finish()).show();
	}

	// ---- clipboard, phone, web, media ----

	public static void copyStringToClip(Context context, String text, String label) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText(label, text));
		ToastUtil.toast(context, "已复制");
	}

	public static String ReadClipboardManagerContext(Context context) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = cm == null ? null : cm.getPrimaryClip();
		if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
			return "";
		}
		return clip.getItemAt(0).getText().toString();
	}

	public static void callPhoneUser(Context context, String phone) {
		if (isEmpty(phone)) {
			ToastUtil.toast(context, "暂无电话");
			return;
		}
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}

	public static void webViewClearCacher(Context context) {
		WebView webView = new WebView(context);
		webView.clearCache(true);
		webView.destroy();
		WebStorage.getInstance().deleteAllData();
	}

	/** Saves a base64 image ("data:image/...;base64," allowed) as name.jpg in the photo folder. */
	public static void imageDecode(Context context, String base64, String name) {
		String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
		byte[] bytes = Base64.decode(data, Base64.DEFAULT);
		Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		if (bitmap == null) {
			ToastUtil.toast(context, "图片保存失败");
			return;
		}
		File file;
		try {
			file = UtileUse.saveMyBitmap(name + System.currentTimeMillis() + ".jpg", bitmap, CjdgApplacation.getPhotos(), 0);
		} catch (IOException e) {
			ToastUtil.toast(context, "图片保存失败");
			return;
		}
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
		ToastUtil.toast(context, "图片已保存");
	}

	public static void insertVideoToMediaStore(Context context, String path) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Video.Media.DATA, path);
		values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
		context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
	}

	// ---- speech (Baidu ASR) ----

	public static void startRecording(EventManager asr, Context context) {
		asr.send("asr.start", "{\"accept-audio-volume\":true}", null, 0, 0);
	}

	public static void stopRecording(EventManager asr) {
		asr.send("asr.stop", "{}", null, 0, 0);
	}

	public static void cancelRecording(EventManager asr) {
		asr.send("asr.cancel", "{}", null, 0, 0);
	}

	/** Leaves the live room the user is in and signs out of it. */
	public static void logoutLiveRoom(MLVBLiveRoom liveRoom, IMLVBLiveRoomListener.ExitRoomCallback callback) {
		if (liveRoom != null) {
			liveRoom.exitRoom(callback);
			liveRoom.logout();
		}
	}

	// ---- popups and dialogs ----

	/** What a one-item popup does when its item is tapped. */
	public interface ToDO {
		void callBack();
	}

	/** The copy action of a popup. */
	public interface CopyLose {
		void copyOrder();
	}

	private static PopupWindow itemPopup(View anchor, Context context, String text, final Runnable action) {
		TextView item = new TextView(context);
		item.setText(text);
		item.setTextColor(Color.WHITE);
		int pad = UtileUse.dip2px(context, 8);
		item.setPadding(pad * 2, pad, pad * 2, pad);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(Color.parseColor("#CC000000"));
		bg.setCornerRadius(pad / 2f);
		item.setBackground(bg);
		final PopupWindow pop = new PopupWindow(item, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		pop.setOutsideTouchable(true);
		item.setOnClickListener(v -> {
			action.run();
			pop.dismiss();
		});
		item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		pop.showAsDropDown(anchor, (anchor.getWidth() - item.getMeasuredWidth()) / 2,
				-anchor.getHeight() - item.getMeasuredHeight());
		return pop;
	}

	/** A "复制" popup over a text view that copies its text. */
	public static PopupWindow showPopupwindow(final View view, final Context context) {
		return itemPopup(view, context, "复制", () -> {
			CharSequence text = view instanceof TextView ? ((TextView) view).getText() : "";
			ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setPrimaryClip(ClipData.newPlainText(null, text));
		});
	}

	public static PopupWindow showPopupwindow(View view, Context context, final ToDO todo, String text) {
		return itemPopup(view, context, text, todo::callBack);
	}

	public static PopupWindow showPopupwindow(View view, Context context, final CopyLose copy, String text) {
		return itemPopup(view, context, text, copy::copyOrder);
	}

	/** A list of the info's items under its root view; a tap goes to its listener. */
	public static PopupWindow showAllFilterPopupWindow(final AllFieldPopupwindowInfo info) {
		Context context = info.getContext();
		RecyclerView list = new RecyclerView(context);
		list.setLayoutManager(new LinearLayoutManager(context));
		if (info.getBack_popuwindow() != 0) {
			list.setBackgroundResource(info.getBack_popuwindow());
		} else {
			list.setBackgroundColor(info.getBackColor() != 0 ? info.getBackColor() : Color.WHITE);
		}
		final PopupWindow pop = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		pop.setOutsideTouchable(true);
		final int pad = UtileUse.dip2px(context, 12);
		list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				TextView tv = new TextView(parent.getContext());
				tv.setPadding(pad, pad, pad, pad);
				tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				return new RecyclerView.ViewHolder(tv) {
				};
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				((TextView) holder.itemView).setText(info.getList().get(position));
				holder.itemView.setOnClickListener(v -> {
					pop.dismiss();
					if (info.getListener() != null) {
						info.getListener().OnItemClickListener(holder.getAdapterPosition());
					}
				});
			}

			@Override
			public int getItemCount() {
				return info.getList() == null ? 0 : info.getList().size();
			}
		});
		pop.showAsDropDown(info.getRootView());
		return pop;
	}

	public static void dialogItemChose(Context context, String[] items, String title,
			DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(context).setTitle(title).setItems(items, listener).show();
	}

	/** A dialog holding layout, width x height px (negative: match/wrap), not shown yet. */
	public static CustomResultReturn createCustomDialog(Context context, int layout, int width, int height,
			int style) {
		Dialog dialog = style == 0 ? new Dialog(context) : new Dialog(context, style);
		View view = LayoutInflater.from(context).inflate(layout, null);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		if (window != null) {
			window.setLayout(width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width,
					height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
			window.setGravity(Gravity.CENTER);
		}
		return new CustomResultReturn(dialog, view, window);
	}

	/** As createCustomDialog, and shows it. */
	public static CustomResultReturn setCustomDialogDoShow(Context context, int layout, int width, int height,
			int style) {
		CustomResultReturn result = createCustomDialog(context, layout, width, height, style);
		result.getDialog().show();
		return result;
	}

	public static CustomResultReturn setCustomDialog(Context context, int layout, int width, int height) {
		return setCustomDialogDoShow(context, layout, width, height, 0);
	}

	/** A full-width dialog height px high, shown. */
	public static CustomResultReturn setCustomDialog(Context context, int layout, int height) {
		return setCustomDialog(context, layout, ViewGroup.LayoutParams.MATCH_PARENT, height);
	}

	// ---- headset ----

	/** Tells listener when a wired or Bluetooth headset is plugged in or out. */
	public static class HeadSetReceiver extends BroadcastReceiver {

		private final HeadConnectionListern listener;

		public HeadSetReceiver(HeadConnectionListern listener) {
			this.listener = listener;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (AudioManager.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
				if (intent.getIntExtra("state", 0) == 1) {
					listener.connection();
				} else {
					listener.dissConnection();
				}
			} else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
				int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
				if (state == BluetoothProfile.STATE_CONNECTED) {
					listener.blueConnection();
				} else if (state == BluetoothProfile.STATE_DISCONNECTED) {
					listener.blueDissConnection();
				}
			}
		}
	}

	public static void dyRegistHeaderListern(Context context, HeadSetReceiver receiver) {
		IntentFilter filter = new IntentFilter(AudioManager.ACTION_HEADSET_PLUG);
		filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
		ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	public static void dyUnRegistHeaderListern(Context context, HeadSetReceiver receiver) {
		try {
			context.unregisterReceiver(receiver);
		} catch (IllegalArgumentException e) {
			// not registered
		}
	}
}
