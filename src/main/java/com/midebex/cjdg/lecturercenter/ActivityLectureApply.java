/*
 * Lets a user apply to become a lecturer with a nickname, a description and experience fields
 * picked from a grid. Startup reads the lecturer name from the Intent and requests the skill list
 * (service code 1). Only after that list arrives does it request the user's earlier application
 * (code 3), so a restored application can mark entries in the loaded list. Submitting sends the
 * trimmed texts and the comma-joined skill ids (code 2), and every reply comes back through
 * responseCallback keyed by service code.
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
import com.midebex.cjdg.info.LectureApplicationInfoBean;
import com.midebex.cjdg.info.LectureSkillBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.MyGridView;
import com.midebex.cjdg.view.dialog.LectureApplyRefuse;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/*
 * 申请讲师
 */
public class ActivityLectureApply extends BaseActivity implements IResponseCallback, LectureExperienceFieldAdapter.LectureExperienceFieldListener, TextWatcher {
	
	
	@ViewInject(id=R.id.nick_name_edit)EditText nick_name_edit;	
	@ViewInject(id=R.id.info_edit)		EditText info_edit;
	@ViewInject(id=R.id.experience_field) MyGridView experience_field;
	@ViewInject(id=R.id.apply)			TextView apply;
	@ViewInject(id=R.id.scroll_view)	ScrollView scroll_view;
	
	/**
	 * Set only by setSkills and null until a selection or a restored rejected application provides
	 * one; onClick refuses to submit while it is empty.
	 */
	private String skills;//经验领域id，逗号分隔
	private List<LectureSkillBean> skillList = new ArrayList<LectureSkillBean>();
	private LectureExperienceFieldAdapter adapter = null;
	private String lecId;
	private String lectureName;
	
	@Override
	public void setContent() {
		setContentView(R.layout.activity_lecture_applay);
	}

	@Override
	public void initView() {
		setTitle(R.string.text_lecture_apply);
		apply.setOnClickListener(this);
		nick_name_edit.addTextChangedListener(this);
		info_edit.addTextChangedListener(this);
		// The scroll area is fixed at 77% of the screen height, truncated to an int; a 1920 px
		// screen gives 1920 * 7.7 / 10 = 1478.4, so 1478.
		int dialogHeight = (int) (CommonUtils.getHeightPixels(this) * 7.7 / 10.0);
		android.view.ViewGroup.LayoutParams params = scroll_view.getLayoutParams();
		params.height = dialogHeight;
	
		Intent intent = getIntent();
		// Without an Intent no request is made, so the skill grid stays empty and no skills can
		// ever be chosen.
		if (intent != null) {
			lecId = intent.getStringExtra("lecturerId");
			loading_views.load(true);
			lectureName = intent.getStringExtra("lecturerName");
			// A missing or empty name falls back to the anonymous label, so the nickname field
			// starts filled either way.
			if (TextUtils.isEmpty(lectureName)) {
				nick_name_edit.setText(getContent(R.string.tv_text_anonymous));
			} else {
				nick_name_edit.setText(lectureName);
			}
			
			loadExperience();
		}
	}


	@Override
	public void onClick(View v) {
		if (v == apply) {
			//上传申请讲师信息
			if (TextUtils.isEmpty(info_edit.getText().toString().trim()) || TextUtils.isEmpty(nick_name_edit.getText().toString().trim()) || TextUtils.isEmpty(skills)) {
				ToastUtil.toast(this, R.string.tv_text_complete_application_information);
			} else {
				uploadApply();
			}			
		} 
	}
	
	/**
	 * 加载申请讲师的经验领域
	 * 
	 */
	private void loadExperience() {
		loading_views.load(true);
		TaskGetSkills taskGetLectureMessage = new TaskGetSkills();
		taskGetLectureMessage.setServiceCode(1);
		taskGetLectureMessage.setiResponseCallback(this);
		taskGetLectureMessage.startTaskPool();
	}
	
	/**
	 * 上传申请讲师信息
	 * 
	 */
	private void uploadApply() {
		loading_views.load(true);
		LectureRequestEntity entity = new LectureRequestEntity();
		entity.setLecturerDes(info_edit.getText().toString().trim());
		entity.setLecturerName(nick_name_edit.getText().toString().trim());
		entity.setSkillIds(skills);
		TaskLectureApply taskLectureApply = new TaskLectureApply();
		taskLectureApply.setEntity(entity);
		taskLectureApply.setServiceCode(2);
		taskLectureApply.setiResponseCallback(this);
		taskLectureApply.startTaskPool();
	}
	
	/**
	 * 用户申请讲师提交提交过得信息
	 * 
	 */
	private void loadApplicationInfo() {
		TaskGetApplicationUser getApplicationUser = new TaskGetApplicationUser();
		getApplicationUser.setiResponseCallback(this);
		getApplicationUser.setServiceCode(3);
		getApplicationUser.startTaskPool();
	}


