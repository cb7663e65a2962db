/*
 * Loads the training book list from a one-book reply and clicks that book's row. The click must
 * start the chapter screen with the book's id. The book comes with privilege "Y" and status "1",
 * the values this test treats as an unlocked book.
 */
package com.midebex.cjdg.cultivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.task.ActivityHasFinishTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The training books: each book is listed; an unlocked book opens its chapters (Activity_Treasury_List). */
public class Activity_Book_ListTest extends ScreenTest {

    @Test
    public void listsTheBooksAndAnUnlockedOneOpensItsChapters() throws Exception {
        answer("shopguide/api/emba/getBookList", "{\"code\":102,\"dataObject\":[{\"book_id\":\"b4\",\"book_name\":\"Window craft\","
                + "\"error_num\":2,\"score\":\"80\",\"privilege\":\"Y\",\"status\":\"1\"}]}");
        Activity_Book_List screen = Robolectric.buildActivity(Activity_Book_List.class,
                new Intent(app, Activity_Book_List.class).putExtra("name", "Training")).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Window craft")));
        // rowOf finds the view showing the book name. The loop then climbs its parents until one
        // contains all_linear, the area of the row that takes the click.
        View row = ActivityHasFinishTest.rowOf(screen.getWindow().getDecorView(), "Window craft");
        while (row.findViewById(R.id.all_linear) == null) row = (View) row.getParent();
        row.findViewById(R.id.all_linear).performClick();
        // Robolectric records the started intent instead of opening the screen, so the test reads
        // the target class and extras from it.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_Treasury_List.class.getName(), next.getComponent().getClassName());
        assertEquals("b4", next.getStringExtra("bookId"));
    }
}
