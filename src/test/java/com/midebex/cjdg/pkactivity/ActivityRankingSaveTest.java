/*
 * Covers the ranking editor in two starts: with no extras, where saving with only a title is
 * refused by a toast, and with a saved PkBaseData of player type 2, where the organisation type
 * field must read the branch text. The second test also waits for the screen's background loads to
 * finish and runs what they posted, so none of that work reaches the next test.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ThreadPoolExecutor;

/** A new ranking, opened from the PK list's create menu (ActivityPKInterface: no extras). */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class ActivityRankingSaveTest extends ScreenTest {

    @Test
    public void aRankingWithOnlyATitleIsRefusedWithAMessage() throws Exception {
        // Without a "data" extra the screen starts as a new ranking with empty fields.
        ActivityRanking screen = Robolectric.buildActivity(ActivityRanking.class, new Intent(app, ActivityRanking.class)).setup().get();

        ((EditText) screen.findViewById(R.id.pk_ed_title)).setText("Spring sales");
        tap(screen, screen.findViewById(R.id.pk_bt_save));

        // The expected toast is the please_chose text followed directly by the PK_parameter text,
        // with nothing between them.
        assertEquals(screen.getString(R.string.please_chose) + screen.getString(R.string.PK_parameter), ShadowToast.getTextOfLatestToast());
    }

    /** A saved ranking of branches, opened for editing from the PK list (PkFragment, "publish": "data"). */
    @Test
    public void aBranchRankingOpensWithItsOrganisationType() throws Exception {
        // One player group is returned and no tasks; the count awaited below ends in 1.
        answer("om-web/storemanagement/pk/pk/getPKPlayersMembers.do", "{\"code\":102,\"dataObject\":[{\"id\":\"m1\",\"defaultPlayerId\":\"d1\",\"members\":[]}]}");
        answer("om-web/storemanagement/pk/pk/getPkTaskList.do", "{\"code\":102,\"dataObject\":[]}");
        PkBaseData pk = new PkBaseData();
        pk.setId("r1");
        pk.setTitle("Branch race");
        pk.setBeginShowDate("2030-05-01 08:00:00");
        pk.setBeginDate("2030-05-02 08:00:00");
        pk.setEndDate("2030-05-09 08:00:00");
        pk.setRewardDesc("A cup");
        // Player type 2 is the value that must make the organisation type field show the branch
        // string.
        pk.setPlayerType(2);
        ActivityRanking screen = Robolectric.buildActivity(ActivityRanking.class, new Intent(app, ActivityRanking.class).putExtra("data", pk)).setup().get();

        assertEquals(screen.getString(R.string.branch), ((TextView) screen.findViewById(R.id.pk_ed_orgaintype)).getText().toString());
        // The screen's two loads (players and own tasks) end before the next test.
        assertTrue(waitFor(10, () -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0
                && shows(screen, screen.getString(R.string.already_chose) + "1")));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
