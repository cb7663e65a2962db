/*
 * Builds ActivitySignin through open and checks four parts of it against queued answers: the
 * check-in and the week list, making up a missed day, the daily task rows, and the moods. Each
 * test waits on the list or field the screen fills from its answer. It then reads the screen's
 * fields days, checkNumAndGold and mapPermission directly, or clicks a bound row and checks the
 * request or intent that follows.
 */
package com.midebex.cjdg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.dynamic.ActivityNewDymic;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The check-in module (ViewUtile.getModleView, type 1): opening it checks in and shows the week; a missed day is made up; a task row opens its module; a mood is chosen. */
public class ActivitySigninTest extends ScreenTest {

    /**
     * An explicit intent without extras, built fresh for each test.
     */
    private ActivitySignin open() {
        return Robolectric.buildActivity(ActivitySignin.class, new Intent(app, ActivitySignin.class)).setup().get();
    }

    @Test
    public void openingChecksInAndShowsTheWeek() throws Exception {
        // The check-in answer is queued, but the test asserts only the request's authorization.
        // The week comes from findPastSeven.
        answer("shopguide/api/game/addNewUserSignin", "{\"code\":102,\"dataObject\":{\"days\":3,\"energy\":1,\"exp\":2,\"gold\":5,\"signinStatus\":\"1\"}}");
        answer("shopguide/api/sign/findPastSeven", "{\"code\":102,\"dataObject\":{\"data\":["
                + "{\"isSigin\":1,\"isSuppleSigin\":0,\"pastDay\":\"12-15\",\"pastDayNumber\":1},"
                + "{\"isSigin\":0,\"isSuppleSigin\":0,\"pastDay\":\"12-16\",\"pastDayNumber\":2}],\"goldAndTime\":{\"time\":2,\"gold\":3}}}");
        ActivitySignin screen = open();
        RecyclerView week = screen.findViewById(R.id.recycleview);

        // The answer's data has two entries, so the wait ends once the list has bound both.
        assertTrue(waitFor(15, () -> week.getAdapter().getItemCount() == 2));
        // The token travels in the request's authorization, not as a field.
        assertEquals("tok-1", sent("/game/addNewUserSignin").authorization);
        // days holds the parsed entries in order, so index 1 is the second day, 12-16.
        assertEquals("12-16", screen.days.get(1).getPastDay());
        // checkNumAndGold holds goldAndTime, whose gold is 3, not the 5 from the check-in answer.
        assertEquals(3, screen.checkNumAndGold.getGold());
    }

    @Test
    public void tappingAMissedDayMakesItUpWhileMakeUpsAreLeft() throws Exception {
        // Position 0 is signed, and position 1 is neither signed nor made up, so position 1 is the
        // day the test taps.
        answer("shopguide/api/sign/findPastSeven", "{\"code\":102,\"dataObject\":{\"data\":["
                + "{\"isSigin\":1,\"isSuppleSigin\":1,\"pastDay\":\"2020-12-15\",\"pastDayNumber\":5},"
                + "{\"isSigin\":0,\"isSuppleSigin\":0,\"pastDay\":\"2020-12-16\",\"pastDayNumber\":6}],\"goldAndTime\":{\"time\":2,\"gold\":3}}}");
        answer("shopguide/api/sign/signSupplement", "{\"code\":102}");
        ActivitySignin screen = open();
        RecyclerView week = screen.findViewById(R.id.recycleview);
        // A view holder exists only once the row at position 1 is laid out, and it is needed
        // before clicking its ll_item.
        assertTrue(waitFor(15, () -> week.findViewHolderForAdapterPosition(1) != null));

        week.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item).performClick();
        // The make-up sends the tapped day's pastDay exactly as answered, including the year.
        assertEquals("2020-12-16", sent("/sign/signSupplement").fields.get("pastDay"));
    }

    @Test
    public void tappingATaskRowOpensItsModuleIfTheUserHasIt() throws Exception {
        // withinAuth lists module 7 under key 3. The first task's moduleId 7 matches it, while the
        // second task has no moduleId.
        answer("shopguide/api/module/withinAuth", "{\"code\":102,\"dataObject\":{\"3\":[{\"id\":7,\"name\":\"Store moments\"}]}}");
        answer("shopguide/api/game/getDailyTaskList", "{\"code\":102,\"dataObject\":["
                + "{\"appTaskId\":1,\"taskName\":\"Post a store moment\",\"taskType\":2,\"moduleId\":7,\"taskNumber\":1},"
                + "{\"appTaskId\":2,\"taskName\":\"Like a short video\",\"taskType\":4,\"taskNumber\":1}]}");
        ActivitySignin screen = open();
        RecyclerView tasks = screen.findViewById(R.id.recycle_task);
        // The click needs both the permission map and the row, so the wait covers both answers.
        assertTrue(waitFor(15, () -> screen.mapPermission != null && tasks.findViewHolderForAdapterPosition(0) != null));

        tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.to_task_linear).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityNewDymic.class.getName(), next.getComponent().getClassName());
        // moduleId 7 and the name Store moments both come from the withinAuth entry.
        assertEquals(7, next.getIntExtra("moduleId", 0));
        assertEquals("Store moments", next.getStringExtra("name"));
        // Position 1 may lie outside the laid-out rows, so the list scrolls there before the
        // holder is looked up.
        tasks.scrollToPosition(1);
        assertTrue(waitFor(5, () -> tasks.findViewHolderForAdapterPosition(1) != null));
        tasks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.to_task_linear).performClick();
        // The second task has no module the user holds, so the screen shows this toast instead of
        // starting anything.
        assertEquals("Unable to jump the module", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingAMoodPostsIt() throws Exception {
        answer("shopguide/api/app/sign_in/mood/getSignMoods", "{\"code\":102,\"dataObject\":["
                + "{\"moodDesc\":\"Happy\",\"moodPic\":\"\",\"moodType\":\"2\",\"moodId\":\"m2\"}]}");
        answer("shopguide/api/sign_in/mood/signIn", "{\"code\":102,\"dataObject\":{\"flag\":\"Mood saved\"}}");
        ActivitySignin screen = open();
        GridView moods = screen.findViewById(R.id.gridview);
        // A grid count of 1 plus the Happy text shows that the mood list was bound.
        assertTrue(waitFor(15, () -> moods.getCount() == 1 && shows(screen, "Happy")));

        shadowOf(moods).performItemClick(0);

        assertTrue(waitFor(15, () -> sent("/sign_in/mood/signIn") != null));
        // moodId m2 is the one on the tapped item.
        assertEquals("m2", sent("/sign_in/mood/signIn").fields.get("moodId"));
        // The toast shows the answer's flag text.
        assertTrue(waitFor(5, () -> "Mood saved".equals(ShadowToast.getTextOfLatestToast())));
    }
}
