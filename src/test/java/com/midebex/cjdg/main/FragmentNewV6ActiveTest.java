package com.midebex.cjdg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;

/** The main screen's activities tab: the activity list. */
public class FragmentNewV6ActiveTest extends ScreenTest {

    @Test
    public void theActivitiesTabListsTheActivities() throws Exception {
        answer("shopguide/api/activity/getActivityList", "{\"code\":102,\"dataObject\":[{\"actId\":\"40\",\"actTitle\":\"Summer sale week\","
                + "\"intro\":\"All stores\",\"actType\":0,\"pubTime\":1765843200000,\"endTime\":4102444800000}]}");
        MainActivity main = MainActivityTest.openMain();

        main.findViewById(R.id.main_re4).performClick();

        assertTrue(waitFor(15, () -> shows(main, "Summer sale week")));
        assertEquals("1", sent("/activity/getActivityList").fields.get("page"));
    }
}
