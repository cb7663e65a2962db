/*
 * Small popup holding one share button: a click calls the registered ReportShareListener, if there
 * is one, and then closes the popup. Both constructors build the content at once, so the popup can
 * be shown straight after construction.
 */
package com.midebex.cjdg.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ViewUtile;

/**
 * 报告分享弹出框
 */
public class ReportSharePop extends PopupWindow{


    private Context context;

    private ReportShareListener reportShareListener;

    public void setReportShareListener(ReportShareListener reportShareListener) {
        this.reportShareListener = reportShareListener;
    }

    public ReportSharePop(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ReportSharePop(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView(){


        // Fixed size of 62.5 by 37.5 dp, converted to pixels for the current screen.
        setWidth(ViewUtile.dp2px(62.5F,context));
        setHeight(ViewUtile.dp2px(37.5F,context));

        View popView = LayoutInflater.from(context).inflate(R.layout.view_cruise_report_share, null);

        TextView shareTv = popView.findViewById(R.id.share_btn);
        shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (reportShareListener != null){
                    reportShareListener.share();
                }

                dismiss();
            }
        });
        setContentView(popView);
        // A background together with outside-touchable and focusable lets touches outside the
        // popup and the back key close it.
        setBackgroundDrawable( new BitmapDrawable()); // 设置背景
        setOutsideTouchable(true);
        setFocusable(true);

    }

    public interface ReportShareListener{
        void share();
    }
}
