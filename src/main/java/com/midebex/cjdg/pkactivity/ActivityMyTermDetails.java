/*
 * Shows one team's PK record: its name, avatar, 1v1 and ranking-match stats, and two tabs of
 * PkFragmentInOwnTerm lists. initView reads defaultPlayerId and name from the intent, prepares the
 * tab titles and fragments, styles the tab bar and starts TaskGetDefaultPkTermPerformance.
 * headInfoReturn takes the loaded OwnTermDetailsBean. On null it shows the empty view; otherwise
 * it attaches the pager adapter and fills the stat fields. The member button opens
 * ActivityOwnTermShopMember with the same defaultPlayerId.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.FragmentPagerAdapterUtil;
import com.midebex.cjdg.view.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 朕的团队
 */
public class ActivityMyTermDetails extends BaseActivity {

    @Override
    public void setContent() {
        setContentView(R.layout.activity_my_term_details);
    }

    /**
     * AppBarLayout
     */
    @ViewInject(id = R.id.appbar)
    AppBarLayout appbar;
    /**
     * 头像
     */
    @ViewInject(id = R.id.circle_head_img)
    CircleImageView circle_head_img;
    @ViewInject(id = R.id.tv_term_name)
    TextView tv_term_name;
    /**
     * The click attribute binds this view to onClick. It is the only injected view here that gets
     * a click handler.
     */
    @ViewInject(click = "onClick", id = R.id.tv_see_member)
    TextView tv_see_member;
    //1v1
    @ViewInject(id = R.id.tv_1v1_session)
    TextView tv_1v1_session;
    /**
     * 胜场
     */
    @ViewInject(id = R.id.tv_1v1_winning_filed)
    TextView tv_1v1_winning_filed;
    /**
     * 负场
     */
    @ViewInject(id = R.id.tv_1v1_negative_filed)
    TextView tv_1v1_negative_filed;
    /**
     * 胜率
     */
    @ViewInject(id = R.id.tv_1v1_win_rate)
    TextView tv_1v1_win_rate;
    /**
     * 挑战完成率
     */
    @ViewInject(id = R.id.tv_challenge_complete_rate)
    TextView tv_challenge_complete_rate;
    //排名赛
    @ViewInject(id = R.id.tv_ranking_seesion)
    TextView tv_ranking_seesion;
    /**
     * 平均排名
     */
    @ViewInject(id = R.id.tv_ranking_average_ranking)
    TextView tv_ranking_average_ranking;
    /**
     * 前十场
     */
    @ViewInject(id = R.id.tv_ranking_front_ten)
    TextView tv_ranking_front_ten;
    /**
     * 后十场
     */
    @ViewInject(id = R.id.tv_ranking_before_ten)
    TextView tv_ranking_before_ten;
    @ViewInject(id = R.id.tv_ranking_one)
    TextView tv_ranking_one;
    @ViewInject(id = R.id.tv_ranking_two)
    TextView tv_ranking_two;
    @ViewInject(id = R.id.tv_ranking_three)
    TextView tv_ranking_three;
    /**
     * 挑战完成率
     */
    @ViewInject(id = R.id.tv_ranking_challent_complete_rate)
    TextView tv_ranking_challent_complete_rate;
    /**
     * 标签栏
     */
    @ViewInject(id = R.id.pk_table)
    CustomWidthTabLayout pk_table;
    /**
     * 列表
     */
    @ViewInject(id = R.id.pk_viewpager)
    ViewPager pk_viewpager;
    /**
     * Matched to pk_fragment by index. Both lists are filled in initView and only reach an adapter
     * in headInfoReturn.
     */
    private List<String> pk_custom_name = new ArrayList<>();
    private List<BaseFragment> pk_fragment = new ArrayList<>();
    /**
     * Copied into each fragment's arguments, passed to the loading task and forwarded when opening
     * the member screen.
     */
    private String defaultPlayerId;
    private String name;
    //静态View
    private View my_term_top;

