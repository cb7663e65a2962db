/*
 * Edits a lecturer's introduction text. The current text and lecturer id arrive as intent extras,
 * and the text prefills an EditText. Pressing submit starts TaskEditDouyinUsreInfo with the new
 * text and also posts an EventDouyinInfoEdit carrying the same text. The screen then closes at
 * once without waiting for the task. Touching outside the focused input hides the soft keyboard.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskEditDouyinUsreInfo;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ViewUtile;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 说明：抖客简介编辑
 */
public class ActivityDouyinUserInfoEdit extends BaseActivity {

    @ViewInject(id = R.id.submit)
    TextView submit;
    @ViewInject(id = R.id.info_edit)
    EditText info_edit;
    private String edit;
    private String lecturerId;

    @Override
    public void setContent() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.douyin_back_color));
            getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        }
        setContentView(R.layout.activity_douyin_user_info_edit);
    }


    @Override
    public void initView() {

        setTitle("修改简介");
        Intent intent = getIntent();
        if (intent != null) {
            edit = intent.getStringExtra("edit");
            lecturerId = intent.getStringExtra("lecturerId");

            // "暂无" is shown elsewhere as a placeholder for no introduction, so it becomes empty
            // here and the user does not have to delete it.
            if ("暂无".equals(edit)) {
                edit = "";
            }
        }


        submit.setOnClickListener(this);

        info_edit.setText(edit);

        submit.setOnClickListener(this);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * The check runs only on ACTION_DOWN, so the keyboard is hidden once per touch and not on
     * every move. The event is always passed on to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (ViewUtile.isShouldHideInput(v, ev)) {
                ViewUtile.hideSoftInput(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        // The request and the event read the field separately but in the same click, so both carry
        // the same text. The screen then finishes whether or not the request succeeds.
        if (v == submit) {
            LectureRequestEntity lectureRequestEntity = new LectureRequestEntity();
            lectureRequestEntity.setLecturerId(lecturerId);
            lectureRequestEntity.setLecturerDes(info_edit.getText().toString());
            new TaskEditDouyinUsreInfo(lectureRequestEntity).startTaskPool();

            EventDouyinInfoEdit eventDouyinInfoEdit = new EventDouyinInfoEdit();
            eventDouyinInfoEdit.setEdit(info_edit.getText().toString());
            EventUtil.sendMessage(eventDouyinInfoEdit, getClass().getName());

            finish();
        }
    }
}
