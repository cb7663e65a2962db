/*
 * Routes taps on push notifications to a screen. A custom action, an app launch and an activity
 * open each start ActivitySignin directly when MainActivity.act is set, and otherwise start
 * LaunchActivity. Only the custom-action path adds the extra "action" with the value "sigh". URL
 * taps do nothing. Every start uses NEW_TASK because the context passed in may not be an activity.
 */
package com.midebex.cjdg.util.umpush;

import android.content.Context;
import android.content.Intent;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.login.LaunchActivity;
import com.midebex.cjdg.main.ActivitySignin;
import com.midebex.cjdg.main.MainActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class UmMessageNotificationClik extends UmengNotificationClickHandler
{

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        // The cast requires the application to be a CjdgApplacation, or it throws
        // ClassCastException.
        CjdgApplacation cjdgApplacation = (CjdgApplacation) context.getApplicationContext();
        if (cjdgApplacation == null) {
            Intent intent = new Intent(context, LaunchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("action", "sigh");
            context.startActivity(intent);
        } else {
            // A non-null static MainActivity.act is taken to mean the main screen exists, so
            // sign-in opens on top of it. Otherwise the app starts again from LaunchActivity.
            if (MainActivity.act != null) {
                Intent intent = new Intent(context, ActivitySignin.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else{
                Intent intent = new Intent(context, LaunchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The extra marks this start as coming from a custom-action tap. The launchApp and
                // openActivity paths leave it out.
                intent.putExtra("action", "sigh");
                context.startActivity(intent);
            }

        }
    }

    @Override
    public void launchApp(Context context, UMessage uMessage) {
        CjdgApplacation cjdgApplacation = (CjdgApplacation) context.getApplicationContext();
        if (cjdgApplacation == null) {
            Intent intent = new Intent(context, LaunchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            if (MainActivity.act != null) {
                Intent intent = new Intent(context, ActivitySignin.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else{
                Intent intent = new Intent(context, LaunchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        }
    }

    /**
     * The body is empty and does not call super, so tapping a URL notification opens nothing.
     */
    @Override
    public void openUrl(Context context, UMessage uMessage) {

    }

    @Override
    public void openActivity(Context context, UMessage uMessage) {
        CjdgApplacation cjdgApplacation = (CjdgApplacation) context.getApplicationContext();
        if (cjdgApplacation == null) {
            Intent intent = new Intent(context, LaunchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            if (MainActivity.act != null) {
                Intent intent = new Intent(context, ActivitySignin.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else{
                Intent intent = new Intent(context, LaunchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        }
    }

}
