package com.renvavo.ibo4k.sport.modle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvavo.ibo4k.sport.utilis.ImageLoader;
import com.renvavo.ibo4k.sport.utilis.Utilits;

import java.util.ArrayList;

public abstract class SportListAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int layout;
    private final ArrayList<T> list;

    public SportListAdapter(Context context, ArrayList<T> list, int layout) {
        this.context = context;
        this.list = list;
        this.layout = layout;
    }

    public abstract void bind(View view, T item);

    protected final void show(ArrayList<T> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        bind(view, list.get(position));
        return view;
    }

    public final void loadImage(View view, int id, String url) {
        ImageView image = view.findViewById(id);
        image.setTag(url);
        new ImageLoader(context, image).execute(url);
    }

    public static void setText(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    public static String eventTime(String timestamp, String fallback) {
        String[] when = timestamp == null || timestamp.isEmpty() ? null : Utilits.converttime(timestamp);
        return when == null ? fallback : when[0] + " " + when[1];
    }
}
