/*
 * Feeds recommended topics to a ViewPager, each page an inflated card with the topic image, a
 * shortened name and a shortened introduction. Tapping a card opens the topic detail screen. Pages
 * are the views themselves, added in instantiateItem and removed in destroyItem.
 * notifyDataSetChanged and getItemPosition work together so that a data change rebuilds existing
 * pages instead of keeping stale ones.
 */
package com.midebex.cjdg.forum.square;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.topic.ActivityForumTopicDetailList;
import com.midebex.cjdg.info.ForumSquareRecommendTopicBean;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

public class RecommendPagerAdapter extends PagerAdapter {


    private Context context;
    private LayoutInflater inflater;
    private List<ForumSquareRecommendTopicBean> mList;

    public RecommendPagerAdapter(Context context, List<ForumSquareRecommendTopicBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The list is kept by reference, so callers change it and then call notifyDataSetChanged.
        this.mList = list;
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * 判断当前滑动对象是否与当前显示页面一致
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the inflated view as the page key.
        return view == object;
    }

    /**
     * Counts how many more getItemPosition calls should report POSITION_NONE after a data change.
     */
    private int mChildCount = 0;


    /**
     * 初始化数据
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        final ForumSquareRecommendTopicBean bean = mList.get(position);

        View view = inflater.inflate(R.layout.item_forum_recommend_topic, null);
        ImageView topicImg = view.findViewById(R.id.topic_img);
        TextView topicName = view.findViewById(R.id.topic_name);
        setTopic(bean.getTopicName(), topicName);
        TextView topicInfo = view.findViewById(R.id.topic_info);
        setinfo(bean.getIntroduction(), topicInfo);


        BitmapManager.loadListPic(context, FileManager.getPublicURL(bean.getPic(), FileManager.Type.img_w640), topicImg);
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ForumTopicResponseBean responseBean = new ForumTopicResponseBean();
                responseBean.setIntroduction(bean.getIntroduction());
                responseBean.setTopicName(bean.getTopicName());
                responseBean.setTopicId(bean.getTopicId());

                Intent intent = new Intent(context, ActivityForumTopicDetailList.class);
                intent.putExtra("ForumTopicResponseBean", responseBean);
                // Besides the bean fields, the detail screen also gets the raw pic value under
                // "topicbg".
                intent.putExtra("topicbg", bean.getPic());
                context.startActivity(intent);
            }
        });
        return view;
    }

    private void setTopic(String topicName, TextView view) {
        if (UtileUse.notEmpty(topicName)) {
            // Names longer than 5 characters are cut, e.g. "abcdefg" shows as "#abcde...#" and
            // "abc" as "#abc#"; when notEmpty is false the view keeps its current text.
            if (topicName.length() > 5) {
                view.setText("#" + topicName.substring(0, 5) + "...#");
            } else {
                view.setText("#" + topicName + "#");
            }
        }
    }

    private void setinfo(String info, TextView view) {
        if (UtileUse.notEmpty(info)) {
            // Introductions over 9 characters keep only the first 9 followed by "...".
            if (info.length() > 9) {
                view.setText(info.substring(0, 9) + "...");
            } else {
                view.setText(info);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public void notifyDataSetChanged() {
        // Set before super so the ViewPager's getItemPosition calls during this update see the
        // count.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // The first getCount() calls return POSITION_NONE, so the ViewPager drops and
        // re-instantiates those pages with the new data; later calls get the default answer.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }


    /**
     * position :项目的位置
     * PageWith : 项目的宽度
     */
    @Override
    public float getPageWidth(int position) {
        // Each page takes 0.4 of the pager width, so about two and a half cards are visible at
        // once.
        return (0.4f);
    }

}
