/*
 * Checks that the earnings screen takes its title from the name extra and starts its position
 * indicator at 01.
 */
package com.midebex.cjdg.shopercenter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** "My earnings", opened from the shop centre's module list with the module's "name". */
public class ActivityEarningTest extends ScreenTest {

    @Test
    public void showsTheModuleNameAndTheFirstPosition() throws Exception {
        Intent intent = new Intent(app, ActivityEarning.class).putExtra("name", "Earnings");
        ActivityEarning screen = Robolectric.buildActivity(ActivityEarning.class, intent).setup().get();

        // The first position reads 01, padded to two digits.
        assertEquals("01", screen.show_pos_text.getText().toString());
        assertEquals("Earnings", screen.title_name.getText().toString());
    }
}
