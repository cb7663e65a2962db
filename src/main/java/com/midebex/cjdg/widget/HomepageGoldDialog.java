/*
 * Shows the home-page gold notice: a dialog at 85% of the screen width with wrapped height,
 * showing an added or deducted gold amount and a description. Both buttons close it and post a
 * numbered dissMissDialog event to the default EventBus. If setChangeGold(true) was called,
 * dismissal also updates a TextView supplied by the caller with the user's gold from UserManager,
 * raising a negative balance to zero. Setters must run before the first show, and the context must
 * be an Activity.
 */
package com.midebex.cjdg.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.midebex.cjdg.R;
import com.midebex.cjdg.main.dissMissDialog;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页弹窗
 */
public class HomepageGoldDialog extends Dialog {
	private String  gold_num;
	private String  info;
	private boolean isAddGolden = true;
	private boolean isChangeGold;

	/**
	 * The balance view belongs to the calling screen. It may stay null, in which case dismissal
	 * only clamps the stored gold.
	 */
	private TextView mgold_num;
	public void setAddGolden(boolean addGolden) {
		isAddGolden = addGolden;
	}

	private Context context;
	/**
	 * Incremented after each post, so the first event carries 1, the second 2, and so on.
	 */
	private int dismissCount = 1;
	public HomepageGoldDialog(@NonNull Context context) {
		this(context, R.style.comment_dialog);
		this.context = context;
	}

	public HomepageGoldDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
	}

	public void setGoldNum(String gold_num) {
		this.gold_num = gold_num;
	}

	public void setGoldInfo(String info) {
		this.info = info;
	}

	public void setChangeGold(boolean ischange) {
		this.isChangeGold = ischange;
	}

	private void initDialogSize(Context ctx) {
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		// The height wraps the content. On a 1080-pixel-wide screen the width comes to 918.
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width = (int) (CommonUtils.getWidthPixels((Activity) ctx) * 0.85);
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
	}
	public void setMgold_num(TextView gold_num) {
		this.mgold_num = gold_num;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(initView());
		initDialogSize(context);
	}

	@Override
	public void dismiss() {
		// Also reached through cancel on an outside touch. The view shows 0 when the balance was
		// negative, and otherwise the current balance read from the user.
		super.dismiss();
		if(isChangeGold){
			if (UserManager.getUser().getGold() < 0) {
				UserManager.getUser().setGold(0);

				if(mgold_num!=null){
					mgold_num.setText("" + 0);
				}
			} else {
				if(mgold_num!=null){
					mgold_num.setText("" + UserManager.getUser().getGold());
				}
			}
		}

	}

	private View initView() {
		View v = LayoutInflater.from(context).inflate(R.layout.view_home_reward_gold, null);
		final TextView bt_cancel = (TextView) v.findViewById(R.id.btn_delete_dialog);
		TextView gold_info = (TextView) v.findViewById(R.id.gold_info);
		TextView title = (TextView) v.findViewById(R.id.title);
		TextView gold_num = (TextView) v.findViewById(R.id.gold_num);
		TextView tv_confirm = (TextView) v.findViewById(R.id.btn_ok_dialog);

		gold_info.setText(info);

		// The same action is bound to both buttons.
		bt_cancel.setOnClickListener((view)->{
			dismiss();
			EventBus.getDefault().post(new dissMissDialog(dismissCount++));
		});
		tv_confirm.setOnClickListener((view)->{
			dismiss();
			EventBus.getDefault().post(new dissMissDialog(dismissCount++));
		});

		setCanceledOnTouchOutside(true);
		// In deduction mode the title is replaced and the amount after the 4-character prefix is
		// coloured green. For gold_num "120" the green span covers characters 4 to 7. In addition
		// mode the text is "+", then the amount, then a suffix.
		if (!isAddGolden) {
			title.setText("金币扣除");
			SpannableString builder = new SpannableString("扣除金币" + this.gold_num);
			int g_length = ("扣除金币" + this.gold_num).length();
			ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#64c177"));
			ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#2C3038"));
			builder.setSpan(blackSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(greenSpan, 4, g_length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			gold_num.setText(builder);
		} else {
			gold_num.setText("+" + this.gold_num + "金币");
		}
		return v;
	}


}
