/*
 * Shows a PK's honour wall: the user's gold total, the titles they have earned in a three-column
 * grid, and their counts of first, second and third places. initView reads the pkId extra, sets up
 * the grid and starts two background tasks. Each task reports through its own callback,
 * userHonorAndGoldReturn for gold and titles and termHonorReturn for the place counts.
 */
package com.midebex.cjdg.pkactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ItemSpaddingOffsetInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityRankingHonorWall extends BaseActivity {
    @ViewInject(id = R.id.pk_honor_result)
    RelativeLayout pk_honor_result;
    @ViewInject(id = R.id.tv_ranking1_num)
    TextView tv_ranking1_num;
    @ViewInject(id = R.id.tv_ranking2_num)
    TextView tv_ranking2_num;
    @ViewInject(id = R.id.tv_ranking3_num)
    TextView tv_ranking3_num;
    @ViewInject(id = R.id.tv_get_gold_num)
    TextView tv_get_gold_num;
    @ViewInject(id = R.id.gride_view)
    WrapRecyclerView gride_view;
    private String pkId;
    private WrapAdapter adapter;
    private List<PKHonorAndGoldInfo.TitleDetailVOListBean> list = new ArrayList<>();

    /**
     * Column count, used both for the grid and for the edge-padding setup so that the two agree.
     */
    private int size = 3;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_ranking_honor_wall);
    }

    @Override
    public void initView() {
        setTitle("荣誉墙");
        pkId = getIntent().getStringExtra("pkId");
        gride_view.setLayoutManager(new GridLayoutManager(this, size));
        // Item spacing in pixels, converted from 10, 10, 15 and 0 dp.
        ItemSpaddingOffsetInfo spaddingInfo = new ItemSpaddingOffsetInfo(ViewUtile.dp2px(10, this), ViewUtile.dp2px(10, this), ViewUtile.dp2px(15, this), 0);
        spaddingInfo.setLeftZero(true, size);
        spaddingInfo.setRightZero(true, size);
        TextUtil.setPaddingForGride(gride_view, spaddingInfo);
        AdapterHonorWall honorWallAdapter = new AdapterHonorWall(this, list);
        gride_view.setAdapter(honorWallAdapter);
        initRequest(true);
        adapter = gride_view.getAdapter();
    }

    public void initRequest(boolean isloading) {
        // Only userHonorAndGoldReturn stops this loading view; termHonorReturn does not touch it.
        loading_views.load(true);
        new TaskGetUserHonorAndGold(this, pkId, isloading).start();
        new TaskGetTermHonor(this, pkId, isloading).start();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Null data shows the empty view and leaves the grid as it was. Titles are appended to list
     * without clearing it, so each call adds to what is already shown.
     */
    public void userHonorAndGoldReturn(PKHonorAndGoldInfo pkHonorAndGoldInfo) {
        loading_views.stop();
        if (pkHonorAndGoldInfo == null) {
            no_content_view.setVisibility(View.VISIBLE);
            return;
        }
        no_content_view.setVisibility(View.GONE);
        tv_get_gold_num.setText("已获得" + pkHonorAndGoldInfo.getGold() + "金币");
        if (pkHonorAndGoldInfo.getTitleDetailVOList() != null) {
            list.addAll(pkHonorAndGoldInfo.getTitleDetailVOList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Null hides the whole places panel; otherwise each of the three counts is written in.
     */
    public void termHonorReturn(PKTermHonorInfo pkTermHonorInfo) {
        if (pkTermHonorInfo == null) {
            pk_honor_result.setVisibility(View.GONE);
            return;
        }
        pk_honor_result.setVisibility(View.VISIBLE);
        tv_ranking1_num.setText("获得" + pkTermHonorInfo.getFirst() + "次");
        tv_ranking2_num.setText("获得" + pkTermHonorInfo.getSecond() + "次");
        tv_ranking3_num.setText("获得" + pkTermHonorInfo.getThird() + "次");
    }
}
