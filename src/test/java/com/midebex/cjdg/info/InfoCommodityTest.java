/*
 * Checks the product beans two ways. The list screen opened with a barcode must request that
 * barcode and show the parsed rows. The beans fetched straight from HttpZxing must survive a
 * Serializable round trip through a Parcel, the way they travel between screens. A second test
 * checks that refreshing the screen does not add a second copy of the rows.
 */
package com.midebex.cjdg.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.zxing.ActivityCommodityList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The product beans filled from a server answer, as the scanned product list (ActivityCommodityList) reads them. */
public class InfoCommodityTest extends ScreenTest {

    @Test
    public void theProductListParsesTheAnswerIntoBeansAndShowsThem() throws Exception {
        // The first product carries nested image and attribute lists, the second has none, so both
        // bean shapes are parsed.
        answer("shopguide/api/fab/getGoodsList", "{\"code\":102,\"dataObject\":["
                + "{\"prodName\":\"Canvas shoe\",\"price\":\"199\",\"prodCode\":\"CS-01\",\"prodId\":\"p1\",\"fabId\":\"f1\",\"pic\":\"a.png\","
                + "\"goodsImg\":[{\"picPath\":\"b.png\"}],\"goodsAttrs\":[{\"type\":1,\"name\":\"Size\",\"values\":\"42\"}]},"
                + "{\"prodName\":\"Wool coat\",\"price\":\"899\",\"prodCode\":\"WC-02\",\"prodId\":\"p2\"}]}");
        ActivityCommodityList screen = Robolectric.buildActivity(ActivityCommodityList.class,
                new Intent().putExtra("barCode", "6901")).setup().get();

        // The second product's name appearing means both rows are bound.
        assertTrue(waitFor(10, () -> shows(screen, "Wool coat")));
        // The price is shown with a "￥" prefix, so the raw "199" is matched in that form.
        assertTrue(shows(screen, "￥199"));
        assertEquals("6901", sent("/fab/getGoodsList").fields.get("barCode"));

        // Called directly on the test thread to get the beans without the screen's adapter in
        // between.
        List<InfoCommodity> list = com.midebex.cjdg.zxing.HttpZxing.getGoodsList("6901", "", "1", "10");
        Parcel intentData = Parcel.obtain(); // the list goes through an intent ("fromdata") as Serializable
        // If any nested bean is not Serializable, writing the list fails here, which is the point
        // of the round trip.
        intentData.writeSerializable(new ArrayList<>(list));
        // Rewinds the parcel so the read starts at the written object.
        intentData.setDataPosition(0);
        InfoCommodity first = ((List<InfoCommodity>) intentData.readSerializable()).get(0);
        assertEquals("42", first.getGoodsAttrs().get(0).getValues());
        assertEquals("b.png", first.getGoodsImg().get(0).getPicPath());
    }

    @Test
    public void aRefreshShowsTheSameProductsOnce() throws Exception {
        answer("shopguide/api/fab/getGoodsList", "{\"code\":102,\"dataObject\":["
                + "{\"prodName\":\"Canvas shoe\",\"price\":\"199\",\"prodCode\":\"CS-01\",\"prodId\":\"p1\"},"
                + "{\"prodName\":\"Wool coat\",\"price\":\"899\",\"prodCode\":\"WC-02\",\"prodId\":\"p2\"}]}");
        ActivityCommodityList screen = Robolectric.buildActivity(ActivityCommodityList.class,
                new Intent().putExtra("barCode", "6901")).setup().get();
        assertTrue(waitFor(10, () -> shows(screen, "Wool coat")));
        RecyclerView rows = screen.findViewById(R.id.list_view);
        // The count is taken after the first load; with two products it is whatever rows the
        // adapter builds for them.
        int shown = rows.getAdapter().getItemCount();

        SwipeRefreshLayout swipe = screen.findViewById(R.id.swip_view);
        // Starts in the refreshing state so the wait below can see it turn off once the reload
        // finishes.
        swipe.setRefreshing(true); // as a pull down does before it calls onRefresh
        screen.onRefresh();

        assertTrue(waitFor(10, () -> !swipe.isRefreshing()));
        // An equal count means the refresh replaced the rows instead of appending the same
        // products again.
        assertEquals(shown, rows.getAdapter().getItemCount());
    }
}
