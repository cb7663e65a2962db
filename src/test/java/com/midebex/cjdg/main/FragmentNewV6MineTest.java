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
import com.midebex.cjdg.qa.ActivityQaList;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The main screen's "my" tab: the user's modules (flag 2) load and one opens its screen; its gold button opens the gold bill,
 * its collections button my collections and its answers count my answers; its header (name, gold) lies above the list. */
public class FragmentNewV6MineTest extends ScreenTest {

    @Test
    public void theMyTabListsTheModulesAndOpensOne() throws Exception {
        answer("shopguide/api/auth/22/getMoveModules", "{\"code\":102,\"dataObject\":{\"flag\":false,\"modules\":[{\"appModuleId\":31,"
                + "\"dispOrder\":1,\"img\":\"\",\"moduleCode\":\"college\",\"moduleName\":\"Academy\",\"type\":20,\"customPage\":\"\",\"url\":\"\"}]}}");
        MainActivity main = MainActivityTest.openMain();
        main.findViewById(R.id.main_re5).performClick();
        RecyclerView modules = main.fragment_my.getView().findViewById(R.id.listview);

        // the fixed rows show first; the server's modules come before them once the answer is in (the home tab lists them too)
        assertTrue(waitFor(15, () -> modules.getChildCount() > 0 && shows(modules.getChildAt(0), "Academy")
                && "2".equals(sent("/auth/22/getMoveModules").fields.get("flag"))));
        modules.getChildAt(0).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityCollege.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("moduleId"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone screen: its list has room for the four rows
    public void theMyTabLaysOutEachOfItsRows() throws Exception {
        answer("shopguide/api/auth/22/getMoveModules", "{\"code\":102,\"dataObject\":{\"flag\":false,\"modules\":["
                + "{\"appModuleId\":31,\"dispOrder\":1,\"img\":\"\",\"moduleName\":\"Academy\",\"type\":20},"
                + "{\"appModuleId\":32,\"dispOrder\":2,\"img\":\"\",\"moduleName\":\"Exams\",\"type\":20}]}}");
        MainActivity main = MainActivityTest.openMain();
        main.findViewById(R.id.main_re5).performClick();
        RecyclerView modules = main.fragment_my.getView().findViewById(R.id.listview);

        // the two modules, then my downloads and settings: each row as high as its content, so all four are laid out
        assertTrue(waitFor(15, () -> modules.getAdapter().getItemCount() == 4 && !modules.isLayoutRequested()));
        assertEquals(4, modules.getChildCount());
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aTapOnTheGoldButtonOpensTheGoldBill() throws Exception {
        MainActivity main = MainActivityTest.openMain();
        tap(main, main.findViewById(R.id.main_re5));
        shadowOf(main).clearNextStartedActivities();

        tap(main, main.fragment_my.getView().findViewById(R.id.btn_gold_num));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityGoldBill.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text as wide as it is drawn
    public void tapsOnTheCollectionsButtonAndTheAnswersCountOpenMyCollectionsAndMyAnswers() throws Exception {
        MainActivity main = MainActivityTest.openMain();
        tap(main, main.findViewById(R.id.main_re5));
        View mine = main.fragment_my.getView();
        shadowOf(main).clearNextStartedActivities();

        tap(main, mine.findViewById(R.id.btn_save));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityCollect.class.getName(), next == null ? null : next.getComponent().getClassName());

        tap(main, mine.findViewById(R.id.answer_num));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityQaList.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("myrepay", 0));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theMyTabShowsItsHeaderAboveTheModuleList() throws Exception {
        MainActivity main = MainActivityTest.openMain();
        tap(main, main.findViewById(R.id.main_re5));
        View mine = main.fragment_my.getView();
        View modules = mine.findViewById(R.id.listview);

        assertTrue(liesAbove(mine.findViewById(R.id.my_name), modules));
        assertTrue(liesAbove(mine.findViewById(R.id.gold_num), modules));
    }
}
