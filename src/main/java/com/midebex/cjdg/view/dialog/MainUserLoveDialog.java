/*
 * Shows a full-screen reminder dialog for one RemindInfo and picks its layout from the info's type
 * string. Type "9" builds a separate image-and-button view and returns early. Every other type
 * goes through shared view lookups, deleShowRemind fills in texts and states, and the type "3"
 * layout starts a countdown that jumps by itself when it ends. Clicks, the countdown and
 * cusTomJump start TaskReceiveGold: get-gold clicks pass "1", while close and jump paths pass "0".
 * The owner is told through CustomCallBack with -1, 1 or 2, and countDownTimer is the one piece of
 * state that close, jump and cancleTimer all cancel.
 */
package com.midebex.cjdg.view.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.ActivitySendForum;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.login.RemindInfo;
import com.midebex.cjdg.main.search.ActivityWholeSearch;
import com.midebex.cjdg.msg.ActivityMessage;
import com.midebex.cjdg.util.AnimationUtil;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.text.DecimalFormat;

public class MainUserLoveDialog extends Dialog implements View.OnClickListener {


    private TextView tv_remind_name, tv_remind_content;
    private TextView gold_tv_animate, tv_get_gold;
    /**
     * Must be non-null before onCreate runs, since initView reads its type straight away; every
     * click handler reads it as well.
     */
    private RemindInfo info;
    private Context context;
    /**
     * These views are found only when the inflated layout contains them, so they are null for
     * layouts that lack them; the type "9" branch sets none of them.
     */
    private TextView get_gold, hint_show;
    /**
     * Assigned only for the default layout, so share stays null for types "0" to "3" and "9".
     */
    private TextView share;
    /**
     * Created at most once by timeJump; close, the jump buttons, a module jump and cancleTimer
     * cancel it so onFinish cannot jump after the user has already acted.
     */
    private CountDownTimer countDownTimer;
    /**
     * Receives -1 for close or forced dismissal, 1 for a "task" jump and 2 for an "activity" jump;
     * it may be null, so every use checks it first.
     */
    public CustomCallBack callBack;


    private MainUserLoveDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * The context must be an Activity, because initDialogSize and the type "9" branch cast it;
     * moduleJump's permission request also casts it to BaseActivity.
     */
    public MainUserLoveDialog(@NonNull Context context, RemindInfo info, CustomCallBack mCustomCallBack) {
        this(context, R.style.sign_dialog);
        this.context = context;
        this.info = info;
        callBack = mCustomCallBack;
    }

