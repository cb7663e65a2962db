/*
 * Screen that only inflates the activity_remark layout; its view setup and click handler are both
 * empty.
 */
package com.midebex.cjdg.forum;

import android.view.View;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;

public class ActivityRemark extends BaseActivity {

    @Override
    public void setContent() {
        setContentView(R.layout.activity_remark);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {

    }

}
