/*
 * Search screen for people to remind. The hint icon in edit_flag is shown only while the search
 * box holds no non-blank text. The keyboard's search key with blank input shows a toast; otherwise
 * it closes the keyboard and shows the loading view. A touch outside the input hides the keyboard,
 * and the cancel menu item closes the screen.
 */
package com.midebex.cjdg.forum;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityMessagePeople extends BaseActivity implements TextView.OnEditorActionListener,SwipeRefreshLayout.OnRefreshListener,IListCallback,OnFootViewRefresh
{
	@ViewInject(id = R.id.edit_search)
	EditText edit_search;
	@ViewInject(id = R.id.edit_flag)
	TextView edit_flag;
	@ViewInject(id = R.id.swipe_view)
	SwipeRefreshLayout swipe_view;
	@ViewInject(id = R.id.list_view)
	WrapRecyclerView list_view;
	
	@Override
	public void setContent()
	{
		setContentView(R.layout.activity_message_people);
	}

	@Override
	public void initView()
	{
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to 40 by 41
		// pixels first.
		Drawable hintDrawable = getResources().getDrawable(R.drawable.bg_search_logo_aten2);
		hintDrawable.setBounds(0, 0, 40, 41);
		edit_flag.setCompoundDrawables(hintDrawable, null, null, null);
		setTitle(R.string.tv_Search_for_reminders);
		edit_search.setOnEditorActionListener(this);
		edit_search.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// Trimmed, so text of spaces alone still shows the hint icon.
				if(s.toString().trim().length()>0){
					edit_flag.setVisibility(View.GONE);
				}else{
					edit_flag.setVisibility(View.VISIBLE);
				}
			}
		});
		swipe_view.setOnRefreshListener(this);
		list_view.setLayoutManager(new LinearLayoutManager(this));
		// Adapter starts with no data list.
		AdapterMessagePeople adapterSeachAll=new AdapterMessagePeople(null, this);
		list_view.setAdapter(adapterSeachAll);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.message_people_cancle, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Cancel closes the screen; the item is still passed to the default handling.
		if(item.getItemId()==R.id.cancel){
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// Only the search action is handled; blank input after trimming shows a toast instead of
		// searching.
		if (actionId == EditorInfo.IME_ACTION_SEARCH)
		{
			String keyStr = v.getText().toString().trim();
			if (TextUtils.isEmpty(keyStr))
			{
				ToastUtil.toast(this, R.string.input_conmot_empty);
			}
			else
			{
				CommonUtils.closeKeybord(edit_search, this);
				loading_views.load(true);
			}
			// False in every case, so the editor's default handling of the action still runs.
			return false;
		}
		return false;
	};

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// Checked on finger down only; when isShouldHideInput accepts the focused view, the
		// keyboard is hidden and the touch is still dispatched as usual.
		if (ev.getAction() == MotionEvent.ACTION_DOWN)
		{
			View v = getCurrentFocus();
			if (ViewUtile.isShouldHideInput(v, ev))
			{
				// 点击输入框以外区域时隐藏键盘
				ViewUtile.hideSoftInput(v.getWindowToken(), this);
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void onFootViewRefresh()
	{
		
		
	}
	
	@Override
	public void onListDataCallback(int dataAcquiredStatus, boolean is_refresh, Object data)
	{
		
		
	}

	@Override
	public void onRefresh()
	{
		
		
	}

	@Override
	public void onClick(View v)
	{
		
		
	}
}
