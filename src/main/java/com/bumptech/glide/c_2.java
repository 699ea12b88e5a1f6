package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class c_2 {

    public static void l(Context context, ImageView imageView, String url, int placeholder, int error, int width, int height, int radius) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).override(width, height)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    public static void m(Context context, ImageView imageView, String url, int placeholder, int error, int width, int height) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).override(width, height).fitCenter().into(imageView);
    }
}
