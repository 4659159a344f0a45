/*
 * Exercises the chat's photo screens against a content provider registered as the media store, the
 * stub upload routes and, in two tests, a second chat client. Each test's pictures are real 8x8
 * bitmaps written to the cache directory and listed in the static Media.images rows, which the
 * @Before method empties and registers again. The album test checks two grid cells, sends them,
 * and looks for both image messages at the peer and their bytes in the upload store. The camera
 * test answers the capture intent with a file at the path it asks for, and the viewer test deletes
 * a received image through the picture grid.
 */
package core.chat.photo;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.TestKit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import core.chat.api.ChatPeer;
import core.chat.api.ChatTestBase;
import core.chat.api.message.ImageMessageBody;
import core.chat.api.message.SixinMessage;
import core.chat.ui.ChatWeixinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stub.UploadRoutes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photos: the album grid sends pictures from MediaStore; the picture viewer's grid deletes one. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest extends ChatTestBase {

    /** The device's media store: the pictures a test puts in it, no thumbnails or videos; a scanned file keeps its path. */
    public static class Media extends ContentProvider {
        /**
         * Rows served for the external images URI, shared by every instance and every test. Each
         * row's values go to the cursor by position, so their count and order must match the
         * projection the album queries with, or MatrixCursor.addRow rejects the row.
         */
        static final List<Object[]> images = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // The cursor always takes the caller's projection as its columns. A query for any
            // other URI returns those columns with no rows, which is how thumbnails and videos
            // come back empty.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                for (Object[] row : images) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // Whatever the method, the argument is read as a file path and handed back as a file
            // Uri under EXTRA_STREAM. A caller asking for a file's Uri therefore gets back the
            // path it passed in.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void mediaStore() {
        // The rows are static, so they are cleared before each test. Registering under
        // MediaStore.AUTHORITY routes the content resolver's media queries to Media.
        Media.images.clear();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    private String picture(int id) throws Exception {
        // Each call writes a blank 8x8 PNG named after the id into the cache directory. Every
        // picture is built the same way, so their files hold the same bytes.
        File file = new File(app.getCacheDir(), "p" + id + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The row holds the id, the file path, a value that grows with the id and an album name,
        // in the order the album's projection must list them.
        Media.images.add(new Object[]{id, file.getPath(), 1700000000 + id, "Camera"});
        return file.getPath();
    }

    /** The album grid sends the two pictures chosen: each is uploaded and reaches the other user as an image message. */
    @Test
    public void albumGridSendsTwoPicturesFromTheMediaStore() throws Exception {
        // Only the first picture's bytes are kept: both pictures are written identically, so
        // either upload can be compared with them.
        byte[] bytes = Files.readAllBytes(new File(picture(1)).toPath());
        picture(2);
        try (ChatPeer peer = new ChatPeer(PEER, "张老板")) {
            login();
            api.mCurrentToChatId = PEER; // as the chat screen that opens the album sets it
            Activity album = Robolectric.buildActivity(ChatPhotoGridViewActivity.class).setup().get();
            GridView grid = album.findViewById(R.id.gridview);
            // The grid shows one cell more than the two pictures. That is why the count waited for
            // is 3 and the cells checked are 1 and 2.
            TestKit.until("album", () -> grid.getChildCount() == 3);
            grid.getChildAt(1).findViewById(R.id.cb_select).performClick();
            grid.getChildAt(2).findViewById(R.id.cb_select).performClick();
            album.findViewById(R.id.chat_wx_titlebar_right_btn).performClick();

            assertTrue(album.isFinishing());
            assertEquals(ChatWeixinActivity.class, TestKit.startNext().getClass());
            for (int i = 0; i < 2; i++) {
                JSONObject image = peer.received();
                assertEquals("I", image.getString("T"));
                assertArrayEquals(bytes, UploadRoutes.stored.get("/" + image.getString("U").split("/", 4)[3]));
            }
        }
    }

    @Test
    public void cameraPhotoIsPreviewedAndSent() throws Exception {
        // The current chat id is set as the chat screen would set it. No login is needed, since
        // only the locally kept message is checked.
        api.mCurrentToChatId = PEER;
        Activity camera = Robolectric.buildActivity(ChatPictureActvity.class).setup().get();
        // The camera screen starts the capture intent at once. The test plays the camera app by
        // writing a JPEG to the EXTRA_OUTPUT path and returning RESULT_OK.
        Intent take = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
        String path = ((Uri) take.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(camera).receiveResult(take, Activity.RESULT_OK, new Intent());
        Activity preview = TestKit.startNext();
        preview.findViewById(R.id.chat_wx_titlebar_right_btn).performClick();

        SixinMessage sent = api.getLastMessage(PEER);
        assertEquals(SixinMessage.Type.IMAGE.ordinal(), sent.getType().intValue());
        // The message keeps the captured file's own path as its local url.
        assertEquals(path, JSON.parseObject(sent.getMessagebody(), ImageMessageBody.class).getLocalUrl());
    }

    @Test
    public void pictureViewerGridDeletesAnImageMessage() throws Exception {
        // The peer only delivers one image message and is closed once the conversation holds it.
        try (ChatPeer peer = new ChatPeer(PEER, "张老板")) {
            login();
            peer.chat(ME, "{\"T\":\"I\",\"U\":\"http://files.example/files/9/a.png\"}");
            TestKit.until("picture received", () -> api.getConversation(PEER).getMsgCount() == 1);
        }
        SixinMessage picture = api.getConversation(PEER).getMessage(0);
        Intent intent = new Intent(app, ChatShowPictureActivity.class)
                .putExtra("toChatUserId", PEER).putExtra("currentMsgId", picture.getMsgId());
        Activity viewer = Robolectric.buildActivity(ChatShowPictureActivity.class, intent).setup().get();
        viewer.findViewById(R.id.show_picture_iv_menu).performClick();
        Activity grid = TestKit.startNext();
        grid.findViewById(R.id.chat_wx_titlebar_right_tv).performClick();
        View cell = ((GridView) grid.findViewById(R.id.gridview)).getChildAt(0);
        cell.findViewById(R.id.cb_select).performClick();
        grid.findViewById(R.id.iv_showPhoto_gridview_delete).performClick();

        // Deleting removes the message from the conversation and clears the chat's last message.
        // The grid drops the cell afterwards, which the test waits for.
        assertEquals(0, api.getConversation(PEER).getMsgCount());
        assertNull(api.getLastMessage(PEER));
        TestKit.until("grid emptied", () -> ((GridView) grid.findViewById(R.id.gridview)).getChildCount() == 0);
    }
}
