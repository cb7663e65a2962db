/*
 * A dialog built in code with a horizontal bar over a percent label; setProgress updates both
 * together, so they always agree. Values from 0 to 100 match the bar's max of 100.
 */
package com.midebex.cjdg.qiniushortvideo.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The progress of a long video job (joining the recorded sections, transcoding) in percent.
 * Cancelable: cancelling it is how the user aborts the job (see setOnCancelListener).
 */
public class CustomProgressDialog extends Dialog {

    private final ProgressBar progressBar;
    private final TextView progressText;

    public CustomProgressDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp turned into pixels with the screen density, e.g. 16 × 2.0 = 32 px on a density-2
        // screen; the cast drops any fraction.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        // The horizontal style gives a determinate bar; the default ProgressBar style is an
        // indeterminate spinner that ignores setProgress.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressText = new TextView(context);
        progressText.setGravity(Gravity.CENTER);
        layout.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(progressText);
        setContentView(layout);
        setCancelable(true);
        // Back still cancels the dialog, but a tap outside it does not, so the job is not aborted
        // by a stray touch.
        setCanceledOnTouchOutside(false);
        // Starts the label at "0%" rather than empty.
        setProgress(0);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // The label shows the raw value, so 150 reads "150%" while the bar stays at its max of
        // 100.
        progressText.setText(progress + "%");
    }
}
