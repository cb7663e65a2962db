/*
 * Checks the product detail started with a fabId: the goods name and code from the reply's goods
 * object are shown and the fabId is sent; a second test has a forum column whose one post has no
 * description and still must be listed with its poster's name.
 */
package com.midebex.cjdg.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The product detail, opened with the product's fabId (as the product list and the scan screen do). */
public class ActivityProductDetailTest extends ScreenTest {

    @Test
    public void theDetailShowsTheGoodsNameAndCode() throws Exception {
        // The fab and its goods carry different names and codes; the awaited texts come from the
        // goods object.
        answer("shopguide/api/app/fab/displayGetById", "{\"code\":102,\"dataObject\":{\"name\":\"Linen shirt\",\"code\":\"LS\","
                + "\"goodsId\":\"g1\",\"shareable\":\"0\",\"goods\":{\"name\":\"Linen shirt blue\",\"code\":\"LS-01\","
                + "\"priceDes\":\"99\",\"goodsId\":\"g1\",\"tagPrice\":\"99\"}}}");
        Intent intent = new Intent(app, ActivityProductDetail.class).putExtra("fabId", "f1");
        ActivityProductDetail screen = Robolectric.buildActivity(ActivityProductDetail.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Linen shirt blue")));
        assertTrue(shows(screen, "LS-01"));
        assertEquals("f1", sent("/app/fab/displayGetById").fields.get("fabId"));
    }

    @Test
    public void aForumPostWithNoDescriptionIsListed() throws Exception {
        // This goods object has no price fields.
        answer("shopguide/api/app/fab/displayGetById", "{\"code\":102,\"dataObject\":{\"name\":\"Linen shirt\",\"code\":\"LS\","
                + "\"goodsId\":\"g1\",\"shareable\":\"0\",\"goods\":{\"name\":\"Linen shirt blue\",\"code\":\"LS-01\"}}}");
        // One enabled column with template 1, whose posts are asked for next.
        answer("shopguide/api/app/fab/column/getEntEnable", "{\"code\":102,\"dataObject\":[{\"columnName\":\"Talk\","
                + "\"template\":\"1\",\"columnId\":\"c1\"}]}");
        // The post has no description key, its createDate is an object holding time in
        // milliseconds, and its image list is empty.
        answer("shopguide/api/app/fab/column/getActivityById", "{\"code\":102,\"dataObject\":[{\"activityId\":\"a1\","
                + "\"nickName\":\"Ann Lee\",\"createDate\":{\"time\":1700000000000},\"inImgs\":[]}]}");
        Intent intent = new Intent(app, ActivityProductDetail.class).putExtra("fabId", "f1");
        ActivityProductDetail screen = Robolectric.buildActivity(ActivityProductDetail.class, intent).setup().get();

        // The poster's name showing means the post was listed despite the missing description.
        assertTrue(waitFor(15, () -> shows(screen, "Ann Lee")));
    }
}
