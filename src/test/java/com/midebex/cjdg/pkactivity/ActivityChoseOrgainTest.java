/*
 * Checks that the organisation picker keeps the organisations handed to it through the lifecycle
 * of a switch to another app and back. When the user then presses back, the same list must come
 * back in the result intent.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The organisation picker, opened from a store-ranking PK with its teams chosen (ActivityRanking: "ownData", "orgainType"). */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class ActivityChoseOrgainTest extends ScreenTest {

    @Test
    public void theChosenOrganisationsOutliveASwitchToAnotherApp() throws Exception {
        // One chosen shop is passed in, with member type 5, the same value as the orgainType
        // extra.
        MemberInfo shop = new MemberInfo();
        shop.setMemberId("m1");
        shop.setMemberName("East Store");
        shop.setMemberType("5");
        ArrayList<MemberInfo> chosen = new ArrayList<>();
        chosen.add(shop);
        Intent intent = new Intent(app, ActivityChoseOrgain.class).putParcelableArrayListExtra("ownData", chosen).putExtra("orgainType", "5");
        ActivityController<ActivityChoseOrgain> controller = Robolectric.buildActivity(ActivityChoseOrgain.class, intent).setup();

        // The pause, stop, restart, start and resume steps replay an app switch without destroying
        // the activity, so the list must survive these callbacks.
        controller.pause().stop().restart().start().resume();
        controller.get().onBackPressed();

        // Back must put the chosen list into the result intent under data.
        List<MemberInfo> back = shadowOf(controller.get()).getResultIntent().getParcelableArrayListExtra("data");
        assertEquals(1, back.size());
        assertEquals("East Store", back.get(0).getMemberName());
        // Destroying the controller ends the activity's lifecycle when the test is done.
        controller.destroy();
    }
}
