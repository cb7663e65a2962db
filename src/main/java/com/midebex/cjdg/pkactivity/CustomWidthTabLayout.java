package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * A tab bar whose selected tab can show its title larger and bold, and whose tab strip can be
 * moved in from (or out over) its left and right edges.
 */
public class CustomWidthTabLayout extends TabLayout {

	private int selectedTextSize, unselectedTextSize;
	private boolean selectBold;

	public CustomWidthTabLayout(Context context) {
		this(context, null);
	}

	public CustomWidthTabLayout(Context context, AttributeSet attrs) {
		this(context, attrs, com.google.android.material.R.attr.tabStyle);
	}

	public CustomWidthTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		addOnTabSelectedListener(new OnTabSelectedListener() {
			@Override
			public void onTabSelected(Tab tab) {
				styleTab(tab, true);
			}

			@Override
			public void onTabUnselected(Tab tab) {
				styleTab(tab, false);
			}

			@Override
			public void onTabReselected(Tab tab) {
			}
		});
	}

	/** Padding (px, may be negative) left and right of the strip that holds the tabs. */
	public void setLeftRightPadding(int padding) {
		View strip = getChildAt(0);
		if (strip != null) {
			strip.setPadding(padding, strip.getPaddingTop(), padding, strip.getPaddingBottom());
		}
	}

	/** Title sizes (px) of the selected tab and of the others. */
	public void setTabTextSelctAndUnSelectSize(int selectedSize, int unselectedSize) {
		selectedTextSize = selectedSize;
		unselectedTextSize = unselectedSize;
		restyle();
	}

	/** Whether the selected tab's title is bold. */
	public void setSelectBold(boolean bold) {
		selectBold = bold;
		restyle();
	}

	private void restyle() {
		for (int i = 0; i < getTabCount(); i++) {
			Tab tab = getTabAt(i);
			if (tab != null) {
				styleTab(tab, tab.isSelected());
			}
		}
	}

	private void styleTab(Tab tab, boolean selected) {
		TextView title = findText(tab.view);
		if (title == null) {
			return;
		}
		int size = selected ? selectedTextSize : unselectedTextSize;
		if (size > 0) {
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
		title.setTypeface(null, selected && selectBold ? Typeface.BOLD : Typeface.NORMAL);
	}

	private static TextView findText(View view) {
		if (view instanceof TextView) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = findText(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
