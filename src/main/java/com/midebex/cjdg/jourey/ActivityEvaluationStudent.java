/*
 * Lets a student rate a training checkpoint. It loads the checkpoint's evaluation items and shows
 * them through AdapterEvaluation, then takes a star mark and a satisfied or not-satisfied choice,
 * and submits everything together. initView starts the item load, and onListBack stores the
 * returned EvaluationInfo in evaluation and reveals the form. onClick validates and sends it,
 * while flag holds the satisfaction choice between clicks. onSubmitBack closes the screen only
 * after a successful save.
 */
package com.midebex.cjdg.jourey;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.EvaluationInfo;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.FullyLinearLayoutManager;
import com.midebex.cjdg.view.MyNestedScrollView;
import com.midebex.cjdg.view.StarBar;
import com.google.gson.Gson;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityEvaluationStudent extends BaseActivity {

    @ViewInject(id = R.id.recycle_view)
    RecyclerView recycle_view;

    @ViewInject(id = R.id.linear1)
    LinearLayout linear1;

    @ViewInject(id = R.id.star_score)
    StarBar star_score;

    @ViewInject(click = "onClick", id = R.id.unpass_bg)
    TextView unpass_bg;

    @ViewInject(click = "onClick", id = R.id.pass_bg)
    TextView pass_bg;

    @ViewInject(id = R.id.score_tv)
    TextView score_tv;

    @ViewInject(click = "onClick", id = R.id.unpass_score)
    TextView unpass_score;

    @ViewInject(click = "onClick", id = R.id.pass_score)
    TextView pass_score;

    @ViewInject(id = R.id.nestScrollview)
    MyNestedScrollView nestScrollview;

    @ViewInject(click = "onClick", id = R.id.submit)
    TextView submit;

    AdapterEvaluation adapter;
    InfoLevel infoLevel;
    /**
     * Set by onListBack; canSubmit, setScore and the submit branch all read it, so they assume the
     * list has already loaded.
     */
    EvaluationInfo evaluation;
    /**
     * Satisfaction choice sent with the submission: 1 after a click on a satisfied view, 2 after a
     * not-satisfied view, and 0 if neither was clicked.
     */
    int flag;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_evaluation);
    }

    @Override
    public void initView() {

        infoLevel = (InfoLevel) getIntent().getSerializableExtra("InfoLevel");
        // Without the InfoLevel extra there is no checkpoint to load. finish() only schedules
        // closing, so the toast still shows, and return skips the rest of the setup.
        if( infoLevel == null ){
            finish();
            ToastUtil.toast(mcontext, getContent(R.string.no_get_about_data));
            return;
        }

        setTitle(getContent(R.string.training_evaluation));

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this, FullyLinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recycle_view.setLayoutManager(layoutManager);
        recycle_view.setNestedScrollingEnabled(false);

        // The form stays hidden until onListBack has items to show.
        nestScrollview.setVisibility(View.GONE);

        star_score.setCanChangeMark(true);
        // Only whole-star marks are allowed, so the submitted mark is a whole number such as 4.0.
        star_score.setIntegerMark(true);

        pass_score.setText(getContent(R.string.satisfaction));
        unpass_score.setText(getContent(R.string.not_satisfied));
        star_score.setOnStarChangeListener(new StarBar.OnStarChangeListener() {

            @Override
            public void onStarChange(float mark) {

            }
        });

        // The loading view shown here is stopped in onListBack; the item request runs on the
        // thread pool.
        loading_views.load(true);
        new TaskStudentAssessItemList(this, infoLevel.getCheckpointId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onClick(View view) {
        if (view == submit) {
            // Items are checked before the star mark, so an incomplete form reports that first
            // even when no star is set.
            if (canSubmit() == false) {
                ToastUtil.toast(mcontext, getContent(R.string.have_content_no_complete));
                return;
            }

            // A mark of 0 means no star was chosen.
            if (star_score.getStarMark() == 0) {
                ToastUtil.toast(this, getContent(R.string.please_rate));
                return;
            }

            Gson gson = new Gson();
            loading_views.load(true);
            // The mark goes as text, e.g. a mark of 4 becomes "4.0". The items go as one JSON
            // array string built by Gson, and the current flag is passed as it stands.
            new TaskstudentAssessResultSave(this, infoLevel.getPathId(), infoLevel.getGrowupLevelId(), infoLevel.getCheckpointId(), "", star_score.getStarMark() + "", evaluation.getAssessId(), gson.toJson(evaluation.getList()).toString(),
                    flag).execute();
        } else if (view == unpass_score || view == unpass_bg) {
            flag = 2;
            pass_bg.setBackgroundResource(R.drawable.evaluation_pass_unselect);
            unpass_bg.setBackgroundResource(R.drawable.evaluation_pass_select);
        } else if (view == pass_score || view == pass_bg) {
            flag = 1;
            pass_bg.setBackgroundResource(R.drawable.evaluation_pass_select);
            unpass_bg.setBackgroundResource(R.drawable.evaluation_pass_unselect);
        }

    }

    /**
     * Returns false at the first item that is null, is type "0" with an empty comment, or is type
     * "2" with a negative checkPos. Other types are not checked, and an empty list passes.
     */
    public boolean canSubmit() {

        for (int i = 0; i < evaluation.getList().size(); i++) {
            EvaluationInfo.EvaluationInfoItem item = evaluation.getList().get(i);
            if (item == null) {
                return false;
            }
            if ("0".equals(item.getType())) {
                if (!UtileUse.notEmpty(item.getComment())) {
                    return false;
                }
            } else if ("2".equals(item.getType())) {
                if (item.getCheckPos() < 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public void onListBack(EvaluationInfo info) {
        loading_views.stop();
        // A null list is treated like no data: evaluation stays unset and the empty view shows.
        if (info != null && info.getList() != null) {
            evaluation = info;
            no_content_view.setVisibility(View.GONE);
            nestScrollview.setVisibility(View.VISIBLE);
            adapter = new AdapterEvaluation(this, info.getList(), 0);
            recycle_view.setAdapter(adapter);
            // The running score starts at 0, e.g. "0" plus the minute unit, then " / 20" plus the
            // unit for a total of 20; setScore rewrites it in the same shape.
            score_tv.setText("0" + getContent(R.string.minute) + " / " + evaluation.getTotleScore() + getContent(R.string.minute));
        } else {
            no_content_view.setVisibility(View.VISIBLE);
        }

    }

    public void onSubmitBack(Boolean bSucc) {
        loading_views.stop();
        // On failure the screen stays open so the user can submit again. On success it raises
        // FragmentAssessment's static needRefresh flag before closing.
        if (bSucc) {
            FragmentAssessment.needRefresh = true;
            finish();
        }
    }

    /**
     * Sums assessScore over all items, e.g. items scored 2.5 and 3 give 5.5, formatted by
     * UtileUse.formatFloat and shown against the total.
     */
    public void setScore() {
        float score = 0;
        for (int i = 0; i < evaluation.getList().size(); i++) {
            EvaluationInfo.EvaluationInfoItem item = evaluation.getList().get(i);
            score += item.getAssessScore();
        }
        score_tv.setText(UtileUse.formatFloat(score) + getContent(R.string.minute) + " / " + evaluation.getTotleScore() + getContent(R.string.minute));
    }
}
