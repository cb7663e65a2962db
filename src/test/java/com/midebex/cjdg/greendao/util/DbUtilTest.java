/*
 * Checks two tables behind DbUtil's static calls, and each test opens the database with
 * initDBEvent before it adds or reads rows. The first test stores two videos, one whose file
 * exists and one whose path has no file. It expects only the existing one back, carrying the title
 * it was saved with and the test user's name. The second test counts two article notes and expects
 * an unused type to read zero.
 */
package com.midebex.cjdg.greendao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.dbutil.VideoEntity;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** The downloaded-videos table (DbUtil over greenDAO's VideoEntityDao), as the download list uses it. */
public class DbUtilTest extends ScreenTest {

    /**
     * Only the file path and the title vary between the videos the test builds; every other
     * constructor argument is fixed.
     */
    private static VideoEntity video(File file, String title) {
        return new VideoEntity(null, file.getAbsolutePath(), null, "", new Date(), "2048", title, "100", false, false);
    }

    @Test
    public void aDownloadedVideoIsSavedForTheUserAndOneWhoseFileIsGoneIsDropped() throws Exception {
        DbUtil.initDBEvent(app, DbUtil.dbname);
        // newFile creates the file on disk, so this row's path exists.
        DbUtil.addVideoEntity(video(data.newFile("lesson1.text"), "Lesson 1"));
        // This path is only built under the data root and no file is ever created there, which is
        // why this row is the one dropped.
        DbUtil.addVideoEntity(video(new File(data.getRoot(), "gone.text"), "Lesson 2"));

        List<VideoEntity> videos = DbUtil.findALLVideoEntity();
        assertEquals(1, videos.size());
        assertEquals("Lesson 1", videos.get(0).getContentText());
        assertEquals("li.lei", videos.get(0).getUsername());
        assertTrue(DbUtil.findALLVideoEntity(false).size() == 1);
    }

    @Test
    public void eachPostedCommentAddsToTodaysNoteCount() throws Exception {
        DbUtil.initDBEvent(app, DbUtil.dbname, null); // as the article screen does after a comment is posted
        DbUtil.addCount(ValueType.ARTCLE);
        DbUtil.addCount(ValueType.ARTCLE);

        assertEquals(2, DbUtil.getCount(ValueType.ARTCLE));
        assertEquals(0, DbUtil.getCount("OTHER"));
    }
}
