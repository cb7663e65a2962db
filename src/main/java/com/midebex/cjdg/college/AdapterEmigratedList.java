/*
 * Lists TreasuryInfo entries in a RecyclerView, showing date, book name and score, and handles
 * taps itself. Status "1" and "2" rows use the shapchuang background and may show a score; other
 * rows hide the score and use shapchuang2. Each clickable view stores its row position as a tag,
 * which onClick reads back to find the entry. Row taps open ActivityExam unless the status is "3"
 * or "4", and score taps on status "1" rows open ActivityErrorList.
 */
package com.midebex.cjdg.college;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.TreasuryInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;

import java.util.List;

public class AdapterEmigratedList extends
		RecyclerView.Adapter<AdapterEmigratedList.Holder> implements OnClickListener {
	List<TreasuryInfo> list;
	Context context;
	
	public AdapterEmigratedList(List<TreasuryInfo> list,Context context) {
		this.list =list;
		this.context=context;
	}
	
	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_emigrated_list, null);
		return new Holder(view);
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		TreasuryInfo treasuryInfo = list.get(position);
		holder.time.setText(treasuryInfo.getDate());
		holder.titles.setText(treasuryInfo.getBook_name());
		if(!"1".equals(treasuryInfo.getStatus())
				&& !"2".equals(treasuryInfo.getStatus())){
			holder.score_num.setText("");
			// INVISIBLE rather than GONE, so the score's space in the row is kept.
			holder.score_num.setVisibility(View.INVISIBLE);
			holder.chuang.setBackgroundResource(R.drawable.shapchuang2);
		}else{
			// Shown only when non-null, non-empty and not "0"; e.g. "85" is shown followed by the
			// minute string.
			if(treasuryInfo.getScore()!=null && treasuryInfo.getScore().length()>0 && !"0".equals(treasuryInfo.getScore())){
				holder.score_num.setText(treasuryInfo.getScore()+TextUtil.getContent(context, R.string.minute));
				holder.score_num.setVisibility(View.VISIBLE);
			}else{
				holder.score_num.setText("");
				holder.score_num.setVisibility(View.INVISIBLE);
			}
			holder.chuang.setBackgroundResource(R.drawable.shapchuang);
		}
		
		holder.rel.setOnClickListener(this);
		// Stored as a boxed Integer holding the position at bind time, which onClick uses to index
		// the list.
		holder.rel.setTag(position);
		
		holder.score_num.setOnClickListener(this);
		holder.score_num.setTag(position);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
	public class Holder extends RecyclerView.ViewHolder{
		RelativeLayout rel;
		TextView titles,time,score_num,chuang;
		public Holder(View itemView) {
			super(itemView);
			rel =(RelativeLayout) itemView.findViewById(R.id.rel);
			titles =(TextView) itemView.findViewById(R.id.titles);
			time =(TextView) itemView.findViewById(R.id.time);
			score_num =(TextView) itemView.findViewById(R.id.score_num);
			chuang =(TextView) itemView.findViewById(R.id.chuang);
			
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.rel){
			Integer position = (Integer) v.getTag();
			TreasuryInfo treasuryInfo = list.get(position);
			// Status "3" or "4" rows ignore taps.
			if("4".equals(treasuryInfo.getStatus())
					|| "3".equals(treasuryInfo.getStatus()))
				return;
			Intent intent = new Intent(context,ActivityExam.class);
			intent.putExtra("exam_id", treasuryInfo.getExam_id());
			intent.putExtra("name", treasuryInfo.getName());
			context.startActivity(intent);
		}else if(v.getId() == R.id.score_num){
			Integer position = (Integer) v.getTag();
			TreasuryInfo treasuryInfo = list.get(position);
			// Status "1" opens the error list for this exam with scope "2".
			if ("1".equals(treasuryInfo.getStatus())) {
				Intent intent = new Intent(context, ActivityErrorList.class);
				intent.putExtra("exam_id", treasuryInfo.getExam_id());
				intent.putExtra("name", treasuryInfo.getName());
				intent.putExtra("scope", "2");
				context.startActivity(intent);
			}else if("2".endsWith(treasuryInfo.getStatus())){
				ToastUtil.toast(context, TextUtil.getContent(context, R.string.no_pass_or_break_through));
			}
		}
		
	}
	
}
