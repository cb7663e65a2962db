package com.midebex.cjdg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The check-in module (ViewUtile.getModleView, type 1): opening it checks in and shows the week; a mood is chosen. */
public class ActivitySigninTest extends ScreenTest {

    private ActivitySignin open() {
        return Robolectric.buildActivity(ActivitySignin.class, new Intent(app, ActivitySignin.class)).setup().get();
    }

    @Test
    public void openingChecksInAndShowsTheWeek() throws Exception {
        answer("shopguide/api/game/addNewUserSignin", "{\"code\":102,\"dataObject\":{\"days\":3,\"energy\":1,\"exp\":2,\"gold\":5,\"signinStatus\":\"1\"}}");
        answer("shopguide/api/sign/findPastSeven", "{\"code\":102,\"dataObject\":{\"data\":["
                + "{\"isSigin\":1,\"isSuppleSigin\":0,\"pastDay\":\"12-15\",\"pastDayNumber\":1},"
                + "{\"isSigin\":0,\"isSuppleSigin\":1,\"pastDay\":\"12-16\",\"pastDayNumber\":2}],\"goldAndTime\":{\"time\":2,\"gold\":3}}}");
        ActivitySignin screen = open();
        RecyclerView week = screen.findViewById(R.id.recycleview);

        assertTrue(waitFor(15, () -> week.getAdapter().getItemCount() == 2));
        assertEquals("tok-1", sent("/game/addNewUserSignin").authorization);
        assertEquals("12-16", screen.days.get(1).getPastDay());
        assertEquals(3, screen.checkNumAndGold.getGold());
    }

    @Test
    public void tappingAMissedDayMakesItUpWhileMakeUpsAreLeft() throws Exception {
        answer("shopguide/api/sign/findPastSeven", "{\"code\":102,\"dataObject\":{\"data\":["
                + "{\"isSigin\":0,\"isSuppleSigin\":1,\"pastDay\":\"2020-12-16\",\"pastDayNumber\":6}],\"goldAndTime\":{\"time\":2,\"gold\":3}}}");
        answer("shopguide/api/sign/signSupplement", "{\"code\":102}");
        ActivitySignin screen = open();
        RecyclerView week = screen.findViewById(R.id.recycleview);
        assertTrue(waitFor(15, () -> week.findViewHolderForAdapterPosition(0) != null));

        week.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        assertEquals("2020-12-16", sent("/sign/signSupplement").fields.get("pastDay"));
    }

    @Test
    public void choosingAMoodPostsIt() throws Exception {
        answer("shopguide/api/app/sign_in/mood/getSignMoods", "{\"code\":102,\"dataObject\":["
                + "{\"moodDesc\":\"Happy\",\"moodPic\":\"\",\"moodType\":\"2\",\"moodId\":\"m2\"}]}");
        answer("shopguide/api/sign_in/mood/signIn", "{\"code\":102,\"dataObject\":{\"flag\":\"Mood saved\"}}");
        ActivitySignin screen = open();
        GridView moods = screen.findViewById(R.id.gridview);
        assertTrue(waitFor(15, () -> moods.getCount() == 1 && shows(screen, "Happy")));

        shadowOf(moods).performItemClick(0);

        assertTrue(waitFor(15, () -> sent("/sign_in/mood/signIn") != null));
        assertEquals("m2", sent("/sign_in/mood/signIn").fields.get("moodId"));
        assertTrue(waitFor(5, () -> "Mood saved".equals(ShadowToast.getTextOfLatestToast())));
    }
}
