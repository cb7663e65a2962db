/*
 * Walks the first recovery step: enter a phone, ask for a code, wait for the next button to become
 * visible, enter the code and press next. Both server calls get canned replies. The test then
 * checks that the code went to checkPhone as authCode and that the second step was started with
 * the phone under phon and the code under code.
 */
package com.midebex.cjdg.retrievepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Password recovery's first step, opened from LoginActivity's tv_zhpasw (no extras). */
public class Retrievepassword_activityTest extends ScreenTest {

    @Test
    public void aCheckedCodeOpensTheNewPasswordStepWithPhoneAndCode() throws Exception {
        answer("shopguide/api/auth/getAuthCode", "{\"code\":102}");
        answer("shopguide/api/auth/checkPhone", "{\"code\":102}");
        Retrievepassword_activity screen = Robolectric.buildActivity(Retrievepassword_activity.class).setup().get();
        ((EditText) screen.findViewById(R.id.ed_phon)).setText("13800000000");
        screen.findViewById(R.id.bt_code).performClick();
        View next = screen.findViewById(R.id.bt_below);
        // Clicking next before it turns visible could act on a hidden control, so the test waits
        // for it first.
        assertTrue(waitFor(15, () -> next.getVisibility() == View.VISIBLE));
        ((EditText) screen.findViewById(R.id.ed_code)).setText("4321");
        next.performClick();

        // peek leaves the started intent in place, so getNextStartedActivity can still take it
        // below.
        assertTrue(waitFor(15, () -> shadowOf(screen).peekNextStartedActivity() != null));
        assertEquals("4321", sent("checkPhone").fields.get("authCode"));
        Intent tu = shadowOf(screen).getNextStartedActivity();
        assertEquals(Retriecepassword_tu_activity.class.getName(), tu.getComponent().getClassName());
        assertEquals("13800000000", tu.getStringExtra("phon"));
        assertEquals("4321", tu.getStringExtra("code"));
    }
}
