/*
 * List adapter for the contact list, which holds both friends and groups. It draws one row per
 * InfoFriends entry and shows a section header only on the first row of each sort letter.
 */
package com.midebex.cjdg.main.message.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.task.view.MyCircleImageView;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
	private List<InfoFriends> list = null;
	private Context mContext;

	/**
	 * The list is read as given and must not be null, because getCount calls size on it.
	 */
	public SortAdapter(Context mContext, List<InfoFriends> list) {
		this.mContext = mContext;
		this.list = list;
	}

	/**
	 * Swaps in a new list and redraws. The caller is expected to pass a list that is already
	 * sorted, for example with PinyinComparator.
	 */
	public void updateListView(List<InfoFriends> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		final ViewHolder viewHolder;
		// Recycled rows reuse the ViewHolder kept in the view's tag. Because a row may carry state
		// from another entry, every branch below sets both visible and hidden states.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(
					R.layout.item_content_list, null);
			viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
			viewHolder.content_rel  = (RelativeLayout) view.findViewById(R.id.content_rel);;
			viewHolder.head_icon = (MyCircleImageView) view.findViewById(R.id.head_icon);
			viewHolder.friend_name = (TextView) view.findViewById(R.id.friend_name);
			viewHolder.gender = (ImageView) view.findViewById(R.id.gender);
			viewHolder.shop_name = (TextView) view.findViewById(R.id.shop_name);
			viewHolder.space =  view.findViewById(R.id.space);
			viewHolder.message_num=(TextView) view.findViewById(R.id.message_num);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		final InfoFriends mContent = list.get(position);
		int section = getSectionForPosition(position);
		// Shows the header only on the first row of its section. For example, with sort letters
		// "A", "A", "B", rows 0 and 2 show a header and row 1 does not.
		if (position == getPositionForSection(section)) {
			viewHolder.tvLetter.setVisibility(View.VISIBLE);
		} else {
			viewHolder.tvLetter.setVisibility(View.GONE);
		}
		viewHolder.friend_name.setText(list.get(position).getFirendName());
		// A row whose sort letter is "!" is a group. It gets the group icon and the "群组" header,
		// and its gender and account fields are hidden.
		if ("!".equals(mContent.getSortLetters())) {
			viewHolder.gender.setVisibility(View.GONE);
			viewHolder.head_icon.setImageResource(R.drawable.group_chat);
			viewHolder.tvLetter.setText("群组");
			viewHolder.shop_name.setVisibility(View.GONE);
		} else {
			
			if (mContent.getFirendIcon() != null
					&& mContent.getFirendIcon().length() > 0) {
				BitmapManager.getFinalBitmap(mContext).display(viewHolder.head_icon, FileManager.getPublicURL(mContent.getFirendIcon(), FileManager.Type.img_head));
			} else {
				viewHolder.head_icon.setImageResource(R.drawable.grzl_touxiang);
			}
			viewHolder.gender.setVisibility(View.VISIBLE);
			if("0".equals(mContent.getFriendGender())){
				viewHolder.gender.setBackgroundResource(R.drawable.female_icon);
			}else{
				viewHolder.gender.setBackgroundResource(R.drawable.male_icon);
			}
			viewHolder.shop_name.setVisibility(View.VISIBLE);
			viewHolder.shop_name.setText(mContent.getFriendLoginName());
			viewHolder.tvLetter.setText(mContent.getSortLetters());
		}
		// The spacer view appears only under the last row.
		if (position == list.size() - 1) {
			viewHolder.space.setVisibility(View.VISIBLE);
		}else{
			viewHolder.space.setVisibility(View.GONE);
		}
		if(mContent.getNumMessage()>0){
			viewHolder.message_num.setVisibility(View.VISIBLE);
			viewHolder.message_num.setText(String.valueOf(mContent.getNumMessage()));
		}else{
			viewHolder.message_num.setVisibility(View.GONE);
		}
		return view;

	}

	/**
	 * The section number is the character code of the first sort letter, so "A" maps to 65. The
	 * sort letter must not be empty.
	 */
	public int getSectionForPosition(int position) {
		return list.get(position).getSortLetters().charAt(0);
	}

	/**
	 * Does a linear scan and returns the first row whose upper-cased first sort letter equals the
	 * section, or -1 if there is none.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	private String getAlpha(String str) {
		String sortStr = str.trim().substring(0, 1).toUpperCase();
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}

	public Object[] getSections() {
		return null;
	}

	/**
	 * Holds the row views found once at inflation, so recycled rows skip findViewById.
	 */
	final static class ViewHolder {
		RelativeLayout content_rel;
		TextView tvLetter;
		MyCircleImageView head_icon;
		TextView friend_name;
		ImageView gender;
		TextView shop_name;
		View space;
		TextView message_num;
	}

}
