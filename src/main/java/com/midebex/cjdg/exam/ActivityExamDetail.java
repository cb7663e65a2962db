/*
 * Shows one exam's details and is the entry point to taking it, reviewing it or viewing its
 * ranking. initView reads examId and type from the intent, hides the content behind a loading
 * state and starts a task that fetches the exam's question info. onInfoBack either fills the
 * screen from that info or disables the start button and shows the empty view, then rebuilds the
 * options menu. The ranking menu item and startExam both read the stored infoExamModle.
 */
package com.midebex.cjdg.exam;

import android.content.Intent;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.exam.task.TaskExamGetExamQuestionInfoByExamId;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 考试详情
 */
public class ActivityExamDetail extends BaseActivity {

    /**
     * Null until onInfoBack receives non-null info; onCreateOptionsMenu checks it before adding
     * the ranking item.
     */
    InfoExamModle infoExamModle;//考试信息

    @ViewInject(id = R.id.exam_info)
    TextView exam_info;

    @ViewInject(id = R.id.exam_time)
    TextView exam_time;

    @ViewInject(id = R.id.exam_result)
    TextView exam_result;

    @ViewInject(id = R.id.main_content)
    LinearLayout main_content;

    @ViewInject(id = R.id.result_linear)
    LinearLayout result_linear;


    @ViewInject(id = R.id.exam_head_img)
    ImageView exam_head_img;

    @ViewInject(click = "onClick", id = R.id.start_exam)
    TextView start_exam;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_exam_detail);
    }


    String examId;
    /**
     * Type 1 relabels the button and makes startExam open result screens; any other value,
     * including the default 0 when the extra is absent, opens an exam screen.
     */
    int type;

    @Override
    public void initView() {
        setTitle("考试详情");
        main_content.setVisibility(View.GONE);

        examId = getIntent().getStringExtra("examId");
        type = getIntent().getIntExtra("type",0);
        if (type == 1){
            start_exam.setText("查看详情");
        }
        loading_views.load(true);
        new TaskExamGetExamQuestionInfoByExamId(ActivityExamDetail.this,examId).start();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added only once info with a non-empty exam id has arrived;
        // invalidateOptionsMenu in onInfoBack makes this run again at that point.
        if (infoExamModle != null && UtileUse.notEmpty(infoExamModle.getExamId())) {
            menu.add(0, 1, 1, "排行榜").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        if (1 == item.getItemId()) {
            // Species 2 opens the simulation ranking, and any other value opens the regular one.
            // Both read the exam id from the loaded info, not from the intent.
            if (2==infoExamModle.getExamSpecies()){
                i = new Intent(mcontext, ActivityExamRankingSimulation.class);
                i.putExtra("examId", infoExamModle.getExamId());
                startActivity(i);
            }else{
                i = new Intent(mcontext, ActivityExamRanking.class);
                i.putExtra("examId", infoExamModle.getExamId());
                startActivity(i);
            }

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.start_exam) {
            startExam();
        }
    }

    public void startExam() {
          Intent i  ;
        if (type == 1){
            // The literal comes first, so a null showtype picks the multi-question screen. For
            // example, type 1 with showtype "1" opens ActivityExaminationSingleResult, and type 0
            // with showtype null opens ActivityExamination.
            if ("1".equals(infoExamModle.getShowtype())){
                i  = new Intent(mcontext, ActivityExaminationSingleResult.class);
            }else {
                i  = new Intent(mcontext, ActivityExaminationResult.class);
            }
        }else{
            if ("1".equals(infoExamModle.getShowtype())){
                i  = new Intent(mcontext, ActivityExaminationSingle.class);
            }else {
                i  = new Intent(mcontext, ActivityExamination.class);
            }
        }


        i.putExtra("examId", examId);
        // The info object travels through the BigDataTranslatonTools singleton under this key, not
        // as an intent extra.
        BigDataTranslatonTools.getInstance().setData("InfoExamModle", infoExamModle);
        startActivity(i);
        // Finishing here means going back from the opened screen skips this one.
        finish();
    }

    public void onInfoBack(InfoExamModle info) {
        loading_views.stop();
        if (info != null) {
            infoExamModle = info;
            main_content.setVisibility(View.VISIBLE);
            no_content_view.setVisibility(View.GONE);
            exam_time.setText(info.getExamTime() + "分钟");
            exam_info.setText(info.getDescription());
            // The labels are grey and the two numbers red; a total of 100 and a pass score of 60
            // render as 满分100/合格分60.
            String content = "<font color=\"#808080\">满分</font><font color=\"#ff5651\">" + info.getTotalScore() + "</font><font color=\"#808080\">/合格分</font><font color=\"#ff5651\">" + info.getExamPassScore() + "</font>";
            exam_result.setText(Html.fromHtml(content));
            setTitle(info.getExamTitle());
            if (UtileUse.notEmpty(info.getHeaderLogo())) {
                BitmapManager.loadPic(mcontext, infoExamModle.getHeaderLogo(), exam_head_img);
            }

        } else {
            // Without info there is nothing to start, so the button is made unclickable and
            // restyled.
            start_exam.setClickable(false);
            start_exam.setBackgroundResource(R.drawable.shap_exam_unclick);
            main_content.setVisibility(View.GONE);
            no_content_view.setVisibility(View.VISIBLE);
        }
        invalidateOptionsMenu();
    }

}
