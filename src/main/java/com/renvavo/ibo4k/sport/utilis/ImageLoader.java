/*
 * Loads one image URL into an ImageView off the main thread, trying ImageCache first and the
 * network on a miss. The view is held weakly and must carry the URL as its tag. onPostExecute
 * draws only if the tag still equals that URL, so a reused view keeps its newer image. Failures
 * show a drawable looked up by name.
 */
package com.renvavo.ibo4k.sport.utilis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader extends AsyncTask<String, Void, Bitmap> {
    /**
     * Held weakly so a view from a closed screen can be collected while the download is still
     * running.
     */
    private final WeakReference<ImageView> imageViewReference;
    private final Context context;
    private String url;

    public ImageLoader(Context context, ImageView imageView) {
        // Keeps the application context so the task does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.imageViewReference = new WeakReference<>(imageView);
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        // Only the first argument is used; it is stored because onPostExecute compares it with the
        // view's tag.
        url = urls[0];
        if (url == null || url.isEmpty()) {
            return null;
        }

        // initCache does nothing on repeat calls once both levels exist.
        ImageCache.initCache(context);
        Bitmap bitmap = ImageCache.getBitmapFromCache(url);
        if (bitmap != null) {
            return bitmap;
        }

        try {
            URL imageUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoInput(true);
            connection.connect();

            InputStream input = connection.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 1 decodes at full resolution, so large images take their full size
            // in memory and in the cache.
            options.inSampleSize = 1;
            // decodeStream returns null for data that is not an image; such results are not
            // cached.
            bitmap = BitmapFactory.decodeStream(input, null, options);
            input.close();
            connection.disconnect();

            if (bitmap != null) {
                ImageCache.addBitmapToCache(url, bitmap);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, when bitmap is still null from the cache miss.
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (isCancelled()) return;

        ImageView imageView = imageViewReference.get();
        if (imageView != null) {
            Object tag = imageView.getTag();
            // A missing or different tag means the view now belongs to another URL, so nothing is
            // drawn.
            if (tag == null || !tag.equals(url)) {
                return;
            }
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                // getIDS returns 0 if no drawable has that name.
                imageView.setImageResource(Utilits.getIDS("ic_dns_services",context,Utilits.type_drawable));
            }
        }
    }
}
