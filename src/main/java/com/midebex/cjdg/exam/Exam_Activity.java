/*
 * Runs a timed online exam and also shows a finished one for review. initView reads the ExamInfo,
 * task id, review flag and energy from the intent and shows every question expanded in an
 * ExpandableListView, where child clicks toggle answers. A Timer posts message 1 each second to
 * the handler on the UI thread, which counts rest_time down in the title. When time runs out, or
 * when the user confirms in the submit dialog, getJson serialises the checked answers and
 * TaskAddGameTaskStatistics is started. hasSubmit keeps the exam from being submitted twice.
 * getdata then switches the screen to review mode and opens Exam_detaail_activity with the result
 * values.
 */
package com.midebex.cjdg.exam;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.annotation.view.ViewInject;

public class Exam_Activity extends MyActivity
{

    ExpandableListView listview;

    ExamInfo examInfo;
    
    String taskId;
    
    /**
     * When true the exam is read-only: child clicks are consumed without changing answers, no
     * timer starts, and back finishes at once.
     */
    public boolean ische = false;

    Exam_adapter adapter;

    /**
     * Stays null in review mode or when no ExamInfo was passed, which is why the exit paths check
     * it before cancelling.
     */
    Timer jishi;

    /**
     * Questions shown by the adapter and serialised by getJson; it is filled from examInfo, so
     * both see the same Select objects.
     */
    List<Select> list = new ArrayList<Select>();

    boolean hasSubmit = false;

    @ViewInject(id = R.id.loading_view)
    View_Loading loading_view;

    /**
     * The Handler is built while the activity is constructed on the main thread, so handleMessage
     * runs there and may touch views even though the Timer thread sends the messages.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    // Each message stands for one elapsed second: rest_time 90 becomes 89 and the
                    // title shows 考试(1:29).
                    rest_time--;
                    setTitle("考试("+getRestTime(rest_time)+")");
                    // At zero the timer is cancelled first so no further ticks arrive. The loading
                    // view is shown and hasSubmit is set, so the submit dialog can no longer send
                    // a second copy. The submit button is hidden and the answers are sent with the
                    // boolean argument false, where the manual submit passes true.
                    if (rest_time <= 0)
                    {
                        jishi.cancel();
                        loading_view.load();
                        hasSubmit = true;
                        title_other.setVisibility(View.GONE);
                        new TaskAddGameTaskStatistics(Exam_Activity.this, getJson(list), taskId, false,energy).execute();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Seconds left in the exam; set from the exam length in minutes in initView.
     */
    int rest_time = 0;

    /**
     * Runs on the Timer's own thread, so it only posts a message and leaves all UI work to the
     * handler.
     */
    TimerTask timer = new TimerTask()
    {
        @Override
        public void run()
        {
            handler.sendEmptyMessage(1);
        }
    };
	/**
	 * Taken from the intent extra "energy", default 0, and passed unchanged to the submission
	 * task.
	 */
	int energy;

    @Override
    public void setContent()
    {
        setContentView(R.layout.activity_exam);
        title = "在线考试";
    }

    @ViewInject(id = R.id.show_result)
    TextView show_result;
    /**
     * Sent to the result screen as "num4", where a score below it counts as a fail.
     */
    int exam_num;

