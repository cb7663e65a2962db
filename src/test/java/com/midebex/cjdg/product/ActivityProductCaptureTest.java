/*
 * Checks that decoding a code on the scan screen sends it as barCode and, when the reply holds one
 * product, starts the product detail with that product's fabId.
 */
package com.midebex.cjdg.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Scanning a commodity code: the one product found opens its detail. */
public class ActivityProductCaptureTest extends ScreenTest {

    @Test
    public void aCodeWithOneProductOpensItsDetail() throws Exception {
        answer("shopguide/api/app/fab/getListByScan", "{\"code\":102,\"dataObject\":[{\"fabId\":\"f9\",\"goodsName\":\"Linen shirt\"}]}");
        ActivityProductCapture screen = Robolectric.buildActivity(ActivityProductCapture.class).setup().get();

        // handleDecode is called with an EAN-13 result directly, so no camera frame is needed.
        screen.handleDecode(new Result("6901234567892", null, null, BarcodeFormat.EAN_13));

        // Waits up to 15 for an intent to ActivityProductDetail from the screen; null means none
        // was started.
        Intent detail = started(15, screen, ActivityProductDetail.class);
        assertNotNull(detail);
        assertEquals("f9", detail.getStringExtra("fabId"));
        assertEquals("6901234567892", sent("/app/fab/getListByScan").fields.get("barCode"));
    }
}
