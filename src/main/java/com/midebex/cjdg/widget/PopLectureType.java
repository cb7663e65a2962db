/*
 * Drop-down popup that lists four lecture filters (all, video, image, audio). Each row tap calls
 * the matching OnLectureSearchTypeListener method, if a listener is set, and then dismisses, so
 * one choice is reported per opening. The size comes from the screen height and fixed dp values,
 * and the popup opens and closes with the pop_up_down_animation style.
 */
package com.midebex.cjdg.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ViewUtile;

public class PopLectureType extends PopupWindow {

    private OnLectureSearchTypeListener onLectureSearchTypeListener;
    private Context context;

    public void setOnLectureSearchTypeListener(OnLectureSearchTypeListener onLectureSearchTypeListener) {
        this.onLectureSearchTypeListener = onLectureSearchTypeListener;
    }

    public PopLectureType(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {

        setOutsideTouchable(true);

        // With a null context the popup has no size and no content, so it shows nothing useful.
        if (context == null) {
            return;
        }

        setWidth(ViewUtile.dp2px(107, context));

        // Height scales with the screen. For a 1920 px tall screen, 1920 / 3.8 = 505.26, which
        // truncates to 505 px; adding 5 dp (15 px at density 3) gives 520 px. The context must be
        // an Activity because of the cast.
        setHeight((int) (CommonUtils.getHeightPixels((Activity) context) / 3.8) + ViewUtile.dp2px(5, context));

        setAnimationStyle(R.style.pop_up_down_animation);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_lecture_type, null);
        setContentView(view);
        RelativeLayout ll_All = view.findViewById(R.id.all_btn);
        RelativeLayout ll_Video = view.findViewById(R.id.video_btn);
        RelativeLayout ll_Img = view.findViewById(R.id.img_btn);
        RelativeLayout ll_Audio = view.findViewById(R.id.audio_btn);

        ll_All.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLectureSearchTypeListener != null) {
                    onLectureSearchTypeListener.onAllType();
                }
                dismiss();
            }
        });

        ll_Video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLectureSearchTypeListener != null) {
                    onLectureSearchTypeListener.onVideoType();
                }
                dismiss();
            }
        });

        ll_Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLectureSearchTypeListener != null) {
                    onLectureSearchTypeListener.onImgType();
                }
                dismiss();
            }
        });

        ll_Audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLectureSearchTypeListener != null) {
                    onLectureSearchTypeListener.onAudioType();
                }
                dismiss();
            }
        });

        // The empty background, combined with focus and the outside-touch setting at the top of
        // initView, lets outside taps and the back key close the popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
    }


    public static interface OnLectureSearchTypeListener {

        void onAllType();

        void onVideoType();

        void onImgType();

        void onAudioType();

    }
}
