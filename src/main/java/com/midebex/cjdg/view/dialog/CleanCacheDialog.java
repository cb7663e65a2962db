/*
 * Asks the user to confirm a wipe of files. Tapping clean starts a background task that hands the
 * CjdgApplacation.rootPath directory to FileSizeUtil.deleteAllFiles and closes the dialog; cancel
 * only closes it. The content view and window size are built in onCreate, so the caller must call
 * show(). The context must be an Activity because the size calculation casts it to one.
 */
package com.midebex.cjdg.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.FileSizeUtil;
import com.midebex.cjdg.util.ViewUtile;

import java.io.File;

/**
 * 清除缓存
 */
public class CleanCacheDialog  extends Dialog {


    private Context context;


    /**
     * Both constructors store context. onCreate reads it when the dialog is first shown.
     */
    public CleanCacheDialog(@NonNull Context context) {
        this(context,R.style.MyDialog1);
        this.context=context;
    }

    public CleanCacheDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initView(context));
        initDialogSize(context);
    }

    private void initDialogSize(Context context) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The width is 68% of the Activity's screen width, so 1080 px gives (int) 734.4 = 734 px.
        // The height is a fixed 219 dp converted to pixels.
        p.width = (int) (CommonUtils.getWidthPixels((Activity) context) * .68);
        p.height= ViewUtile.dp2px(219,context);
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }

    private View initView(Context context) {
        // The dialog is not cancelable, so the back key does not close it; only the two buttons
        // do.
        setCancelable(false);
        View dialoglView = LayoutInflater.from(context).inflate(R.layout.view_clean_cache_dialog,null);
        View cleanTv = dialoglView.findViewById(R.id.clean);
        View cancleTv = dialoglView.findViewById(R.id.cancle);
        cleanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs on an AsyncTask worker thread, and the dialog is dismissed at once
                // without waiting for it.
                new DeleteFile().execute();
                dismiss();
            }
        });
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return dialoglView;
    }

    /**
     * Static nested, so the task holds no reference to the dialog; it returns nothing and reports
     * no completion.
     */
    public static class DeleteFile extends AsyncTask<Void,Void,Void>{
        @Override
        protected Void doInBackground(Void... voids) {
            FileSizeUtil.deleteAllFiles(new File(CjdgApplacation.rootPath));
            return null;
        }

    }

}
