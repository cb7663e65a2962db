/*
 * Edits a PK goal: a unit name plus either a single target or separate targets for teams A and B,
 * with the "isdiff" extra choosing the mode. initView fills the fields from an incoming
 * PkGoalInfo. The unit field opens a picker offering two fixed units or a custom name. The save
 * button checks the inputs, builds a PkGoalInfo and returns it under "goalData" with result code
 * 33.
 */
package com.midebex.cjdg.pkactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivitySetGoalReach extends BaseActivity {

    @ViewInject(id = R.id.tv_goal_num)
    EditText tv_goal_num;
    @ViewInject(id = R.id.tv_a_goal_name)
    TextView tv_a_goal_name;
    @ViewInject(id = R.id.ll_b_goal)
    LinearLayout ll_b_goal;
    @ViewInject(id = R.id.tv_b_goal_name)
    TextView tv_b_goal_name;
    @ViewInject(id = R.id.tv_goalb_num)
    EditText tv_goalb_num;
    @ViewInject(id = R.id.et_type_name, click = "onClick")
    TextView et_type_name;
    @ViewInject(id = R.id.bt_save, click = "onClick")
    Button bt_save;
    @ViewInject(id = R.id.et_custom_type_name)
    EditText et_custom_type_name;
    @ViewInject(id = R.id.ll_custom_type_name)
    LinearLayout ll_custom_type_name;
    @ViewInject(id = R.id.root_view)
    RelativeLayout root_view;
    private PopupWindow dataChosePopupWindow;
    /**
     * One instance is kept for the life of the screen and filled on each save attempt.
     */
    PkGoalInfo pkGoalInfo = new PkGoalInfo();
    /**
     * The order of the picker entries matters: chosePkType treats indexes 0 and 1 as fixed units
     * and index 2 as the custom-name option.
     */
    private List<String> listPlatformChose = new ArrayList<String>() {
        {
            add("元");
            add("件");
            add("自定义参数名称");
        }
    };

    /**
     * True when teams A and B get separate targets; it is read once from the intent and used by
     * both the layout and the checks.
     */
    private boolean isdiff;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_set_goal);
    }

    @Override
    public void initView() {
        setTitle(R.string.pk_type);
        PkGoalInfo data = getIntent().getParcelableExtra("data");
        isdiff = getIntent().getBooleanExtra("isdiff", false);
        if (data != null) {
            // Fields are pre-filled only when the stored data matches the mode: a non-zero B
            // target in two-team mode, or a zero B target in single mode. Any other mix leaves
            // them empty.
            if (0 != data.getPkBGoalNum() && isdiff) {
                tv_goal_num.setText(data.getPkAGoalnum() + "");
                tv_goalb_num.setText(data.getPkBGoalNum() + "");
                et_type_name.setText(data.getPkTypeName());
            } else if (0 == data.getPkBGoalNum() && !isdiff) {
                tv_goal_num.setText(data.getPkGoalNum() + "");
                et_type_name.setText(data.getPkTypeName());
            }
        }
        // The unit text is capped at 10 characters, and a second filter from TextUtil is applied
        // as well.
        et_type_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), TextUtil.setProhibitedInputNum()});
        if (isdiff) {
            tv_a_goal_name.setText("输入A战队目标");
            tv_b_goal_name.setText("输入B战队目标");
            ll_b_goal.setVisibility(View.VISIBLE);
        } else {
            tv_a_goal_name.setText("输入目标");
            ll_b_goal.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                returnResult();
                break;
            case R.id.et_type_name:
                chosePkType();
                break;

        }
    }

    private void chosePkType() {
        TextUtil.dialogItemChose(ActivitySetGoalReach.this, listPlatformChose.toArray(new String[]{}), "请选择参数", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0:
                    // Both fixed units share the same handling: the label is shown and the custom
                    // field is hidden.
                    case 1:
                        et_type_name.setText(listPlatformChose.get(i));
                        ll_custom_type_name.setVisibility(View.GONE);
                        break;
                    case 2:
                        // Choosing the custom option clears the label, so the name has to come
                        // from et_custom_type_name.
                        et_type_name.setText("");
                        ll_custom_type_name.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    private void returnResult() {
        // An empty unit label is accepted only when the custom field is visible and filled in;
        // both failures show the same message.
        if (TextUtil.isEmpty(et_type_name.getText().toString())) {
            if (ll_custom_type_name.getVisibility() != View.VISIBLE) {
                ToastUtil.toast(this, "请输入参数名称");
                return;
            } else if (TextUtil.isEmpty(et_custom_type_name.getText().toString())) {
                ToastUtil.toast(this, "请输入参数名称");
                return;
            }
        }
        if (isdiff) {
            // Two-team mode needs both targets; single mode needs only the first.
            if (TextUtil.isEmpty(tv_goal_num.getText().toString()) || TextUtil.isEmpty(tv_goalb_num.getText().toString())) {
                ToastUtil.toast(this, "请输入目标值");
                return;
            }
        } else {
            if (TextUtil.isEmpty(tv_goal_num.getText().toString())) {
                ToastUtil.toast(this, "请输入目标值");
                return;
            }
        }
        Intent intent = new Intent();
        // The saved unit name comes from the label when the custom field is hidden, and from the
        // custom field otherwise.
        if (ll_custom_type_name.getVisibility() == View.GONE) {
            pkGoalInfo.setPkTypeName(et_type_name.getText().toString());
        } else {
            pkGoalInfo.setPkTypeName(et_custom_type_name.getText().toString());
        }
        // Numbers that fail to parse, for example 9223372036854775808, which overflows a long,
        // are reported to the user and no result is returned.
        try {
            if (!isdiff) {
                pkGoalInfo.setPkGoalNum(Long.valueOf(tv_goal_num.getText().toString()));
            } else {
                // For example, A "500" and B "300" are stored as targets 500 and 300; the
                // single-target value is not set in this mode.
                pkGoalInfo.setPkAGoalnum(Long.valueOf(tv_goal_num.getText().toString()));
                pkGoalInfo.setPkBGoalNum(Long.valueOf(tv_goalb_num.getText().toString()));
            }
        } catch (NumberFormatException e) {
            ToastUtil.toast(this, "请输入目标值");
            return;
        }
        intent.putExtra("goalData", pkGoalInfo);
        setResult(33, intent);
        finish();
    }

}
