// Stand-in for com.luck.picture.lib.entity.LocalMedia (PictureSelector 2.x), which no registry here
// serves: one picked image. path is where it came from (the Uri the system picker gave, or the
// file of a camera photo), compressPath the file the picker wrote it to (compressed and cropped
// as asked), pictureType its MIME type.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String compressPath;
    private String pictureType;

    public LocalMedia() {
    }

    public LocalMedia(String path, String compressPath, String pictureType) {
        this.path = path;
        this.compressPath = compressPath;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getPictureType() {
        return pictureType;
    }
}
