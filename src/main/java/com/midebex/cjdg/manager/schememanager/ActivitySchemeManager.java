/*
 * Passes the URI this activity was opened with on to LaunchActivity, then closes itself at once.
 */
package com.midebex.cjdg.manager.schememanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.login.LaunchActivity;

public class ActivitySchemeManager extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, LaunchActivity.class);
        Uri uri = getIntent().getData();
        intent.setData(uri);
        startActivity(intent);

        // Finishing right after startActivity keeps this pass-through screen off the back stack.
        finish();
    }

}
