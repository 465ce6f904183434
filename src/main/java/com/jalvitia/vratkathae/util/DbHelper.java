/*
 * Opens a SQLite database that SQLiteAssetHelper supplies from the app's assets, and reads rows of
 * vrat_tbl into model objects. The constructor sets the shared database path and opens a writable
 * handle, so CheckDatabase and CopyDatabase rely on a constructor having run first. getData
 * returns every row as a CategoryModel, and getStoryById fills one Story for a given id.
 */
package com.jalvitia.vratkathae.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvitia.vratkathae.category.CategoryModel;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DbHelper extends SQLiteAssetHelper {
    public final Context context;
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "VratKatha_V1";
    /**
     * Static and assigned on each construction; until then it is empty, so a path built earlier
     * would be just the file name.
     */
    private static String DATABASE_PATH = "";
    private static final String Table_Name = "vrat_tbl";
    private static final String NAME = "vrat_title";
    private static final String DESCRIPTION = "vrat_desc";
    private static final String ID = "vrat_id";
    SQLiteDatabase db;
    public DbHelper (Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        DATABASE_PATH = "/data/data/"+context.getPackageName()+"/databases/";
        // Opening here triggers the asset copy on first use.
        db = this.getWritableDatabase();
    }


    public boolean CheckDatabase()
    {
        SQLiteDatabase db = null;

        try
        {
            String databasePath = DATABASE_PATH + DATABASE_NAME;
            // Opening fails with an exception when the file is absent; the catch leaves db null,
            // which becomes the false result.
            db = SQLiteDatabase.openDatabase(databasePath, null,
                    SQLiteDatabase.OPEN_READWRITE);

        } catch (Exception e)
        {

            // database don't exists yet.

        }

        if (db != null)
        {

            db.close();

        }

        return db != null ? true : false;
    }

    public void CopyDatabase() throws IOException
    {

        String outFileName = DATABASE_PATH + DATABASE_NAME;

        // Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DATABASE_NAME);

        // Overwrites any existing file at the target path with the asset's bytes.
        OutputStream myOutput = new FileOutputStream(outFileName);

        byte[] buffer = new byte[1048];

        int length;
        // read returns -1 at the end of the stream, which ends the loop; each pass copies up to
        // 1048 bytes.
        while ((length = myInput.read(buffer)) > 0)
        {

            myOutput.write(buffer, 0, length);

        }

        myOutput.flush();
        myOutput.close();
        myInput.close();

    }


    public Story getStoryById(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT vrat_id, vrat_title, vrat_desc FROM vrat_tbl WHERE vrat_id=" + id, null);
        Story article = new Story();
        // With no matching row, the result is a Story with only default field values; with several
        // rows, the last row's values win.
        if (cursor != null && cursor.moveToFirst()) {
            do
            {
                // The id column is read as text and then parsed, so a non-numeric id throws
                // NumberFormatException.
                article.setId(Integer.parseInt(cursor.getString(0)));
                article.setTitle(cursor.getString(1));
                article.setStory(cursor.getString(2));
                article.setLike(0);
            }
            while (cursor.moveToNext());
            cursor.close();
            db.close();
            return article;
        }
        cursor.close();
        db.close();
        return article;
    }

    public ArrayList<CategoryModel> getData() {
        String [] columns={ID,NAME,DESCRIPTION};
        db = this.getReadableDatabase();
        // With every filter and ordering argument null, this returns all rows in whatever order
        // SQLite yields.
        Cursor cursor =db.query(Table_Name,columns,null,null,null,null,null);
        ArrayList<CategoryModel> arrayList = new ArrayList<>() ;
        while (cursor.moveToNext())
        {
            CategoryModel model = new CategoryModel();
            // Columns are found by name, not position, so the order of the columns array does not
            // matter here.
            int cid =cursor.getInt(cursor.getColumnIndex(ID));
            String description =cursor.getString(cursor.getColumnIndex(DESCRIPTION));
            String name =cursor.getString(cursor.getColumnIndex(NAME));

            model.id = cid;
            model.description = description;
            model.name = name;

            arrayList.add(model);
         }
        cursor.close();
        return arrayList;
    }

}
