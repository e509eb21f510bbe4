package com.solsavo.imageloader;

/**
 * Disk cache of ImageLoader; Picasso keeps the images, so it holds nothing itself.
 */
public class FileCache {
}
