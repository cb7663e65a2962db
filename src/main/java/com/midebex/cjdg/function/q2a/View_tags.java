/*
 * Shows up to eight tags as bubbles: the first in the middle, the rest on a ring around it. show
 * uses the tags cached in the activity's tag_list or fetches them through Task_tag. initData picks
 * the tags and builds a View_Tag for each, then initGraphics lays them out hidden and starts the
 * handler. The handler reveals one random hidden tag every INTERVAL milliseconds. Tapping a tag
 * opens the question list for that tag.
 */
package com.midebex.cjdg.function.q2a;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.midebex.cjdg.function.q2a.Question.Tag;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class View_tags extends RelativeLayout implements View.OnClickListener {

	Context context;
	List<View_Tag> datalist;
	int showIndex;
	Random r = new Random();
	Fragment_function_q2a_main fragment;
	/**
	 * Angle step between ring bubbles in degrees; seven ring bubbles at 51.4 each span about 360.
	 */
	double value = 51.4;
	int rotation;
	double degree;
	public View_tags(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		datalist = new ArrayList<View_Tag>();
	}
	boolean hasComplete = true;
	/**
	 * datalist_ is not used. Tags come from the activity's tag_list, or from one fetch at a time
	 * while hasComplete is false. initData, or a fetch that brings no tags, sets it back to true.
	 */
	public void show(List<View_Tag> datalist_,Fragment_function_q2a_main fragment) {
		this.fragment = fragment;
		if(fragment.act.tag_list.size()>0){
			initData(fragment.act.tag_list);
		}else{
			if(hasComplete){
				hasComplete = false;
				new Task_tag().execute();
			}
		}
		
	}

	protected static final long INTERVAL = 100;
	// 每隔 INTERVAL 随机显示一个尚未显示的标签
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Stops once showIndex reaches the number of tags, so eight tags are all visible after
			// about 800 ms.
			if(datalist == null ||showIndex>=datalist.size()){
				System.out.println("end end");
				handler.removeCallbacksAndMessages(null);
				return;
			}else{
				int index;
				do {
					index = r.nextInt(datalist.size());
				} while (datalist.get(index).isShown());
				datalist.get(index).setVisibility(View.VISIBLE);
				showIndex++;
				handler.sendEmptyMessageDelayed(0, INTERVAL);
			}
		}
	};
	//初始化view 的页面布局
	private void initGraphics() {
		// The parent must be a RelativeLayout, and the width and height must be fixed pixel sizes,
		// since they go straight into View_Tag.init.
		LayoutParams outparams = (RelativeLayout.LayoutParams) this.getLayoutParams();
		View_Tag.init(outparams.width, outparams.height);
	
		{
			rotation = r.nextInt(360);
			degree = rotation;
			// Callers only reach here with at least one tag. The first tag is the center bubble;
			// show(0) is called directly, so it keeps radius 0 and takes color 0.
			View_Tag tt = datalist.get(0);
			LayoutParams paramsc = new LayoutParams(
					View_Tag.MAX_RADIUS * 2,
					(int) (View_Tag.MAX_RADIUS * 2 * View_Tag.SCALE));
			paramsc.leftMargin = View_Tag.CENTER_X - View_Tag.MAX_RADIUS;
			paramsc.topMargin = (int) (View_Tag.SCALE
					* (View_Tag.CENTER_Y - View_Tag.MAX_RADIUS));
			paramsc.width = View_Tag.MAX_RADIUS * 2;
			paramsc.height = (int) (View_Tag.MAX_RADIUS * 2 * View_Tag.SCALE);
			tt.show(0);
			tt.setVisibility(View.INVISIBLE);
			showIndex = 0;
			tt.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
			addView(tt, paramsc);
		}
		int count;
		if(datalist.size()>8){
			count = 8;
		}else{
			count = datalist.size();
		}
		// Starts at 1 because index 0 is the center bubble. Each ring tag takes color i and an
		// angle 51.4 degrees past the previous one, counting from a random start.
		for (int i = 1; i < count; i++) {
			View_Tag t = datalist.get(i);
			t.setRotation(degree,i);
			degree = degree + value;
			LayoutParams params = new LayoutParams(t.radius * 2,
					(int) (t.radius * 2 * View_Tag.SCALE));

			params.leftMargin = (int) t.x - t.radius;
			params.topMargin = (int) (View_Tag.SCALE * (t.y - t.radius));
			params.width = t.radius * 2;
			params.height = (int) (t.radius * 2 * View_Tag.SCALE);
			t.setVisibility(View.INVISIBLE);
			t.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
			addView(t, params);
		}
		// Clears pending messages first, so a second layout does not run two reveal chains at
		// once.
		handler.removeCallbacksAndMessages(null);
		handler.sendEmptyMessageDelayed(0, INTERVAL);
	}
	//点击事件
	@Override
	public void onClick(View v) {
		View_Tag	tag = (View_Tag) v;
		Intent intent = new Intent();
		intent.setClass(context, Activity_function_q2a_tag_question_list.class);
		intent.putExtra("tagName", tag.name);
		intent.putExtra("id", tag.id);
		context.startActivity(intent);
		
	}

	//初始化数据
	public void initData(List<Tag> result) {
		// Clears earlier tags and child views, so repeated calls do not stack bubbles.
		hasComplete = true;
		datalist.clear();
		removeAllViews();
		if(result!=null){
			List<Tag> temp;
			if(result.size() > 8){//永远只有8个标签显示在首页上
				temp = new ArrayList<Tag>();
				// Draws tags at random until eight distinct ones are picked. contains uses Tag's
				// equals, which Tag does not override, so distinct means distinct objects.
				while (temp.size() < 8) {
					int index = r.nextInt(result.size());
					if(!temp.contains(result.get(index))){
						temp.add(result.get(index));
					}
				}
			}else{
				temp = result;
			}
			for (int i = 0;i < temp.size();i++) {
				View_Tag tag = new View_Tag(context);
				Tag t = temp.get(i);
				tag.id = t.id;
				tag.name = t.name;
				datalist.add(tag);
				tag.setOnClickListener(this);
			}
			initGraphics();
		}
	}
	
	//获取标签列表
	class Task_tag extends AsyncTask<Void, Void, List<Tag>> {
		@Override
		protected List<Tag> doInBackground(Void... params) {
			return HTTP_Q2A.getTagList(fragment.getActivity());
		}

		@Override
		protected void onPostExecute(List<Tag> result) {
			super.onPostExecute(result);
			
			if(result==null||result.size()==0){
				hasComplete = true;
				Toast.makeText(context, "没有标签", Toast.LENGTH_LONG).show();
			}else{
				// Caches the fetched tags in the activity's tag_list, so later calls to show skip
				// the network.
				fragment.act.tag_list.clear();
				fragment.act.tag_list.addAll(result);
				initData(result);
			}
		}
	}
	
}
