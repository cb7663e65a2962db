/*
 * Runs a points screen with three swipeable pages and a ranking list under them. Each page has an
 * arc progress view, current and next score texts, and five floating slots holding claimable
 * scores. initView builds the pages and headers, and initInterRequest starts three tasks for the
 * current acmtType. The public handlers queryCanGetScoreList, returnOnselfData and
 * onReturnPlatformRankingData each stop the loading view and fill in the views. Tapping a slot
 * flies it to the arc center, adds its score, sends TaskReceiveAScore, and refills the slots every
 * five claims. Reaching the next level opens a badge dialog.
 */
package com.midebex.cjdg.platformchange;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.pkactivity.CustomArcProgress;
import com.midebex.cjdg.util.AllFieldPopupwindowInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityPlatformChange extends BaseActivity {

    @ViewInject(id = R.id.tv_next_integral)
    TextView tv_next_integral;

    @ViewInject(id = R.id.tv_platfor_ranking_chose)
    TextView tv_platfor_ranking_chose;

    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView recyleView;

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    @ViewInject(id = R.id.vp)
    ViewPager viewPager;

    WrapAdapter adapter;

    @ViewInject(click = "onClick", id = R.id.ranking_chose)
    LinearLayout ranking_chose;

    @ViewInject(id = R.id.iv_platform_ranking)
    ImageView iv_platform_ranking;
    /**
     * 标题.
     **/
    private String[] stringTitle;

    private PopupWindow rankigChosePopupWindow;

    @ViewInject(id = R.id.tv_title_center)
    TextView tv_title_center;

    private BaseDataPagerAdapter baseDataPagerAdapter;

    private List<PlatFormCanGetScoreList.DataBean> list_sorce_can_get;

    /**
     * Supplies the layout that holds the ranking header label, the list and the swipe layout.
     */
    @Override
    public void setContent() {
        setContentView(R.layout.activity_platform_change);
    }

    /**
     * Overwritten by each initAnimaTextView call, so after setup they refer to the last page's
     * slots; the per-page lists in mViewListList are what the rest of the code reads.
     */
    private LinearLayout ll1, ll2, ll3, ll4, ll5;
    private boolean isInitLayout = true;
    /**
     * One list of five slot layouts per page, indexed by page, then by slot.
     */
    private final List<List<LinearLayout>> mViewListList = new ArrayList<List<LinearLayout>>();
    private float moveLength = 10;
    private Random random = new Random();

    private Random random1 = new Random();

    private final List<ObjectAnimator> floatAnimators = new ArrayList<ObjectAnimator>();

    List<String> listPlatformChose = new ArrayList<>();

    /**
     * Request category sent with every task; onPageSelected sets it to the page index plus one, so
     * page 0 gives "1".
     */
    private String acmtType = "1";

    /**
     * Ranking period, from "1" to "4"; onReturnPlatformRankingData uses it minus one as an index
     * into platform_ranking_chose, so "4" shows entry 3.
     */
    private String timeType = "4";

    List<List<TextView>> list_pending_num_list = new ArrayList<>();

    List<List<TextView>> list_pending_descript_list = new ArrayList<>();

    List<View> list_top_view = new ArrayList<>();

    List<TextView> list_tv_current_integral = new ArrayList<>();
    List<TextView> list_tv_next_integral = new ArrayList<>();

    List<CustomArcProgress> list_customView = new ArrayList<>();

    List<ImageView> list_iv_integral_image = new ArrayList<>();

    List<ImageView> list_iv_return_previous = new ArrayList<>();

    List<ImageView> list_iv_go_next = new ArrayList<>();

    /**
     * Rows behind the ranking adapter: the user's own row first, then the fetched list.
     */
    List<PlatformChangeScoreRankingList.DataBean.UserDataBean> list = new ArrayList<>();

    /**
     * Three entries, one per page, so per-page scores can be set by index without growing the
     * list; the same holds for nextScoreList and preScoreList.
     */
    List<Integer> currentScoreList = new ArrayList<Integer>() {{
        add(0);
        add(0);
        add(0);
    }};
    List<Integer> nextScoreList = new ArrayList<Integer>() {{
        add(0);
        add(0);
        add(0);
    }};

    /**
     * Holds the level's getLevelScoreMax value from returnOnselfData and is the lower bound in
     * calcPercent.
     */
    List<Integer> preScoreList = new ArrayList<Integer>() {{
        add(0);
        add(0);
        add(0);
    }};

    /**
     * Counts slots claimed on the current page; batch base is currentIndex / 5 * 5, and it resets
     * to 0 on page change.
     */
    private int currentIndex = 0;

    /**
     * Page whose score entries returnOnselfData writes and calcPercent reads.
     */
    private int currentPostion = 0;

    @Override
    public void initView() {
        recyleView.setLayoutManager(new LinearLayoutManager(this));
        AdapterPlatformChange adapterPlatformChange = new AdapterPlatformChange(this, list);
        recyleView.setAdapter(adapterPlatformChange);
        // The adapter read back from the recycler view is kept, and all ranking updates call
        // notifyDataSetChanged on it.
        adapter = recyleView.getAdapter();
        listPlatformChose.addAll(Arrays.asList(getResources().getStringArray(R.array.platform_ranking_chose)));
        stringTitle = getResources().getStringArray(R.array.platform_title);
        tv_title_center.setText(stringTitle[0]);
        // Both headers get view injection so injected fields whose ids are in these layouts are
        // bound before initTopView and the pager setup use them.
        View viewpagerView = LayoutInflater.from(this).inflate(R.layout.activity_platform_top_viewpager, recyleView, false);
        FinalActivity.initInjectedView(this, viewpagerView);
        recyleView.addHeaderView(viewpagerView);
        View topView = LayoutInflater.from(this).inflate(R.layout.activity_platform_top, recyleView, false);
        FinalActivity.initInjectedView(this, topView);
        recyleView.addHeaderView(topView);
        initRankingChose();
        initTopView();
        // Must run after initTopView, because both calls read list_top_view.get(i), and both
        // append to their lists so list index i matches page i.
        for (int i = 0; i < 3; i++) {
            initAnimaTextView(i);
            initViewData(i);
        }
        initInterRequest();
        baseDataPagerAdapter = new BaseDataPagerAdapter();
        viewPager.setAdapter(baseDataPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 becomes acmtType "2"; currentIndex returns to 0 so the new page's slots
                // start at the first claimable item.
                acmtType = position + 1 + "";
                tv_title_center.setText(stringTitle[position]);
                currentIndex = 0;
                currentPostion = viewPager.getCurrentItem();
                initInterRequest();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fires all three requests for the current acmtType; the ranking request passes true so the
     * old rows are cleared when it returns.
     */
    private void initInterRequest() {
        loading_views.load(true);
        new TaskGetCanGetScoreList(this, acmtType).start();
        loading_views.load(true);
        new TaskGetOnselfInfo(this, acmtType).start();
        loading_views.load(true);
        new TaskQueryRankingList(this, acmtType, timeType, true).start();
    }

    /**
     * Builds the three page views up front and records each one's widgets in parallel lists
     * indexed by page.
     */
    private void initTopView() {
        for (int i = 0; i < 3; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.platform_change_top, null);
            FinalActivity.initInjectedView(this, view);
            list_top_view.add(view);
            list_tv_current_integral.add((TextView) view.findViewById(R.id.tv_current_integral));
            list_tv_next_integral.add((TextView) view.findViewById(R.id.tv_next_integral));
            list_customView.add((CustomArcProgress) view.findViewById(R.id.custom_view));
            list_iv_integral_image.add((ImageView) view.findViewById(R.id.iv_integral_image));
            ImageView iv_return_previous = view.findViewById(R.id.iv_return_previous);
            ImageView iv_go_next = view.findViewById(R.id.iv_go_next);
            RelativeLayout rl_total = view.findViewById(R.id.rl_total);
            // Page 0 has no previous arrow and page 2 no next arrow, so the arrow clicks below
            // never step past the three pages.
            if (i == 0) {
                iv_return_previous.setVisibility(View.GONE);
                rl_total.setBackgroundResource(R.drawable.platform_change_background);
            }

            if (i == 1) {
                rl_total.setBackgroundResource(R.drawable.platform_change_background_pruple);
            }
            if (i == 2) {
                iv_go_next.setVisibility(View.GONE);
                rl_total.setBackgroundResource(R.drawable.platform_change_background_green);
            }
            iv_return_previous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
            });
            iv_go_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            });
            list_iv_return_previous.add(iv_return_previous);
            list_iv_go_next.add(iv_go_next);
        }
    }

    /**
     * Builds the period popup only once; its dismiss listener flips the arrow icon back down,
     * pairing with onClick flipping it up.
     */
    private void initRankingChose() {
        if (rankigChosePopupWindow == null) {
            AllFieldPopupwindowInfo info = new AllFieldPopupwindowInfo();
            info.setContext(this);
            info.setList(listPlatformChose);
            info.setRootView(recyleView);
            info.setListener(new recyclewItemClick());
            rankigChosePopupWindow = TextUtil.showAllFilterPopupWindow(info);
            rankigChosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    iv_platform_ranking.setImageResource(R.drawable.bottom_triangle);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Shows the popup shifted 100 px to the left and points the arrow up until the popup
            // is dismissed.
            case R.id.ranking_chose:
                rankigChosePopupWindow.showAsDropDown(ranking_chose, -100, 0);
                iv_platform_ranking.setImageResource(R.drawable.top_riangle);
            default:
                break;
        }
    }

    class recyclewItemClick implements RecyclerViewItemClickListener {


        /**
         * Maps list positions 0, 1 and 2 to timeType "1" to "3"; any other position, such as 3,
         * gives "4". It then reloads the ranking with clear set.
         */
        @Override
        public void OnItemClickListener(int pos) {
            if (pos == 0) {
                timeType = "1";
            } else if (pos == 1) {
                timeType = "2";
            } else if (pos == 2) {
                timeType = "3";
            } else {
                timeType = "4";
            }
            loading_views.load(true);
            new TaskQueryRankingList(ActivityPlatformChange.this, acmtType, timeType, true).execute();
            rankigChosePopupWindow.dismiss();
        }

    }

    /**
     * location is the tapped slot's screen center and position1 the arc view's center. The move is
     * offset 20 dp up and left. Example: slot (100,500), arc (300,200), 20 dp as 60 px gives dx
     * 140, dy -360.
     */
    private void viewMoveAnimation(View view, int[] location, int pos) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, position1[0] - location[0] - ViewUtile.dp2px(20, ActivityPlatformChange.this), 0, position1[1] - location[1] - ViewUtile.dp2px(20, ActivityPlatformChange.this));
        translateAnimation.setDuration(1000);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding and disabling the slot stops a second tap from claiming the same item
                // while its fly-in has ended.
                view.setVisibility(View.INVISIBLE);
                view.setClickable(false);
                // Counts the score text up from the stored score to stored plus claimed score over
                // one second; the start value is read before currentScoreList is raised below.
                ValueAnimator xAnimator = ObjectAnimator.ofInt((int) currentScoreList.get(viewPager.getCurrentItem()), (int) currentScoreList.get(viewPager.getCurrentItem()) + list_sorce_can_get.get(pos).getScore());
                xAnimator.setDuration(1000);
                xAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int animatedValue = (int) animation.getAnimatedValue();
                        list_tv_current_integral.get(currentPostion).setText(getContent(R.string.current_integral) + animatedValue);
                    }
                });
                xAnimator.start();
                // The stored score is raised at once, so the percent and level check below see the
                // new total while the text is still counting.
                currentScoreList.set(viewPager.getCurrentItem(), currentScoreList.get(viewPager.getCurrentItem()) + list_sorce_can_get.get(pos).getScore());
                String logId = "" + list_sorce_can_get.get(pos).getLogId();
                new TaskReceiveAScore(ActivityPlatformChange.this, logId).execute();
                double percent = calcPercent(currentScoreList, nextScoreList, preScoreList);
                list_customView.get(currentPostion).setpercent(percent);
                // Once the stored score reaches the next level's score, the badge dialog opens,
                // and its dismiss refreshes the user's info.
                if (currentScoreList.get(currentPostion) >= nextScoreList.get(currentPostion)) {
                    //加载进度大于下一等级积分时,播放动画
                    initDialog();
                }
                // After every fifth claim, if items remain, the next batch is filled from the list
                // already held, without a new request. Example: 12 items, fifth claim gives
                // currentIndex 5, and slots show items 5 to 9.
                currentIndex = currentIndex + 1;
                if (currentIndex % 5 == 0 && currentIndex < list_sorce_can_get.size()) {
                    PlatFormCanGetScoreList platFormCanGetScoreList = new PlatFormCanGetScoreList();
                    platFormCanGetScoreList.setData(list_sorce_can_get);
                    queryCanGetScoreList(platFormCanGetScoreList);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(translateAnimation);
    }

    /**
     * Shows the level badge full screen with a 0.6 dim over the screen and plays the badge frame
     * animation; it casts the badge image's drawable to AnimationDrawable.
     */
    private void initDialog() {
        Dialog dialog = new Dialog(mcontext, R.style.MyDialog_Exam1);
        View dialogView = LayoutInflater.from(mcontext).inflate(
                R.layout.dialog_badge_effec, recyleView, false);
        ImageView iv_badge = (ImageView) dialogView.findViewById(R.id.iv_badge);
        ImageView iv_badge_leave = dialogView.findViewById(R.id.iv_badge_leave);
        BitmapManager.loadImage(this, currentLeave, iv_badge_leave);
        AnimationDrawable drawable = (AnimationDrawable) iv_badge.getDrawable();
        drawable.start();
        dialog.setCancelable(true);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        long currentTime = System.currentTimeMillis();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.6f;
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.show();
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps close the dialog only after the frame animation has had time to play: 20
                // frames need more than 20*70+300 = 1700 ms since the dialog was built.
                if (System.currentTimeMillis() - currentTime > drawable.getNumberOfFrames() * 70 + 300)
                    dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing the dialog re-fetches the user's info so the new level, image and bounds
                // replace the old ones.
                loading_views.load(true);
                new TaskGetOnselfInfo(ActivityPlatformChange.this, acmtType).start();
            }
        });
    }

    /**
     * Appends page i's five slot layouts, so mViewListList index i matches page i only when called
     * for pages in order.
     */
    private void initAnimaTextView(int i) {
        List<LinearLayout> mViewList = new ArrayList<LinearLayout>();
        View view = list_top_view.get(i);
        ll1 = (LinearLayout) view.findViewById(R.id.ll1);
        ll2 = (LinearLayout) view.findViewById(R.id.ll2);
        ll3 = (LinearLayout) view.findViewById(R.id.ll3);
        ll4 = (LinearLayout) view.findViewById(R.id.ll4);
        ll5 = (LinearLayout) view.findViewById(R.id.ll5);
        mViewList.add(ll1);
        mViewList.add(ll2);
        mViewList.add(ll3);
        mViewList.add(ll4);
        mViewList.add(ll5);
        mViewListList.add(mViewList);
    }

    /**
     * Collects page i's score and description text views in slot order, so slot k's texts share
     * index k with slot k's layout.
     */
    private void initViewData(int i) {
        View view = list_top_view.get(i);
        List<TextView> pending_num_list = new ArrayList<>();
        List<TextView> pending_descript_list = new ArrayList<>();
        TextView tv_pending_num1 = view.findViewById(R.id.tv_pending_num1);
        TextView tv_pending_num2 = view.findViewById(R.id.tv_pending_num2);
        TextView tv_pending_num3 = view.findViewById(R.id.tv_pending_num3);
        TextView tv_pending_num4 = view.findViewById(R.id.tv_pending_num4);
        TextView tv_pending_num5 = view.findViewById(R.id.tv_pending_num5);

        TextView tv_pending_descript1 = view.findViewById(R.id.tv_pending_descript1);
        TextView tv_pending_descript2 = view.findViewById(R.id.tv_pending_descript2);
        TextView tv_pending_descript3 = view.findViewById(R.id.tv_pending_descript3);
        TextView tv_pending_descript4 = view.findViewById(R.id.tv_pending_descript4);
        TextView tv_pending_descript5 = view.findViewById(R.id.tv_pending_descript5);

        pending_num_list.add(tv_pending_num1);
        pending_num_list.add(tv_pending_num2);
        pending_num_list.add(tv_pending_num3);
        pending_num_list.add(tv_pending_num4);
        pending_num_list.add(tv_pending_num5);
        list_pending_num_list.add(pending_num_list);

        pending_descript_list.add(tv_pending_descript1);
        pending_descript_list.add(tv_pending_descript2);
        pending_descript_list.add(tv_pending_descript3);
        pending_descript_list.add(tv_pending_descript4);
        pending_descript_list.add(tv_pending_descript5);

        list_pending_descript_list.add(pending_descript_list);
    }

    /**
     * Screen center of the shown page's arc view, set in onWindowFocusChanged and used as the
     * fly-in target.
     */
    int[] position1 = new int[2];

    /**
     * A null response or null data leaves the rows untouched; otherwise the rows are optionally
     * cleared, then the user's own row and the list are appended.
     */
    public void onReturnPlatformRankingData(PlatformChangeScoreRankingList platformChangeScoreRankingList, boolean clear) {
        loading_views.stop();
        tv_platfor_ranking_chose.setText(getResources().getStringArray(R.array.platform_ranking_chose)[Integer.valueOf(timeType) - 1]);
        if (platformChangeScoreRankingList != null && platformChangeScoreRankingList.getData() != null) {
            if (clear) {
                list.clear();
            }
            if (platformChangeScoreRankingList.getData().getUserData() != null) {
                list.add(platformChangeScoreRankingList.getData().getUserData());
            }
            if (platformChangeScoreRankingList.getData().getList() != null) {
                list.addAll(platformChangeScoreRankingList.getData().getList());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * For slot i, x and y are used as two translationY offsets in pixels: slot 0 floats from y to
     * y+10 and then to y-10.
     */
    Point[] points = {new Point(10, -10), new Point(-10, 10), new Point(10, -10),
            new Point(-10, 10), new Point(-10, 10)};

    // 每份xml 的 每个子view 初始变速开始时间的毫秒数
    int[] times = {100, 300, 150, 500, 250};

    /**
     * Fills the shown page's slots from currentIndex with at most five items. Example: 7 items and
     * currentIndex 5 give listSize 2, so slots 0 and 1 show items 5 and 6.
     */
    public void queryCanGetScoreList(PlatFormCanGetScoreList platFormCanGetScoreList) {
        loading_views.stop();
        List<LinearLayout> mViewList = mViewListList.get(viewPager.getCurrentItem());
        List<TextView> pending_num_list = list_pending_num_list.get(viewPager.getCurrentItem());
        List<TextView> pending_descript_list = list_pending_descript_list.get(viewPager.getCurrentItem());
        if (platFormCanGetScoreList != null) {
            // list_sorce_can_get is shared by all pages and holds only the latest response.
            list_sorce_can_get = platFormCanGetScoreList.getData();
            int size = list_sorce_can_get.size();
            int listSize = 5;
            if (size - currentIndex <= 5)
                listSize = size - currentIndex;
            for (int i = 0; i < listSize; i++) {
                PlatFormCanGetScoreList.DataBean dataBean = list_sorce_can_get.get(currentIndex + i);
                mViewList.get(i).clearAnimation();
                mViewList.get(i).setClickable(true);
                mViewList.get(i).setVisibility(View.VISIBLE);
                pending_num_list.get(i).setText(dataBean.getScore() + "");
                pending_descript_list.get(i).setText(dataBean.getScoreDesc());
            }
            // Hides trailing slots only when the whole list has fewer than five items, such as
            // slots 3 and 4 for 3 items; slots emptied by claims are already hidden by the fly-in.
            if (mViewList.size() > list_sorce_can_get.size()) {
                for (int i = list_sorce_can_get.size(); i < mViewList.size(); i++) {
                    mViewList.get(i).clearAnimation();
                    mViewList.get(i).setClickable(false);
                    mViewList.get(i).setVisibility(View.INVISIBLE);
                }
            }
            if (listSize > 0)
                startAnimation();
        } else {
            // Without a response, every slot on the shown page is hidden and made unclickable.
            for (int i = 0; i < mViewList.size(); i++) {
                mViewList.get(i).clearAnimation();
                mViewList.get(i).setClickable(false);
                mViewList.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    private String currentLeave;

    /**
     * Writes the score bounds for currentPostion and refreshes that page's texts, arc, rank label
     * and level image; currentLeave keeps the level image for the badge dialog.
     */
    public void returnOnselfData(PlatformOnselfInfo platformOnselfInfo) {
        loading_views.stop();
        if (platformOnselfInfo != null) {
            PlatformOnselfInfo.DataBean data = platformOnselfInfo.getData();
            currentScoreList.set(currentPostion, data.getScore());
            nextScoreList.set(currentPostion, data.getNextScore());
            preScoreList.set(currentPostion, data.getLevelScoreMax());
            currentLeave = data.getLevelImg();
            list_tv_current_integral.get(viewPager.getCurrentItem()).setText(getContent(R.string.current_integral) + data.getScore());
            list_tv_next_integral.get(viewPager.getCurrentItem()).setText(getContent(R.string.reacher) + data.getNextScore() + getContent(R.string.integral_unlock_next_badge));
            list_customView.get(viewPager.getCurrentItem()).setRanking(data.getLevelDesc());
            double percent = calcPercent(currentScoreList, nextScoreList, preScoreList);
            list_customView.get(currentPostion).setpercent(percent);
            BitmapManager.loadImage(this, data.getLevelImg(), list_iv_integral_image.get(viewPager.getCurrentItem()), R.drawable.internship_guide);
        }
    }

    /**
     * Progress of currentPostion's score between the level bound and the next score. Equal bounds
     * give 0 and a score over next gives 1. Example: bounds 100 and 300 with score 250 give 150 /
     * 200 = 0.75.
     */
    private double calcPercent(List<Integer> list_score, List<Integer> list_next_score, List<Integer> list_pre_score) {
        if (list_next_score.get(currentPostion) - list_pre_score.get(currentPostion) == 0) {
            return 0;
        } else if (list_next_score.get(currentPostion) < list_score.get(currentPostion)) {
            return 1;
        } else if (list_next_score.get(currentPostion) < list_pre_score.get(currentPostion)) {
            return 0;
        } else {
            return (double) (list_score.get(currentPostion) - list_pre_score.get(currentPostion)) / (double) (list_next_score.get(currentPostion) - list_pre_score.get(currentPostion));
        }
    }


    /**
     * Serves the three cached page views. destroyItem detaches a view so it can be added again
     * later, since a view can have only one parent.
     */
    class BaseDataPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list_top_view.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(list_top_view.get(position));
            return list_top_view.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_platform_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.platform_history) {
            Intent intent = new Intent(ActivityPlatformChange.this, ActivityPlatformIntegralHistory.class);
            intent.putExtra("acmtType", acmtType);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Cancels earlier float animators first so repeats don't pile up. It then starts a bobbing
     * animation on each visible slot, with a per-slot delay from times.
     */
    private void startAnimation() {
        List<LinearLayout> mViewList = mViewListList.get(viewPager.getCurrentItem());
        for (ObjectAnimator a : floatAnimators) a.cancel();
        floatAnimators.clear();
        for (int i = 0; i < mViewList.size(); i++) {
            // Stops at the first hidden slot, so slots after it don't float and the moveLength
            // step below is skipped.
            if (mViewList.get(i).getVisibility() == View.INVISIBLE) return;
            float y = mViewList.get(i).getTranslationY();
            ObjectAnimator animator = ObjectAnimator.ofFloat(mViewList.get(i), "translationY", y, y + points[i].x, y + points[i].y);
            floatAnimators.add(animator);
            animator.setDuration(3000); //往返的时间 共 为setDuration*2
            // REVERSE with INFINITE repeats makes the slot bob back and forth until the next
            // startAnimation call or destroy cancels it.
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setStartDelay(times[i]);
            animator.start();
        }
        if (moveLength == -ViewUtile.dp2px(6, this)) {
            moveLength = -ViewUtile.dp2px(6, this);
        } else {
            moveLength = ViewUtile.dp2px(6, this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Rect rect = new Rect();
        // Runs on every focus change, after layout, so global rects are measured. The fly-in
        // target is the arc view of the page shown now.
        list_customView.get(viewPager.getCurrentItem()).getGlobalVisibleRect(rect);
        // Center of the arc view's visible rect, such as left 100, right 300 giving x 200.
        position1[0] = (rect.right - rect.left) / 2 + rect.left;
        position1[1] = (rect.bottom - rect.top) / 2 + rect.top;
        // Listeners for all three pages are rebuilt on each focus change, replacing the earlier
        // ones with fresh screen positions.
        for (int i = 0; i < 3; i++) {
            initScoreListern(i);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The float animators repeat forever, so they are cancelled before the activity goes away.
        for (ObjectAnimator a : floatAnimators) a.cancel();
        floatAnimators.clear();
        super.onDestroy();
    }

    /**
     * Gives slot j of page pos a click listener holding slot j's screen center.
     */
    private void initScoreListern(int pos) {
        List<LinearLayout> viewList = mViewListList.get(pos);
        for (int j = 0; j < viewList.size(); j++) {
            int[] location = new int[2];
            Rect rect = new Rect();
            // Screen coordinates come from the shown page's slot j and are reused for slot j on
            // every page.
            mViewListList.get(viewPager.getCurrentItem()).get(j).getGlobalVisibleRect(rect);
            location[0] = (rect.right - rect.left) / 2 + rect.left;
            location[1] = (rect.bottom - rect.top) / 2 + rect.top;
            viewList.get(j).setOnClickListener(new click(j, location));
        }
    }


    /**
     * Holds a slot's index in its batch and its screen center for the fly-in.
     */
    class click implements View.OnClickListener {

        int[] position;
        int index;

        public click(int index, int[] location) {
            this.index = index;
            this.position = location;
        }

        @Override
        public void onClick(View v) {
            // Only a visible slot starts a claim. The item index is the batch base plus the slot:
            // with currentIndex 7, slot 2 claims item 7.
            if (v.getVisibility() == View.VISIBLE)
                viewMoveAnimation(v, position, currentIndex / 5 * 5 + index);

        }
    }

}
