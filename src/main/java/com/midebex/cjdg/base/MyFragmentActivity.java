/*
 * Abstract base for fragment screens. onCreate sets the subclass layout, reads the optional
 * "action" intent extra, starts push, injects annotated views, then calls init. On each resume, a
 * missing user or access token redirects to LaunchActivity and passes the same action extra along.
 * Bugtags lifecycle and touch tracking run only when the configured domain equals the literal
 * compared below.
 */
package com.midebex.cjdg.base;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.login.LaunchActivity;
import com.bugtags.library.Bugtags;
import com.umeng.message.PushAgent;

import net.tsz.afinal.FinalActivity;

public abstract class MyFragmentActivity extends FragmentActivity implements View.OnClickListener {

    public String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent();
        action = getIntent().getStringExtra("action");
        PushAgent.getInstance(this).onAppStart();
        // Runs after setContent so that the layout's views exist when the annotated fields are
        // bound.
        FinalActivity.initInjectedView(this);
        init();
    }

    public abstract void init();

    public abstract void setContent();

    @Override
    protected void onResume() {
        if (UserManager.getUser() == null || UserManager.getUser().getAccessToken() == null) {
            Intent intent = new Intent(this, LaunchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("action", action);
            startActivity(intent);
            finish();
        }
        // Bugtags is only active against the test server
        if(MyConst.URIO.DOMAIN.equals("http://192.168.0.200:8080/"))
        {Bugtags.onResume(this);}
        // Here super.onResume comes after the login check and the Bugtags call, and it still runs
        // after finish has been requested.
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(MyConst.URIO.DOMAIN.equals("http://192.168.0.200:8080/"))
        {Bugtags.onPause(this);}
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        if(MyConst.URIO.DOMAIN.equals("http://192.168.0.200:8080/"))
        {Bugtags.onDispatchTouchEvent(this,ev);}
        // Every touch event is still dispatched normally; Bugtags only observes it.
        return super.dispatchTouchEvent(ev);
    }
}
