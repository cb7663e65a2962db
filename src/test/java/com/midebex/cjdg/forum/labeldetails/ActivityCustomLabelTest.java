package com.midebex.cjdg.forum.labeldetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.labbean.LabelTagModel;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A label's page (its picture count and its pictures), opened from a label of the forum square's pictures. */
public class ActivityCustomLabelTest extends ScreenTest {

    @Test
    public void showsTheLabelAndAsksForItsPictures() throws Exception {
        answer("shopguide/api/bbs/activity/img/tag/getTagAndImgCountByTagId", "{\"code\":102,\"dataObject\":{\"tagId\":\"tg1\","
                + "\"tagType\":\"0\",\"tagName\":\"Denim\",\"imgCount\":12}}");
        answer("shopguide/api/bbs/activity/img/getBbsActivityImgByTagId", "{\"code\":102,\"dataObject\":[]}");
        LabelTagModel model = new LabelTagModel();
        model.setId("tg1");
        model.setTagType("0");
        model.setTagName("Denim");
        Intent intent = new Intent(app, ActivityCustomLabel.class).putExtra("model", model);
        ActivityCustomLabel screen = Robolectric.buildActivity(ActivityCustomLabel.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Denim") && shows(screen, "12Count photo")));
        assertEquals("tg1", sent("/getTagAndImgCountByTagId").fields.get("tagId"));
        assertEquals("tg1", sent("/getBbsActivityImgByTagId").fields.get("tagId"));
    }
}
