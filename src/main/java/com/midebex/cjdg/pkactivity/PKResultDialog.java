/*
 * Dialog fragment that shows the pk_result_dialog layout without a title bar and holds no state of
 * its own.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.midebex.cjdg.R;

public class PKResultDialog extends DialogFragment {

    /**
     * The framework needs a public no-argument constructor to recreate the fragment after a
     * configuration change.
     */
    public PKResultDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 设置无标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Because the parent is null, any layout params declared on the layout's root view are not
        // applied.
        View root = inflater.inflate(R.layout.pk_result_dialog, null);

        ImageView imagCancle = root.findViewById(R.id.pk_im_cancle);

        return root;
    }
}
