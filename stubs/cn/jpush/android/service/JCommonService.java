// Stand-in for the JPush push SDK (cn.jpush.android): the service the SDK binds to for vendor
// channels; with no push service it offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