	@Override
	public void responseCallback(int serviceCode, Object response) {
		loading_views.stop();
		// A null reply only stops the spinner, so a failed skill load never goes on to request the
		// earlier application.
		if (response == null) return;
		switch (serviceCode) {
		case 1://加载申请讲师的经验领域
			final List<LectureSkillBean> list = (List<LectureSkillBean>) response;
			// Appends rather than replaces; the list is filled once, from the single
			// loadExperience call in initView.
			skillList.addAll(list);
			adapter = new LectureExperienceFieldAdapter(skillList, this);
			adapter.setExperenceFieldListener(this);
			experience_field.setAdapter(adapter);
			adapter.setClick(true);
			// Requested here rather than in initView so skillList is already filled when case 3
			// matches skill names against it.
			loadApplicationInfo();
			break;
		case 2://提交申请讲师信息
			boolean bool = (Boolean) response;
			// A false reply leaves the screen open with no message.
			if (bool) {
				ToastUtil.toast(this, R.string.tv_text_submitted_successfully);
				finish();
			}
			break;
		case 3://用户申请讲师提交提交过得信息
			LectureApplicationInfoBean applicationInfoBean = (LectureApplicationInfoBean) response;
			// An empty lecturer name is read as "never applied", and the form stays as freshly
			// loaded.
			if (!TextUtils.isEmpty(applicationInfoBean.getLecturerName())) {//申请过
				infoSetting( applicationInfoBean);
				
			}
			break;
		default:
			break;
		}
		
	}
	
	private void infoSetting(LectureApplicationInfoBean applicationInfoBean){
		// Status "0" locks both texts and the button, and replaces the grid with only the
		// submitted skills, all shown selected and not clickable. Status "1" changes nothing.
		// Status "2" refills the form only while the unread flag is "0".
		if ("0".equals(applicationInfoBean.getStatus())) {//未审核
			nick_name_edit.setText(applicationInfoBean.getLecturerName());
			nick_name_edit.setEnabled(false);
			info_edit.setText(applicationInfoBean.getLecturerDes());
			info_edit.setEnabled(false);
			apply.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_lecture_unapply));
			apply.setEnabled(false);
			apply.setText(getContent(R.string.text_lecture_apply_waiting));
			if (applicationInfoBean.getSkillList() != null && applicationInfoBean.getSkillList().size()>0) {
				List<LectureSkillBean> list = applicationInfoBean.getSkillList();
				for (int i = 0; i < list.size(); i++) {
					list.get(i).setSelect(true);
				}	
				skillList.clear();
				skillList.addAll(list);
				adapter = new LectureExperienceFieldAdapter(skillList, this);
				adapter.setClick(false);
				experience_field.setAdapter(adapter);
			}
		}else if ("1".equals(applicationInfoBean.getStatus())) {//审核通过
			
			
		}else if ("2".equals(applicationInfoBean.getStatus())) {//审核未通过
			if ("0".equals(applicationInfoBean.getUserReadflag())) {//未读，弹窗提示审核拒绝的理由
				LectureApplyRefuse refuse = new LectureApplyRefuse(this);
				refuse.setApplyId(applicationInfoBean.getLecturerId());
				refuse.setRefuseReason(applicationInfoBean.getAuditingDes());
				refuse.show();
				nick_name_edit.setText(applicationInfoBean.getLecturerName());
				info_edit.setText(applicationInfoBean.getLecturerDes());
				
				apply.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_lecture_apply));
				apply.setEnabled(true);
				if (applicationInfoBean.getSkillList() != null && applicationInfoBean.getSkillList().size()>0) {				
					List<LectureSkillBean> list2 = applicationInfoBean.getSkillList();
					for (int i = 0; i < list2.size(); i++) {
						LectureSkillBean lectureSkillBean = list2.get(i);
						for (int j = 0; j < skillList.size(); j++) {
							LectureSkillBean bean = skillList.get(j);
							// Skills are matched by name, not id, and any entry in skillList with
							// the same name is marked.
							if (lectureSkillBean.getSkillName().equals(bean.getSkillName())) {
								bean.setSelect(true);
							}
						}
					}
					// The skills string comes from the submitted list's ids, not from the matched
					// entries in skillList.
					setSkills(list2);
					adapter = new LectureExperienceFieldAdapter(skillList, this);
					adapter.setExperenceFieldListener(this);
					// The restored skills start the adapter's selection, so a later change keeps them.
					for (int i = 0; i < skillList.size(); i++) {
						if (skillList.get(i).isSelect()) {
							adapter.addSelectSkill(skillList.get(i));
						}
					}
					adapter.setClick(true);
					experience_field.setAdapter(adapter);
				}
			}
		}
	}
	
	/**
	 * 选择的经验领域
	 */
	@Override
	public void onLectureExperienceField(List<LectureSkillBean> list) {
		setSkills(list);
		if (!TextUtils.isEmpty(info_edit.getText().toString().trim()) && !TextUtils.isEmpty(nick_name_edit.getText().toString().trim()) && !TextUtils.isEmpty(skills)) {
			apply.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_lecture_apply));
		}else if (TextUtils.isEmpty(info_edit.getText().toString().trim()) || TextUtils.isEmpty(nick_name_edit.getText().toString().trim()) || TextUtils.isEmpty(skills)) {
			apply.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_lecture_unapply));
		}
			
	}
	
	/**
	 * Joins skill ids with commas and no trailing comma: ids 3, 7 and 9 give "3,7,9", a single id
	 * is used as it is, and an empty list gives "", which onClick treats as incomplete.
	 */
	private void setSkills(List<LectureSkillBean> list) {
		if (list.size() ==1) {
			skills = list.get(0).getSkillId();
		}else {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < list.size(); i++) {
				if (i < list.size() -1) {
					buffer.append(list.get(i).getSkillId());
					buffer.append(",");
				}else {
					buffer.append(list.get(i).getSkillId());
				}
			}
			
			skills = buffer.toString();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable edit) {
		// Only the background changes here; the button stays enabled, and onClick does the real
		// check.
		if (!TextUtils.isEmpty(info_edit.getText().toString().trim()) && !TextUtils.isEmpty(nick_name_edit.getText().toString().trim()) && !TextUtils.isEmpty(skills)) {
			apply.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_lecture_apply));
		}else {
			apply.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_lecture_unapply));
		}
		
	}

	
	
}
