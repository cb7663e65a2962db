/*
 * Gives the break-through list one book with two levels and checks that the adapter flattens it
 * into three entries: the book heading at index 0 and its levels after it. The last level, at
 * index 2, must report getFirstAndLast as 2. Rows are checked twice, first through the adapter
 * items and then as drawn text.
 */
package com.midebex.cjdg.cultivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.TreasuryInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The break-through (migrated course) list: each book is a heading followed by its levels. */
public class Activity_Emigrated_ListTest extends ScreenTest {

    @Test
    public void listsEachBookWithItsLevels() throws Exception {
        answer("shopguide/api/emba/getBarrierList", "{\"code\":102,\"dataObject\":[{\"book_id\":\"b4\",\"book_name\":\"Window craft\","
                + "\"status\":\"1\",\"privilege\":\"Y\",\"scope\":\"1\",\"barrier_list\":[{\"date\":\"2026-12-01\",\"exam_id\":\"x1\","
                + "\"name\":\"Level one\",\"status\":\"1\",\"score\":\"90\",\"sn\":\"1\"},{\"date\":\"\",\"exam_id\":\"x2\",\"name\":\"Level two\","
                + "\"status\":\"0\",\"score\":\"\",\"sn\":\"2\"}]}]}");
        Activity_Emigrated_List screen = Robolectric.buildActivity(Activity_Emigrated_List.class,
                new Intent(app, Activity_Emigrated_List.class).putExtra("name", "Levels")).setup().get();

        ListView levels = screen.findViewById(R.id.treasury_list);
        // One book plus two levels gives 3 items, so a count of 3 shows that the heading and both
        // levels share one list.
        assertTrue(waitFor(15, () -> levels.getCount() == 3));
        assertEquals("Window craft", ((TreasuryInfo) levels.getAdapter().getItem(0)).getBook_name());
        assertEquals("Level two", ((TreasuryInfo) levels.getAdapter().getItem(2)).getName());
        // Only level two, the last level of the book, is checked for this value of 2.
        assertEquals(2, ((TreasuryInfo) levels.getAdapter().getItem(2)).getFirstAndLast());
        // the list draws its rows once loading has stopped
        assertTrue(waitFor(5, () -> shows(screen, "Level one") && shows(screen, "Level two")));
    }
}
