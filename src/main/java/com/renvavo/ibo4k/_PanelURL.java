package com.renvavo.ibo4k;

import android.content.Context;

import io.realm.Realm;

public final class _PanelURL {
    public static final String DEFAULT_URL = "https://panel.example/";
    public static String QRtext = "Scan the QR code to add your playlist";
    public static String expire_note = "Your subscription has expired. Please activate your device on our website.";
    public static String my_connect_link = DEFAULT_URL;
    public static String nextactivity = "iptv.smarters.youtivi.pages.SplashActivity";
    public static String main_tital_1 = "";
    public static String main_tital_2 = "";
    public static String subtitalText = "";
    public static String usernameText = "";
    public static String passwordText = "";
    public static String signtext = "";
    public static boolean TrustManagerEnable = false;

    public static String PanelURL() {
        return setting("panel_url", DEFAULT_URL);
    }

    public static String setting(String key, String defaultValue) {
        Context context = Realm.getApplicationContext();
        return context == null ? defaultValue : context.getSharedPreferences("PREF", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
