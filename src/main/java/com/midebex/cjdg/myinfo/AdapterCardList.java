/*
 * RecyclerView adapter that shows one card row for each BankCardInfo in the list it was given.
 * Each row shows the bank name, the holder name with the card's last four characters, and the ID
 * number. Taps on the edit text report the row position to the listener set through
 * setItemClickListener. The list is kept by reference, so getItemCount follows whatever the
 * caller's list holds.
 */
package com.midebex.cjdg.myinfo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.BankCardInfo;
import com.midebex.cjdg.util.TextUtil;

import java.util.List;

/**
 * 
 * 适配器
 *
 */
public class AdapterCardList extends
		RecyclerView.Adapter<AdapterCardList.ViewHolder> {
	Context context;
	List<BankCardInfo> list;
	RecyclerViewItemClickListener itemClickListener;

	public AdapterCardList(List<BankCardInfo> list, Context context) {
		this.list = list;
		this.context = context;
	}
	
	public void setItemClickListener(RecyclerViewItemClickListener itemClickListener)
	{
		this.itemClickListener = itemClickListener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.adapter_card_list, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		BankCardInfo bankCardInfo = list.get(position);
		// Every row here is a card row, so the details part is shown and the add_card part is
		// hidden on each bind.
		holder.card_info_rel.setVisibility(View.VISIBLE);
		holder.add_card.setVisibility(View.GONE);
		holder.edit_card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ActivityCardEdit.class);
				context.startActivity(intent);
			}
		});
		holder.bank_name.setText(bankCardInfo.getDesc());
		String bankcard = bankCardInfo.getBankCard();
		// Only numbers longer than four characters get this text: "6222001234" with holder "Li"
		// shows "Li | 1234".
		if (bankcard.length() > 4) {
			String substring = bankcard.substring(bankcard.length() - 4,
					bankcard.length());
			holder.card_num.setText(bankCardInfo.getIdCardName() + " | "
					+ substring);
		}
		// The ID line is the localized ID_number label followed by a full-width colon and the full
		// ID card value.
		holder.ID_num.setText(TextUtil.getContent(context, R.string.ID_number) + "：" + bankCardInfo.getIdCard());

		// Tapping edit passes the row position to itemClickListener, which must have been set
		// through setItemClickListener before any tap.
		holder.edit_card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemClickListener.OnItemClickListener(position);
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Holds the row's views, each looked up once by id when the holder is created.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout card_info_rel;
		LinearLayout add_card;
		TextView bank_name;
		TextView card_num;
		TextView ID_num;
		TextView edit_card;

		public ViewHolder(View itemView) {
			super(itemView);
			card_info_rel = (RelativeLayout) itemView
					.findViewById(R.id.card_info_rel);
			add_card = (LinearLayout) itemView.findViewById(R.id.add_card);
			edit_card = (TextView) itemView.findViewById(R.id.edit_card);
			bank_name = (TextView) itemView.findViewById(R.id.bank_name);
			card_num = (TextView) itemView.findViewById(R.id.card_num);
			ID_num = (TextView) itemView.findViewById(R.id.ID_num);
		}
	}
}
