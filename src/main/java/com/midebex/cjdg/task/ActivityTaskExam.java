/*
 * Runs an exam over ExamInfo questions: answering, an optional countdown, submission, and a result
 * dialog. submitType 1 or 4 allows answering, and 1 also starts a one-second Timer that ticks
 * through myHandler; any other value opens the paper read-only with the all/unanswered tabs shown.
 * Submitting serialises answers with getJson, runs a save task chosen by submitType, and handles
 * the outcome in onExamBack or onExamBack1, which open showDialog. hasSubmit gates tapping
 * answers, the submit menu item and back-press confirmation, and is reset to false when a submit
 * fails.
 */
package com.midebex.cjdg.task;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.Answerids;
import com.midebex.cjdg.info.ExamInfo;
import com.midebex.cjdg.info.InfoExamResult;
import com.midebex.cjdg.info.Questionids;
import com.midebex.cjdg.info.Selected;
import com.midebex.cjdg.info.Selects;
import com.midebex.cjdg.info.UpdataInfo;
import com.midebex.cjdg.jourey.FragmentJouneyExam;
import com.midebex.cjdg.util.AnimationUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.annotation.view.ViewInject;

import org.jetbrains.annotations.NotNull;

public class ActivityTaskExam extends BaseActivity {

    @ViewInject(id = R.id.kaoshi_listview)
    ExpandableListView kaoshi_listview;
    @ViewInject(click = "onClick", id = R.id.all_rel)
    RelativeLayout all_rel;
    @ViewInject(click = "onClick", id = R.id.error_rel)
    RelativeLayout error_rel;
    @ViewInject(id = R.id.tab_line_all)
    View tab_line_all;
    @ViewInject(id = R.id.tab_line_error)
    View tab_line_error;
    @ViewInject(id = R.id.tabs_title)
    LinearLayout tabs_title;
    @ViewInject(id = R.id.tv_all)
    TextView tv_all;
    @ViewInject(id = R.id.tv_error)
    TextView tv_error;

    /**
     * Rebuilt whenever the tab changes, so the list always shows a fresh adapter over list_show.
     */
    Exam_adapter adapter;

    ExamInfo examinfo; // 考试信息
    /**
     * True once answering is closed; onCreateOptionsMenu and the child-click listener both read
     * it.
     */
    boolean hasSubmit = false;
    /**
     * 1 and 4 are the answerable modes; 1 adds the countdown, and 4 submits through
     * TaskBmsExamResultSave instead of TaskAddGameTaskStatistics.
     */
    int submitType = 0;

    /**
     * list_all holds the full question set and list_show holds what the adapter displays; the tabs
     * copy between them.
     */
    List<Selects> list_all = new ArrayList<Selects>();
    List<Selects> list_show = new ArrayList<Selects>();

