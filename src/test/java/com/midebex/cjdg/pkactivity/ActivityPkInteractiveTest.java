/*
 * Checks that the PK interaction screen, started with a PkBaseData under "data", keeps the sort
 * order picked from its order popup after the popup is opened and dismissed again. The reply for
 * the submit-detail path holds one interaction, so the list shows a header plus that one row
 * before any tap.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A PK's interactions, opened from the target challenge (ActivityTargetChallengeAnimator: "data"). */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class ActivityPkInteractiveTest extends ScreenTest {

    @Test
    public void closingTheOrderMenuKeepsTheChosenOrder() throws Exception {
        // The reply has one entry under dataObject.data, which becomes the second list item after
        // the header.
        answer("om-web/storemanagement/pk/pk/querysubmitdetail.do",
                "{\"code\":102,\"dataObject\":{\"data\":[{\"id\":\"d1\",\"providerName\":\"Han Mei\",\"message\":\"Sold twelve coats\"}]}}");
        PkBaseData pk = new PkBaseData();
        pk.setId("p1");
        Intent intent = new Intent(app, ActivityPkInteractive.class).putExtra("data", pk);
        ActivityPkInteractive screen = Robolectric.buildActivity(ActivityPkInteractive.class, intent).setup().get();
        // the header with the order bar, and the one row
        assertTrue(waitFor(10, () -> screen.list_view.getAdapter().getItemCount() == 2));

        // The first tap opens the order popup, whose content is read from the latest popup window;
        // choosing order_by_size must set the label at once.
        tap(screen, screen.ll_condition);
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        tap(menu.getRootView(), menu.findViewById(R.id.order_by_size));
        assertEquals("Base on size", screen.tv_condition_name.getText().toString());
        // Opening and dismissing the menu a second time without a choice must leave the label as
        // it was.
        tap(screen, screen.ll_condition);
        tap(screen, screen.ll_condition);

        assertEquals("Base on size", screen.tv_condition_name.getText().toString());
    }
}
