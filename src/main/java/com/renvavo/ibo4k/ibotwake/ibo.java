package com.renvavo.ibo4k.ibotwake;

import android.content.Context;
import android.content.Intent;

import io.realm.Realm;

public final class ibo {

    public static void OpenActivity_without_contex(String className) {
        Context context = Realm.getApplicationContext();
        try {
            Intent intent = new Intent(context, Class.forName(className));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
