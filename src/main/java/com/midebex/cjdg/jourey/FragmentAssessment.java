/*
 * Shows the assessment tab for one checkpoint: counts, scores and a list of past assessments, plus
 * a button that opens either the student evaluation screen or its result. The InfoLevel comes from
 * the host ActivityCheckpointDetails in initView, so initView must run before lazyLoad, onResume
 * or onRefresh use it. onInfoBack fills the summary and the list, and onCheckStudentBack sets up
 * the button. lazyLoad, onRefresh and onResume start TaskAssessInfoFind and TaskStudentAssessCheck
 * with this fragment. The static needRefresh flag lets other screens ask for a recheck on the next
 * resume.
 */
package com.midebex.cjdg.jourey;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoAssesslist;
import com.midebex.cjdg.info.InfoAssessment;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.MyNestedScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentAssessment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View
        .OnClickListener {

    /**
     * Being static, the flag is shared by every instance; it is cleared in initView and after each
     * recheck in onResume.
     */
    public static boolean needRefresh;
    @ViewInject(id = R.id.scroll)
    MyNestedScrollView scroll;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.course_img)
    ImageView course_img;
    @ViewInject(id = R.id.finish_count)
    TextView finish_count;
    @ViewInject(id = R.id.ass_score)
    TextView ass_score;
    @ViewInject(id = R.id.avg_score)
    TextView avg_score;
    @ViewInject(id = R.id.totle_score)
    TextView totle_score;
    @ViewInject(id = R.id.star_level_num)
    TextView star_level_num;

    @ViewInject(id = R.id.recycle_view)
    RecyclerView recycle_view;
    AdapterAssessment adapter;
    List<InfoAssesslist> list = new ArrayList<>();

    @ViewInject(id = R.id.score)
    TextView score;
    @ViewInject(click = "onClick", id = R.id.assess_bt)
    TextView assess_bt;
    InfoLevel infoLevel;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_assessment, null);
    }

    @Override
    protected void initView(View view) {

        needRefresh = false;

        swip_view.setOnRefreshListener(this);

        // The host must be an ActivityCheckpointDetails, or this cast throws.
        ActivityCheckpointDetails act = (ActivityCheckpointDetails) getActivity();
        infoLevel = act.infoLevel;

        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AdapterAssessment(getActivity(), list);
        adapter.setItemListener(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The row is read from the fragment's list, which onInfoBack refills; the total
                // score is sent as a string.
                InfoAssesslist infoAsslist = list.get(position);
                Intent intent = new Intent(getActivity(), ActivityEvaluationResult.class);
                intent.putExtra("InfoLevel", infoLevel);
                intent.putExtra("totle_score", "" + infoAsslist.getTotalScore());
                intent.putExtra("taskDetailId", infoAsslist.getTaskDetailId());
                intent.putExtra("checkpointName", infoAsslist.getAssessName());
                startActivity(intent);
            }
        });

        recycle_view.setAdapter(adapter);

        // The list sits inside the scroll view, so nested scrolling and focus are turned off to
        // leave scrolling to the outer view.
        recycle_view.setNestedScrollingEnabled(false);
        recycle_view.setFocusable(false);
        // Content stays hidden behind the loading view until onInfoBack gets a result.
        scroll.setVisibility(View.GONE);
        super.loading_views.load(false);
    }

    @Override
    protected void lazyLoad() {

        if (isPrepared && isVisible) {
            // Loads only when the tab is prepared, visible and the list is still empty. After a
            // result with rows, returning to the tab does not reload, while an empty result
            // reloads on each visit.
            if (list.size() <= 0 && hasComplete) {
                new TaskStudentAssessCheck(this, infoLevel.getCheckpointId(),UserManager.getUser().getSysUserId()).start();
                new TaskAssessInfoFind(this, infoLevel.getPathId(), infoLevel.getCheckpointId()).start();
            }
        }
    }

    public void onInfoBack(InfoAssessment result) {

        // Uses the image stored under the assessImg key of the level's image map and skips loading
        // when it is empty.
        String img = infoLevel.getImg_map().get("assessImg");
        if (UtileUse.notEmpty(img)) {
            BitmapManager.loadPic(getActivity(), FileManager.getPublicURL(img, FileManager.Type.img_w1280), course_img);
        }
        // The loading view and the refresh spinner stop whether or not a result came.
        loading_views.stop();
        swip_view.setRefreshing(false);
        if (result != null) {
            scroll.setVisibility(View.VISIBLE);
            no_content_view.setVisibility(View.GONE);
            finish_count.setText(getContent(R.string.already_available) + result.getAssessTotal() + getContent(R
                    .string.count_through_assessment));
            ass_score.setText("" + result.getAssessCount());
            avg_score.setText("" + result.getAvgscore());
            totle_score.setText("" + result.getTotalscore());
            star_level_num.setText("" + result.getCredit());
            // The list is cleared first so a refresh replaces the rows; a null or empty assess
            // list leaves it empty.
            list.clear();
            if (result.getAssesslist() != null && result.getAssesslist().size() > 0) {
                list.addAll(result.getAssesslist());
            }
            adapter.notifyDataSetChanged();
        } else {
            // A null result hides the content and shows the no-content view.
            scroll.setVisibility(View.GONE);
            no_content_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the student check is rerun here; the summary and list stay as they are.
        if (needRefresh) {
            needRefresh = false;
            new TaskStudentAssessCheck(this, infoLevel.getCheckpointId(),UserManager.getUser().getSysUserId()).start();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads both the summary and the student check.
        new TaskAssessInfoFind(this, infoLevel.getPathId(), infoLevel.getCheckpointId()).start();
        new TaskStudentAssessCheck(this, infoLevel.getCheckpointId(),UserManager.getUser().getSysUserId()).start();
    }

    public void onClick(View v) {
        if (v == assess_bt) {
            // hasCheckTeacher starts as true, so until onCheckStudentBack reports otherwise a tap
            // opens the result screen.
            if(!hasCheckTeacher){
                Intent intent = new Intent(getActivity(), ActivityEvaluationStudent.class);
                intent.putExtra("InfoLevel", infoLevel);
                startActivity(intent);
            }else{
                Intent intent = new Intent(getActivity(), ActivityEvaluationResultStudent.class);
                intent.putExtra("InfoLevel", infoLevel);
                startActivity(intent);
            }
        }
    }

    boolean hasComplete = true;
    /**
     * Mirrors isAssess from the last check: false makes the button open ActivityEvaluationStudent,
     * true the result screen.
     */
    boolean hasCheckTeacher = true;
    public void onCheckStudentBack(Map<String, Boolean> isAssess) {
        // Both keys must be present because their Boolean values are unboxed below; a null map or
        // a missing key hides the button. Example: showButton true with isAssess false shows the
        // button labelled tv_text_eva_teacher, and a tap then opens ActivityEvaluationStudent.
        if (isAssess != null && isAssess.get("showButton") != null && isAssess.get("isAssess") != null) {
            if (isAssess.get("showButton")) {
                assess_bt.setVisibility(View.VISIBLE);
                if (isAssess.get("isAssess")) {
                    assess_bt.setText(TextUtil.getGlobalText(R.string.tv_eva_detail));
                } else {
                    assess_bt.setText(TextUtil.getGlobalText(R.string.tv_text_eva_teacher));
                }
                hasCheckTeacher = isAssess.get("isAssess");
            } else {
                assess_bt.setVisibility(View.GONE);
            }
        } else {
            assess_bt.setVisibility(View.GONE);
        }
    }

}
