package core.chat.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's storage folders for chat images and voice clips, under the external storage (or the
 * app's own files when there is none): <root>/<appName>/<dataName>/image and .../voice.
 */
public class PathUtil {
    private static final PathUtil instance = new PathUtil();
    private File imagePath;
    private File voicePath;

    public static PathUtil getInstance() {
        return instance;
    }

    public void initDirs(String appName, String dataName, Context context) {
        File root = XQUtils.isExitsSdcard() ? Environment.getExternalStorageDirectory() : context.getFilesDir();
        File base = new File(new File(root, appName), dataName);
        imagePath = new File(base, "image");
        voicePath = new File(base, "voice");
        imagePath.mkdirs();
        voicePath.mkdirs();
    }

    public File getImagePath() {
        return imagePath;
    }

    public File getVoicePath() {
        return voicePath;
    }
}
