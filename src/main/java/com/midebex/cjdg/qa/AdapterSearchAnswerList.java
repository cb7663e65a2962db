/*
 * Binds search-result questions (InfoQustion) to RecyclerView rows, passing each title to
 * TextUtil.changeTextTColor with the search key and the high_light colour, and showing its tags,
 * reward gold and answer count. setKey should be called before rows are bound so the titles use
 * the current query. Tapping a row starts the activity class returned by
 * Deppon.getAnserListClass() with the question as an extra.
 */
package com.midebex.cjdg.qa;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.customized.Deppon;

import java.util.List;

public class AdapterSearchAnswerList extends RecyclerView.Adapter<AdapterSearchAnswerList.ViewHolder> {

	private List<InfoQustion> listData;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Search text used on every bind; it stays null until setKey is called.
	 */
	private String key;

	public void setKey(String key) {
		this.key = key;
	}

	public AdapterSearchAnswerList(Context context, List<InfoQustion> listData) {
		this.context = context;
		this.listData = listData;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(inflater.inflate(R.layout.item_search_answer_list, null));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		InfoQustion info = listData.get(position);
		holder.que_title.setText(TextUtil.changeTextTColor(info.getContext_text(),key,context.getResources().getColor(R.color.high_light)));

		String str = "";
		// Joins tag names with a leading "#" and two spaces between them, so tags A and B give "#A
		// #B"; a question with no tags gets empty text.
		for (int i = 0; i < info.getBbsTagTypes().size(); i++) {
			if (str.length() == 0)
				str = "#" + info.getBbsTagTypes().get(i).getTypeName();
			else
				str += "  #" + info.getBbsTagTypes().get(i).getTypeName();
		}
		holder.que_type.setText(str);
		// Visibility is set on every bind because a recycled holder keeps whatever state the row
		// it last showed left behind.
		holder.gold_set.setVisibility(View.VISIBLE);
		holder.gold_icon.setVisibility(View.VISIBLE);
		holder.gold_set.setText(info.getGoldSet()+"");
		//获取问题回答个数
		holder.answer_num.setText(info.getCount()+"个回答");
		// Only the first row shows the top divider; positions are never negative, so the else-if
		// branch handles every other row.
		if(position == 0)
			holder.line1.setVisibility(View.VISIBLE);
		else if (position > 0){
			holder.line1.setVisibility(View.GONE);
		}
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent =new Intent(context, Deppon.getAnserListClass());
				// The whole question goes under the key "InfoQustion", so the receiving activity
				// must read that same key.
				intent.putExtra("InfoQustion",info);
				context.startActivity(intent);
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list gives zero rows instead of throwing.
		if (listData != null) {
			return listData.size();
		}
		return 0;
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		private TextView que_title;
		private TextView que_type;
		private TextView answer_num;
		private TextView gold_icon;
		private TextView gold_set;
		private View line1;

		public ViewHolder(View view) {
			super(view);
			que_title = (TextView) view.findViewById(R.id.que_title);
			que_type = (TextView) view.findViewById(R.id.que_type);
			answer_num = (TextView) view.findViewById(R.id.answer_num);
			gold_icon = (TextView) view.findViewById(R.id.gold_icon);
			gold_set = (TextView) view.findViewById(R.id.gold_set);
			line1 = view.findViewById(R.id.line1);
		}
	}
}
