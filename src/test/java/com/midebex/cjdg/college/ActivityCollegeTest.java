/*
 * Checks the college's book list: loading it for a module, opening a book's chapter list, showing
 * a server failure message, and not opening a book of status "4". The open helper primes two books
 * whose covers point at the local stub server, then waits for the first title, so each test starts
 * from a loaded list. The chapter test reuses the intent started by the list click to build the
 * chapter list. As a result, the book passed there as a serialized extra is the one the directory
 * request must name.
 */
package com.midebex.cjdg.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.BookInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The college's book (course) list, opened from a home module of type 20 (ViewUtile.getModleView). */
public class ActivityCollegeTest extends ScreenTest {

    private ActivityCollege open() throws Exception {
        // The cover URL uses the stub server's own port, so image loads go to the local server.
        String img = "http://127.0.0.1:" + server.port() + "/img.png";
        answer("shopguide/api/emba/getBookList", "{\"code\":102,\"dataObject\":["
                + "{\"book_id\":\"b1\",\"book_name\":\"Selling basics\",\"status\":\"1\",\"chapterNum\":3,\"img\":\"" + img + "\"},"
                + "{\"book_id\":\"b2\",\"book_name\":\"Locked book\",\"status\":\"4\",\"chapterNum\":1,\"img\":\"" + img + "\"}]}");
        // moduleId "20" travels in the intent and must come back as the moduleId field of the
        // book-list request.
        Intent intent = new Intent(app, ActivityCollege.class).putExtra("name", "College").putExtra("moduleId", "20");
        ActivityCollege screen = Robolectric.buildActivity(ActivityCollege.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Selling basics")));
        return screen;
    }

    @Test
    public void listsTheModulesBooksAndOpensOneChapterList() throws Exception {
        ActivityCollege screen = open();

        assertEquals("20", sent("/emba/getBookList").fields.get("moduleId"));
        ListView list = screen.findViewById(R.id.list_view);
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityChapterList.class.getName(), next.getComponent().getClassName());
        assertEquals("b1", ((BookInfo) next.getSerializableExtra("bookInfo")).getBook_id());

        // These fields are shared by both chapters. exam_id and error_num are typed differently in
        // the chapters than in their parent entry (string "0" and number 0 here, number 0 and
        // string "0" there), so both forms are exercised.
        String chapter = "\"exam_id\":\"0\",\"error_num\":0,\"type\":1,\"status\":1,\"score\":\"\",\"newFlag\":\"0\"";
        answer("shopguide/api/emba/getBookDir", "{\"code\":102,\"dataObject\":[{\"id\":\"e1\",\"exam_id\":0,\"error_num\":\"0\","
                + "\"name\":\"Part one\",\"chapter_list\":[{\"id\":\"c1\",\"name\":\"Greeting\"," + chapter + "},"
                + "{\"id\":\"c2\",\"name\":\"Closing\"," + chapter + "}]}]}");
        ActivityChapterList chapters = Robolectric.buildActivity(ActivityChapterList.class, next).setup().get();
        assertTrue(waitFor(15, () -> shows(chapters, "Greeting") && shows(chapters, "Closing")));
        assertEquals("b1", sent("/emba/getBookDir").fields.get("book_id"));
    }

    @Test
    public void aFailureAnswerShowsItsMessage() throws Exception {
        // A code-101 reply whose dataObject holds a value: that value must become the toast, and
        // the list must stay empty.
        answer("shopguide/api/emba/getBookList", "{\"code\":101,\"dataObject\":{\"value\":\"No college for this post\"}}");
        Intent intent = new Intent(app, ActivityCollege.class).putExtra("name", "College").putExtra("moduleId", "20");
        ActivityCollege screen = Robolectric.buildActivity(ActivityCollege.class, intent).setup().get();

        assertTrue(waitFor(15, () -> "No college for this post".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, ((ListView) screen.findViewById(R.id.list_view)).getCount());
    }

    @Test
    public void aBookOfStatus4DoesNotOpen() throws Exception {
        ActivityCollege screen = open();

        shadowOf((ListView) screen.findViewById(R.id.list_view)).performItemClick(1);

        // Drains every started intent. One with a component would mean a screen was opened for the
        // status-4 book, while component-less intents are allowed.
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent());
        }
    }
}
