/*
 * Robolectric tests of MainActivityDeppon, each started through open with task-clearing flags.
 * They cover the home page's modules and header pictures, the course tab's web page and its
 * Countly event, the Q&A tab's tags, the home dashboard figures and the toolbar search.
 * DepponBuild is a Resources shadow that one test installs through Config. It makes version_name
 * read "deppon", and every other text id goes to the real Resources.
 */
package com.midebex.cjdg.main.deppon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Intent;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.college.ActivityCollege;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.webview.BaseWebview;

import ly.count.android.sdk.Countly;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** The Deppon main screen (Deppon.turnMain in the Deppon build): its home page, course centre and Q&A tabs. */
public class MainActivityDepponTest extends ScreenTest {

    private MainActivityDeppon open() {
        Intent intent = new Intent(app, MainActivityDeppon.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // setup() drives the screen through creation and resume, so its first requests go out at
        // once.
        return Robolectric.buildActivity(MainActivityDeppon.class, intent).setup().get();
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theHomePageShowsTheModulesAndOpensOne() throws Exception {
        answer("shopguide/api/auth/22/getMoveModules", "{\"code\":102,\"dataObject\":{\"flag\":false,\"modules\":[{\"appModuleId\":31,"
                + "\"dispOrder\":1,\"img\":\"\",\"moduleCode\":\"college\",\"moduleName\":\"Academy\",\"type\":20,\"customPage\":\"\",\"url\":\"\"}]}}");
        MainActivityDeppon main = open();
        assertTrue(waitFor(15, () -> shows(main, "Academy")));
        // The home page asks for modules with flag 1, while the my-tab test in
        // FragmentNewV6MineTest expects flag 2.
        assertEquals("1", sent("/auth/22/getMoveModules").fields.get("flag"));

        RecyclerView grid = main.findViewById(R.id.model_grid_view);
        // The click lands on the module's more view inside the first grid child.
        grid.getChildAt(0).findViewById(R.id.more).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityCollege.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("moduleId"));
    }

    @Test
    public void theCourseTabLoadsTheCourseCentrePageAndCountsTheVisit() throws Exception {
        // Countly is pointed at the stub server's port, so what it sends stays local. It is halted
        // after its events are read.
        Countly.sharedInstance().init(app, "http://127.0.0.1:" + server.port(), "key-1", "reg-9");
        // With the stored course URL cleared, the URL asserted below must come from the
        // role/module answer.
        UserManager.getConfig().setDepponCourseUrl(null);
        answer("api/role/module", "{\"code\":200,\"data\":{\"module_id\":4,\"menus\":{\"lesson\":\"http://lessons.test/l\","
                + "\"secondPage\":\"http://lessons.test/centre\"}}}");
        MainActivityDeppon main = open();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(1).select();

        BaseWebview web = main.findViewById(R.id.webview);
        assertTrue(waitFor(15, () -> "http://lessons.test/l".equals(web.getUrl()))); // the lesson URL, as initView loads it from the config
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        // The module request carries the user id 7 as its uid field.
        assertEquals("7", sent("/api/role/module").fields.get("uid"));
        // The stored events are joined into one string so a plain contains can find the fragment's
        // class name. They are read before halt.
        String events = String.join("", Countly.sharedInstance().getCountlyStore().events());
        Countly.sharedInstance().halt();
        assertTrue(events.contains(FragmentCourseCenterDeppon.class.getName()));
    }

    @Test
    public void theQaTabShowsTheQuestionTags() throws Exception {
        answer("shopguide/api/bbs/getTagList", "{\"code\":102,\"dataObject\":[{\"relTypeId\":\"5\",\"typeName\":\"Delivery\",\"dutyUser\":\"\"}]}");
        MainActivityDeppon main = open();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(2).select();

        // The tags request is sent once tab 2 is selected, and its one tag name must be shown.
        assertTrue(waitFor(15, () -> sent("/bbs/getTagList") != null && shows(main, "Delivery")));
    }

    @Test
    @Config(shadows = DepponBuild.class, qualifiers = "w411dp-h891dp") // a phone screen: the header pictures take its top
    public void inTheDepponBuildTheHomePageOpensWithItsModules() throws Exception {
        answer("shopguide/api/auth/22/getMoveModules", "{\"code\":102,\"dataObject\":{\"flag\":false,\"modules\":[{\"appModuleId\":31,"
                + "\"dispOrder\":1,\"moduleName\":\"Academy\",\"type\":20},{\"appModuleId\":32,\"dispOrder\":2,\"moduleName\":\"Library\",\"type\":20}]}}");
        String pic = "{\"mainId\":%d,\"mainImg\":\"\",\"mainType\":1,\"mainVideo\":\"\",\"relId\":%d,\"contentType\":\"1\",\"mainTitle\":\"Pic\","
                + "\"activityType\":\"\",\"materialUrl\":\"\",\"shareUrl\":\"\",\"actLogo\":\"\",\"intro\":\"\",\"mainName\":\"\",\"orderNum\":%d}";
        // The picture template is filled twice, with mainId, relId and orderNum set to 1, 11, 1
        // and 2, 12, 2.
        answer("shopguide/api/appqueryAppMainInformation", "{\"code\":102,\"dataObject\":[" + String.format(pic, 1, 11, 1) + "," + String.format(pic, 2, 12, 2) + "]}");
        MainActivityDeppon main = open();

        assertTrue(waitFor(15, () -> shows(main, "Academy") && shows(main, "Library")));
        // The header pager is the viewpage view nested inside head_viewpager.
        assertTrue(waitFor(5, () -> { // the header's pictures are in its pager
            ViewPager header = main.findViewById(R.id.head_viewpager).findViewById(R.id.viewpage);
            return header.getAdapter() != null && header.getChildCount() > 0;
        }));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theHomePageShowsTodaysCommissionBillsAndErrors() throws Exception { // from http://nbms.example/, by the stand-in
        // The dashboard answer's three figures must appear as text: 1280.5 in tiCheng, 34 in
        // sjCheng and 2 in xc_num.
        answer("home/dashboard", "{\"result\":{\"todayCommission\":1280.5,\"todayBill\":34,\"todayError\":2}}");
        // An empty object is enough here; the test only checks that the stub answered the call
        // with status 200.
        answer("functionMove/getOaUserInfo", "{}");
        MainActivityDeppon main = open();
        TextView commission = main.findViewById(R.id.tiCheng), bills = main.findViewById(R.id.sjCheng), errors = main.findViewById(R.id.xc_num);

        assertTrue(waitFor(15, () -> "1280.5".contentEquals(commission.getText()) && "34".contentEquals(bills.getText())
                && "2".contentEquals(errors.getText())));
        assertEquals(200, sent("/functionMove/getOaUserInfo").status);
    }

    @Test
    public void theMenuOpensTheSearch() throws Exception {
        MainActivityDeppon main = open();
        Toolbar toolbar = main.findViewById(R.id.title);
        // The toolbar menu is waited for, since the search item is not yet present in the menu
        // when setup returns.
        assertTrue(waitFor(5, () -> toolbar.getMenu().findItem(R.id.action_search) != null));

        // performIdentifierAction runs the search item's action as a tap on it would.
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);

        assertEquals(ActivityWholeSearchDeppon.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The Deppon build of the app: its version_name is "deppon" (UtileUse.isDeppon). */
    @Implements(Resources.class)
    public static class DepponBuild extends ShadowResources {
        /**
         * The Resources instance this shadow stands over, passed to the reflector for the real
         * call.
         */
        @RealObject Resources real;

        @Implementation
        protected CharSequence getText(int id) {
            // Only version_name is replaced. Every other id goes through the Direct reflector call
            // to the real getText, which avoids re-entering this shadow.
            return id == R.string.version_name ? "deppon" : reflector(Text.class, real).getText(id);
        }

        /**
         * ForType binds the interface to Resources, and Direct marks getText as a call to the
         * unshadowed method.
         */
        @ForType(Resources.class)
        interface Text {
            @Direct CharSequence getText(int id);
        }
    }
}
