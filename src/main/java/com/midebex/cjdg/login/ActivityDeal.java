/*
 * Shows the user agreement page under a toolbar whose navigation button acts as back.
 */
package com.midebex.cjdg.login;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;

public class ActivityDeal extends MyActivity {
    public Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal);
        // The toolbar becomes the action bar, and its title comes from the user_agreement string.
        toolbar = (Toolbar) findViewById(R.id.title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed ();
            }
        });
        toolbar.setTitle(getResources().getString(R.string.user_agreement));

    }
}
