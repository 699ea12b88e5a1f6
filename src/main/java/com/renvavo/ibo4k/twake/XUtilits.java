package com.renvavo.ibo4k.twake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import org.json.JSONArray;

public final class XUtilits {
    public static final String type_layout = "layout";
    public static final String type_ids = "id";
    public static final String type_drawable = "drawable";
    public static final ArrayList<Item> itemList = new ArrayList<>();

    public static final class Item {
        public final String url;
        public final String uuid;

        public Item(String url, String uuid) {
            this.url = url;
            this.uuid = uuid;
        }

        public String getUrl() {
            return url;
        }

        public String getUuid() {
            return uuid;
        }
    }

    public static void setServers(JSONArray servers) {
        itemList.clear();
        for (int i = 0; servers != null && i < servers.length(); i++) {
            itemList.add(new Item(servers.optJSONObject(i).optString("url"), servers.optJSONObject(i).optString("uuid")));
        }
    }

    public static int getIDS(String name, Context context, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getData(Context context, String key) {
        return context.getSharedPreferences("PREF", Context.MODE_PRIVATE).getString(key, "");
    }

    public static void saveData(Context context, String key, String value) {
        context.getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void openActivity(Activity activity, String className) {
        try {
            activity.startActivity(new Intent(activity, Class.forName(className)));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
