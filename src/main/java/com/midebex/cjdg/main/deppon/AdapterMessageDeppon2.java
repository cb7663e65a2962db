/*
 * Pages through groups of messages in a ViewPager, one group per page. The first message in a
 * group sets the unread badge, and up to two messages are shown as previews with a title and text.
 * Tapping the page opens a web page built from the first message's title and URL. Because
 * getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every page from the current
 * data.
 */
package com.midebex.cjdg.main.deppon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.midebex.cjdg.R;
import com.midebex.cjdg.main.deppon.bean.DepponMessageBean;
import com.midebex.cjdg.main.deppon.bean.DepponMessageContent;
import com.midebex.cjdg.main.deppon.view.ShowAllTextView;
import com.midebex.cjdg.util.TurnUtile;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AdapterMessageDeppon2 extends PagerAdapter {

    private Context mContext;

    /**
     * Outer list is pages. Each inner list holds that page's messages, and the first entry is
     * always read.
     */
    private List<List<DepponMessageBean>> mList;

    AdapterMessageDeppon2(Context context, List<List<DepponMessageBean>> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @NotNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_deppon2,null);
        view.setTag(position);
        TextView msgUnreadNum = view.findViewById(R.id.msg_unread_num);
        TextView cvTitle = view.findViewById(R.id.message_content_title);
        ShowAllTextView cvContent = view.findViewById(R.id.message_content);
        TextView cvTitle2 = view.findViewById(R.id.message_content_title_2);
        ShowAllTextView cvContent2 = view.findViewById(R.id.message_content_2);
        View sub1 = view.findViewById(R.id.sub_1);
        View sub2 = view.findViewById(R.id.sub_2);

        List<DepponMessageBean> list = mList.get(position);
        // An empty inner list throws an IndexOutOfBoundsException here, since element 0 is
        // required.
        DepponMessageBean msg = list.get(0);
        if (msg.getMessageAdviseCountVo() != null) {
            int unReadNum = msg.getMessageAdviseCountVo().getCountNumber();
            if (unReadNum > 0) {
                msgUnreadNum.setVisibility(View.VISIBLE);
                // Counts of 100 or more show as "99+". For example, 150 shows "99+" and 42 shows
                // "42".
                if(unReadNum >= 100) {
                    msgUnreadNum.setText("99+");
                }else {
                    msgUnreadNum.setText(String.valueOf(unReadNum));
                }
            }
        } else {
            // With no count object, the badge is hidden.
            msgUnreadNum.setVisibility(View.GONE);
        }

        // With two or more messages, only the first two are previewed and both slots are shown.
        if(list.size() > 1) {
            sub1.setVisibility(View.VISIBLE);
            sub2.setVisibility(View.VISIBLE);
            DepponMessageBean msg1 = list.get(0);
            DepponMessageBean msg2 = list.get(1);
            if (msg1.getForward() != null) {
                DepponMessageContent bean = msg1.getForward();
                cvTitle.setText(bean.getTitle());
                cvContent.setText(bean.getText());
                if (msg1.getMessageAdviseCountVo() != null) {
                    String mUrl = msg1.getMessageAdviseCountVo().getUrl();
                    // The click listener goes on the whole page and uses the first message's title
                    // and URL.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TurnUtile.turnWebViewAct(mContext, bean.getTitle(), mUrl);
                        }
                    });
                }
            }
            // The second slot fills only title and text. A page tap still opens the first
            // message's URL.
            if (msg2.getForward() != null) {
                DepponMessageContent bean = msg2.getForward();
                cvTitle2.setText(bean.getTitle());
                cvContent2.setText(bean.getText());
                if (msg2.getMessageAdviseCountVo() != null) {
                    String mUrl = msg2.getMessageAdviseCountVo().getUrl();
                }
            }
        } else if(list.size() == 1) {

            // With exactly one message, the second slot is hidden and only the first preview is
            // filled.
            sub1.setVisibility(View.VISIBLE);
            DepponMessageBean msg1 = list.get(0);
            sub2.setVisibility(View.GONE);
            if (msg1.getForward() != null) {
                DepponMessageContent bean = msg1.getForward();
                cvTitle.setText(bean.getTitle());
                cvContent.setText(bean.getText());
                if (msg1.getForward() != null) {
                    cvTitle.setText(bean.getTitle());
                    cvContent.setText(bean.getText());
                    if (msg1.getMessageAdviseCountVo() != null) {
                        String mUrl = msg1.getMessageAdviseCountVo().getUrl();
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TurnUtile.turnWebViewAct(mContext, bean.getTitle(), mUrl);
                            }
                        });
                    }
                }
            }
        }
        // The page must be added to the container before it is returned, as PagerAdapter expects.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,  Object object) {
        // Removes the same view object that instantiateItem returned as the key.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes the pager drop and recreate every page on notifyDataSetChanged, so new counts and
        // texts appear.
        return POSITION_NONE;
    }

}
