package com.rendatix.health;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Tips list. When a network is connected, it fetches the tips from the web API off the main thread
 * and shows them as cards.
 */
public class Tip extends AppCompatActivity {

    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    RecyclerView lv;
    ArrayList<String> IDArray = new ArrayList<String>();
    ArrayList<String> TitleArray = new ArrayList<String>();
    ArrayList<String> DescArray = new ArrayList<String>();
    ArrayList<String> URLArray = new ArrayList<String>();
    ArrayList<String> ThumbArray = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip);

        lv = (RecyclerView) findViewById(R.id.lv);
        lv.setLayoutManager(new LinearLayoutManager(this));

        cd = new ConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent) {
            new GetTips().execute(Mainactivity.url);
        } else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches the JSON array of tips in the background and reads it into the five lists, which no
     * adapter shows until onPostExecute. False when the request or the JSON fails.
     */
    private class GetTips extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... urls) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
                StringBuilder json = new StringBuilder();
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        json.append(line);
                    }
                } finally {
                    connection.disconnect();
                }
                JSONArray tips = new JSONArray(json.toString());
                for (int i = 0; i < tips.length(); i++) {
                    JSONObject tip = tips.getJSONObject(i);
                    IDArray.add(tip.getString("id"));
                    TitleArray.add(tip.getString("title"));
                    DescArray.add(tip.getString("desc"));
                    URLArray.add(tip.getString("url"));
                    ThumbArray.add(tip.getString("thumb"));
                }
                return true;
            } catch (IOException | JSONException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean loaded) {
            if (loaded) {
                lv.setAdapter(new Adpater(IDArray, TitleArray, DescArray, URLArray, ThumbArray, Tip.this));
            } else {
                Toast.makeText(Tip.this, "Could not load the tips", Toast.LENGTH_LONG).show();
            }
        }
    }
}
