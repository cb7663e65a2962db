/*
 * Shows the gender dialog over a bare activity and collects each code its callback reports in a
 * list. It then taps the second row and checks that row's label, the reported code, and that the
 * dialog closes after the choice.
 */
package com.midebex.cjdg.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The gender choice of the sign-up details screen: a row tapped reports its code (1 男, 0 女). */
public class SexSelectDialogTest extends ScreenTest {

    @Test
    public void listsBothChoicesAndReportsTheTappedOne() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SexSelectDialog dialog = new SexSelectDialog(caller);
        List<Integer> chosen = new ArrayList<>();
        dialog.setOnSexDialogCallback(chosen::add);
        dialog.show();

        RecyclerView list = dialog.findViewById(R.id.list_view);
        // Rows are bound only after layout, so the test waits until position 1 has a view holder
        // before reading it.
        assertTrue(waitFor(5, () -> list.findViewHolderForAdapterPosition(1) != null));
        RecyclerView.ViewHolder female = list.findViewHolderForAdapterPosition(1);
        assertEquals("女", ((TextView) female.itemView.findViewById(R.id.sex_tv)).getText().toString());
        female.itemView.performClick();
        // Only one tap was made, so the first collected code belongs to the second row.
        assertEquals(Integer.valueOf(0), chosen.get(0));
        assertFalse(dialog.isShowing());
    }
}
