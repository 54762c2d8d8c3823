// Stand-in for com.luck.picture.lib.PictureSelector (PictureSelector 2.x), which no registry here
// serves. The picking is left to the system: openGallery/openCamera build a PictureSelectionModel
// whose forResult starts the system picker (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE);
// obtainMultipleResult turns what comes back into LocalMedia. The previews show a picked image in
// a full-screen dialog, or hand a video/audio to the app that views it.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    /** The picker started last: its settings shape what obtainMultipleResult gives back. */
    static PictureSelectionModel sPending;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    Activity getActivity() {
        return mActivity;
    }

    /** mimeType: PictureMimeType.ofImage() for images. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /**
     * The images of a picker result: those passed in with selectionMedia, then each picked one
     * (copied into the picker's cache), up to the number allowed. Empty when no picker was started.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return sPending == null ? new ArrayList<LocalMedia>() : sPending.readResult(data);
    }

    /** Shows the image at position full screen; a tap closes it. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        LocalMedia media = medias.get(position);
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(mActivity);
        image.setImageURI(media.getCompressPath() != null
                ? Uri.fromFile(new File(media.getCompressPath())) : Uri.parse(media.getPath()));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(image);
        dialog.show();
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(path), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivity(intent);
    }
}
