/*
 * Checks that the re_wx row of the recommend screen starts a chooser with its title set, wrapping
 * a share intent whose text contains the app link.
 */
package com.midebex.cjdg.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Recommending the app, opened from ActivitySetting's recommend row (no extras). */
public class ActivityShareTest extends ScreenTest {

    @Test
    public void weChatSharesTheAppLink() throws Exception {
        ActivityShare screen = Robolectric.buildActivity(ActivityShare.class, new Intent(app, ActivityShare.class)).setup().get();
        screen.findViewById(R.id.re_wx).performClick();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser title must match exactly.
        assertEquals("WEIXIN", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected link is the domain constant followed by the app_path string, and the shared
        // text need only contain it.
        String link = com.midebex.cjdg.MyConst.DOMAIN + screen.getString(R.string.app_path);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(link));
    }
}
