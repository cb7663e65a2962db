/*
 * Popup menu that offers save and delete for a lecture, showing each row according to two flags.
 * isSave controls the save row and isTM controls the delete row, and the height shrinks to one row
 * whenever only one row can show. A tap on a visible row reports to the OnLectureConLitener, if
 * one is set, and then dismisses.
 */
package com.midebex.cjdg.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ViewUtile;

public class PopLectureCon extends PopupWindow {

    private OnLectureConLitener onCruisePopListener;
    private Context context;
    private boolean isSave;

    public void setOnCruisePopListener(OnLectureConLitener onCruisePopListener) {
        this.onCruisePopListener = onCruisePopListener;
    }

    public PopLectureCon(Context context, boolean isTM, boolean isSave) {
        super(context);
        this.context = context;
        initView(context, isTM, isSave);
    }

    private void initView(Context context, boolean isTM, boolean isSave) {

        setOutsideTouchable(true);

        // With a null context the popup gets no content and no size.
        if (context == null) {
            return;
        }

        setWidth(ViewUtile.dp2px(122, context));

        setHeight(ViewUtile.dp2px(108, context));

        View view = LayoutInflater.from(context).inflate(R.layout.view_lecture_con_pop, null);
        setContentView(view);
        LinearLayout save_btn = (LinearLayout) view.findViewById(R.id.btn_save);
        View diver = view.findViewById(R.id.diver);
        LinearLayout btn_delete = (LinearLayout) view.findViewById(R.id.btn_delete);
        ImageView save_view = view.findViewById(R.id.save_view);

        if(isSave){
            save_btn.setVisibility(View.VISIBLE);
        }else {
            save_btn.setVisibility(View.GONE);
        }

        // isTM with isSave shows both rows at 108 dp. isTM alone hides the divider, gives delete a
        // 5 dp top margin and sets the height to 47.25 dp. Without isTM the delete row and divider
        // are hidden and the height is 47.25 dp, whether or not save shows.
        if(isTM){
            if (!isSave) {
                diver.setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams) btn_delete.getLayoutParams()).topMargin = ViewUtile.dp2px(5, context);
                setHeight(ViewUtile.dp2px(47.25f, context));
            }
            btn_delete.setVisibility(View.VISIBLE);
        }else {
            btn_delete.setVisibility(View.GONE);
            diver.setVisibility(View.GONE);
            setHeight(ViewUtile.dp2px(47.25f, context));
        }

        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCruisePopListener != null) {
                    onCruisePopListener.onLectureSave();
                }
                dismiss();
            }
        });



        btn_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onCruisePopListener != null) {
                    onCruisePopListener.onLectureDelete();
                }
                dismiss();
            }
        });

        // The empty background, together with outside touch and focus, lets outside taps and the
        // back key close the popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
    }


    public static interface OnLectureConLitener {

        void onLectureSave();

        void onLectureDelete();

    }
}