    /**
     * Makes the window as large as the screen's pixel size; it needs the window created by
     * onCreate, where it runs after setContentView.
     */
    private void initDialogSize(Context context) {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = CommonUtils.getHeightPixels((Activity) context);
        lp.width = CommonUtils.getWidthPixels((Activity) context);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initView());
        initDialogSize(context);
    }

    @SuppressLint("InflateParams")
    private View initView() {
        RelativeLayout btn_close = null;
        View view = null;
        Button btn_bg = null;
        TextView btn_jumpt = null;
        TextView cutdown_time = null;
        TextView cutdown_time2 = null;


        // Comparisons are written as "x".equals(type), so a null or unknown type falls through to
        // the default dialog_user_love layout.
        String type = info.getType();
        if ("0".equals(type)) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_user_birthday, null);
        } else if ("1".equals(type)) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_user_onbording, null);
        } else if ("2".equals(type)) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_user_custom, null);
        } else if ("3".equals(type)) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_user_dump, null);
            btn_bg = (Button) view.findViewById(R.id.bt_jump);
            btn_jumpt = (TextView) view.findViewById(R.id.bt_jump1);
            cutdown_time = (TextView) view.findViewById(R.id.tv_cutdown);
            cutdown_time2 = (TextView) view.findViewById(R.id.tv_cutdown1);
            // tv_cutdown1 is forced visible so the countdown always has a target; whether
            // tv_cutdown shows depends on the layout file alone.
            cutdown_time2.setVisibility(View.VISIBLE);
        } else if ("9".equals(type)) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_user_dump_deppon, null);
            TextView click_bt = view.findViewById(R.id.click_bt);
            ImageView imageView = view.findViewById(R.id.show_img);
            TextView close_bt = view.findViewById(R.id.close_bt);
            gold_tv_animate = view.findViewById(R.id.gold_tv_animate);
            // Makes the image a square as wide as the screen, e.g. 1080 by 1080 pixels on a
            // 1080-pixel-wide display.
            ConstraintLayout.LayoutParams linearParam = (ConstraintLayout.LayoutParams)
                    imageView.getLayoutParams();
            linearParam.height = CommonUtils.getWidthPixels((Activity) context);
            linearParam.width = CommonUtils.getWidthPixels((Activity) context);
            if (!TextUtil.isEmpty(info.getShowImg())) {
                BitmapManager.loadImage(context, info.getShowImg(), imageView);
            }
            if (UtileUse.notEmpty(info.getButtonText())) {
                click_bt.setText(info.getButtonText());
            } else {
                click_bt.setText("点击查看");
            }
            // The button shows only when isJump is "1"; with any other value the only way out is
            // close_bt.
            if ("1".equals(info.getIsJump())) {
                click_bt.setVisibility(View.VISIBLE);
            } else {
                click_bt.setVisibility(View.GONE);
            }

            click_bt.setOnClickListener(this);
            close_bt.setOnClickListener(this);
            // The early return skips the shared lookups, deleShowRemind and the countdown; only
            // click_bt and close_bt get listeners.
            return view;
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_user_love, null);
            share = (TextView) view.findViewById(R.id.btn_pop_share);
        }
        // Views missing from a layout come back null, which is why the listener calls below are
        // guarded; btn_close has no guard, so every layout that reaches here must contain
        // btn_pop_close.
        btn_close = (RelativeLayout) view.findViewById(R.id.btn_pop_close);
        get_gold = (TextView) view.findViewById(R.id.get_gold);
        hint_show = (TextView) view.findViewById(R.id.hint_show);
        tv_remind_name = (TextView) view.findViewById(R.id.tv_remind_name);
        tv_remind_content = (TextView) view.findViewById(R.id.tv_remind_content);
        tv_get_gold = (TextView) view.findViewById(R.id.tv_get_gold);
        gold_tv_animate = view.findViewById(R.id.gold_tv_animate);
        LinearLayout ll_remind_content = (LinearLayout) view.findViewById(R.id.ll_remind_content);

        ImageView show_img = (ImageView) view.findViewById(R.id.show_img);

        btn_close.setOnClickListener(this);
        if (get_gold != null)
            get_gold.setOnClickListener(this);
        if (tv_get_gold != null)
            tv_get_gold.setOnClickListener(this);
        if (share != null)
            share.setOnClickListener(this);
        if (btn_bg != null)
            btn_bg.setOnClickListener(this);
        if (btn_jumpt != null)
            btn_jumpt.setOnClickListener(this);
        // timeJump creates only one timer, so if both countdown views are visible, only tv_cutdown
        // shows the ticks and the second call does nothing.
        if (cutdown_time != null && cutdown_time.getVisibility() == View.VISIBLE) {
            timeJump(cutdown_time, info);
        }
        if (cutdown_time2 != null && cutdown_time2.getVisibility() == View.VISIBLE) {
            timeJump(cutdown_time2, info);
        }
        // Template "1" hides the content block; any other value, null included, shows it.
        if (ll_remind_content != null) {
            if ("1".equals(info.getTemplate())) {
                ll_remind_content.setVisibility(View.GONE);
            } else {
                ll_remind_content.setVisibility(View.VISIBLE);
            }
        }
        if (show_img != null && !TextUtil.isEmpty(info.getShowImg())) {
            BitmapManager.loadImageForRadius(info.getShowImg(), show_img, 10,
                    true, true, false, false);
        }
        // Runs for every type except "9"; for types "0" to "3" it uses get_gold and tv_get_gold
        // without null checks, so those layouts must contain both.
        deleShowRemind(info);
        // In forced mode the close button is hidden and tv_get_gold is the only exit; onClick then
        // treats a tap on it as a dismissal, not a gold claim.
        if ("2".equals(type)) {
            if ("1".equals(info.getIsForce())) {
                btn_close.setVisibility(View.GONE);
                tv_get_gold.setVisibility(View.VISIBLE);
            } else {
                btn_close.setVisibility(View.VISIBLE);
                tv_get_gold.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Runs a 5100 ms countdown that ticks every 500 ms and writes the remaining whole seconds into
     * the given view; a second call while a timer exists changes nothing.
     */
    private void timeJump(TextView cutdown_time, RemindInfo info) {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(5100, 500) {///总时长,计时的时间间隔

                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    // The division is already integer, so floor only turns the long into a double;
                    // e.g. 4600 ms left gives 4 and the view shows "4s", and the first tick near
                    // 5100 ms shows "5s".
                    double cutdown = Math.floor(millisUntilFinished / 1000);
                    DecimalFormat df = new DecimalFormat("#");
                    cutdown_time.setText(df.format(cutdown) + "s");
                }

                @Override
                public void onFinish() {
                    try {
                        // In this branch the dialog is dismissed only when a callback is set;
                        // without one it stays open after the countdown ends.
                        if (UtileUse.isDeppon()) {
                            if (callBack != null) {
                                callBack.dissMiss(-1);
                                dismiss();
                            }
                        } else {
                            // A "module" jump reports "0" and opens the modules here; any other
                            // jumpModule goes through cusTomJump, which reports "0" itself.
                            if ("module".equals(info.getJumpModule())) {
                                new TaskReceiveGold(
                                        info.getType(),
                                        "0",
                                        true,
                                        info.getGoldNum() + "",
                                        info.getSetId() + ""
                                ).execute();
                                ViewUtile.getModleView(context, info.getModules());
                            } else {
                                cusTomJump();
                            }
                            dismiss();
                        }
                    } catch (Exception e) {

                    }

                }
            };
            countDownTimer.start();
        }
    }

    @SuppressLint("SetTextI18n")
    private void deleShowRemind(RemindInfo info) {
        String type = info.getType();
        Context mContext = MainUserLoveDialog.this.context;

        if ("0".equals(type)) {
            if ("2".equals(info.getShowFlag())) {//未领取
                get_gold.setText(TextUtil.getContent(mContext, R.string.receiving_gold_coins));
                tv_get_gold.setText(TextUtil.getContent(mContext, R.string.receiving_gold_coins));
                // Only type "0" turns the unclaimed label red; type "1" keeps the layout's color.
                TextUtil.dynamicSetColor(Color.parseColor("#ff5151"), tv_get_gold);
            } else {
                get_gold.setText(TextUtil.getContent(mContext, R.string.gold_coins_have_been_collecte));
                get_gold.setBackgroundColor(Color.GRAY);
                get_gold.setClickable(false);
                tv_get_gold.setText(info.getGoldNum() + TextUtil.getContent(mContext, R.string.gold_coins_have_arrived));
                TextUtil.dynamicSetColor(Color.GRAY, tv_get_gold);
                tv_get_gold.setClickable(false);
            }
            hint_show.setText(info.getName());
            tv_remind_name.setText(info.getName());
            tv_remind_content.setText(info.getContent());
        } else if ("1".equals(type)) {
            if ("2".equals(info.getShowFlag())) {//未领取
                get_gold.setText(TextUtil.getContent(mContext, R.string.receiving_gold_coins));
                tv_get_gold.setText(TextUtil.getContent(mContext, R.string.receiving_gold_coins));
            } else {
                get_gold.setText(TextUtil.getContent(mContext, R.string.gold_coins_have_been_collecte));
                get_gold.setBackgroundColor(Color.GRAY);
                get_gold.setClickable(false);
                tv_get_gold.setText(info.getGoldNum() + TextUtil.getContent(mContext, R.string.gold_coins_have_arrived));
                TextUtil.dynamicSetColor(Color.GRAY, tv_get_gold);
                tv_get_gold.setClickable(false);
            }
            hint_show.setText(info.getName());
            tv_remind_name.setText(info.getName());
            tv_remind_content.setText(info.getContent());
        } else if ("2".equals(type)) {
            get_gold.setClickable(false);
            get_gold.setText(info.getContent());
            tv_get_gold.setClickable(true);
            TextUtil.dynamicSetColor(Color.parseColor("#4CAAFF"), tv_get_gold);
            hint_show.setText(info.getName());
            tv_remind_name.setText(info.getName());
            tv_remind_content.setText(info.getContent());
        } else if ("3".equals(type)) {
            get_gold.setClickable(false);
            get_gold.setText(info.getContent());
            tv_remind_name.setText(info.getName());
            tv_remind_content.setText(info.getContent());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Closing reports "0", tells the owner -1 and cancels the countdown, so onFinish cannot
        // jump after the dialog is gone.
        if (v.getId() == R.id.btn_pop_close) {
            new TaskReceiveGold(
                    info.getType(),
                    "0",
                    true,
                    info.getGoldNum() + "",
                    info.getSetId() + ""
            ).execute();
            if (callBack != null) {
                callBack.dissMiss(-1);
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            dismiss();
        } else if (v.getId() == R.id.btn_pop_share) {
            // Opens the forum compose screen with popwinFlag 1, plus an extra whose key and value
            // are the same hashtag string.
            Intent intent = new Intent(context, ActivitySendForum.class);
            intent.putExtra("popwinFlag", 1);
            intent.putExtra("#Happy birthday to you !#", "#Happy birthday to you !#");
            context.startActivity(intent);
            dismiss();

        } else if (v.getId() == R.id.get_gold) {
            // With goldNum 0 both labels show the received string; otherwise, e.g. goldNum 20,
            // they show the receive string + "20" + the gold string, and the animated label shows
            // "+20".
            if (info.getGoldNum() == 0) {
                get_gold.setText(TextUtil.getContent(context, R.string.received));
                tv_get_gold.setText(TextUtil.getContent(context, R.string.received));
            } else {
                get_gold.setText(TextUtil.getContent(context, R.string.receive)
                        + info.getGoldNum() + TextUtil.getContent(context, R.string.gold));
                tv_get_gold.setText(TextUtil.getContent(context, R.string.receive)
                        + info.getGoldNum() + TextUtil.getContent(context, R.string.gold));
            }
            gold_tv_animate.setText("+" + info.getGoldNum());
            AnimationUtil.goldMove(context, gold_tv_animate);
            get_gold.setBackgroundColor(Color.GRAY);
            // Reports "1" once; both claim views are then made unclickable so a second tap cannot
            // report again.
            new TaskReceiveGold(
                    info.getType(),
                    "1",
                    true,
                    info.getGoldNum() + "",
                    info.getSetId() + ""
            ).execute();
            get_gold.setClickable(false);
            tv_get_gold.setClickable(false);
        } else if (v.getId() == R.id.tv_get_gold) {

            // Forced mode only dismisses with -1 and claims nothing; the non-forced branch mirrors
            // the get_gold claim.
            if ("1".equals(info.getIsForce())) {
                if (callBack != null) {
                    callBack.dissMiss(-1);
                }
                dismiss();
            } else {
                if (info.getGoldNum() == 0) {
                    tv_get_gold.setText(TextUtil.getContent(context, R.string.received));
                } else {
                    tv_get_gold.setText(TextUtil.getContent(context, R.string.receive)
                            + info.getGoldNum() + TextUtil.getContent(context, R.string.gold));
                }
                gold_tv_animate.setText("+" + info.getGoldNum());
                AnimationUtil.goldMove(context, gold_tv_animate);
                TextUtil.dynamicSetColor(Color.GRAY, tv_get_gold);
                new TaskReceiveGold(
                        info.getType(),
                        "1",
                        true,
                        info.getGoldNum() + "",
                        info.getSetId() + ""
                ).execute();
                tv_get_gold.setClickable(false);
                if (get_gold != null) {
                    get_gold.setClickable(false);
                }
            }
        } else if (v.getId() == R.id.bt_jump || v.getId() == R.id.bt_jump1) {
            // The timer is cancelled first so onFinish does not repeat the jump that cusTomJump is
            // about to make.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            cusTomJump();
        } else if (v.getId() == R.id.click_bt) {
            // The type "9" button opens the web page at jumpUrl with an empty title; close_bt just
            // dismisses, without reporting or using the callback.
            TurnUtile.turnWebViewAct(context, "", info.getJumpUrl());
            dismiss();
        } else if (v.getId() == R.id.close_bt) {
            dismiss();
        }
    }

    /**
     * 自定义跳转方法
     */
    public void cusTomJump() {
        // Always reports "0" first, then routes on jumpModule. For any unmatched value, or
        // "module" with null modules, it neither jumps nor dismisses, so the dialog stays open.
        new TaskReceiveGold(
                info.getType(),
                "0",
                true,
                info.getGoldNum() + "",
                info.getSetId() + ""
        ).execute();
        if ("task".equals((info.getJumpModule()))) {
            if (callBack != null) {
                callBack.dissMiss(1);
            }
            dismiss();
        } else if ("activity".equals(info.getJumpModule())) {
            if (callBack != null) {
                callBack.dissMiss(2);
            }
            dismiss();
        } else if ("info".equals(info.getJumpModule())) {
            Intent intent = new Intent(context, ActivityMessage.class);
            context.startActivity(intent);
            dismiss();
        } else if ("search".equals(info.getJumpModule())) {
            Intent intent = new Intent(context, ActivityWholeSearch.class);
            context.startActivity(intent);
            dismiss();
        } else if ("module".equals(info.getJumpModule()) && info.getModules() != null) {
            ViewUtile.getModleView(context, info.getModules());
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            dismiss();
        }
    }

    /**
     * Implemented by the owner to learn how the dialog ended, via the codes -1, 1 and 2 sent by
     * this class.
     */
    public interface CustomCallBack {
        void dissMiss(int type);
    }

    /**
     * Module types 22, 13 and 29 whose URL starts with "pantao" pass through a permission gate
     * before opening; all other modules open through ViewUtile.getModleView.
     */
    public void moduleJump(ModuleInfo module) {
        //pantao 链接需要额外权限
        if ((module.getType() == 22 || module.getType() == 13 || module.getType() == 29)
                && module.getUrl() != null && module.getUrl().startsWith("pantao")) {
            // When ViewUtile.permission fails, the user gets a toast and nothing opens.
            if (ViewUtile.permission(context)) {
                //有权限
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    //更多权限
                    ViewUtile.turnPantao(context, module.getUrl());
                } else {
                    // Requests all three permissions with request code 4 on the host BaseActivity;
                    // this call does not open the link after asking, so opening it must happen
                    // elsewhere.
                    ActivityCompat.requestPermissions((BaseActivity) context,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.CALL_PHONE,
                            }, 4);
                    module.getUrl();
                }
            } else {
                ToastUtil.toast(context, TextUtil.getContent(context, R.string.please_turn_on_permission));
                return;
            }
        } else {
            ViewUtile.getModleView(context, module);
        }
    }

    /**
     * Lets the owner stop the countdown, for example when dismissing the dialog from outside, so
     * onFinish cannot jump later.
     */
    public void cancleTimer() {
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
