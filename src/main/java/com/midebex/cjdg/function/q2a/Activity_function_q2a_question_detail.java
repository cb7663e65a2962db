/*
 * Shows one question found through QuestionManager by the intent's id, with its text, reward,
 * pictures and voice clip, and pages its answers into a list. initView finds the views and fills
 * the header through initQuestion only when a question is found, then starts
 * Task_get_answerbyQuestionId for page 1; otherwise the screen finishes. Each task result goes to
 * initData, which merges the answers into question.answers, decides from them whether answering is
 * still open and rebuilds the list adapter. The page counter, canAnswer and isSelf are shared by
 * these steps and the click handlers, and onResume reloads page 1 when
 * CjdgApplacation.isAnserRefresh is set.
 */
package com.midebex.cjdg.function.q2a;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.base.DownloadCallBack;
import com.midebex.cjdg.base.DownloadManagers;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.forum.Froum_message_activity;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.MyGridView;
import com.midebex.cjdg.task.view.PullToRefreshView;
import com.midebex.cjdg.task.view.RoundView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, item-click, long-click and pull-to-refresh listener, so each handler
 * tells its source apart by comparing the view or by the view's id.
 */
public class Activity_function_q2a_question_detail extends MyActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener, View.OnLongClickListener {

    @Override
    public void setContent() {
        setContentView(R.layout.activity_q2a_question);
    }

    ImageView back;
    public View_Loading loading_view;
    TextView title_name, question_title, context_audio_text, user_name,
            question_context, question_time, endanswer;
    RelativeLayout progress_rel;
    RoundView progress;
    TextView progress_text;
    ImageView head_icon;
    MyGridView context_pic;
    View context_audio;
    ImageView context_audio_pic;
    ListView listview;
    Button toanswer;
    View answer;
    
