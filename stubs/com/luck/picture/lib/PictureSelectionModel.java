/*
 * Stand-in: a small working replacement for the PictureSelector 2.x library, which is not served.
 * Only the members the app calls.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * The settings of one pick; forResult hands it to the system picker.
 */
public class PictureSelectionModel {

    private final Activity activity;
    private final String mimeType;
    private int maxSelectNum = 9;

    PictureSelectionModel(Activity activity, String mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Opens the system picker for the media type; its answer arrives in the activity's
     * onActivityResult with this request code, to be read with PictureSelector.obtainMultipleResult.
     * The system picker does not enforce a count above one, only single or multiple choice.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType(mimeType);
            activity.startActivityForResult(pick, requestCode);
        }
    }
}
