/*
 * Stores one cover-picture record per folder, holding folder name, cover path, folder type and
 * position, in a single table in the app's default database directory. Writes insert, update or
 * delete by folder name, while get_coverpic reads by folder type and name through
 * getListDataByTypeAndFolder. The schema does not make folder name unique, so insertApp_Data adds
 * a second row for an existing name; is_folder_name_avlable reports whether any row exists, and
 * update_cover_pic rewrites every row with that name.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class CoverPhoto_DataBase extends SQLiteOpenHelper {
    private static final String APP_ID = "id";
    private static final String FOLDERNAME = "o_i_p";
    private static final String COVER_PIC_PATH = "nochange";
    private static final String POSSITION = "possition";
    private static final String FOLDER_TYPE = "foldertype";
    public static String clickpo = "-1";
    Context mcon;
    private static final String DATABASE_NAME = "VAULT_HIDE_COVERNAME";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "MALLOW_VALUT_COVERPIC";

    public CoverPhoto_DataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {


        // Column order is id(0), o_i_p(1) folder name, nochange(2) cover path, foldertype(3),
        // possition(4); the index reads in get_coverpic depend on it.
        String CREATE_APP_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ," + FOLDERNAME + " TEXT," + COVER_PIC_PATH + " TEXT," + FOLDER_TYPE + " TEXT,"  + POSSITION + " TEXT )";

        db.execSQL(CREATE_APP_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // An upgrade drops the table, so all stored covers are lost and the table is rebuilt
        // empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again
        onCreate(db);

    }

    public void insertApp_Data(String foldername, String coverpath, String foldertype,String poss
    ) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(FOLDERNAME, foldername);
        contentValues.put(COVER_PIC_PATH, coverpath);
        contentValues.put(FOLDER_TYPE, foldertype);
        contentValues.put(POSSITION, poss);
        db.insert(TABLE_NAME, null, contentValues);

    }

    public void Delete_folder(String foldername) {

        SQLiteDatabase db = this.getWritableDatabase();

        String selectString = FOLDERNAME + " = ?";

        db.delete(TABLE_NAME, selectString, new String[]{String.valueOf(foldername)});
        // Closing here shuts the helper's shared database; the next getWritableDatabase or
        // getReadableDatabase call opens it again.
        db.close();
    }

    public void clear_all() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Delete All Rows
        db.delete(TABLE_NAME, null, null);

    }

    public ArrayList<String[]> get_coverpic(String f_type,String f_name) {

        ArrayList<String[]> cverdetails = new ArrayList<String[]>();

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // The query binds both values as parameters, so only rows matching both type and
            // folder name come back.
            Cursor c = this.getListDataByTypeAndFolder(f_type, f_name);
            // Position the cursor at the first row
            if (c.moveToFirst()) {

                do {


                    // Each entry is {position, cover path}, from columns 4 and 2; a row ("Trip",
                    // "/x/a.jpg", "img", "3") yields {"3", "/x/a.jpg"}.
                    String cover[] = {c.getString(4), c.getString(2)};

                    cverdetails.add(cover);


                } while (c.moveToNext());
            }
            c.close();
            db.close();
        } catch (Exception e) {
            // Any failure is swallowed, and the list is returned with whatever rows were added
            // before it, possibly none.
            System.out.println("");
        }
        return cverdetails;

    }

    public boolean is_folder_name_avlable(String name) {

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * FROM " + TABLE_NAME + " where " + FOLDERNAME + " = ?", new String[]{String.valueOf(name)});
        // A single matching row is enough for true; the database is closed only on the no-match
        // path.
        if (cursor.moveToFirst()) {
            cursor.close();
            return true;

        } else db.close();
        cursor.close();

        return false;
    }

    public void update_cover_pic(String fname, String new_c_pic_path, String foldertype,String poss) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(FOLDERNAME, fname);
        contentValues.put(COVER_PIC_PATH, new_c_pic_path);
        contentValues.put(FOLDER_TYPE, foldertype);
        contentValues.put(POSSITION, poss);
        // Every row named fname gets all four columns rewritten, with the name kept the same; if
        // no row matches, nothing changes and no row is created.
        db.update(TABLE_NAME, contentValues, FOLDERNAME + " = ?", new String[]{String.valueOf(fname)});


    }

    /**
     * Synchronized so concurrent callers do not interleave on the helper; the caller owns the
     * returned cursor and must close it.
     */
    public synchronized Cursor getListDataByTypeAndFolder(String type,String foldername) {
        SQLiteDatabase dbb = this.getReadableDatabase();

        Cursor c = dbb.rawQuery(
                "SELECT * FROM " + TABLE_NAME + " where " + FOLDER_TYPE + " = ? AND " + FOLDERNAME + " = ?",
                new String[]{String.valueOf(type), String.valueOf(foldername)});

        return c;
    }


}
