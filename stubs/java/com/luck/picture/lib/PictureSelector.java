// Stand-in for PictureSelector (com.luck.picture.lib), the device's gallery: PictureSelector.create(activity)
// .openGallery(...)...forResult(requestCode) picks the image file that the run names and hands it back
// through the activity's onActivityResult (see PictureSelectionModel); obtainMultipleResult reads it from
// the result Intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** The picked media of a result Intent (an ArrayList); empty when there are none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            Serializable picked = data.getSerializableExtra(EXTRA_RESULT_SELECTION);
            if (picked instanceof ArrayList) {
                return (ArrayList<LocalMedia>) picked;
            }
        }
        return new ArrayList<>();
    }
}
