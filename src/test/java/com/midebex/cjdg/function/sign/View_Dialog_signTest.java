/*
 * Checks the daily sign panel shown by the home fragment. The fragment is added by hand to a main
 * screen, and the panel asks for the sign rules and for today's sign state. The first test,
 * started with action "sign" and all three requests stubbed, waits for the sign-in request and
 * checks the day text. The second shows the panel and closes it before anything answers, then
 * waits for a toast as proof that the load ended.
 */
package com.midebex.cjdg.function.sign;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.main.Fragment_main;
import com.midebex.cjdg.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The daily sign panel of the home fragment (Fragment_main), shown when the main screen is opened with action "sign". */
public class View_Dialog_signTest extends ScreenTest {

    @Test
    public void theSignPanelLoadsTheRulesAndSignsInForToday() throws Exception {
        answer("shopguide/api/game/singinList", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"energy\":1,\"exp\":5,\"gold\":10,"
                + "\"signinDays\":1},{\"energy\":1,\"exp\":5,\"gold\":20,\"signinDays\":2}]}");
        answer("shopguide/api/game/getSingin", "{\"code\":102,\"dataObject\":{\"days\":2,\"code\":101}}");
        answer("shopguide/api/game/addUserSignin", "{\"code\":102,\"dataObject\":{\"days\":2,\"energy\":1,\"exp\":5,\"gold\":20}}");
        Intent intent = new Intent().putExtra("jpushType", 0).putExtra("action", "sign")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).setClass(app, MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Fragment_main home = new Fragment_main();
        // commitNow attaches the fragment at once, so its views, view_sign among them, exist right
        // afterwards.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        // The sign-in request follows the rules and state replies, and the replies give days 2,
        // which the panel shows in its day text.
        assertTrue(waitFor(20, () -> sent("/game/addUserSignin") != null));
        assertTrue(shows(main, "第2天"));
        assertTrue(sent("/game/singinList") != null && sent("/game/getSingin") != null);
    }

    @Test
    public void theSignPanelClosesWhileItStillLoads() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        Fragment_main home = new Fragment_main();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        // The panel is shown directly, without the "sign" action.
        home.view_sign.show(home);
        // The click view closes the panel.
        home.view_sign.findViewById(R.id.click).performClick();   // before the rules and today's state are back

        assertFalse(home.view_sign.isShown());
        // The load still ends, as with no rules set, and leaves nothing running.
        assertTrue(waitFor(20, () -> ShadowToast.getTextOfLatestToast() != null));
    }
}
