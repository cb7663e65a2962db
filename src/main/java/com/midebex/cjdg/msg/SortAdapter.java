/*
 * Backs a friend list with letter-section headers, using each entry's sort letter as its section
 * key. getView reuses rows through ViewHolder and shows a row's header only when it is the first
 * row of its section, found by passing getSectionForPosition's result to getPositionForSection.
 * Entries whose sort letter is "!" are drawn as groups; all others get an avatar, a gender icon
 * and a login name. updateListView swaps the backing list and refreshes the view.
 */
package com.midebex.cjdg.msg;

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
import com.midebex.cjdg.info.InfoFriends;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {

	private List<InfoFriends> list = null;
	private Context mContext;

	public SortAdapter(Context mContext, List<InfoFriends> list) {
		this.mContext = mContext;
		this.list = list;
	}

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
		ViewHolder viewHolder;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(
					R.layout.item_content_list, null);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		InfoFriends mContent = list.get(position);
		int section = getSectionForPosition(position);

		// Shows the header only on the first row of a section; e.g. with letters A, A, B, rows 0
		// and 2 show it and row 1 hides it.
		if (position == getPositionForSection(section)) {
			viewHolder.tvLetter.setVisibility(View.VISIBLE);
		} else {
			viewHolder.tvLetter.setVisibility(View.GONE);
		}

		viewHolder.friend_name.setText(this.list.get(position).getFirendName());

		// Group entries use the shared group icon and a group header text, and hide the gender and
		// login-name views that other rows show.
		if ("!".equals(mContent.getSortLetters())) {
			viewHolder.gender.setVisibility(View.GONE);
			viewHolder.head_icon.setImageResource(R.drawable.group_icon);
			viewHolder.tvLetter.setText(TextUtil.getContent(mContext,
					R.string.group));

			viewHolder.shop_name.setVisibility(View.GONE);
		} else {

			// A non-empty icon name is displayed through BitmapManager and then passed to
			// ViewUtile.setHeadIcon; a null or empty one falls back to the default avatar.
			if (mContent.getFirendIcon() != null
					&& mContent.getFirendIcon().length() > 0) {
				BitmapManager
						.getFinalBitmap(mContext)
						.display(
								viewHolder.head_icon,
								FileManager.getPublicURL(
										mContent.getFirendIcon(),
										FileManager.Type.img_head));
				ViewUtile.setHeadIcon(mContext, viewHolder.head_icon,
						mContent.getFirendIcon());
			} else {
				viewHolder.head_icon.setImageResource(R.drawable.grzl_touxiang);
			}

			viewHolder.gender.setVisibility(View.VISIBLE);
			// Only the exact string "0" picks the female icon; null or any other value shows the
			// male icon.
			if ("0".equals(mContent.getFriendGender())) {
				viewHolder.gender.setBackgroundResource(R.drawable.female_icon);
			} else {
				viewHolder.gender.setBackgroundResource(R.drawable.male_icon);
			}
			viewHolder.shop_name.setVisibility(View.VISIBLE);
			viewHolder.shop_name.setText(mContent.getFriendLoginName());
			viewHolder.tvLetter.setText(mContent.getSortLetters());
		}

		// The spacer shows only under the last row, so it appears once at the end of the list.
		if (position == list.size() - 1) {
			viewHolder.space.setVisibility(View.VISIBLE);
		} else {
			viewHolder.space.setVisibility(View.GONE);
		}

		return view;

	}

	final static class ViewHolder {
		TextView tvLetter;
		RelativeLayout content_rel;
		CircleImageView head_icon;
		TextView friend_name;
		ImageView gender;
		TextView shop_name;
		View space;

		public ViewHolder(View view) {
			tvLetter = (TextView) view.findViewById(R.id.catalog);
			content_rel = (RelativeLayout) view.findViewById(R.id.content_rel);
			head_icon = (CircleImageView) view.findViewById(R.id.head_icon);
			friend_name = (TextView) view.findViewById(R.id.friend_name);
			gender = (ImageView) view.findViewById(R.id.gender);
			shop_name = (TextView) view.findViewById(R.id.shop_name);
			space = view.findViewById(R.id.space);
		}
	}

	public int getSectionForPosition(int position) {
		// The section is the character code of the sort letter's first character, not upper-cased;
		// e.g. "#" gives 35 and "A" gives 65. An empty sort-letter string would throw here.
		return list.get(position).getSortLetters().charAt(0);
	}

	/**
	 * Linear scan returning the first index whose upper-cased first sort character equals the
	 * section code, or -1 when none matches; e.g. letters a, B with section 65 return 0.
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

	/**
	 * Trims, takes the first character and upper-cases it, returning it when it is A–Z and "#"
	 * otherwise; e.g. " li" gives "L" and "3x" gives "#". A string that is empty after trimming
	 * throws in substring.
	 */
	private String getAlpha(String str) {
		String sortStr = str.trim().substring(0, 1).toUpperCase();
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}

	@Override
	public Object[] getSections() {
		// No section array is supplied; sections exist only as the character codes used above.
		return null;
	}
}
