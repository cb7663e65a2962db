/*
 * Shows the signed-in user's result for one checkpoint together with a paged score ranking.
 * initView reads the InfoLevel extra, fills the header from UserManager, then starts two tasks.
 * One fetches the result details, shown by onInfoBack, and the other fetches the first ranking
 * page of 10, merged by onListBack1. Later pages come from the scroll view's load-more listener,
 * and pull-to-refresh reloads from page 1; both go through loadData, with page1 holding the last
 * page requested. The static needRefresh flag lets another screen ask for a ranking reload the
 * next time this one resumes.
 */
package com.midebex.cjdg.jourey;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoJouneyRanks;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.info.InfoRanks;
import com.midebex.cjdg.info.TeachingResulteInfo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.MyNestedScrollView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityExamResult extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Checked and cleared in onResume. initView also clears it, so a value set before this screen
     * opens is dropped.
     */
    public static boolean needRefresh = false;
    @ViewInject(click = "onClick", id = R.id.head_icon)
    CircleImageView head_icon;

    @ViewInject(id = R.id.rank_num)
    TextView rank_num;

    @ViewInject(id = R.id.user_name)
    TextView user_name;

    @ViewInject(id = R.id.shop_name)
    TextView shop_name;

    @ViewInject(id = R.id.score)
    TextView score;

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    @ViewInject(id = R.id.recycle_view1)
    WrapRecyclerView recycle_view1;

    @ViewInject(id = R.id.tab_rank)
    TextView tab_rank;

    @ViewInject(click = "onClick", id = R.id.rank_rel)
    RelativeLayout rank_rel;

    @ViewInject(id = R.id.rank_tv)
    TextView rank_tv;

    @ViewInject(id = R.id.exam_score)
    TextView exam_score;

    @ViewInject(id = R.id.exam_totle)
    TextView exam_totle;

    @ViewInject(id = R.id.assess_score)
    TextView assess_score;

    @ViewInject(id = R.id.assess_totle)
    TextView assess_totle;

    @ViewInject(id = R.id.scroll)
    MyNestedScrollView scroll;

    @ViewInject(id = R.id.change_num)
    TextView change_num;

    @ViewInject(id = R.id.totle)
    TextView totle;

    @ViewInject(id = R.id.start_time)
    TextView start_time;

    @ViewInject(click = "onClick", id = R.id.teacher_list)
    LinearLayout teacher_list;

    @ViewInject(click = "onClick", id = R.id.teacher_name)
    TextView teacher_name;

    @ViewInject(click = "onClick", id = R.id.teacher_contect)
    TextView teacher_contect;

    @ViewInject(click = "onClick", id = R.id.train_teacher_name)
    TextView train_teacher_name;

    @ViewInject(click = "onClick", id = R.id.train_teacher_contect)
    TextView train_teacher_contect;

    @ViewInject(click = "onClick", id = R.id.train_ass_name)
    TextView train_ass_name;

    @ViewInject(click = "onClick", id = R.id.train_ass_contect)
    TextView train_ass_contect;

    @ViewInject(id = R.id.teacher_tv)
    TextView teacher_tv;

    @ViewInject(id = R.id.train_teacher_tv)
    TextView train_teacher_tv;

    @ViewInject(id = R.id.train_ass_tv)
    TextView train_ass_tv;

    @ViewInject(id = R.id.assessment_tv)
    TextView assessment_tv;

    WrapAdapter adapter1;
    InfoLevel infoLevel;
    /**
     * The current user's own rank entry from the latest ranking page; onClick reapplies it to the
     * header.
     */
    InfoRanks infoRanks1;

    TeachingResulteInfo teachingResulteinfo;

    /**
     * The list handed to AdapterRanks; onListBack1 clears or extends it in place and then notifies
     * adapter1.
     */
    List<InfoRanks> list1 = new ArrayList<InfoRanks>();
    /**
     * Last ranking page requested, starting at 1.
     */
    int page1 = 1;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_jourey_result);
    }

    @Override
    public void initView() {

        setTitle(R.string.result_details);
        needRefresh = false;

        infoLevel = (InfoLevel) getIntent().getSerializableExtra("InfoLevel");
        if( infoLevel == null ){
            finish();
            ToastUtil.toast(this, R.string.get_data_failed);
            return;
        }

        swip_view.setOnRefreshListener(this);
        recycle_view1.setLayoutManager(new LinearLayoutManager(this));
        recycle_view1.setAdapter(new AdapterRanks(this, list1, infoLevel.getPathId()));
        // Kept as the adapter the WrapRecyclerView reports, which is the one onClick and
        // onListBack1 notify.
        adapter1 = recycle_view1.getAdapter();
        recycle_view1.setFocusable(false);
        // Nested scrolling is off so the list scrolls with the outer MyNestedScrollView.
        recycle_view1.setNestedScrollingEnabled(false);

        // The result and rank sections stay hidden until onInfoBack has data.
        scroll.setVisibility(View.GONE);
        rank_rel.setVisibility(View.GONE);

        // The header starts with the user's own profile; onListBack1 replaces it with rank data
        // when page 1 arrives.
        ViewUtile.setHeadIcon(this, head_icon, UserManager.getUser().getHeadPic());
        user_name.setText(UserManager.getUser().getName());
        shop_name.setText(UserManager.getUser().getStoreName());

        scroll.setLoadMoreListener(recycle_view1, () -> loadData(false));
        loading_views.load(false);
        // Both requests start at once. The ranking request is page 1 with 10 entries and true to
        // replace the list, matching what loadData(true) sends.
        new TaskCheckpontUserResult(this, UserManager.getUser().getSysUserId(), infoLevel.getPathId(), infoLevel.getCheckpointId(), infoLevel.getGrowupLevelId()).start();
        new TaskCheckpontScoreRanks(this, infoLevel.getCheckpointId(), 1, 10, true).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the reload so that one request triggers only one refresh.
        if (needRefresh) {
            needRefresh = false;
            onRefresh();
        }
    }

    @Override
    public void onClick(View view) {
        // Restores the header from the cached rank entry, if a ranking page has supplied one.
        if (view == tab_rank) {
            tab_rank.setBackgroundResource(R.drawable.score_tab_bg);
            recycle_view1.setVisibility(View.VISIBLE);
            adapter1.notifyDataSetChanged();
            if (infoRanks1 != null) {
                rank_num.setText(infoRanks1.getOrder());
                ViewUtile.setHeadIcon(this, head_icon, infoRanks1.getIcon());
                user_name.setText(infoRanks1.getName());
                shop_name.setText(infoRanks1.getShop());
                score.setText(String.valueOf(infoRanks1.getScore()));
                rank_tv.setText(infoRanks1.getOrder());
            }

        } else if (view == head_icon || view == rank_rel) {
            TurnUtile.turnJouneyUserInfo(this, UserManager.getUser().getSysUserId(), infoLevel.getPathId());
        } else if (view == teacher_name || view == teacher_list || view == train_teacher_name || view == train_ass_name) {
            // The current user is written into the shared infoLevel as the student before it is
            // passed on, so ActivityConfirmTeacher receives it with type 1.
            Intent intent = new Intent(this, ActivityConfirmTeacher.class);
            infoLevel.setStudentId(UserManager.getUser().getSysUserId());
            intent.putExtra("type", 1);
            intent.putExtra("InfoLevel", infoLevel);
            intent.putExtra("title", getContent(R.string.tv_text_Adjustment_teacher));
            startActivity(intent);
        } else if (view == teacher_contect) {
            // Each contact view opens the profile of the matching person from teachingResulteinfo,
            // which onInfoBack sets.
            TurnUtile.turnUserInfo(mcontext, teachingResulteinfo.getTeachId());
        } else if (view == train_teacher_contect) {
            TurnUtile.turnUserInfo(mcontext, teachingResulteinfo.getExerciseUser1Id());
        } else if (view == train_ass_contect) {
            TurnUtile.turnUserInfo(mcontext, teachingResulteinfo.getExerciseUser2Id());

        }

    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    /**
     * A refresh restarts at page 1 and a load-more asks for the next page, e.g. after a refresh
     * two load-mores request pages 2 and 3. isClearOld is passed through so onListBack1 knows
     * whether to replace or append.
     */
    void loadData(boolean isClearOld) {
        if (isClearOld) {
            page1 = 1;
        } else {
            page1 += 1;
        }

        new TaskCheckpontScoreRanks(this, infoLevel.getCheckpointId(), page1, 10, isClearOld).start();
    }

    @SuppressLint("SetTextI18n")
    public void onInfoBack(TeachingResulteInfo info) {
        loading_views.stop();
        // A null result leaves the result sections hidden and shows the empty view.
        if (info != null) {
            teachingResulteinfo = info;
            recycle_view1.setVisibility(View.VISIBLE);
            scroll.setVisibility(View.VISIBLE);
            rank_rel.setVisibility(View.VISIBLE);
            no_content_view.setVisibility(View.GONE);
            start_time.setText(UtileUse.toDateString(info.getStartTime()));
            // Each teacher role shows its label, name and contact views only when a name is
            // present; otherwise all three are hidden.
            if (UtileUse.notEmpty(info.getTeachName())) {
                teacher_name.setText(info.getTeachName());
            } else {
                teacher_tv.setVisibility(View.GONE);
                teacher_name.setVisibility(View.GONE);
                teacher_contect.setVisibility(View.GONE);
            }
            if (UtileUse.notEmpty(info.getExerciseUser1Name())) {
                train_teacher_name.setText(info.getExerciseUser1Name());
            } else {
                train_teacher_tv.setVisibility(View.GONE);
                train_teacher_name.setVisibility(View.GONE);
                train_teacher_contect.setVisibility(View.GONE);
            }
            if (UtileUse.notEmpty(info.getExerciseUser2Name())) {
                train_ass_name.setText(info.getExerciseUser2Name());
            } else {
                train_ass_tv.setVisibility(View.GONE);
                train_ass_name.setVisibility(View.GONE);
                train_ass_contect.setVisibility(View.GONE);
            }
            // One inflated row per assessing teacher is appended to teacher_list. With none, the
            // list and its label are hidden.
            if (info.getAssessTeachers() != null && info.getAssessTeachers().length > 0) {

                for (int i = 0; i < info.getAssessTeachers().length; i++) {
                    RelativeLayout rel = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.teacher_name_tv, null);
                    // This local teacher_name shadows the field and refers to the row's own name
                    // view.
                    TextView teacher_name = (TextView) rel.findViewById(R.id.teacher_name);
                    TextView contect = (TextView) rel.findViewById(R.id.contect);
                    // The index is copied to a final local so each row's handler opens its own
                    // teacher's profile. A null entry leaves the name blank and its click does
                    // nothing.
                    final int ni = i;
                    contect.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (info.getAssessTeachers()[ni] != null) {
                                TurnUtile.turnUserInfo(mcontext, info.getAssessTeachers()[ni].getUserId());
                            }
                        }
                    });
                    teacher_list.addView(rel);
                    if (info.getAssessTeachers()[i] != null) {
                        teacher_name.setText(info.getAssessTeachers()[i].getUserName());
                    }
                }
            } else {
                teacher_list.setVisibility(View.GONE);
                assessment_tv.setVisibility(View.GONE);
            }
            // Each score is shown as a pair of texts, e.g. "85 /" followed by "  100".
            change_num.setText(info.getScore() + " /");
            totle.setText("  " + info.getTotal());
            exam_score.setText(info.getExamScore() + " /");
            exam_totle.setText("  " + info.getExamTotal());
            assess_score.setText(info.getAssessScore() + " /");
            assess_totle.setText("  " + info.getAssessTotal());
        } else {
            scroll.setVisibility(View.GONE);
            rank_rel.setVisibility(View.GONE);
            no_content_view.setVisibility(View.VISIBLE);
        }
    }

    public void onListBack1(InfoJouneyRanks info, boolean isClearOld) {
        // Ends the pull-to-refresh spinner whatever the result; a null info changes nothing else.
        swip_view.setRefreshing(false);
        if (info != null) {
            // The scroll view gets the new page along with the page size of 10 used by every
            // ranking request.
            scroll.initRecyclerView(isClearOld, info.getRankDetails(), 10);
            if (info.getRankDetails() != null) {
                // Replacing happens only for page 1 requests; later pages are appended.
                if (isClearOld) {
                    list1.clear();

                }
                list1.addAll(info.getRankDetails());
                adapter1.notifyDataSetChanged();
            }
            if (info.getCurrUserRankInfo() != null) {
                // The cached entry is updated on every page, but the header is rewritten only on
                // page 1 loads.
                infoRanks1 = info.getCurrUserRankInfo();
                if (isClearOld) {
                    rank_num.setText(info.getCurrUserRankInfo().getOrder());
                    ViewUtile.setHeadIcon(this, head_icon, info.getCurrUserRankInfo().getIcon());
                    user_name.setText(info.getCurrUserRankInfo().getName());
                    shop_name.setText(info.getCurrUserRankInfo().getShop());
                    score.setText(String.valueOf(info.getCurrUserRankInfo().getScore()));
                    rank_tv.setText(info.getCurrUserRankInfo().getOrder());
                }
            }
        }

    }

    /** Credit ranks (TaskCheckpontCreditranks) show in the same rank list as the score ranks. */
    public void onListBack2(InfoJouneyRanks info, boolean isClearOld) {
        onListBack1(info, isClearOld);
    }
}
