/*
 * Bottom sheet dialog that offers two sex choices in a list. Tapping one reports its int code
 * through OnSexDialogCallback and then closes the dialog. The list and adapter are created in
 * onCreate, and the window is sized afterwards to the full screen width and a fifth of the screen
 * height. The context must be an Activity because of the casts in initDialogSize.
 */
package com.midebex.cjdg.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.SexBean;
import com.midebex.cjdg.main.AdapterSexSelect;
import com.midebex.cjdg.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SexSelectDialog extends Dialog {


    private Context context;

    public void setOnSexDialogCallback(OnSexDialogCallback onSexDialogCallback) {
        this.onSexDialogCallback = onSexDialogCallback;
    }

    private OnSexDialogCallback onSexDialogCallback;

    public SexSelectDialog(Context context) {
        this(context, R.style.sign_dialog);
        this.context = context;

    }

    public SexSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    private void initDialogSize(Context context) {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Example: a screen 1920 pixels tall gives a sheet 384 pixels tall.
        lp.height = (int) (0.2 * CommonUtils.getHeightPixels((Activity) context));
        lp.width = CommonUtils.getWidthPixels((Activity) context);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initView(context));
        initDialogSize(context);
    }

    private View initView(Context context) {

        setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.view_sex_select, null);

        RecyclerView recyclerView = view.findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Codes passed to the callback are 1 for 男 and 0 for 女; the order of the adds is the order
        // the rows are shown.
        final List<SexBean> list = new ArrayList<>();
        list.add(new SexBean("男" , 1));
        list.add(new SexBean("女" , 0));
        // These later calls leave the dialog cancelable both by the back key and by touching
        // outside it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        AdapterSexSelect adapter = new AdapterSexSelect(context, list);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The dialog closes on every tap, whether or not a callback is set.
                if (onSexDialogCallback != null){
                    onSexDialogCallback.sexSelectListener(list.get(position).getSex());
                }
                SexSelectDialog.this.dismiss();
            }
        });
        return view;
    }


    public interface OnSexDialogCallback{
        void sexSelectListener(int sex);
    }

}
