/*
 * Popup menu with an add-question row and, when there is data, a start-cruise row; each tap
 * reports to the OnCruisePopListener, if one is set, and then dismisses. The popup tracks its own
 * shown state in isVisible, which showAtLocation sets and dismiss clears.
 */
package com.midebex.cjdg.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ViewUtile;

public class PopCruiseShop extends PopupWindow {

    private OnCruisePopListener onCruisePopListener;
    private Context context;
    /**
     * Apart from setVisible, only showAtLocation and dismiss change this flag; the other show
     * methods leave it as it was.
     */
    private boolean isVisible;

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setOnCruisePopListener(OnCruisePopListener onCruisePopListener) {
        this.onCruisePopListener = onCruisePopListener;
    }

    public PopCruiseShop(Context context, boolean isHaveData) {
        super(context);
        this.context = context;
        initView(context, isHaveData);
    }

    private void initView(Context context, boolean isHaveData) {

        setOutsideTouchable(true);

        // With a null context the popup gets no content and no size; only outside touch is set.
        if (context == null) {
            return;
        }

        setWidth(ViewUtile.dp2px(135, context));

        setHeight(ViewUtile.dp2px(108, context));

        View view = LayoutInflater.from(context).inflate(R.layout.item_cruise_shop_pop, null);
        setContentView(view);
        LinearLayout btn_addque = (LinearLayout) view.findViewById(R.id.add_que);
        View diver = view.findViewById(R.id.diver);
        LinearLayout btn_start_cruse = (LinearLayout) view.findViewById(R.id.start_cruise);
        // Without data the start row and its divider are hidden, and the height drops from 108 dp
        // to 47.25 dp, the height of a single row.
        if(isHaveData){
            btn_start_cruse.setVisibility(View.VISIBLE);
        }else {
            btn_start_cruse.setVisibility(View.GONE);
            diver.setVisibility(View.GONE);
            setHeight(ViewUtile.dp2px(47.25f, context));
        }

        btn_addque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCruisePopListener != null) {
                    onCruisePopListener.onAddQue();
                }
                dismiss();
            }
        });

        btn_start_cruse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onCruisePopListener != null) {
                    onCruisePopListener.onStartCruise();
                }
                dismiss();
            }
        });

        // A non-null background, combined with outside touch and focus, lets taps outside the
        // popup and the back key dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        isVisible = true;

    }

    @Override
    public void dismiss() {
        super.dismiss();
        isVisible = false;
    }

    public static interface OnCruisePopListener {

        void onAddQue();

        void onStartCruise();

    }
}
