/*
 * Checks that the step upload screen, started with a PkBaseData, looks up a typed receipt number
 * for that PK and lists the indicator rows the reply returns.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.widget.EditText;

import com.midebex.cjdg.R;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Uploading a PK result by steps, opened for a step PK (PkAbountUtil: "data"): a receipt number is looked up first. */
public class ActivityUploadResultStepTest extends ScreenTest {

    @Test
    public void aReceiptNumberIsLookedUpAndItsIndicatorsListed() throws Exception {
        // This path has no om-web prefix, and its reply uses code 200 with a data list, unlike the
        // other PK replies here.
        answer("pk/queryPkIndexDataByReceiptNo", "{\"code\":200,\"data\":[{\"goodsName\":\"Down jacket\",\"indexId\":\"x1\",\"indexType\":\"1\",\"amount\":2}]}");
        PkBaseData pk = new PkBaseData();
        pk.setId("p1");
        Intent intent = new Intent(app, ActivityUploadResultStep.class).putExtra("data", pk);
        ActivityUploadResultStep screen = Robolectric.buildActivity(ActivityUploadResultStep.class, intent).setup().get();

        ((EditText) screen.findViewById(R.id.tv_card_numer)).setText("R-1001");
        // The number is typed before the click because the lookup sends the field's text as
        // receiptNo.
        screen.findViewById(R.id.query_card).performClick();

        assertTrue(waitFor(10, () -> shows(screen, "Down jacket")));
        assertEquals("R-1001", sent("/queryPkIndexDataByReceiptNo").fields.get("receiptNo"));
        // The PK id from the intent goes with the receipt number in the same request.
        assertEquals("p1", sent("/queryPkIndexDataByReceiptNo").fields.get("pkId"));
    }
}
