/*
 * Fetches one page of songs off the main thread. onStart runs first; the background step then
 * posts the given form to Setting.SERVER_URL with OkHttp and parses success, verifyStatus, message
 * and songs of {id, title, url}; onEnd receives the results. Any failure gives success "0", while
 * verifyStatus and message keep what was read, starting as "0" and empty.
 */
package com.miterex.radiono.asyncTask;

import android.os.AsyncTask;

import com.miterex.radiono.SharedPref.Setting;
import com.miterex.radiono.interfaces.SongsListener;
import com.miterex.radiono.item.ItemSong;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class LoadSongs extends AsyncTask<String, String, String> {

    private final SongsListener listener;
    private final RequestBody requestBody;
    private final ArrayList<ItemSong> arrayList = new ArrayList<>();
    private String verifyStatus = "0", message = "";

    public LoadSongs(SongsListener listener, RequestBody requestBody) {
        this.listener = listener;
        this.requestBody = requestBody;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            Request request = new Request.Builder().url(Setting.SERVER_URL).post(requestBody).build();
            // execute blocks this background thread until the whole reply body has been read.
            JSONObject jsonObject = new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
            verifyStatus = jsonObject.getString("verifyStatus");
            message = jsonObject.getString("message");
            // verifyStatus and message are read before songs, so a reply without songs still
            // passes them on; songs parsed before a failure stay in the list.
            JSONArray jsonArray = jsonObject.getJSONArray("songs");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                arrayList.add(new ItemSong(obj.getString("id"), obj.getString("title"), obj.getString("url")));
            }
            return jsonObject.getString("success");
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String success) {
        listener.onEnd(success, verifyStatus, message, arrayList);
    }
}
