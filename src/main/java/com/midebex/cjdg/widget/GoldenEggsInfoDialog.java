/*
 * Shows a gold-reward or gold-deduction notice whose amount, description and mode are set before
 * the dialog is first shown. Either button dismisses it and posts a dissMissDialog event on the
 * default EventBus. The overridden dismiss can also refresh a balance TextView owned by the
 * caller, using UserManager's user and clamping a negative gold value to zero first. The context
 * must be an Activity for sizing.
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

import com.midebex.cjdg.R;
import com.midebex.cjdg.main.dissMissDialog;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.greenrobot.eventbus.EventBus;

public class GoldenEggsInfoDialog extends Dialog {
	private String  gold_num;
	private String  info;
	/**
	 * When true the dialog shows "+amount" text. When false it switches to the deduction title and
	 * a coloured amount.
	 */
	private boolean isAddGolden = true;
	private TextView mgold_num;
	/**
	 * Turns on the balance refresh inside dismiss.
	 */
	private boolean isChangeGold;
	private Context mcontext;
	/**
	 * Starts at 1 and goes up by one on each button press, so every posted event carries a
	 * different count.
	 */
	private int dismissCount = 1;

	public void setAddGolden(boolean addGolden) {
		isAddGolden = addGolden;
	}

	public void setMgold_num(TextView gold_num) {
		this.mgold_num = gold_num;
	}

	public GoldenEggsInfoDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public GoldenEggsInfoDialog(Context context) {
		this(context, R.style.comment_dialog);
		this.mcontext = context;
	}

	private void initDialogSize(Context ctx) {

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width = (int) (CommonUtils.getWidthPixels((Activity) ctx) * 0.8);
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
	}

	private View initView(final Context ctx) {

		View v = LayoutInflater.from(ctx).inflate(R.layout.view_deppon_reward_gold, null);

		final TextView bt_cancel = (TextView) v.findViewById(R.id.btn_delete_dialog);

		TextView gold_info = (TextView) v.findViewById(R.id.gold_info);
		TextView title = (TextView) v.findViewById(R.id.title);
		TextView gold_num = (TextView) v.findViewById(R.id.gold_num);
		TextView tv_confirm = (TextView) v.findViewById(R.id.btn_ok_dialog);

		gold_info.setText(info);

		// Both buttons run the same action. A tap outside the dialog only cancels it, which
		// dismisses it without posting the event.
		bt_cancel.setOnClickListener((view)->{
			dismiss();
			EventBus.getDefault().post(new dissMissDialog(dismissCount++));
		});
		tv_confirm.setOnClickListener((view)->{
			dismiss();
			EventBus.getDefault().post(new dissMissDialog(dismissCount++));
		});

		setCanceledOnTouchOutside(true);
		if (!isAddGolden) {
			title.setText("金币扣除");
			SpannableString builder = new SpannableString("扣除金币" + this.gold_num);
			int g_length = ("扣除金币" + this.gold_num).length();
			ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#64c177"));
			ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#2C3038"));
			// The first 4 characters, the fixed prefix, are dark and the rest, the amount, is
			// green. With gold_num "50" the string has 6 characters and the green span covers 4 to
			// 6.
			builder.setSpan(blackSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(greenSpan, 4, g_length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			gold_num.setText(builder);
		} else {
			gold_num.setText("+" + this.gold_num + "金币");
		}
		return v;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(initView(mcontext));
		initDialogSize(mcontext);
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

	@Override
	public void dismiss() {
		// Runs on every dismissal, including a cancel from an outside touch, so the balance is
		// refreshed however the dialog closes. Negative gold is written back to the user as 0
		// before it is displayed, so the stored value changes too.
		super.dismiss();
		if (isChangeGold) {
			if (UserManager.getUser().getGold() < 0) {
				UserManager.getUser().setGold(0);

				if (mgold_num != null) {
					mgold_num.setText("" + 0);
				}
			} else {
				if (mgold_num != null) {
					mgold_num.setText("" + UserManager.getUser().getGold());
				}
			}
		}
	}
}
