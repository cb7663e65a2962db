/*
 * A placeholder view for empty states. It inflates a layout with an image TextView and a message
 * TextView into itself, applies the image, image size, text color and message from XML attributes
 * or defaults, and then starts hidden. Callers toggle it with show() and hide() and change its
 * content through the setters. The image is drawn as the background of show_img, and every size
 * change edits that view's layout params in place.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.UtileUse;

public class NoContentView extends LinearLayout {
	Context context;
	TextView show_img;
	TextView content_text;

	public NoContentView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NoContentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.no_content_view, null);
		show_img = (TextView) view.findViewById(R.id.show_img);
		content_text = (TextView) view.findViewById(R.id.content_text);
		this.context = context;
		// With MATCH_PARENT both ways, the inflated layout fills this view. It was
		// inflated with a null root, so the size set on its root in XML is ignored.
		this.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

		// Any attribute missing from XML falls back to the default passed with each read below.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoContentView);

		int drawable = typedArray.getResourceId(R.styleable.NoContentView_no_content_img, R.drawable.no_content_img);
		int textColor = typedArray.getColor(R.styleable.NoContentView_no_content_text_color,
				context.getResources().getColor(R.color.tv_text_activity_name));
		// The defaults are 90dp high and 120dp wide, turned into pixels by dip2px.
		float imgHeight = typedArray.getDimension(R.styleable.NoContentView_no_content_img_height,
				UtileUse.dip2px(90.0F));
		float imgWidth = typedArray.getDimension(R.styleable.NoContentView_no_content_img_width,
				UtileUse.dip2px(120.0F));
		CharSequence charSequence = typedArray.getText(R.styleable.NoContentView_no_content_text);

		// Recycling must come after the last read, because the array may not be used afterwards.
		typedArray.recycle();

		// The unqualified LayoutParams is the inherited LinearLayout.LayoutParams, so this cast
		// needs show_img's layout params to be of that type.
		LayoutParams layoutParamsImg = (LayoutParams) show_img.getLayoutParams();
		// The float pixel sizes are truncated to whole pixels by the int cast.
		layoutParamsImg.width = (int) imgWidth;
		layoutParamsImg.height = (int) imgHeight;

		setTextColor(textColor);
		setImg(drawable);

		// The message from the layout is kept unless the attribute gives non-empty text.
		if (charSequence != null && UtileUse.notEmpty(charSequence.toString())) {
			setText(charSequence);
		}
		// Starting GONE means the view takes no space until show() is called.
		hide();
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	public void setImg(@DrawableRes int resourceId) {
		if (show_img == null) {
			return;
		}
		show_img.setBackgroundResource(resourceId);
	}

	/**
	 * Width and height are given in dip and converted to pixels, unlike the int overload below.
	 */
	public void setImg(@DrawableRes int resourceId, float widthDip, float heightDip) {
		if (show_img == null) {
			return;
		}
		LayoutParams layoutParamsImg = (LayoutParams) show_img.getLayoutParams();
		layoutParamsImg.width = UtileUse.dip2px(widthDip);
		layoutParamsImg.height = UtileUse.dip2px(heightDip);
		show_img.setBackgroundResource(resourceId);
	}

	/**
	 * Width and height are used as raw pixel values, so layout constants such as MATCH_PARENT also
	 * work here.
	 */
	public void setImg(@DrawableRes int resourceId, int width, int height) {
		if (show_img == null) {
			return;
		}
		LayoutParams layoutParamsImg = (LayoutParams) show_img.getLayoutParams();
		layoutParamsImg.width = width;
		layoutParamsImg.height = height;
		show_img.setBackgroundResource(resourceId);
	}

	public void setText(CharSequence text) {
		content_text.setText(text);
	}

	public final void setText(@StringRes int resId) {
		content_text.setText(resId);
	}

	public void setText(CharSequence text, int size) {
		content_text.setText(text);
		// TextView.setTextSize(float) treats the size as scaled pixels (sp).
		content_text.setTextSize(size);
	}

	public final void setText(@StringRes int resId, int size) {
		content_text.setText(resId);
		content_text.setTextSize(size);
	}

	public void setTextColor(@ColorInt int color) {
		content_text.setTextColor(color);
	}

	public void setTextColor(ColorStateList colors) {
		content_text.setTextColor(colors);
	}

	public void setDepponDouyin(int img, String msg) {
		// Nothing changes unless UtileUse.isDeppon() returns true.
		if (UtileUse.isDeppon()) {
			setImg(img, 100.0F, 100.0F);
			NoContentView.this.setText(msg, 14);
			NoContentView.this.setTextColor(context.getResources().getColor(R.color.deppon_douyin_no_content));
			LayoutParams layoutParamsImg = (LayoutParams) show_img.getLayoutParams();
			// This adds a 10dp top margin by editing the image's existing params in place.
			layoutParamsImg.setMargins(0, UtileUse.dip2px(10.0F), 0, 0);
		}
	}
}
