/*
 * Adapter for recommended topic cards. Each card shows a shortened "#name#" title, a shortened
 * introduction and a cover image, with a fallback drawable when the image URL is empty. Tapping
 * either the image or the title opens the same topic detail list, carrying the topic's id, name
 * and introduction. The first card has no left margin and later cards have 15 dp.
 */
package com.midebex.cjdg.forum.square;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.topic.ActivityForumTopicDetailList;
import com.midebex.cjdg.info.ForumSquareRecommendTopicBean;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

public class AdapterRecommendTopic extends RecyclerView.Adapter<AdapterRecommendTopic.ViewHolder>
{
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Held by reference, not copied.
	 */
	private List<ForumSquareRecommendTopicBean> mList;

	public AdapterRecommendTopic(Context context,
			List<ForumSquareRecommendTopicBean> mList) {
		super();
		this.context = context;
		this.mList = mList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public AdapterRecommendTopic.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated without a parent, so the layout_ attributes on the item's root in the XML are
		// not applied.
		View view = inflater.inflate(R.layout.item_forum_recommend_topic, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(AdapterRecommendTopic.ViewHolder holder, int position) {
		// Declared final so that both click listeners below can read this item.
		final ForumSquareRecommendTopicBean bean = mList.get(position);
		//Topic_name具体显示的内容 ：
		//1.当 （bean.getTopicName() 的字符个数 >5）截取前5个字符后加 "..."，两端加 "#"
		//
		//2.当 （bean.getTopicName() 的字符个数 =< 5）直接显示  "#"+"bean.getTopicName()"+"#" (：[#Topic_namer#])
		setTopic(bean.getTopicName(), holder.topic_name);
		//Topic_info具体显示的内容 ：
		//1.当 （bean.getIntroduction() 的字符个数 >9 ）截取前9个字符后加 "..."
		//
		//2.当 （bean.getIntroduction() 的字符个数 =< 9）直接显示   "bean.getIntroduction()" 不加 "#"
		setinfo(bean.getIntroduction(), holder.topic_info);
		String pic = FileManager.getPublicURL(bean.getPic(), FileManager.Type.img_w640);
		// Setting a fallback image keeps a recycled card from showing the previous card's cover.
		if (TextUtils.isEmpty(pic)){
			holder.topic_img.setImageResource(R.drawable.label_detail_bg);
		}else {
			BitmapManager.loadNocachePic(context, pic, holder.topic_img);
		}

		/*点击跳转到话题详情列表*/
		holder.topic_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the id, name and introduction are carried; the cover image is not passed to
				// the detail screen.
				ForumTopicResponseBean topicResponseBean = new ForumTopicResponseBean();
				topicResponseBean.setIntroduction(bean.getIntroduction());
				topicResponseBean.setTopicName(bean.getTopicName());
				topicResponseBean.setTopicId(bean.getTopicId());
				Intent intent = new Intent(context, ActivityForumTopicDetailList.class);
				intent.putExtra("ForumTopicResponseBean", topicResponseBean);
				context.startActivity(intent);
			}
		});
		/*点击跳转到话题详情列表*/
		holder.topic_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ForumTopicResponseBean topicResponseBean = new ForumTopicResponseBean();
				topicResponseBean.setIntroduction(bean.getIntroduction());
				topicResponseBean.setTopicName(bean.getTopicName());
				topicResponseBean.setTopicId(bean.getTopicId());
				Intent intent = new Intent(context, ActivityForumTopicDetailList.class);
				intent.putExtra("ForumTopicResponseBean", topicResponseBean);
				context.startActivity(intent);
			}
		});
        // Skipped when item_content has no layout params; otherwise the cast requires a
        // RelativeLayout parent. The first card gets no left margin and the others get 15 dp, set
        // on every bind so recycled cards are reset.
        if (holder.item_content.getLayoutParams() !=null){
            RelativeLayout.LayoutParams topicInfoParams = (RelativeLayout.LayoutParams) holder.item_content.getLayoutParams();
            if (position == 0){
                topicInfoParams.leftMargin = 0;
            }else {
                topicInfoParams.leftMargin = ViewUtile.dp2px(15, context);
            }
        }
	}


	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return mList == null ? 0 : mList.size();
	}

	/**
	 * Views are looked up once per holder and reused on each bind.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {

		private ImageView topic_img;
		private TextView topic_name;
		private TextView topic_info;
		private LinearLayout item_content;
		public ViewHolder(View view) {
			super(view);
			topic_img = (ImageView) view.findViewById(R.id.topic_img);
			topic_name = (TextView) view.findViewById(R.id.topic_name);
			topic_info = (TextView) view.findViewById(R.id.topic_info);
			item_content = (LinearLayout) view.findViewById(R.id.item_content);
		}

	}
	/**
	 * 设置TextView的显示内容
	 * @param str
	 * @param textView
	 */
	private void setTopic(String str,TextView textView){
		// A null or empty name sets no text. Names longer than 5 characters keep the first 5 plus
		// "...", so "abcdefgh" shows as "#abcde...#", while "abcde" shows as "#abcde#".
		if (UtileUse.notEmpty(str)) {
			if (str.length() > 5) {
				//截取前5个字符后加 "..."
				str = str.substring(0,5) + "...";
				textView.setText("#"+str+"#");
			}else {
				textView.setText("#"+str+"#");

			}
		}

	}

	/**
	 * 设置TextView的显示内容
	 * @param str
	 * @param textView
	 */
	private void setinfo(String str,TextView textView){
		// Null or empty text clears the TextView. For example, "0123456789" shows as
		// "012345678...", with no #.
		if (UtileUse.notEmpty(str)) {
			// The nine-character limit works like setTopic's limit of five, without the #
			// wrapping.
			if (str.length() > 9) {
				//截取前9个字符后加 "..."
				str = str.substring(0,9) + "...";
				textView.setText(str);
			}else {
				textView.setText(str);
			}
		} else {
			// Unlike setTopic, empty input clears the view here.
			textView.setText("");
		}

	}
}
