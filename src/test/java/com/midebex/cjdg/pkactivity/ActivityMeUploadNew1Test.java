/*
 * Checks the page of a player's uploaded receipts for a PK. The page must show the receipt from a
 * prepared answer and must ask for it with the PK's id and with queryFlag set to true.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** My uploads of a PK, opened from the PK detail's upload menu (ActivityShowRanking: "data"). */
public class ActivityMeUploadNew1Test extends ScreenTest {

    @Test
    public void myUploadedReceiptsAreListed() throws Exception {
        // The answer holds one receipt, R-1001, with an empty sub-indicator list.
        answer("om-web/storemanagement/pk/pk/querySubmitReceiptDada.do", "{\"code\":102,\"data\":[{\"receiptNo\":\"R-1001\",\"subIndicatorInfoList\":[]}]}");
        PkBaseData pk = new PkBaseData();
        pk.setId("p1");
        Intent intent = new Intent(app, ActivityMeUploadNew1.class).putExtra("data", pk);
        ActivityMeUploadNew1 screen = Robolectric.buildActivity(ActivityMeUploadNew1.class, intent).setup().get();

        assertTrue(waitFor(10, () -> shows(screen, "R-1001")));
        assertEquals("p1", sent("/pk/pk/querySubmitReceiptDada.do").fields.get("pkId"));
        // This page sends queryFlag true; its sibling tab test looks for false.
        assertEquals("true", sent("/pk/pk/querySubmitReceiptDada.do").fields.get("queryFlag"));
    }
}
