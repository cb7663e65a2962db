/*
 * Read-only view of a recorded departure. It reuses the leave form layout, locks the reason field,
 * hides the submit button and fills every field from a UserManagerLeaveBean passed as the Intent
 * extra "usermanagerleave".
 */
package com.midebex.cjdg.usermanager;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.UserManagerLeaveBean;
import com.midebex.cjdg.view.TitleTextView;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 离职详情界面
 */
public class ActivityUserManagerAbdicateDetail extends BaseActivity {


    //姓名
    @ViewInject(id = R.id.user_name)
    TitleTextView user_name;
    //登陆名
    @ViewInject(id = R.id.login_name)
    TitleTextView login_name;
    //昵称
    @ViewInject(id = R.id.user_nickname)
    TitleTextView user_nickname;
    //门店
    @ViewInject(id = R.id.user_shop)
    TitleTextView user_shop;
    //性别
    @ViewInject(id = R.id.user_sex)
    TitleTextView user_sex;
    //职务
    @ViewInject(id = R.id.user_job)
    TitleTextView user_job;
    //离职时间
    @ViewInject(id = R.id.user_outDate)
    TitleTextView user_outDate;
    //离职原因
    @ViewInject(id = R.id.loss_reason)
    EditText loss_reason;
    //提交
    @ViewInject(id = R.id.action_work_do)
    Button action_work_do;

    @Override
    public void setContent() {
        // Same layout as the leave form, so the same view ids bind the fields.
        setContentView(R.layout.activity_usermanagera_abdicate);
    }

    @Override
    public void initView() {
        setTitle(R.string.resignation_details);
        // Disabling the reason field and hiding the submit button turn the form into a display.
        loss_reason.setEnabled(false);
        action_work_do.setVisibility(View.GONE);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            UserManagerLeaveBean bean = (UserManagerLeaveBean) intent
                    .getSerializableExtra("usermanagerleave");
            if (bean != null) {
                user_name.setTextTitleContent(bean.getName());
                user_job.setTextTitleContent(bean.getPostName());
                user_nickname.setTextTitleContent(bean.getNickName());
                loss_reason.setText(bean.getLeaveReason());
                // The leave date comes already formatted as a string from the bean, so no date
                // picker is involved.
                user_outDate.setTextTitleContent(bean.getLeaveDateStr());
                login_name.setTextTitleContent(bean.getLoginName());
                // Unlike the leave form, any gender other than "0", including null or empty, is
                // shown with the man label.
                if ("0".equals(bean.getGender())) {
                    user_sex.setTextTitleContent(getContent(R.string.women));
                } else {
                    user_sex.setTextTitleContent(getContent(R.string.man));
                }
                user_shop.setTextTitleContent(bean.getOrgName());
            }
        }
    }

    /**
     * No click listener is registered on this screen, so this handler has nothing to do.
     */
    @Override
    public void onClick(View view) {

    }

}