    @Override
    public void initView()
    {
        examInfo = (ExamInfo) getIntent().getSerializableExtra("examInfo");
        taskId = getIntent().getStringExtra("taskId");
        ische = getIntent().getBooleanExtra("ische",false);
        energy = getIntent().getIntExtra("energy",0);

        // Without an ExamInfo the rest of setup is skipped, leaving listview, adapter and the
        // timer unset.
        if (examInfo == null)
            return;
        exam_num=examInfo.getExam_Num();
        showRight();

        listview = (ExpandableListView) findViewById(R.id.kaoshi_listview);
        list.addAll(examInfo.getQuestions());

        // Minutes to seconds; an exam of 30 minutes gives 1800.
        rest_time = examInfo.getExamTime() * 60;

        adapter = new Exam_adapter(list, Exam_Activity.this);
        listview.setAdapter(adapter);
        // Consuming every group click keeps the groups from collapsing, so with the loop below all
        // questions stay expanded.
        listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
        {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
            {
                return true;
            }
        });
        for (int i = 0; i < list.size(); i++)
        {
            listview.expandGroup(i);
        }
        listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
        {

            // Types "0" and "2" allow one checked option: the clicked option is toggled, the one
            // at check_pos is unchecked and check_pos moves. For example, with check_pos 0 and a
            // click on option 2, option 2 becomes checked, option 0 is cleared and check_pos
            // becomes 2. Clicking the current option just toggles it off. Type "1" toggles options
            // independently.
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
            {
                if(!ische){
                Select select = examInfo.getQuestions().get(groupPosition);
                Selected select2 = select.getSeects().get(childPosition);
                if ("0".equals(select.getType()) || "2".equals(select.getType()))
                {
                    if (select.getCheck_pos() != childPosition)
                    {
                        select2.setCheck(!select2.isCheck());
                        
                        select.getSeects().get(select.getCheck_pos()).setCheck(false);
                    	select.setCheck_pos(childPosition);
                    }
                    else
                    select2.setCheck(!select2.isCheck());
                    
                }
                else if ("1".equals(select.getType()))
                {
                    select2.setCheck(!select2.isCheck());
                    

                }
                adapter.notifyDataSetChanged();
              return false;
                }else
                	return true;
            }
        });
        // Review mode hides the submit button, switches the adapter to its finished display and
        // shows score, gold, experience and energy. Otherwise the daemon timer fires immediately
        // and then every 1000 ms.
        if(ische){
        	dismissRight();
        	adapter.isChend();
        	show_result.setVisibility(View.VISIBLE);
        	show_result.setText("您的得分是"+examInfo.getAllScore()+"，获得"+examInfo.getGold()+"金币，获得"+examInfo.getExp()+"经验，获得"+examInfo.getEnergy()+"能量");
        }else {
        	show_result.setVisibility(View.GONE);
        	  jishi = new Timer(true);
              jishi.schedule(timer, 0, 1000);
		}
    }

    /**
     * Hides the loading view. A non-null result appends its questions to list without clearing it
     * and expands them; a null result closes the screen.
     */
    public void refreshView(ExamInfo result)
    {
        loading_view.stop();
        if (result != null)
        {
            examInfo = result;
            list.addAll(examInfo.getQuestions());
            adapter.notifyDataSetChanged();
            for (int i = 0; i < examInfo.getQuestions().size(); i++)
            {
                listview.expandGroup(i);
            }
            setTitle(result.getExamTitle());
        }
        else
        {
            finish();
        }
    }

    /**
     * Every question is written, including unanswered ones, which get an empty answer list, and
     * only checked options are added. For example, if B is checked on question 1 and nothing on
     * question 2, the output holds q1 with [B] and q2 with an empty list. Gson turns the result
     * into the JSON string.
     */
    public String getJson(List<Select> list)
    {
        UpdataInfo info = new UpdataInfo();
        info.setExamId(examInfo.getExamId());
        List<Questionids> anser_list = new ArrayList<Questionids>();

        for (int i = 0; i < list.size(); i++)
        {

            Questionids anser = new Questionids();
            Select select = list.get(i);
            anser.setQuestionid(select.getTimuid());
            List<Answerids> list_ansers = new ArrayList<Answerids>();
            for (int j = 0; j < select.getSeects().size(); j++)
            {

                Selected selected = select.getSeects().get(j);
                if (selected.isCheck())
                {
                    Answerids answerids = new Answerids();
                    answerids.setAnswerId(selected.getAnswerId());
                    answerids.setIsRight(selected.getIsRight());
                    list_ansers.add(answerids);
                }

            }
            anser.setAnswerids(list_ansers);
            anser_list.add(anser);
        }

        info.setQuestionids(anser_list);
        Gson gson = new Gson();
        return gson.toJson(info);

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // title_other is the submit button; it asks for confirmation before anything is sent.
            case R.id.title_other:
                showdialog("是否提交试卷", "提交试卷");
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Only the first back event of a press (repeat count 0) is handled and consumed. During an
     * exam it asks before leaving, in review it just finishes. Other keys and repeats go to the
     * default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && (event.getRepeatCount() == 0))
        {
        	if(!ische)
            showdia("退出将丢失数据,是否继续退出?", "注意  !");
        	else
        	finish();

            result = true;
        }
        else
        {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Exit confirmation that cannot be dismissed by an outside touch. The bt_s_ok view finishes
     * the activity and cancels the timer if one exists; bt_s_no only closes the dialog.
     */
    public void showdia(String num, String title)
    {
        final View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_view_common, null);// 获取布局
        final Dialog dialog = new Dialog(mcontext, R.style.MyDialog);
        TextView con = (TextView) view.findViewById(R.id.conten);
        TextView texttile = (TextView) view.findViewById(R.id.tv_texttile);
        dialog.setCanceledOnTouchOutside(false);
        con.setText(num);
        texttile.setText(title);

        dialog.setContentView(view);
        TextView btn_no = (TextView) dialog.findViewById(R.id.bt_s_ok);
        btn_no.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
                if (jishi != null)
                    jishi.cancel();
                dialog.cancel();

            }
        });
        TextView btn_ok = (TextView) dialog.findViewById(R.id.bt_s_no);
        btn_ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Submit confirmation. hasSubmit is checked and set before the task starts, so a second
     * confirm, or a confirm after the timeout submit, only closes the dialog.
     */
    public void showdialog(String num, String title)
    {
        final View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_view_common, null);// 获取布局
        final Dialog dialog = new Dialog(mcontext, R.style.MyDialog);
        TextView con = (TextView) view.findViewById(R.id.conten);
        TextView texttile = (TextView) view.findViewById(R.id.tv_texttile);
        dialog.setCanceledOnTouchOutside(false);
        con.setText(num);
        texttile.setText(title);

        dialog.setContentView(view);
        TextView btn_no = (TextView) dialog.findViewById(R.id.bt_s_ok);
        btn_no.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (hasSubmit)
                {
                    dialog.cancel();
                    return;
                }
                hasSubmit = true;
                jishi.cancel();
                loading_view.load();
                new TaskAddGameTaskStatistics(Exam_Activity.this, getJson(list), taskId, true,energy).execute();
                dialog.cancel();
                title_other.setVisibility(View.GONE);
            }
        });
        TextView btn_ok = (TextView) dialog.findViewById(R.id.bt_s_no);
        btn_ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.cancel();
            }
        });
        dialog.show();
    }
    
    /**
     * Formats seconds as minutes:seconds, zero-padding the seconds: 65 gives 1:05 and 600 gives
     * 10:00.
     */
    public String getRestTime(int time){
    	String sec = "";
    	if(time%60<10)
    		sec = "0"+time%60;
    	else{
    		sec = time%60+"";
    	}
    	return (time/60)+":"+sec;
    }
    
    /**
     * Cancelling the timer and dropping queued tick messages keeps a late tick from updating the
     * title or submitting after the activity is gone.
     */
    @Override
    protected void onDestroy()
    {
        if (jishi != null)
            jishi.cancel();
        handler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
    	if(!ische)
        showdia("退出将丢失数据,是否继续退出?", "注意  !");
    	else
    	finish();
    }
    /**
     * Turns the screen into review mode: the adapter shows finished answers and ische blocks
     * further changes. It then opens the result screen with the three values from getdata and
     * exam_num.
     */
    private void intent() {
 	       adapter.isChend();
 		  dismissRight();
 		  listview.setSelected(false);
 		  ische=true;
	        Intent intent=new Intent(this,Exam_detaail_activity.class);
	        intent.putExtra("num1",num1);
	        intent.putExtra("num2",num2);
	        intent.putExtra("num3",num3);
	        intent.putExtra("num4",exam_num);
	        startActivity(intent);
	        adapter.notifyDataSetChanged();
	}
    /**
     * Filled by getdata from the first three list entries. The result screen parses num1 as a
     * float, so it must be numeric.
     */
    String num1;
    String num2;
    String num3;
	/**
	 * Null or empty lists do nothing. Entries past the third are ignored, and a list shorter than
	 * three leaves the remaining fields at their earlier values, null at first. Each non-empty
	 * call increments UserManager.reward_num once before opening the result screen.
	 */
	public void getdata(List<String> list) {
		if(list!=null&&list.size()>0){
			for(int i=0;i<list.size();i++){
				if(i==0){
					num1=list.get(i);
				}else if(i==1){
					num2=list.get(i);
				}else if(i==2){
					num3=list.get(i);
				}
			}
			UserManager.reward_num++;
			intent();
		}
	}

}
