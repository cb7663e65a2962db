/*
 * Fills a 300 px wide TagFlowLayout with five fixed-width text tags through a TagAdapter and lets
 * layout run. It checks how the tags wrap into lines and which position a click reports.
 */
package com.midebex.cjdg.view.tagview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The tag cloud, filled and clicked as the search screen fills its history tags. */
public class TagFlowLayoutTest extends ScreenTest {

    @Test
    public void wrapsTheTagsIntoLinesAndReportsTheTappedTag() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        TagFlowLayout history = new TagFlowLayout(screen);
        screen.setContentView(history, new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        List<String> searches = Arrays.asList("jeans", "sneakers", "down jacket", "socks", "caps");
        history.setAdapter(new TagAdapter<String>(searches) {
            @Override
            public View getView(FlowLayout parent, int position, String text) {
                TextView tag = new TextView(screen);
                tag.setText(text);
                tag.setWidth(120);   // with 5 px margins on each side: two tags a line
                return tag;
            }
        });
        List<Integer> tapped = new ArrayList<>();
        history.setOnTagClickListener((view, position, parent) -> tapped.add(position));
        // Idling runs measure and layout, so child positions can be read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, history.getChildCount());
        // Each tag takes 120 + 5 + 5 = 130 px. Two tags need 260 of the 300 px and three would
        // need 390, so a line holds two and the five tags wrap as 2, 2 and 1.
        assertEquals(2, history.getOneLineCount());
        assertEquals(history.getChildAt(0).getTop(), history.getChildAt(1).getTop());
        assertTrue(history.getChildAt(2).getTop() > history.getChildAt(0).getTop());
        // Tag 2 starts the second line at the same left edge as tag 0.
        assertEquals(history.getChildAt(0).getLeft(), history.getChildAt(2).getLeft());
        history.getChildAt(2).performClick();
        // The listener gets the adapter position of the tapped child, here 2.
        assertEquals(Arrays.asList(2), tapped);
    }
}
