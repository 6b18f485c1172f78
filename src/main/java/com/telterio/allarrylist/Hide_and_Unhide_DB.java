/*
 * Records hidden media files, each row holding the original path, the hidden path, a folder name
 * and a media type in CLICK_POSS, stored in a database file under the directory from
 * setDatbasePath. Most reads go through getListDataByTypeAndFolder, filtering on type and folder.
 * Several lookups also store their row count in the shared static image_number_in_folder, so a
 * caller wanting that count must read it right after the call, before another lookup overwrites
 * it.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;

public class Hide_and_Unhide_DB extends SQLiteOpenHelper {
    private static final String APP_ID = "id";
    private static final String IMAGE_ORIGNAL_PATH = "o_i_p";
    private static final String HIDE_IMAGE_PATH = "h_i_p";
    private static final String FOLDER_NAME = "foldername";
    private static final String TYPE_IM_V = "CLICK_POSS";
    public static String clickpo = "-1";

    /**
     * This is shared by every instance and written by getcoverpic, getcoverpic_otherfiles,
     * get_hideFile_Orignal_path and ge_image_orignal.
     */
    public static int image_number_in_folder =0 ;

    private static final String DATABASE_NAME = "VAULT_HIDE";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "MALLOW_VALUT_HIDE";

    // Constuctor
    public Hide_and_Unhide_DB(Context context) {
        // The absolute path from setDatbasePath places the file in P/F.Data/VAULT_HIDE for
        // Utility.pathdata P and Utility.fldername F.
        super(context, setDatbasePath(), null, DATABASE_VERSION);


    }


    @Override
    public void onCreate(SQLiteDatabase db) {


        // Column order is id(0), o_i_p(1) original path, h_i_p(2) hidden path, foldername(3),
        // CLICK_POSS(4) media type; the getString indexes below rely on it.
        String CREATE_APP_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ," + IMAGE_ORIGNAL_PATH + " TEXT," + HIDE_IMAGE_PATH + " TEXT," + FOLDER_NAME + " TEXT," + TYPE_IM_V + " INTEGER )";

        db.execSQL(CREATE_APP_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again
        onCreate(db);

    }

    /**
     * mediatype goes into CLICK_POSS, the media-type column that later lookups filter on. It must be
     * the same value callers pass as mediatype or type there.
     */
    public void insertApp_Data(String orignalpat, String hidepath, String mediatype,String foldername) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(IMAGE_ORIGNAL_PATH, orignalpat);
        contentValues.put(HIDE_IMAGE_PATH, hidepath);
        contentValues.put(TYPE_IM_V, mediatype);
        contentValues.put(FOLDER_NAME, foldername);
        db.insert(TABLE_NAME, null, contentValues);

    }

    public void remove(String hidenpath) {


        SQLiteDatabase db = this.getWritableDatabase();

        String selectString = HIDE_IMAGE_PATH + " = ?";

        // Deletes every row with that hidden path, whatever its folder or type.
        db.delete(TABLE_NAME, selectString, new String[]{String.valueOf(hidenpath)});
        db.close();


    }
    public void remove_after_movefile(String fname) {


        SQLiteDatabase db = this.getWritableDatabase();

        String selectString = FOLDER_NAME + " = ?";

        // Deletes every row in the folder across all media types.
        db.delete(TABLE_NAME, selectString, new String[]{String.valueOf(fname)});
        db.close();


    }




    /**
     * Returns one HidendataStore per row of the given type and folder, or an empty list when none
     * match.
     */
    public ArrayList<HidendataStore> get_hidefiles(String mediatype,String foldername) {
        ArrayList<HidendataStore> hidefiles = new ArrayList<HidendataStore>();


        SQLiteDatabase db = this.getWritableDatabase();
        // looping through all rows and adding to list
        Cursor c = getListDataByTypeAndFolder(mediatype,foldername);
        if (c.moveToFirst()) {
            do {

                HidendataStore hidendataStore = new HidendataStore();
                String path = c.getString(1);


                // Column 2 is the hidden path and column 1 the original path.
                String hidenFolderPath = c.getString(2);
                hidendataStore.setHiden_folder_path(hidenFolderPath);
                hidendataStore.setImage_orignal_path(path);
                hidefiles.add(hidendataStore);
                System.out.println("" + path);


            } while (c.moveToNext());
        }
        // closing connection
        c.close();
        db.close();

        // returning lables
        return hidefiles;
    }

    public void clear_all() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Delete All Rows
        db.delete(TABLE_NAME, null, null);

    }

    public synchronized Cursor getListDataByTypeAndFolder(String type,String foldername) {
        SQLiteDatabase dbb = this.getReadableDatabase();

        Cursor c = dbb.rawQuery(
                "SELECT * FROM " + TABLE_NAME + " where " + TYPE_IM_V + " = ? AND " + FOLDER_NAME + " = ?",
                new String[]{String.valueOf(type), String.valueOf(foldername)});

        return c;
    }


    public String getcoverpic(String mediatype,String foldername) {
        String coverpic = "";
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor c = getListDataByTypeAndFolder(mediatype,foldername);
        // The count covers all matching rows, while only the first row is read for the cover.
        image_number_in_folder = c.getCount();
        if (c.moveToFirst()) {
            // The cover is the hidden path of the first returned row; an empty folder yields "".
            coverpic = c.getString(2);

        }
        c.close();
        db.close();
        return coverpic;
    }
    public String[] getcoverpic_otherfiles(String mediatype,String foldername) {
        // The result is {hidden path, original path} of the first row, or {"", ""} when the folder
        // has no rows of that type.
        String coverpic[] = {"",""};
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor c = getListDataByTypeAndFolder(mediatype,foldername);
        image_number_in_folder = c.getCount();
        if (c.moveToFirst()) {
            coverpic[0] = c.getString(2);
            coverpic[1] = c.getString(1);
            System.out.println();

        }
        c.close();
        db.close();
        return coverpic;
    }

    public int get_hide_image_size(String type)
    {
        SQLiteDatabase db = this.getReadableDatabase();

        // The count spans every folder for that media type.
        Cursor c = db.rawQuery(
                "SELECT * FROM " + TABLE_NAME + " where " + TYPE_IM_V + " = ?",
                new String[]{String.valueOf(type)});

        int total_run_image = c.getCount();
        c.close();
        System.out.println("");
        return total_run_image;


    }



    private static String setDatbasePath(){
        File myDir = null;
        String path = "";

        myDir = new File(Utility.pathdata+ File.separator + Utility.fldername + ".Data/");
        myDir.mkdirs();
        path = myDir.getAbsolutePath();

        path =   path+ "/" + DATABASE_NAME;


        return path;
    }

    public String get_hideFile_Orignal_path(String hidenpath,String foldername) {
        String orignalpath = "";
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor c = this.getReadableDatabase()
                .rawQuery("SELECT * FROM " + TABLE_NAME + " where " + HIDE_IMAGE_PATH + " = ? AND " + FOLDER_NAME + " = ?",
                        new String[]{String.valueOf(hidenpath), String.valueOf(foldername)});
        // Here the count is the number of rows with that hidden path in that folder, usually 0 or
        // 1.
        image_number_in_folder = c.getCount();
        if (c.moveToFirst()) {
            // If nothing matches, "" is returned.
            orignalpath = c.getString(1);
            System.out.println();

        }
        c.close();
        db.close();
        return orignalpath;
    }

    public String ge_image_orignal(String mediatype,String hiddenpath) {
        String orignalpath = "";
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor c = this.getReadableDatabase()
                .rawQuery("SELECT * FROM " + TABLE_NAME + " where " + TYPE_IM_V + " = ? AND " + HIDE_IMAGE_PATH + " = ?",
                        new String[]{String.valueOf(mediatype), String.valueOf(hiddenpath)});
        // The lookup matches type and hidden path with no folder filter, so the first row found in
        // any folder is used.
        image_number_in_folder = c.getCount();
        if (c.moveToFirst()) {
            orignalpath = c.getString(1);

        }
        c.close();
        db.close();
        return orignalpath;
    }

    public int getTotalimageinfolder(String mediatype,String foldername)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor c = getListDataByTypeAndFolder(mediatype,foldername);
        if (c.moveToFirst()) {
            String coverpic = c.getString(2);


        }
        c.close();
        db.close();
        return c.getCount();

    }


}
