/*
 * Fills the problem report screen the way a user does and checks the create request. The shop
 * comes back from a shop search started for a result, and knowing the shop triggers loading that
 * shop's staff. A person, a category and a description are then chosen, the form is submitted, and
 * the screen must finish. The order matters because the staff list is only requested once the shop
 * is known.
 */
package com.midebex.cjdg.cruiseshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.CruiseShopQes;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/** Reporting a store problem, opened from the inspection records' add button: a shop, a type, a person, a text. */
@Config(qualifiers = ScreenTest.PHONE_SCREEN) // its list has room beside the buttons there
public class ActivityCruiseShopAnswerDoTest extends ScreenTest {

    @Test
    public void theChosenShopTypePersonAndTextAreSubmitted() throws Exception {
        answer("shopguide/api/cruiseshop/config/getCategoryList", "{\"code\":102,\"dataObject\":[{\"typeName\":\"Lighting\",\"typeId\":\"c3\"}]}");
        answer("shopguide/api/getstoreuserlist", "{\"code\":102,\"dataObject\":[{\"sysUsername\":\"Han Meimei\","
                + "\"postName\":\"Manager\",\"sysUserId\":\"u9\",\"userPost\":\"1\",\"belongOrgId\":\"s12\"}]}");
        answer("shopguide/api/cruiseshop/scenetask/create", "{\"code\":102,\"dataObject\":{\"taskId\":\"k7\"}}");
        UserManager.getConfig().setAppConfigList(new ArrayList<>()); // the signed-in user's configuration (no media limits)
        ActivityCruiseShopAnswerDo screen = Robolectric.buildActivity(ActivityCruiseShopAnswerDo.class).setup().get();

        screen.findViewById(R.id.btn_sub).performClick();
        // The first button opens the shop search for a result. Its extras shopName and shopId are
        // fed back as if the user had picked Store 12.
        ShadowActivity.IntentForResult search = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ActivityLBSShopSearch.class.getName(), search.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(search.intent, Activity.RESULT_OK,
                new Intent().putExtra("shopName", "Store 12").putExtra("shopId", "s12"));
        // The staff list appears only after the shop result. That request is checked at the end to
        // have used storeid s12.
        assertTrue(waitFor(15, () -> shows(screen, "Han Meimei")));
        // Picks the first and only listed person, u9, then the Lighting category, by calling the
        // screen's handlers directly.
        screen.onItemclick(0);
        CruiseShopQes type = new CruiseShopQes();
        type.setTypeName("Lighting");
        type.setTypeId("c3");
        screen.OnTagButtonSelected(0, type);
        ((EditText) screen.findViewById(R.id.content_ed)).setText("Broken shelf light");
        screen.findViewById(R.id.action_work_do).performClick();

        assertTrue(waitFor(15, screen::isFinishing));
        // The create request maps the choices to assignShop, assignUser, typeIds and taskDesc.
        StubServer.Request r = sent("/create");
        assertEquals("s12", r.fields.get("assignShop"));
        assertEquals("u9", r.fields.get("assignUser"));
        assertEquals("c3", r.fields.get("typeIds"));
        assertEquals("Broken shelf light", r.fields.get("taskDesc"));
        assertEquals("s12", sent("/getstoreuserlist").fields.get("storeid"));
    }
}
