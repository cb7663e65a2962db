/*
 * Shows a full-width, non-cancelable golden-egg dialog that plays an idle frame animation until
 * the egg is tapped. The first tap starts a self-reposting Runnable that steps the background
 * through the imgId2 frames every 50 ms. When the sequence ends, the dialog becomes cancelable and
 * the registered OnEggsKickListener is notified. The isEggsKick flag makes later taps do nothing.
 * The context must be an Activity, because sizing casts it.
 */
package com.midebex.cjdg.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.CommonUtils;

public class GoldenEggsDialog extends Dialog {
    private Context              context;
    private OnEggsKickListener   onEggsShowListener;
    /**
     * Set on the first tap and never cleared, so the frame sequence runs at most once per dialog.
     */
    private boolean      isEggsKick;
    /**
     * The next position in imgId2. It starts at 0 and only the Runnable advances it.
     */
    private int          index;
    private int[] imgId2 = {R.drawable.bg_golden_eggs_10,R.drawable.bg_golden_eggs_11,R.drawable.bg_golden_eggs_12,R.drawable.bg_golden_eggs_13,
            R.drawable.bg_golden_eggs_14,R.drawable.bg_golden_eggs_15,R.drawable.bg_golden_eggs_16,R.drawable.bg_golden_eggs_17,
            R.drawable.bg_golden_eggs_18,R.drawable.bg_golden_eggs_19,R.drawable.bg_golden_eggs_20,R.drawable.bg_golden_eggs_21,
            R.drawable.bg_golden_eggs_22,R.drawable.bg_golden_eggs_23,R.drawable.bg_golden_eggs_24,R.drawable.bg_golden_eggs_25,
            R.drawable.bg_golden_eggs_26,R.drawable.bg_golden_eggs_27,R.drawable.bg_golden_eggs_28,R.drawable.bg_golden_eggs_29,
            R.drawable.bg_golden_eggs_30,R.drawable.bg_golden_eggs_31,R.drawable.bg_golden_eggs_32,R.drawable.bg_golden_eggs_33,
            R.drawable.bg_golden_eggs_34};

    public GoldenEggsDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    public void setOnEggsShowListener(OnEggsKickListener onEggsShowListener) {
        this.onEggsShowListener = onEggsShowListener;
    }


    public GoldenEggsDialog(Context context) {
        this(context, R.style.sign_dialog);
        this.context = context;

    }

    private void initDialogSize(Context ctx) {

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();


        int widthPixels = CommonUtils.getHeightPixels((Activity) ctx);
        // The height is 40% of the screen height and the width is the full screen width.
        lp.height = (int) (widthPixels * 0.4);
        lp.width = CommonUtils.getWidthPixels((Activity) ctx);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initView(context));
        initDialogSize(context);
    }

    private View initView(Context ctx) {
        setCancelable(false);
        View v = LayoutInflater.from(ctx).inflate(R.layout.view_golden_eggs, null);

        ImageView eggs_img = (ImageView) v.findViewById(R.id.eggs_img);
        eggs_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEggsKick) {
                    return;
                }
                isEggsKick = true;
                eggs_img.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each run shows imgId2[index], schedules itself again in 50 ms, and then
                        // advances the index. When the index reaches 23, right after imgId2[22] is
                        // shown, the pending repost is removed. That makes 23 frames over about
                        // 1.15 s. The bound of 24 matches the array's last index.
                        if (index <= 24) {
                            eggs_img.setBackgroundResource(imgId2[index]);
                            eggs_img.postDelayed(this, 50);
                            index++;
                            if (index == 23) {
                                eggs_img.removeCallbacks(this);
                                // Cancellation is turned back on only when a listener is
                                // registered. Without a listener the dialog stays non-cancelable.
                                if (onEggsShowListener != null) {
                                    setCanceledOnTouchOutside(true);
                                    setCancelable(true);
                                    onEggsShowListener.KickEggsListener();
                                }
                            }
                        }
                    }
                }, 50);
            }
        });

        // Setting the resource and then reading getBackground gives the AnimationDrawable to
        // start. The frames from the first tap later replace this background.
        eggs_img.setBackgroundResource(R.drawable.pop_golden_eggs_anim1);

        AnimationDrawable animationDrawable = (AnimationDrawable) eggs_img.getBackground();
        animationDrawable.start();
        return v;
    }

    /**
     * Called once the tap sequence has shown its last frame.
     */
    public interface OnEggsKickListener {
        void KickEggsListener();
    }

}
