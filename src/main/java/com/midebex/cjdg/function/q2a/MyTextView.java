/*
 * A TextView that flips its selected state on every click, showing the q2a_tags_selected
 * background when selected and a transparent one otherwise; setSelect sets the state directly.
 */
package com.midebex.cjdg.function.q2a;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.R;

public class MyTextView extends TextView implements View.OnClickListener {
	boolean selected;

	public MyTextView(Context context) {
		super(context);
		init();
		setOnClickListener(this);
	}

	/**
	 * Applies the background that matches selected, and runs after every change of state.
	 */
	private void init() {
		if (selected)
			setBackgroundResource(R.drawable.q2a_tags_selected);
		else
			setBackgroundColor(0x00);
	}

	public void setSelect(boolean selected) {
		this.selected = selected;
		init();
	}

	@Override
	public void onClick(View v) {
		selected = !selected;
		init();
	}

	/**
	 * Overrides View.isSelected to report this toggle flag.
	 */
	public boolean isSelected() {
		return selected;
	}

}
