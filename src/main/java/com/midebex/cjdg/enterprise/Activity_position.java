/*
 * Screen that lists the posts (positions) a user can pick and returns the chosen one to the
 * caller. initView starts TaskGetUserPost and shows a loading view, and onPostBack replaces the
 * adapter's data. Tapping a row packs the post name and type into a UserInfoEdit and finishes with
 * result code 11.
 */
package com.midebex.cjdg.enterprise;

import com.midebex.cjdg.info.PostInfo;
import android.content.Intent;
import android.os.Bundle;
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
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.personalcenter.UserInfoEdit;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_position extends MyActivity implements AdapterView.OnItemClickListener{

	private ImageView imageView;
	private ListView listView;
	/** 数据源 */
	private List<PostInfo> listdata = new ArrayList<PostInfo>();
	MyAdapter adapter;
	String data;

	int pos = -1;
	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_qiye);	
	}

	@Override
	public void initView() {		
		listView=(ListView) findViewById(R.id.qiye_listview);
		imageView=(ImageView) findViewById(R.id.qy_fanhuishangyiji);
		adapter=new MyAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// The spinner keeps running until onPostBack stops it.
		loading_view.load();
		
		new TaskGetUserPost(this).execute();
	}


	public class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return listdata.size();
		}

		@Override
		public Object getItem(int position) {
			return listdata.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final PostInfo info = listdata.get(position);
			ViewHolder holder;
			// A row is reused only when it carries a ViewHolder tag; otherwise a new item_texture
			// row is inflated.
			if (convertView == null || convertView.getTag() == null) {
				convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_texture, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}	
			// A checked post gets the highlight colour and a visible tick, and others get black
			// text and a hidden tick. Both branches are needed because recycled rows keep their
			// previous state.
			if (info.getIsCheck()) {
				holder.tv_shuju.setTextColor(getResources().getColor(R.color.geren_text_color));
				holder.tv_tubiao.setVisibility(View.VISIBLE);
			}else {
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
				tv_shuju =(TextView)view.findViewById(R.id.tv_shuju);
				tv_tubiao = (ImageView)view.findViewById(R.id.tv_gou);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The choice travels as a Serializable UserInfoEdit under the key UserInfoEdit, inside a
		// Bundle stored under the extra key bundle, with result code 11. The caller must unpack it
		// the same way.
		PostInfo info = listdata.get(position);
		UserInfoEdit ed =new UserInfoEdit();
		ed.setPost(info.getPostName());
		ed.setGangwei_Type(info.getType());
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("UserInfoEdit", ed);
		intent.putExtra("bundle", bundle);
		setResult(11, intent);
		finish();
	}

	public void onPostBack(List<PostInfo> result) {
		loading_view.stop();
		// A null result stops the spinner but keeps the current list.
		if (result != null) {
			listdata.clear();
			listdata.addAll(result);
			adapter.notifyDataSetChanged();
		}

	}

}
