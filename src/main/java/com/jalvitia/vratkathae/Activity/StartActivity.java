/*
 * Builds the screen that follows the splash from two static values set before it starts. A list of
 * other apps becomes a grid, and tapping an entry opens that app's store page. A JSON text with a
 * "bannerads" array feeds a banner. Either value left null skips its part, and the vrat-list
 * button is wired in every case.
 */
package com.jalvitia.vratkathae.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalvitia.vratkathae.Model.ModelMoreApp;
import com.jalvitia.vratkathae.R;
import com.jalvitia.vratkathae.Utils;
import com.jalvitia.vratkathae.category.MoreAppAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The screen after the splash when there is a network: the other apps, a banner and the way to
 * the vrat list.
 */
public class StartActivity extends AppCompatActivity {

    public static String jsonAds;
    /**
     * Read again at click time, so it must still hold the list the grid's adapter was built from.
     */
    public static ArrayList<ModelMoreApp> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        if (arrayList != null) {
            GridView gridView = findViewById(R.id.gridView);
            gridView.setAdapter(new MoreAppAdapter(this, arrayList));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + arrayList.get(position).getPackage_name())));
                }
            });
        }

        // The JSON must carry a "bannerads" array; a parse failure is printed and the banner is
        // left out.
        if (jsonAds != null) {
            try {
                Utils.ShowAds(findViewById(R.id.adViewLayout), this, 0,
                        new JSONObject(jsonAds).getJSONArray("bannerads"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        findViewById(R.id.btnVrat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, vrat.class));
            }
        });
    }
}
