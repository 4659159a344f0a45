package core.chat.photo;

import java.io.File;

/**
 * One picture or video of the album (or of a chat): its file, thumbnail, id and selection state.
 */
public class MediaFile {
    private final String imagePath;
    private final int date;
    private boolean selected;
    private final boolean isPhoto;
    private final String thumbnailPath;
    private final String imageId;

    public MediaFile(String imagePath, int date, boolean selected, boolean isPhoto, String thumbnailPath, String imageId) {
        this.imagePath = imagePath;
        this.date = date;
        this.selected = selected;
        this.isPhoto = isPhoto;
        this.thumbnailPath = thumbnailPath;
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getImageId() {
        return imageId;
    }

    public boolean isPhoto() {
        return isPhoto;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The file's size in bytes, as text. */
    public String getSize() {
        return String.valueOf(new File(imagePath).length());
    }
}
