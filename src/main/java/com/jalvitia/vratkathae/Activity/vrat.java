/*
 * Lists vrat entries, read once from the local database through DbHelper.getData, under a banner
 * ad, and opens Deatil_vrat for a tapped row with its name and description as extras. SplashScreen
 * opens this screen when no network is found.
 */
package com.jalvitia.vratkathae.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvitia.vratkathae.R;
import com.jalvitia.vratkathae.Utils;
import com.jalvitia.vratkathae.category.CategoryAdapter;
import com.jalvitia.vratkathae.category.CategoryModel;
import com.jalvitia.vratkathae.util.DbHelper;

import java.util.ArrayList;

public class vrat extends AppCompatActivity {

    Context ctx;
    Context context;
    DbHelper db;
    private TextView txtNoRecordFound;
    private ListView listView;
    private int textColor = 0, textSize = 16, textStyle = 0;
    private String storyID = "";
    ArrayList<CategoryModel> categoryModels;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kavita);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ctx = this;
        Utils.bannerAdLoadFacebook(ctx,findViewById(R.id.adViewLayout));

        txtNoRecordFound = findViewById(R.id.txtNoRecordFound);
        txtNoRecordFound.setTypeface(Utils.fontCambria);
        listView=findViewById(R.id.listView);
         db=new DbHelper(this);
        // The same list object backs the adapter, so a click position indexes straight into it
        // with no remapping.
        categoryModels=db.getData();

        CategoryAdapter adapter=new CategoryAdapter(ctx,categoryModels);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(vrat.this, Deatil_vrat.class);
                // The extra keys "name" and "desc" must match the keys Deatil_vrat reads.
                i.putExtra("name", categoryModels.get(position).name);
                i.putExtra("desc", categoryModels.get(position).description);
                startActivity(i);

            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the up arrow through onBackPressed, so it finishes this screen and preloads a
        // native ad the same way back does.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
    @Override
    public void onBackPressed() {
        // Starts loading a native banner on exit so that a later showNativeFB call can find one
        // ready.
        Utils.loadNativeFB(ctx);
        finish();
        super.onBackPressed();

    }
}
