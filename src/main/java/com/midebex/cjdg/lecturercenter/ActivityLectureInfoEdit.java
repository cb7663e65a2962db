/*
 * Lets a lecturer edit a nickname, a description and a set of expertise areas, then submits them
 * with TaskInfoEdit. On start it fills the text fields from a LectureUserInfoBean passed in the
 * intent and loads every skill through TaskGetSkills, marking those whose names appear in the
 * bean's own skill list. The chosen skills are held as a comma-separated id string in skills,
 * rebuilt whenever the grid adapter reports a new selection. The apply button is enabled only
 * while the name, the description and skills are all non-empty, and a successful save posts
 * EventInfoEdit before closing.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.LectureSkillBean;
import com.midebex.cjdg.info.LectureUserInfoBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityLectureInfoEdit extends BaseActivity implements LectureExperienceFieldAdapter.LectureExperienceFieldListener, TextWatcher {
    @ViewInject(id = R.id.apply)
    TextView apply;
    @ViewInject(id = R.id.experience_field)
    MyGridView experience_field;
    @ViewInject(id = R.id.nick_name_edit)
    EditText nick_name_edit;
    @ViewInject(id = R.id.info_edit)
    EditText info_edit;
    @ViewInject(id = R.id.scroll_view)
    ScrollView scroll_view;
    private LectureUserInfoBean lectureBean;
    /**
     * Every skill from the server, shared with the grid adapter, which reads the select flag on
     * each entry.
     */
    private List<LectureSkillBean> skillList = new ArrayList<LectureSkillBean>();
    private String lectureId;
    /**
     * Comma-separated skill ids, for example "3,7"; an empty string means nothing is selected and
     * keeps apply disabled.
     */
    private String skills = "";
    private LectureExperienceFieldAdapter adapter = null;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_lecture_info_edit);
    }

    @Override
    public void initView() {
        setTitle(R.string.text_people_info);
        apply.setOnClickListener(this);
        nick_name_edit.addTextChangedListener(this);
        info_edit.addTextChangedListener(this);
        Intent intent = getIntent();
        // Fixes the scroll area at 77% of the screen height, for example 1540 px on a 2000 px
        // screen.
        scroll_view.getLayoutParams().height = (int) (CommonUtils.getHeightPixels(this) * 7.7 / 10);
        if (intent != null) {
            // The adapter, and with it the skill loading, exists only when an intent is present.
            adapter = new LectureExperienceFieldAdapter(skillList, this);
            adapter.setExperenceFieldListener(this);
            lectureId = intent.getStringExtra("lecrId");
            lectureBean = (LectureUserInfoBean) intent.getSerializableExtra("lectureBean");
            if (lectureBean != null) {
                if (!TextUtils.isEmpty(lectureBean.getLecturerName())) {
                    nick_name_edit.setText(lectureBean.getLecturerName());
                }
                if (!TextUtils.isEmpty(lectureBean.getLecturerDes())) {
                    info_edit.setText(lectureBean.getLecturerDes());
                }
            }
            loadExperience();
        }
    }

    /** 从后台加载领域列表 **/
    private void loadExperience() {
        loading_views.load(true);
        TaskGetSkills task = new TaskGetSkills();
        task.setServiceCode(1);
        task.setiResponseCallback(new IResponseCallback() {

            @Override
            public void responseCallback(int serviceCode, Object result) {
                loading_views.stop();
                if (result == null)
                    return;
                List<LectureSkillBean> list = (List<LectureSkillBean>) result;
                // Skills are appended, so a second call of this method would add them again.
                skillList.addAll(list);
                if (lectureBean != null && lectureBean.getSkillList() != null) {
                    StringBuffer sb = new StringBuffer();
                    List<LectureSkillBean> selectSkillList = lectureBean.getSkillList();
                    // Builds skills from the ids of the lecturer's current skills: ids 3 and 7
                    // give "3,7", with no trailing comma.
                    for (int j = 0; j < selectSkillList.size(); j++) {
                        String skillName = selectSkillList.get(j).getSkillName();
                        if (j < selectSkillList.size() - 1) {
                            sb.append(selectSkillList.get(j).getSkillId());
                            sb.append(",");
                        } else {
                            sb.append(selectSkillList.get(j).getSkillId());
                        }
                        for (int i = 0; i < skillList.size(); i++) {
                            // Matching against the full list is by name, not id, and a blank name
                            // marks nothing.
                            if (!TextUtils.isEmpty(skillName)) {
                                if (skillName.equals(skillList.get(i).getSkillName())) {
                                    skillList.get(i).setSelect(true);
                                    adapter.addSelectSkill(skillList.get(i));
                                }
                            }
                        }
                    }
                    skills = sb.toString();
                    // Re-runs the apply button check now that skills may be non-empty; the
                    // Editable argument is not used.
                    afterTextChanged(null);
                }
                // The adapter is attached only after the select flags are set, so the grid first
                // draws with the saved choices shown.
                experience_field.setAdapter(adapter);
                adapter.setClick(true);
            }
        });
        task.startTaskPool();
    }

    private void infoEdit() {
        loading_views.load(true);
        TaskInfoEdit task = new TaskInfoEdit();
        LectureRequestEntity entity = new LectureRequestEntity();
        entity.setLecturerId(lectureId);
        entity.setLecturerDes(info_edit.getText().toString().trim());
        entity.setLecturerName(nick_name_edit.getText().toString().trim());
        entity.setSkillIds(skills);
        task.setEntity(entity);
        task.setiResponseCallback(new IResponseCallback() {

            @Override
            public void responseCallback(int serviceCode, Object result) {
                // The task must hand back a Boolean; on false the screen stays open with only the
                // spinner stopped.
                boolean flag = (Boolean) result;
                loading_views.stop();
                if (flag) {
                    ToastUtil.toast(ActivityLectureInfoEdit.this, R.string.text_save_success);
                    // EventInfoEdit is posted before finish so listeners can refresh the profile.
                    EventUtil.sendMessage(new EventInfoEdit(), ActivityLectureInfoEdit.class.getName());
                    ActivityLectureInfoEdit.this.finish();
                }
            }
        });
        task.startTaskPool();
    }

    @Override
    public void onClick(View v) {
        if (v == apply) {
            infoEdit();
        }
    }

    private void setSkills(List<LectureSkillBean> selectList) {
        // A single selection gives the same string as the loop; an empty list leaves skills as "",
        // which disables apply.
        if (selectList.size() == 1) {
            skills = selectList.get(0).getSkillId();
        } else {
            StringBuffer sb = new StringBuffer();
            for (int j = 0; j < selectList.size(); j++) {
                if (j < selectList.size() - 1) {
                    sb.append(selectList.get(j).getSkillId());
                    sb.append(",");
                } else {
                    sb.append(selectList.get(j).getSkillId());
                }
            }
            skills = sb.toString();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called by both text watchers, so editing either field re-checks all three conditions.
        if (!TextUtils.isEmpty(info_edit.getText().toString().trim())
                && !TextUtils.isEmpty(nick_name_edit.getText().toString().trim()) && !TextUtils.isEmpty(skills)) {
            apply.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_apply));
            apply.setEnabled(true);
        } else {
            apply.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_unapply));
            apply.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onLectureExperienceField(List<LectureSkillBean> selectList) {
        // Rebuilds skills from the adapter's current selection before repeating the same apply
        // button check as afterTextChanged.
        setSkills(selectList);
        if (!TextUtils.isEmpty(info_edit.getText().toString().trim())
                && !TextUtils.isEmpty(nick_name_edit.getText().toString().trim()) && !TextUtils.isEmpty(skills)) {
            apply.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_apply));
            apply.setEnabled(true);
        } else {
            apply.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_unapply));
            apply.setEnabled(false);
        }
    }
}
