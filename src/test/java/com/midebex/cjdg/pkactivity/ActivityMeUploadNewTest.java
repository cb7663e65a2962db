/*
 * Checks the two-tab uploads page of a PK. The receipts tab must show the prepared receipt, and
 * its query must ask for page 1.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** My uploads of a PK in two tabs (ActivityMeUploadNew: "data"): the uploaded receipts, then the uploaded results. */
public class ActivityMeUploadNewTest extends ScreenTest {

    @Test
    public void theUploadedReceiptsAskForTheFirstPage() throws Exception {
        answer("om-web/storemanagement/pk/pk/querySubmitReceiptDada.do", "{\"code\":102,\"data\":[{\"receiptNo\":\"R-1001\",\"subIndicatorInfoList\":[]}]}");
        PkBaseData pk = new PkBaseData();
        pk.setId("p1");
        Intent intent = new Intent(app, ActivityMeUploadNew.class).putExtra("data", pk);
        ActivityMeUploadNew screen = Robolectric.buildActivity(ActivityMeUploadNew.class, intent).setup().get();

        assertTrue(waitFor(10, () -> shows(screen, "R-1001")));
        // Filtering on queryFlag false picks out the receipts query from any other requests sent
        // to the same path, and that query must ask for pageIndex 1.
        assertEquals("1", sentWhere("/pk/pk/querySubmitReceiptDada.do", r -> "false".equals(r.fields.get("queryFlag"))).fields.get("pageIndex"));
    }
}