    public PullToRefreshView mPullToRefreshView;

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.title_back);
        back.setOnClickListener(this);
        loading_view = (View_Loading) findViewById(R.id.loading_view);
        title_name = (TextView) findViewById(R.id.title_name);
        progress_rel = (RelativeLayout) findViewById(R.id.progress_rel);
        progress = (RoundView) findViewById(R.id.progress);
        progress_text = (TextView) findViewById(R.id.progress_text);
        question_title = (TextView) findViewById(R.id.question_title);
        context_audio_text = (TextView) findViewById(R.id.context_audio_text);
        user_name = (TextView) findViewById(R.id.user_name);
        question_time = (TextView) findViewById(R.id.question_time);
        question_context = (TextView) findViewById(R.id.question_context);
        question_context.setOnLongClickListener(this);
        head_icon = (ImageView) findViewById(R.id.head_icon);
        head_icon.setOnClickListener(this);
        context_pic = (MyGridView) findViewById(R.id.context_pic);
        
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.pulltorefresh);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        // Pulling down is off at first while footer loading is on; page 1 is fetched directly at
        // the end of initView rather than through a header pull.
        mPullToRefreshView.setEnablePullTorefresh(false);
        mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);

        pic_adapter = new PicGridAdapter();
        context_pic.setAdapter(pic_adapter);
        // Opens the picture viewer at the tapped index and passes the whole pic_list, so the
        // viewer can page through every picture of the question.
        context_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Activity_function_q2a_question_detail.this, ActivityShowImgList.class);
                intent.putExtra("position", position);
                intent.putExtra("fileUrl", pic_list);
                startActivity(intent);
            }
        });
        context_audio = findViewById(R.id.context_audio);
        context_audio_pic = (ImageView) findViewById(R.id.context_audio_pic);
        listview = (ListView) findViewById(R.id.listview);
        toanswer = (Button) findViewById(R.id.toanswer);
        endanswer = (TextView) findViewById(R.id.endanswer);
        answer = findViewById(R.id.answer);

        toanswer.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            // -1 is the fallback when no id extra is given; whatever QuestionManager returns for
            // it, a null question finishes the screen.
            int id = intent.getIntExtra("id", -1);
            question = QuestionManager.getQuestion(id);
            if (question != null) {
                initQuestion();
                loading_view.load();
                // The arguments are the page as a string and needClear; true makes initData drop
                // the old answers and reset page to 1.
                new Task_get_answerbyQuestionId().execute("1", true);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the static flag is set, page 1 is reloaded from scratch and the flag is cleared, so
        // each setting of the flag causes one reload.
        if (CjdgApplacation.isAnserRefresh) {
            loading_view.load();
            new Task_get_answerbyQuestionId().execute("1", true);
            CjdgApplacation.isAnserRefresh = false;
        }
    }
    
    private void initQuestion() {
        question_title.setText(question.name);
        if (question.createTime != null) {
            // createTime may be missing; the time label is then blanked rather than left with old
            // text.
            question_time.setText(UtileUse.getFromNow(question.createTime.time));
        } else {
            question_time.setText("");
        }

        // qaStatus "2" draws the body in the secondary color and also makes initGoldText use the
        // gray coin and gray reward color.
        if ("2".equals(question.qaStatus)) {
            question_context.setTextColor(getResources().getColor(R.color.common_text_color_second));
        } else {
            question_context.setTextColor(getResources().getColor(R.color.common_text_color_black));
        }
        

        // With a reward, the text becomes coin icon, reward, two spaces, then the body; e.g.
        // goldSet 5 passes " 5" and "  " plus the body.
        if (question.goldSet > 0) {
            initGoldText(question_context, " " + question.goldSet, "  "
                    + question.context_text, "2".equals(question.qaStatus));
        } else {
            question_context.setText(question.context_text);
        }

        user_name.setText(question.username);

        if (question.userHeadPic != null && !"".equals(question.userHeadPic)) {
            BitmapManager.getFinalBitmap(this).display(head_icon,
                    FileManager.getPublicURL(question.userHeadPic, FileManager.Type.img_head));
        }
        // The poster's id is kept as the tag even without a head picture, so onClick can still
        // open their message page.
        head_icon.setTag(question.userid);

        if (question.context_pic != null && !"".equals(question.context_pic)) {
            // Picture names are comma-separated; e.g. "a.jpg,b.jpg" gives two grid cells. Without
            // pictures pic_list stays the empty array and the grid stays empty.
            pic_list = question.context_pic.split(",");
            pic_adapter.notifyDataSetChanged();
        }

        // The voice row is made visible and clickable only when a voice path is present; fileLong
        // is shown as given.
        if (question.context_audio != null && !"".equals(question.context_audio)) {
            context_audio.setVisibility(View.VISIBLE);
            context_audio.setOnClickListener(this);
            context_audio_text.setText(question.fileLong);
        }

        listview.setOnItemClickListener(this);

        // When the viewer asked the question, the answer button is hidden and the end label shown;
        // isSelf then lets list taps open the best-answer screen.
        if (UserManager.getUser().getSysUserId() != null && UserManager.getUser().getSysUserId().equals(question.userid)) {
            isSelf = true;
            answer.setVisibility(View.INVISIBLE);
            endanswer.setVisibility(View.VISIBLE);
            toanswer.setVisibility(View.INVISIBLE);
        }
        // canAnswer starts true here and is only turned false later, by initData, when a loaded
        // answer has an isTrue other than "2".
        canAnswer = true;
    }

    boolean isSelf;

    Question question;
    Adatper_answer_list adapter;

    /**
     * Starts as an empty array rather than null so PicGridAdapter.getCount returns 0 before
     * initQuestion runs.
     */
    String[] pic_list = new String[] {};
    PicGridAdapter pic_adapter;

    /**
     * Reads the pic_list field on every call, so assigning a new array and calling
     * notifyDataSetChanged is how new pictures reach the grid.
     */
    public class PicGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return pic_list.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Reuses recycled cells: a new cell is inflated only when convertView is null, and its
            // ViewHolder is kept in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(Activity_function_q2a_question_detail.this).inflate(
                        R.layout.item_pic_list, null);
                holder = new ViewHolder();
                holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each cell loads the img_w200_h200 variant of its picture URL.
            BitmapManager.getFinalBitmap(Activity_function_q2a_question_detail.this).display(holder.item_img,
                    FileManager.getPublicURL(pic_list[position], FileManager.Type.img_w200_h200));
            return convertView;
        }

        class ViewHolder {
            ImageView item_img;
        }
    }

    boolean canAnswer;
    Question.Answer selectAnswer;
    MediaPlayer mPlayer;
    /**
     * Only read in onItemClick, where a null task or one not running lets a tapped answer be
     * recorded.
     */
    protected AsyncTask<Void, Void, Boolean> task_to_best;

    @Override
    public void onClick(View v) {
        if (v == back) {
            onBackPressed();
        } else if (v == toanswer) {
            Intent intent = new Intent();
            intent.setClass(this, Activity_function_q2a_to_answer.class);
            Bundle b = new Bundle();
            b.putSerializable("question", question);
            intent.putExtras(b);
            startActivity(intent);
        } else if (v == context_audio) {
            // isDowload keeps a second tap from starting another download or playback; each
            // callback that ends a download and the direct-play path reset it.
            if (!question.isDowload) {
                question.isDowload = true;
                // A non-null return is played straight away; otherwise playback waits for
                // onDownSuccess, while onStart and onLoad show the progress ring.
                String url = DownloadManagers.downloadVoice(question.context_audio, new DownloadCallBack() {

                    @Override
                    public void onLoad(long count, long current) {
                        // Progress as angle and percent; e.g. 512 of 2048 bytes gives 90 degrees
                        // and "25%". The products are taken before dividing so the integer result
                        // is not cut to 0.
                        progress.setAngle((int) (360 * current / count), false);
                        progress_text.setText((100 * current / count) + "%");
                    }

                    @Override
                    public void onDownSuccess(File outFile) {
                        playVoice(outFile.getAbsolutePath());
                        question.isDowload = false;
                        progress_rel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onDownFailed() {
                        progress_rel.setVisibility(View.GONE);
                        question.isDowload = false;
                    }

                    @Override
                    public void onStart() {
                        progress_rel.setVisibility(View.VISIBLE);
                    }
                });
                if (url != null) {
                    playVoice(url);
                    progress_text.setText("0%");
                    question.isDowload = false;
                }
            }
        } else if (v == head_icon){
            // The tag holds the poster id set in initQuestion; an empty id opens nothing.
            String userid = (String) v.getTag();
            if (userid != null && userid.length() > 0) {
                Intent intent = new Intent(this, Froum_message_activity.class);
                intent.putExtra("userid", userid);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the asker, while canAnswer is still true, can open the best-answer screen, and
        // never for an answer they wrote themselves.
        if (isSelf && canAnswer) {
            User user = UserManager.getUser();
            if (user != null
                    && !user.getSysUserId().equals(question.answers.get(position).userid)) {
                Intent intent = new Intent();
                intent.setClass(this, Activity_function_q2a_to_best.class);
                intent.putExtra("type", "best");
                intent.putExtra("id", question.id);
                intent.putExtra("aid", question.answers.get(position).id);
                startActivity(intent);
            }
        } else {
            // For other viewers a tap only logs and, when no best-answer task is running, stores
            // the tapped answer in selectAnswer.
            if (!canAnswer) {
                System.out.println("已经选出最佳答案了");
            } else {
                System.out.println("选最佳答案了");
                if (task_to_best == null || task_to_best.getStatus() != AsyncTask.Status.RUNNING) {
                    if (question != null) {
                        selectAnswer = question.answers.get(position);
                        if (selectAnswer == null) {
                            Toast.makeText(this, "数据错误, 请重新尝试", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        System.out.println("selectAnswer获取失败");
                    }
                }
            }
        }

    }

    /**
     * 用加载到的回答刷新列表, needClear 为 true 时先清空旧数据
     */
    public void initData(List<Question.Answer> result, boolean needClear) {
        // Created on demand so addAll below never hits a null list.
        if (question.answers == null) {
        	question.answers = new ArrayList<Question.Answer>();
        }

        // Both indicators are stopped whichever pull started the load.
        mPullToRefreshView.onHeaderRefreshComplete();
        mPullToRefreshView.onFooterRefreshComplete();

        loading_view.stop();
        if (result != null && result.size() > 0) {
            // Old answers are cleared only when the new result is non-empty, so a reload that
            // comes back empty keeps the current list on screen.
            if (needClear) {
                question.answers.clear();
                page = 1;
            }
            question.answers.addAll(result);

            if (question.answers.size() > 0) {
                // The first answer whose isTrue is not "2" closes answering; e.g. values "2","1"
                // stop at the second and set canAnswer false. Nothing here sets it back to true.
                for (int i = 0; i < question.answers.size(); i++) {
                    Question.Answer answerItem = question.answers.get(i);
                    if (!answerItem.isTrue.equals("2")) {
                        canAnswer = false;
                        break;
                    }
                }
                if (!canAnswer) {
                    endanswer.setText(R.string.q2a_answer_list_end_answer);
                    answer.setVisibility(View.VISIBLE);
                    toanswer.setVisibility(View.INVISIBLE);
                    endanswer.setVisibility(View.VISIBLE);
                } else {
                    answer.setVisibility(View.VISIBLE);
                    toanswer.setVisibility(View.VISIBLE);
                    endanswer.setVisibility(View.INVISIBLE);
                }
            } else {
                endanswer.setText("暂时没有人回答");
            }

            // The scroll position is read before the adapter is replaced and restored only for
            // appended pages, so loading more keeps the reader's place while a reload starts at
            // the top.
            int firstPos = listview.getFirstVisiblePosition();
            View firstChild = listview.getChildAt(0);
            int firstTop = firstChild == null ? 0 : firstChild.getTop();
            adapter = new Adatper_answer_list(this);
            listview.setAdapter(adapter);
            if (!needClear) {
                listview.setSelectionFromTop(firstPos, firstTop);
            }
        } else {
            // An empty later page shows a no-more toast and disables footer loading; an empty
            // first page still shows the answer button.
            if (!needClear) {
                ToastUtil.toast(this, getResources().getString(R.string.comont_no_more));
                mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
            } else {
                answer.setVisibility(View.VISIBLE);
                toanswer.setVisibility(View.VISIBLE);
                endanswer.setVisibility(View.INVISIBLE);
            }
        }
    }

    AnimationDrawable animattion;

    /**
     * Plays a local path or URL through one reused MediaPlayer and runs the voice icon's frame
     * animation while it plays.
     */
    public void playVoice(String url) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        try {
            // The icon's background must be an AnimationDrawable; a failed cast or a failure to
            // prepare lands in the catch, which stops the animation on its first frame.
            animattion = (AnimationDrawable) context_audio_pic.getBackground();
            animattion.start();
            // reset returns the reused player to its idle state so a new data source can be set.
            mPlayer.reset();
            mPlayer.setDataSource(url);
            // prepare blocks until the source is ready, so start can follow at once.
            mPlayer.prepare();
            mPlayer.start();

            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (animattion != null) {
                        animattion.stop();
                        animattion.selectDrawable(0);
                    }
                }
            });
        } catch (Exception e) {
            if (animattion != null) {
                animattion.stop();
                animattion.selectDrawable(0);
            }
        }
    }

    @Override
    protected void onPause() {
        if (mPlayer != null) {
            // Playback pauses when the screen leaves the foreground; on destroy the player is
            // stopped and released.
            mPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        // The answers' voices play through the adapter's own player.
        if (adapter != null) {
            adapter.mPlayer.release();
        }
        super.onDestroy();
    }

    // 分页获取问题的回答
    class Task_get_answerbyQuestionId extends AsyncTask<Object, Void, List<Question.Answer>> {
        String page;
        boolean needClear;

        @Override
        protected List<Question.Answer> doInBackground(Object... params) {
            // params[0] must be the page as a String and params[1] the needClear Boolean; other
            // types fail the casts.
            page = (String) params[0];
            needClear = (Boolean) params[1];
            // Requests one page of at most "10" answers for this question.
            return HTTP_Q2A.getAnswerByQuestionId(Activity_function_q2a_question_detail.this, question.id
                    + "", page, "10");
        }

        @Override
        protected void onPostExecute(List<Question.Answer> result) {
            super.onPostExecute(result);
            loading_view.stop();
            initData(result, needClear);
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Page 1 with needClear true; page itself is reset to 1 only in initData, once the reload
        // brings answers.
        new Task_get_answerbyQuestionId().execute("1", true);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // page advances before the request; e.g. after the first load a footer pull asks for page
        // 2 with needClear false.
        page++;
        new Task_get_answerbyQuestionId().execute(page + "", false);
    }

    int page = 1;

    /**
     * Writes a coin image into tv, then appends reward and name, coloring only the reward part.
     */
    public void initGoldText(TextView tv, String reward, String name, final boolean isOver) {
        Html.ImageGetter imageGetter = new Html.ImageGetter() {

            @Override
            public Drawable getDrawable(String source) {
                int id;
                if (isOver) {
                    id = R.drawable.gold_gray;
                } else {
                    id = R.drawable.gold_green;
                }
                Drawable d = getResources().getDrawable(id);
                // Bounds are set to the intrinsic size because a drawable with zero bounds draws
                // nothing in the text.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                return d;
            }
        };

        // Clearing first keeps earlier text out of the result, since the reward text is appended
        // after the image.
        tv.setText("");
        // 图文混编
        tv.setText(Html.fromHtml("<img src=\"2130837842\">", imageGetter, null));

        SpannableStringBuilder style = new SpannableStringBuilder(reward + name);// 设置金币数的颜色
        int colore;
        if (isOver) {
            colore = R.color.common_text_color_second;
        } else {
            colore = R.color.common_text_color_green;
        }
        // The span covers only the reward; e.g. reward " 5" colors its two characters and leaves
        // the name in the view's color.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(colore)), 0,
                reward.length(), android.text.Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.append(style);
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press on the body copies the plain question text; returning true consumes the
        // press.
        switch (v.getId()) {
        case R.id.question_context:
            UtileUse.copyText(mcontext, question.context_text);
            break;

        default:
            break;
        }
        return true;
    }
}
