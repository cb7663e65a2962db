/*
 * Checks the label page. open() stubs the two label requests, builds the screen from a
 * LabelTagModel extra and waits until the name and the count show, and both tests start from it.
 * One test reads the tag id back out of each recorded request. The other, on the phone screen,
 * compares window positions of the count, the tab row and the pager, then taps the tab row.
 */
package com.midebex.cjdg.forum.labeldetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.labbean.LabelTagModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A label's page (its picture count and its pictures), opened from a label of the forum square's pictures. */
public class ActivityCustomLabelTest extends ScreenTest {

    private ActivityCustomLabel open() throws Exception {
        // The count reply carries imgCount 12, which the wait below expects to see shown as
        // "12Count photo". The picture list is answered empty, so only the header matters.
        answer("shopguide/api/bbs/activity/img/tag/getTagAndImgCountByTagId", "{\"code\":102,\"dataObject\":{\"tagId\":\"tg1\","
                + "\"tagType\":\"0\",\"tagName\":\"Denim\",\"imgCount\":12}}");
        answer("shopguide/api/bbs/activity/img/getBbsActivityImgByTagId", "{\"code\":102,\"dataObject\":[]}");
        LabelTagModel model = new LabelTagModel();
        model.setId("tg1");
        model.setTagType("0");
        model.setTagName("Denim");
        // The label goes in under the key "model"; its id tg1 is what both requests must carry.
        Intent intent = new Intent(app, ActivityCustomLabel.class).putExtra("model", model);
        ActivityCustomLabel screen = Robolectric.buildActivity(ActivityCustomLabel.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Denim") && shows(screen, "12Count photo")));
        return screen;
    }

    @Test
    public void showsTheLabelAndAsksForItsPictures() throws Exception {
        open();
        assertEquals("tg1", sent("/getTagAndImgCountByTagId").fields.get("tagId"));
        assertEquals("tg1", sent("/getBbsActivityImgByTagId").fields.get("tagId"));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void laysOutTheLabelAboveItsTabsAndPagesOnAPhone() throws Exception {
        ActivityCustomLabel screen = open();
        View tab = screen.findViewById(R.id.linear_form);
        int[] num = new int[2], tabAt = new int[2], pager = new int[2];
        screen.tag_num.getLocationInWindow(num);
        tab.getLocationInWindow(tabAt);
        screen.View_pager.getLocationInWindow(pager);
        // These are window y positions: the bottom of the count must not reach past the top of the
        // tab row.
        assertTrue(screen.tag_name.getHeight() > 0 && num[1] + screen.tag_num.getHeight() <= tabAt[1]);
        assertTrue(tabAt[1] + tab.getHeight() <= pager[1] && screen.View_pager.getHeight() > 0 && pager[1] + screen.View_pager.getHeight() <= 1280);
        // A tap on the tab row is expected to move the pager to its second page, index 1.
        tap(screen, tab);
        assertEquals(1, screen.View_pager.getCurrentItem());
    }
}
