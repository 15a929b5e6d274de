/*
 * Stand-in: a small working replacement for the PictureSelector 2.x library, which is not served.
 * Only the members the app calls.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures through the system picker (see PictureSelectionModel.forResult) and turns its
 * answer into local files.
 */
public final class PictureSelector {

    private static final String TAG = "PictureSelector";

    /** Kept from create, to read content:// answers in obtainMultipleResult. */
    private static Context sAppContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sAppContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        if (mimeType != PictureMimeType.ofImage()) {
            throw new IllegalArgumentException("only images can be picked, not type " + mimeType);
        }
        return new PictureSelectionModel(activity, "image/*");
    }

    /**
     * The picked items of a picker answer, each with a file path. A file:// item keeps its path;
     * any other item is copied into the cache directory. Items that cannot be read are left out.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }

        List<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                result.add(new LocalMedia(uri.getPath()));
                continue;
            }
            if (sAppContext == null) {
                Log.e(TAG, "no context to read " + uri);
                continue;
            }
            try {
                result.add(new LocalMedia(copyToCache(sAppContext, uri, i).getAbsolutePath()));
            } catch (IOException | SecurityException e) {
                Log.e(TAG, "cannot read " + uri, e);
            }
        }
        return result;
    }

    private static File copyToCache(Context context, Uri uri, int index) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String extension = null;
        try {
            String type = resolver.getType(uri);
            if (type != null) {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            }
        } catch (RuntimeException e) {
            // The type only names the copy; a provider that cannot tell it leaves the default.
            Log.w(TAG, "no type for " + uri, e);
        }
        File dir = new File(context.getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File file = new File(dir, "picture_" + System.currentTimeMillis() + "_" + index
                + "." + (extension != null ? extension : "jpg"));
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream for " + uri);
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file;
    }
}
