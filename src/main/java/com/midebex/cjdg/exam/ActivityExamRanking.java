/*
 * Shows the ranking for a regular exam: a podium for the top three, a bottom bar with the current
 * user's own entry, and a list of every fetched rank. initView binds AdapterExamRanking to the
 * shared list field, hides the podium scroll area and the bottom bar, and calls onRefresh.
 * onRefresh is the only place here that requests data, always page 1 with 10 rows. onListBack
 * reads the "user" and "rank" entries of the result map, fills the bottom bar, replaces or extends
 * list, fills as many podium slots as there are ranks, and notifies the adapter.
 */
package com.midebex.cjdg.exam;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.exam.task.TaskExamUserGetStatisticsOfRank;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 考试排行榜
 */
public class ActivityExamRanking extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.recyc_view)
    WrapRecyclerView recyc_view;

    @ViewInject(id = R.id.rank_num)
    TextView rank_num;

    @ViewInject(id = R.id.head_icon)
    CircleImageView head_icon;

    @ViewInject(id = R.id.username)
    TextView username;

    @ViewInject(id = R.id.exam_score)
    TextView exam_score;

    @ViewInject(id = R.id.gender_icon)
    TextView gender_icon;

    @ViewInject(id = R.id.exam_time)
    TextView exam_time;

    @ViewInject(id = R.id.bottom_rel)
    RelativeLayout bottom_rel;

    @ViewInject(id = R.id.scroll)
    NestedScrollView scroll;

    @ViewInject(id = R.id.swip_refresh)
    SwipeRefreshLayout swip_refresh;

    @ViewInject(id = R.id.first_head_icon)
    CircleImageView first_head_icon;

    @ViewInject(id = R.id.second_head_icon)
    CircleImageView second_head_icon;

    @ViewInject(id = R.id.third_head_icon)
    CircleImageView third_head_icon;

    @ViewInject(id = R.id.first_store)
    TextView first_store;

    @ViewInject(id = R.id.second_store)
    TextView second_store;

    @ViewInject(id = R.id.third_store)
    TextView third_store;

    @ViewInject(id = R.id.first_score)
    TextView first_score;

    @ViewInject(id = R.id.second_score)
    TextView second_score;

    @ViewInject(id = R.id.third_score)
    TextView third_score;

    @ViewInject(id = R.id.first_name)
    TextView first_name;

    @ViewInject(id = R.id.second_name)
    TextView second_name;

    @ViewInject(id = R.id.third_name)
    TextView third_name;

    /**
     * Backs both the adapter and the podium; setFirst, setSecond, setThird and onClick read
     * indexes 0 to 2 of it.
     */
    List<InfoExamRank> list = new ArrayList<InfoExamRank>();
    /**
     * Assigned from recyc_view.getAdapter() after setAdapter, so notifyDataSetChanged reaches
     * whatever adapter the view actually holds.
     */
    WrapAdapter adapter;
    String examId;
    /**
     * Reset to 1 by onRefresh and not incremented anywhere in this class.
     */
    int page = 1;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_exam_ranking);
    }

    @Override
    public void initView() {
        setTitle(R.string.ranking);
        examId = getIntent().getStringExtra("examId");
        recyc_view.setLayoutManager(new LinearLayoutManager(this));
        // This local shadows the adapter field, which is assigned from the view two lines below.
        AdapterExamRanking adapter = new AdapterExamRanking(ActivityExamRanking.this, list);
        recyc_view.setNestedScrollingEnabled(false);
        recyc_view.setAdapter(adapter);
        this.adapter = recyc_view.getAdapter();
        // Both stay hidden until onListBack receives ranks or a user entry.
        scroll.setVisibility(View.GONE);
        swip_refresh.setOnRefreshListener(this);
        bottom_rel.setVisibility(View.GONE);
        loading_views.load(false);
        onRefresh();
    }

    @Override
    public void onClick(View view) {
        // Each podium listener is attached only by setFirst, setSecond or setThird. A later
        // refresh may shorten the list while a listener stays attached, so the size is checked.
        if (view == first_head_icon && list.size() > 0) {
            TurnUtile.turnUserInfo(ActivityExamRanking.this, list.get(0).getSysUserId());
        } else if (view == second_head_icon && list.size() > 1) {
            TurnUtile.turnUserInfo(ActivityExamRanking.this, list.get(1).getSysUserId());
        } else if (view == third_head_icon && list.size() > 2) {
            TurnUtile.turnUserInfo(ActivityExamRanking.this, list.get(2).getSysUserId());
        }
    }

    /**
     * When isUpData is true the old rows are dropped before the new ones are appended; when false,
     * rows are appended. A null result only stops the refresh and loading indicators and keeps the
     * current data.
     */
    public void onListBack(Map<String, List<InfoExamRank>> result, boolean isUpData) {
        swip_refresh.setRefreshing(false);
        loading_views.stop();
        if (result == null) {
            return;
        }
        if (isUpData) {
            list.clear();

        }
        List<InfoExamRank> number = result.get("user");
        List<InfoExamRank> ranks = result.get("rank");
        if (number != null) {
            // Only the first user entry is used. A rank of 0 shows the R.string.no text, and any
            // other rank shows its number, so rank 5 shows "5".
            if (number.get(0) != null){
                bottom_rel.setVisibility(View.VISIBLE);
                InfoExamRank infoExamRank = number.get(0);
                if(infoExamRank.getRank() == 0){
                    rank_num.setText(getContent(R.string.no));
                }else{
                    rank_num.setText(String.valueOf(infoExamRank.getRank()));
                }
                username.setText(infoExamRank.getName());
                // Gender 1 gets the men icon; every other value gets the women icon.
                if (1 == infoExamRank.getGender()){
                    gender_icon.setBackgroundResource(R.drawable.men_icon);
                }else{
                    gender_icon.setBackgroundResource(R.drawable.women_icon);
                }
                // An empty score shows the R.string.no text instead of a number.
                if (UtileUse.notEmpty(infoExamRank.getScore())) {
                    exam_score.setText(String.valueOf(infoExamRank.getScore()));
                } else {
                    exam_score.setText(getContent(R.string.no));
                }
                exam_time.setText(UtileUse.formateDateString(infoExamRank.getsTimes()));
                ViewUtile.setHeadIcon(ActivityExamRanking.this, head_icon, infoExamRank.getHeadPic());
            }
        }
        // Called before list is extended and given only this page's ranks, together with the page
        // size of 10 and the loading and empty views.
        this.recyc_view.initRecyclerView(isUpData, ranks, 10, loading_views, no_content_view);
        if (ranks != null && ranks.size() > 0) {
            list.addAll(ranks);
            scroll.setVisibility(View.VISIBLE);
            // One rank fills only the first slot, two fill two, and three or more fill all three.
            // Slots not refilled keep whatever an earlier response put in them.
            if (list.size() == 1) {
                setFirst();
            } else if (list.size() == 2) {
                setFirst();
                setSecond();
            } else if (list.size() > 0) {
                setFirst();
                setSecond();
                setThird();
            }
        }
        adapter.notifyDataSetChanged();
    }


    @SuppressLint("SetTextI18n")
    public void setFirst() {
        InfoExamRank infoExamRank = list.get(0);
        ViewUtile.setHeadIcon(ActivityExamRanking.this, first_head_icon, infoExamRank.getHeadPic());
        first_name.setText(infoExamRank.getName());
        first_score.setText(UtileUse.formateGetMonth(infoExamRank.getsTimes()) + "/" + infoExamRank.getScore() + getContent(R.string.minute));
        first_store.setText(infoExamRank.getBelongOrgName());
        first_head_icon.setOnClickListener(this);
    }


    @SuppressLint("SetTextI18n")
    public void setSecond() {
        InfoExamRank infoExamRank = list.get(1);
        ViewUtile.setHeadIcon(ActivityExamRanking.this, second_head_icon, infoExamRank.getHeadPic());
        second_name.setText(infoExamRank.getName());
        second_score.setText(UtileUse.formateGetMonth(infoExamRank.getsTimes()) + "/" + infoExamRank.getScore() + getContent(R.string.minute));
        second_store.setText(infoExamRank.getBelongOrgName());
        second_head_icon.setOnClickListener(this);
    }


    @SuppressLint("SetTextI18n")
    public void setThird() {
        InfoExamRank infoExamRank = list.get(2);
        ViewUtile.setHeadIcon(ActivityExamRanking.this, third_head_icon, infoExamRank.getHeadPic());
        third_name.setText(infoExamRank.getName());
        third_score.setText(UtileUse.formateGetMonth(infoExamRank.getsTimes()) + "/" + infoExamRank.getScore() + getContent(R.string.minute));
        third_store.setText(infoExamRank.getBelongOrgName());
        third_head_icon.setOnClickListener(this);

    }


    @Override
    public void onRefresh() {
        page = 1;
        // Requests 10 rows of page 1 with true as the last argument. Runs for the first load from
        // initView and for every swipe-to-refresh.
        new TaskExamUserGetStatisticsOfRank(ActivityExamRanking.this, examId, page, 10, true).start();
    }
}
