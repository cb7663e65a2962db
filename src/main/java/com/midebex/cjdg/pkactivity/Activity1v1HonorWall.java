/*
 * Honor wall for one PK, keyed by the "pkId" extra. initRequest starts two tasks back to back:
 * TaskGetUserHonorAndGold fills the gold text and the three-column grid of titles, and
 * TaskGetTermHonor fills the win and loss counts. Each reports to its own callback, and the two
 * callbacks share no state.
 */
package com.midebex.cjdg.pkactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

//1v1成绩单
public class Activity1v1HonorWall extends BaseActivity {
    private String pkId;
    @ViewInject(id = R.id.gride_view)
    WrapRecyclerView gride_view;
    @ViewInject(id = R.id.ll_win_lose)
    LinearLayout ll_win_lose;
    @ViewInject(id = R.id.pk_honor_result)
    LinearLayout pk_honor_result;
    @ViewInject(id = R.id.tv_get_gold_num)
    TextView tv_get_gold_num;
    @ViewInject(id = R.id.tv_win_num)
    TextView tv_win_num;
    @ViewInject(id = R.id.tv_lose_num)
    TextView tv_lose_num;

    private List<PKHonorAndGoldInfo.TitleDetailVOListBean> list = new ArrayList<>();

    @Override
    public void setContent() {
        setContentView(R.layout.activity_honor_wall);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        setTitle("荣誉墙");
        pkId = getIntent().getStringExtra("pkId");
        gride_view.setLayoutManager(new GridLayoutManager(this, 3));
        AdapterHonorWall adapterHonorWall = new AdapterHonorWall(this, list);
        gride_view.setAdapter(adapterHonorWall);
        initRequest(true);
        adapter = gride_view.getAdapter();
    }

    public void initRequest(boolean isRefresh) {
        // One loading indicator covers both requests, but only userHonorAndGoldReturn stops it.
        loading_views.load(true);
        new TaskGetUserHonorAndGold(this, pkId, isRefresh).start();
        new TaskGetTermHonor(this, pkId, isRefresh).start();
    }

    private WrapAdapter adapter;

    public void userHonorAndGoldReturn(PKHonorAndGoldInfo info) {
        loading_views.stop();
        pk_honor_result.setVisibility(View.VISIBLE);
        // Null info shows the empty view and leaves the gold text and grid unchanged.
        if (info == null) {
            no_content_view.setVisibility(View.VISIBLE);
            return;
        }
        no_content_view.setVisibility(View.GONE);
        tv_get_gold_num.setText("已经获得" + info.getGold() + "金币");
        // Titles are appended to list, never cleared first, and the grid is refreshed only when
        // titles arrived.
        if (info.getTitleDetailVOList() != null) {
            list.addAll(info.getTitleDetailVOList());
            adapter.notifyDataSetChanged();
        }
    }


    public void termHonorReturn(PKTermHonorInfo info) {
        // A null result keeps whatever win and loss text was already shown.
        if (info == null) return;
        tv_win_num.setText("胜" + info.getFirst());
        tv_lose_num.setText("负" + info.getSecond());
    }
}
