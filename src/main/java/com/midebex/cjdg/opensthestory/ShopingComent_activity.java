/*
 * Collects a one-to-five star rating and comment text for the item whose id arrives as the "id"
 * intent extra, and posts them through Task_Coment. initView must run before any click is handled,
 * since it binds every view and reads the id. Star taps go through showImage, which stores grade
 * and repaints the stars; the send button refuses to submit until grade is non-zero and the text
 * is non-empty, then Task_start shows the loading view and starts the task. Task_Coment calls
 * Returnresult on the main thread, which stops the loading view and either finishes the screen or
 * leaves it open for another try.
 */
package com.midebex.cjdg.opensthestory;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;

/**
 * 点击评论页面
 */
public class ShopingComent_activity extends MyActivity implements View.OnClickListener {
	Article article;
	private TextView title_pinlun, tv_sent;		
	private ImageView im_op_break;
	private ImageView im_1, im_2, im_3, im_4, im_5;
	private TextView tv_1, tv_2, tv_3, tv_4, tv_5;
	private EditText ed_cont;
	/**
	 * Selected rating: 0 means no star has been picked yet, otherwise 1 to 5 as set by showImage;
	 * it is sent as the comment's strength.
	 */
	private int grade = 0;
	private View_Loading loading_view;
	/**
	 * Target id from the launching intent; it is null when the extra is absent, and then
	 * Task_start refuses to send.
	 */
	private String id;
	
