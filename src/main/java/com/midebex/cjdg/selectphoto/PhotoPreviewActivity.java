/*
 * Fills the inherited preview screen in one of two ways, chosen by whether the extras hold
 * "photos". With "photos", that list is shown at once. Otherwise PhotoSelectorDomain loads the
 * recent pictures or one album in the background. onPhotoLoaded then marks each picture as checked
 * if it appears in photos_check, keeps the start position in range and binds the pages.
 */
package com.midebex.cjdg.selectphoto;

import android.os.Bundle;

import com.midebex.cjdg.info.PhotoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's preview: either the chosen pictures ("photos", type 1: the checks are handed
 * back on the pictures themselves), or the pictures of an album ("album", opened at "position",
 * with the chosen ones in "photos_check": the new choice is handed back).
 */
public class PhotoPreviewActivity extends BasePhotoPreviewActivity implements PhotoSelectorActivity.OnLocalReccentListener {

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // KEY_MAX overrides the inherited limit on chosen pictures; when the extra is missing, the
        // current MAX_IMAGE stays.
        MAX_IMAGE = bundle.getInt(PhotoSelectorActivity.KEY_MAX, MAX_IMAGE);
        if (bundle.containsKey("photos")) {
            setType(1);
            photos = (ArrayList<PhotoModel>) bundle.getSerializable("photos");
            current = bundle.getInt("position", 0);
            updatePercent();
            bindData();
        } else {
            current = bundle.getInt("position", 0);
            // The earlier choice is copied into photos_check before loading starts, because
            // onPhotoLoaded needs it to set the checks on the freshly loaded pictures.
            ArrayList<PhotoModel> checked = (ArrayList<PhotoModel>) bundle.getSerializable("photos_check");
            if (checked != null) {
                photos_check.addAll(checked);
            }
            String album = bundle.getString("album");
            PhotoSelectorDomain domain = new PhotoSelectorDomain(this);
            // A missing album name is treated the same as the recent album.
            if (album == null || album.equals(PhotoSelectorActivity.RECCENT_PHOTO)) {
                domain.getReccent(this);
            } else {
                // Passing false asks for the pictures of the bucket with this display name, not
                // for the videos.
                domain.getAlbum(album, false, this);
            }
        }
    }

    /**
     * Called on the main thread through the domain's handler, so it can touch the views directly.
     */
    @Override
    public void onPhotoLoaded(ArrayList<PhotoModel> list) {
        photos = list;
        for (PhotoModel photo : photos) {
            // Loaded pictures are new objects, so the check is matched by original path through
            // contains rather than by identity.
            photo.setChecked(contains(photos_check, photo));
        }
        // Keeps the start page inside the loaded list. For example, position 5 with 3 pictures
        // opens page 0.
        if (current >= photos.size()) {
            current = 0;
        }
        // The counter is only updated when there is at least one picture; bindData still runs for
        // an empty list.
        if (!photos.isEmpty()) {
            updatePercent();
        }
        bindData();
    }

    private static boolean contains(List<PhotoModel> list, PhotoModel photo) {
        for (PhotoModel p : list) {
            // An entry with a null path never matches, so it cannot mark a picture as checked.
            if (p.getOriginalPath() != null && p.getOriginalPath().equals(photo.getOriginalPath())) {
                return true;
            }
        }
        return false;
    }
}
