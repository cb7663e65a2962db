/*
 * Lists a shop's feedback from a one-item reply and checks that the request carried the shop's
 * sysOrgId. The row must show the task and area names joined by two spaces. Clicking the first
 * list child starts the detail screen with a FeedbackDetail that carries the item's sysDetailId.
 * The list has no id here, so findList locates it.
 */
package com.midebex.cjdg.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.FeedbackDetail;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A shop's display feedbacks, opened from the display search ("sysOrgId", "shopName"); a tap opens the feedback's detail. */
public class ActivityFeedbackShopTest extends ScreenTest {

    @Test
    public void theShopsFeedbacksListAndOneOpensItsDetail() throws Exception {
        answer("shopguide/api/getAdviceFeedDetailShopDetail", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"sysFeedbackId\":\"f1\","
                + "\"usFlag\":1,\"paramName\":\"Front table\",\"taskName\":\"Window May\",\"sysDetailId\":\"77\",\"imag\":\"table.jpg\","
                + "\"orgName\":\"Store 12\",\"sysUserId\":\"9\",\"taskId\":\"21\"}]}");
        Intent intent = new Intent(app, ActivityFeedbackShop.class).putExtra("sysOrgId", "s12").putExtra("shopName", "Store 12");
        ActivityFeedbackShop screen = Robolectric.buildActivity(ActivityFeedbackShop.class, intent).setup().get();

        // "Window May  Front table" is taskName and paramName joined by two spaces.
        assertTrue(waitFor(15, () -> shows(screen, "Window May  Front table")));
        assertEquals("s12", sent("/getAdviceFeedDetailShopDetail").fields.get("sysOrgId"));
        ListView list = findList(screen.getWindow().getDecorView());
        // performItemClick on the ListView runs its item click listener with position 0 and id 0.
        list.performItemClick(list.getChildAt(0), 0, 0);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityDisPlayDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("77", ((FeedbackDetail) next.getSerializableExtra("feedback")).getSysDetailId());
    }

    /**
     * Returns v when it is a ListView. Otherwise it searches the children depth first, in order,
     * and returns the first ListView found, or null when there is none.
     */
    private static ListView findList(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView found = findList(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
