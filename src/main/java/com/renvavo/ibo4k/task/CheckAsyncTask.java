package com.renvavo.ibo4k.task;

import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

public class CheckAsyncTask extends AsyncTask<Void, Void, Boolean> {
    public final String url;
    public final OnTaskCompleted listener;

    public interface OnTaskCompleted {
        void onTaskCompleted(Boolean isValid) throws UnsupportedEncodingException;
    }

    public CheckAsyncTask(String url, OnTaskCompleted listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            JSONObject userInfo = new JSONObject(SaveAsyncTask.read(url)).getJSONObject("user_info");
            return userInfo.optInt("auth", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean isValid) {
        try {
            listener.onTaskCompleted(isValid);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
