package com.google.android.gms.internal.play_billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.realm.Realm;

public final class w1_2 {

    public static Object d(Realm realm, Class clazz, String fieldName, String value) {
        return realm.where(clazz).equalTo(fieldName, value).findFirst();
    }

    public static View c(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
