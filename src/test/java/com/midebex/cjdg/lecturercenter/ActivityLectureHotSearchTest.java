/*
 * Opens the content search with no extras, types a keyword and fires the search action from the
 * keyboard. It then checks that the found title is listed and that getContentList got the keyword
 * in kw and page 1.
 */
package com.midebex.cjdg.lecturercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.midebex.cjdg.R;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The content search, opened from the lecture center's search button (ActivityLectureCenterHomePage). */
public class ActivityLectureHotSearchTest extends ScreenTest {

    @Test
    public void aSearchListsTheContentsFoundForTheKeyword() throws Exception {
        answer("allstar/api/lecture/getContentList", "{\"code\":102,\"dataObject\":{\"list\":[{\"contentId\":\"c1\",\"contentTitle\":\"Window displays\"}]}}");
        ActivityLectureHotSearch screen = Robolectric.buildActivity(ActivityLectureHotSearch.class,
                new Intent(app, ActivityLectureHotSearch.class)).setup().get();

        EditText key = screen.findViewById(R.id.key_edit);
        key.setText("window");
        // onEditorAction delivers the search action just as the keyboard's search key would, and
        // that is what starts the query.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertTrue(waitFor(10, () -> shows(screen, "Window displays")));
        assertEquals("window", sent("/lecture/getContentList").fields.get("kw"));
        assertEquals("1", sent("/lecture/getContentList").fields.get("nowPage"));
    }
}
