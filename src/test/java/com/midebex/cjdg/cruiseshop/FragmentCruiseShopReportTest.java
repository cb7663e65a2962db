/*
 * Drives the store inspection records screen to its report tab and checks the listed report and
 * the web screen a tapped row opens. Both replies are registered before the activity is built,
 * because loading starts during setup. The pager then moves to index 3, the report query is
 * answered, and the row's content view is clicked. The intent that opens must carry two URLs: one
 * with the access token and the report id, and a share URL without the token.
 */
package com.midebex.cjdg.cruiseshop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.view.webview.ActivityWebShow;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The inspection reports, the last tab of the store inspection records (home module of type 35: "URL"). */
public class FragmentCruiseShopReportTest extends ScreenTest {

    @Test
    public void theReportsTabListsTheReports() throws Exception {
        // The group query gets an empty dataObject array, so that query has nothing to show and
        // only the report rows appear.
        answer("shopguide/api/cruiseshop/scenetask/getShopGroupAndTop3ByCount", "{\"code\":102,\"dataObject\":[]}");
        answer("om-web/storemanagement/inspection/storeinspect/inspectionquery.do", "{\"code\":102,\"dataObject\":{\"data\":[{\"id\":\"r1\",\"code\":\"R-0512\","
                + "\"shopName\":\"Store 12\",\"summary\":\"Clean and tidy\",\"issueCount\":\"2\",\"templateName\":\"Monthly check\"}]}}");
        Intent intent = new Intent(app, ActivityCruiseTaskRecords.class).putExtra("URL", "cruise-key");
        ActivityCruiseTaskRecords screen = Robolectric.buildActivity(ActivityCruiseTaskRecords.class, intent).setup().get();

        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(3);

        // Index 3 is the fourth page, the report tab. The report code appears only once the query
        // reply has been drawn, so the test waits for it.
        assertTrue(waitFor(15, () -> shows(screen, "R-0512")));
        assertTrue(shows(screen, "Monthly check"));
        // The first report query must ask for page 1.
        assertTrue(sent("/inspectionquery.do").body.contains("\"page\":1"));

        View row = row(textView(screen.getWindow().getDecorView(), "R-0512"));
        row.findViewById(R.id.content).performClick();
        Intent report = started(5, screen, ActivityWebShow.class);
        assertTrue(report.getStringExtra("url").contains("accessToken=tok-1&reportId=r1"));
        // The share URL must leave out the access token and end with only the report id.
        assertFalse(report.getStringExtra("myShareUrl").contains("tok-1"));
        assertTrue(report.getStringExtra("myShareUrl").endsWith("?reportId=r1"));
    }
}
