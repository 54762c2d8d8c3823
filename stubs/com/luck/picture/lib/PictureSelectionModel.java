// Stand-in for com.luck.picture.lib.PictureSelectionModel (PictureSelector 2.x), which no registry
// here serves: the settings of one pick. forResult starts the system picker or camera; readResult
// (through PictureSelector.obtainMultipleResult) copies what it gave back into the picker's cache,
// crops it to the aspect ratio and compresses it as asked. The system picker draws its own screen,
// so the settings of the library's own screen (span count, preview, camera button, crop frame and
// grid) have nothing to change here.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final Activity mActivity;
    private final int mMimeType;
    private final boolean mCamera;
    private int mMaxSelectNum = 9;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private String mImageFormat = ".jpg";
    private boolean mCompress;
    private int mMinimumCompressSize = 100;
    private boolean mEnableCrop;
    private int mAspectX;
    private int mAspectY;
    private List<LocalMedia> mSelected = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        mActivity = selector.getActivity();
        mMimeType = mimeType;
        mCamera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /** PictureConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    /** Suffix of a camera photo's file: PictureMimeType.PNG saves it as PNG, else JPEG. */
    public PictureSelectionModel imageFormat(String suffix) {
        mImageFormat = suffix;
        return this;
    }

    /** true: compressPath is set, to a JPEG copy when the image is bigger than minimumCompressSize or cropped. */
    public PictureSelectionModel compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    /** Images already chosen: they lead the result, as if ticked again. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        mSelected = new ArrayList<>(selectionMedia);
        return this;
    }

    /** In KB. */
    public PictureSelectionModel minimumCompressSize(int size) {
        mMinimumCompressSize = size;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        mEnableCrop = enableCrop;
        return this;
    }

    /** The crop keeps the middle of the image at this width:height. */
    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        mAspectX = aspectRatioX;
        mAspectY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    /** Starts the system picker (several images at once in MULTIPLE mode) or the camera. */
    public void forResult(int requestCode) {
        Intent intent;
        if (mCamera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(mMimeType == PictureMimeType.ofImage() ? "image/*" : "*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                    mSelectionMode == PictureConfig.MULTIPLE && mMaxSelectNum > 1);
        }
        PictureSelector.sPending = this;
        mActivity.startActivityForResult(intent, requestCode);
    }

    List<LocalMedia> readResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        int max = mSelectionMode == PictureConfig.SINGLE ? 1 : mMaxSelectNum;
        if (mSelectionMode != PictureConfig.SINGLE) {
            for (LocalMedia media : mSelected) {
                if (result.size() < max) {
                    result.add(media);
                }
            }
        }
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        Context context = mActivity.getApplicationContext();
        File dir = PictureFileUtils.getCacheDir(context);
        for (Uri uri : uris) {
            if (result.size() >= max || contains(result, uri.toString())) {
                continue;
            }
            String type = "file".equals(uri.getScheme())
                    ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                    : context.getContentResolver().getType(uri);
            if (type == null) {
                type = "image/jpeg";
            }
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File copy = new File(dir, System.currentTimeMillis() + "_" + result.size()
                    + "." + (extension != null ? extension : "jpg"));
            try (InputStream in = "file".equals(uri.getScheme())
                    ? new FileInputStream(uri.getPath()) : context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                continue;
            }
            result.add(new LocalMedia(uri.toString(), mCompress ? compress(copy) : null, type));
        }
        // The camera, given no file to write to, hands back its photo as a bitmap.
        Object photo = data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
        if (photo instanceof Bitmap && result.size() < max) {
            boolean png = PictureMimeType.PNG.equalsIgnoreCase(mImageFormat);
            File file = new File(dir, System.currentTimeMillis() + mImageFormat);
            if (write((Bitmap) photo, file, png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG)) {
                result.add(new LocalMedia(file.getPath(), mCompress ? compress(file) : null,
                        png ? "image/png" : "image/jpeg"));
            }
        }
        return result;
    }

    private static boolean contains(List<LocalMedia> medias, String path) {
        for (LocalMedia media : medias) {
            if (path.equals(media.getPath())) {
                return true;
            }
        }
        return false;
    }

    /** The path of the image to use: the file itself when small and uncropped, else a cropped JPEG of it. */
    private String compress(File file) {
        if (!mEnableCrop && file.length() <= mMinimumCompressSize * 1024L) {
            return file.getPath();
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return file.getPath();
        }
        if (mEnableCrop && mAspectX > 0 && mAspectY > 0) {
            int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * mAspectX / mAspectY);
            int height = width * mAspectY / mAspectX;
            if (width > 0 && height > 0) {
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                        (bitmap.getHeight() - height) / 2, width, height);
            }
        }
        File out = new File(file.getParentFile(), "compress_" + file.getName() + ".jpg");
        return write(bitmap, out, Bitmap.CompressFormat.JPEG) ? out.getPath() : file.getPath();
    }

    private static boolean write(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
