/*
 * Shows a knowledge list in a ListView. onCreateView inflates the layout, saves the inflater for
 * the adapter and attaches a MyAdapter. Every row view that MyAdapter builds sends its clicks to
 * this fragment's onClick.
 */
package com.midebex.cjdg.deprecated;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.R;

import java.util.List;

/**
 * 知识库
 */
public class Fragment_knowledge extends Fragment implements View.OnClickListener {


	public List<Article> lists ;
	ListView article_list;
	MyAdapter adapter;
	LayoutInflater inflater;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.fragment_knowledge, null);
		article_list=(ListView)v.findViewById(R.id.article_list);
		// MyAdapter inflates its rows with this saved inflater, so it must be set before the list
		// asks the adapter for views.
		this.inflater=inflater;
		adapter=new MyAdapter();
		article_list.setAdapter(adapter);
		return v;
	}


	@Override
	public void onClick(View v) {
		
	}

	public class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return lists!=null?lists.size():16;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 10;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when the ListView has no view to recycle.
			if(convertView==null){
				convertView=inflater.inflate(R.layout.item_article, null);
			}
		
			TextView title=(TextView)convertView.findViewById(R.id.title);
			TextView time=(TextView)convertView.findViewById(R.id.time);
			TextView context=(TextView)convertView.findViewById(R.id.context);
			convertView.setOnClickListener(Fragment_knowledge.this);
			return convertView;
		}
		
	}
}
