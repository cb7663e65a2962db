package com.midebex.cjdg.selectphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import com.midebex.cjdg.info.AlbumModel;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The picture picker, opened as TurnUtile's album calls open it (no extras: up to 9 pictures). */
public class PhotoSelectorActivityTest extends ScreenTest {

    /** The device's media store: two pictures in the Camera album, no videos. */
    public static class Pictures extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            if (uri.toString().contains("video")) return cursor;
            for (String path : new String[] {"/sdcard/DCIM/Camera/b.jpg", "/sdcard/DCIM/Camera/a.jpg"}) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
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
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        PhotoSelectorActivity screen = Robolectric.buildActivity(PhotoSelectorActivity.class,
                new Intent(app, PhotoSelectorActivity.class)).setup().get();
        RecyclerView grid = screen.findViewById(R.id.gv_photos_ar);
        ListView albums = screen.findViewById(R.id.lv_ablum_ar);

        // the first cell is the camera cell, then the pictures, newest first
        assertTrue(waitFor(10, () -> grid.getAdapter().getItemCount() == 3 && albums.getCount() == 2));
        assertEquals("/sdcard/DCIM/Camera/b.jpg", ((PhotoSelectorAdapter2) grid.getAdapter()).getItems().get(1).getOriginalPath());
        assertEquals("Camera", ((AlbumModel) albums.getItemAtPosition(1)).getName());
        assertTrue(shows(screen, "(0/9)"));
    }
}
