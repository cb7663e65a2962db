/*
 * Screen for conversation settings: it shows the de_ac_setting layout under a fixed title and
 * needs no extra view setup.
 */
package com.midebex.cjdg.main.message.rong;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BaseFragmentActivity;

/**
 * 会话设置界面的Activity。
 */
public class ConversationSettingActivity extends BaseFragmentActivity {

    @Override
    public void setContent() {
        setContentView(R.layout.de_ac_setting);
        title = "设置";
    }

    @Override
    public void initView() {

    }


}
