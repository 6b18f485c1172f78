/*
 * Keeps a plain list of path strings in a single table of the app's default database. Only the
 * a_name column is ever written; the p_name and CLICK_POSS columns stay null. Paths are added,
 * checked for presence, removed by exact match, listed in sorted order, or all cleared.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DataBaseUnlockapp extends SQLiteOpenHelper {
	private static final String APP_ID = "id";
	private static final String IMAGE_PATH = "a_name";
	private static final String CLICK_IMAGE = "p_name";
	private static final String CLICK_POSS = "CLICK_POSS";
    public static String clickpo="-1";
	private static final String DATABASE_NAME = "VAULT";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_NAME = "MALLOW_VALUT";
	
	public DataBaseUnlockapp(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Column order is id(0), a_name(1), p_name(2), CLICK_POSS(3); getAllapps_lock_unlock reads
		// index 1.
		String CREATE_APP_TABLE = "CREATE TABLE " + TABLE_NAME + "("
				+ APP_ID + " INTEGER PRIMARY KEY ," + IMAGE_PATH + " TEXT,"+ CLICK_IMAGE + " TEXT,"+ CLICK_POSS + " INTEGER )";
		
		db.execSQL(CREATE_APP_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

		// Create tables again
		onCreate(db);

	}
	
	/**
	 * No duplicate check is made, so inserting the same path twice leaves two rows.
	 */
	public void insertApp_Data(String im_path) {

		System.out.println("ppppppp=="+im_path);
		// Get the Data Repository in write mode
		SQLiteDatabase db = this.getWritableDatabase();
		// Create a new map of values, where column names are the keys
		ContentValues contentValues = new ContentValues();
		contentValues.put(IMAGE_PATH, im_path);
		
		// Insert the new row
		db.insert(TABLE_NAME, null, contentValues);

	}
	
	public void remove(String pathname) {
		
		
	    SQLiteDatabase db = this.getWritableDatabase();    			    

	    String selectString =IMAGE_PATH + " = ?";

	    // Every row whose path equals pathname is deleted, duplicates included.
	    db.delete(TABLE_NAME, selectString, new String[]{String.valueOf(pathname)});     

		db.close();       
	    
	

	}
	public boolean isimageclick(String path) {
		
		SQLiteDatabase db = this.getWritableDatabase();
	   
        // Only the path column is selected, because the result is used just to test whether a row
        // exists.
        Cursor cursor = db.rawQuery("select "+IMAGE_PATH+" from " + TABLE_NAME + " where "+IMAGE_PATH+" = ?", new String[]{String.valueOf(path)});
	    if (cursor.moveToFirst()) {
	      cursor.close();
	      return true;

	    } else db.close();
	    cursor.close();

	    return false;
	}


    public ArrayList<String> getAllapps_lock_unlock() {
        ArrayList<String> LockedAppDatalist = new ArrayList<String>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY "
                + IMAGE_PATH;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                // Index 1 is a_name, the only column this class fills.
                String path = c.getString(1);


                LockedAppDatalist.add(path);
                System.out.println(""+path);


            } while (c.moveToNext());
        }
        // closing connection
        c.close();
        // The helper's database is closed after reading; later calls reopen it.
        db.close();

        // returning lables
        return LockedAppDatalist;
    }




    public void clear_allunlockapp() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Delete All Rows
        db.delete(TABLE_NAME, null, null);
    }
}
