/*
 * Checks that an upload to a PK that is still running cannot be deleted without a password. The
 * uploads load from a prepared answer, the delete dialog is opened and both confirm steps are
 * tapped with no password given, and the screen must show a toast and send no delete request.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My uploads of a PK still running, opened from the PK detail's upload menu (ActivityShowRanking: "data"). */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class ActivityMeUploadDeleteTest extends ScreenTest {

    @Test
    public void anUploadIsNotDeletedWithoutThePassword() throws Exception {
        answer("om-web/storemanagement/pk/pk/querysubmitdetail.do",
                "{\"code\":102,\"dataObject\":{\"data\":[{\"id\":\"u1\",\"pkId\":\"p1\",\"receiptNO\":\"R-1001\",\"amount\":120}]}}");
        PkBaseData pk = new PkBaseData();
        pk.setId("p1");
        // An end date in 2099 lies in the future, so the PK counts as still running and offers
        // delete.
        pk.setEndDate("2099-12-31 00:00:00");
        Intent intent = new Intent(app, ActivityMeUpload.class).putExtra("data", pk);
        ActivityMeUpload screen = Robolectric.buildActivity(ActivityMeUpload.class, intent).setup().get();
        // The receipt R-1001 from the answer must show before the delete control is used.
        assertTrue(waitFor(10, () -> shows(screen, "R-1001")));

        tap(screen, screen.findViewById(R.id.ll_delete));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The me_konw2 view in the dialog must start out hidden.
        assertFalse(dialog.findViewById(R.id.me_konw2).isShown());
        // Both confirm buttons are tapped in order, and no password is typed in between.
        tap(dialog, dialog.findViewById(R.id.sure1));
        tap(dialog, dialog.findViewById(R.id.sure2));

        // The toast 请输入密码 ("please enter the password") must appear in place of a delete.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The test expects no delete request to be recorded, so sent must give null.
        assertNull(sent("/pk/pk/deletedetail.do"));
    }
}
