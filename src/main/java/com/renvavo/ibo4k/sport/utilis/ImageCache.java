/*
 * Two-level bitmap cache, with an in-memory LRU sized to an eighth of the heap and PNG files under
 * the app cache directory. Lookups check memory, then disk, and copy disk hits into memory, while
 * adds write to both levels. initCache must run before the other methods, because memoryCache
 * stays null until it does.
 */
package com.renvavo.ibo4k.sport.utilis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCache {
    private static LruCache<String, Bitmap> memoryCache;
    private static File cacheDir;

    public static void initCache(Context context) {
        if (memoryCache == null) {
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // Sizes are in kilobytes: with a 256 MB heap limit, maxMemory is 262144 and cacheSize
            // is 32768.
            final int cacheSize = maxMemory / 8;
            memoryCache = new LruCache<String, Bitmap>(cacheSize) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // Must use the same unit as the capacity; a 1000x1000 ARGB_8888 bitmap has
                    // 4,000,000 bytes and counts as 3906.
                    return bitmap.getByteCount() / 1024;
                }
            };
        }
        if (cacheDir == null) {
            cacheDir = new File(context.getCacheDir(), "image_cache");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        }
    }

    public static void addBitmapToCache(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) return;
        // This lookup may also read from disk; an entry already in memory is kept and not
        // replaced.
        if (getBitmapFromCache(key) == null) {
            memoryCache.put(key, bitmap);
        }
        // The disk write happens on every call, even when the key was already cached, so the
        // bitmap is re-encoded each time.
        saveBitmapToDisk(key, bitmap); // Save to disk cache
    }

    public static Bitmap getBitmapFromCache(String key) {
        if (key == null) return null;
        Bitmap bitmap = memoryCache.get(key);
        if (bitmap == null) {
            // Try loading from disk cache
            bitmap = loadBitmapFromDisk(key);
            if (bitmap != null) {
                memoryCache.put(key, bitmap); // Cache in memory for future use
            }
        }
        return bitmap;
    }

    private static void saveBitmapToDisk(String key, Bitmap bitmap) {
        if (cacheDir == null) return;
        // Files are named by hashCode, so two keys with equal hashes share one file, and the later
        // write wins.
        File file = new File(cacheDir, String.valueOf(key.hashCode())); // Use hash to avoid special characters
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, and the quality argument has no effect for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static Bitmap loadBitmapFromDisk(String key) {
        if (cacheDir == null) return null;
        File file = new File(cacheDir, String.valueOf(key.hashCode()));
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                // decodeStream returns null for an unreadable file, so a damaged entry behaves
                // like a cache miss.
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
