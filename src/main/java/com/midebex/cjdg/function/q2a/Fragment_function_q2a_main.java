/*
 * Runs the Q&A start screen: a tag view that is filled when the fragment first becomes visible and
 * refilled by the change button, plus a search box. Non-blank search text goes to the
 * search-results activity as the "content" extra. onAttach casts the host to
 * Activity_function_q2a_main, so this fragment only works inside that activity.
 */
package com.midebex.cjdg.function.q2a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.midebex.cjdg.R;
import com.midebex.cjdg.BaseFragment;

import java.util.List;

public class Fragment_function_q2a_main extends BaseFragment implements View.OnClickListener {
	View_tags view_tags;
	EditText search_ground;
	View search;
	List<View_Tag> datalist;
	public static final int TAG_LINE_WIDTH = 320;
	Activity_function_q2a_main act;
	TextView change;
	ImageView back;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_q2a_main, null);
	}

	@Override
	protected void initView(View v) {
		view_tags = (View_tags) v.findViewById(R.id.view_tags);
		search_ground = (EditText) v.findViewById(R.id.search_ground);
		search = v.findViewById(R.id.search);
		change = (TextView) v.findViewById(R.id.change);
		change.setOnClickListener(this);
		search.setOnClickListener(this);
	}

	protected void lazyLoad() {
		if (isPrepared && isVisible) {
			initMethodCircle();
		}
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		act = (Activity_function_q2a_main) activity;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	void initMethodCircle() {
		view_tags.show(null, this);
	}

	@Override
	public void onClick(View v) {
		if (v == search) {
			String s = search_ground.getText().toString();
			// Input made only of whitespace counts as empty, so a toast asks for search text and
			// no search is started.
			if (s.trim().length() == 0)
				Toast.makeText(getActivity(), "请输入搜索内容", Toast.LENGTH_LONG).show();
			else {
				Intent intent = new Intent();
				intent.setClass(getActivity(), Activity_function_q2a_search_question_list.class);
				// The text is sent untrimmed, exactly as it was typed.
				intent.putExtra("content", s);
				startActivity(intent);
			}
		} else if (v == change) {
			// Runs the same call as lazyLoad, which fills the tag view again.
			initMethodCircle();
		}
	}

}
