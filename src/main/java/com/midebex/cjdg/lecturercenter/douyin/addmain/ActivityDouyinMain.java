/*
 * Host screen with four pages in a ViewPager: the main feed, a followed feed, messages and a
 * personal page, each with a matching tab label. Tab clicks and page swipes both go through
 * setSelcetPos, which keeps tab colours, the pager position and the main fragment's resume/pause
 * state in step. initView starts tasks for the lecturer profile (used for the account-lock check),
 * watermark permission, the red-dot message summary and the first-reward dialog. Their results
 * land in lectureBean, warterMark and the badge. Back presses are handled by page and by the video
 * player's current screen state.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.ExitFullScreen;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.httpnew.BaseDataBackInfo;
import com.midebex.cjdg.info.LectureUserInfoBean;
import com.midebex.cjdg.lecturercenter.TaskIsReward;
import com.midebex.cjdg.lecturercenter.douyin.ActivityDouyinAdd;
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.RedMsgBean;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskColumnGetWatermarkAuth;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskGetLectureInfo2;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskRedpointSummary;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.widget.DialogLectureRewardGold;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;

public class ActivityDouyinMain extends BaseActivity{
    @ViewInject(id = R.id.viewpager)
    ViewPager viewpager;

    /**
     * Changed only through onResultBack and false until then. It is forwarded to ActivityDouyinAdd
     * as the "warterMark" extra.
     */
    public boolean warterMark;//是否有水印
    FragmentDouyinMain douyinMain;
    FragmentDouyinMsg douyinMsg;
    FragmentNewDouyinMy douyinMy;
    FragmentDouyinFocus douyinFocus;

    @ViewInject(id = R.id.tv_badge)
    TextView tv_badge;
    @ViewInject(click = "onClick",id = R.id.tv_newest)
    TextView tv_newest;
    @ViewInject(click = "onClick",id = R.id.tv_attention)
    TextView tv_attention;
    @ViewInject(click = "onClick",id = R.id.tv_decovery)
    TextView tv_decovery;
    @ViewInject(click = "onClick",id = R.id.tv_me)
    TextView tv_me;
    @ViewInject(click = "onClick",id = R.id.add_video)
    Button add_video;//新增视频

    /**
     * fragments and tv_list share indexes: 0 main feed, 1 followed feed, 2 messages, 3 personal
     * page. The tab named tv_decovery therefore selects the messages fragment.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    List<TextView> tv_list = new ArrayList<>();
    MyFragmentPagerAdapter pagerAdapter;
    /**
     * Index of the currently selected page. It starts at 0 to match the pager's initial item.
     */
    int check_pos = 0;
    public int effectiveFlag;//是否被锁号
    public LectureUserInfoBean lectureBean;//讲师个人信息
    @Override
    public void setContent() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        }
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_douyin_main);
    }

    @Override
    public void initView() {
        boolean isSign = getIntent().getBooleanExtra("SIGN", false);
        douyinMain = new FragmentDouyinMain();
        // The "SIGN" extra is handed to the main fragment before the fragment is added to the
        // pager.
        douyinMain.setSign(isSign);
        douyinMsg = new FragmentDouyinMsg();
        douyinMy = new FragmentNewDouyinMy();
        douyinFocus = new FragmentDouyinFocus();
        fragments.add(douyinMain);
        fragments.add(douyinFocus);
        fragments.add(douyinMsg);
        fragments.add(douyinMy);

        tv_list.add(tv_newest);
        tv_list.add(tv_attention);
        tv_list.add(tv_decovery);
        tv_list.add(tv_me);

        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        loadLecture();//获取讲师信息,用于上传视频时判断是否被锁号
        new TaskColumnGetWatermarkAuth(this).start();
        // The summary task reports back through onRedListBack, which drives the badge.
        new TaskRedpointSummary(this::onRedListBack).start();
        showRewardDialog();
        TextUtil.dynamicSetColor(Color.parseColor("#F14A58"),tv_badge);
    }


    /**
     * A null response or a null result leaves the badge unchanged. Otherwise the summary count
     * decides what the badge shows.
     */
    public void onRedListBack(BaseDataBackInfo<RedMsgBean> data) {
        if(null!=data) {
            if(null!=data.getResult()){
                RedMsgBean msgBean=data.getResult();
                settvBadge(msgBean.getSummaryNum());
            }
        }
    }
    /**
     * The reward dialog opens only when the task reports true, and it is switched to its
     * video-feed mode first.
     */
    private void showRewardDialog() {
        TaskIsReward task = new TaskIsReward(true);
        task.setiResponse(isFirstReward -> {
            if (isFirstReward){
                DialogLectureRewardGold dialog = new DialogLectureRewardGold(mcontext);
                dialog.setDouYIN(true);
                dialog.show();
            }

        });
        task.startTaskPool();
    }

    @Override
    public void onClick(View v) {
        if (v == tv_newest) {
            setSelcetPos(0);
        } else if (v == tv_attention) {
            setSelcetPos(1);
        } else if (v == tv_decovery) {
            setSelcetPos(2);
        } else if (v == tv_me) {
            setSelcetPos(3);
        } else if (v == add_video) {
            // When the account is locked, getEffectiveFlag has already shown the toast, and the
            // upload screen is not opened.
            if(getEffectiveFlag()) return;
            Intent intent = new Intent(mcontext, ActivityDouyinAdd.class);
            intent.putExtra("warterMark",warterMark);
            startActivity(intent);
        }
    }

    /**
     * The main fragment always learns the requested index first. Reselecting page 0 makes its tab
     * white again and resets the feed to type 0. Reselecting any other page does nothing more.
     * Switching from page 2 to page 0 resets the column type if it is not 0, then resumes the main
     * fragment, dims tab 2, whitens tab 0 and moves the pager without animation.
     */
    public void setSelcetPos(int check_pos) {
        douyinMain.setMain_select_pos(check_pos);
        if (check_pos == this.check_pos) {
            if (check_pos == 0) {
                tv_list.get(0).setTextColor(Color.parseColor("#ffffff"));
                douyinMain.seletType(0);
            }
            return;
        } else if (check_pos == 0) {
            if (douyinMain.getColumn_type() != 0) {
                douyinMain.seletType(0);
            }
            douyinMain.onResume();

        } else {
            // Any switch to a page other than 0 pauses the main fragment directly, even when the
            // previous page was not 0.
            douyinMain.onPause();
        }

        tv_list.get(this.check_pos).setTextColor(Color.parseColor("#66ffffff"));
        tv_list.get(check_pos).setTextColor(Color.parseColor("#ffffff"));
        // check_pos is updated only after this call. The onPageSelected event that setCurrentItem
        // raises therefore re-enters this method while the old index is still stored.
        viewpager.setCurrentItem(check_pos, false);
        this.check_pos = check_pos;
    }

   /**
    * Non-positive counts hide the badge. For example, 5 shows "5" and 120 shows " 99+ " with its
    * padding spaces.
    */
   public void settvBadge(int num){
        if(num>0){
            tv_badge.setVisibility(View.VISIBLE);
            tv_badge.setText(num>99?" 99+ ":""+num);
        }else{
            tv_badge.setVisibility(View.GONE);
        }
   }
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            setSelcetPos(position);
        }
    }

    public void onResultBack(Boolean isWarterMark) {
        warterMark = isWarterMark;
    }

    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int pos) {
            return fragments.get(pos);
        }

        /**
         * POSITION_NONE tells ViewPager to treat every page as changed whenever the adapter's data
         * set is notified.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
    /**
     * On page 0 the main fragment gets the back press first, and then the activity's default back
     * handling always runs. On page 1, a full-screen followed video leaves full screen; otherwise
     * the pager returns to page 0. Pages 2 and 3 never finish the activity from here.
     */
    @Override
    public void onBackPressed() {
        //视频全屏返回
        if (check_pos == 0){
            douyinMain.onBackPressed();
            super.onBackPressed();
        }else if (check_pos == 1){
            if (douyinFocus.mVideoView != null && douyinFocus.mVideoView.isFullScreen()){
                douyinFocus.mVideoView.onBackPressed();
            }else {
                setSelcetPos(0);
            }
        }else {
            // A second-floor player exists, so it is closed and playback goes back to the
            // first-floor player.
            if (JZVideoPlayerManager.getSecondFloor() != null) {
                JZVideoPlayer jzVideoPlayer = JZVideoPlayerManager.getSecondFloor();
                // 8: quit fullscreen, 10: quit tiny screen
                jzVideoPlayer.onEvent(jzVideoPlayer.currentScreen == JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN
                        ? 8
                        : 10);
                JZVideoPlayerManager.getFirstFloor().playOnThisJzvd();
            } else if (JZVideoPlayerManager.getFirstFloor() != null &&
                    (JZVideoPlayerManager.getFirstFloor().currentScreen == JZVideoPlayerStandard.SCREEN_WINDOW_FULLSCREEN
                            || JZVideoPlayerManager.getFirstFloor().currentScreen == JZVideoPlayerStandard.SCREEN_WINDOW_TINY)) {
                //change the player state
                EventBus.getDefault().post(new ExitFullScreen());
                // When the first-floor player is full screen or tiny, it is reset to normal, its
                // floating screen is cleared, the media player is released and the first floor is
                // set to null, in that order.
                JZVideoPlayerManager.getCurrentJzvd().currentState = JZVideoPlayer.CURRENT_STATE_NORMAL;
                JZVideoPlayerManager.getFirstFloor().clearFloatScreen();
                JZMediaManager.instance().releaseMediaPlayer();
                JZVideoPlayerManager.setFirstFloor(null);
            }else {
                // The pager change raises onPageSelected, which routes through setSelcetPos like a
                // tab click.
                viewpager.setCurrentItem(0,false);
            }
        }
    }

    /*
    * 用于上传视频时判断是否被锁号判断
    * */
    public boolean getEffectiveFlag(){
        // Reports a lock, with a toast, only when the profile has loaded and its flag equals 1.
        // Before the profile arrives it returns false, so the upload is allowed.
        if(null!=lectureBean){
            if(lectureBean.getEffectiveFlag()==1){
                ToastUtil.toast(this,R.string.tv_text_account_lock_by_admin);
                return true;
            }
        }
        return false;
    }

    //获取讲师个人资料
    private void loadLecture() {
        TaskGetLectureInfo2 task = new TaskGetLectureInfo2();
        task.setiListCallback(new IListCallback() {
            @Override
            public void onListDataCallback(int flag, boolean isDown, Object obj) {
                // A null result keeps the previous profile, which stays null if no load has
                // succeeded.
                if (null == obj)
                    return;

                lectureBean = (LectureUserInfoBean) obj;
            }
        });
        task.startTaskPool();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the player's static title-bar setting after this screen goes away.
        JZVideoPlayerStandard.setShowTitleBar(true);

    }
}
