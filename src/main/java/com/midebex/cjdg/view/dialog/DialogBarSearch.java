/*
 * Shows a full-width search bar pinned to the top of the window and hands the typed query to a
 * BarSearchCallBack. Both constructors store their arguments and then call init, which inflates
 * the layout, sizes the window and wires the controls. The search button and the Enter key hide
 * the keyboard, pass the trimmed text to onSearch and dismiss the dialog, while the back button
 * only dismisses. The clear icon empties the field and reports onDelKey, and a text watcher keeps
 * that icon visible only while the field holds text.
 */
package com.midebex.cjdg.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.BarSearchCallBack;
import com.midebex.cjdg.util.UtileUse;

public class DialogBarSearch extends Dialog {

	Context context;
	String hint;
	/**
	 * Initial query; when non-empty, init pre-fills the field with it and places the cursor at its
	 * end.
	 */
	String keyStore;

	BarSearchCallBack callBack;
	private EditText edtToolSearch;

	public DialogBarSearch(Context context, String keyStore,
			BarSearchCallBack callBack) {
		super(context, R.style.MaterialSearch);
		this.context = context;
		this.callBack = callBack;
		this.keyStore = keyStore;
		init();
	}

	public DialogBarSearch(Context context, String hint, String keyStore,
			BarSearchCallBack callBack) {
		super(context, R.style.MaterialSearch);
		this.context = context;
		this.callBack = callBack;
		this.keyStore = keyStore;
		// hint must be assigned before init runs, because init applies it only when non-null; the
		// three-argument constructor leaves it null, so setHint is skipped there.
		this.hint = hint;
		init();
	}

	void init() {
		View view = getLayoutInflater().inflate(R.layout.view_toolbar_search,
				null);
		ImageView img_tool_back = (ImageView) view
				.findViewById(R.id.img_tool_back);
		edtToolSearch = (EditText) view.findViewById(R.id.edt_tool_search);
		TextView img_tool_mic = (TextView) view.findViewById(R.id.img_tool_mic);
		final TextView canle_icon = (TextView) view.findViewById(R.id.canle_icon);
		this.setContentView(view);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		getWindow().setGravity(Gravity.TOP);
		// SOFT_INPUT_STATE_VISIBLE opens the keyboard together with the dialog.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		if (hint != null)
			edtToolSearch.setHint(hint);

		img_tool_mic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UtileUse.hideSoftKeyboard(context, edtToolSearch);
				callBack.onSearch(edtToolSearch.getText().toString().trim());
				dismiss();
			}

		});

		img_tool_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UtileUse.hideSoftKeyboard(context, edtToolSearch);
				dismiss();
			}
		});

		edtToolSearch.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Key events arrive for both press and release, so matching only ACTION_DOWN runs
				// one search per Enter press; returning true consumes the event so the field does
				// not handle Enter itself.
				if (keyCode == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_DOWN) {// 修改回车键功能
					// 先隐藏键盘
					UtileUse.hideSoftKeyboard(context, edtToolSearch);
					dismiss();
					// 搜索
					callBack.onSearch(edtToolSearch.getText().toString().trim());
					return true;
				}
				return false;
			}
		});

		canle_icon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Emptying the field fires the text watcher below, which hides this clear icon.
				edtToolSearch.setText("");
				callBack.onDelKey();
			}
		});

		edtToolSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0) {
					canle_icon.setVisibility(View.VISIBLE);
				} else {
					canle_icon.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
			                              int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// The watcher is already registered, so setText here also fires it. The cursor is then
		// moved to the end: for "abc" the selection is set to index 3. The cast holds because an
		// EditText's text is an Editable, which is Spannable.
		if (UtileUse.notEmpty(keyStore)) {
			canle_icon.setVisibility(View.VISIBLE);
			edtToolSearch.setText(keyStore);
			edtToolSearch.setFocusable(true);
			CharSequence text = edtToolSearch.getText();
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		} else {
			canle_icon.setVisibility(View.GONE);
		}

	}
	
	/**
	 * Replaces the query text; the watcher updates the clear icon to match.
	 */
	public void setText(String text){
		if(edtToolSearch!=null){
			edtToolSearch.setText(text);
		}
	}
}
