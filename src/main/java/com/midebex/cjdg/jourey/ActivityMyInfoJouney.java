/*
 * Shows one user's growth details: a profile header with counts, and two switchable lists, one
 * loaded in a single request and one loaded in pages. initView reads userId and pathId from the
 * intent, wires both lists and starts three tasks. Their results come back through onInfoBack,
 * onlist1Back and onList2Back. select_pos records which list is visible, and upAndDown swaps the
 * lists, raises the chosen header card and sets the scroll view's load-more callback.
 * Pull-to-refresh reloads only the visible list and resets paging for the second one.
 */
package com.midebex.cjdg.jourey;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.InfoJouneyAchievement;
import com.midebex.cjdg.info.InfoJouneyUserDetail;
import com.midebex.cjdg.info.WrapperBean;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.MyNestedScrollView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityMyInfoJouney extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.myscoll)
    MyNestedScrollView myscoll;
    @ViewInject(id = R.id.change_num)
    TextView change_num;
    @ViewInject(id = R.id.icon1)
    TextView icon1;
    @ViewInject(id = R.id.totle_credits)
    TextView totle_credits;
    @ViewInject(id = R.id.icon2)
    TextView icon2;
    @ViewInject(id = R.id.gold_num)
    TextView gold_num;
    @ViewInject(click = "onClick", id = R.id.head_icon)
    CircleImageView head_icon;
    @ViewInject(id = R.id.user_name)
    TextView user_name;
    @ViewInject(id = R.id.shop_name)
    TextView shop_name;
    @ViewInject(id = R.id.post_name)
    TextView post_name;
    @ViewInject(id = R.id.big_head)
    ImageView big_head;

    @ViewInject(click = "onClick", id = R.id.study_achivment_rel)
    RelativeLayout study_achivment_rel;
    @ViewInject(click = "onClick", id = R.id.teach_achivment_rel)
    RelativeLayout teach_achivment_rel;

    @ViewInject(id = R.id.chuang_num)
    TextView chuang_num;
    @ViewInject(id = R.id.dai_num)
    TextView dai_num;

    @ViewInject(id = R.id.recycle_view1)
    WrapRecyclerView recycle_view1;

    @ViewInject(id = R.id.recycle_view3)
    WrapRecyclerView recycle_view3;

    @ViewInject(id = R.id.card_view)
    CardView card_view;

    /**
     * Backs recycle_view1. onlist1Back replaces it as a whole; it is never paged.
     */
    List<WrapperBean> list1 = new ArrayList<>();
    /**
     * Backs recycle_view3. onList2Back appends pages to it or replaces it on a fresh load.
     */
    List<InfoJouneyAchievement> list3 = new ArrayList<>();
    public WrapAdapter adapter1;
    WrapAdapter adapter3;
    /**
     * 0 while recycle_view1 is shown and 1 while recycle_view3 is shown. Clicks, refresh and the
     * card visibility in onList2Back all depend on it.
     */
    int select_pos = 0;
    /**
     * Last page requested for recycle_view3. The first load and each refresh use 1, and each
     * load-more step adds one.
     */
    int page3 = 1;

    String userId, pathId;

    /**
     * Single-element array so that the photo viewer can be handed an array. onInfoBack stores the
     * loaded head picture in it.
     */
    String[] headArr = new String[]{""};

    @Override
    public void setContent() {
        setContentView(R.layout.activity_myinfo_jouney);
    }

    @Override
    public void initView() {
        setTitle(R.string.growth_details);
        userId = getIntent().getStringExtra("userId");
        pathId = getIntent().getStringExtra("pathId");


        // The content stays hidden until onInfoBack gets a non-null result, and the loading view
        // covers the wait.
        myscoll.setVisibility(View.GONE);
        swip_view.setOnRefreshListener(this);

        recycle_view1.setLayoutManager(new LinearLayoutManager(this));
        recycle_view1.setNestedScrollingEnabled(false);

        recycle_view3.setLayoutManager(new LinearLayoutManager(this));
        recycle_view3.setNestedScrollingEnabled(false);
        recycle_view1.setFocusable(false);
        recycle_view3.setFocusable(false);

        AdapterTeachInfo adapter3_ = new AdapterTeachInfo(this, list3);
        recycle_view3.setAdapter(adapter3_);
        // Keeps the adapter the list reports back rather than the one just created, and change
        // notifications go through this reference.
        adapter3 = recycle_view3.getAdapter();


        // Shows the signed-in user's picture first. onInfoBack later replaces it with the picture
        // of the user being viewed.
        ViewUtile.setHeadIcon(this, head_icon, UserManager.getUser().getHeadPic());
        BitmapManager.loadPic(this, UserManager.getUser().getHeadPic(), big_head);

        loading_views.load(false);
        AdapterStudentDetail adapter1_ = new AdapterStudentDetail(this, list1);
        recycle_view1.setAdapter(adapter1_);
        adapter1 = recycle_view1.getAdapter();

        // The adapter asks the list to scroll to a position through this callback.
        adapter1_.setOnScrollListener(new AdapterStudentDetail.OnListScrollListener() {
            @Override
            public void scrollTo(int right) {
                recycle_view1.scrollToPosition(right);
            }
        });

        //获取成长路径详情
        new TaskcheCkpontUserGrowupDetail(this, pathId, userId).start();
        new TaskCheckpontUserPassCheckpointDetail(this, userId).start();
        // First page of size 10 with newload true, so onList2Back clears list3 before adding rows.
        new TaskCheckpontUserAchiDetail(this, userId, 1, 10, true).start();

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onClick(View v) {

        if (v == study_achivment_rel) {
            // Each header acts only when the other list is shown, so repeated taps on the current
            // header do not rerun the animation.
            if (select_pos == 1) {
                upAndDown(true);
            }
        } else if (v == teach_achivment_rel) {
            if (select_pos == 0) {
                upAndDown(false);
            }
        } else if (v == head_icon) {
            // Opens the viewer only once onInfoBack has put a non-empty picture address into
            // headArr.
            if (UtileUse.notEmpty(headArr[0])) {
                TurnUtile.showPhotoList(mcontext, 0, headArr);
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_to_contect, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is matched by its title text rather than by id, so the menu resource title must
        // stay exactly this string.
        if ("contect".equals(item.getTitle())) {
            TurnUtile.turnUserInfo(mcontext, userId);
        }
        return super.onOptionsItemSelected(item);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void upAndDown(boolean up) {
        if (up) {
            // When up is true, recycle_view1 is shown. The study header animates from 0 to 5dp
            // elevation and the teach header from 5dp to 0, so the chosen header stands out.
            elevationUpAndDown(study_achivment_rel, false);
            elevationUpAndDown(teach_achivment_rel, true);
            recycle_view3.setVisibility(View.GONE);
            recycle_view1.setVisibility(View.VISIBLE);
            // The card follows the list being shown and is hidden when that list has no rows.
            if (list1.size() > 0) {
                card_view.setVisibility(View.VISIBLE);
            } else {
                card_view.setVisibility(View.GONE);
            }
            select_pos = 0;

            // recycle_view1 has no paging, so reaching its footer triggers a callback that does
            // nothing.
            myscoll.setLoadMoreListener(recycle_view1, new OnFootViewRefresh() {
                @Override
                public void onFootViewRefresh() {
                }
            });
        } else {
            elevationUpAndDown(study_achivment_rel, true);
            elevationUpAndDown(teach_achivment_rel, false);
            recycle_view3.setVisibility(View.VISIBLE);
            recycle_view1.setVisibility(View.GONE);
            if (list3.size() > 0) {
                card_view.setVisibility(View.VISIBLE);
            } else {
                card_view.setVisibility(View.GONE);
            }
            select_pos = 1;
            myscoll.setLoadMoreListener(recycle_view3, new OnFootViewRefresh() {
                @Override
                public void onFootViewRefresh() {
                    // Example: after the first page, page3 goes from 1 to 2, and page 2 of size 10
                    // is requested with newload false, so its rows are appended.
                    page3++;
                    new TaskCheckpontUserAchiDetail(ActivityMyInfoJouney.this, userId, page3, 10, false).start();
                }
            });
        }

    }

    public void elevationUpAndDown(final View view, boolean up) {//上下浮动
        ObjectAnimator objectAnimator;
        if (up) {
            // Elevation is set by the update listener below from each animated value. With up true
            // the value runs from 5dp down to 0, otherwise from 0 up to 5dp, over 400 ms.
            objectAnimator = ObjectAnimator.ofFloat(view, "zhz", new float[]{UtileUse.dip2px(5), 0}).setDuration(400);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(view, "zhz", new float[]{0, UtileUse.dip2px(5)}).setDuration(400);
        }
        objectAnimator.start();
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                view.setElevation(value);
            }
        });
    }

    public void onInfoBack(InfoJouneyUserDetail info) {
        loading_views.stop();
        // A null result hides the whole content and shows the empty view. Loading stops in both
        // cases.
        if (info != null) {
            myscoll.setVisibility(View.VISIBLE);
            no_content_view.setVisibility(View.GONE);
            change_num.setText(info.getDays() + "");
            totle_credits.setText(info.getCredit() + "");
            gold_num.setText(info.getGolds() + "");
            ViewUtile.setHeadIcon(this, head_icon, info.getHeadPic());
            BitmapManager.loadPic(this, info.getHeadPic(), big_head);
            user_name.setText(info.getUserName());
            shop_name.setText(info.getShopName());
            if (TextUtil.isEmpty(info.getUserPost())) {
                post_name.setVisibility(View.GONE);
            } else {
                post_name.setVisibility(View.VISIBLE);
            }
            // The text is set in both cases; only the visibility depends on whether the post is
            // empty.
            post_name.setText(info.getUserPost());
            // Stored for the head-icon click, which reads index 0.
            headArr[0] = info.getHeadPic();
            chuang_num.setText(info.getCkCount() + "");
            dai_num.setText(info.getStudentCount() + "");

        } else {
            myscoll.setVisibility(View.GONE);
            no_content_view.setVisibility(View.VISIBLE);
        }

    }

    public void onlist1Back(List<WrapperBean> back) {
        swip_view.setRefreshing(false);

        // A null or empty response keeps the rows already shown, and only a non-empty one replaces
        // them. The card is then updated whatever select_pos is.
        if (back != null && back.size() > 0) {
            list1.clear();
            list1.addAll(back);
            adapter1.notifyDataSetChanged();
        }
        if (list1.size() > 0) {
            card_view.setVisibility(View.VISIBLE);
        } else {
            card_view.setVisibility(View.GONE);
        }

    }


    public void onList2Back(List<InfoJouneyAchievement> back, boolean newload) {
        swip_view.setRefreshing(false);
        // Hands the page and the page size 10 to the scroll view before the list changes. The size
        // matches the one each request in this activity asks for.
        myscoll.initRecyclerView(newload, back, 10);
        if (back != null && back.size() > 0) {
            // A fresh load replaces the rows, while a later page is added after them. An empty
            // page leaves list3 as it is.
            if (newload) {
                list3.clear();
            }
            list3.addAll(back);
            adapter3.notifyDataSetChanged();
        }
        // Card visibility changes only while recycle_view3 is shown, so a late page cannot change
        // the card for the other list.
        if (select_pos == 1) {
            if (list3.size() > 0) {
                card_view.setVisibility(View.VISIBLE);
            } else {
                card_view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Only the visible list reloads; the profile header filled by onInfoBack is not requested
        // again.
        if (select_pos == 0) {
            new TaskCheckpontUserPassCheckpointDetail(this, userId).start();
        } else {
            // Resets paging so that the next load-more asks for page 2 again.
            page3 = 1;
            new TaskCheckpontUserAchiDetail(this, userId, 1, 10, true).start();
        }
    }


}
