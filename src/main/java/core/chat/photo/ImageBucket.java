package core.chat.photo;

import java.util.List;

/**
 * One album of the picker: its name, the number of files and the files.
 */
public class ImageBucket {
    public int count;
    public String bucketName;
    public List<MediaFile> imageList;

    public ImageBucket(int count, String bucketName, List<MediaFile> imageList) {
        this.count = count;
        this.bucketName = bucketName;
        this.imageList = imageList;
    }
}