    @Override
    public void initView() {
        setTitle(R.string.my_term);
        // Must be read before fragentNewInstan and getDefaultTermPerformance run, because both use
        // this field and would otherwise see null.
        defaultPlayerId = getIntent().getStringExtra("defaultPlayerId");
        name = getIntent().getStringExtra("name");
        pk_custom_name.add(getContent(R.string.processing));
        pk_custom_name.add(getContent(R.string.text_the_end));
        // Type 1 pairs with the "processing" title and type 2 with the "ended" title, matched by
        // list position.
        pk_fragment.add(fragentNewInstan(new PkFragmentInOwnTerm(), 1));
        pk_fragment.add(fragentNewInstan(new PkFragmentInOwnTerm(), 2));
        //设置最外面的padding
        pk_table.setLeftRightPadding(-ViewUtile.dp2px(10, this));
        //设置文字的大小
        pk_table.setTabTextSelctAndUnSelectSize(ViewUtile.dp2px(15, this), ViewUtile.dp2px(14, this));
        //选中的加粗显示
        pk_table.setSelectBold(true);
        getDefaultTermPerformance();
        // Runs the ViewInject binding against the my_term_top subtree, so fields declared with
        // @ViewInject are looked up inside that container.
        my_term_top = findViewById(R.id.my_term_top);
        FinalActivity.initInjectedView(this, my_term_top);
        // Concatenating with "" turns a missing name extra into the text "null" rather than
        // throwing.
        tv_term_name.setText(name + "");
    }

    @Override
    public void onClick(View v) {
        // Only tv_see_member is handled. A click on any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_see_member:
                Intent intent = new Intent(ActivityMyTermDetails.this, ActivityOwnTermShopMember.class);
                intent.putExtra("defaultPlayerId", defaultPlayerId);
                startActivity(intent);
                break;
        }
    }

    private void getDefaultTermPerformance() {
        new TaskGetDefaultPkTermPerformance(this, defaultPlayerId).start();
    }

    /**
     * Each call makes a fresh Bundle with defaultPlayerId and the tab type. The id is whatever the
     * field holds at call time.
     */
    public BaseFragment fragentNewInstan(BaseFragment fragment, int type) {
        Bundle b = new Bundle();
        b.putString("defaultPlayerId", defaultPlayerId);
        b.putInt("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * 显示团队战绩; bean 为空时显示无内容页
     */
    public void headInfoReturn(OwnTermDetailsBean bean) {
        // When bean is null the appbar is hidden and no adapter is attached, so the pager stays
        // empty.
        if (bean == null) {
            no_content_view.setVisibility(View.VISIBLE);
            appbar.setVisibility(View.GONE);
        } else {
            no_content_view.setVisibility(View.GONE);
            appbar.setVisibility(View.VISIBLE);
            // A new adapter is built on every non-null call, using the title and fragment lists
            // prepared in initView.
            FragmentPagerAdapterUtil adapters = new FragmentPagerAdapterUtil(getSupportFragmentManager(), pk_custom_name, pk_fragment);
            adapters.init(pk_viewpager, pk_table);
            // Count fields get the suffix 场, so a total of 12 is shown as "12场". The rate fields
            // are shown exactly as the bean returns them.
            tv_1v1_session.setText(bean.getSumPKCountByCompare() + "场");
            tv_1v1_winning_filed.setText(bean.getWinCountByCompare() + "场");
            tv_1v1_negative_filed.setText(bean.getLoseCountByCompare() + "场");
            tv_1v1_win_rate.setText(bean.getWinRateByCompare());
            tv_challenge_complete_rate.setText(bean.getTaskRateByCompare());
            tv_ranking_seesion.setText(bean.getSumPKCountByRank() + "场");
            // The average rank is shown with no suffix. The + "" turns the value into text.
            tv_ranking_average_ranking.setText(bean.getAverageRank() + "");
            tv_ranking_front_ten.setText(bean.getTopTenByRank() + "场");
            tv_ranking_before_ten.setText(bean.getEndTenByRank() + "场");
            tv_ranking_one.setText(bean.getFirstByRank() + "场");
            tv_ranking_two.setText(bean.getSecondByRank() + "场");
            tv_ranking_three.setText(bean.getThirdByRank() + "场");
            tv_ranking_challent_complete_rate.setText(bean.getTaskRateByRank());
            ViewUtile.setHeadIcon(this, circle_head_img, bean.getHeadPic());
        }

    }

}
