/*
 * Shows one vrat entry by reading the launching intent's "name" and "desc" extras into the action
 * bar title, a heading and the body text, with a Facebook banner and an interstitial that appears
 * only if one has already loaded.
 */
package com.jalvitia.vratkathae.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvitia.vratkathae.R;
import com.jalvitia.vratkathae.Utils;
import com.jalvitia.vratkathae.util.DbHelper;

public class Deatil_vrat extends AppCompatActivity {
    public static final String TAG = "Category List";
    private ListView listView;
    private DbHelper DB;
    String description;
    TextView tvName,tvDescription;
    Context ctx;
    String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deatil__story);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvName=findViewById(R.id.Name);
        tvDescription = findViewById(R.id.story_detail);
        ctx=this;
        // Shows the interstitial only if it has finished loading, then starts loading the next
        // one, so this screen may open without an ad.
        Utils.showInterstitialFB(ctx);
        Utils.bannerAdLoadFacebook(ctx,findViewById(R.id.adViewLayout));
        // getExtras returns null when the intent carries no extras, so a caller must always supply
        // "name" and "desc" or the next line throws.
        Bundle extras = getIntent().getExtras();
        name = extras.getString("name");
        description = extras.getString("desc");
        tvDescription.setText(description);
        setTitle(name);
        tvName.setText(name);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the action bar up arrow through onBackPressed, so up and back both finish this
        // screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {

        finish();
        super.onBackPressed();
    }
}
