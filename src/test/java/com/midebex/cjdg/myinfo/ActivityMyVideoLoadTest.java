/*
 * Adds one video entry to the download database, opens ActivityMyVideoLoad and drives its toolbar
 * menu. Menu item 1, titled Edit, turns on selection mode; after that the delete view is visible
 * and item 2, titled Cancel, appears. The controller is kept in a field so the @After method can
 * destroy the screen before the read database is released.
 */
package com.midebex.cjdg.myinfo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.greendao.util.DbUtil;
import com.midebex.cjdg.util.dbutil.VideoEntity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** My downloads, opened from the my tab's "My download" row: its Edit menu item turns on selecting downloads. */
public class ActivityMyVideoLoadTest extends ScreenTest {
    private ActivityController<ActivityMyVideoLoad> controller;

    @After
    public void closeScreenAndDatabase() {
        // Null when the test failed before the screen was built.
        if (controller != null) controller.destroy();
        // Released after the screen is destroyed, so the screen no longer uses the read database.
        DbUtil.releaseReadDB();
    }

    @Test
    public void theEditItemOfTheTitleBarTurnsOnSelecting() throws Exception {
        // The database has to be open before the entry is added and before the screen reads its
        // list.
        DbUtil.initDBEvent(app, DbUtil.dbname);
        VideoEntity video = new VideoEntity();
        // The cache url points at a file created for the test, so the entry refers to a file that
        // exists.
        video.setVedioCacehurl(data.newFile("lesson.mp4").getPath());
        video.setContentText("Lesson one");
        DbUtil.addVideoEntity(video);
        controller = Robolectric.buildActivity(ActivityMyVideoLoad.class, new Intent(app, ActivityMyVideoLoad.class)).setup();
        ActivityMyVideoLoad screen = controller.get();
        Toolbar bar = screen.findViewById(R.id.title);

        assertEquals("My download", bar.getTitle().toString());
        assertEquals("Edit", bar.getMenu().findItem(1).getTitle().toString());
        // Menu item ids are fixed: 1 is Edit and 2 is Cancel, as the title checks show.
        bar.getMenu().performIdentifierAction(1, 0);
        // The condition is never true, so this only runs pending work for its full timeout of 1,
        // letting the menu action settle. Its false result is ignored.
        waitFor(1, () -> false);
        assertEquals(View.VISIBLE, screen.delete_vedio.getVisibility());
        assertEquals("Cancel", bar.getMenu().findItem(2).getTitle().toString());
    }
}
