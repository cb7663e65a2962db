/*
 * Checks through Robolectric's package manager that the manifest registers JpushJCommonService for
 * the action the SDK queries, then creates that service and checks that binding to it returns
 * null.
 */
package com.midebex.cjdg.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push SDK's vendor-channel service: the SDK finds it by its action; with the push stand-in it offers no binding. */
@RunWith(RobolectricTestRunner.class)
public class JpushJCommonServiceTest {

    @Test
    public void theSdkFindsTheServiceByItsActionAndItStartsWithoutABinding() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app, so only services declared in its own manifest
        // can match the action.
        Intent bind = new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(bind, 0);

        // An empty result makes found.get(0) throw, so an unregistered service fails here.
        assertEquals(JpushJCommonService.class.getName(), found.get(0).serviceInfo.name);
        assertNull(Robolectric.buildService(JpushJCommonService.class, bind).create().get().onBind(bind));
    }
}
