/*
 * Runs the capture flow. onCreate picks a timestamped jpg path in the image folder and starts the
 * camera. onActivityResult forwards that single path to ChatPhotoViewPagerActivity and then
 * finishes. The path is saved in the instance state because the activity can be recreated while
 * the camera app is in front.
 */
package core.chat.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import core.chat.utils.PathUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * The chat's camera: takes a photo and opens it in the preview, whose send button sends it to the
 * current chat.
 */
public class ChatPictureActvity extends Activity {
    private String path;

    public static void jumpTakeCamera(Activity activity) {
        activity.startActivity(new Intent(activity, ChatPictureActvity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity has already launched the camera, so it only recovers the path and
        // waits for the result.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path");
            return;
        }
        path = PathUtil.getInstance().getImagePath().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
        PickPhotoUtil.getInstance().takePhoto(this, "camera", path);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PickPhotoUtil.REQUEST_TAKE_PHOTO && resultCode == RESULT_OK
                && PickPhotoUtil.getInstance().takeResult(this, data, new File(path)) != null) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            startActivity(new Intent(this, ChatPhotoViewPagerActivity.class).putStringArrayListExtra("current_pic_paths", paths));
        }
        // The activity finishes on every result, including a cancel or a failed write, so it never
        // stays on screen by itself.
        finish();
    }
}
