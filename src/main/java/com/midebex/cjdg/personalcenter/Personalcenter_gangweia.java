/*
 * Lists job posts from TaskGetPostList, lets the user mark one, and saves the choice on leaving.
 * onPostBack fills list and records the row the server marked in both start_pos and click_pos. Row
 * clicks move the check and click_pos. onBackPressed sends the picked post's name and type through
 * TaskEdit_Profile when click_pos differs from start_pos. onChangeBack then copies the saved post
 * into UserManager's user and closes, or clears hasSubmit so a later back press retries.
 */
package com.midebex.cjdg.personalcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.info.PostInfo;
import com.midebex.cjdg.task.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class Personalcenter_gangweia extends MyActivity implements AdapterView.OnItemClickListener {

	private TextView title_name;
	public class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null || convertView.getTag() == null) {
				convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_texture, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			PostInfo info = list.get(position);
			if (info.getIsCheck()) {
				holder.tv_shuju.setTextColor(getResources().getColor(R.color.geren_text_color));
				holder.tv_tubiao.setVisibility(View.VISIBLE);
			} else {
				holder.tv_shuju.setTextColor(getResources().getColor(R.color.common_text_color_black));
				holder.tv_tubiao.setVisibility(View.GONE);
			}
			holder.tv_shuju.setText(info.getPostName());

			return convertView;
		}

		class ViewHolder {
			TextView tv_shuju;
			ImageView tv_tubiao;

			public ViewHolder(View view) {
				tv_shuju = (TextView) view.findViewById(R.id.tv_shuju);
				tv_tubiao = (ImageView) view.findViewById(R.id.tv_gou);
			}
		}
	}

	private ListView listView;

	private ImageView imageView;
	
	/**
	 * start_pos and click_pos both point at the row the server marked as checked, or -1 if none is
	 * marked. A difference between them on back triggers a save.
	 */
	private int start_pos = -1;

	int click_pos = -1;

	MyAdapter adapter;

	private List<PostInfo> list = new ArrayList<PostInfo>();

	View_Loading load_view;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_pe_dianpu);
	}

	@Override
	public void initView() {
		load_view = (View_Loading) findViewById(R.id.load_view);
		listView = (ListView) findViewById(R.id.qiye_listview);
		imageView = (ImageView) findViewById(R.id.title_back);
		// This second lookup replaces the one above, so the list wired to the adapter is
		// dianpu_listview.
		listView = (ListView) findViewById(R.id.dianpu_listview);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("岗位");
		adapter = new MyAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		info_post = new UserInfoEdit();
		imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Personalcenter_gangweia.this.onBackPressed();
				
			}
		});
		load_view.load();
		new TaskGetPostList(this).execute();
	}
	
	boolean hasSubmit = false;

	UserInfoEdit info_post ;
	
	void fanwenHttp(){
		hasSubmit =  true;
		// click_pos is at least 0 here: both positions start at -1 and onPostBack sets them equal,
		// so they can only differ after a row click.
		info_post.setGangwei_Type(list.get(click_pos).getType());
		info_post.setPost(list.get(click_pos).getPostName());
		load_view.load();
		new TaskEdit_Profile(Personalcenter_gangweia.this, info_post).execute();		
	}

	@Override
	public void onBackPressed() {
		if(start_pos == click_pos || hasSubmit){
			super.onBackPressed();
		}else{
			fanwenHttp();
		}
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PostInfo info = list.get(position);
		// Clicking the row that is already checked leaves it checked; only a different row moves
		// the check.
		if (click_pos != position) {
			if (click_pos >= 0) {
				list.get(click_pos).setIsCheck(false);
			}
			list.get(position).setIsCheck(true);
		}
		click_pos = position;
		adapter.notifyDataSetChanged();
	}

	public void onPostBack(List<PostInfo> result) {
		load_view.stop();
		if (result != null) {
			for (int i = 0; i < result.size(); i++) {
				// If several rows arrive checked, the last one becomes the starting pick.
				if(result.get(i).getIsCheck()) {
					start_pos = i;
					click_pos = i;
				}
				list.add(result.get(i));
			}
			adapter.notifyDataSetChanged();
		}
	}
	public void onChangeBack(String result) {
		load_view.stop();
		if ("102".equals(result)) {
			// The user record from UserManager takes the new post name and type only after the
			// server confirms the save.
			UserManager.getUser().setGangwei(list.get(click_pos).getPostName());
			UserManager.getUser().setGangwei_Type(list.get(click_pos).getType());
			ToastUtil.toast(this, "岗位已保存");
			finish();
		} else {
			// hasSubmit stays true on success because the screen is finishing.
			hasSubmit = false;
			ToastUtil.toast(this, "岗位保存失败");
		}
	}

}
