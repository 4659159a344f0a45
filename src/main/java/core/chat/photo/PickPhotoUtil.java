package core.chat.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import core.chat.api.SL;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo with the camera app (request 201) into the path given when it was asked for.
 */
public class PickPhotoUtil {
    public static final int REQUEST_TAKE_PHOTO = 201;
    private static final PickPhotoUtil instance = new PickPhotoUtil();
    private String photoPath;

    public static PickPhotoUtil getInstance() {
        return instance;
    }

    /** Opens the camera to save a photo at path (who names the taker). */
    public void takePhoto(Activity activity, String who, String path) {
        photoPath = path;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * Returns the photo's file: file, or the path given to takePhoto when file names none. A camera
     * that handed the picture back in the result instead of saving it has it written there; null
     * when writing it fails.
     */
    public File takeResult(Activity activity, Intent data, File file) {
        File target = file.getPath().isEmpty() ? new File(photoPath) : file;
        Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                SL.e(getClass().getName(), "takeResult: " + e);
                return null;
            }
        }
        return target;
    }
}
