/*
 * Exercises the picture picker against a media store served by the Pictures provider. That
 * provider returns each configured path as an image in a Camera album and answers video queries
 * with no rows. One test checks the grid and the album list. pickNewest opens the picker with the
 * given extras and ticks the newest picture, and two tests use it to check the plain result intent
 * and the hand-off to the forum tagging step. mediaStoreHolds must run before the screen is built,
 * because it registers the provider, which reads the static paths on each query.
 */
package com.midebex.cjdg.selectphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.forum.ActivitySendFormImgEdit2;
import com.midebex.cjdg.forum.ActivitySendForum;
import com.midebex.cjdg.info.AlbumModel;
import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.label.LabelTagViewSumEntity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Unchecked casts are needed because the picked lists come back from getSerializableExtra as plain
 * Serializable values.
 */
@SuppressWarnings("unchecked")
/** The picture picker, opened as TurnUtile's album calls open it (no extras: up to 9 pictures). */
public class PhotoSelectorActivityTest extends ScreenTest {

    /** The device's media store holding these pictures in the Camera album, and no videos. */
    public static void mediaStoreHolds(String... paths) {
        // Stored statically because Robolectric creates the provider instance; the latest call
        // sets the paths for every later query.
        Pictures.paths = paths;
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
    }

    /**
     * A content provider whose query builds one row per path whatever the selection, args or
     * order; insert, update, delete and getType change nothing.
     */
    public static class Pictures extends ContentProvider {
        static String[] paths;

        @Override public boolean onCreate() { return true; }
        /**
         * Fills each requested column: DATA gets the path, SIZE gets 2048, and every other column
         * gets Camera, which is how the album is named Camera; for example, DATA, SIZE and a name
         * column give the path, 2048 and Camera.
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // Any uri whose text mentions video gets an empty cursor, so the picker finds no
            // videos.
            if (uri.toString().contains("video")) return cursor;
            for (String path : paths) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // The (Object) cast keeps the conditional's type as Object, so 2048L is stored
                    // as a Long.
                    row[i] = columns[i].equals(MediaStore.MediaColumns.DATA) ? path
                            : columns[i].equals(MediaStore.MediaColumns.SIZE) ? (Object) 2048L : "Camera";
                }
                cursor.addRow(row);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void listsTheDevicePicturesAndTheirAlbum() throws Exception {
        // b.jpg is listed first and is expected in cell 1, right after the camera cell.
        mediaStoreHolds("/sdcard/DCIM/Camera/b.jpg", "/sdcard/DCIM/Camera/a.jpg");
        PhotoSelectorActivity screen = Robolectric.buildActivity(PhotoSelectorActivity.class,
                new Intent(app, PhotoSelectorActivity.class)).setup().get();
        RecyclerView grid = screen.findViewById(R.id.gv_photos_ar);
        ListView albums = screen.findViewById(R.id.lv_ablum_ar);

        // the first cell is the camera cell, then the pictures, newest first
        assertTrue(waitFor(10, () -> grid.getAdapter().getItemCount() == 3 && albums.getCount() == 2));
        // The wait above needs three grid items, the camera cell plus two pictures, and two
        // albums, the one at index 1 being Camera; cell 0 is the camera, so the first picture is
        // read at index 1.
        assertEquals("/sdcard/DCIM/Camera/b.jpg", ((PhotoSelectorAdapter2) grid.getAdapter()).getItems().get(1).getOriginalPath());
        assertEquals("Camera", ((AlbumModel) albums.getItemAtPosition(1)).getName());
        // With no key_max extra, the counter reads 0 selected out of 9.
        assertTrue(shows(screen, "(0/9)"));
    }

    /** Opens the picker with the caller's extras and checks the newest picture (cell 1: cell 0 is the camera). */
    private PhotoSelectorActivity pickNewest(Intent intent) throws Exception {
        mediaStoreHolds("/sdcard/DCIM/Camera/b.jpg", "/sdcard/DCIM/Camera/a.jpg");
        PhotoSelectorActivity screen = Robolectric.buildActivity(PhotoSelectorActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.gv_photos_ar);
        // Also waits for cell 1 to have a view holder, since its checkbox is clicked next.
        assertTrue(waitFor(10, () -> grid.getAdapter().getItemCount() == 3 && grid.findViewHolderForAdapterPosition(1) != null));
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_photo_lpsi).performClick();
        // One tick moves the counter to (1/9).
        assertTrue(shows(screen, "(1/9)"));
        return screen;
    }

    @Test
    public void returnsTheChosenPicturesToTheScreenThatAskedForThem() throws Exception {
        PhotoSelectorActivity screen = pickNewest(new Intent(app, PhotoSelectorActivity.class).putExtra("key_max", 9));
        // The right title button returns the selection as the activity result.
        screen.findViewById(R.id.btn_right_lh).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // photos holds PhotoModel entries, and the picked b.jpg must be the first of them.
        List<PhotoModel> photos = (List<PhotoModel>) shadowOf(screen).getResultIntent().getSerializableExtra("photos");
        assertEquals("/sdcard/DCIM/Camera/b.jpg", photos.get(0).getOriginalPath());
    }

    @Test
    public void forAForumPostTheChosenPicturesGoOnToTheTaggingStep() throws Exception {
        // as TurnUtile.selectPic opens it from the new post screen
        PhotoSelectorActivity screen = pickNewest(new Intent(app, PhotoSelectorActivity.class)
                .putExtra("classname", ActivitySendForum.classname).putExtra("imgType", 0).putExtra("key_max", 9));
        // With classname and imgType set, next_step starts ActivitySendFormImgEdit2, carrying
        // classname through and the pictures as imgList tag entities.
        screen.findViewById(R.id.next_step).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivitySendFormImgEdit2.class.getName(), next.getComponent().getClassName());
        assertEquals(ActivitySendForum.classname, next.getStringExtra("classname"));
        List<LabelTagViewSumEntity> imgList = (List<LabelTagViewSumEntity>) next.getSerializableExtra("imgList");
        assertEquals("/sdcard/DCIM/Camera/b.jpg", imgList.get(0).getPath());
    }
}
