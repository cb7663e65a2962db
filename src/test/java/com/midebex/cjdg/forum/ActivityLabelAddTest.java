package com.midebex.cjdg.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Picking a picture tag (tagType "0"): the typed text searches the tags, and the list's header offers it as a new tag. */
public class ActivityLabelAddTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void offersTheTypedTagAboveTheFoundTagsAndAddsIt() throws Exception {
        answer("shopguide/api/bbs/activity/img/tag/getByTagName", "{\"code\":102,\"dataObject\":[{\"tagId\":\"t1\","
                + "\"tagName\":\"Denim blue\",\"tagType\":\"0\"}]}");
        answer("shopguide/api/bbs/activity/img/tag/create", "{\"code\":102,\"dataObject\":{\"tagId\":5}}");
        Intent intent = new Intent(app, ActivityLabelAdd.class).putExtra("tagType", "0");
        ActivityLabelAdd screen = Robolectric.buildActivity(ActivityLabelAdd.class, intent).setup().get();
        screen.edtToolSearch.setText("Denim");
        assertTrue(waitFor(15, () -> screen.recyc_view.getChildCount() > 1 && shows(screen.recyc_view.getChildAt(1), "Denim blue")));

        int[] add = new int[2], row = new int[2];
        screen.add_new_tags.getLocationInWindow(add);
        screen.recyc_view.getChildAt(1).getLocationInWindow(row);
        assertTrue(screen.add_new_tags.getHeight() > 0 && add[1] + screen.add_new_tags.getHeight() <= row[1]);
        assertTrue(row[1] + screen.recyc_view.getChildAt(1).getHeight() <= 1280);
        tap(screen, screen.add_new_tags);
        assertEquals("Denim", sent("/tag/create").fields.get("tagName"));
    }
}
