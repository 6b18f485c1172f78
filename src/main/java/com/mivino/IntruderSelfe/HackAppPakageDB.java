/*
 * Keeps an SQLite table of records that pair a package name with a picture name. insertApp adds a
 * record and remove deletes by picture name. getAllLockedapp returns every record as a two-string
 * array in reversed read order, and clearDatabase empties the table.
 */
package com.mivino.IntruderSelfe;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

public class HackAppPakageDB extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "HACKPAKAGE";
    private static final String TABLE_NAME = "HACK";
    private static final String APP_ID = "id";
    private static final String PACKAGE_NAME = "p_name";
    private static final String PICTURW_NAME = "pic_name";
    private static final String STATUS = "status";

    public HackAppPakageDB(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // id is INTEGER PRIMARY KEY, so SQLite fills it with the row id when insertApp leaves it
        // out; insertApp also never sets status.
        String CREATE_APP_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ," + PACKAGE_NAME
                + " TEXT," + PICTURW_NAME + " TEXT," + STATUS
                + " INTEGER )";
        db.execSQL(CREATE_APP_TABLE);


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // Upgrading drops every stored record and recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void insertApp(String pkg_name, String picname) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(PACKAGE_NAME, pkg_name);
        contentValues.put(PICTURW_NAME, picname);
        db.insert(TABLE_NAME, null, contentValues);

    }

    public void remove(String picname) {
        SQLiteDatabase db = this.getWritableDatabase();
        String where = PICTURW_NAME + " =?";
        // Deletes every record with this picture name, so duplicates are removed together.
        db.delete(TABLE_NAME, where, new String[]{picname});
        Log.i("Deleted", "Uninstalled App deleted from DataBase - " + picname);
        db.close();

    }

    public ArrayList<String[]> getAllLockedapp() {

        ArrayList<String[]> LockedAppDatalist = new ArrayList<>();
        String selectQuery = "select " + " * from " + " " + TABLE_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                String[] record = new String[2];
                // Indexes 1 and 2 follow the column order in the CREATE statement: p_name goes to
                // record[0] and pic_name to record[1].
                record[0] = cursor.getString(1);
                record[1] = cursor.getString(2);
                LockedAppDatalist.add(record);

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        // No ORDER BY is given. Reversing the read order puts the last-read record first, and
        // GalleryExample pairs it with the newest photo at the same index.
        Collections.reverse(LockedAppDatalist);

        return LockedAppDatalist;

    }

    public void clearDatabase() {
        SQLiteDatabase db = this.getWritableDatabase();
        String clearDBQuery = "DELETE FROM " + TABLE_NAME;
        // Unlike remove, this leaves the database open.
        db.execSQL(clearDBQuery);
    }

}
