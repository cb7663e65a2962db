/*
 * Covers two replies of the phone-and-code login at uc-login/LoginYD/Login. Code 301 with a list
 * of companies opens ActivityQuickLoginCampanyChose and passes the phone, the code and the
 * companies as a parcelable list. Code 300 shows its data as a toast and opens nothing.
 */
package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Quick login with phone and code, opened from ActivityLogin's quick_login (no extras). */
public class ActivityQuickLoginTest extends ScreenTest {

    @Test
    public void aNumberInTwoCompaniesOpensTheCompanyChoice() throws Exception {
        // Two companies are returned so the test can check both the order and the content of the
        // list that is passed on.
        answer("uc-login/LoginYD/Login", "{\"code\":301,\"data\":[{\"app_id\":\"a1\",\"name\":\"North Co\"},"
                + "{\"app_id\":\"a2\",\"name\":\"South Co\"}]}");
        ActivityQuickLogin screen = Robolectric.buildActivity(ActivityQuickLogin.class).setup().get();
        screen.phone.setText("13800000000");
        screen.code.setText("4321");
        screen.login.performClick();

        assertTrue(waitFor(15, () -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityQuickLoginCampanyChose.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000000", next.getStringExtra("phone"));
        assertEquals("4321", next.getStringExtra("code"));
        java.util.List<QuickLoginCompanyInfo.CompanyInfo> companies = next.getParcelableArrayListExtra("data");
        // Index 1 must still be the second company, which shows the list reaches the next screen
        // in reply order.
        assertEquals("South Co", companies.get(1).getName());
    }

    @Test
    public void answer300ShowsTheServersTip() throws Exception {
        // With code 300, data is a plain message string rather than a list, and the screen is
        // expected to show it unchanged.
        answer("uc-login/LoginYD/Login", "{\"code\":300,\"data\":\"Number not registered\"}");
        ActivityQuickLogin screen = Robolectric.buildActivity(ActivityQuickLogin.class).setup().get();
        screen.phone.setText("13800000000");
        screen.code.setText("4321");
        screen.login.performClick();

        assertTrue(waitFor(15, () -> "Number not registered".equals(ShadowToast.getTextOfLatestToast())));
        // Nothing may start after this reply, so the queue of started activities stays empty.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
