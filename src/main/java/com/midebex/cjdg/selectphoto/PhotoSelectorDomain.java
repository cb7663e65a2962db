/*
 * Each public call starts its own thread that runs MediaStore queries and then posts the result to
 * the main looper. The shared query helper returns image or video paths sorted by date added,
 * newest first, optionally limited to one bucket. updateAlbum builds the album list in its own
 * pass over the images, while onlyVideo decides whether recent and album lists hold pictures or
 * videos.
 */
package com.midebex.cjdg.selectphoto;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.midebex.cjdg.info.AlbumModel;
import com.midebex.cjdg.info.PhotoModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures (or videos) from the MediaStore off the main thread, newest
 * first, and hands them to the listener on the main thread: the recent ones, those of one album
 * (bucket), and the list of albums (recent first, then each bucket, then the videos).
 */
public class PhotoSelectorDomain {

    /**
     * Name shown for the single video album that updateAlbum adds.
     */
    private static final String VIDEO_ALBUM = "视频";

    private final ContentResolver resolver;
    /**
     * Bound to the main looper, so listener callbacks always run on the main thread, whichever
     * thread started the call.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The worker threads read this when they run, so it affects getReccent and updateAlbum but not
     * getAlbum.
     */
    private boolean onlyVideo;

    public PhotoSelectorDomain(Context context) {
        resolver = context.getContentResolver();
    }

    public void setOnlyVideo(boolean onlyVideo) {
        this.onlyVideo = onlyVideo;
    }

    public void getReccent(final PhotoSelectorActivity.OnLocalReccentListener listener) {
        new Thread(() -> {
            ArrayList<PhotoModel> photos = onlyVideo ? query(true, null) : query(false, null);
            mainHandler.post(() -> listener.onPhotoLoaded(photos));
        }).start();
    }

    public void getAlbum(final String name, final boolean isVideo, final PhotoSelectorActivity.OnLocalReccentListener listener) {
        new Thread(() -> {
            // With isVideo set, the name is ignored and all videos are returned.
            ArrayList<PhotoModel> photos = isVideo ? query(true, null) : query(false, name);
            mainHandler.post(() -> listener.onPhotoLoaded(photos));
        }).start();
    }

    public void updateAlbum(final PhotoSelectorActivity.OnLocalAlbumListener listener) {
        new Thread(() -> {
            List<AlbumModel> albums = new ArrayList<>();
            if (!onlyVideo) {
                ArrayList<PhotoModel> all = query(false, null);
                // The recent album comes first, counts every image that passes the size filter,
                // uses the newest image as its cover (null when there is none) and is the checked
                // one.
                albums.add(album(PhotoSelectorActivity.RECCENT_PHOTO, all.size(), all.isEmpty() ? null : all.get(0).getOriginalPath(), false, true));
                // LinkedHashMap keeps buckets in the order first met; because rows arrive newest
                // first, the albums are ordered by their newest picture.
                Map<String, List<String>> buckets = new LinkedHashMap<>();
                Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String bucket = cursor.getString(1);
                        if (!buckets.containsKey(bucket)) {
                            buckets.put(bucket, new ArrayList<>());
                        }
                        // Paths are appended in cursor order, so index 0 of each bucket's list is
                        // its newest picture, which becomes the cover. These counts include every
                        // row and do not apply the size filter used by query.
                        buckets.get(bucket).add(cursor.getString(0));
                    }
                    cursor.close();
                }
                for (Map.Entry<String, List<String>> e : buckets.entrySet()) {
                    albums.add(album(e.getKey(), e.getValue().size(), e.getValue().get(0), false, false));
                }
            }
            // Videos are queried in both modes. The video album is added only when at least one
            // video exists, and it is the checked album only in video-only mode.
            ArrayList<PhotoModel> videos = query(true, null);
            if (!videos.isEmpty()) {
                albums.add(album(VIDEO_ALBUM, videos.size(), videos.get(0).getOriginalPath(), true, onlyVideo));
            }
            mainHandler.post(() -> listener.onAlbumLoaded(albums));
        }).start();
    }

    private static AlbumModel album(String name, int count, String cover, boolean video, boolean check) {
        AlbumModel album = new AlbumModel();
        album.setName(name);
        album.setCount(count);
        album.setRecent(cover);
        album.setVideo(video);
        album.setCheck(check);
        return album;
    }

    /** The pictures (of the bucket, when given) or the videos, newest first. */
    private ArrayList<PhotoModel> query(boolean video, String bucket) {
        ArrayList<PhotoModel> photos = new ArrayList<>();
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The bucket name is passed as a bound argument, not concatenated into the selection.
        String selection = bucket == null ? null : MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";
        String[] args = bucket == null ? null : new String[]{bucket};
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE},
                selection, args, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return photos;
        }
        while (cursor.moveToNext()) {
            // Rows with a known size of zero or less are skipped. A row whose size is null is
            // kept, because the isNull check stops the skip. For example, size 0 is dropped and a
            // null size stays.
            if (cursor.getLong(1) <= 0 && !cursor.isNull(1)) {
                continue;
            }
            PhotoModel photo = new PhotoModel();
            photo.setOriginalPath(cursor.getString(0));
            photo.setVideo(video);
            photos.add(photo);
        }
        cursor.close();
        return photos;
    }
}
