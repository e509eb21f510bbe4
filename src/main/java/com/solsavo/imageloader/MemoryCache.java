package com.solsavo.imageloader;

/**
 * Memory cache of ImageLoader; Picasso keeps the images, so it holds nothing itself.
 */
public class MemoryCache {
}
