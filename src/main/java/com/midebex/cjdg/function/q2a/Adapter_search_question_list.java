/*
 * Shows search results as question rows from a list passed in, using the same row layout and
 * ViewHolder pattern as the other question lists. A question with a positive gold amount gets its
 * title rebuilt by initGoldText: a coin image, then the amount in colour, then the title. Other
 * questions show the plain title. A qaStatus of "2" turns the title grey and picks the grey coin.
 * addFace wraps a string in an image span.
 */
package com.midebex.cjdg.function.q2a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.task.UtileUse;

import java.util.List;
import java.util.Random;

public class Adapter_search_question_list extends BaseAdapter {

	Context context;
	
	List<Question> list;

	Random r = new Random();
	
	public Adapter_search_question_list(Context context, List<Question> list) {
		super();
		this.context = context;
		this.list = list;
	}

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
		Question q = list.get(position);
		ViewHolder holder;
		// Views are inflated and looked up only for a new row; a recycled row reuses the holder in
		// its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_q2a_question_list, null);
			holder = new ViewHolder();
			holder.tagContainer = (TextView) convertView.findViewById(R.id.tag_container);
			holder.head_icon = (ImageView) convertView.findViewById(R.id.head_icon);
			holder.user_name = (TextView) convertView.findViewById(R.id.user_name);
			holder.published_time = (TextView) convertView.findViewById(R.id.published_time);
			holder.content_text = (TextView) convertView.findViewById(R.id.content_text);
			holder.answer_count = (TextView) convertView.findViewById(R.id.answer_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// A missing or empty avatar path sets the default picture, so a recycled row does not keep
		// the old one.
		if(q.userHeadPic!=null && q.userHeadPic.length()>0){
			BitmapManager.getFinalBitmap(context).display(holder.head_icon, FileManager.getPublicURL(q.userHeadPic, FileManager.Type.img_head));
		}else{
			holder.head_icon.setImageResource(R.drawable.grzl_touxiang);
		}
		holder.user_name.setText(q.username);
		// The time is cleared when it is absent, so a recycled row shows no stale value.
		if (q.createTime != null){
			holder.published_time.setText(UtileUse.getFromNow(q.createTime.time));
		}else{
			holder.published_time.setText("");
		}
		holder.content_text.setText(addFace(context,R.drawable.gold_green,q.name));
		// A qaStatus of "2" selects the secondary text colour; any other value, null included,
		// selects black.
		if("2".equals(q.qaStatus)){
			holder.content_text.setTextColor(context.getResources().getColor(R.color.common_text_color_second));
		}else{
			holder.content_text.setTextColor(context.getResources().getColor(R.color.common_text_color_black));
		}
		// For example, goldSet 50 passes reward " 50" and name "  " plus the title.
		if(q.goldSet > 0){//悬赏
			initGoldText(holder.content_text, " " + q.goldSet, "  "+q.name,"2".equals(q.qaStatus));
		}else{//非悬赏
			holder.content_text.setText(q.name);
		}
		holder.answer_count.setText(q.answer_count + "");
		
		if (q.tags != null && q.tags.size() > 0) {
			String tags = "";
			for (int i = 0; i < q.tags.size(); i++) {
				tags += q.tags.get(i).name + " ";
			}
			holder.tagContainer.setText(tags);
		} else {
			holder.tagContainer.setText("");
		}

		return convertView;
	}
	
	/**
	 * 悬赏设置颜色
	 */
	public void initGoldText(final TextView tv,String reward,String name,final boolean isOver){
		
		// The getter ignores its source string and returns the grey coin for a finished question
		// and the green one otherwise. The bounds are set to the drawable's intrinsic size so it
		// draws at its natural size.
		Html.ImageGetter imageGetter = new Html.ImageGetter() {

			@Override
			public Drawable getDrawable(String source) {
				int id;
				if (isOver) {
					id = R.drawable.gold_gray;
				} else {
					id = R.drawable.gold_green;
				}
				Drawable d = context.getResources().getDrawable(id);
				d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
				return d;
			}
		};

		// The text is replaced by one image built from the HTML img tag through the getter above.
		tv.setText("");
		tv.setText(Html.fromHtml("<img src=\"2130837842\">", imageGetter, null));

		// The reward and name are appended after the image.
		SpannableStringBuilder style = new SpannableStringBuilder(reward + name);
		int colore;
		if (isOver) {
			colore = R.color.common_text_color_second;
		} else {
			colore = R.color.common_text_color_green;
		}
		// The colour covers only the reward characters; for " 50" that is indices 0 to 3.
		style.setSpan(new ForegroundColorSpan(context.getResources().getColor(colore)), 0, reward.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		tv.append(style);
	}
	
	/**
	 * 转化显示富文本
	 * */
	public SpannableString addFace(Context mContext, int imgId, String spannableString) {
		// A null or empty string returns null.
		if (TextUtils.isEmpty(spannableString)) {
			return null;
		}
		// The drawable resource is decoded and then scaled to its own width and height.
		Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), imgId);
		bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
		ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
		SpannableString spannable = new SpannableString(spannableString);
		// The image span covers the whole string, so the bitmap is drawn in place of all its
		// characters.
		spannable.setSpan(imageSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;

	}

	class ViewHolder {
		TextView tagContainer;
		ImageView head_icon;
		TextView user_name;
		TextView published_time;
		TextView content_text;
		TextView answer_count;
	}
}
