package com.midebex.cjdg.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.util.utilmanager.UserManager;

/**
 * The head of a list page: the user's name and the number of tasks the user has completed.
 */
public class View_main_head extends LinearLayout {
	private final TextView name;
	private final TextView taskNum;

	public View_main_head(Context context) {
		this(context, null);
	}

	public View_main_head(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		name = new TextView(context);
		taskNum = new TextView(context);
		addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(taskNum, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	/** Shows the user and loads the completed task count. */
	public void initEnergy() {
		name.setText(UserManager.getUser().getName());
		new TaskGetUserComplateTaskNum(this).execute();
	}

	public void onTaskNumBack(String result) {
		taskNum.setText(result == null ? "" : result);
	}
}
