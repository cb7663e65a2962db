/*
 * A Robolectric test of the centre button's module grid. A stubbed getModulesButton answer with
 * two modules fills the list_view_animat adapter while the panel main_shortcut_ent is still GONE.
 * main_re3 then shows the panel, and a tap on the first module's linear_modle starts
 * ActivityCollege with the module's id and name as extras.
 */
package com.midebex.cjdg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.college.ActivityCollege;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The main screen's module grid (the centre button's panel): the centre button shows it, and a module opens its screen. */
public class MainActivityModulesTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theCentreButtonShowsTheGridAndAModuleOpensItsScreen() throws Exception {
        answer("shopguide/api/auth/getModulesButton", "{\"code\":102,\"dataObject\":["
                + "{\"appModuleId\":31,\"dispOrder\":1,\"img\":\"\",\"moduleCode\":\"college\",\"moduleName\":\"Academy\",\"type\":20,\"customPage\":\"\",\"url\":\"\"},"
                + "{\"appModuleId\":32,\"dispOrder\":2,\"img\":\"\",\"moduleCode\":\"exam\",\"moduleName\":\"Exams\",\"type\":5,\"customPage\":\"\",\"url\":\"\"}]}");
        MainActivity main = MainActivityTest.openMain();
        RecyclerView grid = main.findViewById(R.id.list_view_animat);
        // The count is read from the adapter rather than from the children, because the grid has
        // no laid-out rows while its panel is hidden.
        assertTrue(waitFor(15, () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2));
        assertEquals(View.GONE, main.findViewById(R.id.main_shortcut_ent).getVisibility());

        tap(main, main.findViewById(R.id.main_re3));
        assertTrue(main.findViewById(R.id.main_shortcut_ent).isShown());
        // Only once the panel shows are both modules laid out as children.
        assertTrue(waitFor(5, () -> grid.getChildCount() == 2));
        grid.getChildAt(0).findViewById(R.id.linear_modle).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        // The type-20 module opens ActivityCollege, and its numeric appModuleId 31 arrives as the
        // string "31".
        assertEquals(ActivityCollege.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("moduleId"));
        assertEquals("Academy", next.getStringExtra("name"));
    }
}
