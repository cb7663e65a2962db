/*
 * Types a code padded with spaces, presses the activate button and waits for the success toast. It
 * then checks that the code was sent without its surrounding spaces.
 */
package com.midebex.cjdg.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Activating the enterprise account with a code, opened from the personal center (Personalcenter_Activity). */
public class Enterprise_Activity_codeTest extends ScreenTest {

    @Test
    public void aValidCodeActivatesTheAccount() throws Exception {
        answer("shopguide/api/game/activateEnterpriseAcc", "{\"code\":102}");
        Enterprise_Activity_code screen = Robolectric.buildActivity(Enterprise_Activity_code.class).setup().get();
        ((EditText) screen.findViewById(R.id.qiye_3_yanzheng)).setText(" AC-2041 ");

        screen.findViewById(R.id.qiye_zhucelizhi).performClick();

        // Polls up to 15 seconds until the latest toast equals the expected text exactly.
        assertTrue(waitFor(15, () -> "激活成功".equals(ShadowToast.getTextOfLatestToast())));
        // " AC-2041 " was typed, so the sent cdkey proves the spaces were trimmed.
        assertEquals("AC-2041", sent("/game/activateEnterpriseAcc").fields.get("cdkey"));
    }
}
