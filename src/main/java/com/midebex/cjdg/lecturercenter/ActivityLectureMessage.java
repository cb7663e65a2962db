/*
 * Lists lecturer message categories and opens the matching screen on tap, passing on the
 * "lecturerId" extra. The unread count from the "messageNum" extra goes to the adapter, or 0 if
 * the extra is absent. An EventLectureMessage on the event bus resets that count to zero. The
 * activity registers with EventUtil in initView and unregisters in onDestroy, so events arrive
 * only between those calls.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class ActivityLectureMessage extends BaseActivity implements RecyclerViewItemClickListener {

	@ViewInject(id = R.id.message_list_view)
	WrapRecyclerView message_list_view;
	
	private AdapterLectureMessage    adapter;
	private WrapAdapter              madapter;
	private String                   lectureId;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_lecture_message);
	}

	@Override
	public void initView() {
		setTitle(getContent(R.string.text_lecture_message));
		EventUtil.register(this);
		adapter = new AdapterLectureMessage(this);
		message_list_view.setLayoutManager(new LinearLayoutManager(this));
		message_list_view.setAdapter(adapter);
		// madapter is the adapter the list actually holds; redraws after a count change go through
		// it.
		madapter = message_list_view.getAdapter();
		adapter.setItemClickListener(this);
		
		Intent intent = getIntent();
		if (intent != null){
			lectureId = intent.getStringExtra("lecturerId");
			int messageNum = intent.getIntExtra("messageNum", 0);
			adapter.setMessageNum(messageNum);
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void OnItemClickListener(int position) {
		// Position 0 opens comment replies; every other position opens the favourites list, both
		// with the same lecturer id, which stays null if there was no intent.
		if (position == 0) {
			Intent intent = new Intent(this,ActivityLectureCommentReplay.class);
			intent.putExtra("lecturerId", lectureId);
			startActivity(intent);
		}else {
			Intent intent = new Intent(this,ActivityLectureFavouriteList.class);
			intent.putExtra("lecturerId", lectureId);
			startActivity(intent);
		}
	}
	
	@Subscribe
	public void onEventMainThread(EventLectureMessage event){
		// Clears the badge count and redraws through the wrapper adapter the list holds.
		adapter.setMessageNum(0);
		madapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventUtil.unregister(this);
	}

}
