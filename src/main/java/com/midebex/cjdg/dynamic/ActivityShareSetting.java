/*
 * Lets the user pick how long a shared article stays accessible and hands the choice back to the
 * caller as an activity result. initView reads articleId and dateType, and the adapter's listener
 * overwrites dateType on each selection. The save menu item then either fetches a share URL
 * through TaskGetShareUrl, for a positive dateType, or returns an empty shareUrl straight away.
 */
package com.midebex.cjdg.dynamic;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponse;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityShareSetting extends BaseActivity {

    @ViewInject(id = R.id.setting_list_view)
    RecyclerView setting_list_view;

    /**
     * Request code that ActivityShareTypeSelect uses to start this screen and to recognise its
     * result.
     */
    static int shareTypeResultOk = 11000;

    private String articleId;
    /**
     * -1 until it is set from the intent or by a selection; only values above 0 cause a URL fetch.
     */
    private int dateType = -1;


    @Override
    public void setContent() {
        setContentView(R.layout.activity_share_setting);
    }

    @Override
    public void initView() {
        setTitle("分享设置");
        Intent data = getIntent();
        articleId = data.getStringExtra("articleId");
        dateType = data.getIntExtra("dateType", -1);
        // The adapter receives dateType minus one, so an incoming 2 becomes 1, while the listener
        // below stores the raw selected position.
        final AdapterSettingList adapter = new AdapterSettingList(this, dateType - 1);
        setting_list_view.setLayoutManager(new LinearLayoutManager(this));
        setting_list_view.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterSettingList.OnShareSelectListener() {
            @Override
            public void onShareTypeSelect(int position) {
                dateType = position;
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.active_sure) {
            // Zero or negative returns an empty shareUrl with no dateType extra; the caller then
            // reads dateType as -1 and shows permanent validity.
            if (dateType > 0) {
                loadUrl(articleId);
            } else {
                Intent intent = new Intent(ActivityShareSetting.this, ActivityShareTypeSelect.class);
                intent.putExtra("shareUrl", "");
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    /**
     * Shows a blocking loader and runs the task. On response it returns the URL and the current
     * dateType with RESULT_OK and closes.
     */
    private void loadUrl(String articleId) {
        loading_views.load(true);
        TaskGetShareUrl getShareUrl = new TaskGetShareUrl(articleId, dateType + "");
        getShareUrl.setiResponse(new IResponse<String>() {

            @Override
            public void callResPonse(String shareUrl) {
                loading_views.stop();
                Intent intent = new Intent(ActivityShareSetting.this, ActivityShareTypeSelect.class);
                intent.putExtra("shareUrl", shareUrl);
                intent.putExtra("dateType", dateType);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        getShareUrl.startTaskPool();
    }

}
