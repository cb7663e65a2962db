package com.midebex.cjdg.function.sign;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.main.Fragment_main;
import com.midebex.cjdg.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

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
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        assertTrue(waitFor(20, () -> sent("/game/addUserSignin") != null));
        assertTrue(shows(main, "第2天"));
        assertTrue(sent("/game/singinList") != null && sent("/game/getSingin") != null);
    }
}