	public ShopingComent_activity() {
		super();
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_op_pinlun);
	}

	@Override
	public void initView() {
		id  = getIntent().getStringExtra("id");
		
		title_pinlun = (TextView) findViewById(R.id.title_pinlun);
		title_pinlun.setText("评论");
		loading_view = (View_Loading) findViewById(R.id.loading_view_shop);
		im_op_break = (ImageView) findViewById(R.id.im_op_break);
		im_op_break.setOnClickListener(this);
		tv_sent = (TextView) findViewById(R.id.tv_send);
		tv_sent.setOnClickListener(this);
		ed_cont = (EditText) findViewById(R.id.ed_cont);

		im_1 = (ImageView) findViewById(R.id.im_comment_1);
		im_1.setOnClickListener(this);
		im_2 = (ImageView) findViewById(R.id.im_comment_2);
		im_2.setOnClickListener(this);
		im_3 = (ImageView) findViewById(R.id.im_comment_3);
		im_3.setOnClickListener(this);
		im_4 = (ImageView) findViewById(R.id.im_comment_4);
		im_4.setOnClickListener(this);
		im_5 = (ImageView) findViewById(R.id.im_comment_5);
		im_5.setOnClickListener(this);

		tv_1 = (TextView) findViewById(R.id.tv_comment_1);
		tv_2 = (TextView) findViewById(R.id.tv_comment_2);
		tv_3 = (TextView) findViewById(R.id.tv_comment_3);
		tv_4 = (TextView) findViewById(R.id.tv_comment_4);
		tv_5 = (TextView) findViewById(R.id.tv_comment_5);
	}


	@Override
	public void onClick(View v) {
		// Star images fall through to default here and are handled by the reference checks below
		// the switch.
		switch (v.getId()) {
		case R.id.im_op_break:
			// Goes through the overridden onBackPressed, so the back arrow gets the same discard
			// check as the system back key.
			ShopingComent_activity.this.onBackPressed();
			break;
		case R.id.tv_send:
			String str = ed_cont.getText().toString();
			// The rating is checked before the text, so with neither a star nor text only the star
			// prompt is shown.
			if (grade == 0) {
				ToastUtil.toast(ShopingComent_activity.this, "请选择评论星   ");
			} else if (str == null || "".equals(str)) {
				ToastUtil.toast(ShopingComent_activity.this, "请输入评论内容!");
			}else {
				Task_start();
			}	
			break;
		default:
			break;
		}
		// Compares view references, not ids; for example, tapping the third star calls
		// showImage(3).
		if (v == im_1) 
			showImage(1);
		else if (v == im_2) {
			showImage(2);
		} else if (v == im_3) {
			showImage(3);
		} else if (v == im_4) {
			showImage(4);
		} else if (v == im_5) {
			showImage(5);
		}
	}

	@Override
	public void onBackPressed() {
		// Any non-empty text, even spaces only, opens the confirm dialog instead of leaving; only
		// an empty field goes straight back through the superclass.
		if(!"".equals(ed_cont.getText().toString())){
			showdias("是否要放弃当前评论？", getResources().getString(R.string.super_name));
		}else {
		super.onBackPressed();
	}
	}

	public void Task_start() {
		// Re-reads the field rather than taking it from onClick; the send branch has already
		// checked that it is non-empty.
		String cont = ed_cont.getText().toString();
		if (id != null) {
		// The loading view starts only when a request is actually sent, and Returnresult stops it
		// on both outcomes.
		loading_view.load();
		new Task_Coment(this,id,cont,grade).execute();
		} else {
			ToastUtil.toast(mcontext, "获取失败");
		}
	}

	/**
	 * Called from Task_Coment.onPostExecute on the main thread with the server's Boolean result.
	 */
	public void Returnresult(boolean isresult) {  
		if (isresult) {
			loading_view.stop();
			ToastUtil.toast(this.getApplicationContext(), "评论成功！");
			// Sets the static flag on FragmentActArticles before this screen finishes.
			FragmentActArticles.isfind = true;
			ShopingComent_activity.this.finish();
		} else {
			loading_view.stop();
			// On failure the screen stays open with the text and rating intact, so send can be
			// tapped again.
			ToastUtil.toast(this.getApplicationContext(), "评论失败！");
			
		}
	}

	// 评论等级
	public void showImage(int i) {
		// Puts wujiao on stars 1 to i and huixing on the rest, and colours only label i with
		// chuangguan_text_color. For example, i = 3 sets grade to 3, fills im_1 to im_3 with
		// wujiao and im_4 to im_5 with huixing, and highlights only tv_3. Any i outside 1 to 5
		// changes nothing.
		if (i == 1) {
			grade = 1;
			im_1.setBackgroundResource(R.drawable.wujiao);

			im_2.setBackgroundResource(R.drawable.huixing);
			im_3.setBackgroundResource(R.drawable.huixing);
			im_4.setBackgroundResource(R.drawable.huixing);
			im_5.setBackgroundResource(R.drawable.huixing);

			tv_1.setTextColor(getResources().getColor(R.color.chuangguan_text_color));
			tv_2.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_3.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_4.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_5.setTextColor(getResources().getColor(R.color.common_text_color_black));

		} else if (i == 2) {
			grade = 2;
			im_1.setBackgroundResource(R.drawable.wujiao);
			im_2.setBackgroundResource(R.drawable.wujiao);

			im_3.setBackgroundResource(R.drawable.huixing);
			im_4.setBackgroundResource(R.drawable.huixing);
			im_5.setBackgroundResource(R.drawable.huixing);

			tv_1.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_2.setTextColor(getResources().getColor(R.color.chuangguan_text_color)) ;
			tv_3.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_4.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_5.setTextColor(getResources().getColor(R.color.common_text_color_black));
		} else if (i == 3) {
			grade = 3;
			im_1.setBackgroundResource(R.drawable.wujiao);
			im_2.setBackgroundResource(R.drawable.wujiao);
			im_3.setBackgroundResource(R.drawable.wujiao);

			im_4.setBackgroundResource(R.drawable.huixing);
			im_5.setBackgroundResource(R.drawable.huixing);

			tv_1.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_2.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_3.setTextColor(getResources().getColor(R.color.chuangguan_text_color)) ;
			tv_4.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_5.setTextColor(getResources().getColor(R.color.common_text_color_black));
		} else if (i == 4) {
			grade = 4;
			im_1.setBackgroundResource(R.drawable.wujiao);
			im_2.setBackgroundResource(R.drawable.wujiao);
			im_3.setBackgroundResource(R.drawable.wujiao);
			im_4.setBackgroundResource(R.drawable.wujiao);

			im_5.setBackgroundResource(R.drawable.huixing);

			tv_1.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_2.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_3.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_4.setTextColor(getResources().getColor(R.color.chuangguan_text_color));
			tv_5.setTextColor(getResources().getColor(R.color.common_text_color_black));
		} else if (i == 5) {
			grade = 5;
			im_1.setBackgroundResource(R.drawable.wujiao);
			im_2.setBackgroundResource(R.drawable.wujiao);
			im_3.setBackgroundResource(R.drawable.wujiao);
			im_4.setBackgroundResource(R.drawable.wujiao);
			im_5.setBackgroundResource(R.drawable.wujiao);

			tv_1.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_2.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_3.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_4.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_5.setTextColor(getResources().getColor(R.color.chuangguan_text_color));
		}
	}
	
	
	
	/**
	 * Builds a dialog from dialog_view_common showing the given message and title. Touches outside
	 * the dialog do not dismiss it.
	 */
	public void showdias(String content, String title) {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_common, null);
		final Dialog dialogs = new Dialog(this, R.style.MyDialog);
		TextView erhuifont = (TextView) view.findViewById(R.id.conten);
		TextView texttile = (TextView) view.findViewById(R.id.tv_texttile);
		dialogs.setCanceledOnTouchOutside(false);
		erhuifont.setText(content);
		texttile.setText(title);//提示 
		dialogs.setContentView(view);
		
		// The view with id bt_s_ok, held as btn_no, cancels the dialog and finishes the activity,
		// which drops the draft.
		TextView btn_no = (TextView) view.findViewById(R.id.bt_s_ok);
		btn_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogs.cancel();
				ShopingComent_activity.this.finish();
			}
		});
		
		// The view with id bt_s_no only closes the dialog, so the draft stays in place.
		TextView btn_ok = (TextView) view.findViewById(R.id.bt_s_no);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogs.cancel();
			}
		});

		dialogs.show();

	}

}
