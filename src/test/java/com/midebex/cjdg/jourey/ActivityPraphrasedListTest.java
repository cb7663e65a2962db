package com.midebex.cjdg.jourey;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** An exercise's statements (jourey/ActivityPraphrasedList, from a checkpoint's training list): a load that fails shows the
 * empty view alone, not the exercise's course entry, whose tap needs the loaded exercise. */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class ActivityPraphrasedListTest extends ScreenTest {

    @Test
    public void aFailedLoadShowsNoCourseEntry() throws Exception {
        answer("om-web/growup/ck/exercise/detail/find.do", "{\"code\":101}");
        ActivityPraphrasedList screen = Robolectric.buildActivity(ActivityPraphrasedList.class,
                new Intent(app, ActivityPraphrasedList.class).putExtra("ExerciseId", "e1").putExtra("type", 1)).setup().get();

        assertNotNull(sent("/ck/exercise/detail/find.do"));
        assertTrue(waitFor(15, () -> screen.findViewById(R.id.no_content_view).isShown()));
        assertFalse(screen.findViewById(R.id.course_linear).isShown());
    }
}
