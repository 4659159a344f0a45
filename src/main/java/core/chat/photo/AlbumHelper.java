/*
 * Loads the media library on a pool thread. readBuckets first maps image ids to thumbnail paths;
 * read then walks images and then videos, each sorted newest first, filling a flat list, an album
 * map in first-seen order and the shared id-to-file map. init must run before any load, since the
 * resolver comes from it. The bucket list is cached under the helper's lock, and callers receive a
 * copy through the handler.
 */
package core.chat.photo;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import core.chat.thread.ThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures and videos from MediaStore through the ContentResolver, groups them
 * by album and keeps each file under its id ("i" + image id, "v" + video id).
 */
public class AlbumHelper {
    private static final AlbumHelper helper = new AlbumHelper();
    private ContentResolver resolver;
    private final Map<String, MediaFile> files = new HashMap<>();
    private List<ImageBucket> buckets;

    public static AlbumHelper getHelper() {
        return helper;
    }

    public void init(Context context) {
        resolver = context.getApplicationContext().getContentResolver();
    }

    /**
     * Sends the albums (the first one holds every picture, then every video, newest first) to the handler as msg.obj;
     * an empty list when there are none. With refresh false a list read before is sent again.
     */
    public void getImagesBucketList(final boolean refresh, final Handler handler) {
        ThreadPool.go(new Runnable() {
            @Override
            public void run() {
                List<ImageBucket> list;
                // The cache check and the read share the instance lock with getMediaFileFromId, so
                // id lookups wait while files is being refilled.
                synchronized (AlbumHelper.this) {
                    if (refresh || buckets == null) {
                        buckets = readBuckets();
                    }
                    // A copy is sent, so a receiver that changes its list leaves the cached list
                    // intact.
                    list = new ArrayList<>(buckets);
                }
                handler.obtainMessage(0, list).sendToTarget();
            }
        });
    }

    public synchronized MediaFile getMediaFileFromId(String id) {
        return files.get(id);
    }

    private List<ImageBucket> readBuckets() {
        Map<String, String> thumbs = new HashMap<>();
        Cursor c = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA}, null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                // Thumbnails are keyed by the raw image id, without the "i" prefix, which is how
                // read looks them up.
                thumbs.put(c.getString(0), c.getString(1));
            }
            c.close();
        }
        List<MediaFile> all = new ArrayList<>();
        Map<String, List<MediaFile>> albums = new LinkedHashMap<>();
        read(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, thumbs, all, albums);
        read(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, false, thumbs, all, albums);
        List<ImageBucket> list = new ArrayList<>();
        // The combined bucket is added only when at least one file exists, so an empty library
        // yields an empty list.
        if (!all.isEmpty()) {
            list.add(new ImageBucket(all.size(), "图片和视频", all));
        }
        for (Map.Entry<String, List<MediaFile>> album : albums.entrySet()) {
            list.add(new ImageBucket(album.getValue().size(), album.getKey(), album.getValue()));
        }
        return list;
    }

    private void read(Uri uri, boolean isPhoto, Map<String, String> thumbs, List<MediaFile> all,
                      Map<String, List<MediaFile>> albums) {
        Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                        MediaStore.MediaColumns.DATE_ADDED, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (c == null) {
            return;
        }
        while (c.moveToNext()) {
            // The prefix keeps an image and a video with the same numeric id apart in files: image
            // 12 becomes "i12", video 12 becomes "v12".
            String id = (isPhoto ? "i" : "v") + c.getString(0);
            // Videos get no thumbnail path, and every file starts unselected.
            MediaFile file = new MediaFile(c.getString(1), c.getInt(2), false, isPhoto,
                    isPhoto ? thumbs.get(c.getString(0)) : null, id);
            files.put(id, file);
            all.add(file);
            String album = c.getString(3);
            // LinkedHashMap accepts a null key, so files with no album name share one bucket whose
            // name is null.
            if (!albums.containsKey(album)) {
                albums.put(album, new ArrayList<MediaFile>());
            }
            albums.get(album).add(file);
        }
        c.close();
    }
}
