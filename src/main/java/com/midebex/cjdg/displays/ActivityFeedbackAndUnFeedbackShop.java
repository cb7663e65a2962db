/*
 * Shows a shop feedback task as two swipeable tabs, with a header that changes along with them.
 * initView reads the "taskId" extra and, only when it is non-empty, builds two
 * FragmentFeedbackShop pages and attaches them to the ViewPager through FeedbackPager. Tab taps
 * and swipes both end in select, which recolors the tab labels, swaps the underline and writes the
 * current page's counts through setFeedbackNum. The search button passes the same taskId on to
 * ActivityFeedbackSearch.
 */
package com.midebex.cjdg.displays;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityFeedbackAndUnFeedbackShop extends BaseActivity implements ViewPager.OnPageChangeListener {

    @ViewInject(id = R.id.back_btn)
    RelativeLayout back_btn;
    @ViewInject(id = R.id.search_layout)
    RelativeLayout search_layout;
    @ViewInject(id = R.id.un_feedback)
    RelativeLayout un_feedback;
    @ViewInject(id = R.id.tv_unfeedback)
    TextView tv_unfeedback;
    @ViewInject(id = R.id.tv_feedback)
    TextView tv_feedback;
    @ViewInject(id = R.id.feedback)
    RelativeLayout feedback;
    @ViewInject(id = R.id.un_feedback_line)
    View un_feedback_line;
    @ViewInject(id = R.id.view_pager)
    ViewPager view_pager;
    @ViewInject(id = R.id.feedback_line)
    View feedback_line;
    @ViewInject(id = R.id.feedback_num)
    TextView feedback_num;
    @ViewInject(id = R.id.add_num)
    TextView add_num;

    private String taskId;
    /**
     * Pages in ViewPager order, shared with FeedbackPager. Index 0 is the un-feedback tab and
     * index 1 the feedback tab; the list stays empty when no taskId arrived.
     */
    private List<FragmentFeedbackShop> listFragment = new ArrayList<FragmentFeedbackShop>();

    @Override
    public void setContent() {
        setContentView(R.layout.activity_feedback_and_unfeedback_shop);
    }

    @Override
    public void initView() {
        back_btn.setOnClickListener(this);
        search_layout.setOnClickListener(this);
        Intent intent = getIntent();
        // Without a non-empty taskId no pages are created, so the pager gets no adapter and
        // listFragment stays empty.
        if (intent != null) {
            taskId = intent.getStringExtra("taskId");
            if (!TextUtils.isEmpty(taskId)) {
                setData();
            }
        }
        view_pager.addOnPageChangeListener(this);
        feedback.setOnClickListener(this);
        un_feedback.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == back_btn) {
            finish();
        }else if (view == search_layout){
            Intent intent = new Intent(this, ActivityFeedbackSearch.class);
            intent.putExtra("taskId", taskId);
            startActivity(intent);
        }else if (view == feedback && !listFragment.isEmpty()){
            select(1);
            view_pager.setCurrentItem(1);
        }else if (view == un_feedback && !listFragment.isEmpty()){
            select(0);
            view_pager.setCurrentItem(0);
        }

    }

    /**
     * Updates the header for the page at position, using the counts its fragment reports. Any
     * position other than 0 or 1 fetches the fragment and changes nothing.
     */
    private void select(int position) {
        FragmentFeedbackShop fb = listFragment.get(position);
        if (position == 0){
            tv_unfeedback.setTextColor(Color.parseColor("#FF5651"));
            tv_feedback.setTextColor(Color.parseColor("#909090"));
            un_feedback_line.setVisibility(View.VISIBLE);
            feedback_line.setVisibility(View.GONE);
            feedback_num.setText(R.string.tv_unfeedback_all);
            // Counts are written only when the fragment has both values; until then the previous
            // count text stays.
            if (!TextUtils.isEmpty(fb.getFinish()) && !TextUtils.isEmpty(fb.getTotalNum())){
                // The un-feedback count is the remainder: total "20" with finish "8" shows
                // "12/20".
                int num = Integer.parseInt(fb.getTotalNum()) - Integer.parseInt(fb.getFinish());
                setFeedbackNum(String.valueOf(num), fb.getTotalNum());
            }
        }else if (position == 1){
            tv_unfeedback.setTextColor(Color.parseColor("#909090"));
            tv_feedback.setTextColor(Color.parseColor("#FF5651"));
            un_feedback_line.setVisibility(View.GONE);
            feedback_line.setVisibility(View.VISIBLE);
            feedback_num.setText(R.string.tv_feedback_all);
            if (!TextUtils.isEmpty(fb.getFinish()) && !TextUtils.isEmpty(fb.getTotalNum())){
                setFeedbackNum(fb.getFinish(), fb.getTotalNum());
            }
        }
    }

    /**
     * Shows "num1/num2" with num1 in the highlight color and the slash and total in grey. For "12"
     * and "20" the first span covers characters 0–2 and the grey span 2–5.
     */
    private void setFeedbackNum(String num1, String num2){
        SpannableStringBuilder builder = new SpannableStringBuilder(num1 + "/" + num2);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF5651"));
        ForegroundColorSpan grapSpan = new ForegroundColorSpan(Color.parseColor("#B9B9B9"));
        builder.setSpan(redSpan, 0, num1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(grapSpan, num1.length(), (num1 + "/" + num2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        add_num.setMovementMethod(new CircleMovementMethod(this));
        add_num.setText(builder);
    }

    private void setData() {
        FragmentFeedbackShop fragment1 = new FragmentFeedbackShop();
        fragment1.setTaskId(taskId);
        fragment1.setStatus("1");
        FragmentFeedbackShop fragment2 = new FragmentFeedbackShop();
        fragment2.setTaskId(taskId);
        fragment2.setStatus("2");
        // fragment2 (status "2") is added first, so it becomes page 0 under the un-feedback tab
        // and fragment1 (status "1") becomes page 1 under the feedback tab. Swapping the adds
        // would pair each tab with the other page's counts.
        listFragment.add(fragment2);
        listFragment.add(fragment1);


        FeedbackPager mPagerAdapter = new FeedbackPager(getSupportFragmentManager());
        view_pager.setAdapter(mPagerAdapter);
    }


    /**
     * Serves the prebuilt fragments from listFragment instead of creating new ones, so getCount
     * and getItem must stay in step with that list.
     */
    class FeedbackPager extends FragmentPagerAdapter {

        public FeedbackPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the header in sync when the user swipes between pages.
     */
    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
