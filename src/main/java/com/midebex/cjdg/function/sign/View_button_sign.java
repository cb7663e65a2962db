/*
 * One day button of the sign-in panel. It inflates its own layout and exposes the day and gold
 * texts, a today flag that switches between a lit and a dark look, and a signed flag that shows or
 * hides the check image. View_Dialog_sign reads the flag fields directly when handling clicks.
 */
package com.midebex.cjdg.function.sign;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;

public class View_button_sign extends RelativeLayout {

	/**
	 * Set only through signed and setToday; View_Dialog_sign reads them to decide whether a click
	 * signs in.
	 */
	boolean isSigned;
	boolean isToday;
	
	TextView days;
	ImageView img;
	ImageView img_signed;
	TextView gold;

	public View_button_sign(Context context) {
		this(context, null);
	}

	public View_button_sign(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater infl = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = infl.inflate(R.layout.view_button_sign, null);
		img = (ImageView) v.findViewById(R.id.img);
		img_signed = (ImageView) v.findViewById(R.id.img_signed);
		days = (TextView) v.findViewById(R.id.days);
		gold = (TextView) v.findViewById(R.id.gold);
		addView(v);
	}
	
	public void setDays(String s) {
		days.setText(s);
	}
	
	public String getDays() {
		return days.getText().toString();
	}
	
	public void setGold(String s) {
		gold.setText(s);
	}
	
	/**
	 * Returns the shown text, so a blank slot gives a single space; the dialog puts this text into
	 * its messages.
	 */
	public String getGold() {
		return gold.getText().toString();
	}
	
	/**
	 * Switches between the lit and dark image and text colours; the dialog lights only today's
	 * button.
	 */
	public void setToday(boolean today) {
		isToday = today;
		
		if (today) {
			img.setImageResource(R.drawable.function_sign_light);
			
			days.setTextColor(getResources().getColor(R.color.main_sign_days_light));
			gold.setTextColor(getResources().getColor(R.color.main_sign_gold_light));
		}
		else
		{
			img.setImageResource(R.drawable.function_sign_dark);
			
			days.setTextColor(getResources().getColor(R.color.main_sign_days_dark));
			gold.setTextColor(getResources().getColor(R.color.main_sign_gold_dark));
		}
	}
	
	public void signed(boolean isSigned) {
		this.isSigned = isSigned;
		
		if (isSigned) { 
			img_signed.setVisibility(View.VISIBLE);
		}
		else
		{
			img_signed.setVisibility(View.INVISIBLE);
		}
	}
	
	public boolean isSigned() {
		return isSigned;
	}
	
	public boolean isToday() {
		return isToday;
	}
}
