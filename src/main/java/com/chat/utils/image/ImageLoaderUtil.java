/*
 * Builds display options for Universal Image Loader. Every call returns a new options object, and
 * all of them cache in memory and on disk. The first set has no placeholder images and the second
 * uses one drawable for all three states. The big goods options come from the shop package's class
 * of the same name.
 */
package com.chat.utils.image;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import cn.pritera.sibufastshopping.R;

/**
 * Display options for the image loader: without placeholder images (avatars), with them (goods and
 * pictures), and the big goods image's.
 */
public class ImageLoaderUtil {

    /**
     * No image is set for loading, for an empty URI, or for failure. Only the caching flags are
     * set.
     */
    public static DisplayImageOptions getNoImgOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * The same drawable is used while loading, for a null or empty URI, and when loading fails.
     */
    public static DisplayImageOptions getNormalImgOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.activity_box_rectangle3)
                .showImageForEmptyUri(R.drawable.activity_box_rectangle3)
                .showImageOnFail(R.drawable.activity_box_rectangle3)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * Only delegates; this class sets none of these options itself.
     */
    public static DisplayImageOptions BigGoodLoaderOptions() {
        return cn.pritera.sibufastshopping.uitl.ImageLoaderUtil.BigGoodLoaderOptions();
    }
}
