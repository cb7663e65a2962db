/*
 * Abstract base for screens that may carry a shared title bar. onCreate stores the context and
 * runs init, which takes the subclass layout from setContent, wires the title bar views only when
 * that layout has them, then calls initView. Subclasses use initCall, showRight and onClick for
 * the right-hand action. Every resume logs analytics, and it sends the user back to
 * LaunchActivity, discarding the session, when no user or access token is stored.
 */
package com.midebex.cjdg.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.login.LaunchActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public abstract class MyActivity extends BaseActivity implements View.OnClickListener {

    public String title;

    public TextView title_name, title_other_text;

    public View title_back, title_other;

    public Context mcontext;

    public ImageView im_title_tijiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mcontext = this;
        init();
    }

    public void init() {
        // setContent must come first so the findViewById calls below search the subclass layout;
        // initView runs last, after the title views are bound.
        setContent();
        PushAgent.getInstance(this).onAppStart();
        title_name = (TextView) findViewById(R.id.title_name);
        // Only layouts that include the title bar get its views wired up
        if (title_name != null) {
            title_back = findViewById(R.id.title_back);
            title_other = findViewById(R.id.title_other);
            title_back.setOnClickListener(this);
            // title is read only here, so a subclass must assign it before init runs, for example
            // in a field initializer; later changes need setTitle.
            title_name.setText(title);

            title_other_text = (TextView) findViewById(R.id.title_other_text);
            im_title_tijiao = (ImageView) findViewById(R.id.im_title_tijiao);
            // Empty hook, reached only when the title bar exists, for subclasses to set up the
            // title views just found.
            initCall();
        }
        initView();
    }

    public void initCall() {
    }

    public void changeRightIcon(int id) {
        // Hides the text label so only the drawable with this resource id shows in the right-hand
        // slot.
        title_other_text.setVisibility(View.GONE);
        im_title_tijiao.setImageDrawable(this.getResources()
                .getDrawable(id));

    }

    public abstract void initView();

    public abstract void setContent();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
        }
    }


    public void showRight() {
        title_other.setVisibility(View.VISIBLE);
        // Taps on title_other now reach onClick, whose base switch handles only title_back, so a
        // subclass must override onClick to act on them.
        title_other.setOnClickListener(this);
    }

    public void dismissRight() {
        title_other.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        title_name.setText(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Checked on every resume, so coming back to any screen after the token was cleared
        // redirects with CLEAR_TOP, finishes this screen and clears the stored user.
        if (UserManager.getUser() == null || UserManager.getUser().getAccessToken() == null) {
            Intent intent = new Intent(this, LaunchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            UserManager.quit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
