/*
 * Shows the Countly store's contents as text in a single TextView. The int extra "whatData"
 * selects the data: 2 lists getSendData entries, and any other value, including the default 1,
 * lists stored events followed by connections. Each item is followed by a blank line. When the SDK
 * is not initialized, the view keeps whatever text the layout gives it.
 */
package com.midebex.cjdg.countly;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.midebex.cjdg.R;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.CountlyStore;

public class DialogFowShowCountlyResult extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_countly_result);

        TextView textView = (TextView) findViewById(R.id.tv);

        int whatData = getIntent().getIntExtra("whatData", 1);
        if (Countly.sharedInstance().isInitialized()) {
            CountlyStore countlyStore = Countly.sharedInstance().getCountlyStore();
            String string = "";
            if (whatData == 2) {
                String[] sendData = countlyStore.getSendData();
                for (int i = 0; i < sendData.length; i++) {
                    string += sendData[i] + "\n\n";
                }
            } else {
                String[] events = countlyStore.events();
                for (int i = 0; i < events.length; i++) {
                    string += events[i] + "\n\n";
                }
                String[] connections = countlyStore.connections();
                for (int i = 0; i < connections.length; i++) {
                    // The fully qualified name is needed because this package's own CountlyUtils
                    // would otherwise shadow the SDK class.
                    string += ly.count.android.sdk.CountlyUtils.decodeData(countlyStore, connections[i]) + "\n\n";
                }
            }
            textView.setText(string);
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
