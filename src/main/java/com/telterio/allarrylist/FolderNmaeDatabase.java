/*
 * Tracks folders by a fixed key name (nochange) plus a display name (o_i_p) that can change,
 * grouped by folder type. The database file lives under the directory built by setDatbasePath from
 * Utility.pathdata and Utility.fldername, not in the app's private database directory. Deletion
 * and renaming match on the fixed key, the availability check matches on type and display name,
 * and get_allfoldername lists {display name, key} pairs for one type.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;

public class FolderNmaeDatabase extends SQLiteOpenHelper {
    private static final String APP_ID = "id";
    private static final String FOLDERNAME = "o_i_p";
    private static final String FOLDER_N_CHANGE = "nochange";
    private static final String FOLDER_TYPE = "foldertype";
    /**
     * The CLICK_POSS column is created in the schema but never written by this class.
     */
    private static final String TYPE_IM_V = "CLICK_POSS";
    public static String clickpo = "-1";
    Context mcon;
    private static final String DATABASE_NAME = "VAULT_HIDE_FOLDERNAME";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "MALLOW_VALUT_FOLDER";

    //  Constructor
    public FolderNmaeDatabase(Context context) {
        // Passing an absolute path as the name makes SQLiteOpenHelper open the file there;
        // setDatbasePath is static, so it can run before super.
        super(context, setDatbasePath(), null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column order is id(0), o_i_p(1) display name, nochange(2) key, foldertype(3),
        // CLICK_POSS(4).
        String CREATE_APP_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ," + FOLDERNAME + " TEXT," + FOLDER_N_CHANGE + " TEXT," + FOLDER_TYPE + " TEXT," + TYPE_IM_V + " INTEGER )";

        db.execSQL(CREATE_APP_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again
        onCreate(db);

    }

    /**
     * Nothing prevents two rows with the same key.
     */
    public void insertApp_Data(String foldername, String namenotchange, String foldertype) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(FOLDERNAME, foldername);
        contentValues.put(FOLDER_N_CHANGE, namenotchange);
        contentValues.put(FOLDER_TYPE, foldertype);

        db.insert(TABLE_NAME, null, contentValues);

    }

    public void Delete_folder(String foldername) {

        SQLiteDatabase db = this.getWritableDatabase();

        // Deletion matches the fixed key, so it still works after the display name has been
        // renamed.
        String selectString = FOLDER_N_CHANGE + " = ?";

        db.delete(TABLE_NAME, selectString, new String[]{String.valueOf(foldername)});
        db.close();
    }

    public void clear_all() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Delete All Rows
        db.delete(TABLE_NAME, null, null);

    }

    public ArrayList<String[]> get_allfoldername(String f_type) {
        ArrayList<String[]> folderlist = new ArrayList<String[]>();


        SQLiteDatabase db = this.getWritableDatabase();
        // looping through all rows and adding to list

        Cursor c = db.rawQuery("select * FROM " + TABLE_NAME + " where " + FOLDER_TYPE + " = ?", new String[]{String.valueOf(f_type)});
        if (c.moveToFirst()) {
            do {


                // Each entry is {display name, key}; a folder renamed to "Holiday" with key "f1"
                // gives {"Holiday", "f1"}.
                String foldernaem[] = {c.getString(1), c.getString(2)};
                folderlist.add(foldernaem);
                System.out.println("" + folderlist);


            } while (c.moveToNext());
        }
        c.close();

        db.close();


        // returning lables
        return folderlist;
    }

    public boolean is_folder_name_avlable(String f_type, String F_name) {


        SQLiteDatabase db = this.getWritableDatabase();
        // Existence is tested on type plus display name, so the same display name under another
        // type counts as free.
        Cursor c = getListDataByTypeAndFolder(f_type, F_name);
        if (c.moveToFirst()) {
            c.close();
            return true;


        } else db.close();
        c.close();

        return false;
    }

    public synchronized Cursor getListDataByTypeAndFolder(String type, String foldername) {
        SQLiteDatabase dbb = this.getReadableDatabase();

        Cursor c = dbb.rawQuery(
                "SELECT * FROM " + TABLE_NAME + " where " + FOLDER_TYPE + " = ? AND " + FOLDERNAME + " = ?",
                new String[]{String.valueOf(type), String.valueOf(foldername)});

        return c;
    }

    public void renamefolder(String new_fname, String namenotchange, String foldertype) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(FOLDERNAME, new_fname);
        contentValues.put(FOLDER_N_CHANGE, namenotchange);
        contentValues.put(FOLDER_TYPE, foldertype);

        // Rows are matched on the key and get a new display name and type, while the key stays the
        // same; with no match nothing is inserted.
        db.update(TABLE_NAME, contentValues, FOLDER_N_CHANGE + " = ?", new String[]{String.valueOf(namenotchange)});
    }

    private static String setDatbasePath() {
        File myDir = null;
        String path = "";

        // With pathdata P and fldername F the directory is P/F.Data; mkdirs creates any missing
        // parents and does nothing if it already exists.
        myDir = new File(Utility.pathdata+ File.separator + Utility.fldername + ".Data/");
        myDir.mkdirs();
        path = myDir.getAbsolutePath();

        // The result is P/F.Data/VAULT_HIDE_FOLDERNAME, because getAbsolutePath drops the trailing
        // slash.
        path =   path+ "/" + DATABASE_NAME;


        return path;
    }


}
