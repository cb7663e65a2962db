/*
 * Opens the scanned product detail screen on a phone-sized configuration, with a faked product
 * answer that carries one attribute and no pictures. It waits for the attribute row to render and
 * checks the request sent the prodId extra. It then checks that the style number view lies above
 * the attribute row.
 */
package com.midebex.cjdg.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A scanned product's details ("prodId", "barCode", "StyleID", "price"): its name, price and style number above its attributes. */
public class ActivityScanCommodityDetailTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theProductLiesAboveItsAttributesOnAPhone() throws Exception {
        answer("shopguide/api/product/getProduct", "{\"code\":102,\"dataObject\":{\"productName\":\"Linen shirt\",\"attributeBeans\":"
                + "[{\"attrName\":\"Colour\",\"attrValue\":\"Blue\",\"attrType\":1}],\"productPics\":[]}}");
        Intent intent = new Intent(app, ActivityScanCommodityDetail.class).putExtra("prodId", "p1").putExtra("StyleID", "ST9")
                .putExtra("price", "99");
        ActivityScanCommodityDetail screen = Robolectric.buildActivity(ActivityScanCommodityDetail.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Colour:Blue")));
        // The request's prodId field must carry the intent's prodId extra, p1.
        assertEquals("p1", sent("/product/getProduct").fields.get("prodId"));

        // The list's second child is taken as the attribute row; the next assertion confirms it
        // holds the attribute text before positions are compared.
        View row = screen.recyclerview.getChildAt(1);
        assertTrue(shows(row, "Colour:Blue") && shows(screen.commodity_name, "Linen shirt"));
        assertTrue(liesAbove(screen.commodity_num, row));
    }
}
