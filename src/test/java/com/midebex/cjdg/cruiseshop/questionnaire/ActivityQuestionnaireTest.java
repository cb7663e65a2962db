/*
 * Checks that pulling to refresh the pending questionnaire tab replaces its rows with the newest
 * reply, so an empty reply clears a survey that was shown before. The same path is answered twice.
 * The first reply fills the list, and the answer is swapped before onRefresh is called on the
 * first fragment.
 */
package com.midebex.cjdg.cruiseshop.questionnaire;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The questionnaires, opened from a home module of type 107; the first tab lists the pending ones. */
public class ActivityQuestionnaireTest extends ScreenTest {

    @Test
    public void aReloadThatFindsNothingPendingEmptiesThePendingTab() throws Exception {
        answer("shopguide/api/questionnaire/user/wait/list", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"title\":\"Store survey\","
                + "\"detailUrl\":\"http://127.0.0.1/q/1\",\"userProjectId\":\"p1\",\"status\":0,\"collectNum\":0}]}");
        ActivityQuestionnaire screen = Robolectric.buildActivity(ActivityQuestionnaire.class,
                new Intent(app, ActivityQuestionnaire.class)).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Store survey")));

        // The test relies on this second answer taking over the path, so the reload gets an empty
        // list.
        answer("shopguide/api/questionnaire/user/wait/list", "{\"code\":102,\"dataType\":102,\"dataObject\":[]}");
        ((FragmentQuestionNotInvolve) screen.fragmentLists.get(0)).onRefresh(); // a pull on the list
        assertTrue(waitFor(15, () -> !shows(screen, "Store survey")));
    }
}
