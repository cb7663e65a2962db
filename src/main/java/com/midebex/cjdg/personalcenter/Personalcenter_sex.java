/*
 * Lets the user pick a gender and saves it when leaving. The "sex" extra label is mapped to a code
 * ("1", "0", else "2") kept in sex, and sexnum tracks the current choice from row taps. Back
 * compares the two and, if they differ, starts TaskChangeSex. That task reports through
 * onChangeSexBack, which ends the loading state and closes on success.
 */
package com.midebex.cjdg.personalcenter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;

public class Personalcenter_sex extends MyActivity implements View.OnClickListener {
private RelativeLayout sex_nan, sex_nv;
private TextView nan, nv;
private TextView title_name;
private ImageView imageView;
private TextView gou1, gou2;
/**
 * After initView this holds the original code, not the label; onBackPressed relies on that to
 * detect a change.
 */
public String sex;
String sexnum;
View_Loading loading_view;
@Override
public void setContent() {
	setContentView(R.layout.dialog_username_activity);
}

@Override
public void initView() {
	sex_nan = (RelativeLayout) findViewById(R.id.sex_nan);
	sex_nan.setOnClickListener(this);
	sex_nv = (RelativeLayout) findViewById(R.id.sex_nv);
	sex_nv.setOnClickListener(this);
	imageView = (ImageView) findViewById(R.id.title_back);
	imageView.setOnClickListener(this);
	nan = (TextView) findViewById(R.id.tv_nan);
	nv = (TextView) findViewById(R.id.tv_nv);
	gou1 = (TextView) findViewById(R.id.tv_nan_gou);
	gou2 = (TextView) findViewById(R.id.tv_nv_gou);
	loading_view = (View_Loading) findViewById(R.id.loading_view);
	title_name = (TextView) findViewById(R.id.title_name);
	title_name.setText("性别");
	Intent intent = getIntent();
	sex = intent.getStringExtra("sex");
	// The intent must carry the "sex" extra, since equals is called on it directly.
	if (sex.equals("男")) {
		nan.setTextColor(getResources().getColor(R.color.geren_text_color));
		gou1.setVisibility(View.VISIBLE);
		sex = "1";
	} else if (sex.equals("女")) {
		nv.setTextColor(getResources().getColor(R.color.geren_text_color));
		gou2.setVisibility(View.VISIBLE);
		sex = "0";
	} else {
		// An unrecognised label marks neither row; picking either one then counts as a change and
		// is submitted on back.
		sex = "2";
	}
	sexnum = sex;
}
/**
 * Set while a request is pending and cleared in onChangeSexBack, so repeated back presses cannot
 * queue a second TaskChangeSex.
 */
boolean hasSubmit;
void fanwenHttp() {
	loading_view.load();
	hasSubmit = true;
	UserInfoEdit info = new UserInfoEdit();
	info.setGender(sexnum);
	new TaskChangeSex(this, info).execute();
}
@Override
public void onBackPressed() {
	// A back press during a pending request falls to finish(), closing the screen without waiting
	// for the result.
	if (!sex.equals(sexnum) && !hasSubmit) {
		fanwenHttp();
	} else {
		finish();
	}
}
@Override
public void onClick(View v) {
	// Each tap highlights the chosen row and hides the other check mark, so exactly one row is
	// marked once the user has picked.
	if (v == sex_nan) {
		nan.setTextColor(getResources().getColor(R.color.geren_text_color));
		gou1.setVisibility(View.VISIBLE);
		nv.setTextColor(getResources().getColor(R.color.geren_text_color1));
		gou2.setVisibility(View.GONE);
		sexnum = "1";
	} else if (v == sex_nv) {
		nv.setTextColor(getResources().getColor(R.color.geren_text_color));
		gou2.setVisibility(View.VISIBLE);
		nan.setTextColor(getResources().getColor(R.color.geren_text_color1));
		gou1.setVisibility(View.GONE);
		sexnum = "0";
	} else if (v == imageView) {
		onBackPressed();
	}
}
public void onChangeSexBack(String result) {
	loading_view.stop();
	hasSubmit = false;
	// On any reply other than "102" the screen stays open with hasSubmit cleared, so the next back
	// press retries the save.
	if ("102".equals(result)) {
		ToastUtil.toast(mcontext, "性别已保存");
		finish();
	}
}
}
