/*
 * Opens the display feedback screen with only a title and a one-task reply. It checks the list
 * request (param and page both "1") and that tapping the task opens the upload screen with the
 * task's and shop's ids. It also checks that a search term is kept when a later page is requested.
 * Two private helpers find a list row by its exact text in the view tree.
 */
package com.midebex.cjdg.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Display feedback, opened from a home module of type 112 (ViewUtile: "name"): a task to upload opens its upload screen. */
public class ActivityExhibitFeedbackTest extends ScreenTest {

    @Test
    public void aTaskToUploadListsAndOpensItsUploadScreen() throws Exception {
        answer("display/display/task/app/list", "{\"code\":102,\"data\":{\"list\":[{\"displayTaskId\":\"d1\",\"shopId\":\"s12\","
                + "\"taskName\":\"Window display May\",\"taskDesc\":\"Spring window\",\"taskStatus\":1}]}}");
        Intent intent = new Intent(app, ActivityExhibitFeedback.class).putExtra("name", "Display feedback");
        ActivityExhibitFeedback screen = Robolectric.buildActivity(ActivityExhibitFeedback.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Window display May")));
        assertNotNull(sentWhere("/display/task/app/list", r -> "1".equals(r.fields.get("param")) && "1".equals(r.fields.get("page"))));
        // The tapped row is the list item whose text matches, not a fixed position.
        rowOf(screen.getWindow().getDecorView(), "Window display May").performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityExhibitUpload.class.getName(), next.getComponent().getClassName());
        assertEquals("d1", next.getStringExtra("displayTaskId"));
        assertEquals("s12", next.getStringExtra("shopId"));
    }

    @Test
    public void moreSearchResultsAreAskedForWithTheSearchedName() throws Exception {
        answer("display/display/task/app/list", "{\"code\":102,\"data\":{\"list\":[{\"displayTaskId\":\"d1\",\"shopId\":\"s12\","
                + "\"taskName\":\"Window display May\",\"taskDesc\":\"Spring window\",\"taskStatus\":1}]}}");
        Intent intent = new Intent(app, ActivityExhibitFeedback.class).putExtra("name", "Display feedback");
        ActivityExhibitFeedback screen = Robolectric.buildActivity(ActivityExhibitFeedback.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Window display May")));
        FragmentIsUploadExhibit uploaded = null;
        // The screen's fragments are searched for the uploaded-tasks tab; if none matched,
        // uploaded would stay null and the next line would throw a NullPointerException.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentIsUploadExhibit) uploaded = (FragmentIsUploadExhibit) f;
        }
        ((TextView) uploaded.getView().findViewById(R.id.exhibit_search)).setText("May");
        uploaded.getView().findViewById(R.id.btn_search).performClick();
        // The search request is found by its taskName rather than taken as the latest, because the
        // initial list request also went to this endpoint.
        assertTrue(waitFor(15, () -> sentWhere("/display/task/app/list", r -> "May".equals(r.fields.get("taskName"))) != null));

        uploaded.onFootViewRefresh(); // what the list calls when the user scrolls past its end
        assertTrue(waitFor(15, () -> sentWhere("/display/task/app/list", r -> "2".equals(r.fields.get("page"))) != null));
        // The page-2 request must carry "May" as well, so a request that drops the search term
        // fails here.
        assertEquals("May", sentWhere("/display/task/app/list", r -> "2".equals(r.fields.get("page"))).fields.get("taskName"));
    }

    /** The list row (a child of the list) that shows text. */
    private static View rowOf(View v, String text) {
        // Depth-first walk: inside a RecyclerView each direct child is tested as a whole row, and
        // elsewhere the walk goes deeper. The first match in child order is returned, and null
        // when nothing matches, for example when given a leaf view.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (g instanceof androidx.recyclerview.widget.RecyclerView && holds(c, text)) return c;
                View found = rowOf(c, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * True when v, or any view under it, is a TextView whose whole text equals the given text, so
     * "May" does not match "Window display May"; views that are neither TextView nor ViewGroup
     * never match.
     */
    private static boolean holds(View v, String text) {
        if (v instanceof TextView) return ((TextView) v).getText().toString().equals(text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
