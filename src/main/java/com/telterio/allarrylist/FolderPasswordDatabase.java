/*
 * Maps a folder's fixed key name to a password string in one table. The constructor passes the
 * bare database name, so this file sits in the app's default database directory. insertApp_Data
 * adds rows without replacing existing ones, Delete_folder removes every row for a key, and
 * ispassword returns the password from the first row the query returns for a key.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;

public class FolderPasswordDatabase extends SQLiteOpenHelper {
    private static final String APP_ID = "id";
    private static final String FOLDER_PASSWORD = "folderpassword";
    private static final String FOLDER_N_CHANGE = "nochange";
    private static final String TYPE_IM_V = "CLICK_POSS";
    public static String clickpo = "-1";
    Context mcon;
    private static final String DATABASE_NAME = "VAULT_HIDE_FOLDERNAME_Password";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "MALLOW_VALUT_FOLDER_PASSWORD";

    public FolderPasswordDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column order is id(0), nochange(1) key, folderpassword(2), CLICK_POSS(3); the readers
        // take indexes 1 and 2.
        String CREATE_APP_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ," + FOLDER_N_CHANGE + " TEXT," + FOLDER_PASSWORD + " TEXT," +TYPE_IM_V + " INTEGER )";

        db.execSQL(CREATE_APP_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again
        onCreate(db);

    }

    public void insertApp_Data(String namenotchange, String pass) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(FOLDER_N_CHANGE, namenotchange);
        contentValues.put(FOLDER_PASSWORD, pass);
        // A second insert for the same key adds another row rather than changing the first.
        db.insert(TABLE_NAME, null, contentValues);

    }

    public void Delete_folder(String foldername) {

        SQLiteDatabase db = this.getWritableDatabase();

        String selectString = FOLDER_N_CHANGE + " = ?";

        db.delete(TABLE_NAME, selectString, new String[]{String.valueOf(foldername)});
        db.close();
    }

    public void clear_all() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Delete All Rows
        db.delete(TABLE_NAME, null, null);

    }

    public ArrayList<String[]> get_allfoldername(String namenotchange) {
        ArrayList<String[]> folderlist = new ArrayList<String[]>();


        SQLiteDatabase db = this.getWritableDatabase();
        // looping through all rows and adding to list

        Cursor c = db.rawQuery("select * FROM " + TABLE_NAME + " where " + FOLDER_N_CHANGE + " = ?", new String[]{String.valueOf(namenotchange)});
        if (c.moveToFirst()) {
            do {


                // Each entry is {key, password} from columns 1 and 2.
                String foldernaem[] = {c.getString(1), c.getString(2)};
                folderlist.add(foldernaem);
                System.out.println(""+folderlist);


            } while (c.moveToNext());
        }
        c.close();

        db.close();


        // returning lables
        return folderlist;
    }


    private static String setDatbasePath(){
        File myDir = null;
        String path = "";

        // With pathdata P and fldername F this builds P/F.Data/VAULT_HIDE_FOLDERNAME_Password and
        // creates the directory; the constructor passes DATABASE_NAME instead.
        myDir = new File(Utility.pathdata+ File.separator + Utility.fldername + ".Data/");
        myDir.mkdirs();
        path = myDir.getAbsolutePath();

        path =   path+ "/" + DATABASE_NAME;


        return path;
    }
    public String ispassword(String foldernameNO) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("select * FROM " + TABLE_NAME + " where " + FOLDER_N_CHANGE + " = ?", new String[]{String.valueOf(foldernameNO)});
        // The four-character string "null", not a Java null, is returned when no row matches, so
        // callers must compare against that text.
        String password = "null";
        if (c.moveToFirst()) {

            // Column 2 holds the password; when there are several rows for a key, only the first
            // the cursor returns is used.
            password=c.getString(2);
            c.close();
            return password;


        } else db.close();
        c.close();

        return password;
    }


}
