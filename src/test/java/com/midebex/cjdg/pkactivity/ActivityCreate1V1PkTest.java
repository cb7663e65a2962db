/*
 * Tests the screen for creating a 1V1 PK: the start-time dialog, the watch-setting list, and how
 * saving checks the two teams. The pickTeam helper runs the real team-picker activity from the
 * intent the screen started and hands its result back. The find helper searches a dialog's view
 * tree for a widget of a given type, so the date and time pickers can be reached without their
 * ids.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Creating a 1V1 PK, opened from the PK list's create button (ActivityPKInterface). */
public class ActivityCreate1V1PkTest extends ScreenTest {

    @Test
    public void theStartTimePickerWritesTheChosenDateAndTime() throws Exception {
        ActivityCreate1V1Pk screen = Robolectric.buildActivity(ActivityCreate1V1Pk.class, new Intent(app, ActivityCreate1V1Pk.class)).setup().get();

        // A tap on the start-time row opens an AlertDialog whose date picker and time picker share
        // one parent.
        screen.findViewById(R.id.ll_pk_starttime).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The DatePicker is found by type and its parent is taken as the container, so the later
        // lines reach the date at child 0 and the time at child 1; a dialog laid out any other way
        // would break the casts.
        ViewGroup pickers = (ViewGroup) ((DatePicker) find(dialog.getWindow().getDecorView(), DatePicker.class)).getParent();
        ((DatePicker) pickers.getChildAt(0)).updateDate(2030, 4, 7);
        ((TimePicker) pickers.getChildAt(1)).setHour(9);
        ((TimePicker) pickers.getChildAt(1)).setMinute(5);
        // The positive button takes the chosen values, and the looper idle that follows runs any
        // work the click queued on the main thread before the field is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // DatePicker months count from 0, so month 4 in updateDate is May and prints as 05; hour 9
        // and minute 5 are padded to 09:05.
        assertEquals("2030-05-07 09:05", ((TextView) screen.findViewById(R.id.pk_ed_starttime)).getText().toString());
    }

    @Test
    public void theWatchSettingIsChosenFromItsList() throws Exception {
        ActivityCreate1V1Pk screen = Robolectric.buildActivity(ActivityCreate1V1Pk.class, new Intent(app, ActivityCreate1V1Pk.class)).setup().get();

        screen.findViewById(R.id.ll_ranging_see).performClick();
        // clickOnItem(2) picks the third entry of the list dialog, and the field must then show
        // the no_watch string.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);

        assertEquals(screen.getString(R.string.no_watch), ((TextView) screen.findViewById(R.id.switch_btn_top)).getText().toString());
    }

    @Test
    public void twoDifferentTeamsSaveAndTheSameTeamTwiceIsRefused() throws Exception {
        // Two teams, t1 and t2, are offered, so choosing row 0 on both sides puts the same team on
        // each side.
        answer("om-web/storemanagement/pk/pk/querydefaultplayer.do", "{\"code\":102,\"dataObject\":{\"data\":["
                + "{\"id\":\"t1\",\"playerName\":\"North\",\"playerType\":4},{\"id\":\"t2\",\"playerName\":\"South\",\"playerType\":4}]}}");
        answer("om-web/storemanagement/pk/pk/save.do", "{\"code\":102,\"dataObject\":{\"id\":\"p9\"}}");
        ActivityCreate1V1Pk screen = Robolectric.buildActivity(ActivityCreate1V1Pk.class, new Intent(app, ActivityCreate1V1Pk.class)).setup().get();
        ((EditText) screen.findViewById(R.id.pk_ed_title)).setText("Spring duel");
        // Every other required field is written directly, so only the team choice decides whether
        // the save goes through.
        int[] fields = {R.id.pk_ed_params, R.id.pk_show_time, R.id.pk_ed_starttime, R.id.pk_ed_endtime, R.id.switch_btn_top, R.id.pk_ed_reward_descript, R.id.pk_ed_orgaintype};
        String[] values = {screen.getString(R.string.performmance), "2030-05-01 08:00", "2030-05-02 08:00", "2030-05-09 08:00", screen.getString(R.string.no_watch), "A cup", screen.getString(R.string.area)};
        for (int i = 0; i < fields.length; i++) ((TextView) screen.findViewById(fields[i])).setText(values[i]);

        // Both sides take row 0, which is team t1 twice.
        pickTeam(screen, R.id.ll_pk_A_orgain, 0);
        pickTeam(screen, R.id.ll_pk_B, 0);
        screen.findViewById(R.id.pk_bt_save).performClick();
        // Saving with the same team on both sides is refused with the don_chose_sample_term toast.
        assertEquals(screen.getString(R.string.don_chose_sample_term), ShadowToast.getTextOfLatestToast());

        // Side B moves to row 1, team t2, so the two sides now differ.
        pickTeam(screen, R.id.ll_pk_B, 1);
        screen.findViewById(R.id.pk_bt_save).performClick();
        // The saved PK's json must name t2 as defaultPlayerId.
        assertTrue(sent("/pk/pk/save.do").fields.get("json").contains("\"defaultPlayerId\":\"t2\""));
        // Exactly one save request is expected, which shows that the refused first attempt sent
        // nothing.
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("/pk/pk/save.do")).count());
    }

    /** Opens the team picker for a side, taps the row-th team and hands the pick back to the screen. */
    private void pickTeam(ActivityCreate1V1Pk screen, int side, int row) throws Exception {
        screen.findViewById(side).performClick();
        // Robolectric records the started activity instead of running it, so the test takes the
        // recorded intent and builds the picker from it by hand.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        ActivityCreateDefaultTerm picker = Robolectric.buildActivity(ActivityCreateDefaultTerm.class, pick.intent).setup().get();
        RecyclerView teams = picker.findViewById(R.id.recycleview);
        // The test waits for at least two rows, so that row 0 or row 1 exists before it is tapped.
        assertTrue(waitFor(10, () -> teams.getChildCount() > 1));
        teams.getChildAt(row).findViewById(R.id.ll_create_term).performClick();
        picker.findViewById(R.id.bt_submit).performClick();
        // The picker's result intent is fed back to the screen under request code 22, as if the
        // picker had returned.
        shadowOf(screen).receiveResult(pick.intent, 22, shadowOf(picker).getResultIntent());
    }

    /**
     * Searches depth first, checks each view before its children, and returns the first view that
     * is an instance of type; it returns null if the tree has none.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }
}