    String taskId, examId, pathId, levelId, checkpointId;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_task_exam);
    }

    @Override
    public void initView() {
        setTitle(R.string.examination);
        examinfo = (ExamInfo) getIntent().getSerializableExtra("examInfo");
        taskId = getIntent().getStringExtra("taskId");
        examId = getIntent().getStringExtra("examId");
        pathId = getIntent().getStringExtra("pathId");
        levelId = getIntent().getStringExtra("levelId");
        checkpointId = getIntent().getStringExtra("checkpointId");
        submitType = getIntent().getIntExtra("submitType", 0);
        // Any mode other than 1 or 4 starts as already submitted, so answers are locked and the
        // review tabs are visible from the start.
        if (submitType != 1 && submitType != 4) {
            hasSubmit = true;
            tabs_title.setVisibility(View.VISIBLE);
        }
        if (examinfo != null) {

            if (examinfo.getQuestions() != null) {
                list_all.addAll(examinfo.getQuestions());
                list_show.addAll(examinfo.getQuestions());
            } else {
                ToastUtil.toast(this, getContent(R.string.no_exam_question));
            }
            adapter = new Exam_adapter(list_show, this, examinfo.getShowAnswer());
            kaoshi_listview.setAdapter(adapter);
            // In read-only modes the adapter is put into its correct-answer display at once.
            if (hasSubmit)
                adapter.isCorrect();
            // Consuming group clicks keeps every question expanded.
            kaoshi_listview.setOnGroupClickListener((parent, v, groupPosition, id) -> true);

            for (int i = 0; i < list_show.size(); i++)
                kaoshi_listview.expandGroup(i);

            kaoshi_listview.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
                // The second condition repeats the mode check, so read-only modes ignore taps even
                // if hasSubmit were reset.
                if (hasSubmit || (submitType != 1 && submitType != 4)) {
                    return true;
                }
                Selects selects = examinfo.getQuestions().get(groupPosition);
                Selected selected = selects.getSeects().get(childPosition);
                // Types "0" and "2" keep a single choice through check_pos: with check_pos 2,
                // tapping option 1 checks 1, unchecks 2 and sets check_pos to 1, while tapping 1
                // again just toggles it off and leaves check_pos at 1.
                if ("0".equals(selects.getType()) || "2".equals(selects.getType())) {
                    if (selects.getCheck_pos() != childPosition) {
                        selected.setCheck(!selected.isCheck());
                        selects.getSeects().get(selects.getCheck_pos()).setCheck(false);
                        selects.setCheck_pos(childPosition);
                    } else {
                        selected.setCheck(!selected.isCheck());
                    }
                } else if ("1".equals(selects.getType())) {
                    selected.setCheck(!selected.isCheck());
                }

                adapter.notifyDataSetChanged();
                return false;
            });
            // The handler keeps only a weak reference, so pending ticks do not hold the activity
            // in memory.
            handler = new myHandler(this);
            // Timer(true) runs on a daemon thread; each tick only posts message 1, and the
            // countdown itself runs in handleMessage.
            if (submitType == 1) {
                timer = new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(1);
                    }
                };
                jishi = new Timer(true);
                jishi.schedule(timer, 0, 1000);
            }
            // Minutes are converted to seconds for the countdown, so an ExamTime of 30 gives 1800.
            rest_time = examinfo.getExamTime() * 60;

        } else {
            ToastUtil.toast(mcontext, getContent(R.string.get_exam_infomation_failed));
            finish();
        }
    }

    /**
     * On success the static refresh flag on FragmentJouneyExam is raised so that screen reloads.
     */
    public void onSubmitBack(Boolean b) {
        loading_views.stop();
        if (b) {
            FragmentJouneyExam.needRefesh = true;
            ToastUtil.toast(mcontext, getContent(R.string.submit_success));
        }
    }

    Timer jishi;
    TimerTask timer;
    Handler handler;
    int rest_time = 0;

    /**
     * Cancelling the timer stops further tick messages once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (jishi != null)
            jishi.cancel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The submit item (id 1, matched in onOptionsItemSelected) appears only while answers can
        // still be changed; invalidateOptionsMenu rebuilds this after each result.
        if (!hasSubmit && (submitType == 1 || submitType == 4)) {
            MenuItem item1 = menu.add(Menu.NONE, 1, 1, getContent(R.string.submit));
            item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return true;
    }

    static class myHandler extends Handler {
        WeakReference<ActivityTaskExam> weakAct;

        myHandler(ActivityTaskExam activityTaskExam) {
            weakAct = new WeakReference<>(activityTaskExam);
        }

        @Override
        public void handleMessage(@NotNull Message msg) {
            // Returns early once the activity has been garbage-collected.
            if (weakAct.get() == null)
                return;
            if (msg.what == 1) {
                // Each tick removes one second and writes the time into the title through
                // getRestTime, for example "(29:59)".
                weakAct.get().rest_time--;
                weakAct.get().setTitle(
                        weakAct.get().getContent(R.string.examination) + "("
                                + weakAct.get().getRestTime(weakAct.get().rest_time) + ")");
                // When the time reaches zero the paper is submitted automatically; submitExam also
                // cancels the timer.
                if (weakAct.get().rest_time <= 0) {
                    weakAct.get().submitExam();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (1 == item.getItemId()) {
            if (!hasSubmit) {
                // With getIsAnswer() equal to 1, every question must be answered before the
                // confirm dialog is offered.
                if (1 == examinfo.getIsAnswer()) {
                    // 需要全部作答后才能提交
                    int check = checkAllChek(list_show);
                    // check is the zero-based index of the first unanswered question, so the toast
                    // shows check + 1 to give a question number starting at 1.
                    if (check >= 0) {
                        Integer type = Integer.valueOf(list_show.get(check).getType());
                        // Types 3 and 4 are judged by filled-in text, so they get the "not filled"
                        // message, while the other types get the "not selected" message.
                        if (type == 4 || type == 3) {
                            ToastUtil.toast(mcontext, "第" + (check + 1) + "题还没填呢！");
                        } else {
                            ToastUtil.toast(mcontext, "第" + (check + 1) + "题还没选呢！");
                        }
                        return true;
                    }
                }

                new ConfirmDialog(mcontext, getContent(R.string.confirm_submission_papers) + "?", true, which -> {
                    // Only BT_CLICK submits; any other choice leaves the exam open.
                    if (which == ConfirmDialog.BT_CLICK) {
                        submitExam();
                    }
                });
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Each tab returns early if already selected, so repeated taps do not rebuild the adapter.
        if (v == all_rel) {
            if (tab_line_all.getVisibility() == View.VISIBLE)
                return;
            // The empty view is hidden because the full list is shown again.
            no_content_view.setVisibility(View.GONE);
            tv_all.setTextColor(Color.parseColor("#333333"));
            tab_line_all.setVisibility(View.VISIBLE);
            tv_error.setTextColor(Color.parseColor("#9B9B9B"));
            tab_line_error.setVisibility(View.GONE);
            list_show.clear();
            list_show.addAll(list_all);
            adapter = new Exam_adapter(list_show, this, examinfo.getShowAnswer());
            kaoshi_listview.setAdapter(adapter);
            for (int i = 0; i < list_show.size(); i++)
                kaoshi_listview.expandGroup(i);
        } else if (v == error_rel) {
            if (tab_line_error.getVisibility() == View.VISIBLE)
                return;
            tv_error.setTextColor(Color.parseColor("#333333"));
            tab_line_error.setVisibility(View.VISIBLE);
            tv_all.setTextColor(Color.parseColor("#9B9B9B"));
            tab_line_all.setVisibility(View.GONE);
            // list_all is first refreshed from list_show, which holds the full set while the all
            // tab is active, and then list_show is narrowed.
            list_all.clear();
            list_all.addAll(list_show);
            list_show.clear();
            // Only questions whose isIsched() is false stay on this tab.
            for (Selects select : list_all) {
                if (!select.isIsched()) {
                    list_show.add(select);
                }
            }
            adapter = new Exam_adapter(list_show, this, examinfo.getShowAnswer());
            kaoshi_listview.setAdapter(adapter);
            // An empty filtered list reveals the empty-content view, which the all tab hides
            // again.
            if (list_show.size() == 0) {
                no_content_view.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < list_show.size(); i++)
                kaoshi_listview.expandGroup(i);
        }
    }

    @Override
    public void onBackPressed() {
        // Back works normally once the paper is submitted; otherwise mode 1 or 4 asks for
        // confirmation first.
        if (hasSubmit) {
            super.onBackPressed();
        } else {
            if (submitType == 1 && examinfo != null) {
                // When getClosed() is "1", leaving in timed mode offers to submit the paper, and
                // the cancel option keeps the exam open; otherwise leaving discards the answers.
                if ("1".equals(examinfo.getClosed())) {
                    new ConfirmDialog(mcontext, getContent(R.string.exit_will_submit_the_exam_parper_not_can_retake_the_exam), true,
                            getContent(R.string.submit_an_exam), getContent(R.string.continue_to_answer_questions), which -> {
                        if (which == ConfirmDialog.BT_CLICK) {
                            submitExam();
                        }
                    });
                } else {
                    new ConfirmDialog(mcontext, getContent(R.string.if_back_don_save) + "?", true, which -> {
                        if (which == ConfirmDialog.BT_CLICK) {
                            finish();
                        }
                    });
                }
            } else if (submitType == 1 || submitType == 4) {
                new ConfirmDialog(mcontext, getContent(R.string.if_back_don_save) + "?", true, which -> {
                    if (which == ConfirmDialog.BT_CLICK) {
                        finish();
                    }
                });
            } else {
                // Read-only modes have hasSubmit set in initView and normally return earlier; this
                // branch covers any other case.
                super.onBackPressed();
            }
        }
    }

    /**
     * Returns the index of the first unanswered question, or -1 when all are answered. Choice
     * types need at least one checked option; fill types 3 and 4 need every blank non-empty, so a
     * fill question with no blanks counts as answered. A question of any other type counts as
     * unanswered.
     */
    public int checkAllChek(List<Selects> list_all2) {

        UpdataInfo updataInfo = new UpdataInfo();
        updataInfo.setExamId(examinfo.getExamId());
        for (int i = 0; i < list_all2.size(); i++) {
            Selects selects = list_all2.get(i);
            boolean b = false;
            if ("0".equals(selects.getType()) || "1".equals(selects.getType()) || "2".equals(selects.getType())) {
                b = false;
                for (int k = 0; k < selects.getSeects().size(); k++) {
                    Selected seleted = selects.getSeects().get(k);
                    if (seleted.isCheck()) {
                        b = true;
                    }
                }
            } else if ("4".equals(selects.getType()) || "3".equals(selects.getType())) {
                b = true;
                for (int k = 0; k < selects.getSeects().size(); k++) {
                    Selected seleted = selects.getSeects().get(k);
                    if (TextUtil.isEmpty(seleted.getContent())) {
                        b = false;
                    }
                }
            }

            if (!b) {
                return i;
            }
        }
        return -1;
    }

    /**
     * hasSubmit is set before the task starts, which locks answer taps at once; the result
     * callbacks reset it if submission fails.
     */
    public void submitExam() {
        hasSubmit = true;
        if (jishi != null)
            jishi.cancel();
        loading_views.load(true);
        if (submitType == 4) {
            new TaskBmsExamResultSave(this, getJson(list_show)).execute();
        } else
            new TaskAddGameTaskStatistics(this, getJson(list_show), taskId).execute();
    }

    /**
     * Formats seconds as minutes and zero-padded seconds: 125 gives s = 5, then "05", then "2:05".
     */
    public String getRestTime(int time) {
        int s = (time % 60);
        String ss = s < 10 ? "0" + s : s + "";
        return time / 60 + ":" + ss;
    }

    /**
     * Builds one UpdataInfo with the exam id and one Questionids per question, then serialises it
     * with Gson.
     */
    public String getJson(List<Selects> list_show) {
        UpdataInfo updataInfo = new UpdataInfo();
        updataInfo.setExamId(examinfo.getExamId());
        List<Questionids> questionids_list = new ArrayList<Questionids>();
        for (int i = 0; i < list_show.size(); i++) {
            Questionids questionids = new Questionids();
            Selects selects = list_show.get(i);
            questionids.setQuestionid(selects.getTimuid());
            List<Answerids> answerids_list = new ArrayList<Answerids>();
            for (int k = 0; k < selects.getSeects().size(); k++) {
                Selected seleted = selects.getSeects().get(k);
                Answerids answerids = new Answerids();
                // Fill types send every blank with its answerId and typed content, even empty
                // ones.
                if ("3".equals(selects.getType()) || "4".equals(selects.getType())) {
                    answerids.setAnswerId(seleted.getAnswerId());
                    answerids.setContent(seleted.getContent());
                    answerids_list.add(answerids);
                } else {
                    // Choice types send only checked options, each with its answerId and isRight
                    // value.
                    if (seleted.isCheck()) {
                        answerids.setAnswerId(seleted.getAnswerId());
                        answerids.setIsRight(seleted.getIsRight());
                        answerids_list.add(answerids);
                    }
                }
            }
            questionids.setAnswerids(answerids_list);
            questionids_list.add(questionids);
        }
        updataInfo.setQuestionids(questionids_list);
        Gson gson = new Gson();
        return gson.toJson(updataInfo);
    }

    /**
     * On success the tabs become visible, the gold reward is added and the result dialog opens; on
     * null, hasSubmit is cleared so the submit item and answer taps come back.
     */
    public void onExamBack(InfoExamResult result) {
        loading_views.stop();
        if (result != null) {
            tabs_title.setVisibility(View.VISIBLE);
            ViewUtile.addRewardsNum(result.getGold(), 0, 0);
            showDialog(result);
            TextUtil.isNeedRefreshFragmentTask();
        } else {
            hasSubmit = false;
        }
        invalidateOptionsMenu();
    }

    /**
     * On success a TaskUserExamResult is also started with the score and getStay_time(). The
     * loading view is stopped here only on failure.
     */
    public void onExamBack1(InfoExamResult result) {
        if (result != null) {
            showDialog(result);
            FragmentJouneyExam.needRefesh = true;
            ViewUtile.addRewardsNum(result.getGold(), 0, 0);
            new TaskUserExamResult(ActivityTaskExam.this, pathId, checkpointId, levelId, examId, result.getScore() + "",
                    getStay_time() + "").execute();
        } else {
            loading_views.stop();
            hasSubmit = false;
            ToastUtil.toast(this, getContent(R.string.submit_failed));
        }
        invalidateOptionsMenu();
    }

    Dialog dialog;

    @SuppressLint("SetTextI18n")
    public void showDialog(InfoExamResult result) {
        dialog = new Dialog(mcontext, R.style.MyDialog_Exam1);
        View view = LayoutInflater.from(mcontext).inflate(R.layout.activity_exam_result, null);
        TextView score = (TextView) view.findViewById(R.id.score);
        TextView wrong_num = (TextView) view.findViewById(R.id.wrong_num);
        TextView right_num = (TextView) view.findViewById(R.id.right_num);
        ImageView exam_icon_show = (ImageView) view.findViewById(R.id.exam_icon_show);
        TextView finish = (TextView) view.findViewById(R.id.finish_tv);
        TextView again = (TextView) view.findViewById(R.id.again_tv);
        TextView gold_tv = (TextView) view.findViewById(R.id.gold_tv_animate);
        score.setText(String.valueOf(result.getScore()));
        wrong_num.setText(String.valueOf(result.getWrong_num()));
        // The right_num view shows the sum of wrong and correct counts, so 3 wrong and 7 correct
        // shows 10.
        right_num.setText((result.getWrong_num() + result.getCorrect_num()) + "");
        // The details button switches the adapter to answer display and shows the tabs for review.
        again.setOnClickListener((view1) -> {
            hasSubmit = true;
            adapter.isCorrect();
            adapter.notifyDataSetChanged();
            dialog.cancel();
            tabs_title.setVisibility(View.VISIBLE);
        });
        finish.setOnClickListener((view1) -> {
            dialog.cancel();
            finish();
        });
        // A score that fails to parse stays at 0, so it counts as below any positive pass mark.
        double v = 0;
        try {
            v = Double.parseDouble(result.getScore());
        } catch (Exception ignored) {
        }
        // The paper fails when getExam_Num() is greater than the score: with 60 and "75" it
        // passes, with 60 and "50" it fails. The two branches differ only in the icon.
        if (examinfo.getExam_Num() > v) {
            exam_icon_show.setImageResource(R.drawable.exam_unpass);
            again.setVisibility(View.VISIBLE);
            again.setText(getContent(R.string.view_details));
            finish.setText(getContent(R.string.talk_about_later));
            if (result.getShowAnswer() > 0L) {
                again.setBackgroundResource(R.drawable.exam_shap_finish);
                again.setTextColor(Color.parseColor("#1A1A1A"));
            }
        } else {
            exam_icon_show.setImageResource(R.drawable.exam_pass);
            again.setVisibility(View.VISIBLE);
            again.setText(getContent(R.string.view_details));
            finish.setText(getContent(R.string.talk_about_later));
            if (result.getShowAnswer() > 0L) {
                again.setBackgroundResource(R.drawable.exam_shap_finish);
                again.setTextColor(Color.parseColor("#1A1A1A"));
            }
        }

        // Not cancellable, so the dialog closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        if (mcontext != null) {
            dialog.show();
            // The gold animation runs only for a positive reward and only after the dialog is
            // shown.
            if (result.getGold() > 0) {
                gold_tv.setText("+" + result.getGold());
                AnimationUtil.goldMove(this, gold_tv);
            }
        }
    }

    @Override
    public boolean isRightScrollBack() {
        return false;
    }

}
