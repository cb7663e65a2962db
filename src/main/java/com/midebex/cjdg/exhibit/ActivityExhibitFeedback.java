/*
 * Hosts two fragments in a ViewPager under a title taken from the intent's "name" extra, with a
 * fallback string when that extra is empty. The tab headers switch pages through onClick, and
 * swipes report back through onPageSelected. Both routes call select, which recolors the two
 * labels and records currentIndex. A click on ll1 animates the width of ll_task_descript. The
 * options menu opens the search screen for item id 1.
 */
package com.midebex.cjdg.exhibit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityExhibitFeedback extends BaseActivity implements ViewPager.OnPageChangeListener {
    @ViewInject(id=R.id.view_pager)
    ViewPager view_pager;
    @ViewInject(id=R.id.is_upload_rel,click = "onClick")
    RelativeLayout is_upload_rel;
    @ViewInject(id=R.id.pare_upload)
    TextView pare_upload;
    @ViewInject(id=R.id.pare_upload_rel,click = "onClick")
    RelativeLayout pare_upload_rel;
    @ViewInject(id=R.id.is_upload)
    TextView is_upload;
    @ViewInject(id=R.id.iv1)
    ImageView iv1;
    @ViewInject(id=R.id.ll1)
    LinearLayout ll1;
    @ViewInject(id=R.id.ll_task_descript)
    LinearLayout ll_task_descript;
    /**
     * Filled on the first ll1 click and reused afterwards, so oldX keeps the original width and
     * every later animation restarts from it instead of adding up.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private int oldX;
    private List<BaseFragment> listFragment=new ArrayList<>();
    /**
     * Starts at -1 so the first select call always recolors. Nothing calls select during setup, so
     * the labels keep their layout colors until the first tab change.
     */
    private int currentIndex=-1;
    @Override
    public void setContent() {
        setContentView(R.layout.activity_exhibithome);
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Returns the skin-aware delegate so this screen goes through SkinAppCompatDelegateImpl
        // instead of the default AppCompat delegate.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void initView() {
        Intent intent=getIntent();
        // With no intent, no title is set at all.
        if(intent!=null){
            String taskName=intent.getStringExtra("name");
            if(!TextUtils.isEmpty(taskName)){
                setTitle(taskName);
            }else{
                setTitle(R.string.display_feedback);
            }
        }
        initFragment();
    }

    private void initFragment() {
        // The order defines the page indexes: index 0 is the pare-upload fragment and index 1 the
        // is-upload fragment, matching how select colors pare_upload and is_upload.
        listFragment.add(new FragmentPareUpload());
        listFragment.add(new FragmentIsUploadExhibit());
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        view_pager.setAdapter(myFragmentPagerAdapter);
        view_pager.addOnPageChangeListener(this);
    }
    private void select(int position){
        // A tab click calls select and then setCurrentItem, which fires onPageSelected with the
        // same index; this early return stops the second, redundant recolor.
        if(position==currentIndex){
            return;
        }
        if(position==0){
            pare_upload.setTextColor(getResources().getColor(R.color.title_name_red));
            is_upload.setTextColor(getResources().getColor(R.color.color_text_info));
        }else if(position==1){
            is_upload.setTextColor(getResources().getColor(R.color.title_name_red));
            pare_upload.setTextColor(getResources().getColor(R.color.color_text_info));
        }
        currentIndex=position;
    }
    @Override
    public void onClick(View v) {
        if(v==is_upload_rel){
            select(1);
            view_pager.setCurrentItem(1);
        }else if(v==pare_upload_rel){
            select(0);
            view_pager.setCurrentItem(0);
        }else if(v==ll1){
            Log.i("ActivityExhibitHome", "onClick: 我被点击了");

            // Animated values from 0 to 150 are added to the width stored in oldX.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 150);

            if(layoutParams==null){
                layoutParams = (RelativeLayout.LayoutParams) ll_task_descript.getLayoutParams();
                oldX=layoutParams.width;
            }

            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // The icon is hidden when the animation starts and is not shown again here.
                    iv1.setVisibility(View.INVISIBLE);
                    Log.i("ActivityExhibitFeedback", "onAnimationStart: 动画开始了");
                }
            });
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedValue = (int) animation.getAnimatedValue();
                    Log.i("ActivityExhibitFeedback", "onAnimationUpdate:动画开始了"+animatedValue);

                    // Example: with oldX 200, a value of 75 gives a width of 275, and the
                    // animation ends at 350.
                    layoutParams.width= oldX +animatedValue;
                    ll_task_descript.setLayoutParams(layoutParams);

                }
            });


            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.setDuration(500);
            valueAnimator.start();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter{

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instances held in listFragment, not new fragments.
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is still passed to super after this check.
        if(item.getItemId()==1){
            startActivity(new Intent(this,ActivityDisplayNewSearchc.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true so the menu is shown, but this method adds no items to it.
        return true;
    }
}
